/*
 * Plain property holder for one shop order: seven text fields and the int dstatus, each with a
 * getter and setter that store or return the value unchanged, with no validation or conversion.
 */
package com.solrero.core.bean.user;

/**
 * One claimed shop order; dstatus is -1, 0 or 1.
 */
public class OrderBean {

    private String oid;
    private String sname;
    private String sicon;
    /**
     * Kept as text; nothing in this class parses it, so any arithmetic on it has to parse the
     * string first.
     */
    private String fmoney;
    /**
     * An int, so a fresh bean reads 0 rather than null until setDstatus runs, and the setter
     * accepts any int without a range check.
     */
    private int dstatus;
    private String scode;
    private String ctime;
    private String jtime;

    public OrderBean() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSicon() {
        return sicon;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public String getFmoney() {
        return fmoney;
    }

    public void setFmoney(String fmoney) {
        this.fmoney = fmoney;
    }

    public int getDstatus() {
        return dstatus;
    }

    public void setDstatus(int dstatus) {
        this.dstatus = dstatus;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getJtime() {
        return jtime;
    }

    public void setJtime(String jtime) {
        this.jtime = jtime;
    }
}
