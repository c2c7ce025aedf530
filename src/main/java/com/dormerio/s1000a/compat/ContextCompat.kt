/*
 * Helpers that open a URL through an ACTION_VIEW intent and parse a JSON asset with Gson into a
 * given type.
 */
package com.dormerio.s1000a.compat

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import java.lang.reflect.Type

fun Context.openUrl(url: String) {
    Intent()
        .setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse(url)).also {
            startActivity(it)
        }
}

inline fun <reified T : Any> Context.assets(name:String, type: Type): T {
    // Reads the whole asset into memory, and the type argument, not T, steers how Gson parses it.
    val inputStream = assets.open(name)
    val json = String(inputStream.readBytes())
    inputStream.close()
    return Gson().fromJson(json, type)
}

/** The screens also call it in function form, openUrl(context, url). */
@JvmName("openUrlOf") fun openUrl(context: Context, url: String) = context.openUrl(url)
