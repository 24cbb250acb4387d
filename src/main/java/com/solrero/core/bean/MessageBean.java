/*
 * Holds one pushed message about a ware as a Realm model. The constructor stamps date with the
 * current local time. Each public getter and setter goes through its realmGet$ or realmSet$
 * partner, so a subclass overriding those partners takes over storage, while a plain instance
 * keeps the values in the fields. Apart from that stamp, nothing here sets, checks or converts a
 * value.
 */
package com.solrero.core.bean;

import io.realm.MessageBeanProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A pushed ware message. Stored in Realm with sid as primary key; state 0 is unread, 1 read.
 * date is set to the creation time ("yyyy-MM-dd HH:mm:ss") so the list can sort on it.
 */
public class MessageBean implements RealmModel, MessageBeanProxyInterface {

    /**
     * The primary key of the stored row. The constructor leaves it null, so setting it is up to
     * the caller.
     */
    private String sid;
    private String sicon;
    /**
     * Held as a single String; this class never splits it into parts.
     */
    private String simgs;
    private String sname;
    private String sllink;
    private String cllink;
    /**
     * The three amounts are floats that start at 0.0 and are stored exactly as given, with no
     * rounding and no range check.
     */
    private float syprice;
    private float sprice;
    private float coupon;
    private int mtype;
    /**
     * sales and mtype are plain ints that read as 0 until set.
     */
    private int sales;
    private String crtoken;
    private String crslink;
    private String crllink;
    private String provcity;
    private String shopTitle;
    /**
     * Text, not a Date. The pattern is fixed-width with the largest unit first, so comparing two
     * stamps as text gives the same order as comparing their times, and that is what lets a list
     * sort on the string.
     */
    private String date;
    /**
     * 0 by default, so every new message starts unread until setState(1) is called; other values
     * are not rejected.
     */
    private int state;

    public MessageBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Builds a new formatter on each call with the default locale and time zone, so the stamp
        // is local time. The stamp goes through realmSet$date, so a later setDate replaces it.
        realmSet$date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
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

    public String getSname() {
        return realmGet$sname();
    }

    public void setSname(String sname) {
        realmSet$sname(sname);
    }

    public String getSllink() {
        return realmGet$sllink();
    }

    public void setSllink(String sllink) {
        realmSet$sllink(sllink);
    }

    public String getCllink() {
        return realmGet$cllink();
    }

    public void setCllink(String cllink) {
        realmSet$cllink(cllink);
    }

    public float getSyprice() {
        return realmGet$syprice();
    }

    public void setSyprice(float syprice) {
        realmSet$syprice(syprice);
    }

    public float getSprice() {
        return realmGet$sprice();
    }

    public void setSprice(float sprice) {
        realmSet$sprice(sprice);
    }

    public float getCoupon() {
        return realmGet$coupon();
    }

    public void setCoupon(float coupon) {
        realmSet$coupon(coupon);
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

    /**
     * Returns the creation stamp unless setDate or realmSet$date has since replaced it.
     */
    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * Any int can be stored here; only 0 and 1 carry a meaning in the class comment.
     */
    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    /**
     * These realmGet$ and realmSet$ pairs are the only code that reads or writes the fields, one
     * pair per field, so the public accessors above stay thin wrappers.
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
    public String realmGet$sname() {
        return sname;
    }

    @Override
    public void realmSet$sname(String value) {
        this.sname = value;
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
    public String realmGet$cllink() {
        return cllink;
    }

    @Override
    public void realmSet$cllink(String value) {
        this.cllink = value;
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
    public float realmGet$sprice() {
        return sprice;
    }

    @Override
    public void realmSet$sprice(float value) {
        this.sprice = value;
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
    public String realmGet$date() {
        return date;
    }

    /**
     * The constructor calls this setter itself to write the creation stamp.
     */
    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int value) {
        this.state = value;
    }
}
