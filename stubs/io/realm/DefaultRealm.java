// Stand-in for Realm's Realm under the name ActiveBeanRealmProxy uses; the concrete handle is d0.
package io.realm;

public abstract class DefaultRealm extends Realm {

    protected DefaultRealm(RealmConfiguration configuration) {
        super(configuration);
    }
}
