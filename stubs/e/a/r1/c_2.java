// Stand-in for Realm's ColumnInfo under its obfuscated names (a(name, name, info) =
// addColumnDetails, a(src, dst) = copy).
package e.a.r1;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;

public class c_2 extends ColumnInfo {

    public c_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    public long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** Overridden by each obfuscated proxy's column info. */
    public void a(c_2 src, c_2 dst) {
    }
}
