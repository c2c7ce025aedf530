/*
 * Data class holding a query flag with Index, RR and DB integers.
 */
package com.dormerio.product_connect.model

data class AncBean(

    var isQuery: Boolean,
    var Index: Int,
    var RR: Int,
    var DB: Int

)
