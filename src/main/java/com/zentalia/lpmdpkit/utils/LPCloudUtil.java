/*
 * Builds headers for a signed cloud request: a timestamp, a random nonce, a SHA-256 signature over
 * the parameters and an appId header that holds a hash of accessKey plus appId, all hashes coming
 * from sha256Hex as lowercase hex.
 */
package com.zentalia.lpmdpkit.utils;

import android.text.TextUtils;

import com.zentalia.network.HttpRequestUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LPCloudUtil {

    /**
     * Each digest byte is masked to 0..255 and left-padded to two hex digits, e.g. 0x0A gives
     * "0a", so a result is 64 characters.
     */
    public static String sha256Hex(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digest = messageDigest.digest(str.getBytes());
        StringBuilder sb = new StringBuilder("");
        String result = "";
        if (digest != null && digest.length > 0) {
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            result = sb.toString();
        }
        return result;
    }

    public static List<HttpRequestUtils.Param> getHeaders(String clientID, String accessKey, String appId, String accessToken) {
        List<HttpRequestUtils.Param> headers = new ArrayList<>();
        if (!TextUtils.isEmpty(clientID)) {
            headers.add(new HttpRequestUtils.Param("clientId", clientID));
        }
        String timestamp = System.currentTimeMillis() + "";
        StringBuffer base = new StringBuffer();
        String base_str = "abcdefghijklmnopqrstuvwxyz1234567890";
        for (int i = 1; i <= 16; i++) { //生成16位随机数
            int number = new Random().nextInt(base_str.length());
            base.append(base_str.substring(number, number + 1));
        }
        String nonce = base.toString();
        String lockSrc = accessKey + appId;
        String lock = sha256Hex(lockSrc);
        String sign = "";
        // nonce and timestamp are never empty here, so sign stays empty only when appId is empty.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(timestamp)) {


            //按照字母序排列
            String signStr = "";
            // With accessKey "k", appId "a", no clientId, nonce "n", timestamp "t" and token "s"
            // this yields "accessKey=k&appId=a&nonce=n&timestamp=t&secretKey=s", which is prefixed
            // with the token, hashed and upper-cased; an empty accessKey makes the text begin with
            // "&appId=".
            if (!TextUtils.isEmpty(accessKey)) {
                signStr = signStr + "accessKey=" + accessKey;
            }
            if (!TextUtils.isEmpty(appId)) {
                signStr = signStr + "&appId=" + appId;
            }
            if (!TextUtils.isEmpty(clientID)) {
                signStr = signStr + "&clientId=" + clientID;
            }
            signStr = signStr + "&nonce=" + nonce;
            signStr = signStr + "&timestamp=" + timestamp;
            if (!TextUtils.isEmpty(accessToken)) {
                signStr = signStr + "&secretKey=" + accessToken;
            }
            sign = sha256Hex(accessToken + signStr).toUpperCase();
        }
        // Order is clientId when present, then accessKey, timestamp, nonce, sign and the hashed
        // appId; the raw appId is never sent.
        headers.add(new HttpRequestUtils.Param("accessKey", accessKey));
        headers.add(new HttpRequestUtils.Param("timestamp", timestamp));
        headers.add(new HttpRequestUtils.Param("nonce", nonce));
        headers.add(new HttpRequestUtils.Param("sign", sign));
        headers.add(new HttpRequestUtils.Param("appId", lock));
        return headers;
    }

}
