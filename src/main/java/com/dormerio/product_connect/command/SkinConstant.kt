/*
 * Defines Int skin codes: DEFAULT is 0 and INITIALIZE is -1, while the named skins mostly run from
 * 1 to 11.
 */
package com.dormerio.product_connect.command

object SkinConstant {
    const val INITIALIZE = -1
    const val NULLVALUE = 0x77
    const val COMMON = 1
    const val MARVEL = 2
    const val HECATE = 3
    const val NEOBUDS_PRO = 4
    const val DREAMPODS_PRO = 5
    const val STAX_S3 = 6
    const val S3000 = 7
    const val NEOBUDS_S = 8
    const val MINIONS_V2 = 9
    const val NEW_X = 10
    const val NEOBUDS_PRO2 = 11
    const val DEFAULT = 0
    const val MINIONS = 0x6F
    /**
     * 0x14D (333) is larger than one byte can hold.
     */
    const val NB3 = 0x14D
}
