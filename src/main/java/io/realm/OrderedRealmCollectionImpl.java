package io.realm;

import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.QueryDescriptor;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * 函数操作集合的帮助类
 *
 * @param <E> the type of the elements
 */
public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    /**
     * Shared text for every mutator below. The list is a read-only view over the results.
     */
    private static final String UNSUPPORTED_METHOD_MESSAGE = "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.";

    //元素的类名
    public final String className;
    //元素的类
    public final Class<E> clazz;
    //所属的 Realm
    public final BaseRealm realm;
    //和RealmResult关联，内有真正的数据在里面
    public final OsResults results;

    /**
     * Constructs a Java list backed by the given results.
     *
     * @param realm      Realm the results belong to.
     * @param results    the underlying OsResults.
     * @param clazz      the element class.
     * @param className  the element class name, may be {@code null}.
     */
    public OrderedRealmCollectionImpl(BaseRealm realm, OsResults results, Class<E> clazz, String className) {
        // Fields are set once here. className may be null, and sort() then builds its result from
        // clazz instead.
        this.realm = realm;
        this.results = results;
        this.clazz = clazz;
        this.className = className;
    }

    /**
     * Returns the object at the given location.
     *
     * @param location 要查询的下标
     * @return the object at {@code location}
     */
    @Override
    public E get(int location) {
        // The realm is checked before any row is read, so an invalid realm fails here and not
        // inside the row conversion.
        realm.checkIfValid();
        // The row is fetched unchecked, so this method does no range check on location before the
        // native lookup.
        return realm.convertToObject(clazz, className, results.getUncheckedRow(location));
    }


    /*****************排序操作*****************/
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // The sort descriptor is resolved against the realm schema and the table the results are
        // drawn from.
        SchemaConnector queryTb=new SchemaConnector(realm.getSchema());
        // fieldName is resolved against the table these results come from, so it must name a field
        // of that table's class.
        Table tb=results.getTable();
        QueryDescriptor queryDescriptor =  QueryDescriptor.getInstanceForSort(queryTb,tb,fieldName,sortOrder);
        // The sorted native results are wrapped in a new RealmResults, and every field of this
        // list is final, so this call never reassigns what this list points at.
        OsResults osResults = results.sort(queryDescriptor);
        RealmResults<E> items;

        // A non-null className selects the name-based constructor. Otherwise the typed one with
        // clazz is used.
        if (className!=null)
            items=new RealmResults<>(realm, osResults,className);
        else
            items=new RealmResults<>(realm,osResults,clazz);

        // The new results are loaded before they are returned. Otherwise size() and contains() on
        // them would report 0 and false, as they do for any unloaded list.
        items.load();
        return items;
    }

    /*******************迭代器******************/

    /**
     * @return 结果的迭代器
     */
    @Override
    public Iterator<E> iterator() {
        // Each call returns a new iterator over the shared results, so two loops never share a
        // position.
        return new ResultsIterator();
    }

    //判断是否包含该对象
    @Override
    public boolean contains(Object objectToCheck) {
        // An unloaded list reports false without scanning, matching size(), which reports 0.
        if (!isLoaded()) {
            return false;
        }
        // A proxy whose row is the invalid row is never contained.
        if (objectToCheck instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) objectToCheck;
            // Identity check against the shared invalid-row instance. It runs before the scan, so
            // such a proxy never reaches equals.
            if (proxy.getProxyState().row == InvalidRow.INSTANCE) {
                return false;
            }
        }
        // Linear scan whose cost grows with size(). Each element is converted from its row before
        // equals is called.
        for (E element : this) {
            // Equality is decided by the element's own equals. For SellerBeanProxy that means the
            // same row of the same table in the same Realm file.
            if (element.equals(objectToCheck)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a {@link ListIterator}, which starts from the first object in the list. It's an alias of {@link
     * #listIterator(int)} with the {@code location} 0.
     *
     * @return a {@link ListIterator} instance.
     */
    @Override
    public ListIterator<E> listIterator() {
        // Starting at 0 means the first call to next() returns the element at index 0.
        return new OrderedRealmCollectionImpl.ResultsListIterator(0);
    }

    /**
     * Returns a {@link ListIterator}, which starts from the element of the {@code location}.
     *
     * @return a {@link ListIterator} instance.
     */
    @Override
    public ListIterator<E> listIterator(int location) {
        return new OrderedRealmCollectionImpl.ResultsListIterator(location);
    }

    /***************************列表迭代器*******************************/
    /**
     * ListIterator over the results.
     */
    public class ResultsListIterator extends OsResults.ListIterator<E> {

        /**
         * Both iterators convert rows exactly as get() does, so iterating and indexing yield the
         * same kind of object.
         */
        public ResultsListIterator(int start) {
            // start is the index of the element the first next() returns, so listIterator(size())
            // starts past the end.
            super(results, start);
        }

        @Override
        public E convertRowToObject(UncheckedRow row) {
            return realm.convertToObject(clazz, className, row);
        }

    }

    /****************************元素的操作方法**************************/
    /**
     * Iterator over the results.
     */
    public class ResultsIterator extends OsResults.Iterator<E> {

        public ResultsIterator() {
            super(results);
        }

        @Override
        public E convertRowToObject(UncheckedRow row) {
            return realm.convertToObject(clazz, className, row);
        }

    }

    /******************************大小*************************************/
    /**
     * Returns the current size of the list.
     *
     * @return The current size.
     */
    @Override
    public int size() {
        if (isLoaded()) {
            long size = results.size();
            // Native size is a long, and values past int range are clamped. For example,
            // 3,000,000,000 rows report 2147483647.
            return (size > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) size;
        } else {
            // An unloaded list always reports 0, so callers see it as empty until it loads.
            return 0;
        }
    }

    /************************以下方法都更改元素的原子内容，被放弃*******************************/
    @Override
    @Deprecated
    public void add(int location, E object) {
        // Every mutator throws UnsupportedOperationException. The list only reflects the
        // underlying results.
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean add(E object) {
        // Every mutator below throws the same exception with the shared message, so no path can
        // change the list.
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean addAll(int location, Collection<? extends E> collection) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }


    @Override
    @Deprecated
    public E remove(int location) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean remove(Object object) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }

    @Override
    @Deprecated
    public E set(int location, E object) {
        throw new UnsupportedOperationException(UNSUPPORTED_METHOD_MESSAGE);
    }
}
