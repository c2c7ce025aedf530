/*
 * Shows the result of a device connection in three states: a spinner while connecting, a check
 * icon with a finish button on success, and a failure icon with a reconnect button on failure.
 * updateStatus stores the state in connectStatus and then redraws the views for it. The next
 * button's click listener reads that stored state. Before the first updateStatus call the state is
 * null.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ActivityDeviceConnectStatusBinding
import com.dormerio.s1000a.ui.base.BaseActivity

class DeviceConnectStatusActivity : BaseActivity<ActivityDeviceConnectStatusBinding>() {
    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,DeviceConnectStatusActivity::class.java))
        }
    }
    override val layoutRes: Int
        get() = R.layout.activity_device_connect_status

    override fun onReady() {
        super.onReady()

        binding.tbDeviceConnectNext.setOnClickListener {
            // Connecting and the initial null both fall into the else branch.
            when(connectStatus){
                ConnectStatus.Success ->{
                }
                ConnectStatus.Fail ->{
                }
                else -> {
                    //ignore
                }
            }
        }
    }

    private fun updateStatus(status: ConnectStatus){
        // Stored before the views are redrawn, so a click always sees the state that is on screen.
        connectStatus = status
        when(status){
            ConnectStatus.Success ->{
                connectSuccess()
            }
            ConnectStatus.Fail ->{
                connectFail()
            }
            ConnectStatus.Connecting ->{
                connecting()
            }
            else -> {
                //ignore
            }
        }
    }

    private fun connecting() {
        // INVISIBLE instead of GONE keeps the hidden views' space in the layout, so the layout
        // doesn't jump between states.
        binding.pbDeviceConnectStatus.visibility = View.VISIBLE
        binding.ivDeviceConnectStatus.visibility = View.INVISIBLE
        binding.tvDeviceConnectHint.text = getString(R.string.wifi_connecting)
        binding.tbDeviceConnectNext.visibility = View.INVISIBLE
    }

    private fun connectSuccess() {
        binding.pbDeviceConnectStatus.visibility = View.INVISIBLE
        binding.ivDeviceConnectStatus.visibility = View.VISIBLE
        binding.ivDeviceConnectStatus.setImageResource(R.drawable.checked)
        binding.tvDeviceConnectHint.text = getString(R.string.wifi_connect_success)
        // The button shows only after a result; success labels it finish, while connectFail labels
        // it reconnect.
        binding.tbDeviceConnectNext.visibility = View.VISIBLE
        binding.tbDeviceConnectNext.text = getString(R.string.finish)
    }

    private fun connectFail() {
        binding.pbDeviceConnectStatus.visibility = View.INVISIBLE
        binding.ivDeviceConnectStatus.visibility = View.VISIBLE
        binding.ivDeviceConnectStatus.setImageResource(R.drawable.dischecked)
        binding.tvDeviceConnectHint.text = getString(R.string.wifi_connect_fail)
        binding.tbDeviceConnectNext.visibility = View.VISIBLE
        binding.tbDeviceConnectNext.text = getString(R.string.reconnect)
    }

    /**
     * Stays null until updateStatus is first called.
     */
    private var connectStatus : ConnectStatus ?= null

    /**
     * Covers the three stages updateStatus can draw; each one has its own render method.
     */
    enum class ConnectStatus{
        Connecting,Success,Fail
    }
}
