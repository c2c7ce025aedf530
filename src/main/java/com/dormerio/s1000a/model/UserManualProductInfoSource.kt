package com.dormerio.s1000a.model

/**
 * One line of the product description shown in the user manual list.
 */
class UserManualProductInfoSource(val content: String)
