/*
 * Builds and caches the Retrofit service objects for the main and auxiliary APIs. Each one runs on
 * its own OkHttpClient with a cookie store, a body logger that prints only in debug builds, and a
 * network interceptor carrying device, app and session headers. Both getters first call
 * resetIfUserChanged, which drops both cached services when the session user ID differs from the
 * one seen on the previous call. The next access then builds a new client. Header values are read
 * only while a client is built, so this rebuild is what puts a new user's details into requests.
 */
package com.zennerel.client.netwrok;

import android.os.Build;

import com.zennerel.baselib.utils.netstate.NetworkStateUtils;
import com.zennerel.baselib.utils.LogFormatter;
import com.zennerel.client.app.MddApp;
import com.zennerel.client.utils.DebugUtils;
import com.zennerel.client.mvp.ui.session.UserSession;
import com.zennerel.client.netwrok.converter.JsonConverterFactory;
import com.zennerel.client.netwrok.interceptor.header.RequestHeaderBuilder;
import com.zennerel.client.netwrok.api.AltApi;
import com.zennerel.client.netwrok.api.MainApi;
import com.orhanobut.logger.Logger;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * ClassName:ApiClient       
 * Function: 自定义Api接口工具类
 */
public class ApiClient {

    public static final String TAG = ApiClient.class.getSimpleName(); //ApiClient日志TAG
    // Api接口服务对象声明
    private static MainApi mainApi;
    /**
     * Cached service proxies. They are cleared together by resetIfUserChanged and recreated lazily
     * by their getters.
     */
    private static AltApi altApi;
    // RxJava适配器
    private static final CallAdapter.Factory rxAdapterFactory = RxJavaCallAdapterFactory.create();

    // 上一次保存的用户ID，用于比较用户是否更换
    private static String lastUserId = "";
    
    /**
     * FunName: getMainApi
     * Desc: 获取主要服务接口，单例模式
     */
    public static MainApi getMainApi() {
        // This must run before the null check. A user switch then nulls the cache, and this same
        // call builds a service whose headers hold the new user's values.
        resetIfUserChanged();
        if (mainApi == null) {
            mainApi = createService(MainApi.class);
        }
        return mainApi;
    }

    /**
     * FunName: getAltApi
     * Desc: 获取辅助服务接口，单例模式
     */
    public static AltApi getAltApi() {
        resetIfUserChanged();
        if (altApi == null) {
            altApi = createService(AltApi.class);
        }
        return altApi;
    }

    /**
     * 如果用户更换了，重置服务对象
     */
    public static void resetIfUserChanged() {
        // Example: lastUserId starts as "". If the session ID is "42" on the first call, ""
        // differs from "42", so both fields are nulled (they are still null anyway) and "42" is
        // stored. Later calls with "42" keep the cached services.
        if (lastUserId != null && !lastUserId.equals(UserSession.getUserId())) {
            mainApi = null;
            altApi = null;
        }
        // This is stored on every call, so each comparison is against the ID seen by the previous
        // call of either getter.
        lastUserId = UserSession.getUserId();
    }

    /**
     * FunName: createService
     * Desc: 构建Api服务
     */
    public static <S> S createService(Class<S> serviceClass) {
        // 系统属性 api.url 可指向其他服务器（如本机的替身后端）
        Retrofit retrofit =buildRetrofit(System.getProperty("api.url", "http://api.example/index.php/v2.12.0/"));
        // Every call builds a fresh Retrofit and OkHttpClient, so MainApi and AltApi never share a
        // connection pool or a cookie store.
        return retrofit.create(serviceClass);
    }
    /**
     * FunName: buildRetrofit
     * Desc: 构建Retrofit
     */
    private static Retrofit buildRetrofit(String baseUrl) {
        //创建OKhttp
        OkHttpClient okHttpClient = createHttpClientBuilder()
                .connectTimeout(25L, TimeUnit.SECONDS)  //连接超时
                .readTimeout(30L, TimeUnit.SECONDS)  //读取超时
                .build();

        // Interface methods returning rx Observables are served by the shared RxJava adapter, and
        // response bodies are parsed by JsonConverterFactory.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(rxAdapterFactory)
                .build();
    }

    /**
     * 获取 OkHttpClientBuilder
     */
    private static OkHttpClient.Builder createHttpClientBuilder() {
        // Every header value added below is evaluated once, when this builder is made. Later
        // changes to the session, network type or device ratio reach requests only after the
        // services are rebuilt.
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        // A new java.net.CookieManager keeps cookies in memory for this client only. A rebuild
        // after a user switch therefore starts with no cookies.
        CookieManager cookieManager=new CookieManager();
        builder.cookieJar(new JavaNetCookieJar(cookieManager));
        //拦截器加日志-日志
        builder.addInterceptor(createLoggingInterceptor());
        //Header配置
        builder.addNetworkInterceptor(new RequestHeaderBuilder()
                .addHeader("PHONETYPE", "android")
                .addHeader("PHONENAME", Build.BRAND)
                .addHeader("SYSTEMVERSION", Build.VERSION.RELEASE)//系统版本
                .addHeader("NETWORKSTATUS", escapeUnicode(NetworkStateUtils.getNetworkTypeName(NetworkStateUtils.getNetworkType(MddApp.getInstance().getApplicationContext()))))
                .addHeader("RATIO",MddApp.getInstance().getDeviceRatio())//屏幕比例
                .addHeader("APPVERSION", "2.12.0.1")   //app版本号
                .addParam("appcode", "CQJLF001")  //app-code
                .addHeader("PHONETYPE","android")//手机类型
                .addHeader("userId",UserSession.getUserId())
                .addHeader("userMobile",UserSession.getUserMobile())
                .addHeader("userMD5Password",UserSession.getUserPassword())
                .addHeader("APPCODE", "CQJLF001")
                .build());
        // Logging is an application interceptor and the header builder is a network interceptor.
        // OkHttp runs application interceptors first, so the logger sees the request before any
        // network interceptor has run.
        return builder;
    }

    /**
     * create Logging Interceptor
     */
    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                // The debug check runs for every log line. The interceptor itself is installed in
                // all builds.
                if (DebugUtils.isDebug(MddApp.getInstance())) {
                    Logger.t("返回的数据").e(LogFormatter.format(message));
                }
            }
        });
        // At BODY level the interceptor reads the full request and response bodies, even when the
        // debug check suppresses the output.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * 将可见ASCII以外的字符转义为 unicode 转义形式，以便放入Header
     */
    private static String escapeUnicode(String value) {
        // value must not be null, because length() is called on it directly.
        StringBuffer buffer = new StringBuffer();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            // Only printable ASCII from space (0x20) to tilde (0x7e) is kept as is. Control
            // characters, DEL and every non-ASCII char are escaped.
            if (ch > '\u001f' && ch < '\u007f') {
                buffer.append(ch);
            } else {
                buffer.append(String.format("\\u%04x", Integer.valueOf(ch)));
            }
        }
        return buffer.toString();
    }


}
