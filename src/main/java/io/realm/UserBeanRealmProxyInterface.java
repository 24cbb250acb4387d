/*
 * Declares one get/set pair for each of the 14 persisted fields of a user record. It mixes Strings
 * with int and long numbers.
 */
package io.realm;

/**
 * Field access of UserBean that its Realm proxy overrides (generated with the proxy).
 */
public interface UserBeanRealmProxyInterface {
    String realmGet$pid();

    void realmSet$pid(String value);

    String realmGet$nick();

    void realmSet$nick(String value);

    String realmGet$psw();

    void realmSet$psw(String value);

    String realmGet$phone();

    void realmSet$phone(String value);

    String realmGet$utoken();

    void realmSet$utoken(String value);

    String realmGet$wechat();

    void realmSet$wechat(String value);

    String realmGet$zwechat();

    void realmSet$zwechat(String value);

    /**
     * points is a long while coins is an int, so moving a value from one to the other can
     * overflow.
     */
    long realmGet$points();

    void realmSet$points(long value);

    String realmGet$info();

    void realmSet$info(String value);

    int realmGet$sex();

    void realmSet$sex(int value);

    int realmGet$coins();

    void realmSet$coins(int value);

    /**
     * The login, logout and create times are longs rather than date Strings; their unit is
     * whatever the code that writes them uses.
     */
    long realmGet$loginTime();

    void realmSet$loginTime(long value);

    long realmGet$logoutTime();

    void realmSet$logoutTime(long value);

    long realmGet$createTime();

    void realmSet$createTime(long value);
}
