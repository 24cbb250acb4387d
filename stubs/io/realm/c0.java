// Stand-in for Realm's ProxyState under its obfuscated names (e_4 = realm, c = row,
// b = underConstruction, f = acceptDefaultValue, g = excludeFields, b() = setConstructionFinished).
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public class c0<E> extends ProxyState<E> {

    public b_2 e_4;
    public e.a.r1.q c;
    public boolean b = true;
    public boolean f;
    public List<String> g;

    public c0(E model) {
        super(model);
    }

    public void b() {
        b = false;
        setConstructionFinished();
    }

    @Override
    public BaseRealm getRealm$realm() {
        return e_4;
    }

    @Override
    public Row getRow$realm() {
        return (Row) c;
    }
}
