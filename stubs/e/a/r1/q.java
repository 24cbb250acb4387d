// Stand-in for Realm's Row under its obfuscated names (i = getString, g = getFloat, h = getLong,
// a = setString/setFloat, b(col, v) = setLong, b(col) = setNull, b() = getTable).
package e.a.r1;

import io.realm.internal.Table;

public interface q {
    String i(long column);

    float g(long column);

    long h(long column);

    void a(long column, String value);

    void a(long column, float value);

    void b(long column, long value);

    void b(long column);

    Table b();

    long getIndex();
}
