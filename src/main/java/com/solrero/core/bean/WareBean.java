/*
 * Holds one ware as a Realm model; it is also the type GuessLikeBean.parse produces. Each public
 * getter and setter goes through its realmGet$ or realmSet$ partner, so a subclass overriding
 * those partners takes over storage, while a plain instance keeps the values in the fields.
 * setSmallImages is the only setter that converts its input, and the static parse builds a
 * field-by-field copy through the same partners.
 */
package com.solrero.core.bean;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.WareBeanProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.List;

/**
 * A ware (goods item with its coupon). Stored in Realm with sid as primary key; the collected
 * and browsed flags and dtime drive the collect and history lists.
 */
public class WareBean implements RealmModel, WareBeanProxyInterface {

    /**
     * The primary key of the stored row; a new instance leaves it null.
     */
    private String sid;
    private String sname;
    /**
     * sprice and syprice start at 0.0. GuessLikeBean.parse fills sprice from a final price and
     * syprice from a reserve price.
     */
    private float sprice;
    private float syprice;
    private String sicon;
    /**
     * The images as one String, kept next to the list form in smallImages; neither is derived from
     * the other here.
     */
    private String simgs;
    /**
     * A RealmList rather than a plain List, which is why setSmallImages wraps other lists. It is
     * null until set.
     */
    private RealmList<String> smallImages;
    private String sllink;
    private String stoken;
    private float coupon;
    private String cllink;
    private String ctoken;
    private String crtoken;
    private String crslink;
    private String crllink;
    /**
     * fcode, mtype and sales are plain ints that read as 0 until set.
     */
    private int fcode;
    private int mtype;
    private int sales;
    private String provcity;
    private String shopTitle;
    private String couponInfo;
    private String salerid;
    /**
     * Both flags start false and parse copies them. Nothing here ties them to dtime, which is free
     * text set by the caller.
     */
    private boolean collected;
    private boolean browsed;
    private String dtime;

    public WareBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$sid, so an overriding subclass supplies the value instead of the
     * field.
     */
    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getSname() {
        return realmGet$sname();
    }

    public void setSname(String sname) {
        realmSet$sname(sname);
    }

    public float getSprice() {
        return realmGet$sprice();
    }

    public void setSprice(float sprice) {
        realmSet$sprice(sprice);
    }

    public float getSyprice() {
        return realmGet$syprice();
    }

    public void setSyprice(float syprice) {
        realmSet$syprice(syprice);
    }

    public String getSicon() {
        return realmGet$sicon();
    }

    public void setSicon(String sicon) {
        realmSet$sicon(sicon);
    }

    public String getSimgs() {
        return realmGet$simgs();
    }

    public void setSimgs(String simgs) {
        realmSet$simgs(simgs);
    }

    /**
     * Returns the held list itself, so adding to it changes this ware's images. It may be null if
     * it was never set or was set to null.
     */
    public RealmList<String> getSmallImages() {
        return realmGet$smallImages();
    }

    /** A plain list is wrapped into a RealmList. */
    public void setSmallImages(List<String> smallImages) {
        // Null and an existing RealmList are stored as they are, so passing in a RealmList shares
        // that list with the caller. Any other List gets copied into a new one.
        if (smallImages == null || smallImages instanceof RealmList) {
            // The cast cannot fail, because this branch is only taken for null or a RealmList.
            realmSet$smallImages((RealmList<String>) smallImages);
        } else {
            // The new RealmList, filled by addAll, holds the same String elements in the same
            // order. For example, an ArrayList of two urls becomes a two-element RealmList, and
            // later changes to the caller's list no longer reach this ware.
            RealmList<String> list = new RealmList<>();
            list.addAll(smallImages);
            realmSet$smallImages(list);
        }
    }

    public String getSllink() {
        return realmGet$sllink();
    }

    public void setSllink(String sllink) {
        realmSet$sllink(sllink);
    }

    public String getStoken() {
        return realmGet$stoken();
    }

    public void setStoken(String stoken) {
        realmSet$stoken(stoken);
    }

    public float getCoupon() {
        return realmGet$coupon();
    }

    public void setCoupon(float coupon) {
        realmSet$coupon(coupon);
    }

    public String getCllink() {
        return realmGet$cllink();
    }

    public void setCllink(String cllink) {
        realmSet$cllink(cllink);
    }

    public String getCtoken() {
        return realmGet$ctoken();
    }

    public void setCtoken(String ctoken) {
        realmSet$ctoken(ctoken);
    }

    public String getCrtoken() {
        return realmGet$crtoken();
    }

