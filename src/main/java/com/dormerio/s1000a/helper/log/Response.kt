package com.dormerio.s1000a.helper.log

import java.io.Serializable

/**
 * Reply of the cloud to an uploaded log: its code and message, and what data it sends back.
 */
data class Response<T>(
    val code: Int,
    val message: String?,
    val data: T?,
) : Serializable
