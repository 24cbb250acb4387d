// Stand-in for Realm's native results: a live query over one table of the in-memory store (optional
// base results, equality conditions, sort), looked at again whenever the store has changed.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import io.realm.BaseRealm;
import io.realm.internal.core.QueryDescriptor;

public class OsResults {

    final Table table;
    final OsResults base;
    final List<Object[]> conditions;
    final List<QueryDescriptor> sorts;
    private final List<Object> listeners = new ArrayList<>();
    private long evaluatedAt = -1;
    private List<Long> keys;

    /** base may be null (the whole table); each condition is {Long column, value}. */
    public OsResults(Table table, OsResults base, List<Object[]> conditions, List<QueryDescriptor> sorts) {
        this.table = table;
        this.base = base;
        this.conditions = new ArrayList<>(conditions);
        this.sorts = new ArrayList<>(sorts);
    }

    public Table getTable() {
        return table;
    }

    public long size() {
        return keys().size();
    }

    public UncheckedRow getUncheckedRow(int index) {
        return table.getUncheckedRow(keys().get(index));
    }

    public OsResults sort(QueryDescriptor descriptor) {
        List<QueryDescriptor> s = new ArrayList<>(sorts);
        s.add(descriptor);
        return new OsResults(table, base, conditions, s);
    }

    /** The row keys that match now. */
    public synchronized List<Long> keys() {
        long now = MemoryStore.version;
        if (keys == null || evaluatedAt != now) {
            List<Long> from = base != null ? base.keys() : table.keys();
            List<Long> out = new ArrayList<>();
            for (Long key : from) {
                if (table.hasRow(key) && matches(key)) out.add(key);
            }
            for (int i = sorts.size() - 1; i >= 0; i--) {
                final QueryDescriptor d = sorts.get(i);
                Comparator<Long> c = (x, y) -> compare(table.get(x, d.column), table.get(y, d.column));
                Collections.sort(out, d.descending ? c.reversed() : c);
            }
            keys = out;
            evaluatedAt = now;
        }
        return keys;
    }

    /**
     * Only equality conditions exist here, tested one by one in Java against each row, where Realm
     * runs any kind of predicate as a native query. An Integer value is widened to a Long so that
     * it can equal the long a column stores.
     */
    private boolean matches(long key) {
        for (Object[] c : conditions) {
            Object want = c[1] instanceof Integer ? (Object) ((Integer) c[1]).longValue() : c[1];
            if (!Objects.equals(table.get(key, (Long) c[0]), want)) return false;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Runs the action on the main looper once now and again after every committed write to the
     * table, until removed or the owner is closed.
     */
    public void addListener(BaseRealm owner, Runnable action) {
        final Object token = MemoryStore.addListener(owner, table.className, action);
        synchronized (this) {
            listeners.add(token);
        }
        MemoryStore.post(() -> {
            boolean live;
            synchronized (OsResults.this) {
                live = listeners.contains(token);
            }
            if (live && !owner.isClosed()) action.run();
        });
    }

    /** Removes all listeners. */
    public synchronized void removeAllListeners() {
        for (Object token : listeners) {
            MemoryStore.removeListener(token);
        }
        listeners.clear();
    }

    public abstract static class Iterator<T> implements java.util.Iterator<T> {
        final OsResults results;
        final List<Long> snapshot;
        int pos;

        public Iterator(OsResults results) {
            this.results = results;
            this.snapshot = new ArrayList<>(results.keys());
        }

        @Override
        public boolean hasNext() {
            return pos < snapshot.size();
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            return convertRowToObject(results.table.getUncheckedRow(snapshot.get(pos++)));
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove() is not supported by RealmResults iterators.");
        }

        public abstract T convertRowToObject(UncheckedRow row);
    }

    public abstract static class ListIterator<T> extends Iterator<T> implements java.util.ListIterator<T> {

        public ListIterator(OsResults results, int start) {
            super(results);
            if (start < 0 || start > snapshot.size()) {
                throw new IndexOutOfBoundsException("Starting location must be a valid index: [0, " + snapshot.size() + "]. Index was " + start);
            }
            pos = start;
        }

        @Override
        public boolean hasPrevious() {
            return pos > 0;
        }

        @Override
        public T previous() {
            if (!hasPrevious()) throw new NoSuchElementException();
            return convertRowToObject(results.table.getUncheckedRow(snapshot.get(--pos)));
        }

        @Override
        public int nextIndex() {
            return pos;
        }

        @Override
        public int previousIndex() {
            return pos - 1;
        }

        @Override
        public void set(T t) {
            throw new UnsupportedOperationException("Replacing an element is not supported.");
        }

        @Override
        public void add(T t) {
            throw new UnsupportedOperationException("Adding an element is not supported.");
        }
    }
}
