/*
 * Stores DetailBean objects as rows of a Realm table and reads them back: eleven string columns,
 * two string lists and one link to a SellerBean row, each reached through a column index that the
 * nested column-info class resolves by name from the schema. A proxy instance is bound to one row
 * through the thread's shared object context. copyOrUpdate fills that context, constructs the
 * proxy, then clears the context, and injectContext reads it in between. The static copyOrUpdate,
 * insert and createDetachedCopy move data between plain DetailBean objects and the table. Each
 * passes a cache map down to the SellerBean proxy, so an object reached twice during one call is
 * handled once. equals, hashCode and toString identify or describe the bound row, not the field
 * values.
 */
package io.realm;

import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.core.bean.wxy.detail.SellerBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link DetailBean}, backed by a row of the DetailBean table.
 */
@SuppressWarnings("all")
public class DetailBeanRealmProxy extends DetailBean implements RealmObjectProxy, DetailBeanRealmInterface {

    /**
     * Holds the column index of every persisted DetailBean property, found by name in the schema.
     * Accessors then address columns by number instead of looking up names on each read or write.
     */
    public static final class DetailBeanColumnInfo extends ColumnInfo {
        public long sidIndex;
        public long titleIndex;
        public long subtitleIndex;
        public long shoptypeIndex;
        public long rootCategoryIdIndex;
        public long categoryIdIndex;
        public long imagesIndex;
        public long sellCountIndex;
        public long reservePriceIndex;
        public long zkFinalPriceIndex;
        public long hasSkuIndex;
        public long sellerIndex;
        public long baseinfoIndex;
        public long itemDetailIndex;
        /**
         * Used as the capacity of each OsObjectBuilder made in copyOrUpdate.
         */
        public long maxColumnIndex;

