/*
 * A plain data holder for one category and its sub-categories. Unlike the Realm models beside it,
 * each getter and setter reads or writes its own field directly, with no check or copy.
 */
package com.solrero.core.bean;

import java.util.List;

/**
 * Category of the category tab: key, tab title, header banner and sub-categories.
 */
public class AssortBean {

    private int key;
    private String value;
    private String banner;
    private BannerBean bdata;
    /**
     * Null until set; the getter hands back this same list, so changes made through it are seen
     * here.
     */
    private List<SmallAssortBean> children;

    public AssortBean() {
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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public BannerBean getBdata() {
        return bdata;
    }

    public void setBdata(BannerBean bdata) {
        this.bdata = bdata;
    }

    public List<SmallAssortBean> getChildren() {
        return children;
    }

    public void setChildren(List<SmallAssortBean> children) {
        this.children = children;
    }
}
