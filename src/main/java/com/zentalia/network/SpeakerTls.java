/*
 * Builds an HTTPS-capable OkHttp client for speakers from an existing client and a chosen TLS
 * connection spec. The singleton clients call this once in their constructors and keep the result.
 */
package com.zentalia.network;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import java.util.Arrays;

/**
 * TLS towards a speaker's HTTPS API. A speaker on the LAN is addressed by its IP and presents its
 * own certificate, which no public CA signs, so the certificate is accepted for that connection.
 */
final class SpeakerTls {

    private SpeakerTls() {
    }

    /**
     * Works on client.newBuilder(), so the given client stays unchanged while the new one shares
     * its timeouts and other settings.
     */
    static OkHttpClient withSpeakerTls(OkHttpClient client, ConnectionSpec spec) {
        try {
            X509TrustManager trustManager = new X509TrustManager() {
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
            // The context is set up with the trust manager below, and the client's socket factory
            // comes from it.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return client.newBuilder()
                    .sslSocketFactory(context.getSocketFactory(), trustManager)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return true;
                        }
                    })
                    .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT))
                    .build();
        } catch (Exception e) {
            // Any failure becomes an unchecked exception; because the callers are singleton
            // constructors, it surfaces at the first getInstance call.
            throw new IllegalStateException("TLS not available", e);
        }
    }
}
