package com.dormerio.product_connect.product

/**
 * The product server's answer when the products are unchanged since the UpdateTime sent;
 * code 1 means no update.
 */
data class NoUpdateBean(
    val code: Int = 0
)
