package com.zentalia.network;

import okhttp3.Headers;

/**
 * What a device HTTP request gave back: the body's bytes, the response headers and the HTTP
 * status code (see HttpRequestUtils.parseResponse).
 */
public class OkHttpResponseItem {
    public byte[] bytes;
    public Headers headers;
    public int code;
}
