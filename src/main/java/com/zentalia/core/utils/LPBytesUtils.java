/*
 * The two methods are inverses over UTF-8, so for ordinary text hexStr2Str(str2HexStr(s)) gives s
 * back.
 */
package com.zentalia.core.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex text form of strings, used to carry any characters (for example a service name) in one
 * SSDP header line.
 */
public class LPBytesUtils {

    /**
     * The UTF-8 bytes of str as uppercase hex, two digits per byte; null gives "".
     * Example: "Ab" gives "4162".
     */
    public static String str2HexStr(String str) {
        if (str == null) {
            return "";
        }
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0x0f after the shift keeps a negative byte (every non-ASCII UTF-8 byte)
            // to one digit per half: byte 0xC3 shifts to -4, masks to 12 and gives "c", then "3".
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(b & 0x0f, 16));
        }
        // Character.forDigit gives lowercase letters, hence the uppercase at the end.
        return sb.toString().toUpperCase();
    }

    /**
     * Inverse of str2HexStr, reading either case; null gives "". A string that is not an even
     * number of hex digits is returned unchanged.
     */
    public static String hexStr2Str(String hexStr) {
        if (hexStr == null) {
            return "";
        }
        // The empty string passes both tests and decodes to ""; odd-length "ABC" and non-hex "4G"
        // come back as given.
        if (hexStr.length() % 2 != 0 || !hexStr.matches("[0-9a-fA-F]*")) {
            return hexStr;
        }
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        // Bytes that are not valid UTF-8 become the replacement character instead of raising an
        // error.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
