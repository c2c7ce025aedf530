/*
 * Holds a raw HTTP answer as three public fields.
 */
package com.zentalia.network;

import okhttp3.Headers;

/**
 * An HTTP answer of a speaker: body bytes, headers and status code.
 */
public class OkHttpResponseItem {
    public byte[] bytes;
    public Headers headers;
    public int code;
}
