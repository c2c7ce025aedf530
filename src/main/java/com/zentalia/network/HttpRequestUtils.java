/*
 * Sends HTTP requests to a device command endpoint through OkHttp and delivers the results on the
 * Android main thread. Each public verb method forwards to a private request method. That method
 * builds an OkHttp Request with a build helper (headers from one Param list; body from a second
 * list, a string or a file), enqueues it on the shared client, and routes the outcome through
 * parseResponse into sendSuccessCallBack or sendFailCallback. Static helpers use a RequestItem's
 * security string to choose an http or https URL prefix and one of three getInstance results.
 * getExecute is the only blocking path and returns the parsed item directly.
 */
package com.zentalia.network;

import android.os.Handler;
import android.os.Looper;

import com.zentalia.request.RequestItem;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The constructor is protected, so code outside this package and its subclasses obtains an
 * instance through getRequestUtils. The client and handler created there are shared by every
 * request that instance sends.
 */
public class HttpRequestUtils {

    /**
     * getRequestPrefix ends with this, so any text appended to the prefix becomes the value of the
     * command query parameter.
     */
    public static final String COMMAND_URL = "/httpapi.asp?command=";
    /**
     * Used only for string PUT bodies; string POST bodies are sent with no media type.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Media type for the file body in the file variant of buildPutRequest.
     */
    private static final MediaType MEDIA_OBJECT_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Protected, so subclasses can use or replace it. All asynchronous and blocking calls of an
     * instance go through this one client.
     */
    protected OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper; every ResultCallback invocation is posted through it.
     */
    private Handler mUIHandler;

    protected HttpRequestUtils() {
        // The three timeouts are read from OkHttpDataUtil once, at construction, and interpreted
        // as seconds. Later changes there do not affect an already built client.
        this.mOkHttpClient = new OkHttpClient.Builder().readTimeout(OkHttpDataUtil.getReadTimeOut(), TimeUnit.SECONDS).writeTimeout(OkHttpDataUtil.getWriteTimeOut(), TimeUnit.SECONDS).connectTimeout(OkHttpDataUtil.getConnectTimeOut(), TimeUnit.SECONDS).build();
        // Posting to the main looper makes callbacks run on the UI thread, whichever OkHttp worker
        // thread finished the call.
        this.mUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A null list means no headers. Headers are added with addHeader, so two Params with the same
     * key produce two header lines instead of one replacing the other.
     */
    private Request buildDelRequestHeader(String str, List<Param> list) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        // DELETE with no request body.
        return builder.url(str).delete().build();
    }

