package io.realm;

/**
 * Field access of BannerBean that its Realm proxy overrides (generated with the proxy).
 */
public interface BannerBeanRealmProxyInterface {
    String realmGet$bname();

    void realmSet$bname(String value);

    String realmGet$bicon();

    void realmSet$bicon(String value);

    /**
     * btype is a primitive int, so unlike the String fields here it cannot hold null.
     */
    int realmGet$btype();

    void realmSet$btype(int value);

    String realmGet$links();

    void realmSet$links(String value);

    String realmGet$shops();

    void realmSet$shops(String value);

    String realmGet$date();

    void realmSet$date(String value);
}
