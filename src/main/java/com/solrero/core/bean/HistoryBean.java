package com.solrero.core.bean;

import io.realm.HistoryBeanProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A searched keyword. Stored in Realm with keyword as primary key; date (set at creation,
 * "yyyy-MM-dd HH:mm:ss") orders the history newest first.
 */
public class HistoryBean implements RealmModel, HistoryBeanProxyInterface {

    /**
     * Primary key, so a keyword saved again updates its row instead of adding a second one.
     */
    private String keyword;
    private String date;

    public HistoryBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Stamped after the proxy binding, so every new instance carries its creation time. A
        // fresh instance saved for an old keyword moves it to the top of the newest-first history.
        realmSet$date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    public String getDate() {
        return realmGet$date();
    }

    /**
     * Overrides the creation stamp. The value must keep the same pattern, or text order stops
     * matching time order.
     */
    public void setDate(String date) {
        realmSet$date(date);
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public void realmSet$keyword(String value) {
        this.keyword = value;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String value) {
        this.date = value;
    }
}
