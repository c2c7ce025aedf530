/*
 * Wraps a server reply whose code may arrive as text or as a number; isSuccess and getRespCode
 * normalise it, with 200 meaning success.
 */
package com.dormerio.s1000a.helper.log

import java.io.Serializable

data class BaseResponse<T>(
    val code: Any,
    val message: String,
    val data: T,
    val uuid: String? = null,
):Serializable{
    fun isSuccess():Boolean {
        return when(code) {
            is String -> code == "200"
            is Number -> code.toInt() == 200
            else -> false
        }
    }
    /**
     * A String code that is not numeric makes toInt throw NumberFormatException instead of
     * returning -1.
     */
    fun getRespCode() : Int {
        return when(code) {
            is String -> code.toInt()
            is Number -> code.toInt()
            else -> -1
        }
    }
}
