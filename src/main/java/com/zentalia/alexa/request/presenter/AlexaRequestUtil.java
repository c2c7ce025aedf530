/*
 * Drives Alexa sign-in for a networked device and wraps its simple commands. initLoginView gets a
 * profile (client id, secret, product name), either from the caller or from the device, where the
 * firmware version picks a plain or AES-encrypted reply, and then shows Amazon's sign-in page in a
 * WebView. The authorization code from the redirect and its profile are kept in fields.
 * setAuthcode later either exchanges that code for tokens with Amazon over OkHttp and pushes them
 * to the device, or hands the code to the device directly. initSplashView fetches the profile the
 * same way and shows the setup splash page, whose script reports skip or set up.
 */
package com.zentalia.alexa.request.presenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentalia.alexa.request.command.AlexaRequestCommands;
import com.zentalia.alexa.request.modle.AlexaLoginItem;
import com.zentalia.alexa.request.modle.AlexaProfileInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every device exchange goes through the inherited get and the lookup methods, so the device side
 * is whatever those methods do.
 */
public class AlexaRequestUtil extends AlexaRequestBase {

    private static final String TAG = "AlexaRequestPresenter";
    /**
     * Redirect URI stamped onto every profile parsed by parseAlexaProfileInfo; setDefaultUrl
     * replaces it, which affects only profiles parsed afterwards.
     */
    private String DEFAULT_URL = "https://alexa-service.example/alexa.php";
    /**
     * Set when the splash WebView navigates to the setup host's /null path; only while it is set
     * does an HTTP error reach AlexaSplashListener.onFailed. initSplashView resets it before each
     * splash load.
     */
    private boolean bNullWebAlexaURL = false;
    /**
     * When isBeta is true, strBeta is appended to the fetched profile name, which changes the
     * product ID in both the login and splash URLs.
     */
    protected boolean isBeta = false;
    protected String strBeta = "";
    /**
     * Profile and code captured by the login WebView's redirect and read later by setAuthcode.
     * This state is shared between the two steps, and each new login overwrites it.
     */
    private AlexaProfileInfo authProfileInfo = new AlexaProfileInfo();
    private String authCode = "";

    /**
     * 解AES
     */
    private String decrypt(String message, String aesKey) {
        try {
            byte[] encrypted = message.getBytes();
            // The input is Base64 text of the ciphertext. The key is the raw bytes of aesKey, so
            // their length must be a valid AES key size (16 for the statusUuid prefix) or init
            // throws.
            encrypted = android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT);
            // With NoPadding the decoded length must be a multiple of the 16-byte block, and any
            // fill bytes the sender added stay in the returned text.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(aesKey.getBytes(), "AES");
            // The IV is a new block-sized byte array that is never filled, so the data must have
            // been encrypted with that same IV.
            IvParameterSpec ivspec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure (bad Base64, wrong key length, misaligned data) ends here with null, which
        // parseAlexaProfileInfo turns into the "decrypt alexa profile failed" error.
        return null;
    }

