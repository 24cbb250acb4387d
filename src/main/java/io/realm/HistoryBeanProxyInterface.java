package io.realm;

/**
 * Field access of HistoryBean that its Realm proxy overrides (generated with the proxy).
 */
public interface HistoryBeanProxyInterface {
    /**
     * HistoryBeanProxy overrides these, and its keyword setter refuses changes after construction.
     */
    String realmGet$keyword();

    void realmSet$keyword(String value);

    String realmGet$date();

    void realmSet$date(String value);
}
