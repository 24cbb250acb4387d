package com.solrero.core.bean.wxy;

import com.solrero.core.bean.WareBean;

/**
 * The item a copied share token points at (smart search hit).
 */
public class SmartSearchBean {

    private String item_id;
    private String title;
    private String pict_url;
    private float zk_final_price;
    private float reserve_price;
    private float coupon;
    private int volume;
    private int user_type;
    private String shop_title;
    private String provcity;
    private int fcode;
    private String tbk_pwd;
    private String coupon_click_url;

    public SmartSearchBean() {
    }

    /**
     * Maps the hit onto a WareBean; the coupon link serves as coupon and item link. Null in, null out.
     */
    public static WareBean parse(SmartSearchBean bean) {
        if (bean == null) {
            return null;
        }
        WareBean ware = new WareBean();
        ware.setSid(bean.getItem_id());
        ware.setSname(bean.getTitle());
        ware.setSprice(bean.getZk_final_price());
        ware.setSyprice(bean.getReserve_price());
        ware.setCoupon(bean.getCoupon());
        ware.setSales(bean.getVolume());
        ware.setSicon(bean.getPict_url());
        ware.setMtype(bean.getUser_type());
        ware.setShopTitle(bean.getShop_title());
        ware.setProvcity(bean.getProvcity());
        ware.setFcode(bean.getFcode());
        ware.setCtoken(bean.getTbk_pwd());
        ware.setCllink(bean.getCoupon_click_url());
        ware.setSllink(bean.getCoupon_click_url());
        return ware;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public float getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(float zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public float getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(float reserve_price) {
        this.reserve_price = reserve_price;
    }

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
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
