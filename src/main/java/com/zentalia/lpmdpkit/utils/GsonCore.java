/*
 * Converts JSON text or an OkHttp response body into objects, and objects into JSON, with a fresh
 * Gson per call whose IDENTITY naming means JSON keys must equal Java field names. Parse failures
 * are logged and become null, while failures reading a response body reach the caller unchanged
 * through rethrow. The response methods read and trim the body, then delegate to fromJson or
 * fromModelJson.
 */
package com.zentalia.lpmdpkit.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

import okhttp3.Response;

public class GsonCore {


    /**
     * Trims only non-empty text; any parse error is logged with one stack frame per line and
     * yields null.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();
        try {
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return gson.fromJson(str, (Class<T>) cls);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GsonCore", "" + e.toString() + "\n" + Arrays.toString(e.getStackTrace()).replace(",", "\n"));
            return null;
        }
    }

    /**
     * A TypeToken allows generic targets such as a list of models; a null token is logged and
     * gives null before Gson is built.
     */
    public static <T> T fromModelJson(String str, TypeToken<T> typeToken) {
        if (typeToken == null) {
            Log.e("GsonCore", "GsonGore --> fromModelJson: error: " + "Gson解析所需的 OFRModel TypeToken 不可为空");
            return null;
        }
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();
        try {
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return gson.fromJson(str, typeToken.getType());
        } catch (Exception e) {
            Log.e("GsonCore", "GsonGore --> fromModelJson: error: " + "" + e.toString() + "\n" + Arrays.toString(e.getStackTrace()).replace(",", "\n"));
            return null;
        }
    }

    /**
     * Reads the body once via string(); a null response or body passes null on, and an IOException
     * from reading is thrown rather than turned into null.
     */
    public static <T> T fromModelResponse(Response response, TypeToken<T> typeToken) {
        try {
            String str = null;
            if (!(response == null || response.body() == null)) {
                str = response.body().string();
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return fromModelJson(str, typeToken);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static <T> T fromResponse(Response response, Class<T> cls) {
        try {
            String str = null;
            if (!(response == null || response.body() == null)) {
                str = response.body().string();
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return fromJson(str, cls);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * On failure returns text starting with "toJson error = " instead of JSON.
     */
    public static String toJson(Object object) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return "toJson error = " + e.getMessage();
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable, checked or not, propagates;
        // callers write throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
