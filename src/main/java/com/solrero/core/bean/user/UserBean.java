/*
 * Holds the user's account data as a Realm model: eight text fields and six numeric ones. Every
 * public getter and setter delegates to its realmGet$/realmSet$ method, and only those methods
 * touch the fields. A RealmObjectProxy subclass can therefore override them to work on its stored
 * row, while a plain instance keeps its values in memory. Unlike the detail models, this class
 * extends RealmObject instead of only implementing RealmModel.
 */
package com.solrero.core.bean.user;

import io.realm.UserBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The logged-in user, stored in Realm with pid as primary key.
 */
public class UserBean extends RealmObject implements UserBeanRealmProxyInterface {

    private String pid;
    private String nick;
    private String psw;
    private String phone;
    private String utoken;
    /**
     * wechat and zwechat are independent fields; setting one leaves the other unchanged.
     */
    private String wechat;
    private String zwechat;
    /**
     * points has the long range, while coins further down is an int limited to 2147483647.
     */
    private long points;
    private String info;
    /**
     * sex is a bare int with no range check in its setter; a fresh bean reads 0.
     */
    private int sex;
    private int coins;
    /**
     * The three time fields are longs with no unit fixed in this class; a fresh bean reads 0 for
     * each.
     */
    private long loginTime;
    private long logoutTime;
    private long createTime;

    /**
     * For a plain new UserBean() the check is false, so nothing is injected and every field keeps
     * its default: null for text, 0 for numbers.
     */
    public UserBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public accessor calls realmGet$/realmSet$ rather than the field, so overriding those
     * two methods redirects all access.
     */
    public String getPid() {
        return realmGet$pid();
    }

    public void setPid(String pid) {
        realmSet$pid(pid);
    }

    public String getNick() {
        return realmGet$nick();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public String getPsw() {
        return realmGet$psw();
    }

    public void setPsw(String psw) {
        realmSet$psw(psw);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getUtoken() {
        return realmGet$utoken();
    }

    /**
     * utoken is stored as given, including null, which clears it.
     */
    public void setUtoken(String utoken) {
        realmSet$utoken(utoken);
    }

    public String getWechat() {
        return realmGet$wechat();
    }

    public void setWechat(String wechat) {
        realmSet$wechat(wechat);
    }

    public String getZwechat() {
        return realmGet$zwechat();
    }

    public void setZwechat(String zwechat) {
        realmSet$zwechat(zwechat);
    }

    /**
     * The setter stores the value as given; no lower bound keeps points from going negative.
     */
    public long getPoints() {
        return realmGet$points();
    }

    public void setPoints(long points) {
        realmSet$points(points);
    }

    public String getInfo() {
        return realmGet$info();
    }

    public void setInfo(String info) {
        realmSet$info(info);
    }

    public int getSex() {
        return realmGet$sex();
    }

    public void setSex(int sex) {
        realmSet$sex(sex);
    }

    public int getCoins() {
        return realmGet$coins();
    }

    public void setCoins(int coins) {
        realmSet$coins(coins);
    }

    /**
     * Login and logout times are separate; setting one never updates the other or createTime.
     */
    public long getLoginTime() {
        return realmGet$loginTime();
    }

    public void setLoginTime(long loginTime) {
        realmSet$loginTime(loginTime);
    }

    public long getLogoutTime() {
        return realmGet$logoutTime();
    }

    public void setLogoutTime(long logoutTime) {
        realmSet$logoutTime(logoutTime);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * The realmGet$/realmSet$ pairs implement UserBeanRealmProxyInterface and here only read or
     * assign the field.
     */
    @Override
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String value) {
        this.nick = value;
    }

    @Override
    public String realmGet$psw() {
        return psw;
    }

    @Override
    public void realmSet$psw(String value) {
        this.psw = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public String realmGet$utoken() {
        return utoken;
    }

    @Override
    public void realmSet$utoken(String value) {
        this.utoken = value;
    }

    @Override
    public String realmGet$wechat() {
        return wechat;
    }

    @Override
    public void realmSet$wechat(String value) {
        this.wechat = value;
    }

    @Override
    public String realmGet$zwechat() {
        return zwechat;
    }

    @Override
    public void realmSet$zwechat(String value) {
        this.zwechat = value;
    }

    @Override
    public long realmGet$points() {
        return points;
    }

    @Override
    public void realmSet$points(long value) {
        this.points = value;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public void realmSet$info(String value) {
        this.info = value;
    }

    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(int value) {
        this.sex = value;
    }

    @Override
    public int realmGet$coins() {
        return coins;
    }

    @Override
    public void realmSet$coins(int value) {
        this.coins = value;
    }

    @Override
    public long realmGet$loginTime() {
        return loginTime;
    }

    @Override
    public void realmSet$loginTime(long value) {
        this.loginTime = value;
    }

    @Override
    public long realmGet$logoutTime() {
        return logoutTime;
    }

    @Override
    public void realmSet$logoutTime(long value) {
        this.logoutTime = value;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }
}
