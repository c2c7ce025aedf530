/*
 * Exposes one shared CommandManager, built lazily by a nested holder object when instance is first
 * read.
 */
package com.dormerio.product_connect.broadcast

import com.dormerio.product_connect.command.CommandManager

class BroadCastManager {
    private object SingletonHolder {
        val mInstance = CommandManager()
    }

    companion object {
        @JvmStatic
        val instance:CommandManager
            get() = SingletonHolder.mInstance
    }
}
