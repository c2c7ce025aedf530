/*
 * Singleton HTTP client for speakers reached over plain HTTP.
 */
package com.zentalia.network;

/**
 * HTTP client of speakers whose API is plain HTTP.
 */
public class OkHttpUtils extends HttpRequestUtils {

    /**
     * Adds nothing, so the client is the one HttpRequestUtils sets up.
     */
    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final OkHttpUtils INSTANCE = new OkHttpUtils();
    }
}
