/*
 * Holds one seller's shop data as a Realm model: thirteen text fields and a RealmList of EvalBean
 * ratings. Each public getter and setter delegates to the matching realmGet$/realmSet$ method, the
 * only code that touches a field. A RealmObjectProxy subclass can therefore override those methods
 * to work on its stored row, while a plain instance keeps its values in memory. DetailBean refers
 * to one SellerBean through its seller field, and setEvaluates turns any List into a RealmList
 * before storing it.
 */
package com.solrero.core.bean.wxy.detail;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.SellerBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.List;

/**
 * The shop of a ware with its ratings. A Realm model with userId as primary key.
 */
public class SellerBean implements RealmModel, SellerBeanRealmProxyInterface {

    private String userId;
    private String sellerNick;
    private String sellerType;
    private String shopId;
    private String shopName;
    private String shopUrl;
    /**
     * shopUrl and taoShopUrl are separate fields; neither setter fills in the other.
     */
    private String taoShopUrl;
    private String shopIcon;
    /**
     * Counts are kept as text and never parsed here, so a value like "350" is returned exactly as
     * set.
     */
    private String fans;
    private String allItemCount;
    /**
     * showShopLinkIcon is text, not boolean; any string set here comes back unchanged.
     */
    private String showShopLinkIcon;
    private String shopCard;
    private String shopType;
    /**
     * A RealmList so Realm can store the nested EvalBean entries; setEvaluates converts other List
     * types into it.
     */
    private RealmList<EvalBean> evaluates;

    /**
     * For a plain new SellerBean() the check is false and every field starts null, including
     * evaluates.
     */
    public SellerBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every accessor below, this calls realmGet$userId rather than reading the field, so an
     * overriding subclass sees every read and write.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getSellerNick() {
        return realmGet$sellerNick();
    }

    public void setSellerNick(String sellerNick) {
        realmSet$sellerNick(sellerNick);
    }

    public String getSellerType() {
        return realmGet$sellerType();
    }

    public void setSellerType(String sellerType) {
        realmSet$sellerType(sellerType);
    }

    public String getShopId() {
        return realmGet$shopId();
    }

    public void setShopId(String shopId) {
        realmSet$shopId(shopId);
    }

    public String getShopName() {
        return realmGet$shopName();
    }

    public void setShopName(String shopName) {
        realmSet$shopName(shopName);
    }

    public String getShopUrl() {
        return realmGet$shopUrl();
    }

    public void setShopUrl(String shopUrl) {
        realmSet$shopUrl(shopUrl);
    }

    public String getTaoShopUrl() {
        return realmGet$taoShopUrl();
    }

    public void setTaoShopUrl(String taoShopUrl) {
        realmSet$taoShopUrl(taoShopUrl);
    }

    public String getShopIcon() {
        return realmGet$shopIcon();
    }

    public void setShopIcon(String shopIcon) {
        realmSet$shopIcon(shopIcon);
    }

    public String getFans() {
        return realmGet$fans();
    }

    public void setFans(String fans) {
        realmSet$fans(fans);
    }

    public String getAllItemCount() {
        return realmGet$allItemCount();
    }

    public void setAllItemCount(String allItemCount) {
        realmSet$allItemCount(allItemCount);
    }

    public String getShowShopLinkIcon() {
        return realmGet$showShopLinkIcon();
    }

    public void setShowShopLinkIcon(String showShopLinkIcon) {
        realmSet$showShopLinkIcon(showShopLinkIcon);
    }

    public String getShopCard() {
        return realmGet$shopCard();
    }

    public void setShopCard(String shopCard) {
        realmSet$shopCard(shopCard);
    }

    public String getShopType() {
        return realmGet$shopType();
    }

    public void setShopType(String shopType) {
        realmSet$shopType(shopType);
    }

    /**
     * Returns the stored RealmList, or null when none was set, so callers must check before
     * iterating.
     */
    public RealmList<EvalBean> getEvaluates() {
        return realmGet$evaluates();
    }

    /** A plain list is wrapped into a RealmList. */
    public void setEvaluates(List<EvalBean> evaluates) {
        // null clears the ratings and a RealmList is passed on as the same object, so later edits
        // to that list are seen by the bean; the cast only ever sees null or a RealmList.
        if (evaluates == null || evaluates instanceof RealmList) {
            realmSet$evaluates((RealmList<EvalBean>) evaluates);
        } else {
            // Any other List, for example an ArrayList of two EvalBean entries, is copied into a
            // new RealmList holding those same two entries. Later changes to the caller's list
            // therefore do not reach the bean.
            RealmList<EvalBean> list = new RealmList<>();
            list.addAll(evaluates);
            realmSet$evaluates(list);
        }
    }

    /**
     * The realmGet$/realmSet$ pairs implement SellerBeanRealmProxyInterface and here do plain
     * field access only.
     */
    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$sellerNick() {
        return sellerNick;
    }

    @Override
    public void realmSet$sellerNick(String value) {
        this.sellerNick = value;
    }

    @Override
    public String realmGet$sellerType() {
        return sellerType;
    }

    @Override
    public void realmSet$sellerType(String value) {
        this.sellerType = value;
    }

    @Override
    public String realmGet$shopId() {
        return shopId;
    }

    @Override
    public void realmSet$shopId(String value) {
        this.shopId = value;
    }

    @Override
    public String realmGet$shopName() {
        return shopName;
    }

    @Override
    public void realmSet$shopName(String value) {
        this.shopName = value;
    }

    @Override
    public String realmGet$shopUrl() {
        return shopUrl;
    }

    @Override
    public void realmSet$shopUrl(String value) {
        this.shopUrl = value;
    }

    @Override
    public String realmGet$taoShopUrl() {
        return taoShopUrl;
    }

    @Override
    public void realmSet$taoShopUrl(String value) {
        this.taoShopUrl = value;
    }

    @Override
    public String realmGet$shopIcon() {
        return shopIcon;
    }

    @Override
    public void realmSet$shopIcon(String value) {
        this.shopIcon = value;
    }

    @Override
    public String realmGet$fans() {
        return fans;
    }

    @Override
    public void realmSet$fans(String value) {
        this.fans = value;
    }

    @Override
    public String realmGet$allItemCount() {
        return allItemCount;
    }

    @Override
    public void realmSet$allItemCount(String value) {
        this.allItemCount = value;
    }

    @Override
    public String realmGet$showShopLinkIcon() {
        return showShopLinkIcon;
    }

    @Override
    public void realmSet$showShopLinkIcon(String value) {
        this.showShopLinkIcon = value;
    }

    @Override
    public String realmGet$shopCard() {
        return shopCard;
    }

    @Override
    public void realmSet$shopCard(String value) {
        this.shopCard = value;
    }

    @Override
    public String realmGet$shopType() {
        return shopType;
    }

    @Override
    public void realmSet$shopType(String value) {
        this.shopType = value;
    }

    /**
     * Hands out the stored list itself, so changes made through getEvaluates alter this seller's
     * ratings.
     */
    @Override
    public RealmList<EvalBean> realmGet$evaluates() {
        return evaluates;
    }

    @Override
    public void realmSet$evaluates(RealmList<EvalBean> value) {
        this.evaluates = value;
    }
}
