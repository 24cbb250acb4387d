// Stand-in for Realm's SchemaConnector (RealmBackedList.sort).
package app.realm.message;

public class SchemaConnector {
    public SchemaConnector(RealmSchema schema) {
    }
}
