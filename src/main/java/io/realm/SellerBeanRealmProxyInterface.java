/*
 * Declares one get/set pair for each of the 14 persisted fields of a seller record. Thirteen are
 * single Strings; evaluates is the only field that holds many values.
 */
package io.realm;

import com.solrero.core.bean.wxy.detail.EvalBean;

/**
 * Field access of SellerBean that its Realm proxy overrides (generated with the proxy).
 */
public interface SellerBeanRealmProxyInterface {
    String realmGet$userId();

    void realmSet$userId(String value);

    String realmGet$sellerNick();

    void realmSet$sellerNick(String value);

    String realmGet$sellerType();

    void realmSet$sellerType(String value);

    String realmGet$shopId();

    void realmSet$shopId(String value);

    String realmGet$shopName();

    void realmSet$shopName(String value);

    String realmGet$shopUrl();

    void realmSet$shopUrl(String value);

    String realmGet$taoShopUrl();

    void realmSet$taoShopUrl(String value);

    String realmGet$shopIcon();

    void realmSet$shopIcon(String value);

    /**
     * fans and allItemCount look like counts but are Strings, so they must be parsed before any
     * arithmetic or numeric comparison.
     */
    String realmGet$fans();

    void realmSet$fans(String value);

    String realmGet$allItemCount();

    void realmSet$allItemCount(String value);

    String realmGet$showShopLinkIcon();

    void realmSet$showShopLinkIcon(String value);

    String realmGet$shopCard();

    void realmSet$shopCard(String value);

    String realmGet$shopType();

    void realmSet$shopType(String value);

    /**
     * A RealmList of EvalBean objects, a to-many link from the seller to its evaluations. The
     * getter hands back a list to iterate, unlike the single values above.
     */
    RealmList<EvalBean> realmGet$evaluates();

    void realmSet$evaluates(RealmList<EvalBean> value);
}
