/*
 * Pairs a payload class with a callback; method casts any value to T, calls it, and logs
 * exceptions instead of throwing.
 */
package com.dormerio.s1000a.eventbus

import com.orhanobut.logger.Logger

class Event<T>(val clazz: Class<T>, val function: (T)->Unit) {

    fun method(v: Any) {
        try {
            function(v as T)
        } catch (e: Exception) {
            Logger.e("${e.message}")
            e.printStackTrace()
        }
    }

}
