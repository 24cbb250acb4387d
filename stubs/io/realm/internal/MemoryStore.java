// Stand-in for Realm's shared native store (Realm's core does not load on a JVM): the tables of
// the process, the write transaction and the change notifications, shared by every handle.
package io.realm.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.BaseRealm;

public final class MemoryStore {

    static final Map<String, Table> tables = new LinkedHashMap<>();
    static final Map<Long, Table> tablesByPtr = new HashMap<>();
    /** Raised on every write, so results know when to look again. */
    static volatile long version;

    private static final ReentrantLock writeLock = new ReentrantLock();
    private static Map<Table, Object> snapshot;
    private static final Set<String> changed = new HashSet<>();
    private static final List<Listener> listeners = new ArrayList<>();

    /** The table of a model class, made from its schema the first time. */
    public static synchronized Table table(OsObjectSchemaInfo info) {
        Table table = tables.get(info.className);
        if (table == null) {
            table = new Table(info, tables.size() + 1);
            tables.put(info.className, table);
            tablesByPtr.put(table.nativePtr, table);
        }
        return table;
    }

    static synchronized Table byPtr(long ptr) {
        return tablesByPtr.get(ptr);
    }

    public static void beginTransaction() {
        // Nested calls only count up here, while Realm throws when a write transaction is already
        // open on the thread.
        writeLock.lock();
        if (writeLock.getHoldCount() == 1) {
            synchronized (MemoryStore.class) {
                snapshot = new HashMap<>();
                for (Table t : tables.values()) {
                    snapshot.put(t, t.snapshot());
                }
            }
        }
    }

    public static void commitTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Not in a transaction.");
        }
        Set<String> done = null;
        if (writeLock.getHoldCount() == 1) {
            synchronized (MemoryStore.class) {
                snapshot = null;
                done = new HashSet<>(changed);
                changed.clear();
            }
        }
        writeLock.unlock();
        if (done != null && !done.isEmpty()) {
            notifyChanged(done);
        }
    }

    public static void cancelTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Not in a transaction.");
        }
        if (writeLock.getHoldCount() == 1) {
            synchronized (MemoryStore.class) {
                if (snapshot != null) {
                    for (Map.Entry<Table, Object> e : snapshot.entrySet()) {
                        e.getKey().restore(e.getValue());
                    }
                    // Tables made during the transaction are left empty.
                    for (Table t : tables.values()) {
                        if (!snapshot.containsKey(t)) t.rows.clear();
                    }
                }
                snapshot = null;
                changed.clear();
                version++;
            }
        }
        writeLock.unlock();
    }

    public static boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    static void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static synchronized void written(Table table) {
        version++;
        changed.add(table.className);
    }

    /** Registers an action run on the main looper after every committed write to the table. */
    public static Object addListener(BaseRealm owner, String className, Runnable action) {
        Listener l = new Listener(owner, className, action);
        synchronized (MemoryStore.class) {
            listeners.add(l);
        }
        return l;
    }

    public static synchronized void removeListener(Object token) {
        listeners.remove(token);
    }

    public static synchronized void removeListeners(BaseRealm owner) {
        listeners.removeIf(l -> l.owner == owner);
    }

    /** Runs the action on the main looper, as Realm delivers its notifications. */
    public static void post(Runnable action) {
        // This always uses the main looper, while Realm delivers on the looper of the thread that
        // opened the handle.
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** The listeners registered at commit time get one delivery each, on the main looper. */
    private static void notifyChanged(Set<String> classNames) {
        final List<Listener> current = new ArrayList<>();
        synchronized (MemoryStore.class) {
            for (Listener l : listeners) {
                if (classNames.contains(l.className)) current.add(l);
            }
        }
        if (current.isEmpty()) {
            return;
        }
        post(() -> {
            for (Listener l : current) {
                boolean live;
                synchronized (MemoryStore.class) {
                    live = listeners.contains(l);
                }
                if (live && !l.owner.isClosed()) {
                    l.action.run();
                }
            }
        });
    }

    static final class Listener {
        final BaseRealm owner;
        final String className;
        final Runnable action;

        Listener(BaseRealm owner, String className, Runnable action) {
            this.owner = owner;
            this.className = className;
            this.action = action;
        }
    }
}
