/*
 * Declares paired realmGet$/realmSet$ accessors for each persisted field of the detail bean, which
 * its Realm proxy overrides to read and write the backing row instead of plain fields. Most fields
 * are strings, images and item_detail are lists of strings, and seller holds a whole SellerBean
 * object.
 */
package io.realm;

import com.solrero.core.bean.wxy.detail.SellerBean;

/**
 * Field access of DetailBean that its Realm proxy overrides (generated with the proxy).
 */
public interface DetailBeanRealmInterface {
    String realmGet$sid();

    void realmSet$sid(String value);

    String realmGet$title();

    void realmSet$title(String value);

    String realmGet$subtitle();

    void realmSet$subtitle(String value);

    String realmGet$shoptype();

    void realmSet$shoptype(String value);

    String realmGet$rootCategoryId();

    void realmSet$rootCategoryId(String value);

    String realmGet$categoryId();

    void realmSet$categoryId(String value);

    RealmList<String> realmGet$images();

    void realmSet$images(RealmList<String> value);

    String realmGet$sellCount();

    void realmSet$sellCount(String value);

    String realmGet$reserve_price();

    void realmSet$reserve_price(String value);

    String realmGet$zk_final_price();

    void realmSet$zk_final_price(String value);

    String realmGet$has_sku();

    void realmSet$has_sku(String value);

    /**
     * The only accessor pair whose type is another model class rather than a string or a list of
     * strings.
     */
    SellerBean realmGet$seller();

    void realmSet$seller(SellerBean value);

    String realmGet$baseinfo();

    void realmSet$baseinfo(String value);

    RealmList<String> realmGet$item_detail();

    void realmSet$item_detail(RealmList<String> value);
}
