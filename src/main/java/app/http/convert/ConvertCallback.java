package app.http.convert;

import com.alibaba.fastjson.JSON;
import com.solrero.core.bean.wxy.ConvertBean;

import app.http.HttpCallback;

/**
 * Callback of the link conversion: the payload is parsed into a ConvertBean for
 * onSuccess(ConvertBean); a failure answer, a transport error or an unreadable payload goes to
 * onFailure(code, exception).
 */
public class ConvertCallback extends HttpCallback {

    @Override
    public void onSuccess(String result) {
        ConvertBean bean;
        try {
            // An empty payload parses to null and is reported as "empty data".
            bean = JSON.parseObject(result, ConvertBean.class);
        } catch (Exception e) {
            onFailure(-1, e);
            return;
        }
        if (bean == null) {
            onFailure(-1, new Exception("empty data"));
            return;
        }
        onSuccess(bean);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Text failures are wrapped with the same code, so overriding the Exception form sees
        // every failure.
        onFailure(code, new Exception(msg));
    }

    public void onSuccess(ConvertBean result) {
    }

    public void onFailure(int code, Exception e) {
    }
}
