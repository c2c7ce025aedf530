/*
 * Example: manufacturer M and model X1 give "M-X1"; nothing beyond those two values makes the name
 * unique.
 */
package com.zentalia.bonjour.utils;

import android.os.Build;

/**
 * Name under which this phone registers its own Bonjour service.
 */
public class PhoneUtils {

    public static String getPhoneID() {
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }
}
