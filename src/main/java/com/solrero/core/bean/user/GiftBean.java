package com.solrero.core.bean.user;

/**
 * Exchangeable red-packet gift; rcode is an integer string (fen and points cost).
 */
public class GiftBean {

    private String rid;
    /**
     * rcode is kept as text; parse it to an integer before using it as an amount or a cost.
     */
    private String rcode;
    private String ricon;

    public GiftBean() {
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getRicon() {
        return ricon;
    }

    public void setRicon(String ricon) {
        this.ricon = ricon;
    }
}
