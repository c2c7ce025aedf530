/*
 * Signs form POSTs sent to the foreign-app host. It copies every form field, appends a timestamp
 * in seconds, computes a SignTool sign over the fields plus the timestamp, and resends the request
 * with both added. Other hosts, other methods and non-form bodies pass through unchanged. Field
 * contents are logged as JSON before and after signing.
 */
package com.dormerio.s1000a.http

import android.util.Log
import com.dormerio.s1000a.helper.SignTool
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

class ParameterInterceptor : Interceptor {
  private val TAG="ParameterInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val method = originalRequest.method
        Log.w(TAG,"intercept host:${originalRequest.url.host},path:${originalRequest.url.toUrl().path},method:${method}")

        // contains also matches test-foreign-app.service.example, so test-server posts are signed
        // too.
        if (originalRequest.url.host.contains("foreign-app.service.example")
            && "POST".equals(method)) {

            val originalRequestBody: RequestBody? = originalRequest?.body
            val requestBuilder = originalRequest.newBuilder()

            val isOriginForm = originalRequestBody is FormBody
            Log.w(TAG,"intercept body_type:$isOriginForm")
            if(isOriginForm) {
                val foBody = originalRequestBody as FormBody
                val tempJson = body2Json(foBody)
                Log.i(TAG,"intercept_json:$tempJson")
                // A LinkedHashMap keeps the form order. A repeated name keeps only its last value
                // in the map, while the rebuilt form keeps every copy.
                val newsBody = LinkedHashMap<String, String>()
                val foBodyMw = FormBody.Builder()
                for (i in 0 until foBody.size) {
                    newsBody[foBody.name(i)] = foBody.value(i)
                    foBodyMw.add(foBody.name(i),foBody.value(i))
                }

                // add timestamp and sign
                val timeTemp = generateTimestamp()
                newsBody["timestamp"] = timeTemp
                // The sign covers the original fields and the timestamp but not itself, since it
                // is computed before sign is added.
                val signParamStr = SignTool.sign(newsBody)

                foBodyMw.add("timestamp", newsBody["timestamp"] as String)
                foBodyMw.add("sign", signParamStr)

                val newBoby = foBodyMw.build()
                val newJsonBody = body2Json(newBoby)
                Log.i(TAG,"intercept_newJson:$newJsonBody")
                requestBuilder.url(originalRequest.url).post(newBoby)
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        }

        val proceed = chain.proceed(originalRequest)

        return proceed
    }

    fun generateTimestamp(): String {
        // Seconds since the epoch, zero-padded to ten digits; for example, 5000 ms gives
        // "0000000005".
        val now = System.currentTimeMillis() / 1000
        return String.format("%010d", now)
    }

    /**
     * Builds a JSON object of the form fields, used only for logging; a repeated name keeps its
     * last value.
     */
    private fun body2Json(foBody: FormBody):String {
        val jsonObject = JsonObject()

        for (i in 0 until foBody.size) {
            jsonObject.addProperty(foBody.name(i), foBody.value(i))
        }
        val parser = JsonParser()
        val el = parser.parse(Gson().toJson(jsonObject))
        return Gson().toJson(el)
    }
}
