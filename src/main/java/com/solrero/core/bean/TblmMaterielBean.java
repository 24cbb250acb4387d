/*
 * A plain holder for one promotion item. Unlike the Realm models beside it, each getter and setter
 * reads or writes its own field directly, with no parsing or conversion, so the mixed field types
 * reach callers exactly as declared.
 */
package com.solrero.core.bean;

import java.util.List;

/**
 * One item of the materiel (promotion material) list.
 */
public class TblmMaterielBean {

    /**
     * A long here, while WareBean keys its sid as a String, so moving an item across needs a
     * conversion.
     */
    private long itemId;
    private String title;
    private String pictUrl;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<String> smallImages;
    /**
     * The final price is text, unlike the float couponAmount, so a caller doing arithmetic has to
     * parse it and deal with text that is not a number.
     */
    private String zkFinalPrice;
    private float couponAmount;
    private String couponShareUrl;
    /**
     * A boxed Long that may be null. Unboxing a null, for example by assigning getVolume() to a
     * long, throws NullPointerException.
     */
    private Long volume;
    private int userType;
    private String shopTitle;
    private int fcode;

    public TblmMaterielBean() {
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public Long getVolume() {
        return volume;
    }

    public void setVolume(Long volume) {
        this.volume = volume;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }
}
