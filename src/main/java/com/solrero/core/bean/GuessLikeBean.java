/*
 * A plain holder for one recommended item. The getters and setters touch only their own field, and
 * the static parse maps the snake_case fields onto a new WareBean.
 */
package com.solrero.core.bean;

/**
 * One "guess you like" item of the detail page.
 */
public class GuessLikeBean {

    private String item_id;
    private String title;
    private String pict_url;
    /**
     * These are floats, so prices carry float rounding, and parse copies them into the WareBean
     * unchanged.
     */
    private float zk_final_price;
    private float reserve_price;
    private float coupon_amount;
    private int volume;
    private int user_type;
    private int fcode;

    public GuessLikeBean() {
    }

    /**
     * The detail page opens the item as a WareBean; null in, null out.
     */
    public static WareBean parse(GuessLikeBean bean) {
        if (bean == null) {
            return null;
        }
        // The result is a plain WareBean that is not yet stored in Realm. Fields with no source
        // here keep their defaults: for example, smallImages and the link fields stay null, and
        // collected and browsed stay false.
        WareBean ware = new WareBean();
        ware.setSid(bean.getItem_id());
        ware.setSname(bean.getTitle());
        ware.setSicon(bean.getPict_url());
        // The prices cross over by name. zk_final_price becomes sprice and reserve_price becomes
        // syprice, so an item at 19.9 with a reserve of 29.9 gives sprice 19.9 and syprice 29.9.
        ware.setSprice(bean.getZk_final_price());
        ware.setSyprice(bean.getReserve_price());
        ware.setCoupon(bean.getCoupon_amount());
        ware.setSales(bean.getVolume());
        // user_type goes into mtype and volume into sales, both copied as ints without change.
        ware.setMtype(bean.getUser_type());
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

    public float getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(float coupon_amount) {
        this.coupon_amount = coupon_amount;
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

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }
}
