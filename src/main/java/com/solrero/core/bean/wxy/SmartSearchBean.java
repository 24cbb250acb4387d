package com.solrero.core.bean.wxy;

import com.solrero.core.bean.WareBean;

/**
 * The item a copied share token points at (smart search hit): a search result with its token and
 * coupon link.
 */
public class SmartSearchBean extends SearchBean {

    private String tbk_pwd;
    private String coupon_click_url;

    public SmartSearchBean() {
    }

    /**
     * Maps the hit onto a WareBean as a search result; the coupon link serves as coupon and item
     * link. Null in, null out.
     */
    public static WareBean parse(SmartSearchBean bean) {
        // The token and links are set after the base mapping, so they replace any values it filled
        // in. They are set only when the base mapping returned a ware.
        WareBean ware = SearchBean.parse(bean);
        if (ware != null) {
            ware.setCtoken(bean.getTbk_pwd());
            ware.setCllink(bean.getCoupon_click_url());
            // The same coupon link fills both the coupon link and the item link.
            ware.setSllink(bean.getCoupon_click_url());
        }
        return ware;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }
}
