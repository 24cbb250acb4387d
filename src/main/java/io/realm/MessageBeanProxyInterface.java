/*
 * Declares one get/set pair for each of the 18 persisted fields of a message record. Each setter
 * takes the same type its getter returns. Several names and types (sid, sname, sprice, syprice,
 * coupon, mtype, sales, the cr links) match those of the ware model, so copying a ware into a
 * message carries them over unchanged.
 */
package io.realm;

/**
 * Field access of MessageBean that its Realm proxy overrides (generated with the proxy).
 */
public interface MessageBeanProxyInterface {
    String realmGet$sid();

    void realmSet$sid(String value);

    String realmGet$sicon();

    void realmSet$sicon(String value);

    String realmGet$simgs();

    void realmSet$simgs(String value);

    String realmGet$sname();

    void realmSet$sname(String value);

    String realmGet$sllink();

    void realmSet$sllink(String value);

    String realmGet$cllink();

    void realmSet$cllink(String value);

    /**
     * syprice, sprice and coupon are primitive floats, so they can never be null and hold only
     * float precision.
     */
    float realmGet$syprice();

    void realmSet$syprice(float value);

    float realmGet$sprice();

    void realmSet$sprice(float value);

    float realmGet$coupon();

    void realmSet$coupon(float value);

    int realmGet$mtype();

    void realmSet$mtype(int value);

    int realmGet$sales();

    void realmSet$sales(int value);

    String realmGet$crtoken();

    void realmSet$crtoken(String value);

    String realmGet$crslink();

    void realmSet$crslink(String value);

    String realmGet$crllink();

    void realmSet$crllink(String value);

    String realmGet$provcity();

    void realmSet$provcity(String value);

    String realmGet$shopTitle();

    void realmSet$shopTitle(String value);

    /**
     * date is kept as a String, not a time value, so any parsing or time ordering is left to the
     * code that reads it.
     */
    String realmGet$date();

    void realmSet$date(String value);

    int realmGet$state();

    void realmSet$state(int value);
}
