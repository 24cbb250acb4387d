/*
 * Holds one activation record as a Realm model. Each public getter and setter hands off to its
 * realmGet$ or realmSet$ partner instead of touching the field, so a subclass that overrides those
 * partners takes over storage, while a plain instance keeps the values in the fields below. No
 * method here checks or converts a value, and date stays text in whatever form the caller gives
 * it.
 */
package com.solrero.core.bean;

import io.realm.ActiveBeanRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A day's activation record (date "yyyy-MM-dd"), stored in Realm with imei as primary key.
 */
public class ActiveBean implements RealmModel, ActiveBeanRealmProxyInterface {

    private String imei;
    private String cid;
    private String token;
    /**
     * A primitive int, so it reads as 0 until a value is set.
     */
    private int vscode;
    private String date;

    public ActiveBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectObjectContext();
        }
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public String getCid() {
        return realmGet$cid();
    }

    public void setCid(String cid) {
        realmSet$cid(cid);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public int getVscode() {
        return realmGet$vscode();
    }

    public void setVscode(int vscode) {
        realmSet$vscode(vscode);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    /**
     * The realmGet$ and realmSet$ pairs from here down are the only code that reads or writes the
     * fields, one pair per field, which is why the getters and setters above go through them.
     */
    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public void realmSet$imei(String value) {
        this.imei = value;
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public void realmSet$cid(String value) {
        this.cid = value;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String value) {
        this.token = value;
    }

    @Override
    public int realmGet$vscode() {
        return vscode;
    }

    @Override
    public void realmSet$vscode(int value) {
        this.vscode = value;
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
