/*
 * Holds the product catalogue as a memory cache, a database table and a preferences copy, and
 * finds the product that matches a scanned UUID. getCurrentProductsArray fills the cache lazily
 * from preferences or a bundled asset. Both paths go through parseProductJson, which keeps only
 * products whose productAppName equals the app's label and rewrites the ProductLite table.
 * matchProduct reads that table, not the memory cache, so a parse must have run before a match can
 * succeed. getAppName and getAssetsJson need the stored context, which only
 * getCurrentProductsArray sets.
 */
package com.dormerio.s1000a.connect

import android.content.Context
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.google.gson.Gson
import com.selvavia.dblite.DbLiteFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class ProductManager private constructor() {

    private var context: Context? = null

    private var productsArray: List<Product>? = null

    var connectedProduct : Product? = null

    fun parseProductJson(jsonStr: String): List<Product> {
        // The label is looked up through the stored context, so it resolves only after
        // getCurrentProductsArray has set that context.
        val productName = getAppName()
        val productList: List<Product> = Gson().fromJson(
            jsonStr,
            Array<Product>::class.java
        ).asList().filter { product -> product.productAppName == productName }
        // The filtered list is cached, so later calls skip the preferences and assets, and stored
        // as the product table the screens read.
        productsArray = productList
        // Deleting before inserting leaves the table with only the latest filtered list rather
        // than a merge with older rows.
        DbLiteFactory.create(ProductLite::class.java).run {
            delete()
            insert(productList)
        }
        return productList
    }

    fun getCurrentProductsArray(context: Context): List<Product>? {
        this.context = context
        // Lookup order is memory cache, then saved server JSON, then the bundled default asset.
        // The first non-null source is used even if its filtered list is empty, and null comes
        // back only when none yields text.
        return productsArray ?: kotlin.run {
            getSharedValue(context, NetworkManager.productsJsonKey)?.let {
                parseProductJson(it)
            } ?: kotlin.run {
                getAssetsJson(NetworkManager.assetsDefaultProducts)?.let {
                    parseProductJson(it)
                }
            }
        }
    }

   fun  matchProduct( searchUUID:String, context: Context): Product? {
       val list = DbLiteFactory.create(ProductLite::class.java).select()
       EDLog.w("连接调试---> ${"   matchProduct productsArray_size:${list.size}"}")
       list?.forEach {
           // Both sides are lowercased, so the comparison ignores case. The first match is kept in
           // connectedProduct; a miss returns null and leaves connectedProduct unchanged.
           if(it.searchUUID?.lowercase(Locale.ROOT) == searchUUID.lowercase(Locale.ROOT)){
               connectedProduct = it
               return connectedProduct
           }
       }
       return null
   }

    fun getSharedValue(context: Context, key: String): String? {
        return context.getSharedPreferences(
            NetworkManager.sharedPreferenceProductsKey,
            Context.MODE_PRIVATE
        ).getString(key, null)
    }

    /**
     * apply writes to disk in the background, but a getSharedValue right after still sees the new
     * value in memory.
     */
    fun saveSharedValue(context: Context, key: String, value: String) {
        context.getSharedPreferences(
            NetworkManager.sharedPreferenceProductsKey,
            Context.MODE_PRIVATE
        ).edit().putString(key, value).apply()
    }

    private fun getAssetsJson(fileName: String): String? {
        context?.let {
            val stringBuilder = StringBuilder()
            try {
                val assetManager = it.assets
                val inputStream = assetManager.open(fileName)
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return stringBuilder.toString()
        } ?: kotlin.run {
            return null
        }
    }

    private fun getAppName(): String {
        var appName = ""
        this.context?.let {
            try {
                val packageInfo = it.packageManager.getPackageInfo(it.packageName, 0)
                val labelRes = packageInfo.applicationInfo.labelRes
                appName = it.resources.getString(labelRes)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } ?: kotlin.run {
            appName = ""
        }
        return appName
    }

    companion object {

        @JvmStatic
        fun getInstance(): ProductManager {
            return SingletonHolder.mInstance
        }
        @get:JvmName("instance")
        val instance: ProductManager get() = getInstance()
    }

    private object SingletonHolder {
        val mInstance: ProductManager = ProductManager()
    }
}
