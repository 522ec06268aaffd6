/*
 * Builds the shared Retrofit instance for the server named by the sqwl.server property and keeps
 * it until that address changes. Its OkHttp client passes every request through onServer, so
 * endpoints declared with an absolute URL also reach that server. Gson reads the bodies, and
 * callbacks are posted to the main looper.
 */
package com.android.sqwl.mvp.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端。服务器地址只有一处设置：系统属性 sqwl.server，默认本机 http://127.0.0.1:8090/。
 * 所有请求都发往该服务器，接口里写了别的主机的绝对地址（TMS 登录）也改写为它，路径和参数不变。
 */
public class RetrofitManager {
    public static final String SERVER_PROPERTY = "sqwl.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090/";

    private static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        String baseUrl = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // HttpUrl.get throws IllegalArgumentException if the property holds a malformed address,
        // so a bad setting fails here, before any request is made.
        HttpUrl server = HttpUrl.get(baseUrl);
        // 设置改变（如测试换了端口）时重新创建
        if (retrofit == null || !server.equals(retrofit.baseUrl())) {
            retrofit = create(server);
        }
        return retrofit;
    }

    /**
     * Each call builds a new client. The interceptor captures server, so a client keeps rewriting
     * to the address it was built for even after the property changes.
     */
    private static Retrofit create(final HttpUrl server) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = onServer(request.url(), server);
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();
        // One main-looper Handler per Retrofit instance, shared by all of its callbacks.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行，和手机上一样
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    /**
     * The same address on the server: scheme, host and port are replaced, path and query stay.
     */
    public static HttpUrl onServer(HttpUrl url, HttpUrl server) {
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }
}
