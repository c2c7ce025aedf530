/*
 * Reads the device manufacturer and model from Build and matches them against brand hints, and
 * describes the current locale either as a language tag or as yes/no checks per language.
 * getAcceptLanguage prefers the locale in the Context's configuration, while every isLanguage
 * check reads Locale.getDefault() on each call. No state is kept beyond the two Build fields.
 */
package com.zentalia.lpmdpkit.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 设备厂商/型号（读取自 Build 类）及系统语言相关的工具方法
 */
public class UserPhoneInfo {
    /**
     * Both values are read once when the class is initialised and are shared by every brand check
     * below.
     */
    public static final String PhoneName = android.os.Build.MANUFACTURER;
    public static final String PhoneModel = android.os.Build.MODEL;

    // 厂商名包含 manufacturer，或型号以 model 开头（均忽略大小写）
    public static final boolean matchesDevice(String manufacturer, String model) {
        // Either test is enough: for isSamsung, manufacturer "Samsung" passes via contains, and
        // model "GT-I9300" passes via startsWith whatever the manufacturer is. Null arguments
        // throw NullPointerException.
        return (PhoneName.toLowerCase().contains(manufacturer.toLowerCase()))
                || PhoneModel.toLowerCase().startsWith(model.toLowerCase());
    }

    public static boolean isHuawei() {
        return matchesDevice("HUAWEI", "HUAWEI");
    }

    public static boolean isSamsung() {
        // The model prefix is "GT" here rather than the brand name, so a device whose manufacturer
        // lacks "samsung" can still match.
        return matchesDevice("samsung", "GT");
    }

    public static String getAcceptLanguage(Context context) {
        Locale locale = null;
        // Without a context or resources, or with a null configuration locale, this falls back to
        // Locale.getDefault().
        if (context != null && context.getResources() != null) {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }

        String country = locale.getCountry();
        String language = locale.getLanguage();
        // Language "en" with country "US" gives "en-US". An empty country gives just "en", with no
        // trailing dash.
        if (!TextUtils.isEmpty(country)) {
            return language + "-" + country;
        } else {
            return language;
        }
    }

            
    public static boolean isLanguageZH() {
        // Only language "zh" with country "cn" (case ignored) returns true, so "zh" with no
        // country gives false.
        if (java.util.Locale.getDefault().getLanguage().endsWith("zh")) {
            String country = java.util.Locale.getDefault().getCountry().toLowerCase();
            if (!TextUtils.isEmpty(country)) {
                return "cn".equals(country);
            }
            else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same checks as isLanguageZH, but it accepts country "tw" or "hk" instead of "cn".
     */
    public static boolean isLanguageTW_HK() {
        if (Locale.getDefault().getLanguage().endsWith("zh")) {
            String country = Locale.getDefault().getCountry().toLowerCase();
            if (!TextUtils.isEmpty(country)) {
                return (country.equals("tw")||country.equals("hk"));
            }
            else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Most of these checks match the language code with endsWith. isLanguageFr and isLanguageNl
     * use startsWith.
     */
    public static boolean isLanguageEnglish() {
        if (java.util.Locale.getDefault().getLanguage().endsWith("en")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageSpanish() {
        // The code is uppercased before matching, so "es" and "ES" both pass.
        if (Locale.getDefault().getLanguage().toUpperCase().endsWith("ES")) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isLanguagePortuguese() {
        if (java.util.Locale.getDefault().getLanguage().endsWith("pt")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageFr () {
        if (java.util.Locale.getDefault().getLanguage().startsWith("fr")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageJapan () {
        if (java.util.Locale.getDefault().getLanguage().endsWith("ja")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageKorea () {
        if (java.util.Locale.getDefault().getLanguage().endsWith("ko")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageNl () {
        if (java.util.Locale.getDefault().getLanguage().startsWith("nl")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageItaly () {
        if (java.util.Locale.getDefault().getLanguage().endsWith("it")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLanguageDe() {
        if (java.util.Locale.getDefault().getLanguage().endsWith("de")) {
            return true;
        } else {
            return false;
        }
    }
}
