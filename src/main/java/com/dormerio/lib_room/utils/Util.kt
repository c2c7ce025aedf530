/*
 * Holds shared helpers: Gson conversions to and from JSON, picking a localized string out of a
 * tagged multi-language text, and reading an int field by reflection. xmlString2LocalString relies
 * on localeLanguage for the tag to look for and on readXmlTag to cut out the text.
 */
package com.dormerio.lib_room.utils

import android.os.Build
import android.os.LocaleList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

fun Any.toJson():String{
    val gson = Gson()
    return gson.toJson(this)
}

/**
 * The reified type in TypeToken keeps generic arguments, so nested generic types parse fully.
 */
inline fun <reified T> String.toObject(): T {
    val gson = Gson()
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> String.toObjList(): List<T> {
    val gson = Gson()
    return gson.fromJson(this, object : TypeToken<List<T>>() {}.type)
}

fun xmlString2LocalString(seriesName: String): String {
    // 先使用当前语言环境获取，若没有，则尝试获取美语翻译，若还没有，则尝试获取中文翻译，如果都没有，返回空字符串
    var res: String = seriesName.readXmlTag(localeLanguage())
    if (res.isNotEmpty()) return res
    res = seriesName.readXmlTag("en-US")
    if (res.isNotEmpty()) return res
    res = seriesName.readXmlTag("zh-CN")
    if (res.isNotEmpty()) return res
    return ""
}

fun localeLanguage(): String {
    val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleList.getDefault()[0]
    } else {
        Locale.getDefault()
    }

    return when (locale.language) {
        "zh" -> "zh-CN"
        "en" -> "en-US"
        else -> locale.language + "-" + locale.country
    }
}

fun String.readXmlTag(tag: String): String {
    var content = ""
    val startIdx = this.indexOf(tag)
    if (startIdx == -1) {
        return content
    }
    // If the closing tag is missing, endIdx is -1, substring throws, and the empty string is
    // returned.
    val endIdx = this.indexOf(tag, startIdx + tag.length + 1)
    try {
        // For "<en-US>Hello</en-US>", the tag is found at 1 and again at 14, so substring(7, 12)
        // gives "Hello"; the -2 skips "</".
        content = this.substring(startIdx + tag.length + 1, endIdx - 2)
        content = content.trim().trim { it == '\n' }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return content
}

fun getObjectIntValue(obj: Any, valueKey: String): Int {
    try {
        // getDeclaredField sees only fields declared on the runtime class itself, not on its
        // superclasses; any failure, including a non-int field, gives -1.
        val field = obj::class.java.getDeclaredField(valueKey)
        field.isAccessible = true
        return field.getInt(obj)
    } catch (e: Exception) {
    }
    return -1
}
