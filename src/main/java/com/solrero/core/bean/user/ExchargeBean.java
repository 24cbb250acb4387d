/*
 * Plain property holder for one cash-out entry; each of its four fields is read and written
 * through a matching getter and setter, with no checks or conversion.
 */
package com.solrero.core.bean.user;

/**
 * One cash-out record: dstatus 1 paid, 0 under review, -1 rejected.
 */
public class ExchargeBean {

    private String ctime;
    private String dmoney;
    /**
     * Being an int, it reads 0 on a fresh bean, so an unset status looks the same as a status of
     * 0.
     */
    private int dstatus;
    private String qcode;

    public ExchargeBean() {
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDmoney() {
        return dmoney;
    }

    public void setDmoney(String dmoney) {
        this.dmoney = dmoney;
    }

    public int getDstatus() {
        return dstatus;
    }

    public void setDstatus(int dstatus) {
        this.dstatus = dstatus;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }
}
