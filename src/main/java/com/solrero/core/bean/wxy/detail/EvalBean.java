/*
 * Holds one rating entry as four text fields in a Realm model. Public getters and setters route
 * through realmGet$/realmSet$, the only methods that touch the fields. A RealmObjectProxy subclass
 * can therefore override them to work on its stored row, while a plain instance keeps its values
 * in memory.
 */
package com.solrero.core.bean.wxy.detail;

import io.realm.EvalBeanProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * One shop rating (type "desc", "serv" or "post"; level is a number as text). A Realm model
 * without a primary key, held in SellerBean.evaluates.
 */
public class EvalBean implements RealmModel, EvalBeanProxyInterface {

    private String type;
    private String score;
    private String levelText;
    /**
     * level and levelText are separate fields; nothing here keeps them in step, so each must be
     * set on its own.
     */
    private String level;

    /**
     * For a plain new EvalBean() the check is false and all four fields start null.
     */
    public EvalBean() {
        // A proxy binds itself to its row here, before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getScore() {
        return realmGet$score();
    }

    public void setScore(String score) {
        realmSet$score(score);
    }

    public String getLevelText() {
        return realmGet$levelText();
    }

    public void setLevelText(String levelText) {
        realmSet$levelText(levelText);
    }

    public String getLevel() {
        return realmGet$level();
    }

    public void setLevel(String level) {
        realmSet$level(level);
    }

    /**
     * Plain field access; these pairs implement EvalBeanProxyInterface.
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$score() {
        return score;
    }

    @Override
    public void realmSet$score(String value) {
        this.score = value;
    }

    @Override
    public String realmGet$levelText() {
        return levelText;
    }

    @Override
    public void realmSet$levelText(String value) {
        this.levelText = value;
    }

    @Override
    public String realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(String value) {
        this.level = value;
    }
}
