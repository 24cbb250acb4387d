package com.solrero.core;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import io.realm.Realm;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the process-wide context and screen size, hands out the Realm handle and the base Glide
 * options, and starts the HTTP client. The context and the sizes are all set together in onCreate.
 */
public class CoreApplication extends Application {

    public static Context appContext;
    public static CoreApplication instance;

    public static int screenWidth;

    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics stay null and 0 until this runs. Code that runs before Application.onCreate
        // must not read them.
        instance = this;
        appContext = this;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once at startup. A later rotation or resize does not update these values.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        initHttp();
    }

    /**
     * A new open handle on the process-wide store.
     */
    public static Realm getRealm() {
        // Each call opens a reference-counted instance bound to the calling thread, and that
        // instance must be closed on the same thread.
        return Realm.getDefaultInstance();
    }

    /**
     * The base options for images; callers add their size and transform.
     */
    public static RequestOptions imageOptions() {
        // A new object on each call, so one caller's size or transform does not leak into
        // another's request.
        return new RequestOptions();
    }

    /**
     * With the system property coupon.api set (e.g. http://127.0.0.1:8765), every request goes to
     * that origin with its own path and query.
     */
    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String api = System.getProperty("coupon.api");
        // HttpUrl.parse returns null for a value it cannot parse, so a malformed property turns
        // the redirect off instead of failing startup.
        final HttpUrl origin = api == null || api.isEmpty() ? null : HttpUrl.parse(api);
        if (origin != null) {
            builder.addInterceptor(new Interceptor() {
                @NonNull
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only scheme, host and port are replaced. A request for /list?page=2 keeps
                    // that path, the query and all headers.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(origin.scheme())
                            .host(origin.host())
                            .port(origin.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        // Must run before the first OkHttpUtils request, which is why it sits in onCreate.
        OkHttpUtils.initClient(builder.build());
    }
}
