// Stand-in for Realm's object schema: the class name and the persisted properties, in column order.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {

    public final String className;
    public final List<Property> properties;

    OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = Collections.unmodifiableList(properties);
    }

    /** Column count; builders are sized by it. */
    public long getMaxColumnIndex() {
        return properties.size();
    }

    public long indexOf(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) return i;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + className + "'.");
    }

    public static final class Property {
        public final String name;
        public final RealmFieldType type;
        public final boolean primaryKey;
        public final boolean required;
        public final String linkedClassName;

        Property(String name, RealmFieldType type, boolean primaryKey, boolean required, String linkedClassName) {
            this.name = name;
            this.type = type;
            this.primaryKey = primaryKey;
            this.required = required;
            this.linkedClassName = linkedClassName;
        }
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        /**
         * Both counts are ignored here; Realm's builder uses them as the capacities of its
         * property arrays.
         */
        public Builder(String className, int persistedCount, int computedCount) {
            this.className = className;
        }

        /**
         * The indexed flag is dropped, so no property here carries a search index, unlike Realm,
         * which records it on the property.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            properties.add(new Property(name, type, primaryKey, required, null));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean required) {
            properties.add(new Property(name, type, false, required, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }
}
