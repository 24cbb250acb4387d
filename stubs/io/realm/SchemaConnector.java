// Stand-in for Realm's SchemaConnector (RealmBackedList.sort).
package io.realm;

public class SchemaConnector {
    public SchemaConnector(RealmSchema schema) {
    }
}
