// Stand-in for Realm's SchemaConnector (OrderedRealmCollectionImpl.sort).
package io.realm;

public class SchemaConnector {
    public SchemaConnector(RealmSchema schema) {
    }
}
