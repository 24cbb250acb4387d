package io.realm;

/**
 * Field access of ActiveBean that its Realm proxy overrides (generated with the proxy).
 */
public interface ActiveBeanRealmProxyInterface {
    String realmGet$imei();

    void realmSet$imei(String value);

    String realmGet$cid();

    void realmSet$cid(String value);

    String realmGet$token();

    void realmSet$token(String value);

    /**
     * vscode is a primitive int, so it has no null case, unlike the String accessors.
     */
    int realmGet$vscode();

    void realmSet$vscode(int value);

    String realmGet$date();

    void realmSet$date(String value);
}
