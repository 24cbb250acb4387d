/*
 * Holds one banner as a Realm model. Each public getter and setter goes through its realmGet$ or
 * realmSet$ partner, so a subclass overriding those partners takes over storage, while a plain
 * instance keeps the values in the fields. btype, links and shops are stored side by side, and
 * nothing here checks that they agree.
 */
package com.solrero.core.bean;

import io.realm.BannerBeanRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A banner: btype 0 opens the url in links, 1 a ware given as JSON in shops, 2 the section
 * whose id is in links, 3 a url. A Realm model with bname as primary key.
 */
public class BannerBean implements RealmModel, BannerBeanRealmProxyInterface {

    private String bname;
    private String bicon;
    /**
     * Starts at 0 on a new instance, and 0 is the value that opens links as a url, so a banner
     * whose type was never set reads as that kind.
     */
    private int btype;
    private String links;
    /**
     * Kept as raw JSON text; nothing in this class parses or validates it.
     */
    private String shops;
    private String date;

    public BannerBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBname() {
        return realmGet$bname();
    }

    public void setBname(String bname) {
        realmSet$bname(bname);
    }

    public String getBicon() {
        return realmGet$bicon();
    }

    public void setBicon(String bicon) {
        realmSet$bicon(bicon);
    }

    public int getBtype() {
        return realmGet$btype();
    }

    public void setBtype(int btype) {
        realmSet$btype(btype);
    }

    public String getLinks() {
        return realmGet$links();
    }

    public void setLinks(String links) {
        realmSet$links(links);
    }

    public String getShops() {
        return realmGet$shops();
    }

    public void setShops(String shops) {
        realmSet$shops(shops);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * Each field is read and written only by these realmGet$ and realmSet$ methods, and the
     * getters and setters above are thin wrappers over them.
     */
    @Override
    public String realmGet$bname() {
        return bname;
    }

    @Override
    public void realmSet$bname(String value) {
        this.bname = value;
    }

    @Override
    public String realmGet$bicon() {
        return bicon;
    }

    @Override
    public void realmSet$bicon(String value) {
        this.bicon = value;
    }

    @Override
    public int realmGet$btype() {
        return btype;
    }

    @Override
    public void realmSet$btype(int value) {
        this.btype = value;
    }

    @Override
    public String realmGet$links() {
        return links;
    }

    @Override
    public void realmSet$links(String value) {
        this.links = value;
    }

    @Override
    public String realmGet$shops() {
        return shops;
    }

    @Override
    public void realmSet$shops(String value) {
        this.shops = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }
}
