/*
 * Builds one shared HttpService. getHttpService lazily assembles an OkHttp client with the
 * timeouts from HttpConfig, header logging, and the token and Chuck interceptors. It wraps that
 * client in Retrofit with FastJson conversion and RxJava2 call adapting, then creates the proxy
 * against the base URL. The result is cached in a static field, so every caller shares one client.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.http.converter.FastJsonConverterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * OkHttp + Retrofit 构建
 */

public class RetrofitUtils {

    /**
     * This is read once at class load, so changing HttpConfig.RELEASE_URL afterwards does not
     * affect the cached service.
     */
    private static String baseUrl = HttpConfig.getBaseUrl();
    private static volatile HttpService httpService;

    private RetrofitUtils() {
        // The constructor throws even when reached through reflection, so the class stays
        // static-only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Double-checked locking; the field is volatile, so no thread sees the reference before
     * construction is complete.
     */
    public static HttpService getHttpService() {
        if (httpService == null) {
            synchronized (RetrofitUtils.class) {
                if (httpService == null) {
                    httpService = getRetrofitBuilder(baseUrl).build().create(HttpService.class);
                }
            }
        }
        return httpService;
    }

    /**
     * 获取OKHttp Client
     */
    public static OkHttpClient.Builder getOkHttpBuilder() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // 不记录请求体，避免密码等敏感信息进入日志
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Interceptors run in the order they are added, so the logger records each request before
        // any change TokenInterceptor makes, and Chuck sees it after.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(HttpConfig.DEFAULT_TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.DEFAULT_TIMEOUT_WRITE, TimeUnit.SECONDS)
                .connectTimeout(HttpConfig.DEFAULT_TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new ChuckInterceptor(MeetingApplication.getContext()))//抓包信息
                .retryOnConnectionFailure(true);//是否自动重连

        // The builder is returned unbuilt so that callers can add settings before build().
        return builder;
    }

    /**
     * 获取Retrofit Builder
     *
     * @param baseUrl url
     * @return RetrofitBuilder
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {

        // Each call builds a new client; getHttpService calls this only once, so one client backs
        // the service.
        OkHttpClient client = getOkHttpBuilder().build();

        // The base URL must end with '/', or Retrofit's builder throws IllegalArgumentException;
        // the configured URL meets this.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
    }

    /**
     * 设置okhttp支持https
     *
     * @param builder OkHttpClient Builder
     * @return OkHttpClient Builder
     */
    private static OkHttpClient.Builder setSslSocketFactory(OkHttpClient.Builder builder) {
        // 生成的服务器证书文件
        X509TrustManager trustManager = null;
        try {
            trustManager = SSLHelper.getAppTrustManagers(SSLHelper.getCertificates());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.sslSocketFactory(SSLHelper.getSSLSocketFactory(new TrustManager[]{trustManager}), trustManager);
    }

}
