/*
 * Holds one search-result item under snake_case property names and converts it to WareBean through
 * the static parse. Prices and coupon are floats; volume, user_type and fcode are ints; the rest
 * is text, all in plain getter and setter pairs. SmartSearchBean extends this class and reuses
 * parse, so the mapping here is the base for both kinds of search result.
 */
package com.solrero.core.bean.wxy;

import com.solrero.core.bean.WareBean;

/**
 * One keyword-search result item.
 */
public class SearchBean {

    private String item_id;
    private String title;
    private String pict_url;
    /**
     * white_image is stored but parse never reads it; the WareBean icon comes only from pict_url.
     */
    private String white_image;
    /**
     * Float values: a fresh bean reads 0.0 for both prices and for coupon, and parse passes these
     * on as they are.
     */
    private float zk_final_price;
    private float reserve_price;
    private float coupon;
    private int volume;
    private int user_type;
    private String shop_title;
    private String provcity;
    private int fcode;

    public SearchBean() {
    }

    /**
     * Maps a search result onto a WareBean the way TypeActivity maps a materiel; null in, null out.
     */
    public static WareBean parse(SearchBean bean) {
        // Checked first so that SmartSearchBean.parse, which passes its own argument straight in,
        // gets null back and skips its extra setters.
        if (bean == null) {
            return null;
        }
        // Each setter passes one field across: item_id to sid, title to sname, zk_final_price to
        // sprice, reserve_price to syprice, volume to sales and user_type to mtype. For example,
        // zk_final_price 19.9 and reserve_price 29.9 give sprice 19.9 and syprice 29.9.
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

    public String getWhite_image() {
        return white_image;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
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
}
