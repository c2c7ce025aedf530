/*
 * Singleton HTTP client for HTTPS speakers that accepts older TLS versions.
 */
package com.zentalia.network;

import okhttp3.ConnectionSpec;

/**
 * HTTP client of speakers whose API is HTTPS ("security": "https"), any TLS version they offer.
 */
public class EncryptedOkHttp extends HttpRequestUtils {

    private EncryptedOkHttp() {
        // Replaces the inherited client with one derived from it, keeping its other settings but
        // with the compatible TLS rules.
        mOkHttpClient = SpeakerTls.withSpeakerTls(mOkHttpClient, ConnectionSpec.COMPATIBLE_TLS);
    }

    public static EncryptedOkHttp getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, by class initialisation.
         */
        static final EncryptedOkHttp INSTANCE = new EncryptedOkHttp();
    }
}
