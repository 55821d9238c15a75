/*
 * Holds the server settings the HTTP layer reads: the protocol name for the SSL context, the base
 * URL, timeouts in seconds and the raw certificate resource id.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.R;

/**
 * HTTP相关配置文件类,用于保存服务器相关变量信息
 */

public final class HttpConfig {

    /**
     * 请求服务器协议，默认TLS
     */
    public static final String REQUEST_PROTOCOL = "TLS";

    //正式
    public static String RELEASE_URL = "https://api.meeting.example//ommInterface/";

    //开发
    public static String DEBUG_URL = "https://api.meeting.example//ommInterface/";

    /**
     * 服务器域名
     */
    public static String getBaseUrl() {
        // Both URLs hold the same text, and only RELEASE_URL is returned here.
        return RELEASE_URL;
    }

    /**
     * 数据连接超时时间
     */
    public static int DEFAULT_TIMEOUT_CONNECTION = 10;

    /**
     * 读写超时时间
     */
    public static int DEFAULT_TIMEOUT_READ = 10;
    /**
     * All three timeouts are in seconds, because RetrofitUtils passes them with TimeUnit.SECONDS.
     */
    public static int DEFAULT_TIMEOUT_WRITE = 10;

    /**
     * 默认服务器证书文件
     */
    public final static int RAW_RESOURCE_CERTIFICATE = R.raw.mocky_cer;
}
