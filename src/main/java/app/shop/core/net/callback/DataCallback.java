package app.shop.core.net.callback;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Typed form of app.http.HttpCallback: the payload is parsed into the type argument T given by
 * the subclass (e.g. new HttpCallback&lt;ConvertBean&gt;() {...}) and handed to onSuccess(T);
 * failures of any kind go to onFailure(code, exception).
 */
public class HttpCallback<T> extends app.http.HttpCallback {

    @Override
    public void onSuccess(String result) {
        T data;
        try {
            data = JSON.parseObject(result, dataType());
        } catch (Exception e) {
            onFailure(-1, e);
            return;
        }
        if (data == null) {
            onFailure(-1, new Exception("empty data"));
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        onFailure(code, new Exception(msg));
    }

    public void onSuccess(T data) {
    }

    public void onFailure(int code, Exception e) {
    }

    private Type dataType() {
        Class<?> c = getClass();
        while (c != null && c != HttpCallback.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
