/*
 * A plain data holder for one tutorial entry. Each getter and setter reads or writes its own field
 * directly, with no check.
 */
package com.solrero.core.bean;

/**
 * One entry of the tutorial list.
 */
public class SchoolBean {

    /**
     * resid is an int and reads as 0 until set; the three text fields start as null.
     */
    private int resid;
    private String stitle;
    private String ltitle;
    private String link;

    public SchoolBean() {
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getLtitle() {
        return ltitle;
    }

    public void setLtitle(String ltitle) {
        this.ltitle = ltitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
