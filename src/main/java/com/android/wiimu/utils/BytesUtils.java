/*
 * Converts between byte arrays and lowercase hex, reads and writes 32-bit little-endian ints,
 * parses hex numbers into a 31-bit long, and turns hex-encoded bytes back into text.
 * decodeHexString first decodes as UTF-8 and switches to GBK only when isMostlyPunctuation, which
 * uses isCjkChar, finds that more than 40% of the remaining characters are neither letters, digits
 * nor CJK. Every method is static and keeps no state.
 */
package com.android.wiimu.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BytesUtils
{
    
    public static String bytesToHex(byte[] bArray) {
        StringBuilder sb = new StringBuilder("");
        if (bArray == null) {
            return null;
        }

        if(bArray.length <= 0) {
            return "" ;
        }

        for (int i = 0; i < bArray.length; i++) {
            // Masking stops sign extension, so (byte)-1 becomes 255 and prints "ff" rather than
            // "ffffffff".
            int temp = bArray[i] & 0xff;
            String tempHex = Integer.toHexString(temp);
            // toHexString drops the leading zero, so 0x0a gives "a"; padding it to "0a" keeps
            // every byte at exactly two characters.
            if (tempHex.length() < 2) {
                sb.append(0);
            }
            sb.append(tempHex);
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hexString) {

        if(hexString == null || hexString.equals("")) {
            return null;
        }
        // Integer division drops a trailing odd character, so "abc" yields one byte.
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {// 因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
            final byte high = hexCharToNibble(hexString.charAt(k));
            k++;
            final byte low = hexCharToNibble(hexString.charAt(k));
            k++;
            byteArray[i] = (byte) ((high << 4) | low);
        }
        return byteArray;
    }

    private static byte hexCharToNibble(final char hexChar) {
        // Only lowercase digits match, which is the form bytesToHex emits; indexOf gives -1 for
        // any other character.
        final int digit = "0123456789abcdef".indexOf(hexChar);
        return (byte) digit;
    }

    /**
     * 从字节数组中指定的位置读取一个Integer类型的数字.
     *
     * @param bb    字节数组
     * @param index 指定的位置
     * @return 一个Integer类型的数字
     */
    public static int readIntLE(byte[] bb, int index) {
        // The byte at index is the lowest, so bytes 01 00 00 00 read as 1; each mask stops a
        // negative byte from smearing into the higher bits. Bytes index through index+3 must
        // exist.
        return (bb[index++] & 0xFF) | (bb[index++] << 8 & 0xFF00) | (bb[index++] << 16 & 0xFF0000)
                | (bb[index++] << 24 & 0xFF000000);
    }

    /**
     * 将一个Integer类型的数字写入字节数组的指定位置.
     *
     * @param bb    字节数组
     * @param index 指定的位置
     * @param value 指定Integer类型的数字
     */
    public static void writeIntLE(byte[] bb, int index, int value) {
        // Writes four bytes starting at index, low byte first, so 0x12345678 is stored as 78 56 34
        // 12.
        bb[index++] = (byte) (value & 0xFF);
        bb[index++] = (byte) ((value & 0xFF00) >> 8);
        bb[index++] = (byte) ((value & 0xFF0000) >> 16);
        bb[index++] = (byte) ((value & 0xFF000000) >> 24);
    }

    /**
     * General punctuation and fullwidth forms count here too, so isMostlyPunctuation does not
     * treat those characters as noise.
     */
    public static boolean isCjkChar(char input) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(input);
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }

    /**
     * decode string, Determine whether the bytes need to be GBK decoded
     */
    public static String decodeHexString(String hexString) {
        // Any character other than a hex digit leaves nothing but hex to strip here, so the input
        // is returned unchanged as plain text.
        String s = hexString.replaceAll("[a-f0-9A-F]", "");
        if (s != null && s.length() != 0) {
            return hexString;
        }

        // An odd-length string loses its last character; an empty string gives no bytes, decodes
        // to "" and is returned as is.
        int l = hexString.length() / 2;
        byte[] by = new byte[l];
        for (int i = 0; i < l; i++) {
            try {
                by[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16) & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String decoded = new String(by, "utf-8");
            if (decoded.length() == 0) {
                return hexString;
            }

            // Bytes that are not valid UTF-8 decode to replacement characters, and those count
            // against the text, so a GBK string usually crosses the 40% threshold and is decoded
            // again as GBK.
            boolean mostlyPunctuation = isMostlyPunctuation(decoded);
            if (mostlyPunctuation) {
                decoded = new String(by, "GBK");
                if (decoded.length() == 0) {
                    return hexString;
                }
            }
            return decoded;
        } catch (Exception e) {
            e.printStackTrace();
            return hexString;
        }
    }

    // Unparseable input falls back to 0x7ffffffe; the result is masked to 31 bits.
    public static long parseHexToLong(String s) {
        long v = 0;
        try {
            // Strips a leading 0x or 0X and any double quotes, so "\"0x1F\"" parses to 31.
            v = Long.parseLong(s.replaceAll("^0[x|X]", "").replaceAll("\"", ""), 16);
        } catch (Exception e) {
            v = Long.parseLong("7ffffffe", 16);
        }

        // Clearing bit 31 and above keeps the result a non-negative int when it is cast, so
        // "ffffffff" becomes 0x7fffffff.
        v = Long.parseLong("7FFFFFFF", 16) & v;

        return v;
    }

    public static boolean isMostlyPunctuation(String in) {
        // Removes all whitespace, then all Unicode punctuation (\p{P}). What is left and still
        // counted consists of symbols such as replacement characters, currency and math signs.
        Pattern p = Pattern.compile("\\s*|\t*|\r*|\n*");
        Matcher m = p.matcher(in);
        in = m.replaceAll("");

        in = in.replaceAll("\\p{P}", "");

        in = in.trim();

        int numPunctuation = 0;
        int length = in.length();

        char[] chars = in.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            if (!Character.isLetterOrDigit(ch) && !isCjkChar(ch)) {
                numPunctuation++;
                System.out.print(ch);
            }
        }
        // If nothing is left, 0/0 gives NaN, NaN > 0.4 is false, and the method returns false.
        float rate = (float) numPunctuation / length;

        if (rate > 0.4) {
            return true;
        }

        return false;
    }

    public static boolean isDigits(String s) {
        // The star also matches the empty string, so "" counts as digits.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
