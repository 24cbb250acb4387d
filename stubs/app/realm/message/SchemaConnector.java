// Stand-in for Realm's SchemaConnector (RealmBackedList.sort).
package app.realm.message;

public class SchemaConnector {
    public final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }
}
