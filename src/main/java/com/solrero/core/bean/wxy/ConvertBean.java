/*
 * Holds four link values of one item as text: two coupon URLs, tbk_pwd and sclick_url, each stored
 * and returned unchanged by its getter and setter.
 */
package com.solrero.core.bean.wxy;

/**
 * Affiliate links of one item.
 */
public class ConvertBean {

    private String coupon_short_url;
    private String coupon_click_url;
    /**
     * SmartSearchBean carries a field of the same name and passes it to WareBean.setCtoken; this
     * class only stores it.
     */
    private String tbk_pwd;
    private String sclick_url;

    public ConvertBean() {
    }

    public String getCoupon_short_url() {
        return coupon_short_url;
    }

    public void setCoupon_short_url(String coupon_short_url) {
        this.coupon_short_url = coupon_short_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public String getSclick_url() {
        return sclick_url;
    }

    public void setSclick_url(String sclick_url) {
        this.sclick_url = sclick_url;
    }
}
