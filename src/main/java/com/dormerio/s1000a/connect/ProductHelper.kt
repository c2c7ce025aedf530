/*
 * Stateless checks on product ids, a battery flag from D8Bean and MAC address prefixes.
 */
package com.dormerio.s1000a.connect

import com.dormerio.product_connect.base.BaseData
import com.dormerio.product_connect.command.bean.base.D8Bean
import com.dormerio.product_connect.utile.EDLog

object ProductHelper {

    private const val DEFAULT_MAC_SEGMENT = "5C:C6:E9,60:F4:3A,FC:E8:06,0C:AE:BD,64:68:76,CC:14:BC"
    private const val DEF_LOLLI3_ID: Int = 170
    private const val DEF_MINIONS_ID: Int = 179

    /**
     * A null lolli3Id falls back to 170, so id 169 gives true and 170 gives false.
     */
    fun isLessProductIdOfLolli3(currentProductId: Int, lolli3Id: Int? = DEF_LOLLI3_ID): Boolean =
        currentProductId < (lolli3Id ?: DEF_LOLLI3_ID)

    /**
     * A null bean or b1Bat counts as 0; only the value 2 gives true.
     */
    fun isSupportFigureBatShow(d8Bean: D8Bean?): Boolean = ((d8Bean?.b1Bat  ?: 0) == 2)

    /**
     * 根据mac地址段判断是否是本品牌产品
     * @param ad2pAddress 连接mac地址
     */
    fun isDormerioProduct(ad2pAddress: String): Boolean {
        var mac = BaseData.dormerioMacSegment.ifEmpty { DEFAULT_MAC_SEGMENT }
        EDLog.i("连接调试--->  ${"mac地址段=$mac"}")
        // If BaseData has no segments the default list is used; matching is a case-sensitive
        // prefix test, so "5C:C6:E9:01:02:03" matches the first default segment.
        val filterGroup = mac.split(",").filter { ad2pAddress.startsWith(it) }
        return filterGroup.isNotEmpty()
    }

    fun isMinionsByProductId(productId: Int) = productId == DEF_MINIONS_ID
}