    private Request buildGetRequestHeader(String str, List<Param> list) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        // No method is set, so OkHttp's builder defaults to GET.
        return builder.url(str).build();
    }

    /**
     * Here the Param list becomes form-encoded body fields, not headers. A null list still sends a
     * POST, with an empty form body.
     */
    private Request buildPostRequest(String str, List<Param> list) {
        FormBody.Builder builder = new FormBody.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.add(next.key, next.value);
            }
        }
        return new Request.Builder().url(str).post(builder.build()).build();
    }

    private Request buildPostRequest(String str, List<Param> list, String str2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        // The string is sent as-is. With a null media type the body carries no Content-Type of its
        // own, so any such header must come from the list.
        return builder.url(str).post(RequestBody.create((MediaType) null, str2)).build();
    }

    /**
     * The first list becomes headers and the second becomes form fields; either may be null
     * independently.
     */
    private Request buildPostRequest(String str, List<Param> list, List<Param> list2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        FormBody.Builder builder2 = new FormBody.Builder();
        if (list2 != null) {
            for (Param next2 : list2) {
                builder2.add(next2.key, next2.value);
            }
        }
        return builder.url(str).post(builder2.build()).build();
    }

    private Request buildPutRequest(String str, List<Param> list, File file) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        // The file is sent as raw octet-stream bytes.
        return builder.url(str).put(RequestBody.create(MEDIA_OBJECT_STREAM, file)).build();
    }

    private Request buildPutRequest(String str, List<Param> list, String str2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        // The string is sent as a JSON body with UTF-8 charset.
        return builder.url(str).put(RequestBody.create(JSON, str2)).build();
    }

    /**
     * Same header and form handling as the two-list POST builder, but issued as PUT.
     */
    private Request buildPutRequest(String str, List<Param> list, List<Param> list2) {
        Request.Builder builder = new Request.Builder();
        if (list != null) {
            for (Param next : list) {
                builder.addHeader(next.key, next.value);
            }
        }
        FormBody.Builder builder2 = new FormBody.Builder();
        if (list2 != null) {
            for (Param next2 : list2) {
                builder2.add(next2.key, next2.value);
            }
        }
        return builder.url(str).put(builder2.build()).build();
    }

    /**
     * Unlike the overload below, this one builds its request inline and sends no headers.
     */
    private void delRequest(final String url, final ResultCallback callback) {
        Request request = new Request.Builder().url(url).delete().build();
        if (request == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(request);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            // Transport-level failures (connect, timeout, cancellation) arrive here and are
            // reported unchanged.
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            // Runs on an OkHttp worker thread, so the whole body is read here, off the UI thread.
            // Every HTTP status, including 4xx and 5xx, takes this path and reaches onSuccess;
            // callers must inspect the item's code field.
            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * The third argument holds headers only; the DELETE still has no body.
     */
    private void delRequest(final String url, final ResultCallback callback, List<Param> list) {
        Request buildDelRequestHeader = buildDelRequestHeader(url, list);
        if (buildDelRequestHeader == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildDelRequestHeader);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * Synchronous: execute blocks the calling thread until the response body has been read. Any
     * exception is printed and turned into null, so a null result does not tell which step failed.
     */
    private OkHttpResponseItem getExecuteRequest(final String str) {
        Request build = new Request.Builder().url(str).build();
        if (build == null) {
            return null;
        }
        Call newCall = this.mOkHttpClient.newCall(build);
        try {
            return parseResponse(newCall.execute());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plain GET without headers; the result reaches the callback on the main thread through the
     * same success and failure routing as the other verbs.
     */
    private void getRequest(final String str, final ResultCallback resultCallback) {
        Request build = new Request.Builder().url(str).build();
        if (build == null) {
            sendFailCallback(resultCallback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(build);
        if (newCall == null) {
            sendFailCallback(resultCallback, new Exception("okhttp call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(resultCallback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(resultCallback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * The list comes first here and holds headers; the URL is the second argument.
     */
    private void getRequest(List<Param> list, String str, final ResultCallback resultCallback) {
        Request buildGetRequestHeader = buildGetRequestHeader(str, list);
        if (buildGetRequestHeader == null) {
            sendFailCallback(resultCallback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildGetRequestHeader);
        if (newCall == null) {
            sendFailCallback(resultCallback, new Exception("okhttp call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(resultCallback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(resultCallback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    public static String getRequestPrefix(RequestItem requestItem) {
        return (isEncryptedFirmware(requestItem.getSecurity()) ? "https://" : "http://") + requestItem.getIp() + COMMAND_URL;
    }

    /**
     * Trace: "https" makes both checks true and returns EncryptedOkHttp. "https/2.0" is encrypted
     * but not plain https, so it returns EncryptedNewOkHttp. Anything else returns OkHttpUtils.
     */
    public static HttpRequestUtils getRequestUtils(RequestItem requestItem) {
        return isEncryptedFirmware(requestItem.getSecurity()) ? isHttpsEncrypted(requestItem.getSecurity()) ? EncryptedOkHttp.getInstance() : EncryptedNewOkHttp.getInstance() : OkHttpUtils.getInstance();
    }

    /**
     * True for exactly the two strings "https" and "https/2.0".
     */
    private static boolean isEncryptedFirmware(String str) {
        return isHttpsEncrypted(str) || isHttps2Encrypted(str);
    }

    private static boolean isHttps2Encrypted(String str) {
        // Exact, case-sensitive match; calling equals on the literal makes a null argument give
        // false.
        return "https/2.0".equals(str);
    }

    private static boolean isHttpsEncrypted(String str) {
        // Exact, case-sensitive match; a null argument gives false.
        return "https".equals(str);
    }

    /**
     * Returns null when response is null or its body cannot be read; any other response yields an
     * item, even one with no code and no headers set.
     */
    private OkHttpResponseItem parseResponse(Response response) {
        // Starts as null so that the null-response case returns nothing.
        OkHttpResponseItem okHttpResponseItem = null;
        if (response == null) {
            return okHttpResponseItem;
        }
        okHttpResponseItem = new OkHttpResponseItem();
        // any other failure while reading still returns the partly filled item
        try {
            try {
                // The body is read before headers and code; an IOException here yields null, which
                // is reported through onFailure.
                okHttpResponseItem.bytes = response.body().bytes();
                okHttpResponseItem.headers = response.headers();
                okHttpResponseItem.code = response.code();
            } catch (IOException e) {
                // On a read failure no item is returned, so it is never mistaken for a payload.
                return null;
            }
        } catch (Throwable th) {
        }
        return okHttpResponseItem;
    }

    /**
     * Params go into a form body with no headers; see buildPostRequest.
     */
    private void postRequest(final String url, final ResultCallback callback, List<Param> list) {
        Request buildPostRequest = buildPostRequest(url, list);
        if (buildPostRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPostRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * The string overload: headers from the list, the string as an untyped body.
     */
    private void postRequest(final String url, final ResultCallback callback, List<Param> list, String str) {
        Request buildPostRequest = buildPostRequest(url, list, str);
        if (buildPostRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPostRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * Headers from the first list, form fields from the second.
     */
    private void postRequest(final String url, final ResultCallback callback, List<Param> list, List<Param> list2) {
        Request buildPostRequest = buildPostRequest(url, list, list2);
        if (buildPostRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPostRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * Uploads the file as the PUT body; the file is read while the request is being sent, not
     * here.
     */
    private void putRequest(final String url, final ResultCallback callback, List<Param> list, File file) {
        Request buildPutRequest = buildPutRequest(url, list, file);
        if (buildPutRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPutRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * Sends the string as the PUT body with the JSON media type.
     */
    private void putRequest(final String url, final ResultCallback callback, List<Param> list, String str) {
        Request buildPutRequest = buildPutRequest(url, list, str);
        if (buildPutRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPutRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * Headers from the first list, form fields from the second, sent as PUT.
     */
    private void putRequest(final String url, final ResultCallback callback, List<Param> list, List<Param> list2) {
        Request buildPutRequest = buildPutRequest(url, list, list2);
        if (buildPutRequest == null) {
            sendFailCallback(callback, new Exception("okhttp Request is nullponter"));
            return;
        }
        Call newCall = this.mOkHttpClient.newCall(buildPutRequest);
        if (newCall == null) {
            sendFailCallback(callback, new Exception("okhttp Call is nullponter"));
            return;
        }
        newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException iOException) {
                HttpRequestUtils.this.sendFailCallback(callback, iOException);
            }

            public void onResponse(Call call, Response response) throws IOException {
                HttpRequestUtils.this.sendSuccessCallBack(callback, HttpRequestUtils.this.parseResponse(response));
            }
        });
    }

    /**
     * The exception is posted even if the callback is null; the null check runs later, on the main
     * thread, and simply drops it.
     */
    private void sendFailCallback(final ResultCallback resultCallback, final Exception exc) {
        this.mUIHandler.post(new Runnable() {
            public void run() {
                if (resultCallback != null) {
                    resultCallback.onFailure(exc);
                }
            }
        });
    }

    /**
     * A null item is reported through onFailure; otherwise it may be partly filled; see
     * parseResponse.
     */
    private void sendSuccessCallBack(final ResultCallback resultCallback, final OkHttpResponseItem okHttpResponseItem) {
        // Decides between success and failure on the main thread, so a body read failure from
        // parseResponse reaches the caller as onFailure, never as onSuccess.
        this.mUIHandler.post(new Runnable() {
            public void run() {
                if (resultCallback != null) {
                    if (okHttpResponseItem == null) {
                        resultCallback.onFailure(new IOException("okhttp response body read failed"));
                        return;
                    }
                    resultCallback.onSuccess(okHttpResponseItem);
                }
            }
        });
    }

    /**
     * Asynchronous DELETE with no headers.
     */
    public void delete(String str, ResultCallback resultCallback) {
        delRequest(str, resultCallback);
    }

    /**
     * The list holds headers.
     */
    public void delete(List<Param> list, String str, ResultCallback resultCallback) {
        delRequest(str, resultCallback, list);
    }

    /**
     * Asynchronous GET with no headers.
     */
    public void get(String str, ResultCallback resultCallback) {
        getRequest(str, resultCallback);
    }

    /**
     * The list holds headers.
     */
    public void get(List<Param> list, String str, ResultCallback resultCallback) {
        getRequest(list, str, resultCallback);
    }

    /**
     * Blocks the calling thread; returns null when the request could not be sent or the body could
     * not be read.
     */
    public OkHttpResponseItem getExecute(String str) {
        return getExecuteRequest(str);
    }

    /**
     * Sends a POST with an empty form body.
     */
    public void post(String str, ResultCallback resultCallback) {
        postRequest(str, resultCallback, (List<Param>) null);
    }

    /**
     * The list becomes form fields, not headers.
     */
    public void post(String str, ResultCallback resultCallback, List<Param> list) {
        postRequest(str, resultCallback, list);
    }

    /**
     * The list holds headers and the string is the body.
     */
    public void post(String str, ResultCallback resultCallback, List<Param> list, String str2) {
        postRequest(str, resultCallback, list, str2);
    }

    /**
     * The first list holds headers and the second holds form fields.
     */
    public void post(String str, ResultCallback resultCallback, List<Param> list, List<Param> list2) {
        postRequest(str, resultCallback, list, list2);
    }

    /**
     * The list holds headers and the file is the body.
     */
    public void put(String str, ResultCallback resultCallback, List<Param> list, File file) {
        putRequest(str, resultCallback, list, file);
    }

    /**
     * The list holds headers and the string is sent as JSON.
     */
    public void put(String str, ResultCallback resultCallback, List<Param> list, String str2) {
        putRequest(str, resultCallback, list, str2);
    }

    /**
     * The first list holds headers and the second holds form fields.
     */
    public void put(String str, ResultCallback resultCallback, List<Param> list, List<Param> list2) {
        putRequest(str, resultCallback, list, list2);
    }

    /**
     * Key and value are package-private and are read directly by the build helpers. The
     * no-argument constructor leaves both null.
     */
    public static class Param {
        String key;
        String value;

        public Param() {
        }

        public Param(String str, String str2) {
            this.key = str;
            this.value = str2;
        }
    }

    /**
     * Both methods are called on the main thread. For an asynchronous request, a non-null callback
     * receives one of the two: onFailure for transport errors or an unreadable body, onSuccess for
     * any parsed response whatever its status code.
     */
    public static abstract class ResultCallback {
        public abstract void onFailure(Exception exc);

        public abstract void onSuccess(OkHttpResponseItem okHttpResponseItem);
    }
}
