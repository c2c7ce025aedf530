/*
 * Reports the device language and region in several string formats. The isZh and isEN checks and
 * getSystemLanguage read Locale.getDefault, while getCountry reads the locale of a given context.
 * localeLanguage and getLang both prefer the first system locale on API 24 and above.
 * localeLanguage gives tags such as "zh-CN", and getLang builds language_script_country strings.
 */
package com.dormerio.s1000a.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils

import androidx.core.os.ConfigurationCompat

import java.util.Locale

import android.content.res.Resources

object LanguageUtil {

     fun isZh(): Boolean {
        val locale = Locale.getDefault().toString()
        // The test is a substring match on the full locale string, so a default locale of "zh_TW"
        // also counts as Chinese.
        return locale.contains("zh") || locale.contains("ZH")
    }
     fun isEN(): Boolean {
        val locale = Locale.getDefault().toString()
        return locale.contains("en") || locale.contains("EN")
    }

    //获取系统默认语言
     fun getSystemLanguage(): String  = Locale.getDefault().language

    //获取系统支持的语言列表
     fun getSystemLanguageList(): Array<Locale> = Locale.getAvailableLocales()

     fun getCountry(context: Context): String? {
        val locale = context.getResources().configuration.locale
        val country = locale.displayCountry
        val language = locale.language
        // The localized country name is returned when the locale has one. Otherwise the code falls
        // back to "中国" for a language ending in "zh", and to "外国" for anything else.
        return if (!TextUtils.isEmpty(country)) country else if (language.endsWith("zh")) "中国" else "外国"
    }


     fun localeLanguage(): String {
        val locale: Locale = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.getDefault()
            .get(0) else Locale.getDefault()
        val lang = locale.language
        // All Chinese and all English locales collapse to "zh-CN" and "en-US". Other locales keep
        // their own region, so fr_FR becomes "fr-FR".
        return if (lang == "zh") "zh-CN" else if (lang == "en") "en-US" else locale.language + "-" + locale.country
    }

    const val CN_TAG = "zh-CN"
    const val EN_TAG = "en-US"

    fun getLang(): String {
        val text = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var locale: Locale
            try {
                // This reads the system-wide configuration, not the app's own resources, so an
                // in-app language override does not change the result.
                val locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                locale = locales[0] ?: Locale.getDefault()
                getText(locale)
            } catch (e: Exception) {
                locale = Locale.getDefault()
                getText(locale)
            }
        } else {
            val locale = Locale.getDefault()
            getText(locale!!)
        }
        // The result falls back to "zh_Hans_CN" when the built text is empty.
        return if (TextUtils.isEmpty(text)) "zh_Hans_CN" else text
    }

    private fun getText(locale: Locale): String {
        val language: String = locale.getLanguage()
        // The script marker comes from Locale.getDefault(), not from the locale passed in. A
        // default of "zh_CN_#Hans" with locale zh_CN gives "zh_Hans_CN", and a locale without a
        // script marker gives "en_US".
        var script = Locale.getDefault().toString()
        val country: String = locale.getCountry()
        return if (!TextUtils.isEmpty(script) && script.contains("Hans")) {
            language + "_" + "Hans" + "_" + country
        } else if (!TextUtils.isEmpty(script) && script.contains("Hant")) {
            language + "_" + "Hant" + "_" + country
        } else language + "_" + country
    }
}
