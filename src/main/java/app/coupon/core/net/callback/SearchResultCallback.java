/*
 * Turns HttpCallback's payload text into one of three outcomes, each reported through exactly one
 * hook. Parse errors, empty answers and server or transport failures all arrive at onFailure(int,
 * Exception) with code -1.
 */
package app.coupon.core.net.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.core.bean.wxy.SearchBean;
import com.solrero.core.bean.wxy.SmartSearchBean;

import app.http.HttpCallback;

import java.util.List;

/**
 * Callback of the smart search. The payload is {"smart":{...}|null,"list":[...]}: a smart hit
 * goes to onSmartResult, else a non-empty list to onListResult, else onFailure(-1, e), as do
 * failure answers and transport errors.
 */
public class SearchResultCallback extends HttpCallback {

    @Override
    public void onSuccess(String result) {
        SmartSearchBean smart = null;
        List<SearchBean> list = null;
        try {
            // A null data field reaches here as "", which skips parsing and falls through to "no
            // result".
            JSONObject obj = TextUtils.isEmpty(result) ? null : JSON.parseObject(result);
            if (obj != null) {
                smart = obj.getObject("smart", SmartSearchBean.class);
                String listText = obj.getString("list");
                if (!TextUtils.isEmpty(listText)) {
                    list = JSON.parseArray(listText, SearchBean.class);
                }
            }
        } catch (Exception e) {
            // Returning here keeps a parse error from also being reported as "no result".
            onFailure(-1, e);
            return;
        }
        // A smart hit wins even when the list is non-empty, so onListResult never sees that list.
        if (smart != null) {
            onSmartResult(smart);
        } else if (list != null && list.size() > 0) {
            onListResult(list);
        } else {
            onFailure(-1, new Exception("no result"));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The server's code is dropped; callers only ever get -1 and the message wrapped in an
        // exception.
        onFailure(-1, new Exception(msg));
    }

    public void onSmartResult(SmartSearchBean smartBean) {
    }

    public void onListResult(List<SearchBean> beans) {
    }

    public void onFailure(int code, Exception error) {
    }
}
