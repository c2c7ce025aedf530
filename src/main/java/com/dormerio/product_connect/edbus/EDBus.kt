/*
 * Process-wide event bus that fans command, connection-status and permission objects out to named
 * listeners, and replays stored state to listeners that register later. post keeps the latest
 * object of each class in objList, keeps the latest accepted command for each commandIndex in
 * commandCache, and then delivers to every registered listener. Commands reach listeners on the
 * posting thread, while posted status codes and permissions are launched through globalLaunch on
 * Dispatchers.Main. Listeners are keyed by holder name, so registering under an existing name
 * replaces the earlier listener, and endListening removes one.
 */
package com.dormerio.product_connect.edbus

import android.util.Log
import com.dormerio.lib_room.utils.MomentaryCache
import com.dormerio.lib_room.utils.toJson
import com.dormerio.product_connect.base.globalLaunch
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.product_connect.utile.EDUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers

class EDBus {

    private val TAG = "EDBus"

    /**
     * The nested holder object creates the single instance the first time getInstance or instance
     * is accessed.
     */
    private object SingletonHolder {
        val mInstance = EDBus()
    }

    companion object {
        @JvmStatic
        fun getInstance(): EDBus {
            return SingletonHolder.mInstance
        }
        @get:JvmName("instance")
        val instance: EDBus get() = getInstance()
    }

    /**
     * Holds the latest command for each commandIndex, only for headers 0xBB or 0xCC;
     * getLastCommand reads from it.
     */
    private val commandCache = ArrayList<CommandBean>()

    /**
     * Holds at most one object per runtime class, always the latest one accepted, and replays them
     * to each new listener.
     */
    private val objList = ArrayList<Any>()

    private var listenerMap = ConcurrentHashMap<String, EDBusListener>()


    /**
     * A CommandBean with header 0xAA is still delivered to listeners, but it is neither stored for
     * replay nor cached, so getLastCommand will not return it.
     */
    fun post(data: Any) {
        val flag = objList.indexOfFirst {
            it::class.java == data::class.java
        }
        EDLog.i("flag=$flag")
        if (flag == -1) {
            if (data::class.java == CommandBean::class.java) {
                val dataBean = data as CommandBean
                // 只缓存包头为0xBB或0xCC的指令
                if (dataBean.header == 0xBB || dataBean.header == 0xCC) {
                    objList.add(data)
                    saveCommandBean(dataBean)
                }
            } else {
                objList.add(data)
            }
        } else {
            if (data::class.java == CommandBean::class.java) {
                val dataBean = data as CommandBean
                if (dataBean.header == 0xBB || dataBean.header == 0xCC) {
                    objList.set(flag, data)
                    saveCommandBean(dataBean)
                }
            } else {
                objList.set(flag, data)
            }
        }
        postAllListener(data)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun postAllListener(data: Any) {
        Log.i(TAG, "post all listener data class:${data::class.java} data:${data.toJson()}")
        listenerMap.entries.forEach {
            when (data::class.java) {
                CommandBean::class.java -> {
                    val commandBean = data as CommandBean
                    // This cleanup runs inside the listener loop, so it repeats once per listener
                    // and does not run at all when no listener is registered.
                    if (commandBean.commandIndex == 0x6b) {
                        val formatCommand = EDUtils.getInstance().bytes2HexString(commandBean.rawData).toString()
                        MomentaryCache.removeDataFromSendCommandOfAmbProgress(formatCommand)
                    }
                    it.value.commandUpdateListener(commandBean)
                }
                ConnectionStatusCode::class.java -> {
                    globalLaunch(Dispatchers.Main) {
                        Log.i(
                            TAG,
                            "global scope post all listener data class:${data::class.java} data:${data.toJson()}"
                        )
                        it.value.connectionStatusCodeUpdateListener(data as ConnectionStatusCode)
                    }
                }
                PermissionBean::class.java -> {
                    globalLaunch(Dispatchers.Main) {
                        it.value.permissionUpdateListener(data as PermissionBean)
                    }
                }
            }
        }
    }

    /**
     * Registers or replaces the listener under holderName, then replays the stored command and
     * status code synchronously on the caller's thread; stored PermissionBean objects are not
     * replayed.
     */
    fun setEDBusListener(listener: EDBusListener, holderName: String) {
        listenerMap[holderName] = listener
        objList.forEach {
            when (it::class.java) {
                CommandBean::class.java -> {
                    val commandBean = it as CommandBean
                    if (commandBean.commandIndex == 0x6b) {
                        val formatCommand = EDUtils.getInstance().bytes2HexString(commandBean.rawData).toString()
                        MomentaryCache.removeDataFromSendCommandOfAmbProgress(formatCommand)
                    }
                    listener.commandUpdateListener(commandBean)
                }

                ConnectionStatusCode::class.java -> {
                    listener.connectionStatusCodeUpdateListener(it as ConnectionStatusCode)
                }
            }
        }
    }

    /**
     * Replaces the entry with the same commandIndex, so the cache grows only with distinct
     * indices; it shares the instance lock with getLastCommand.
     */
    @Synchronized
    private fun saveCommandBean(commandBean: CommandBean) {
        val flag = commandCache.indexOfFirst {
            it.commandIndex == commandBean.commandIndex
        }
        if (flag == -1) {
            commandCache.add(commandBean)
        } else {
            commandCache[flag] = commandBean
        }
    }

    @Synchronized
    fun getLastCommand(commandIndex: Int): CommandBean? {
        return commandCache.find {
            it.commandIndex == commandIndex
        }
    }

    fun endListening(holderName: String) {
        if (listenerMap.containsKey(holderName))
            listenerMap.remove(holderName)
    }
}
