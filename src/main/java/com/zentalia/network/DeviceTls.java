package com.zentalia.network;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Builds the https clients of the encrypted-firmware speakers. A speaker is reached by its LAN IP
 * and shows its own certificate, which no CA has signed and which names no IP, so these clients
 * take the speaker's certificate as it comes and do not match the host name. They are used only
 * for the speaker addresses HttpRequestUtils builds (https://<device ip>/httpapi.asp?...).
 */
final class DeviceTls {

    private DeviceTls() {
    }

    private static final X509TrustManager DEVICE_TRUST = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    private static final HostnameVerifier DEVICE_HOST = (hostname, session) -> true;

    static OkHttpClient client(List<ConnectionSpec> specs) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{DEVICE_TRUST}, new SecureRandom());
            return new OkHttpClient.Builder()
                    .readTimeout(OkHttpDataUtil.getReadTimeOut(), TimeUnit.SECONDS)
                    .writeTimeout(OkHttpDataUtil.getWriteTimeOut(), TimeUnit.SECONDS)
                    .connectTimeout(OkHttpDataUtil.getConnectTimeOut(), TimeUnit.SECONDS)
                    .sslSocketFactory(context.getSocketFactory(), DEVICE_TRUST)
                    .hostnameVerifier(DEVICE_HOST)
                    .connectionSpecs(specs)
                    .build();
        } catch (Exception e) {
            throw new IllegalStateException("TLS unavailable", e);
        }
    }
}