        public DetailBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 is the number of columns registered by the addColumnDetails calls below; it must
            // change whenever a column is added or removed.
            super(14, true);
            // Both name arguments of each addColumnDetails call are equal, so the Java-side name
            // and the stored column name are the same, including underscore names such as
            // reserve_price.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DetailBean");
            this.sidIndex = this.addColumnDetails("sid", "sid", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleIndex = this.addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.shoptypeIndex = this.addColumnDetails("shoptype", "shoptype", objectSchemaInfo);
            this.rootCategoryIdIndex = this.addColumnDetails("rootCategoryId", "rootCategoryId", objectSchemaInfo);
            this.categoryIdIndex = this.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.imagesIndex = this.addColumnDetails("images", "images", objectSchemaInfo);
            this.sellCountIndex = this.addColumnDetails("sellCount", "sellCount", objectSchemaInfo);
            this.reservePriceIndex = this.addColumnDetails("reserve_price", "reserve_price", objectSchemaInfo);
            this.zkFinalPriceIndex = this.addColumnDetails("zk_final_price", "zk_final_price", objectSchemaInfo);
            this.hasSkuIndex = this.addColumnDetails("has_sku", "has_sku", objectSchemaInfo);
            this.sellerIndex = this.addColumnDetails("seller", "seller", objectSchemaInfo);
            this.baseinfoIndex = this.addColumnDetails("baseinfo", "baseinfo", objectSchemaInfo);
            this.itemDetailIndex = this.addColumnDetails("item_detail", "item_detail", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the schema's full column range
            // rather than only these 14.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, maxColumnIndex included. Both arguments must be DetailBeanColumnInfo
         * instances, or the casts below throw ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            DetailBeanColumnInfo srcInfo = (DetailBeanColumnInfo) src;
            DetailBeanColumnInfo dstInfo = (DetailBeanColumnInfo) dst;
            dstInfo.sidIndex = srcInfo.sidIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.subtitleIndex = srcInfo.subtitleIndex;
            dstInfo.shoptypeIndex = srcInfo.shoptypeIndex;
            dstInfo.rootCategoryIdIndex = srcInfo.rootCategoryIdIndex;
            dstInfo.categoryIdIndex = srcInfo.categoryIdIndex;
            dstInfo.imagesIndex = srcInfo.imagesIndex;
            dstInfo.sellCountIndex = srcInfo.sellCountIndex;
            dstInfo.reservePriceIndex = srcInfo.reservePriceIndex;
            dstInfo.zkFinalPriceIndex = srcInfo.zkFinalPriceIndex;
            dstInfo.hasSkuIndex = srcInfo.hasSkuIndex;
            dstInfo.sellerIndex = srcInfo.sellerIndex;
            dstInfo.baseinfoIndex = srcInfo.baseinfoIndex;
            dstInfo.itemDetailIndex = srcInfo.itemDetailIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Set only by injectContext; all accessors read column positions from it.
     */
    public DetailBeanColumnInfo columnInfo;
    /**
     * Carries the realm, row, managed flag, acceptDefaultValue and excludeFields that every setter
     * branches on.
     */
    public ProxyState<DetailBean> proxyState;
    /**
     * Lazily built wrapper around the stored images list, reused by later calls to
     * realmGet$images.
     */
    public RealmList<String> imagesList;
    /**
     * Lazily built wrapper around the stored item_detail list, reused by later calls to
     * realmGet$item_detail.
     */
    public RealmList<String> itemDetailList;
    /**
     * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    public DetailBeanRealmProxy() {
        // proxyState must already be non-null when this line runs, or the call throws
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DetailBeanColumnInfo)context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$sid() {
        // checkIfValid runs before each row access, so a closed or otherwise invalid realm fails
        // here instead of inside the row read.
        proxyState.realm.checkIfValid();
        // Returns null when the sid column holds null, which the schema allows because sid is not
        // marked required.
        return proxyState.row.getString(columnInfo.sidIndex);
    }

    @Override
    public void realmSet$sid(String value) {
        if (proxyState.managed) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'sid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$title() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Writes go through getTable() with this row's index so the trailing true flag can be
            // passed, which the Row setters below do not take.
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Reached only when the managed flag is false, so this path validates the realm before
        // writing.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$subtitle() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.subtitleIndex);
    }

    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.subtitleIndex);
            return;
        }
        proxyState.row.setString(columnInfo.subtitleIndex, value);
    }

    @Override
    public String realmGet$shoptype() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.shoptypeIndex);
    }

    @Override
    public void realmSet$shoptype(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.shoptypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shoptypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shoptypeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.shoptypeIndex, value);
    }

    @Override
    public String realmGet$rootCategoryId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.rootCategoryIdIndex);
    }

    @Override
    public void realmSet$rootCategoryId(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.rootCategoryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rootCategoryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.rootCategoryIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.rootCategoryIdIndex, value);
    }

    @Override
    public String realmGet$categoryId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.categoryIdIndex);
    }

    @Override
    public void realmSet$categoryId(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.categoryIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.categoryIdIndex, value);
    }

    @Override
    public RealmList<String> realmGet$images() {
        proxyState.realm.checkIfValid();
        if (imagesList != null) {
            return imagesList;
        } else {
            OsList osList = proxyState.row.getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
            imagesList = new RealmList<>(String.class, osList, proxyState.realm);
            return imagesList;
        }
    }

    @Override
    public void realmSet$images(RealmList<String> value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("images")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.imagesIndex, RealmFieldType.STRING_LIST);
        // The list is cleared first so the call replaces the contents rather than appending. A
        // null argument therefore leaves an empty list, not a null one.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            // Null elements are kept as null entries, which the value-list schema allows because
            // its elements are not required.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$sellCount() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.sellCountIndex);
    }

    @Override
    public void realmSet$sellCount(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.sellCountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sellCountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sellCountIndex);
            return;
        }
        proxyState.row.setString(columnInfo.sellCountIndex, value);
    }

    @Override
    public String realmGet$reserve_price() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.reservePriceIndex);
    }

    @Override
    public void realmSet$reserve_price(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.reservePriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reservePriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.reservePriceIndex);
            return;
        }
        proxyState.row.setString(columnInfo.reservePriceIndex, value);
    }

    @Override
    public String realmGet$zk_final_price() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.zkFinalPriceIndex);
    }

    @Override
    public void realmSet$zk_final_price(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.zkFinalPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zkFinalPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.zkFinalPriceIndex);
            return;
        }
        proxyState.row.setString(columnInfo.zkFinalPriceIndex, value);
    }

    @Override
    public String realmGet$has_sku() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.hasSkuIndex);
    }

    @Override
    public void realmSet$has_sku(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.hasSkuIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hasSkuIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.hasSkuIndex);
            return;
        }
        proxyState.row.setString(columnInfo.hasSkuIndex, value);
    }

    @Override
    public SellerBean realmGet$seller() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.sellerIndex)) {
            return null;
        }
        return proxyState.realm.get(SellerBean.class, proxyState.row.getLink(columnInfo.sellerIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$seller(SellerBean value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("seller")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealmOrUpdate(value, new ImportFlag[0]);
            }
            // This local shadows the field with the same object, so the lines below read the same
            // proxy state.
            final ProxyState<DetailBean> proxyState = this.proxyState;
            final Row row = proxyState.row;

            if (value == null) {
                row.nullifyLink(columnInfo.sellerIndex);
            } else {
                // The relationship is registered before the link is written, for both write paths.
                proxyState.addRelationship(value);
                // The link stores the target's row index, read from the value's own proxy state.
                row.getTable().setLink(columnInfo.sellerIndex, row.getIndex(), ((RealmObjectProxy) value).getProxyState().row.getIndex(), true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.sellerIndex);
            return;
        }
        proxyState.addRelationship(value);
        // On this path the value must already be a RealmObjectProxy, or the cast throws
        // ClassCastException; no copy is made here.
        proxyState.row.setLink(columnInfo.sellerIndex, ((RealmObjectProxy) value).getProxyState().row.getIndex());
    }

    @Override
    public String realmGet$baseinfo() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.baseinfoIndex);
    }

    @Override
    public void realmSet$baseinfo(String value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;

            if (value == null) {
                row.getTable().setNull(columnInfo.baseinfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.baseinfoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.baseinfoIndex);
            return;
        }
        proxyState.row.setString(columnInfo.baseinfoIndex, value);
    }

    @Override
    public RealmList<String> realmGet$item_detail() {
        proxyState.realm.checkIfValid();
        if (itemDetailList != null) {
            return itemDetailList;
        } else {
            OsList osList = proxyState.row.getValueList(columnInfo.itemDetailIndex, RealmFieldType.STRING_LIST);
            itemDetailList = new RealmList<>(String.class, osList, proxyState.realm);
            return itemDetailList;
        }
    }

    @Override
    public void realmSet$item_detail(RealmList<String> value) {
        if (proxyState.managed) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("item_detail")) {
                return;
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.itemDetailIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted properties and 0 computed ones; the count must match the property
        // calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetailBean", 14, 0);
        // sid is the primary key and is indexed but not required, so null is accepted as a key
        // value. copyOrUpdate and insert search for it with findFirstNull.
        builder.addPersistedProperty("sid", RealmFieldType.STRING, true, true, false);
        // The three flags are false: not a primary key, not indexed, not required, so the column
        // accepts null.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shoptype", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rootCategoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("categoryId", RealmFieldType.STRING, false, false, false);
        // The trailing false makes the list elements nullable, which matches the addNull calls in
        // the setters and in insert.
        builder.addPersistedValueListProperty("images", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("sellCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reserve_price", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zk_final_price", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("has_sku", RealmFieldType.STRING, false, false, false);
        // The link targets the SellerBean class, so the schema must contain SellerBean as well.
        builder.addPersistedLinkProperty("seller", RealmFieldType.OBJECT, "SellerBean");
        builder.addPersistedProperty("baseinfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("item_detail", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static DetailBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds fresh column info resolved against the given schema.
        return new DetailBeanColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed DetailBean for the given object. Existing proxies in the same file are
     * returned unchanged. With update, a row whose sid matches is overwritten. Otherwise a new row
     * is created. The cache ensures each source object, including a shared seller, is copied only
     * once per call.
     */
    public static DetailBean copyOrUpdate(Realm realm, DetailBeanColumnInfo columnInfo, DetailBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from another thread is rejected with IllegalArgumentException. One
            // in the same file on this thread is returned as is. One from a different file falls
            // through and is copied.
            if (proxy.getProxyState().realm != null) {
                BaseRealm otherRealm = proxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // This is the thread's shared context. It must be filled just before constructing a proxy
        // and cleared after, because injectContext reads it during construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied during this call, for example when it
        // is reachable twice, so the earlier proxy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetailBean) cachedRealmObject;
        }
        DetailBean realmObject;
        boolean canUpdate;
        if (update) {
            Table table = realm.schema.getTable(DetailBean.class);
            long pkColumnIndex = columnInfo.sidIndex;
            String value = object.realmGet$sid();
            long rowIndex;
            // A null sid is searched with findFirstNull; findFirst returns -1 when no row matches.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // When no row has this sid, canUpdate becomes false and the new-row branch below runs
            // even though update was requested.
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                // The finally block clears the context even when construction throws, so a later
                // proxy cannot pick up this row.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // acceptDefaultValue false means setters called on this proxy while its
                    // managed flag is set will not write.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new DetailBeanRealmProxy();
                    // The proxy is cached before its fields are written, so a reference back to
                    // this object during the seller copy resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
                // Here update is true, so canUpdate is true only when a matching row was found.
                // Example: update true with sid "A" already stored leads to the overwrite branch;
                // with "A" absent it leads to creation.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(DetailBean.class);
            // The builder gathers every column value, sid included, and applies them all in one
            // step.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.addString(columnInfo.sidIndex, object.realmGet$sid());
            builder.addString(columnInfo.titleIndex, object.realmGet$title());
            builder.addString(columnInfo.subtitleIndex, object.realmGet$subtitle());
            builder.addString(columnInfo.shoptypeIndex, object.realmGet$shoptype());
            builder.addString(columnInfo.rootCategoryIdIndex, object.realmGet$rootCategoryId());
            builder.addString(columnInfo.categoryIdIndex, object.realmGet$categoryId());
            // The string list is passed whole. Whether a null list clears the column is decided by
            // OsObjectBuilder.
            builder.addStringList(columnInfo.imagesIndex, object.realmGet$images());
            builder.addString(columnInfo.sellCountIndex, object.realmGet$sellCount());
            builder.addString(columnInfo.reservePriceIndex, object.realmGet$reserve_price());
            builder.addString(columnInfo.zkFinalPriceIndex, object.realmGet$zk_final_price());
            builder.addString(columnInfo.hasSkuIndex, object.realmGet$has_sku());
            SellerBean sellerObj = object.realmGet$seller();
            // A null seller is written as a null link, so updating clears any link the row had.
            if (sellerObj == null) {
                builder.addNull(columnInfo.sellerIndex);
            } else {
                // A seller already copied during this call is reused, so two DetailBeans sharing
                // one SellerBean link to the same row.
                SellerBean cachesellerObj = (SellerBean) cache.get(sellerObj);
                if (cachesellerObj != null) {
                    builder.addObject(columnInfo.sellerIndex, cachesellerObj);
                } else {
                    long sellerIndex = columnInfo.sellerIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    // The seller is copied with update forced to true on this branch, whatever
                    // flag the caller passed.
                    builder.addObject(sellerIndex, SellerBeanProxy.copyOrUpdate(realm, (SellerBeanProxy.SellerBeanColumnInfo) schema.columnIndices.getColumnInfo(SellerBean.class), sellerObj, true, cache, flags));
                }
            }
            builder.addString(columnInfo.baseinfoIndex, object.realmGet$baseinfo());
            builder.addStringList(columnInfo.itemDetailIndex, object.realmGet$item_detail());
            // Writes the collected values over the existing object; realmObject still holds the
            // proxy made above.
            builder.updateExistingObject();
        } else {
            // The cache is checked again because the seller recursion may have added this object.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (DetailBean) cachedCopy;
            } else {
                // Create a new row; the seller link is set afterwards through the proxy
                Table table = realm.schema.getTable(DetailBean.class);
                // The seller column is left out here; the link is set afterwards through the
                // proxy, once the row exists.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.addString(columnInfo.sidIndex, object.realmGet$sid());
                builder.addString(columnInfo.titleIndex, object.realmGet$title());
                builder.addString(columnInfo.subtitleIndex, object.realmGet$subtitle());
                builder.addString(columnInfo.shoptypeIndex, object.realmGet$shoptype());
                builder.addString(columnInfo.rootCategoryIdIndex, object.realmGet$rootCategoryId());
                builder.addString(columnInfo.categoryIdIndex, object.realmGet$categoryId());
                builder.addStringList(columnInfo.imagesIndex, object.realmGet$images());
                builder.addString(columnInfo.sellCountIndex, object.realmGet$sellCount());
                builder.addString(columnInfo.reservePriceIndex, object.realmGet$reserve_price());
                builder.addString(columnInfo.zkFinalPriceIndex, object.realmGet$zk_final_price());
                builder.addString(columnInfo.hasSkuIndex, object.realmGet$has_sku());
                builder.addString(columnInfo.baseinfoIndex, object.realmGet$baseinfo());
                builder.addStringList(columnInfo.itemDetailIndex, object.realmGet$item_detail());
                // Creates the row and returns it; the proxy below is bound to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                // Column info for the new proxy is taken from the schema rather than from the
                // columnInfo argument.
                ColumnInfo detailColumnInfo = schema.columnIndices.getColumnInfo(DetailBean.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = detailColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                DetailBeanRealmProxy proxy = new DetailBeanRealmProxy();
                // The context is cleared right after construction, without a finally block.
                newObjectContext.clear();
                // The proxy is cached before the seller is copied, so a seller that refers back to
                // this object finds the new proxy.
                cache.put(object, proxy);
                SellerBean sellerObj = object.realmGet$seller();
                if (sellerObj != null) {
                    SellerBean cachesellerObj = (SellerBean) cache.get(sellerObj);
                    if (cachesellerObj != null) {
                        proxy.realmSet$seller(cachesellerObj);
                    } else {
                        RealmSchema sellerSchema = realm.schema;
                        sellerSchema.checkIndices();
                        // Unlike the update branch, this passes the caller's update flag on to the
                        // seller copy.
                        SellerBean sellerCopy = SellerBeanProxy.copyOrUpdate(realm, (SellerBeanProxy.SellerBeanColumnInfo) sellerSchema.columnIndices.getColumnInfo(SellerBean.class), sellerObj, update, cache, flags);
                        proxy.realmSet$seller(sellerCopy);
                    }
                } else {
                    // Setting null explicitly leaves the seller link empty on the new row.
                    proxy.realmSet$seller(null);
                }
                realmObject = proxy;
            }
        }
        // Holds the existing-row proxy after an update, or the cached or newly created proxy
        // otherwise.
        return realmObject;
    }

    /**
     * Writes the object into the table without building a proxy and returns the row index. An
     * existing row with the same sid is overwritten, and a new row is created otherwise. cache
     * maps source objects to row indices and is shared with SellerBeanProxy.insert.
     */
    public static long insert(Realm realm, DetailBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already in this realm file returns its own row index and writes nothing.
            // Unlike copyOrUpdate, no thread check is made here.
            if (proxy.getProxyState().realm != null && proxy.getProxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.getProxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(DetailBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        // checkIndices runs before columnIndices is read so column info is looked up from
        // refreshed indices.
        schema.checkIndices();
        DetailBeanColumnInfo columnInfo = (DetailBeanColumnInfo) schema.columnIndices.getColumnInfo(DetailBean.class);
        long pkColumnIndex = columnInfo.sidIndex;
        String primaryKeyValue = object.realmGet$sid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row with this sid, so one is created with the key already set; every later write
        // targets rowIndex.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is cached before the fields are written, so a seller that leads back to this
        // object reuses this row.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            // The trailing false differs from the true passed by the proxy setters; null values
            // are written as explicit nulls, so old values on a reused row are cleared.
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$subtitle = object.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmGet$shoptype = object.realmGet$shoptype();
        if (realmGet$shoptype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shoptypeIndex, rowIndex, realmGet$shoptype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shoptypeIndex, rowIndex, false);
        }
        String realmGet$rootCategoryId = object.realmGet$rootCategoryId();
        if (realmGet$rootCategoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rootCategoryIdIndex, rowIndex, realmGet$rootCategoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rootCategoryIdIndex, rowIndex, false);
        }
        String realmGet$categoryId = object.realmGet$categoryId();
        if (realmGet$categoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, realmGet$categoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, false);
        }
        // The stored list is cleared and refilled from the object. A null list leaves it empty,
        // and null elements stay as null entries.
        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        imagesOsList.removeAll();
        RealmList<String> realmGet$images = object.realmGet$images();
        if (realmGet$images != null) {
            for (String imagesItem : realmGet$images) {
                if (imagesItem == null) {
                    imagesOsList.addNull();
                } else {
                    imagesOsList.addString(imagesItem);
                }
            }
        }
        String realmGet$sellCount = object.realmGet$sellCount();
        if (realmGet$sellCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellCountIndex, rowIndex, realmGet$sellCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellCountIndex, rowIndex, false);
        }
        String realmGet$reserve_price = object.realmGet$reserve_price();
        if (realmGet$reserve_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservePriceIndex, rowIndex, realmGet$reserve_price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reservePriceIndex, rowIndex, false);
        }
        String realmGet$zk_final_price = object.realmGet$zk_final_price();
        if (realmGet$zk_final_price != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zkFinalPriceIndex, rowIndex, realmGet$zk_final_price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zkFinalPriceIndex, rowIndex, false);
        }
        String realmGet$has_sku = object.realmGet$has_sku();
        if (realmGet$has_sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hasSkuIndex, rowIndex, realmGet$has_sku, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasSkuIndex, rowIndex, false);
        }

        SellerBean sellerObj = object.realmGet$seller();
        if (sellerObj != null) {
            // A seller already inserted in this call reuses its row index. Otherwise
            // SellerBeanProxy.insert writes it and returns the index that the link stores.
            Long cacheseller = cache.get(sellerObj);
            if (cacheseller == null) {
                cacheseller = SellerBeanProxy.insert(realm, sellerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sellerIndex, rowIndex, cacheseller, false);
        } else {
            // A null seller clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sellerIndex, rowIndex);
        }
        String realmGet$baseinfo = object.realmGet$baseinfo();
        if (realmGet$baseinfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseinfoIndex, rowIndex, realmGet$baseinfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseinfoIndex, rowIndex, false);
        }
        // The item_detail list is replaced the same way as images above.
        OsList item_detailOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemDetailIndex);
        item_detailOsList.removeAll();
        RealmList<String> realmGet$item_detail = object.realmGet$item_detail();
        if (realmGet$item_detail != null) {
            for (String item_detailItem : realmGet$item_detail) {
                if (item_detailItem == null) {
                    item_detailOsList.addNull();
                } else {
                    item_detailOsList.addString(item_detailItem);
                }
            }
        }
        // Returns the row now holding the object, whether it was found or newly created.
        return rowIndex;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // getClass is compared rather than instanceof, so a subclass instance is never equal to
        // this one.
        if (o == null || DetailBeanRealmProxy.class != o.getClass()) return false;

        DetailBeanRealmProxy aDetailBean = (DetailBeanRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aDetailBean.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDetailBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == aDetailBean.proxyState.row.getIndex();
    }

    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half.
        // Example: index 5 has a zero high half, so it adds 5 after the preceding values are
        // multiplied by 31.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds an unmanaged DetailBean from a managed one, following the seller link to at most
     * maxDepth levels. The cache records the depth at which each object was copied, so shared and
     * cyclic references produce one copy.
     */
    public static DetailBean createDetachedCopy(DetailBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: currentDepth 2 with maxDepth 1 returns null, which ends the recursion through
        // the seller link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Either a fresh object or the cached one, which is filled again below.
        DetailBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DetailBean();
            // Reference is inserted into cache together with the depth info.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links already reach at
                // least as far as this visit would.
                return (DetailBean)cachedObject.object;
            }
            unmanagedObject = (DetailBean)cachedObject.object;
            // Seen before only at a deeper level, so it is filled again from this shallower depth
            // to give its seller more levels.
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$sid(realmObject.realmGet$sid());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$subtitle(realmObject.realmGet$subtitle());
        unmanagedObject.realmSet$shoptype(realmObject.realmGet$shoptype());
        unmanagedObject.realmSet$rootCategoryId(realmObject.realmGet$rootCategoryId());
        unmanagedObject.realmSet$categoryId(realmObject.realmGet$categoryId());
        // A fresh unmanaged list is set, then the strings are copied in, so the detached object
        // does not share the managed list.
        unmanagedObject.realmSet$images(new RealmList<String>());
        unmanagedObject.realmGet$images().addAll(realmObject.realmGet$images());
        unmanagedObject.realmSet$sellCount(realmObject.realmGet$sellCount());
        unmanagedObject.realmSet$reserve_price(realmObject.realmGet$reserve_price());
        unmanagedObject.realmSet$zk_final_price(realmObject.realmGet$zk_final_price());
        unmanagedObject.realmSet$has_sku(realmObject.realmGet$has_sku());
        // The seller is copied one level deeper and becomes null once that depth exceeds maxDepth.
        unmanagedObject.realmSet$seller(SellerBeanProxy.createDetachedCopy(realmObject.realmGet$seller(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$baseinfo(realmObject.realmGet$baseinfo());
        // item_detail is copied into its own new list, like images above.
        unmanagedObject.realmSet$item_detail(new RealmList<String>());
        unmanagedObject.realmGet$item_detail().addAll(realmObject.realmGet$item_detail());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetailBean = proxy[");
        stringBuilder.append("{sid:");
        // Null fields print as "null". Example output start: DetailBean =
        // proxy[{sid:A},{title:null},...
        stringBuilder.append(realmGet$sid() != null ? realmGet$sid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shoptype:");
        stringBuilder.append(realmGet$shoptype() != null ? realmGet$shoptype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rootCategoryId:");
        stringBuilder.append(realmGet$rootCategoryId() != null ? realmGet$rootCategoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId() != null ? realmGet$categoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Lists print only their size. Example: two images print as RealmList<String>[2].
        stringBuilder.append("RealmList<String>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellCount:");
        stringBuilder.append(realmGet$sellCount() != null ? realmGet$sellCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reserve_price:");
        stringBuilder.append(realmGet$reserve_price() != null ? realmGet$reserve_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zk_final_price:");
        stringBuilder.append(realmGet$zk_final_price() != null ? realmGet$zk_final_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_sku:");
        stringBuilder.append(realmGet$has_sku() != null ? realmGet$has_sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seller:");
        // The seller prints only as the word SellerBean or null; its fields are not shown.
        stringBuilder.append(realmGet$seller() != null ? "SellerBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseinfo:");
        stringBuilder.append(realmGet$baseinfo() != null ? realmGet$baseinfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_detail:");
        stringBuilder.append("RealmList<String>[").append(realmGet$item_detail().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
