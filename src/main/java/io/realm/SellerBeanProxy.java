/*
 * Binds a SellerBean model object to one row of the "SellerBean" table in a Realm database. Each
 * getter reads a column of the bound row, each setter writes one, and the userId primary key is
 * frozen once construction ends. Column indices are resolved once per schema into
 * SellerBeanColumnInfo. A caller fills BaseRealm.objectContext with realm, row and column info
 * just before constructing a proxy, and realm$injectObjectContext copies them in. Static helpers
 * move data across the boundary: copyOrUpdate and insert write plain objects into the realm, and
 * createDetachedCopy reads managed ones back out to a given depth. The EvalBean list is handed off
 * element by element to EvalBeanProxy, sharing one cache so each source object maps to a single
 * row.
 */
package io.realm;

import com.solrero.core.bean.wxy.detail.EvalBean;
import com.solrero.core.bean.wxy.detail.SellerBean;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for a SellerBean whose state lives in a database row rather than in Java fields. Every
 * accessor goes through proxyState, so an instance is usable only after realm$injectObjectContext
 * has bound it.
 */
public class SellerBeanProxy extends SellerBean
        implements RealmObjectProxy,
        SellerBeanRealmProxyInterface {

    /**
     * Holds the table column index for each persisted field of SellerBean. The accessors,
     * copyOrUpdate and insert use these indices instead of looking columns up by name on every
     * access.
     */
    public static final class SellerBeanColumnInfo extends ColumnInfo {
        public long userIdIndex;
        public long sellerNickIndex;
        public long sellerTypeIndex;
        public long shopIdIndex;
        public long shopNameIndex;
        public long shopUrlIndex;
        public long taoShopUrlIndex;
        public long shopIconIndex;
        public long fansIndex;
        public long allItemCountIndex;
        public long showShopLinkIconIndex;
        public long shopCardIndex;
        public long shopTypeIndex;
        public long evaluatesIndex;
        /**
         * Highest column index in the table's schema. copyOrUpdate passes it to OsObjectBuilder so
         * the builder can hold a slot for every column.
         */
        public long maxColumnIndex;

        public SellerBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 is the number of columns registered by the addColumnDetails calls below: 13
            // strings plus the evaluates list.
            super(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SellerBean");
            // The Java field name and the column name are the same for every field here; the
            // returned index is what the matching getter and setter use.
            this.userIdIndex = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.sellerNickIndex = this.addColumnDetails("sellerNick", "sellerNick", objectSchemaInfo);
            this.sellerTypeIndex = this.addColumnDetails("sellerType", "sellerType", objectSchemaInfo);
            this.shopIdIndex = this.addColumnDetails("shopId", "shopId", objectSchemaInfo);
            this.shopNameIndex = this.addColumnDetails("shopName", "shopName", objectSchemaInfo);
            this.shopUrlIndex = this.addColumnDetails("shopUrl", "shopUrl", objectSchemaInfo);
            this.taoShopUrlIndex = this.addColumnDetails("taoShopUrl", "taoShopUrl", objectSchemaInfo);
            this.shopIconIndex = this.addColumnDetails("shopIcon", "shopIcon", objectSchemaInfo);
            this.fansIndex = this.addColumnDetails("fans", "fans", objectSchemaInfo);
            this.allItemCountIndex = this.addColumnDetails("allItemCount", "allItemCount", objectSchemaInfo);
            this.showShopLinkIconIndex = this.addColumnDetails("showShopLinkIcon", "showShopLinkIcon", objectSchemaInfo);
            this.shopCardIndex = this.addColumnDetails("shopCard", "shopCard", objectSchemaInfo);
            this.shopTypeIndex = this.addColumnDetails("shopType", "shopType", objectSchemaInfo);
            this.evaluatesIndex = this.addColumnDetails("evaluates", "evaluates", objectSchemaInfo);
            // Read only after all columns are registered, so it covers every index assigned above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites each index in the destination with the source's value, maxColumnIndex
         * included. Proxies keep a reference to one ColumnInfo object, so updating that object in
         * place changes the indices they use.
         */
        @Override
        public final void copy(ColumnInfo other, ColumnInfo other1) {
            final SellerBeanProxy.SellerBeanColumnInfo src = (SellerBeanProxy.SellerBeanColumnInfo)other;
            final SellerBeanProxy.SellerBeanColumnInfo dst = (SellerBeanProxy.SellerBeanColumnInfo)other1;
            dst.userIdIndex = src.userIdIndex;
            dst.sellerNickIndex = src.sellerNickIndex;
            dst.sellerTypeIndex = src.sellerTypeIndex;
            dst.shopIdIndex = src.shopIdIndex;
            dst.shopNameIndex = src.shopNameIndex;
            dst.shopUrlIndex = src.shopUrlIndex;
            dst.taoShopUrlIndex = src.taoShopUrlIndex;
            dst.shopIconIndex = src.shopIconIndex;
            dst.fansIndex = src.fansIndex;
            dst.allItemCountIndex = src.allItemCountIndex;
            dst.showShopLinkIconIndex = src.showShopLinkIconIndex;
            dst.shopCardIndex = src.shopCardIndex;
            dst.shopTypeIndex = src.shopTypeIndex;
            dst.evaluatesIndex = src.evaluatesIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
    /**
     * Built once when the class loads and describes the table layout this proxy expects;
     * createExpectedObjectSchemaInfo lists the properties.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Both fields are assigned only in realm$injectObjectContext and stay null until then. Every
     * getter, setter, hashCode and equals dereferences them.
     */
    public SellerBeanProxy.SellerBeanColumnInfo columnInfo;
    public ProxyState<SellerBean> proxyState;

    /**
     * setConstructionFinished needs proxyState to be assigned already, so
     * realm$injectObjectContext must have run before this line. copyOrUpdate fills
     * BaseRealm.objectContext right before each `new SellerBeanProxy()` so the row is available
     * then. After this call, setters behave as normal writes and no longer act as
     * construction-time defaults.
     */
    public SellerBeanProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once: a second call keeps the first row binding
        // and does not read the context again.
        if (this.proxyState != null) {
            return;
        } 
        // The caller fills this context just before construction and clears it right after.
        // Reading it here is how the proxy learns its realm, row and column indices.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SellerBeanProxy.SellerBeanColumnInfo)context.columnInfo;
        this.proxyState = new ProxyState<SellerBean>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        // These two values only matter while underConstruction is true. They decide whether field
        // initializers run during construction may write into the row, and which list fields are
        // skipped.
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$userId() {
        // The validity check comes before the row read, so a closed or invalid realm fails here
        // instead of returning data from the row.
        this.proxyState.realm.checkIfValid();
        // Can return null, because the schema marks this column as not required.
        return this.proxyState.row.getString(this.columnInfo.userIdIndex);
    }

    /**
     * During construction the call is silently ignored, because the builder has already written
     * the key into the row. Any later call on a valid realm throws, so an existing row can never
     * have its key changed.
     */
    @Override
    public void realmSet$userId(String userId) {
            if (this.proxyState.underConstruction) {
                // The primary key is not set while the object is being constructed.
                return;
            } 
            // The realm is validated before the exception, so an invalid realm reports that
            // problem first.
            this.proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created."); 
    }

    @Override
    public String realmGet$sellerNick() {
        this.proxyState.realm.checkIfValid();
        // Reads straight from the row on each call; nothing is cached in the Java object.
        return this.proxyState.row.getString(this.columnInfo.sellerNickIndex);
    }

    /**
     * Takes one of three paths. During construction with acceptDefaultValue false, the value is
     * dropped, so a field initializer in SellerBean cannot overwrite what copyOrUpdate already
     * stored. During construction with acceptDefaultValue true, it is written through the table
     * with the default flag set. After construction, the realm is validated and null or the string
     * is written on the row.
     */
    @Override
    public void realmSet$sellerNick(String sellerNick) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (sellerNick == null) {
                    // Null and non-null values need separate calls: setNull clears the column and
                    // setString needs a non-null value. The trailing true marks the write as a
                    // default value.
                    this.proxyState.row.getTable().setNull(this.columnInfo.sellerNickIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.sellerNickIndex, this.proxyState.row.getIndex(), sellerNick, true);
                }
            } else {
                 // Validation happens only on the post-construction path. The construction path
                 // writes with the table-level setters and skips this check.
                 this.proxyState.realm.checkIfValid();
                if (sellerNick == null) {
                    this.proxyState.row.setNull(this.columnInfo.sellerNickIndex);
                } else {
                    // A write outside a write transaction fails inside Realm, not in this proxy.
                    this.proxyState.row.setString(this.columnInfo.sellerNickIndex, sellerNick);
                }
             
    }
    }

    @Override
    public String realmGet$sellerType() {
        this.proxyState.realm.checkIfValid();
        // Null is a valid result; the column is nullable.
        return this.proxyState.row.getString(this.columnInfo.sellerTypeIndex);
    }

    /**
     * Same three paths as realmSet$sellerNick: dropped during construction unless defaults are
     * accepted, written as a default during construction otherwise, and written directly
     * afterwards.
     */
    @Override
    public void realmSet$sellerType(String sellerType) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                // A null argument clears the column instead of storing a string.
                if (sellerType == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.sellerTypeIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.sellerTypeIndex, this.proxyState.row.getIndex(), sellerType, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (sellerType == null) {
                    this.proxyState.row.setNull(this.columnInfo.sellerTypeIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.sellerTypeIndex, sellerType);
                }
             
    }
    }

    @Override
    public String realmGet$shopId() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored string or null, read from the current row on every call.
        return this.proxyState.row.getString(this.columnInfo.shopIdIndex);
    }

    /**
     * Follows the same construction and post-construction rules as the other string setters.
     * shopId is an ordinary nullable column, not the primary key, so it can be changed freely.
     */
    @Override
    public void realmSet$shopId(String shopId) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopId == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopIdIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopIdIndex, this.proxyState.row.getIndex(), shopId, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopId == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopIdIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopIdIndex, shopId);
                }
             
    }
    }

    @Override
    public String realmGet$shopName() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored shop name or null.
        return this.proxyState.row.getString(this.columnInfo.shopNameIndex);
    }

    /**
     * Same rules as realmSet$sellerNick. During construction, acceptDefaultValue decides whether
     * the value reaches the row at all.
     */
    @Override
    public void realmSet$shopName(String shopName) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopName == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopNameIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopNameIndex, this.proxyState.row.getIndex(), shopName, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopName == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopNameIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopNameIndex, shopName);
                }
             
    }
    }

    @Override
    public String realmGet$shopUrl() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored value or null; nothing is checked about the string's format.
        return this.proxyState.row.getString(this.columnInfo.shopUrlIndex);
    }

    /**
     * Same three-path logic as the other string setters; the value is stored exactly as given.
     */
    @Override
    public void realmSet$shopUrl(String shopUrl) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopUrl == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopUrlIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopUrlIndex, this.proxyState.row.getIndex(), shopUrl, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopUrl == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopUrlIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopUrlIndex, shopUrl);
                }
             
    }
    }

    @Override
    public String realmGet$taoShopUrl() {
        this.proxyState.realm.checkIfValid();
        // Reads the taoShopUrl column of the bound row.
        return this.proxyState.row.getString(this.columnInfo.taoShopUrlIndex);
    }

    /**
     * Same three-path logic as the other string setters. After construction, a null argument
     * clears the column.
     */
    @Override
    public void realmSet$taoShopUrl(String taoShopUrl) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (taoShopUrl == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.taoShopUrlIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.taoShopUrlIndex, this.proxyState.row.getIndex(), taoShopUrl, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (taoShopUrl == null) {
                    this.proxyState.row.setNull(this.columnInfo.taoShopUrlIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.taoShopUrlIndex, taoShopUrl);
                }
             
    }
    }

    @Override
    public String realmGet$shopIcon() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored value or null.
        return this.proxyState.row.getString(this.columnInfo.shopIconIndex);
    }

    /**
     * Same logic as realmSet$sellerNick, applied to the shopIcon column.
     */
    @Override
    public void realmSet$shopIcon(String shopIcon) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopIcon == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopIconIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopIconIndex, this.proxyState.row.getIndex(), shopIcon, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopIcon == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopIconIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopIconIndex, shopIcon);
                }
             
    }
    }

    @Override
    public String realmGet$fans() {
        this.proxyState.realm.checkIfValid();
        // The column holds a string, so any numeric meaning is up to the caller.
        return this.proxyState.row.getString(this.columnInfo.fansIndex);
    }

    /**
     * Same logic as the other string setters; the string is stored unparsed.
     */
    @Override
    public void realmSet$fans(String fans) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (fans == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.fansIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.fansIndex, this.proxyState.row.getIndex(), fans, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (fans == null) {
                    this.proxyState.row.setNull(this.columnInfo.fansIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.fansIndex, fans);
                }
             
    }
    }

    @Override
    public String realmGet$allItemCount() {
        this.proxyState.realm.checkIfValid();
        // Stored as a string column, so no numeric conversion happens here.
        return this.proxyState.row.getString(this.columnInfo.allItemCountIndex);
    }

    /**
     * Same logic as the other string setters; the value is stored as given.
     */
    @Override
    public void realmSet$allItemCount(String allItemCount) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (allItemCount == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.allItemCountIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.allItemCountIndex, this.proxyState.row.getIndex(), allItemCount, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (allItemCount == null) {
                    this.proxyState.row.setNull(this.columnInfo.allItemCountIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.allItemCountIndex, allItemCount);
                }
             
    }
    }

    @Override
    public String realmGet$showShopLinkIcon() {
        this.proxyState.realm.checkIfValid();
        // A string column; no boolean conversion is made here.
        return this.proxyState.row.getString(this.columnInfo.showShopLinkIconIndex);
    }

    /**
     * Same three-path logic as the other string setters, applied to the showShopLinkIcon column.
     */
    @Override
    public void realmSet$showShopLinkIcon(String showShopLinkIcon) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (showShopLinkIcon == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.showShopLinkIconIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.showShopLinkIconIndex, this.proxyState.row.getIndex(), showShopLinkIcon, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (showShopLinkIcon == null) {
                    this.proxyState.row.setNull(this.columnInfo.showShopLinkIconIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.showShopLinkIconIndex, showShopLinkIcon);
                }
             
    }
    }

    @Override
    public String realmGet$shopCard() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored string or null.
        return this.proxyState.row.getString(this.columnInfo.shopCardIndex);
    }

    /**
     * Same logic as realmSet$sellerNick, applied to the shopCard column.
     */
    @Override
    public void realmSet$shopCard(String shopCard) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopCard == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopCardIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopCardIndex, this.proxyState.row.getIndex(), shopCard, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopCard == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopCardIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopCardIndex, shopCard);
                }
             
    }
    }

    @Override
    public String realmGet$shopType() {
        this.proxyState.realm.checkIfValid();
        // Returns the stored shop type string or null.
        return this.proxyState.row.getString(this.columnInfo.shopTypeIndex);
    }

    /**
     * Same logic as the other string setters. This is the last scalar column before the evaluates
     * link list.
     */
    @Override
    public void realmSet$shopType(String shopType) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                } 
                if (shopType == null) {
                    this.proxyState.row.getTable().setNull(this.columnInfo.shopTypeIndex, this.proxyState.row.getIndex(), true);
                } else {
            
                    this.proxyState.row.getTable().setString(this.columnInfo.shopTypeIndex, this.proxyState.row.getIndex(), shopType, true);
                }
            } else {
                 this.proxyState.realm.checkIfValid();
                if (shopType == null) {
                    this.proxyState.row.setNull(this.columnInfo.shopTypeIndex);
                } else {
                    this.proxyState.row.setString(this.columnInfo.shopTypeIndex, shopType);
                }
             
    }
    }

    /**
     * Created lazily by realmGet$evaluates and then reused, so repeated calls return the same
     * RealmList instance. That list stays backed by the row's link list.
     */
    public RealmList<EvalBean> evaluatesCache;


    @Override
    public RealmList<EvalBean> realmGet$evaluates() {
        // The realm is validated even on a cache hit, so an invalid realm throws before the cached
        // list is returned.
        this.proxyState.realm.checkIfValid();
        // use the cached value if available
        if (evaluatesCache != null) {
            return evaluatesCache;
        } else {
            OsList osList = this.proxyState.row.getModelList(this.columnInfo.evaluatesIndex);
            // The RealmList wraps the native OsList instead of copying it. Changes made through it
            // go straight to the row's link column.
            evaluatesCache = new RealmList<EvalBean>(EvalBean.class, osList, this.proxyState.realm);
            return evaluatesCache;
        }
    }

    /**
     * During construction, the call is skipped if defaults are rejected or "evaluates" is in
     * excludeFields. Otherwise an unmanaged list is rebuilt: null and managed elements are kept as
     * they are, and unmanaged ones are copied into the realm with copyToRealm. After that, the
     * native list is rewritten position by position if the sizes match, or cleared and refilled if
     * they differ. A null argument leaves the link list empty.
     */
    @Override
    public void realmSet$evaluates(RealmList<EvalBean> evaluates) {
            if (this.proxyState.underConstruction) {
                if (!this.proxyState.acceptDefaultValue) {
                    return;
                }
                if (this.proxyState.excludeFields.contains("evaluates")) { 
                    return;
                } 
                // Only an unmanaged list is rebuilt. A managed list is used as it is, and its
                // elements must already be rows of this realm.
                if (evaluates != null && !evaluates.isManaged()) {
                    final Realm realm = (Realm)this.proxyState.realm;
                    final RealmList<EvalBean> original = evaluates;
                    evaluates = new RealmList<EvalBean>();
                    for (EvalBean item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            evaluates.add(item);
                        } else {
                            // copyToRealm returns the managed copy, so the rebuilt list holds only
                            // elements that have rows.
                            evaluates.add(realm.copyToRealm(item));
                        }
                    }
                }
            }

            // This check runs on both the construction and the normal path, before the native list
            // is touched.
            this.proxyState.realm.checkIfValid();

            OsList osList = this.proxyState.row.getModelList(this.columnInfo.evaluatesIndex);
            // Lists of equal size are updated element by element
            if (evaluates != null && evaluates.size() == osList.size()) { 
                int n = evaluates.size();
                for (int i = 0; i < n; i++) {
                    EvalBean link = evaluates.get(i);
                    // Each element is checked before its row index is read through the
                    // RealmObjectProxy cast on the next line.
                    proxyState.checkValidObject(link);
                    osList.setRow(i, ((RealmObjectProxy) link).realmGet$proxyState().getRow$realm().getIndex());
                }
            } else {
                // The list is cleared before the null check, so passing null empties the stored
                // list.
                osList.removeAll();
                if (evaluates == null) {
                    return;
                }
                int n = evaluates.size();
                for (int i = 0; i < n; i++) {
                    EvalBean link = evaluates.get(i);
                    proxyState.checkValidObject(link);
                    osList.addRow(((RealmObjectProxy) link).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
    }

    /**
     * Returns a managed SellerBean for the given object. An object already managed by a realm with
     * the same path is returned unchanged, and one managed on a different thread is rejected. When
     * update is true, it looks for an existing row by userId: if found, a proxy is bound to that
     * row and every column and the list is overwritten; if not, a new row is created. The cache
     * maps each source object to its managed copy, so an object reached twice is copied only once.
     */
    public static SellerBean copyOrUpdate(Realm realm, SellerBeanProxy.SellerBeanColumnInfo columnInfo, SellerBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // True means an existing row was found and will be overwritten. It becomes false when the
        // key lookup finds nothing, and in the non-update branch it takes the value of update,
        // which is false there.
        boolean realmResults = true;
        if ((object instanceof RealmObjectProxy) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread is
            // rejected even if it points at the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object is already a row here, so there is
            // nothing to copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied in this operation; returning it
        // keeps the object graph pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SellerBean) cachedRealmObject;
        }
        SellerBeanProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(SellerBean.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            long rowIndex;
            Object primaryKeyValue = object.realmGet$userId();
            // A null key is looked up with findFirstNull, because the primary key column allows
            // null. Example: userId "u1" stored at row 5 gives rowIndex 5; an absent "u2" gives
            // NO_MATCH.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                realmResults = false;
            } else {
                try {
                    // acceptDefaultValue is false, so field initializers running inside the
                    // SellerBean constructor cannot overwrite the found row. The empty list
                    // excludes no fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new SellerBeanProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Clearing in finally keeps the shared context from pointing at this row if
                    // construction throws.
                    objectContext.clear();
                }
            }
        } else {
            realmResults = update;
        }
        if (realmResults) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.getTable(SellerBean.class);
            // The builder collects every column value and writes them to the table in one step
            // when updateExistingObject or createNewObject runs.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            // The primary key is written again with its own value, which lets the builder identify
            // the existing row.
            builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
            builder.addString(columnInfo.sellerNickIndex, object.realmGet$sellerNick());
            builder.addString(columnInfo.sellerTypeIndex, object.realmGet$sellerType());
            builder.addString(columnInfo.shopIdIndex, object.realmGet$shopId());
            builder.addString(columnInfo.shopNameIndex, object.realmGet$shopName());
            builder.addString(columnInfo.shopUrlIndex, object.realmGet$shopUrl());
            builder.addString(columnInfo.taoShopUrlIndex, object.realmGet$taoShopUrl());
            builder.addString(columnInfo.shopIconIndex, object.realmGet$shopIcon());
            builder.addString(columnInfo.fansIndex, object.realmGet$fans());
            builder.addString(columnInfo.allItemCountIndex, object.realmGet$allItemCount());
            builder.addString(columnInfo.showShopLinkIconIndex, object.realmGet$showShopLinkIcon());
            builder.addString(columnInfo.shopCardIndex, object.realmGet$shopCard());
            builder.addString(columnInfo.shopTypeIndex, object.realmGet$shopType());

            // Each list item is taken from the cache or copied with update fixed to true, so
            // nested EvalBeans are matched to existing rows too. A null source list writes an
            // empty list, which removes any links stored before.
            RealmList<EvalBean> evaluatesList = object.realmGet$evaluates();
            if (evaluatesList != null) {
                RealmList<EvalBean> evaluatesManagedCopy = new RealmList<EvalBean>();
                for (int i = 0; i < evaluatesList.size(); i++) {
                    EvalBean evaluatesItem = evaluatesList.get(i);
                    EvalBean cacheevaluates = (EvalBean) cache.get(evaluatesItem);
                    if (cacheevaluates != null) {
                        evaluatesManagedCopy.add(cacheevaluates);
                    } else {
                        evaluatesManagedCopy.add(
                                EvalBeanProxy.copyOrUpdate(realm,
                                        (EvalBeanProxy.EvalBeanColumnInfo) realm.getSchema()
                                                .getColumnInfo(EvalBean.class),
                                        evaluatesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.evaluatesIndex, evaluatesManagedCopy);
            } else {
                builder.addObjectList(columnInfo.evaluatesIndex, new RealmList<EvalBean>());
            }

            // Writes all collected values into the row that has this primary key; the returned
            // proxy is the one bound to that row earlier.
            builder.updateExistingObject();
            return realmObject;
        } else {
            // The cache is checked again before a new row is created; a hit returns the earlier
            // copy.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (SellerBean) cachedRealmObject;
            }
            Table table = realm.getTable(SellerBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.userIdIndex, object.realmGet$userId());
            builder.addString(columnInfo.sellerNickIndex, object.realmGet$sellerNick());
            builder.addString(columnInfo.sellerTypeIndex, object.realmGet$sellerType());
            builder.addString(columnInfo.shopIdIndex, object.realmGet$shopId());
            builder.addString(columnInfo.shopNameIndex, object.realmGet$shopName());
            builder.addString(columnInfo.shopUrlIndex, object.realmGet$shopUrl());
            builder.addString(columnInfo.taoShopUrlIndex, object.realmGet$taoShopUrl());
            builder.addString(columnInfo.shopIconIndex, object.realmGet$shopIcon());
            builder.addString(columnInfo.fansIndex, object.realmGet$fans());
            builder.addString(columnInfo.allItemCountIndex, object.realmGet$allItemCount());
            builder.addString(columnInfo.showShopLinkIconIndex, object.realmGet$showShopLinkIcon());
            builder.addString(columnInfo.shopCardIndex, object.realmGet$shopCard());
            builder.addString(columnInfo.shopTypeIndex, object.realmGet$shopType());

            // Create the underlying object and cache it before setting any object/objectlist references
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
            // The column info comes from the realm's schema, not the columnInfo parameter, and
            // acceptDefaultValue is false so constructor defaults cannot touch the new row.
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(SellerBean.class), false, Collections.<String> emptyList());
            SellerBeanProxy sellerBeanProxy = new SellerBeanProxy();
            // Cleared right after construction so a later construction on this thread cannot pick
            // up this row by mistake.
            newObjectContext.clear();
            // Storing the proxy before the links are copied lets nested copies that reach this
            // same source object reuse it instead of creating a second row.
            cache.put(object, sellerBeanProxy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<EvalBean> evaluates = object.realmGet$evaluates();
            if (evaluates != null) {
                // This is the new proxy's managed list, so each add writes a link into the row.
                // Unlike the update branch, uncached items are copied with the caller's update
                // flag.
                RealmList<EvalBean> evaluatesList = sellerBeanProxy.realmGet$evaluates();
                evaluatesList.clear();
                for (int i = 0; i < evaluates.size(); i++) {
                    EvalBean evaluatesItem = evaluates.get(i);
                    EvalBean cacheevaluates = (EvalBean) cache.get(evaluatesItem);
                    if (cacheevaluates != null) {
                        evaluatesList.add(cacheevaluates);
                    } else {
                        evaluatesList.add(EvalBeanProxy.copyOrUpdate(realm, (EvalBeanProxy.EvalBeanColumnInfo) realm.getSchema().getColumnInfo(EvalBean.class), evaluatesItem, update, cache, flags));
                    }
                }
            }

            return sellerBeanProxy;
        }
    }

    /**
     * Writes the object's values into the table and returns the row index, without building a
     * proxy. An object already managed by a realm with the same path returns its own row index.
     * Otherwise the row with the same userId is reused or created, so repeated inserts of one key
     * overwrite a single row. Example: "u1" absent, so createRowWithPrimaryKey makes a row, say 7;
     * the cache records 7 and 7 is returned.
     */
    public static long insert(Realm realm, SellerBean object, Map<RealmModel, Long> cache) {
        // Unlike copyOrUpdate, this shortcut does not compare threads; it checks only that the
        // realm paths match.
        if ((object instanceof RealmObjectProxy) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(SellerBean.class);
        // The raw native table handle is passed to each static native setter below.
        final long tableNativePtr = table.getNativePtr();
        final SellerBeanProxy.SellerBeanColumnInfo columnInfo = (SellerBeanProxy.SellerBeanColumnInfo) realm.getSchema().getColumnInfo(SellerBean.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex;
        Object primaryKeyValue = object.realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the other columns can then be
            // written by index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache entry is stored before the list is written, so nested inserts that come back
        // to this object get rowIndex instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$sellerNick = object.realmGet$sellerNick();
        if (realmGet$sellerNick != null) {
            // The trailing false marks the write as an ordinary value, not a default. Null values
            // are written as null, so stale data in a reused row is cleared.
            Table.nativeSetString(tableNativePtr, columnInfo.sellerNickIndex, rowIndex, realmGet$sellerNick, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellerNickIndex, rowIndex, false);
        }
        String realmGet$sellerType = object.realmGet$sellerType();
        if (realmGet$sellerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellerTypeIndex, rowIndex, realmGet$sellerType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellerTypeIndex, rowIndex, false);
        }
        String realmGet$shopId = object.realmGet$shopId();
        if (realmGet$shopId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIdIndex, rowIndex, realmGet$shopId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIdIndex, rowIndex, false);
        }
        String realmGet$shopName = object.realmGet$shopName();
        if (realmGet$shopName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopNameIndex, rowIndex, realmGet$shopName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopNameIndex, rowIndex, false);
        }
        String realmGet$shopUrl = object.realmGet$shopUrl();
        if (realmGet$shopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopUrlIndex, rowIndex, realmGet$shopUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopUrlIndex, rowIndex, false);
        }
        String realmGet$taoShopUrl = object.realmGet$taoShopUrl();
        if (realmGet$taoShopUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taoShopUrlIndex, rowIndex, realmGet$taoShopUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taoShopUrlIndex, rowIndex, false);
        }
        String realmGet$shopIcon = object.realmGet$shopIcon();
        if (realmGet$shopIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopIconIndex, rowIndex, realmGet$shopIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopIconIndex, rowIndex, false);
        }
        String realmGet$fans = object.realmGet$fans();
        if (realmGet$fans != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fansIndex, rowIndex, realmGet$fans, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fansIndex, rowIndex, false);
        }
        String realmGet$allItemCount = object.realmGet$allItemCount();
        if (realmGet$allItemCount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allItemCountIndex, rowIndex, realmGet$allItemCount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allItemCountIndex, rowIndex, false);
        }
        String realmGet$showShopLinkIcon = object.realmGet$showShopLinkIcon();
        if (realmGet$showShopLinkIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showShopLinkIconIndex, rowIndex, realmGet$showShopLinkIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showShopLinkIconIndex, rowIndex, false);
        }
        String realmGet$shopCard = object.realmGet$shopCard();
        if (realmGet$shopCard != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopCardIndex, rowIndex, realmGet$shopCard, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopCardIndex, rowIndex, false);
        }
        String realmGet$shopType = object.realmGet$shopType();
        if (realmGet$shopType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, realmGet$shopType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shopTypeIndex, rowIndex, false);
        }
        // Opens the existing row's link list for the evaluates column. For a row that already
        // existed, this holds its old links.
        OsList evaluatesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.evaluatesIndex);
        RealmList<EvalBean> evaluatesList = object.realmGet$evaluates();
        // Equal sizes: each position is overwritten with setRow and no elements are removed.
        // Otherwise the list is cleared and refilled in source order. A null source list takes the
        // else branch and leaves the list empty.
        if (evaluatesList != null && evaluatesList.size() == evaluatesOsList.size()) {
            int objectCount = evaluatesList.size();
            for (int i = 0; i < objectCount; i++) {
                EvalBean evaluatesItem = evaluatesList.get(i);
                Long cacheItemIndex = cache.get(evaluatesItem);
                if (cacheItemIndex == null) {
                    // Items not seen yet are inserted recursively; EvalBeanProxy.insert returns
                    // the row index to link.
                    cacheItemIndex = EvalBeanProxy.insert(realm, evaluatesItem, cache);
                }
                evaluatesOsList.setRow(i, cacheItemIndex);
            }
        } else {
            evaluatesOsList.removeAll();
            if (evaluatesList != null) {
                for (EvalBean evaluatesItem : evaluatesList) {
                    Long cacheItemIndex = cache.get(evaluatesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = EvalBeanProxy.insert(realm, evaluatesItem, cache);
                    }
                    evaluatesOsList.addRow(cacheItemIndex);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Returns an unmanaged SellerBean with the managed object's values, following the evaluates
     * links up to maxDepth. It returns null for null input or when currentDepth is past maxDepth.
     * The cache records, for each managed object, its copy and the smallest depth it was copied
     * at. An object first reached deep and later reached shallower is refilled in place, so more
     * of its links get copied.
     */
    public static SellerBean createDetachedCopy(SellerBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SellerBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SellerBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example with maxDepth 2: copied first at depth 2 (list left null), then reached at
            // depth 1. 1 >= 2 is false, so the same instance is refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (SellerBean) cachedObject.object;
            }
            unmanagedObject = (SellerBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values are set through the realmSet$ methods of the plain SellerBean instance created
        // above, not through a proxy.
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$sellerNick(realmObject.realmGet$sellerNick());
        unmanagedObject.realmSet$sellerType(realmObject.realmGet$sellerType());
        unmanagedObject.realmSet$shopId(realmObject.realmGet$shopId());
        unmanagedObject.realmSet$shopName(realmObject.realmGet$shopName());
        unmanagedObject.realmSet$shopUrl(realmObject.realmGet$shopUrl());
        unmanagedObject.realmSet$taoShopUrl(realmObject.realmGet$taoShopUrl());
        unmanagedObject.realmSet$shopIcon(realmObject.realmGet$shopIcon());
        unmanagedObject.realmSet$fans(realmObject.realmGet$fans());
        unmanagedObject.realmSet$allItemCount(realmObject.realmGet$allItemCount());
        unmanagedObject.realmSet$showShopLinkIcon(realmObject.realmGet$showShopLinkIcon());
        unmanagedObject.realmSet$shopCard(realmObject.realmGet$shopCard());
        unmanagedObject.realmSet$shopType(realmObject.realmGet$shopType());

        // Deep copy of evaluates
        if (currentDepth == maxDepth) {
            // At the depth limit, the list is set to null rather than an empty list, and no
            // EvalBean is copied.
            unmanagedObject.realmSet$evaluates(null);
        } else {
            final RealmList<EvalBean> managedevaluatesList = realmObject.realmGet$evaluates();
            final RealmList<EvalBean> unmanagedevaluatesList = new RealmList<EvalBean>();
            // The list is attached before it is filled; items added in the loop still appear,
            // because the object holds this same instance.
            unmanagedObject.realmSet$evaluates(unmanagedevaluatesList);
            // Each element is copied one level deeper, which is how the maxDepth limit is reached
            // as recursion continues.
            int nextDepth = currentDepth + 1;
            int size = managedevaluatesList.size();
            for (int i = 0; i < size; i++) {
                EvalBean item = EvalBeanProxy.createDetachedCopy(managedevaluatesList.get(i), nextDepth, maxDepth, cache);
                unmanagedevaluatesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * copyOrUpdate and insert use this to reach the realm and row behind an object that is already
     * managed.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String toString() {
        // An invalid object is printed as a fixed string, so no getter runs against a closed realm
        // or deleted row.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // Example output: SellerBean =
        // proxy[{userId:u1},{sellerNick:null},…,{evaluates:RealmList<EvalBean>[2]}]. Null values
        // print as the word null.
        StringBuilder stringBuilder = new StringBuilder("SellerBean = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("userId:");
            stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("sellerNick:");
            stringBuilder.append(realmGet$sellerNick() != null ? realmGet$sellerNick() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("sellerType:");
            stringBuilder.append(realmGet$sellerType() != null ? realmGet$sellerType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopId:");
            stringBuilder.append(realmGet$shopId() != null ? realmGet$shopId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopName:");
            stringBuilder.append(realmGet$shopName() != null ? realmGet$shopName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopUrl:");
            stringBuilder.append(realmGet$shopUrl() != null ? realmGet$shopUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("taoShopUrl:");
            stringBuilder.append(realmGet$taoShopUrl() != null ? realmGet$taoShopUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopIcon:");
            stringBuilder.append(realmGet$shopIcon() != null ? realmGet$shopIcon() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("fans:");
            stringBuilder.append(realmGet$fans() != null ? realmGet$fans() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("allItemCount:");
            stringBuilder.append(realmGet$allItemCount() != null ? realmGet$allItemCount() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("showShopLinkIcon:");
            stringBuilder.append(realmGet$showShopLinkIcon() != null ? realmGet$showShopLinkIcon() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopCard:");
            stringBuilder.append(realmGet$shopCard() != null ? realmGet$shopCard() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("shopType:");
            stringBuilder.append(realmGet$shopType() != null ? realmGet$shopType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("evaluates:");
            // Prints only the list's size, not the elements, which keeps the output short and
            // avoids walking the links.
            stringBuilder.append("RealmList<EvalBean>[").append(realmGet$evaluates().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares. Two
     * proxies for one row therefore hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.realm.getPath();
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its upper and lower halves. Example:
        // index 5 has a zero upper half, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a realm path, table name and row index. Column values
     * are not compared, so two rows with identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain SellerBean is never equal to a proxy, even with
        // the same data.
        if (o == null || SellerBeanProxy.class != o.getClass()) return false;
        SellerBeanProxy aSellerBean = (SellerBeanProxy)o;

        String path = this.proxyState.realm.getPath();
        String otherPath = aSellerBean.proxyState.realm.getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aSellerBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.row.getIndex() != aSellerBean.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Lists the properties the table must have, in the order used by SellerBeanColumnInfo. The
     * three booleans after the type are primary key, indexed and required, in that order. userId
     * is the indexed primary key, and like every string here it is not required, which is why the
     * lookups handle a null key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SellerBean", 14, 0);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("sellerNick", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sellerType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("taoShopUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("fans", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allItemCount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("showShopLinkIcon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopCard", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopType", RealmFieldType.STRING, false, false, false);
        // A list of links to the "EvalBean" class; that class must exist in the same schema.
        builder.addPersistedLinkProperty("evaluates", RealmFieldType.LIST, "EvalBean");
        return builder.build();
    }

    /**
     * Builds the column index map for one concrete schema. Each index is looked up by property
     * name, so the same code works whatever column order the file uses.
     */
    public static SellerBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SellerBeanColumnInfo(schemaInfo);
    }

}
