// Stand-in for Realm's RealmFieldType: the column types the proxies declare.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, OBJECT, LIST, STRING_LIST
}
