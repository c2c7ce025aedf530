/*
 * Builds a fixed identifier for this phone from its build properties and caches it for the life of
 * the process.
 */
package com.zentalia.lpmdpkit.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * An identifier of this phone for the speakers, the same on every run: a name-based UUID made of
 * the phone's build properties (board, brand, device, hardware, maker, model, product, build
 * fingerprint), with the dashes left out.
 */
public class PhoneUUIDBuilder {

    /**
     * Null until the first call; after that every call returns this same string.
     */
    private static String uuid;

    private PhoneUUIDBuilder() {
    }

    /**
     * synchronized so that two threads calling first both get the single value computed once.
     */
    public static synchronized String uuidBuild() {
        if (uuid == null) {
            String phone = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                    + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
            // nameUUIDFromBytes makes an MD5-based UUID, and dropping the four dashes leaves 32
            // hex digits; the same property string always gives the same id, but a system update
            // that changes FINGERPRINT gives a new one.
            uuid = UUID.nameUUIDFromBytes(phone.getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
        }
        return uuid;
    }
}
