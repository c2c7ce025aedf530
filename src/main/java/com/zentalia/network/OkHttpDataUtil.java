package com.zentalia.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by the device HTTP clients: their timeouts in seconds, and the headers sent with
 * the device commands.
 */
public class OkHttpDataUtil {

    private static final long CONNECT_TIME_OUT = 10;
    private static final long READ_TIME_OUT = 10;
    private static final long WRITE_TIME_OUT = 10;

    private static final List<HttpRequestUtils.Param> headers = new ArrayList<>();

    public static long getConnectTimeOut() {
        return CONNECT_TIME_OUT;
    }

    public static long getReadTimeOut() {
        return READ_TIME_OUT;
    }

    public static long getWriteTimeOut() {
        return WRITE_TIME_OUT;
    }

    /**
     * A new list each call, so a caller adding to it does not change what others send. No extra
     * header is set, so the list is empty.
     */
    public static List<HttpRequestUtils.Param> getHeaders() {
        return new ArrayList<>(headers);
    }
}
