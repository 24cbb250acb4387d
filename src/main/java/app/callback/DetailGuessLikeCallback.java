/*
 * Fills DetailActivity's sameItems list from a JSON body whose "data" key holds an array of
 * GuessLikeBean. Any response that does not produce a non-empty list is routed into onFailure,
 * which re-applies the current sameItems. As a result, the same-items adapter and the parent
 * adapter are refreshed in every outcome.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.core.bean.GuessLikeBean;
import com.solrero.coupon.main.activity.DetailActivity;

import app.http.HttpCallback;

import java.util.List;

public class DetailGuessLikeCallback extends HttpCallback {

    private final DetailActivity activity;

    public DetailGuessLikeCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject jsonObject = JSON.parseObject(body);
        if (null != jsonObject && jsonObject.containsKey("data")) {
            String data = jsonObject.getString("data");
            if (!TextUtils.isEmpty(data)) {
                List<GuessLikeBean> result = JSON.parseArray(data, GuessLikeBean.class);
                if (null != result && result.size() > 0) {
                    activity.sameItems = result;
                    activity.sameAdapter.setNewData(activity.sameItems);
                    activity.parentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // Reached when the body parses to null, lacks "data", has an empty "data" string or yields
        // no items; onFailure does not read the -1 code or the message.
        onFailure(-1, "json is null");
    }

    @Override
    public void onFailure(int code, String msg) {
        // Whatever sameItems already held, possibly null if no load has succeeded, is shown again.
        activity.sameAdapter.setNewData(activity.sameItems);
        activity.parentAdapter.notifyDataSetChanged();
    }
}
