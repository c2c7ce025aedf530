package com.zentalia.network;

/**
 * The device HTTP client for speakers that answer on plain http (no security value in their
 * status).
 */
public class OkHttpUtils extends HttpRequestUtils {

    private static volatile OkHttpUtils instance;

    private OkHttpUtils() {
        super();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }
}
