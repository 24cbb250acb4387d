/*
 * Parses the payload as a list of AssortBean and, only when it is non-empty, stores it on the
 * fragment and asks the fragment to refresh. Failure hooks keep HttpCallback's no-ops, so a failed
 * request leaves the current categories untouched.
 */
package app.coupon.fragment.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.AssortBean;
import com.solrero.coupon.main.fragment.TypeFragment;

import app.http.HttpCallback;

import java.util.List;

/**
 * The category list for the categories tab, when none was passed in.
 */
public class TypeAssortCallback extends HttpCallback {

    private final TypeFragment fragment;

    public TypeAssortCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String body) {
        // Nothing here catches a payload that is not a JSON array, so the parse exception leaves
        // onSuccess.
        List<AssortBean> list = TextUtils.isEmpty(body) ? null : JSON.parseArray(body, AssortBean.class);
        if (list != null && list.size() > 0) {
            fragment.assorts = list;
            fragment.refreshAssorts();
        }
    }
}
