/*
 * Declares one get/set pair for each of the 25 persisted fields of a ware, the richest of these
 * models. Most link and token fields are Strings, prices and coupon are floats, and the counters
 * and codes are ints. Two flags are booleans. Many fields share name and type with the message
 * model, so values copied between the two need no conversion.
 */
package io.realm;

/**
 * Field access of WareBean that its Realm proxy overrides (generated with the proxy).
 */
public interface WareBeanProxyInterface {
    String realmGet$sid();

    void realmSet$sid(String value);

    String realmGet$sname();

    void realmSet$sname(String value);

    float realmGet$sprice();

    void realmSet$sprice(float value);

    float realmGet$syprice();

    void realmSet$syprice(float value);

    String realmGet$sicon();

    void realmSet$sicon(String value);

    /**
     * simgs is a single String, while smallImages below is a RealmList of Strings. Both can carry
     * images, in different shapes.
     */
    String realmGet$simgs();

    void realmSet$simgs(String value);

    RealmList<String> realmGet$smallImages();

    void realmSet$smallImages(RealmList<String> value);

    String realmGet$sllink();

    void realmSet$sllink(String value);

    String realmGet$stoken();

    void realmSet$stoken(String value);

    /**
     * coupon is a float amount, while couponInfo further down is free text; they are separate
     * fields and are not kept in step.
     */
    float realmGet$coupon();

    void realmSet$coupon(float value);

    String realmGet$cllink();

    void realmSet$cllink(String value);

    String realmGet$ctoken();

    void realmSet$ctoken(String value);

    String realmGet$crtoken();

    void realmSet$crtoken(String value);

    String realmGet$crslink();

    void realmSet$crslink(String value);

    String realmGet$crllink();

    void realmSet$crllink(String value);

    int realmGet$fcode();

    void realmSet$fcode(int value);

    int realmGet$mtype();

    void realmSet$mtype(int value);

    int realmGet$sales();

    void realmSet$sales(int value);

    String realmGet$provcity();

    void realmSet$provcity(String value);

    String realmGet$shopTitle();

    void realmSet$shopTitle(String value);

    String realmGet$couponInfo();

    void realmSet$couponInfo(String value);

    String realmGet$salerid();

    void realmSet$salerid(String value);

    /**
     * collected and browsed are primitive booleans, so they are never null and read false until
     * set.
     */
    boolean realmGet$collected();

    void realmSet$collected(boolean value);

    boolean realmGet$browsed();

    void realmSet$browsed(boolean value);

    /**
     * dtime is a String, like the message date, so it is not ordered as a time.
     */
    String realmGet$dtime();

    void realmSet$dtime(String value);
}
