/*
 * Singleton HTTP client for speakers that need TLS 1.2 or later.
 */
package com.zentalia.network;

import okhttp3.ConnectionSpec;

/**
 * HTTP client of speakers with the newer HTTPS API ("security": "https/2.0"), TLS 1.2 or later.
 */
public class EncryptedNewOkHttp extends HttpRequestUtils {

    private EncryptedNewOkHttp() {
        // Replaces the inherited client with one derived from it, keeping its other settings but
        // with the modern TLS rules.
        mOkHttpClient = SpeakerTls.withSpeakerTls(mOkHttpClient, ConnectionSpec.MODERN_TLS);
    }

    public static EncryptedNewOkHttp getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, by class initialisation.
         */
        static final EncryptedNewOkHttp INSTANCE = new EncryptedNewOkHttp();
    }
}