    public void setCrtoken(String crtoken) {
        realmSet$crtoken(crtoken);
    }

    public String getCrslink() {
        return realmGet$crslink();
    }

    public void setCrslink(String crslink) {
        realmSet$crslink(crslink);
    }

    public String getCrllink() {
        return realmGet$crllink();
    }

    public void setCrllink(String crllink) {
        realmSet$crllink(crllink);
    }

    public int getFcode() {
        return realmGet$fcode();
    }

    public void setFcode(int fcode) {
        realmSet$fcode(fcode);
    }

    public int getMtype() {
        return realmGet$mtype();
    }

    public void setMtype(int mtype) {
        realmSet$mtype(mtype);
    }

    public int getSales() {
        return realmGet$sales();
    }

    public void setSales(int sales) {
        realmSet$sales(sales);
    }

    public String getProvcity() {
        return realmGet$provcity();
    }

    public void setProvcity(String provcity) {
        realmSet$provcity(provcity);
    }

    public String getShopTitle() {
        return realmGet$shopTitle();
    }

    public void setShopTitle(String shopTitle) {
        realmSet$shopTitle(shopTitle);
    }

    public String getCouponInfo() {
        return realmGet$couponInfo();
    }

    public void setCouponInfo(String couponInfo) {
        realmSet$couponInfo(couponInfo);
    }

    public String getSalerid() {
        return realmGet$salerid();
    }

    public void setSalerid(String salerid) {
        realmSet$salerid(salerid);
    }

    public boolean isCollected() {
        return realmGet$collected();
    }

    /**
     * Only flips the flag; the class keeps no list of collected wares itself.
     */
    public void setCollected(boolean collected) {
        realmSet$collected(collected);
    }

    public boolean isBrowsed() {
        return realmGet$browsed();
    }

    public void setBrowsed(boolean browsed) {
        realmSet$browsed(browsed);
    }

    /**
     * Returned as stored; this class neither sets nor formats it.
     */
    public String getDtime() {
        return realmGet$dtime();
    }

    public void setDtime(String dtime) {
        realmSet$dtime(dtime);
    }

