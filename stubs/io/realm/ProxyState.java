// Stand-in for Realm's ProxyState: the handle and row a proxy is bound to. managed is the name
// DetailBeanRealmProxy reads for "under construction".
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public class ProxyState<E> {

    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;
    public boolean managed = true;

    public ProxyState(E model) {
    }

    public void setConstructionFinished() {
        underConstruction = false;
        managed = false;
        excludeFields = null;
    }

    public void constructionFinished() {
        setConstructionFinished();
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }

    /** The linked object must be managed by a handle on the same store. */
    public void addRelationship(RealmModel value) {
        checkValidObject(value);
    }

    public void checkValidObject(RealmModel value) {
        ProxyState<?> other = RealmObject.stateOf(value);
        if (other == null || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Handles are compared by path, so two separate handles on the one store pass this check.
        // Realm compares the handle instances themselves.
        if (!other.getRealm$realm().getPath().equals(getRealm$realm().getPath())) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
