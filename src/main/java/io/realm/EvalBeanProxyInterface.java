package io.realm;

/**
 * Field access of EvalBean that its Realm proxy overrides (generated with the proxy).
 */
public interface EvalBeanProxyInterface {
    /**
     * EvalBeanProxy implements these, and its static methods cast source objects to this type.
     */
    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$score();

    void realmSet$score(String value);

    String realmGet$levelText();

    void realmSet$levelText(String value);

    String realmGet$level();

    void realmSet$level(String value);
}
