/*
 * Supplies fixed timeouts and an extra-header list for the speaker HTTP clients.
 */
package com.zentalia.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeouts (seconds) and extra headers of the speaker HTTP requests.
 */
public class OkHttpDataUtil {
    /**
     * Connect, read and write each allow 10 seconds.
     */
    private static final int CONNECT_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;

    public static int getConnectTimeOut() {
        return CONNECT_TIMEOUT;
    }

    public static int getReadTimeOut() {
        return READ_TIMEOUT;
    }

    public static int getWriteTimeOut() {
        return WRITE_TIMEOUT;
    }

    /** Headers added to the HTTP API requests; the speakers need none beyond OkHttp's own. */
    public static List<HttpRequestUtils.Param> getHeaders() {
        // A new empty list on each call, so a caller that adds headers to it changes no other
        // request.
        return new ArrayList<>();
    }
}
