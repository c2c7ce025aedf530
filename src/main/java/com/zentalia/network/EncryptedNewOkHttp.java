package com.zentalia.network;

import java.util.Collections;

import okhttp3.ConnectionSpec;

/**
 * The device HTTP client for speakers whose security value is "https/2.0": the newer encrypted
 * firmware, spoken to with current TLS only.
 */
public class EncryptedNewOkHttp extends HttpRequestUtils {

    private static volatile EncryptedNewOkHttp instance;

    private EncryptedNewOkHttp() {
        super();
        this.mOkHttpClient = DeviceTls.client(Collections.singletonList(ConnectionSpec.MODERN_TLS));
    }

    public static EncryptedNewOkHttp getInstance() {
        if (instance == null) {
            synchronized (EncryptedNewOkHttp.class) {
                if (instance == null) {
                    instance = new EncryptedNewOkHttp();
                }
            }
        }
        return instance;
    }
}
