/*
 * Holds one process-wide WlanUtils, created lazily through the holder object. It matches products
 * to a 16-bit Bluetooth UUID by looking for each product's searchUUID inside the expanded
 * base-UUID string.
 */
package com.dormerio.s1000a.utils

import com.dormerio.s1000a.model.Product

class WlanUtils {
    var connectedProduct:Product?=null
    companion object{
        @JvmStatic
        fun getInstance(): WlanUtils { return SingletonHolder.M_INSTANCE }
    }
    private object SingletonHolder{
        val M_INSTANCE = WlanUtils()
    }

    fun isValidJson(json: String): Boolean {
        // 简单检查字符串是否形如 JSON 对象
        return json.startsWith("{") && json.endsWith("}") && json.contains(":")
    }

    /**
     * 根据标签的UUID筛选产品图标
     */
    fun filterProductImageByUuid(products: List<Product>?,uuid: Int) : String?{
        // The hex is lowercase and unpadded: 0x180D gives "180d" and then
        // "0000180d-0000-1000-8000-00805f9b34fb", while 0x2A leaves only six characters before the
        // first dash.
        val appearanceUuidHex = uuid.toString(16)
        val appearanceUuidHex16Bit: String = "0000$appearanceUuidHex-0000-1000-8000-00805f9b34fb"
        var productUrl:String?=null
        // The labelled run lets return@static leave the loop at the first match, so the earliest
        // matching product wins. A null list or no match gives null.
        run static@{
            products?.forEach { product ->
                if (product.searchUUID?.let { appearanceUuidHex16Bit.contains(it) } != true) return@forEach
                productUrl = product.productImageLink
                return@static
            }
        }
        return productUrl
    }

    fun filterProductByUuid(products: List<Product>?,uuid: Int) : Product?{
        val appearanceUuidHex = uuid.toString(16)
        val appearanceUuidHex16Bit: String = "0000$appearanceUuidHex-0000-1000-8000-00805f9b34fb"
        return products?.find {
            product -> product.searchUUID?.let { appearanceUuidHex16Bit.contains(it) } == true
        }
    }
}
