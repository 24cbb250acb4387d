package support.common.base.net.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.wxy.SearchBean;

import app.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback of the keyword search: the payload, a JSON array, becomes onSuccess(List) (an empty
 * list, never null); failures go to onFailure(code, exception).
 */
public class SearchCallback extends HttpCallback {

    @Override
    public void onSuccess(String result) {
        List<SearchBean> list;
        try {
            // Empty or null text yields an empty list. A parse error goes to onFailure with code
            // -1 and skips onSuccess.
            list = TextUtils.isEmpty(result) ? null : JSON.parseArray(result, SearchBean.class);
        } catch (Exception e) {
            onFailure(-1, e);
            return;
        }
        onSuccess(list == null ? new ArrayList<SearchBean>() : list);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Text failures are wrapped in an Exception, so subclasses handle only one onFailure form.
        onFailure(code, new Exception(msg));
    }

    public void onSuccess(List<SearchBean> results) {
    }

    public void onFailure(int code, Exception e) {
    }
}
