// Stand-in for Realm's RealmList: a plain list when unmanaged; when managed, a view of the list
// column of a row in the in-memory store (strings, or row keys of the linked class).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.realm.internal.OsList;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanaged = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return osList != null;
    }

    private boolean holdsObjects() {
        return clazz != null && RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (!isManaged()) return unmanaged.get(index);
        realm.checkIfValid();
        Object value = osList.getValue(index);
        if (holdsObjects()) {
            return value == null ? null : realm.get(clazz, (Long) value, false, java.util.Collections.<String>emptyList());
        }
        return (E) value;
    }

    @Override
    public int size() {
        if (!isManaged()) return unmanaged.size();
        realm.checkIfValid();
        return (int) osList.size();
    }

    @Override
    public void add(int index, E element) {
        if (!isManaged()) {
            unmanaged.add(index, element);
        } else {
            realm.checkIfValid();
            osList.insert(index, toStored(element));
        }
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) return unmanaged.set(index, element);
        E old = get(index);
        osList.set(index, toStored(element));
        return old;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) {
            modCount++;
            return unmanaged.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }

    /** Objects are stored as row keys; an unmanaged object is copied in first. */
    @SuppressWarnings("unchecked")
    private Object toStored(E element) {
        // A null element is stored as it is and reads back as null. Realm throws
        // IllegalArgumentException when null is added to a list of objects.
        if (!holdsObjects() || element == null) return element;
        RealmModel object = (RealmModel) element;
        if (!RealmObject.isManaged(object)) {
            // The stub always copies an unmanaged object in with update. Realm uses the plain copy
            // for classes that have no primary key.
            object = ((Realm) realm).copyToRealmOrUpdate(object);
        }
        return RealmObject.rowOf(object).getIndex();
    }
}
