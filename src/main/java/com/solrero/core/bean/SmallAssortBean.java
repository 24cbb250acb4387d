/*
 * A plain holder for one sub-category; its getters and setters touch only their own field.
 */
package com.solrero.core.bean;

/**
 * Sub-category of an AssortBean; selected is local UI state.
 */
public class SmallAssortBean {

    private int key;
    private String value;
    /**
     * Starts false on every new instance, and setting key or value never changes it.
     */
    private boolean selected;

    public SmallAssortBean() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
