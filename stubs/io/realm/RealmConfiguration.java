// Stand-in for Realm's configuration: the path of the one in-memory store and the app's mediator.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {

    /**
     * Realm keeps its data in a file at its configured path. Here the path only names the shared
     * in-memory store, and ProxyState compares it to tell stores apart.
     */
    public static final String DEFAULT_PATH = "memory:default.realm";

    private static RealmConfiguration defaultConfiguration;

    public final String path;
    public final String canonicalPath;
    public final RealmProxyMediator schemaMediator;
    public final ColumnIndices columnIndices;

    RealmConfiguration(String path, RealmProxyMediator mediator) {
        this.path = path;
        this.canonicalPath = path;
        this.schemaMediator = mediator;
        this.columnIndices = new ColumnIndices(mediator);
    }

    /** The configuration the app's generated mediator describes. */
    public static synchronized RealmConfiguration getDefault() {
        if (defaultConfiguration == null) {
            try {
                RealmProxyMediator mediator = (RealmProxyMediator) Class.forName("io.realm.DefaultRealmModuleMediator")
                        .getDeclaredConstructor().newInstance();
                defaultConfiguration = new RealmConfiguration(DEFAULT_PATH, mediator);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not find the generated mediator", e);
            }
        }
        return defaultConfiguration;
    }
}
