/*
 * Dispatches Realm's per-class operations to the generated proxy of each of nine model classes.
 * Each method compares the class against the same list, WareBean through HistoryBean, using ==,
 * and calls the matching proxy's static method. When no class matches, it throws the exception
 * built by notInSchema. The static block fills the schema map once at class load, and also
 * registers fastjson writers for the nine proxy classes.
 */
package io.realm;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.solrero.core.bean.ActiveBean;
import com.solrero.core.bean.BannerBean;
import com.solrero.core.bean.HistoryBean;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.user.UserBean;
import com.solrero.core.bean.wxy.detail.DetailBean;
import com.solrero.core.bean.wxy.detail.EvalBean;
import com.solrero.core.bean.wxy.detail.SellerBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps each Realm model class to its generated proxy: schema, column info, copy, insert, detached
 * copy and new proxies bound to a row.
 */
public class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Model class to expected schema, read-only once built; the same map is returned on every
     * call.
     */
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> SCHEMA;

    static {
        // LinkedHashMap keeps the order of the puts below for anything that iterates the schema.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new LinkedHashMap<>();
        // Each entry pairs a bean with its proxy's static schema info; the field names differ
        // between proxies and are used as they stand.
        map.put(WareBean.class, WareBeanProxy.expectedObjectSchemaInfo);
        map.put(MessageBean.class, MessageBeanProxy.schemaInfo);
        map.put(UserBean.class, UserBeanRealmProxy.schemaInfo);
        map.put(ActiveBean.class, ActiveBeanRealmProxy.expectedObjectSchemaInfo);
        map.put(BannerBean.class, BannerBeanRealmProxy.schemaInfo);
        map.put(DetailBean.class, DetailBeanRealmProxy.SCHEMA_INFO);
        map.put(SellerBean.class, SellerBeanProxy.SCHEMA_INFO);
        map.put(EvalBean.class, EvalBeanProxy.expectedObjectSchemaInfo);
        map.put(HistoryBean.class, HistoryBeanProxy.expectedObjectSchemaInfo);
        SCHEMA = Collections.unmodifiableMap(map);

        // fastjson writes a proxy as its bean (through the getters), not its Realm fields.
        SerializeConfig json = SerializeConfig.getGlobalInstance();
        // The global config is changed, so these mappings hold for every fastjson serialization in
        // the process; each proxy gets the writer of its bean class.
        json.put(WareBeanProxy.class, json.getObjectWriter(WareBean.class));
        json.put(MessageBeanProxy.class, json.getObjectWriter(MessageBean.class));
        json.put(UserBeanRealmProxy.class, json.getObjectWriter(UserBean.class));
        json.put(ActiveBeanRealmProxy.class, json.getObjectWriter(ActiveBean.class));
        json.put(BannerBeanRealmProxy.class, json.getObjectWriter(BannerBean.class));
        json.put(DetailBeanRealmProxy.class, json.getObjectWriter(DetailBean.class));
        json.put(SellerBeanProxy.class, json.getObjectWriter(SellerBean.class));
        json.put(EvalBeanProxy.class, json.getObjectWriter(EvalBean.class));
        json.put(HistoryBeanProxy.class, json.getObjectWriter(HistoryBean.class));
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        return SCHEMA;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Only the exact model classes match; any other class, a subclass included, gets the
        // exception.
        if (clazz == WareBean.class) return WareBeanProxy.createColumnInfo(schemaInfo);
        if (clazz == MessageBean.class) return MessageBeanProxy.createColumnInfo(schemaInfo);
        if (clazz == UserBean.class) return UserBeanRealmProxy.createColumnInfo(schemaInfo);
        if (clazz == ActiveBean.class) return ActiveBeanRealmProxy.createColumnInfo(schemaInfo);
        if (clazz == BannerBean.class) return BannerBeanRealmProxy.createColumnInfo(schemaInfo);
        if (clazz == DetailBean.class) return DetailBeanRealmProxy.createColumnInfo(schemaInfo);
        if (clazz == SellerBean.class) return SellerBeanProxy.createColumnInfo(schemaInfo);
        if (clazz == EvalBean.class) return EvalBeanProxy.createColumnInfo(schemaInfo);
        if (clazz == HistoryBean.class) return HistoryBeanProxy.createColumnInfo(schemaInfo);
        throw notInSchema(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <E extends RealmModel> E newProxy(Class<E> clazz) {
        // Returns a new proxy not yet bound to a row; the unchecked cast rests on the class test
        // before it.
        if (clazz == WareBean.class) return (E) new WareBeanProxy();
        if (clazz == MessageBean.class) return (E) new MessageBeanProxy();
        if (clazz == UserBean.class) return (E) new UserBeanRealmProxy();
        if (clazz == ActiveBean.class) return (E) new ActiveBeanRealmProxy();
        if (clazz == BannerBean.class) return (E) new BannerBeanRealmProxy();
        if (clazz == DetailBean.class) return (E) new DetailBeanRealmProxy();
        if (clazz == SellerBean.class) return (E) new SellerBeanProxy();
        if (clazz == EvalBean.class) return (E) new EvalBeanProxy();
        if (clazz == HistoryBean.class) return (E) new HistoryBeanProxy();
        throw notInSchema(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
        Class<? extends RealmModel> clazz = modelClass(object);
        // Column info is looked up in the realm's schema for this class and cast in each branch to
        // that proxy's own ColumnInfo type.
        ColumnInfo info = realm.schema.getColumnInfo(clazz);
        // Each call hands its proxy a fresh cache and no import flags, and passes update through
        // as given.
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        Set<ImportFlag> flags = Collections.emptySet();
        if (clazz == WareBean.class) {
            return (E) WareBeanProxy.copyOrUpdate(realm, (WareBeanProxy.WareBeanColumnInfo) info, (WareBean) object, update, cache, flags);
        }
        if (clazz == MessageBean.class) {
            return (E) MessageBeanProxy.copyOrUpdate(realm, (MessageBeanProxy.MessageBeanColumnInfo) info, (MessageBean) object, update, cache, flags);
        }
        if (clazz == UserBean.class) {
            return (E) UserBeanRealmProxy.copyOrUpdate(realm, (UserBeanRealmProxy.UserBeanColumnInfo) info, (UserBean) object, update, cache, flags);
        }
        if (clazz == ActiveBean.class) {
            return (E) ActiveBeanRealmProxy.copyOrUpdate(realm, (ActiveBeanRealmProxy.ActiveBeanColumnInfo) info, (ActiveBean) object, update, cache, flags);
        }
        if (clazz == BannerBean.class) {
            return (E) BannerBeanRealmProxy.copyOrUpdate(realm, (BannerBeanRealmProxy.BannerBeanColumnInfo) info, (BannerBean) object, update, cache, flags);
        }
        if (clazz == DetailBean.class) {
            return (E) DetailBeanRealmProxy.copyOrUpdate(realm, (DetailBeanRealmProxy.DetailBeanColumnInfo) info, (DetailBean) object, update, cache, flags);
        }
        if (clazz == SellerBean.class) {
            return (E) SellerBeanProxy.copyOrUpdate(realm, (SellerBeanProxy.SellerBeanColumnInfo) info, (SellerBean) object, update, cache, flags);
        }
        if (clazz == EvalBean.class) {
            return (E) EvalBeanProxy.copyOrUpdate(realm, (EvalBeanProxy.EvalBeanColumnInfo) info, (EvalBean) object, update, cache, flags);
        }
        if (clazz == HistoryBean.class) {
            return (E) HistoryBeanProxy.copyOrUpdate(realm, (HistoryBeanProxy.HistoryBeanColumnInfo) info, (HistoryBean) object, update, cache, flags);
        }
        throw notInSchema(clazz);
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz = modelClass(object);
        Map<RealmModel, Long> modelCache = new HashMap<>();
        // WareBean, MessageBean, DetailBean, SellerBean, EvalBean and HistoryBean go to the
        // proxy's insert; UserBean, ActiveBean and BannerBean go to its insertOrUpdate.
        if (clazz == WareBean.class) {
            WareBeanProxy.insert(realm, (WareBean) object, modelCache);
        } else if (clazz == MessageBean.class) {
            MessageBeanProxy.insert(realm, (MessageBean) object, modelCache);
        } else if (clazz == UserBean.class) {
            UserBeanRealmProxy.insertOrUpdate(realm, (UserBean) object, modelCache);
        } else if (clazz == ActiveBean.class) {
            ActiveBeanRealmProxy.insertOrUpdate(realm, (ActiveBean) object, modelCache);
        } else if (clazz == BannerBean.class) {
            BannerBeanRealmProxy.insertOrUpdate(realm, (BannerBean) object, modelCache);
        } else if (clazz == DetailBean.class) {
            DetailBeanRealmProxy.insert(realm, (DetailBean) object, modelCache);
        } else if (clazz == SellerBean.class) {
            SellerBeanProxy.insert(realm, (SellerBean) object, modelCache);
        } else if (clazz == EvalBean.class) {
            EvalBeanProxy.insert(realm, (EvalBean) object, modelCache);
        } else if (clazz == HistoryBean.class) {
            HistoryBeanProxy.insert(realm, (HistoryBean) object, modelCache);
        } else {
            throw notInSchema(clazz);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E object, int maxDepth) {
        Class<? extends RealmModel> clazz = modelClass(object);
        // Each call uses a fresh cache; the copy starts at depth 0, and maxDepth bounds how far
        // the proxy follows linked objects.
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        if (clazz == WareBean.class) return (E) WareBeanProxy.createDetachedCopy((WareBean) object, 0, maxDepth, cache);
        if (clazz == MessageBean.class) return (E) MessageBeanProxy.createDetachedCopy((MessageBean) object, 0, maxDepth, cache);
        if (clazz == UserBean.class) return (E) UserBeanRealmProxy.createDetachedCopy((UserBean) object, 0, maxDepth, cache);
        if (clazz == ActiveBean.class) return (E) ActiveBeanRealmProxy.createDetachedCopy((ActiveBean) object, 0, maxDepth, cache);
        if (clazz == BannerBean.class) return (E) BannerBeanRealmProxy.createDetachedCopy((BannerBean) object, 0, maxDepth, cache);
        if (clazz == DetailBean.class) return (E) DetailBeanRealmProxy.createDetachedCopy((DetailBean) object, 0, maxDepth, cache);
        if (clazz == SellerBean.class) return (E) SellerBeanProxy.createDetachedCopy((SellerBean) object, 0, maxDepth, cache);
        if (clazz == EvalBean.class) return (E) EvalBeanProxy.createDetachedCopy((EvalBean) object, 0, maxDepth, cache);
        if (clazz == HistoryBean.class) return (E) HistoryBeanProxy.createDetachedCopy((HistoryBean) object, 0, maxDepth, cache);
        throw notInSchema(clazz);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw notInSchema; the
     * message names the class.
     */
    private static IllegalArgumentException notInSchema(Class<?> clazz) {
        return new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
    }
}
