package app.shop.core.net.callback;

import com.alibaba.fastjson.JSON;

import app.http.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Typed form of HttpCallback: the payload is parsed into the type argument T given by the
 * subclass (e.g. new DataCallback&lt;ConvertBean&gt;() {...}) and handed to onSuccess(T);
 * failures of any kind go to onFailure(code, exception).
 */
public class DataCallback<T> extends HttpCallback {

    @Override
    public void onSuccess(String result) {
        T data;
        try {
            data = JSON.parseObject(result, dataType());
        } catch (Exception e) {
            // A parse error never reaches onSuccess(T). It is reported with code -1.
            onFailure(-1, e);
            return;
        }
        // A payload that parses to null is also a failure, so onSuccess(T) never receives null.
        if (data == null) {
            onFailure(-1, new Exception("empty data"));
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        // String failures are turned into the Exception form, so subclasses override a single
        // failure method.
        onFailure(code, new Exception(msg));
    }

    public void onSuccess(T data) {
    }

    public void onFailure(int code, Exception e) {
    }

    /**
     * Walks up from the runtime class to the first superclass written as DataCallback<X> and
     * returns X. For example, class A extends DataCallback<ConvertBean> gives ConvertBean. A raw
     * subclass leaves T unknown, and Object.class is used.
     */
    private Type dataType() {
        Class<?> c = getClass();
        while (c != null && c != DataCallback.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == DataCallback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
