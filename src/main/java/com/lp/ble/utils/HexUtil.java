/*
 * Static hex conversions built on one table-driven encoder, toHex, and one strict decoder,
 * hexToBytes. hex2Str wraps the decoder and falls back to its own input.
 */
package com.lp.ble.utils;

import java.nio.charset.StandardCharsets;

/**
 * Hex text conversions: raw bytes to upper-case hex for logs and advert fields ("1218", "A0FE"),
 * and text to and from the lower-case hex of its UTF-8 bytes, the form the speakers take and give
 * SSIDs and passwords in.
 */
public class HexUtil {
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();
    private static final char[] LOWER = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    /**
     * Package-private so BLEUtil can pass its own digit table. Each byte gives two characters,
     * high nibble first.
     */
    static String toHex(byte[] data, char[] digits) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The shift can sign-extend a negative byte, but the 0x0F mask keeps only the nibble:
            // 0xA5 gives 'A' then '5'.
            out[2 * i] = digits[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    /** Upper-case hex of the bytes, no separators; "" for null. */
    public static String byte2HexStr(byte[] data) {
        return toHex(data, UPPER);
    }

    /** Lower-case hex of the UTF-8 bytes of str; "" for null. */
    public static String str2HexStr(String str) {
        if (str == null) {
            return "";
        }
        return toHex(str.getBytes(StandardCharsets.UTF_8), LOWER);
    }

    /**
     * The UTF-8 text whose bytes the hex string gives (either case). Text that is not an even run
     * of hex digits is returned as it is, since it is no hex form.
     */
    public static String hex2Str(String hex) {
        byte[] bytes = hexToBytes(hex);
        // Byte runs that are not valid UTF-8 decode to replacement characters rather than failing.
        return bytes == null ? hex : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The bytes of an even run of hex digits, or null. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit takes both cases and returns -1 for anything else, which rejects the
            // whole string: "4G" gives null. A string of odd length was already rejected above, so
            // nothing is ever partly decoded.
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
