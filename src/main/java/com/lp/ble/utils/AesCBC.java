/*
 * One static method that encrypts a string with AES-CBC and returns Base64 text.
 */
package com.lp.ble.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#5 padding, as the speakers take secrets (Wi-Fi passwords, setup data).
 */
public class AesCBC {

    /**
     * Encrypts src (in the given charset, UTF-8 when empty) with the 16-, 24- or 32-character key;
     * the IV is iv, or the key itself when iv is empty. Returns Base64 text with line breaks.
     */
    public static String encrypt(String src, String encoding, String key, String iv) throws Exception {
        Charset charset = TextUtils.isEmpty(encoding) ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        // The key's UTF-8 bytes are the AES key itself, so its byte length picks AES-128, -192 or
        // -256. Any other byte count makes init throw.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] ivBytes = TextUtils.isEmpty(iv) ? keyBytes : iv.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Only the first 16 bytes of the IV source are used, and fewer than 16 make
        // IvParameterSpec throw. With no iv, the key also serves as the IV; a 32-byte key, for
        // example, gives its first 16 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes, 0, 16));
        return Base64.encodeToString(cipher.doFinal(src.getBytes(charset)), Base64.DEFAULT);
    }
}
