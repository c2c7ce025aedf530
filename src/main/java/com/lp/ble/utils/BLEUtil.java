/*
 * Stateless static helpers that pull fields out of BLE advertising records and decode the byte
 * forms the set-up protocol uses. The record helpers all go through findAdData, which walks the
 * length-type-data structures and passes the span it finds to extractBytes, so a cut-short record
 * gives a shorter array instead of an exception. The integer readers are little-endian.
 */
package com.lp.ble.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.lp.ble.manager.BLEConnectApResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Byte helpers of the BLE library: advertising-record fields, little-endian integers of the "PL"
 * frames and adverts, gzip text of the Google-style pages, and the set-up values (country, result
 * codes, the 1.0 protocol's credential command).
 */
public class BLEUtil {

    /** AD types of the advertising record (Bluetooth Core Supplement, part A). */
    private static final int AD_INCOMPLETE_16BIT_UUIDS = 0x02;
    private static final int AD_COMPLETE_16BIT_UUIDS = 0x03;
    private static final int AD_SHORTENED_LOCAL_NAME = 0x08;
    private static final int AD_COMPLETE_LOCAL_NAME = 0x09;
    private static final int AD_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private BLEUtil() {
    }

    /**
     * length bytes of data from start, clamped to what data holds: a short array gives fewer bytes
     * (none when start is past the end), never an exception.
     */
    public static byte[] extractBytes(byte[] data, int start, int length) {
        // Bad arguments give an empty array, never null, so callers can check the length alone.
        if (data == null || start < 0 || length <= 0 || start >= data.length) {
            return new byte[0];
        }
        // Clamping example: with 10 bytes, start 8 and length 5, n is min(5, 2) = 2, so only bytes
        // 8 and 9 are copied.
        int n = Math.min(length, data.length - start);
        byte[] out = new byte[n];
        System.arraycopy(data, start, out, 0, n);
        return out;
    }

    /**
     * Unsigned little-endian value of a 2-byte frame field (first byte lowest): "50 4C" is
     * 0x4C50, "00 80" is 0x8000. A shorter array gives the value of the bytes it has.
     */
    public static int byteToInt(byte[] b) {
        if (b == null || b.length == 0) {
            return 0;
        }
        // The 0xFF mask stops sign extension; without it, byte 0x80 would become -128 and fill the
        // high bits. Bytes past the second are ignored.
        int value = b[0] & 0xFF;
        if (b.length > 1) {
            value |= (b[1] & 0xFF) << 8;
        }
        return value;
    }

    /**
     * Unsigned little-endian value of an advert field of any length up to 4 bytes (1-byte version,
     * colour and oobe fields; 2-byte tag, platform and pid).
     */
    public static int byteToInt2(byte[] b) {
        if (b == null) {
            return 0;
        }
        int value = 0;
        // Capped at 4 bytes because an int holds no more; Java would treat a shift of 32 as a
        // shift of 0. Example: bytes 01 02 give 0x0201 = 513.
        int n = Math.min(b.length, 4);
        for (int i = 0; i < n; i++) {
            value |= (b[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /** Lower-case hex of the bytes, or null for null or empty data. */
    public static String bytesToHexString(byte[] data) {
        // Lower case, and null for no data, unlike HexUtil.byte2HexStr, which gives upper case and
        // "" for null.
        if (data == null || data.length == 0) {
            return null;
        }
        return HexUtil.toHex(data, "0123456789abcdef".toCharArray());
    }

    /**
     * Data of the first AD structure of the given type in the advertising record, or null. The
     * record is a run of [length][type][length-1 bytes of data]; a zero length ends it.
     */
    private static byte[] findAdData(byte[] scanRecord, int... types) {
        if (scanRecord == null) {
            return null;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            // A zero length marks the end of the structures. A length byte at the very end has no
            // type byte after it, so the walk stops there too.
            if (len == 0 || i + 1 >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            // Types are matched in the order they appear in the record, not in the order of the
            // arguments: whichever listed type comes first in the record wins.
            for (int t : types) {
                if (t == type) {
                    // len counts the type byte, so the data starts at i+2 and is len-1 bytes long.
                    // extractBytes trims it if the record is cut short.
                    return extractBytes(scanRecord, i + 2, len - 1);
                }
            }
            // Skips the length byte plus len bytes. Example: for 02 01 06 03 03 12 18, the
            // structure at 0 has len 2, so the next starts at 3; it is type 0x03 with data 12 18.
            i += len + 1;
        }
        return null;
    }

    /**
     * Manufacturer-specific data (AD type 0xFF) as advertised, the two company-id bytes first:
     * a 2.0 speaker sends "50 4C" (tag 0x4C50) then platform, version, colour, pid, MAC, oobe.
     */
    public static byte[] getManufacturerSpecificData(byte[] scanRecord) {
        return findAdData(scanRecord, AD_MANUFACTURER_SPECIFIC_DATA);
    }

    /**
     * The 16-bit service UUID list (AD type 0x03 or 0x02) as advertised, little-endian: 0x1812 is
     * "12 18", 0xFEA0 is "A0 FE".
     */
    public static byte[] getServiceUUID(byte[] scanRecord) {
        return findAdData(scanRecord, AD_COMPLETE_16BIT_UUIDS, AD_INCOMPLETE_16BIT_UUIDS);
    }

    /**
     * The local name advertised in the record (complete, else shortened), bytes taken one to a
     * character so that no byte is lost; null when the record has none.
     */
    public static String getBLEBrandName(byte[] scanRecord) {
        byte[] name = findAdData(scanRecord, AD_COMPLETE_LOCAL_NAME, AD_SHORTENED_LOCAL_NAME);
        if (name == null || name.length == 0) {
            return null;
        }
        // ISO-8859-1 maps each byte to the character of the same value, so a multi-byte UTF-8 name
        // comes out as one character per byte. getBytes(ISO_8859_1) gives the bytes back
        // unchanged.
        return new String(name, StandardCharsets.ISO_8859_1);
    }

    /** Gunzips data into UTF-8 text; "" for no data or data that is not gzip. */
    public static String unzip(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        // try-with-resources closes the gzip stream whether reading ends or fails. A bad header
        // throws in the constructor and also reaches the catch.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            BLELog.e("BLEUtil", "unzip failed: " + e.getLocalizedMessage());
            // A failure gives the same "" as no data, so the two cases look alike to callers; the
            // error shows only in the log.
            return "";
        }
    }

    /** Country (ISO 3166 code, e.g. "US") of the default locale. */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /** Country of the context's configured locale, else of the default locale. */
    public static String getCountry(Context context) {
        Locale locale = null;
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            // From Android N on, the configuration holds a list of locales and the first entry is
            // taken. Older versions keep a single locale in a deprecated field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (!configuration.getLocales().isEmpty()) {
                    locale = configuration.getLocales().get(0);
                }
            } else {
                locale = configuration.locale;
            }
        }
        // Also falls back when the configured locale has no region: a plain "en" defers to the
        // default locale, which may itself give "".
        if (locale == null || TextUtils.isEmpty(locale.getCountry())) {
            locale = Locale.getDefault();
        }
        return locale.getCountry();
    }

    /**
     * Result of a 0x1006 "code": 0 success, 1 SSID not found, 2 Wi-Fi timeout, 3 DHCP timeout,
     * 4 wrong password, 5 security not supported, 6 parameter error, anything else other error
     * (the order of BLEConnectApResult; the Google-style path reports a wrong password as 4 and a
     * bad AP while obtaining the address as 3).
     */
    public static BLEConnectApResult getConnectApResult(int code) {
        // Values outside 0..6, negatives included, all map to OTHER_ERROR.
        switch (code) {
            case 0:
                return BLEConnectApResult.LP_CONNECT_AP_SUCCESS;
            case 1:
                return BLEConnectApResult.LP_CONNECT_AP_NO_SSID;
            case 2:
                return BLEConnectApResult.LP_CONNECT_AP_WIFI_TIMEOUT;
            case 3:
                return BLEConnectApResult.LP_CONNECT_AP_DHCP_TIMEOUT;
            case 4:
                return BLEConnectApResult.LP_CONNECT_AP_PASSWORD_ERROR;
            case 5:
                return BLEConnectApResult.LP_CONNECT_AP_NO_SUPPORT_SECRET;
            case 6:
                return BLEConnectApResult.LP_CONNECT_AP_PARAMETER_ERROR;
            default:
                return BLEConnectApResult.LP_CONNECT_AP_OTHER_ERROR;
        }
    }

    /**
     * Credentials command of the 1.0 protocol, plain text in the form of its replies
     * ("LP0.1:NETRES:..."): "LP0.1:NETCFG:SSID:<ssid hex>:PWD:<password hex>". The hex form keeps a
     * ':' inside an SSID or password from breaking the fields.
     */
    public static String getBleConnCmd(String ssid, String password) {
        // Each value becomes lower-case hex of its UTF-8 bytes, and null becomes "". Example: ssid
        // "ab" and password "1:2" give "LP0.1:NETCFG:SSID:6162:PWD:313a32".
        return "LP0.1:NETCFG:SSID:" + HexUtil.str2HexStr(ssid) + ":PWD:" + HexUtil.str2HexStr(password);
    }
}
