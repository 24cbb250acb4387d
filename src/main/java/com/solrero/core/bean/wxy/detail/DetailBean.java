/*
 * Holds the detail data of one ware as a Realm model: text fields, two RealmList<String> fields
 * and a nested SellerBean. Every public getter and setter goes through the matching
 * realmGet$/realmSet$ method, and only those methods touch the fields. A RealmObjectProxy subclass
 * can therefore override them to work on its stored row, while a plain instance just keeps its
 * values in memory. setImages and setItem_detail accept any List and turn it into a RealmList
 * before storing it. Prices, sale count and has_sku are all kept as text.
 */
package com.solrero.core.bean.wxy.detail;

import io.realm.DetailBeanRealmInterface;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import java.util.List;

/**
 * Detail data of a ware: images, seller and detail images. Stored in Realm with sid as primary key.
 */
public class DetailBean implements RealmModel, DetailBeanRealmInterface {

    private String sid;
    private String title;
    private String subtitle;
    private String shoptype;
    private String rootCategoryId;
    private String categoryId;
    /**
     * Declared as RealmList rather than List because Realm persists collections as RealmList;
     * setImages converts other lists into this type.
     */
    private RealmList<String> images;
    private String sellCount;
    /**
     * Prices are text here, unlike the float prices of SearchBean; no parsing happens in this
     * class.
     */
    private String reserve_price;
    private String zk_final_price;
    private String has_sku;
    /**
     * A nested Realm model with its own ratings list; setSeller stores it without checks, so null
     * is accepted.
     */
    private SellerBean seller;
    private String baseinfo;
    private RealmList<String> item_detail;

    /**
     * A plain new DetailBean() is not a RealmObjectProxy, so the branch is skipped and all fields
     * start null.
     */
    public DetailBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).injectContext();
        }
    }

    /**
     * Like every accessor below, this routes through realmGet$sid rather than the field, so an
     * overriding subclass sees the call.
     */
    public String getSid() {
        return realmGet$sid();
    }

    public void setSid(String sid) {
        realmSet$sid(sid);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getShoptype() {
        return realmGet$shoptype();
    }

    public void setShoptype(String shoptype) {
        realmSet$shoptype(shoptype);
    }

    public String getRootCategoryId() {
        return realmGet$rootCategoryId();
    }

    public void setRootCategoryId(String rootCategoryId) {
        realmSet$rootCategoryId(rootCategoryId);
    }

    public String getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(String categoryId) {
        realmSet$categoryId(categoryId);
    }

    public RealmList<String> getImages() {
        return realmGet$images();
    }

    /** A plain list is wrapped into a RealmList. */
    public void setImages(List<String> images) {
        // null clears the field and a RealmList is passed on as the same object; because of this
        // check, the cast only ever sees null or a RealmList.
        if (images == null || images instanceof RealmList) {
            realmSet$images((RealmList<String>) images);
        } else {
            // Any other list, for example Arrays.asList("a", "b"), is copied element by element
            // into a new RealmList holding "a" and "b". Later changes to the caller's list
            // therefore do not show up in the bean.
            RealmList<String> list = new RealmList<>();
            list.addAll(images);
            realmSet$images(list);
        }
    }

    public String getSellCount() {
        return realmGet$sellCount();
    }

    public void setSellCount(String sellCount) {
        realmSet$sellCount(sellCount);
    }

    public String getReserve_price() {
        return realmGet$reserve_price();
    }

    public void setReserve_price(String reserve_price) {
        realmSet$reserve_price(reserve_price);
    }

    public String getZk_final_price() {
        return realmGet$zk_final_price();
    }

    public void setZk_final_price(String zk_final_price) {
        realmSet$zk_final_price(zk_final_price);
    }

    public String getHas_sku() {
        return realmGet$has_sku();
    }

    public void setHas_sku(String has_sku) {
        realmSet$has_sku(has_sku);
    }

    public SellerBean getSeller() {
        return realmGet$seller();
    }

    public void setSeller(SellerBean seller) {
        realmSet$seller(seller);
    }

    public String getBaseinfo() {
        return realmGet$baseinfo();
    }

    public void setBaseinfo(String baseinfo) {
        realmSet$baseinfo(baseinfo);
    }

    public RealmList<String> getItem_detail() {
        return realmGet$item_detail();
    }

    /** A plain list is wrapped into a RealmList. */
    public void setItem_detail(List<String> item_detail) {
        // Same rule as setImages: null or a RealmList goes through unchanged, and anything else is
        // first copied into a fresh RealmList.
        if (item_detail == null || item_detail instanceof RealmList) {
            realmSet$item_detail((RealmList<String>) item_detail);
        } else {
            RealmList<String> list = new RealmList<>();
            list.addAll(item_detail);
            realmSet$item_detail(list);
        }
    }

    /**
     * The realmGet$/realmSet$ pairs are the only code that reads or writes the fields; they
     * implement DetailBeanRealmInterface and here do nothing beyond plain field access.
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public String realmGet$shoptype() {
        return shoptype;
    }

    @Override
    public void realmSet$shoptype(String value) {
        this.shoptype = value;
    }

    @Override
    public String realmGet$rootCategoryId() {
        return rootCategoryId;
    }

    @Override
    public void realmSet$rootCategoryId(String value) {
        this.rootCategoryId = value;
    }

    @Override
    public String realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$categoryId(String value) {
        this.categoryId = value;
    }

    /**
     * Here the stored RealmList itself is returned, not a copy, so changes made through getImages
     * alter the bean's list.
     */
    @Override
    public RealmList<String> realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(RealmList<String> value) {
        this.images = value;
    }

    @Override
    public String realmGet$sellCount() {
        return sellCount;
    }

    @Override
    public void realmSet$sellCount(String value) {
        this.sellCount = value;
    }

    @Override
    public String realmGet$reserve_price() {
        return reserve_price;
    }

    @Override
    public void realmSet$reserve_price(String value) {
        this.reserve_price = value;
    }

    @Override
    public String realmGet$zk_final_price() {
        return zk_final_price;
    }

    @Override
    public void realmSet$zk_final_price(String value) {
        this.zk_final_price = value;
    }

    @Override
    public String realmGet$has_sku() {
        return has_sku;
    }

    @Override
    public void realmSet$has_sku(String value) {
        this.has_sku = value;
    }

    /**
     * Returns the nested SellerBean by reference; edits to it change the seller this detail points
     * at.
     */
    @Override
    public SellerBean realmGet$seller() {
        return seller;
    }

    @Override
    public void realmSet$seller(SellerBean value) {
        this.seller = value;
    }

    @Override
    public String realmGet$baseinfo() {
        return baseinfo;
    }

    @Override
    public void realmSet$baseinfo(String value) {
        this.baseinfo = value;
    }

    /**
     * Backs getItem_detail; as with images, a list set through setItem_detail arrives here only as
     * a RealmList or null.
     */
    @Override
    public RealmList<String> realmGet$item_detail() {
        return item_detail;
    }

    @Override
    public void realmSet$item_detail(RealmList<String> value) {
        this.item_detail = value;
    }
}
