package com.zentalia.network;

import java.util.Arrays;

import okhttp3.ConnectionSpec;

/**
 * The device HTTP client for speakers whose security value is "https": the first encrypted
 * firmware, which may still offer only the older TLS versions, so those are accepted besides the
 * current ones.
 */
public class EncryptedOkHttp extends HttpRequestUtils {

    private static volatile EncryptedOkHttp instance;

    private EncryptedOkHttp() {
        super();
        this.mOkHttpClient = DeviceTls.client(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));
    }

    public static EncryptedOkHttp getInstance() {
        if (instance == null) {
            synchronized (EncryptedOkHttp.class) {
                if (instance == null) {
                    instance = new EncryptedOkHttp();
                }
            }
        }
        return instance;
    }
}
