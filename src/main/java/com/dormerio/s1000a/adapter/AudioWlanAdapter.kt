/*
 * Lists Wi-Fi audio devices, one per Wi-Fi MAC, and removes any device that stops being reported.
 * notifyItemInserted either adds a new device or refreshes its time in receiveTimeMap. A
 * main-thread task runs every 3 seconds while the RecyclerView is attached to a window. It removes
 * devices whose last report is more than 10 seconds old and passes each one to
 * onRemoveDeviceCallBack. The task starts when the adapter is attached or the list enters a
 * window, and stops when either ends.
 */
package com.dormerio.s1000a.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.AudioWlanViewHolder
import com.dormerio.s1000a.model.v2Model.AudioWlan

class AudioWlanAdapter :
    BaseRecyclerViewAdapter<AudioWlan, AudioWlanViewHolder>() {

    /**
     * Called with the device just after its row has been removed by the timeout check.
     */
    var onRemoveDeviceCallBack: ((audioWlan: AudioWlan) -> Unit)? = null

    private val TAG: String = "AudioWlanAdapter"

    /**
     * Last time each device was reported, by its Wi-Fi MAC; a device not reported again within
     * timeoutMillis is removed by the periodic check.
     */
    private val receiveTimeMap = mutableMapOf<String?, Long>()  // 存储每项接收到消息的时间戳
    /**
     * Uses the main looper, so the timeout check runs on the UI thread, the same thread as the
     * other list changes.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 10000L  // 超时时间设置为10秒

    // 定义每3秒执行的任务
    private val checkTimeoutTask = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis() // 获取当前时间

                val iterator = receiveTimeMap.entries.iterator()

                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val timestamp = entry.value

                    // Example: a device last seen at 1000 ms is removed by a check at 11500 ms,
                    // since 10500 > 10000. A check at exactly 11000 ms keeps it.
                    if (currentTime - timestamp > timeoutMillis) {
                        // When no listed device has this MAC, the map entry is kept and checked
                        // again on every run.
                        val iData = data().firstOrNull { it.info.wifiMac == entry.key }
                        // 超过10秒未接收到数据，执行移除操作
                        if (iData != null) {
                            notifyItemRemoved(iData)

                            onRemoveDeviceCallBack?.invoke(iData)

                            // Removing through the iterator lets the map shrink during the loop
                            // without a ConcurrentModificationException.
                            iterator.remove() // 从 Map 中移除
                        }

                    }
                }

                // 每3秒执行一次
                handler.postDelayed(this, 3000)
            }
    }

    // 列表显示在窗口上时运行检查，离开窗口时停止
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Clearing pending runs before posting keeps only one copy of the self-rescheduling
            // task alive.
            handler.removeCallbacks(checkTimeoutTask)
            handler.post(checkTimeoutTask)
        }

        override fun onViewDetachedFromWindow(v: View) {
            handler.removeCallbacks(checkTimeoutTask)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(attachListener)
        // If the list is already in a window, the attach callback will not fire for that
        // attachment, so the check is started here.
        if (recyclerView.isAttachedToWindow) {
            handler.removeCallbacks(checkTimeoutTask)
            handler.post(checkTimeoutTask)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(attachListener)
        handler.removeCallbacks(checkTimeoutTask)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioWlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_wlan, null)
        return AudioWlanViewHolder(view)
    }

    /**
     * Matches on wifiMac alone; two devices with null MACs count as the same device.
     */
    fun existMac(audio: AudioWlan): Boolean {
        for(index in 0 until data().size) {
            val o = data()[index]
            if(o.info.wifiMac == audio.info.wifiMac) {
                return true
            }
        }

        return false
    }

    override fun notifyItemInserted(entity: AudioWlan?) {
        if (entity == null) {
            return
        }

        // A device that is already listed only gets a new timestamp; its row is not updated with
        // the new entity.
        if (existMac(entity)) {
            receiveTimeMap[entity.info.wifiMac] = System.currentTimeMillis()
            return
        }

        receiveTimeMap[entity.info.wifiMac] = System.currentTimeMillis()

        super.notifyItemInserted(entity)
    }

}