    /** A detached copy (not bound to Realm) of a stored or plain ware. */
    public static WareBean parse(WareBean ware) {
        // Null in, null out, as with GuessLikeBean.parse.
        if (ware == null) {
            return null;
        }
        // The copy is a plain WareBean, and realmSet$ on that plain instance writes into its own
        // fields.
        WareBean copy = new WareBean();
        // Values are read through the source's realmGet$ methods, so a source whose class
        // overrides them gives those values rather than its raw fields.
        copy.realmSet$sid(ware.realmGet$sid());
        copy.realmSet$sname(ware.realmGet$sname());
        copy.realmSet$sprice(ware.realmGet$sprice());
        copy.realmSet$syprice(ware.realmGet$syprice());
        copy.realmSet$sicon(ware.realmGet$sicon());
        copy.realmSet$simgs(ware.realmGet$simgs());
        // The copy always gets its own list. A null source list becomes an empty one (size 0, not
        // null), and a list of three urls becomes a new RealmList holding the same three Strings.
        RealmList<String> images = new RealmList<>();
        if (ware.realmGet$smallImages() != null) {
            // addAll copies the element references, which point to immutable Strings, so
            // afterwards the two lists can change independently.
            images.addAll(ware.realmGet$smallImages());
        }
        copy.realmSet$smallImages(images);
        copy.realmSet$sllink(ware.realmGet$sllink());
        copy.realmSet$stoken(ware.realmGet$stoken());
        copy.realmSet$coupon(ware.realmGet$coupon());
        copy.realmSet$cllink(ware.realmGet$cllink());
        copy.realmSet$ctoken(ware.realmGet$ctoken());
        copy.realmSet$crtoken(ware.realmGet$crtoken());
        copy.realmSet$crslink(ware.realmGet$crslink());
        copy.realmSet$crllink(ware.realmGet$crllink());
        copy.realmSet$fcode(ware.realmGet$fcode());
        copy.realmSet$mtype(ware.realmGet$mtype());
        copy.realmSet$sales(ware.realmGet$sales());
        copy.realmSet$provcity(ware.realmGet$provcity());
        copy.realmSet$shopTitle(ware.realmGet$shopTitle());
        copy.realmSet$couponInfo(ware.realmGet$couponInfo());
        copy.realmSet$salerid(ware.realmGet$salerid());
        // collected, browsed and dtime are copied too, so the copy keeps the source's collect and
        // history state; all 25 fields are carried over.
        copy.realmSet$collected(ware.realmGet$collected());
        copy.realmSet$browsed(ware.realmGet$browsed());
        copy.realmSet$dtime(ware.realmGet$dtime());
        return copy;
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only code that reads or writes the fields,
     * one pair per field. The getters, setters and parse above all go through them.
     */
    @Override
    public String realmGet$sid() {
        return sid;
    }

    @Override
    public void realmSet$sid(String value) {
        this.sid = value;
    }

    @Override
    public String realmGet$sname() {
        return sname;
    }

    @Override
    public void realmSet$sname(String value) {
        this.sname = value;
    }

    @Override
    public float realmGet$sprice() {
        return sprice;
    }

    @Override
    public void realmSet$sprice(float value) {
        this.sprice = value;
    }

    @Override
    public float realmGet$syprice() {
        return syprice;
    }

    @Override
    public void realmSet$syprice(float value) {
        this.syprice = value;
    }

    @Override
    public String realmGet$sicon() {
        return sicon;
    }

    @Override
    public void realmSet$sicon(String value) {
        this.sicon = value;
    }

    @Override
    public String realmGet$simgs() {
        return simgs;
    }

    @Override
    public void realmSet$simgs(String value) {
        this.simgs = value;
    }

    @Override
    public RealmList<String> realmGet$smallImages() {
        return smallImages;
    }

    /**
     * Stores the reference as given, null included. The wrapping happens in setSmallImages, not
     * here, so a direct call shares the passed list.
     */
    @Override
    public void realmSet$smallImages(RealmList<String> value) {
        this.smallImages = value;
    }

    @Override
    public String realmGet$sllink() {
        return sllink;
    }

    @Override
    public void realmSet$sllink(String value) {
        this.sllink = value;
    }

    @Override
    public String realmGet$stoken() {
        return stoken;
    }

    @Override
    public void realmSet$stoken(String value) {
        this.stoken = value;
    }

    @Override
    public float realmGet$coupon() {
        return coupon;
    }

    @Override
    public void realmSet$coupon(float value) {
        this.coupon = value;
    }

    @Override
    public String realmGet$cllink() {
        return cllink;
    }

    @Override
    public void realmSet$cllink(String value) {
        this.cllink = value;
    }

    @Override
    public String realmGet$ctoken() {
        return ctoken;
    }

    @Override
    public void realmSet$ctoken(String value) {
        this.ctoken = value;
    }

    @Override
    public String realmGet$crtoken() {
        return crtoken;
    }

    @Override
    public void realmSet$crtoken(String value) {
        this.crtoken = value;
    }

    @Override
    public String realmGet$crslink() {
        return crslink;
    }

    @Override
    public void realmSet$crslink(String value) {
        this.crslink = value;
    }

    @Override
    public String realmGet$crllink() {
        return crllink;
    }

    @Override
    public void realmSet$crllink(String value) {
        this.crllink = value;
    }

    @Override
    public int realmGet$fcode() {
        return fcode;
    }

    @Override
    public void realmSet$fcode(int value) {
        this.fcode = value;
    }

    @Override
    public int realmGet$mtype() {
        return mtype;
    }

    @Override
    public void realmSet$mtype(int value) {
        this.mtype = value;
    }

    @Override
    public int realmGet$sales() {
        return sales;
    }

    @Override
    public void realmSet$sales(int value) {
        this.sales = value;
    }

    @Override
    public String realmGet$provcity() {
        return provcity;
    }

    @Override
    public void realmSet$provcity(String value) {
        this.provcity = value;
    }

    @Override
    public String realmGet$shopTitle() {
        return shopTitle;
    }

    @Override
    public void realmSet$shopTitle(String value) {
        this.shopTitle = value;
    }

    @Override
    public String realmGet$couponInfo() {
        return couponInfo;
    }

    @Override
    public void realmSet$couponInfo(String value) {
        this.couponInfo = value;
    }

    @Override
    public String realmGet$salerid() {
        return salerid;
    }

    @Override
    public void realmSet$salerid(String value) {
        this.salerid = value;
    }

    @Override
    public boolean realmGet$collected() {
        return collected;
    }

    @Override
    public void realmSet$collected(boolean value) {
        this.collected = value;
    }

    @Override
    public boolean realmGet$browsed() {
        return browsed;
    }

    @Override
    public void realmSet$browsed(boolean value) {
        this.browsed = value;
    }

    @Override
    public String realmGet$dtime() {
        return dtime;
    }

    @Override
    public void realmSet$dtime(String value) {
        this.dtime = value;
    }
}
