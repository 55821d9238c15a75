/*
 * Builds TLS trust material for OkHttp. getCertificates lists the raw certificate resource ids,
 * and getAppTrustManagers loads each of them into an empty key store and wraps the resulting
 * factory's managers in AppTrustManager. getSSLSocketFactory initialises an SSLContext with a
 * given manager array. A caller chains these in that order and passes the same manager both to the
 * socket factory and to OkHttp.
 */
package com.talvovel.meeting.http;

import com.talvovel.meeting.MeetingApplication;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLHelper {


    /**
     * 获取SSLSocketFactory(获取证书)
     * 创建SSLContext对象，并使用设定的信任管理器
     *
     * @param x509TrustManagers x509TrustManagers
     * @return SSlSocketFactory
     */
    public static SSLSocketFactory getSSLSocketFactory(TrustManager[] x509TrustManagers) {
        SSLContext sslContext = null;
        try {
            // 获取SSLContext对象
            sslContext = SSLContext.getInstance(HttpConfig.REQUEST_PROTOCOL);
            // 设置信任管理器
            sslContext.init(null, x509TrustManagers, new SecureRandom());
        } catch (Exception e) {
        }
        // 获取SSLSocketFactory对象
        return sslContext.getSocketFactory();

    }


    /**
     * 加载服务器证书
     */
    public static X509TrustManager getAppTrustManagers(int[] resIds) throws Exception {
        // 使用证书工厂获取X509证书
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // 获取KeyStore
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // KeyStore的使用
        keyStore.load(null);

        // Each resource id becomes one certificate entry keyed by its index; with the array from
        // getCertificates, the store ends up with the single alias "0".
        for (int i = 0; i < resIds.length; i++) {
            // An id that matches no raw resource makes Android throw Resources.NotFoundException,
            // which leaves through the throws clause.
            InputStream resource = MeetingApplication.getContext().getResources().openRawResource(resIds[i]);
            // 解析证书
            // 将证书封成名为String.valueOf(i)对象
            keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(resource));
            // 释放资源
            if (resource != null) {
                // The stream is closed inside the loop, so each pass releases its stream before
                // the next one opens.
                resource.close();
            }
        }

        // 获取信任管理器工厂
        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        // Initialising the factory with the filled key store makes the certificates loaded above
        // the trust anchors, in place of the platform defaults.
        trustManagerFactory.init(keyStore);

        // 自定义TrustManager
        return new AppTrustManager(trustManagerFactory.getTrustManagers());
    }


    /**
     * 不校验服务器证书管理器
     */
    private X509TrustManager getAppIgnoreManagers() {
        return new AppIgnoreTrustManager();
    }

    /**
     * 获取服务器证书
     */
    public static int[] getCertificates() {
        // There is one entry, so the key store built from it holds only alias "0".
        return new int[]{HttpConfig.RAW_RESOURCE_CERTIFICATE};
    }

    /**
     * 自定义信任管理器（忽略服务器证书验证）
     */
    private static class AppIgnoreTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 自定义信任管理器（需要校验服务器证书）
     */
    private static class AppTrustManager implements X509TrustManager {

        /**
         * This holds whatever TrustManagerFactory.getTrustManagers returned. Only index 0 is
         * consulted, so that element must be an X509TrustManager, or the casts throw
         * ClassCastException.
         */
        TrustManager[] mTrustManagers;

        AppTrustManager(TrustManager[] trustManagers) {
            this.mTrustManagers = trustManagers;
        }

        /**
         * 检查服务器证书是否被信任
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 只使用第一个信任管理器校验
            ((X509TrustManager) mTrustManagers[0]).checkServerTrusted(chain, authType);
        }

        /**
         * 检查服务器证书是否被信任
         */
        public void checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
            ((X509TrustManager) mTrustManagers[0]).checkServerTrusted(chain, authType);
        }

        /**
         * Any client chain is accepted without a check; only the server path delegates to the
         * wrapped manager.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers, instead of those held by the wrapped manager.
            return new X509Certificate[0];
        }
    }
}
