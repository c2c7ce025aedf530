/*
 * Fetches the product list from a remote endpoint and caches it through ProductManager.
 * queryProducts reads the last stored update time and sends it, with an OS header, from a
 * background thread. It hands the reply to run, which makes a blocking request and, on success,
 * stores the response's UpdateTime header under the given preference key. A reply naming products
 * is saved to preferences and parsed into ProductManager's cache and database; any other reply is
 * checked for a no-update code. run can save the header only after queryProducts has stored the
 * context, so that assignment must come before the request.
 */
package com.dormerio.s1000a.connect

import android.content.Context
import com.dormerio.product_connect.product.NoUpdateBean
import com.dormerio.product_connect.utile.EDLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

class NetworkManager private constructor() {

    private val client = OkHttpClient()

    /**
     * Set by queryProducts and read by run on the worker thread; while it is null the update-time
     * header is not saved.
     */
    private var context: Context? = null

    @Throws(IOException::class)
    private fun run(url: String?, headers: Headers?, saveHearKey: String?): String? {
        if (url == null) return null
        val request = if (headers != null) {
            Request.Builder().url(url).headers(headers).build()
        } else {
            Request.Builder().url(url).build()
        }
        // use closes the response on leaving this block, so the body string has to be read inside
        // it.
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body?.string()
                saveHearKey?.let { key ->
                    val headerValue = response.headers[HttpHeaderUpdateTime]
                    headerValue?.let {
                        context?.let { context ->
                            ProductManager.getInstance().saveSharedValue(context, key, it)
                        }
                    }
                }
                return body
            } else {
                EDLog.i("请求失败")
            }
        }
        return null
    }

    fun queryProducts(context: Context) {
        this.context = context
        // With no stored time, "0" is sent, so on a first launch the server receives UpdateTime:
        // 0.
        val currentProductTime =
            ProductManager.getInstance().getSharedValue(context, ProductsUpdateTime) ?: "0"
        // queryProducts returns before the request finishes and gives no result back to its
        // caller.
        Thread {
            val headers = Headers.Builder().run {
                add(HttpHeaderUpdateTime, currentProductTime)
                add(osKey, "1")
                build()
            }
            try {
                // Passing ProductsUpdateTime makes run store the server's UpdateTime header under
                // that key, so the next call sends it back.
                val result = run(
                    queryProductsURL,
                    headers,
                    ProductsUpdateTime
                )
                result?.let {
                    // A reply naming "productName" is taken as a full product list; anything else
                    // is read as a no-update reply.
                    if (it.contains("productName")) {
                        //有更新 保存到sharedPreferences
                        ProductManager.getInstance().saveSharedValue(context, productsJsonKey, it)
                        ProductManager.getInstance().parseProductJson(it)
                        EDLog.i("产品有更新")
                    } else {//判断是否无更新
                        // A body that is not valid JSON makes Gson throw; that is caught and logged
                        // below.
                        val noUpdateBean = Gson().fromJson(it, NoUpdateBean::class.java)
                        if (noUpdateBean?.code == 1) {
                            EDLog.i("产品无更新")
                        }
                    }
                }
            } catch (e: IOException) {
                EDLog.i("queryProducts e:$e")
            } catch (e: JsonParseException) {
                EDLog.i("queryProducts e:$e")
            }
        }.start()
    }

    companion object {
        //网络请求URL地址
        const val queryProductsURL =
            "https://admin-app.vendor.example/provider/public/products?subjection=vendor"

        //请求头的key
        const val HttpHeaderUpdateTime = "UpdateTime"

        //系统key = 1
        const val osKey = "OS"

        /**
         * 本地存储：产品协议数据，key值
         */
        const val sharedPreferenceProductsKey = "Products"
        const val ProductsUpdateTime = "ProductsUpdateTime"
        const val productsJsonKey = "productsJson"

        //APP中默认的产品，即网络当前无法请求数据时，使用默认的产品数据
        const val assetsDefaultProducts = "DefaultProducts.json"

        @JvmStatic
        fun getInstance(): NetworkManager {
            return SingletonHolder.mInstance
        }
    }

    private object SingletonHolder {
        val mInstance: NetworkManager = NetworkManager()
    }
}
