/*
 * Helpers for device-bound data: block-cipher string encryption whose key is taken from a device
 * id and whose settings come from string resources, Android Keystore GCM encryption whose result
 * travels as EncryptionContent JSON, conversion between 24-character ids and uuid: strings, a
 * persisted random app id, and logging, toast and hashing utilities. encrypt pads with zero bytes
 * that decrypt strips again, and uuidEncrypt and uuidDecrypt feed both with the first 16
 * characters of the normalized id.
 */
package com.zentalia.lpmdpkit.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.zentalia.lpmdpkit.R;
import com.zentalia.lpmdpkit.bean.EncryptionContent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LPMSUtil {

    public static String appId;

    /**
     * Each character of the resource string is parsed as one decimal digit and stored as one byte,
     * so the IV length equals the string length and a non-digit character throws
     * NumberFormatException.
     */
    public static IvParameterSpec getIvParameterSpec(Context context) {
        String ivParameterSpecInfos = context.getString(R.string.lpms_ivparameterspec);
        if (ivParameterSpecInfos != null) {
            byte[] infos = new byte[ivParameterSpecInfos.length()];
            char[] chars = ivParameterSpecInfos.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                infos[i] = Byte.parseByte(String.valueOf(chars[i]));
            }
            return new IvParameterSpec(infos);
        }
        return null;
    }

    /**
     * The key string's bytes are the key and src must be Base64; any failure, including a wrong
     * key, gives null rather than an exception.
     */
    public static String decrypt(String src, String key, Context context) {
        String result = null;
        try {

            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), context.getString(R.string.lpms_algorithm));
            Cipher cipher = Cipher.getInstance(context.getString(R.string.lpms_cbc_transformation));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, getIvParameterSpec(context));
            byte[] srcByte = Base64.decode(src, Base64.DEFAULT);
            byte[] p = cipher.doFinal(srcByte);
            result = new String(p, "UTF-8");
            //去除多余字节
            result = result.replace("\0", "");
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static String encrypt(String src, String key, Context context) {
        try {
            byte[] input = src.getBytes();
            // Pads with zero bytes to a multiple of 16: 20 bytes become 32, while 32 bytes and
            // empty input stay as they are; decrypt strips these NULs, and with them any NUL in
            // the original text.
            int length = 16 - (input.length % 16);
            if (length == 16) {
                length = 0;
            }
            byte[] ZERO = new byte[length + input.length];
            System.arraycopy(input, 0, ZERO, 0, input.length);
            Cipher cipher = Cipher.getInstance(context.getString(R.string.lpms_cbc_transformation));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), context.getString(R.string.lpms_algorithm)), getIvParameterSpec(context));
            byte[] encrypted = cipher.doFinal(ZERO);
            return Base64.encodeToString(encrypted, Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null input makes replace throw, which is caught, so null comes back.
     */
    public static String formatLoginData(String gStringModel) {
        try {
            return gStringModel.replace("\r", "").replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return gStringModel;
        }
    }

    /**
     * Checks the static cache, then preferences, and otherwise generates 16 uppercase hex
     * characters and saves them, so later calls reuse the same id.
     */
    public static String getAppId(Context context) {
        if (TextUtils.isEmpty(appId)) {
            appId = (String) SharedPreferencesUtils.getParam(context != null ? context.getSharedPreferences("LPMSDPKit_Data", Context.MODE_PRIVATE) : null, "LPMSDPKit_App_Id_By_Local");
            if (TextUtils.isEmpty(appId)) {
                appId = randomHexString(16);
                SharedPreferencesUtils.setParam(context != null ? context.getSharedPreferences("LPMSDPKit_Data", Context.MODE_PRIVATE) : null, "LPMSDPKit_App_Id_By_Local", appId);

            }
        }
        return appId;
    }

    public static String getAppName(Context context) {
        if (context != null) {
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    return applicationInfo.loadLabel(context.getPackageManager()).toString();
                }
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * BigInteger drops leading zeros, so the hex text is shorter than 32 characters when the
     * digest starts with a zero nibble.
     */
    public static String getMD5(String src) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(src.getBytes());
            return new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Math.random() lies in [0,1), so the int is 1..65535 and the result has one to four lowercase
     * hex digits.
     */
    public static String getRandom() {
        return Integer.toHexString((int) ((Math.random() * 65535.0d) + 1.0d));
    }

    /**
     * Ids of 24 characters or fewer come back unchanged; longer ones lose a "uuid:" prefix and
     * dashes and are upper-cased, so "uuid:1234abcd-5678-90ef-1234-567890abcdef" gives
     * "1234ABCD567890EF12345678"; other long ids are cut to 24 characters.
     */
    public static String getUUID(String deviceUuid) {
        if (TextUtils.isEmpty(deviceUuid)) {
            return "";
        }
        if (deviceUuid.length() <= 24) {
            return deviceUuid;
        }
        if (deviceUuid.toUpperCase().startsWith("UUID:")) {
            String upperSourceUUID = deviceUuid.toUpperCase().replace("UUID:", "").replace("-", "");
            return String.format("%s%s%s%s%s", new Object[]{upperSourceUUID.substring(0, 8), upperSourceUUID.substring(8, 12), upperSourceUUID.substring(12, 16), upperSourceUUID.substring(16, 20), upperSourceUUID.substring(20, 24)});
        }
        return deviceUuid.substring(0, 24);
    }


    /**
     * Turns a 24-character id into 8-4-4-4 groups plus a last group of the final four characters
     * followed by the first eight, e.g. "1234ABCD567890EF12345678" gives
     * "uuid:1234ABCD-5678-90EF-1234-56781234ABCD"; other inputs return unchanged.
     */
    public static String getUpnpUUID(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }
        if (uuid.toUpperCase().startsWith("UUID:")) {
            return uuid;
        }
        if(uuid.length() != 24){
            return uuid;
        }

        String part1 = uuid.substring(0, 8);
        String part2 = uuid.substring(8, 12);
        String part3 = uuid.substring(12, 16);
        String part4 = uuid.substring(16, 20);
        String part5 = uuid.substring(20, 24);


        return String.format("uuid:%s-%s-%s-%s-%s%s",new Object[] {part1,part2,part3,part4,part5,part1});
    }

    /**
     * The pattern allows zero digits, so an empty string counts as a number.
     */
    public static boolean isNumber(String str) {
        if (!Pattern.compile("[0-9]*").matcher(str).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Expects keyStoreEncrypt's JSON: the stored IV, a 128-bit GCM tag and the key under the saved
     * alias. On failure, parsed content with ciphertext yields an empty string, while anything
     * else, such as text keyStoreEncrypt returned unencrypted, is passed back as given.
     */
    public static String keyStoreDecrypt(Context mContext, String bodyString) {
        EncryptionContent encryptionContent = GsonCore.fromJson(bodyString, EncryptionContent.class);
        try {
            KeyStore keyStore = KeyStore.getInstance(mContext.getString(R.string.lpms_android_key_store));
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance(mContext.getString(R.string.lpms_gcm_transformation));
            GCMParameterSpec spec = new GCMParameterSpec(128, encryptionContent.getIv());
            cipher.init(Cipher.DECRYPT_MODE, ((KeyStore.SecretKeyEntry)
                    keyStore.getEntry(encryptionContent.getAlias(), null)).getSecretKey(), spec);
            return new String(cipher.doFinal(encryptionContent.getEncryption()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            if (encryptionContent != null && encryptionContent.getEncryption() != null) {
                return "";
            }
            return bodyString;
        }
    }

    /**
     * Each call creates a new keystore key under a random UUID alias and lets the cipher choose
     * the IV; ciphertext, IV and alias are packed into JSON so keyStoreDecrypt can find the key.
     * Below API level 23 or on failure the input returns unencrypted.
     */
    public static String keyStoreEncrypt(Context context, String str) {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Cipher mCipher = Cipher.getInstance(context.getString(R.string.lpms_gcm_transformation));
                KeyGenerator keyGenerator = KeyGenerator.getInstance(context.getString(R.string.lpms_algorithm),
                        context.getString(R.string.lpms_android_key_store));
                String alias = UUID.randomUUID().toString();
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                mCipher.init(Cipher.ENCRYPT_MODE, keyGenerator.generateKey());
                return GsonCore.toJson(new EncryptionContent(mCipher.doFinal(str.getBytes(StandardCharsets.UTF_8)),
                        mCipher.getIV(), alias));
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        }
        return str;
    }


    public static void printLongLog(final String tag, final String message) {
        ThreadPoolUtil.getPrintThread().execute(new Runnable() {
            public void run() {
                String msg = message;
                // Chunk size shrinks with the tag: tag "LP" gives 1999, so a 4500-character
                // message is logged on the print thread as 1999, 1999 and 502 characters.
                int maxLength = 2001 - tag.length();
                while (msg.length() > maxLength) {
                    Log.d(tag, msg.substring(0, maxLength));
                    msg = msg.substring(maxLength);
                }
                Log.d(tag, msg);
            }
        });
    }

    public static String randomHexString(int len) {
        try {
            StringBuffer result = new StringBuffer();
            for (int i = 0; i < len; i++) {
                result.append(Integer.toHexString(new Random().nextInt(16)));
            }
            return result.toString().toUpperCase();
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }
    }

    /**
     * Posting to the main looper lets any thread call this; a null context or empty text shows
     * nothing.
     */
    public static void showLongToast(final Context context, final String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public static void showToast(final Context context, final String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static String stringToUnicode(String unicodeString) {
        StringBuilder sb;
        char ch;
        if (TextUtils.isEmpty(unicodeString)) {
            return unicodeString;
        }
        sb = new StringBuilder();
        for (int i = 0; i < unicodeString.length(); i++) {
            ch = unicodeString.charAt(i);
            String hexStr = Integer.toHexString(ch);
            if (hexStr.length() == 2) {
                sb.append(ch);
            } else {
                sb.append("\\u").append("0000".substring(hexStr.length())).append(hexStr);
            }
        }

        return sb.toString();
    }

    /**
     * Ids shorter than 16 characters after getUUID, or an empty src, leave src unchanged;
     * encrypting and decrypting need the same id.
     */
    public static String uuidDecrypt(String uuid, String src, Context context) {
        uuid = getUUID(uuid);
        if (uuid == null || uuid.length() < 16 || TextUtils.isEmpty(src)) {
            return src;
        }
        return decrypt(src, uuid.substring(0, 16), context);
    }

    public static String uuidEncrypt(String uuid, String src, Context context) {
        uuid = getUUID(uuid);
        if (uuid == null || uuid.length() < 16 || TextUtils.isEmpty(src)) {
            return src;
        }
        return encrypt(src, uuid.substring(0, 16), context);
    }


}
