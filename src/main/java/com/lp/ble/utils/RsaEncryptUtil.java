/*
 * Static helper that encrypts a string with an RSA public key given as Base64 text.
 */
package com.lp.ble.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the public key a device hands over (its PEM body, Base64 of the X.509
 * SubjectPublicKeyInfo), PKCS#1 v1.5 padding, as the JDK provides.
 */
public class RsaEncryptUtil {

    private RsaEncryptUtil() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with the Base64 public key; returns the cipher text as
     * Base64 without line breaks.
     */
    public static String encryptByPublicKey(String data, String publicKeyBase64) throws Exception {
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 limits the input to the key size in bytes minus 11, for example 245 bytes
        // for a 2048-bit key; longer data makes doFinal throw. The padding is random, so the same
        // input gives different cipher text each time.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
