/*
 * Fetches firmware update info for a device. getOtaUpdate builds the request parameters, signs
 * them and sends them through an Api from HttpClient, returning the wrapped FirmwareVersionBean. A
 * version name is stored in shared preferences. A nested factory can also build an Api for any
 * base URL.
 */
package com.dormerio.s1000a.ota

import com.dormerio.product_connect.base.SpManager
import com.dormerio.s1000a.helper.log.BaseResponse
import com.dormerio.s1000a.http.Api
import com.dormerio.s1000a.http.HttpClient
import com.dormerio.s1000a.http.addSignParams
import com.dormerio.s1000a.model.v2Model.FirmwareVersionBean
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OtaRepository {
    object RetrofitFactory {
        /**
         * Each call builds a new default OkHttpClient and Retrofit instance, with Gson for body
         * conversion.
         */
        fun create(baseUrl: String): Api {
            val builder = OkHttpClient
                .Builder()

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
            return retrofit.create(Api::class.java)
        }
    }

    // Persisted in shared preferences; the backing field only mirrors the last value set
    var versionName: String = ""
        get() = SpManager.getString("versionName")
        set(value) {
            field = value
            SpManager.putString("versionName", value)
        }

    /**
     * The device-specific values and the fixed os, app and app_version values go into one map,
     * which is signed and sent.
     */
    suspend fun getOtaUpdate(product_id: Int, mac: String, current_version: String): BaseResponse<FirmwareVersionBean?> {
        val queries = mutableMapOf(
            "product_id" to product_id.toString(),
            "os" to "1",
            "mac" to mac,
            "app" to "3",
            "current_version" to current_version,
            "app_version" to "1.0.0",
        )
        // The map returned by addSignParams is what gets sent, not the raw queries.
        val signParam = queries.addSignParams()
        // The first argument is passed as an empty string.
        return HttpClient.create(Api::class.java)
            .getOtaUpdate("", signParam)
    }


}