    /**
     * 获取AlexaProfileInfo
     */
    private void getAlexaProfile(final String dsn, final String ip, AlexaProfileListener alexaProfileListener) {
        // Both checks throw synchronously, before any device request; initLoginView and
        // initSplashView catch them and report them through their listeners.
        if (TextUtils.isEmpty(dsn)) {
            throw new IllegalArgumentException("uuid can not be empty!");
        }
        if (TextUtils.isEmpty(ip)) {
            throw new IllegalArgumentException("IP can not be empty!");
        }
        this.get(ip, AlexaRequestCommands.getAlexaProfile(), new AlexaListener() {
            @Override
            public void onSuccess(String json) {
                if (alexaProfileListener != null) {
                    // The caller's dsn becomes the profile's device serial number; an unparseable
                    // reply is reported through onFailure.
                    AlexaProfileInfo profileInfo = parseAlexaProfileInfo(json, dsn);
                    if (profileInfo == null) {
                        alexaProfileListener.onFailure(new Exception("parse alexa profile failed"));
                    } else {
                        alexaProfileListener.onSuccess(profileInfo);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (alexaProfileListener != null) {
                    alexaProfileListener.onFailure(e);
                }
            }
        });
    }

    /**
     * 根据从AlexaService获取的Authorization Code换Amazon Token
     */
    private void getAmazonAlexaTokenByCode(AlexaProfileInfo alexaProfileInfo, String code, final LPAlexaTokenListener LPAlexaTokenListener) {
        // A new client is built on every call, with a 15-second connect timeout; the other
        // timeouts are left at the builder's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Host", "api.amazon.com");
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
        FormBody.Builder params = new FormBody.Builder();
        // OAuth authorization-code grant: the code captured from the login redirect plus the
        // profile's client id and secret.
        params.add("grant_type", "authorization_code");
        params.add("code", code);
        params.add("client_id", alexaProfileInfo.client_id);
        params.add("client_secret", alexaProfileInfo.client_secret);
        try {
            // The redirect_uri must match the one in the login URL, and both are built by
            // URL-decoding profile.url. If decoding throws, the parameter is left out of the form.
            params.add("redirect_uri", URLDecoder.decode(alexaProfileInfo.url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        FormBody body = params.build();
        final Request request = builder
                .url("https://api.amazon.com/auth/o2/token")
                .post(body)
                .build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread rather than
        // the UI thread. Listeners must switch threads before touching views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                Log.i(TAG, "getAmazonAlexaTokenByCode onFailure: " + e.getLocalizedMessage());
                if (LPAlexaTokenListener != null) {
                    LPAlexaTokenListener.onFailure(e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read in full before the status is checked, and its bytes are turned
                // into text with the platform default charset.
                String result = new String(response.body().bytes());
                // 响应中含token，只记录状态码
                Log.i(TAG, "getAmazonAlexaTokenByCode onResponse: " + response.code());
                if (LPAlexaTokenListener != null) {
                    // Non-2xx responses are never parsed. Those responses and unparseable bodies
                    // both report an IOException carrying the status, e.g. a 400 gives "token
                    // response error: 400".
                    AlexaLoginItem alexaLoginItem = response.isSuccessful() ? parseAlexaLoginItem(result) : null;
                    if (alexaLoginItem == null) {
                        LPAlexaTokenListener.onFailure(new IOException("token response error: " + response.code()));
                    } else {
                        LPAlexaTokenListener.onTokenSuccess(alexaLoginItem);
                    }
                }
            }
        });
    }

    /**
     * 获取加密的AlexaProfileInfo，statusUuid的前16位作为解密密钥
     */
    private void getEncryptedAlexaProfile(final String uuid, final String statusUuid, final String ip, AlexaProfileListener alexaProfileListener) {
        if (TextUtils.isEmpty(uuid)) {
            throw new IllegalArgumentException("uuid can not be empty!");
        }
        if (TextUtils.isEmpty(statusUuid)) {
            throw new IllegalArgumentException("statusUUID can not be empty!");
        }
        if (TextUtils.isEmpty(ip)) {
            throw new IllegalArgumentException("IP can not be empty!");
        }
        // Asks the device for its AVS info, which arrives encrypted. The first 16 characters of
        // statusUuid form the AES key, a 128-bit key when those characters are single-byte.
        this.get(ip, AlexaRequestCommands.getAvsDevInfo(), new AlexaListener() {
            @Override
            public void onSuccess(String avsDevInfo) {
                // This runs inside the callback, so a statusUuid shorter than 16 characters throws
                // here rather than in the argument checks above.
                String key = statusUuid.substring(0, 16);
                String decipherText = decrypt(avsDevInfo, key);
                if (alexaProfileListener != null) {
                    // uuid, not statusUuid, becomes the profile's dsn.
                    AlexaProfileInfo profileInfo = parseAlexaProfileInfo(decipherText, uuid);
                    if (profileInfo == null) {
                        alexaProfileListener.onFailure(new Exception("decrypt alexa profile failed"));
                    } else {
                        alexaProfileListener.onSuccess(profileInfo);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                if (alexaProfileListener != null) {
                    alexaProfileListener.onFailure(e);
                }
            }
        });
    }

    private String getLoginUrl(AlexaProfileInfo alexaProfileInfo) {
        if (alexaProfileInfo == null) {
            return null;
        }
        String url = null;
        String loginAddress = isLanguageJapan() ? "https://apac.account.amazon.com" : "https://www.amazon.com";
        String urlFormat = "%s/ap/oa?client_id=%s";
        url = String.format(urlFormat, loginAddress, alexaProfileInfo.client_id);
        // Fixed percent-encoded scope_data. The profile name (productID) and dsn
        // (deviceSerialNumber) are inserted as they are, without further encoding.
        url += "&scope=alexa%3Aall&scope_data=%7B%22alexa%3Aall%22%3A%7B%22productID%22%3A%22";
        url += alexaProfileInfo.name;
        url += "%22,%22productInstanceAttributes%22%3A%7B%22deviceSerialNumber%22%3A%22";
        url += alexaProfileInfo.dsn;
        url += "%22%7D%7D%7D&response_type=code&redirect_uri=";
        try {
            // The stored url is decoded before it is appended; a failed decode makes the whole
            // result null.
            url += URLDecoder.decode(alexaProfileInfo.url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            url = null;
        }
        return url;
    }

    private String getSplashScreenUrl(AlexaProfileInfo alexaProfileInfo) {
        // Carries the same product ID and serial number as the login URL. There is no null check
        // on the profile.
        return "https://alexa-voice-service-setup.amazon.com/splash-screen?"
                + "client_id=" + alexaProfileInfo.client_id
                + "&scope_data=%7B%22alexa:all%22:%7B%22productID%22%3A%22" + alexaProfileInfo.name
                + "%22,%22productInstanceAttributes%22%3A%7B%22deviceSerialNumber%22%3A%22" + alexaProfileInfo.dsn
                + "%22%7D%7D%7D";
    }

    private void getTokenByCode(final String ip, AlexaProfileInfo alexaProfileInfo, final String code, final AlexaLoginListener alexaLoginListener) {
        // On token success, setToken pushes the pair to the device and makes the final
        // loginSuccess or loginFailed call. A token failure is reported with a fixed message, and
        // its cause is not passed on.
        getAmazonAlexaTokenByCode(alexaProfileInfo, code, new LPAlexaTokenListener() {

            @Override
            public void onTokenSuccess(AlexaLoginItem alexaLoginItem) {
                setToken(ip, alexaLoginItem, alexaLoginListener);
            }

            @Override
            public void onFailure(Exception e) {
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginFailed(new Exception("get token by code failed"));
                }
            }
        });
    }

    private boolean isLanguageJapan() {
        // Uses endsWith rather than equals: "ja" gives true, "en" gives false.
        String language = Locale.getDefault().getLanguage();
        return language.endsWith("ja");
    }

    /**
     * 初始化WebView 相关信息
     */
    private void loadLoginView(final String ip, final AlexaProfileInfo alexaProfileInfo, WebView webView, final AlexaLoginListener alexaLoginListener) {
        // A null WebView makes this a silent no-op, with no listener call.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {
            // Markers matched against navigation URLs to recognise the sign-in result: a code plus
            // scope, or access_denied.
            String strError = "&error=access_denied";
            String strCode = "code";
            String strScope = "scope";

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires on every page start, including intermediate sign-in pages, so startLogin
                // can be called several times during one login.
                super.onPageStarted(view, url, favicon);
                if (alexaLoginListener != null) {
                    alexaLoginListener.startLogin();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Uses the (errorCode, description) overload; the description becomes the
                // exception message.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginFailed(new Exception(description));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both substrings must appear. For example, "...?code=ABC&scope=x" matches, while
                // "...?scope=x&code=ABC" has no "&scope=" and loads normally.
                if (url.contains(strCode + "=") && url.contains("&" + strScope + "=")) {
                    Uri uri = Uri.parse(url);
                    Set<String> keySet = uri.getQueryParameterNames();
                    for (String key : keySet) {
                        // A query key named exactly "code" is required. A URL with only
                        // "response_code=...&scope=" passes the substring test but falls through
                        // to the default handling.
                        if (key.equals(strCode)) {
                            String value = uri.getQueryParameter(strCode);
                            // Nothing is sent to the device yet. The profile and code are stored
                            // for setAuthcode, and loginSuccess here only means the code was
                            // captured.
                            authProfileInfo = alexaProfileInfo;
                            authCode = value;
                            if (alexaLoginListener != null) {
                                alexaLoginListener.loginSuccess();
                            }


                            // Returning true stops the WebView from loading the redirect target.
                            return true;
                        }
                    }
                } else if (url.contains(strError)) {
                    if (alexaLoginListener != null) {
                        // A denial is reported as cancel, not loginFailed, and its page is not
                        // loaded.
                        alexaLoginListener.cancel();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Loading starts only after the client is installed, so the very first navigation is
        // already watched.
        webView.loadUrl(getLoginUrl(alexaProfileInfo));
    }

    private void loadSplashView(final AlexaProfileInfo alexaProfileInfo, WebView webView, final AlexaSplashListener alexaSplashListener) {
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // Only onReceivedHttpError and shouldOverrideUrlLoading add behaviour; the other overrides
        // just call super.
        webView.setWebViewClient(new WebViewClient() {
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors are reported only after a navigation to the setup host's /null path
                // has been seen; all other HTTP errors are ignored.
                if (bNullWebAlexaURL) {
                    if (alexaSplashListener != null) {
                        alexaSplashListener.onFailed(new Exception("None Page Found"));
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String strMsg = request.getUrl().toString();
                // Exact string match. The flag stays set until initSplashView resets it when the
                // next profile arrives.
                if (TextUtils.equals(strMsg, "https://alexa-voice-service-setup.amazon.com/null")) {
                    bNullWebAlexaURL = true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Exposed to page script as AlexaSplashScreen, and the val argument is ignored. These
        // methods run on a WebView thread, not the UI thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void setUpAlexa(String val) {
                if (alexaSplashListener != null) {
                    alexaSplashListener.setupAlexa();
                }
            }

            @JavascriptInterface
            public void skipAlexa(String val) {
                if (alexaSplashListener != null) {
                    alexaSplashListener.skipAlexa();
                }
            }
        }, "AlexaSplashScreen");
        // getSplashScreenUrl reads the profile without a null check, so the profile must be
        // non-null here.
        webView.loadUrl(getSplashScreenUrl(alexaProfileInfo));
    }

    /**
     * 解析 AlexaLoginItem
     */
    private AlexaLoginItem parseAlexaLoginItem(String jsonStr) {
        // Null or empty input gives null, which every caller treats as failure.
        if (jsonStr == null || jsonStr.length() == 0) {
            return null;
        }
        AlexaLoginItem alexaLoginItem = new AlexaLoginItem();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key becomes an empty string rather than an error, so a well-formed body
            // without access_token still produces an item and counts as success.
            if (jsonObject.has("access_token")) {
                alexaLoginItem.access_token = jsonObject.getString("access_token");
            } else {
                alexaLoginItem.access_token = "";
            }
            if (jsonObject.has("refresh_token")) {
                alexaLoginItem.refresh_token = jsonObject.getString("refresh_token");
            } else {
                alexaLoginItem.refresh_token = "";
            }
            if (jsonObject.has("token_type")) {
                alexaLoginItem.token_type = jsonObject.getString("token_type");
            } else {
                alexaLoginItem.token_type = "";
            }
            if (jsonObject.has("expires_in")) {
                // getString also converts a numeric value, so an expires_in of 3600 is stored as
                // "3600".
                alexaLoginItem.expires_in = jsonObject.getString("expires_in");
            } else {
                alexaLoginItem.expires_in = "";
            }
            return alexaLoginItem;
        } catch (JSONException e) {
            // Malformed JSON returns null rather than a partly filled item.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析alexaProfileInfo
     */
    private AlexaProfileInfo parseAlexaProfileInfo(String jsonStr, String dsn) {
        if (jsonStr == null || jsonStr.length() == 0) {
            return null;
        }
        AlexaProfileInfo alexaProfileInfo = new AlexaProfileInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("name")) {
                alexaProfileInfo.name = jsonObject.getString("name");
            } else {
                alexaProfileInfo.name = "";
            }
            if (jsonObject.has("client_id")) {
                alexaProfileInfo.client_id = jsonObject.getString("client_id");
            } else {
                alexaProfileInfo.client_id = "";
            }
            if (jsonObject.has("client_secret")) {
                alexaProfileInfo.client_secret = jsonObject.getString("client_secret");
            } else {
                alexaProfileInfo.client_secret = "";
            }
            // The dsn comes from the caller, never from the JSON.
            alexaProfileInfo.dsn = dsn;
            // The url is always the current DEFAULT_URL, never a value from the device reply;
            // getLoginUrl and the token request both URL-decode it.
            alexaProfileInfo.url = DEFAULT_URL;
            return alexaProfileInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hands the captured code and redirect URI to the device with setTokenParams. The device's
     * reply decides between loginSuccess and a fixed "setCode failed" error.
     */
    private void setCode(final String ip, String code, String redirectUri, final AlexaLoginListener alexaLoginListener) {
        get(ip, AlexaRequestCommands.setTokenParams(code, redirectUri), new AlexaListener() {
            @Override
            public void onSuccess(String message) {
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginSuccess();
                }
            }

            @Override
            public void onFail(Exception e) {
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginFailed(new Exception("setCode failed"));
                }
            }
        });
    }


    /**
     * Pushes the access and refresh tokens to the device. In code mode, this device
     * acknowledgement, not the Amazon exchange, produces the final loginSuccess.
     */
    private void setToken(final String deviceIp, AlexaLoginItem alexaLoginItem, final AlexaLoginListener alexaLoginListener) {
        get(deviceIp, AlexaRequestCommands.setAmazonAccessToken(alexaLoginItem.access_token, alexaLoginItem.refresh_token), new AlexaListener() {
            @Override
            public void onSuccess(String message) {
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginSuccess();
                }
            }

            @Override
            public void onFail(Exception e) {
                if (alexaLoginListener != null) {
                    alexaLoginListener.loginFailed(new Exception("set token failed"));
                }
            }
        });
    }

    public void getLanguage(String deviceIP, AlexaListener alexaListener) {
        // Thin wrapper: the device's reply goes straight to the caller's listener.
        this.get(deviceIP, AlexaRequestCommands.getLanguage(), alexaListener);
    }

    public void getPromptStatus(String deviceIP, AlexaListener alexaListener){
        this.get(deviceIP, AlexaRequestCommands.getAsrStatus(), alexaListener);
    }

    /**
     * 初始化LoginView
     *
     * @param alexaLoginWebView 底层XML的alexaLoginWebView
     * @param deviceIP       当前指定设备的IP地址
     * @param profileInfo       登录所需要的信息，为空时会内部获取之后再启动登录页面加载
     * @param alexaLoginListener       回调
     */
    protected void initLoginView(WebView alexaLoginWebView, String deviceIP, AlexaProfileInfo profileInfo, AlexaLoginListener alexaLoginListener) {
        if (alexaLoginWebView == null) {
            throw new IllegalArgumentException("WebView can not be null!");
        }
        // With no profile supplied, the device must provide both UUIDs and the Alexa version; if
        // any is missing, this throws before anything loads.
        if (profileInfo == null) {
            String statusUuid = getUUID(deviceIP);
            String uuid = getUUID(deviceIP);
            String version = getAlexaVer(deviceIP);
            if (TextUtils.isEmpty(statusUuid) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(version)) {
                throw new IllegalArgumentException("initLoginView param error.");
            } else {
                AlexaProfileListener alexaProfileListener = new AlexaProfileListener() {
                    @Override
                    public void onSuccess(AlexaProfileInfo alexaProfileInfo) {
                        // The beta suffix is added before the login URL is built, so it changes
                        // the product ID sent to Amazon.
                        if (isBeta) {
                            alexaProfileInfo.name = alexaProfileInfo.name + strBeta;
                        }
                        loadLoginView(deviceIP, alexaProfileInfo, alexaLoginWebView, alexaLoginListener);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (alexaLoginListener != null) {
                            alexaLoginListener.loginFailed(e);
                        }
                    }
                };
                // The version picks the fetch route. "20180604" or higher uses the encrypted AVS
                // info, and lower, e.g. "20180101", uses the plain profile. A non-numeric version
                // throws NumberFormatException, which is caught below and reported through
                // loginFailed.
                try {
                    if (Integer.parseInt(version) >= 20180604) {
                        getEncryptedAlexaProfile(uuid, statusUuid, deviceIP, alexaProfileListener);
                    } else {
                        getAlexaProfile(uuid, deviceIP, alexaProfileListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (alexaLoginListener != null) {
                        alexaLoginListener.loginFailed(e);
                    }
                }
            }
        } else {
            // A supplied profile is used as it is, with no beta suffix added.
            loadLoginView(deviceIP, profileInfo, alexaLoginWebView, alexaLoginListener);
        }
    }

    /**
     * 初始化SplashView
     *
     * @param splashScreenWebView 底层XML的alexaSplashScreenWebView
     * @param deviceIP            当前指定设备的IP地址
     * @param alexaSplashListener 回调
     */
    protected void initSplashView(final WebView splashScreenWebView, String deviceIP, final AlexaSplashListener alexaSplashListener) {
        if (splashScreenWebView == null) {
            throw new IllegalArgumentException("WebView can not be null!");
        }
        String statusUuid = getUUID(deviceIP);
        String uuid = getUUID(deviceIP);
        String version = getAlexaVer(deviceIP);
        if (TextUtils.isEmpty(statusUuid) || TextUtils.isEmpty(uuid) || TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("initSplashView param error.");
        } else {
            AlexaProfileListener alexaProfileListener = new AlexaProfileListener() {
                @Override
                public void onSuccess(AlexaProfileInfo alexaProfileInfo) {
                    if (isBeta) {
                        alexaProfileInfo.name = alexaProfileInfo.name + strBeta;
                    }
                    // Clears the /null flag left by any earlier splash load before the new page
                    // starts.
                    bNullWebAlexaURL = false;
                    loadSplashView(alexaProfileInfo, splashScreenWebView, alexaSplashListener);
                }

                @Override
                public void onFailure(Exception e) {
                    if (alexaSplashListener != null) {
                        alexaSplashListener.onFailed(e);
                    }
                }
            };
            try {
                // Same version rule as initLoginView; argument and parse failures go to onFailed
                // instead.
                if (Integer.parseInt(version) >= 20180604) {
                    getEncryptedAlexaProfile(uuid, statusUuid, deviceIP, alexaProfileListener);
                } else {
                    getAlexaProfile(uuid, deviceIP, alexaProfileListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (alexaSplashListener != null) {
                    alexaSplashListener.onFailed(e);
                }
            }
        }
    }

    /**
     * 查询Alexa是否登录
     */
    public void isAlexaLogin(String deviceIP, AlexaListener alexaListener) {
        this.get(deviceIP, AlexaRequestCommands.isAlexaLogin(), alexaListener);
    }

    /**
     * 退出Alexa
     */
    public void logout(String deviceIP, AlexaListener alexaListener) {
        this.get(deviceIP, AlexaRequestCommands.alexaLogOut(), alexaListener);
    }

    /**
     * 使用code方式时先换取token再设置到设备，否则直接把code设置到设备
     */
    protected void setAuthcode(final String deviceIp, final AlexaLoginListener alexaLoginListener) {
        // bUsingCode decides the path. When true, this class fetches tokens from Amazon and then
        // pushes them; when false, the captured code itself goes to the device.
        if (bUsingCode(deviceIp)) {
            // Relies on authProfileInfo and authCode captured by the login WebView, so call this
            // only after that redirect has fired loginSuccess.
            getTokenByCode(deviceIp, authProfileInfo, authCode, alexaLoginListener);
        } else {
            setCode(deviceIp, authCode, authProfileInfo.url, alexaLoginListener);
        }
    }

    /**
     * 如需，动态设置网址
     */
    public void setDefaultUrl(String DefaultUrl) {
        // Affects only profiles parsed after this call; a profile already fetched keeps its old
        // url.
        this.DEFAULT_URL = DefaultUrl;
    }


    public void setLanguage(String strIP, String strLanguage, AlexaListener alexaListener) {
        // Thin wrapper: the device's reply goes straight to the caller's listener.
        this.get(strIP, AlexaRequestCommands.setLanguage(strLanguage), alexaListener);
    }


    public void setPromptStatus(String strIP,String status,AlexaListener alexaListener){
        this.get(strIP, AlexaRequestCommands.setPrompt(status), alexaListener);
    }
}
