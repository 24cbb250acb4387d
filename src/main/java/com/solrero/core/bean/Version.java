package com.solrero.core.bean;

/**
 * Update-check answer; src is the download url.
 */
public class Version {

    private String src;

    public Version() {
    }

    /**
     * Null until setSrc is called; check it before using it as a url.
     */
    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
