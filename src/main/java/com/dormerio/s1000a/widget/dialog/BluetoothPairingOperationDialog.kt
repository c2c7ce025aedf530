/*
 * Shows a bottom dialog with a device name and two actions, connect and delete pairing record.
 * onReady wires both buttons to report a Type value through the listener. A tap made while no
 * listener is set does nothing, and no click dismisses the dialog.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.DialogBluetoothPairingOperationBinding
import com.dormerio.s1000a.widget.dialog.base.BaseBottomDialog

/**
 * Bluetooth pairing operation Dialog.
 *
 */
class BluetoothPairingOperationDialog(context: Context) : BaseBottomDialog<DialogBluetoothPairingOperationBinding>(context) {

    private var listener: OnDialogClickListener? = null

    override fun onReady() {
        // The listener is read when the tap happens, so a listener set after onReady still gets
        // the clicks.
        binding.tvConnect.setOnClickListener { listener?.onClick(Type.CONNECT) }
        binding.tvDeletePairRecord.setOnClickListener { listener?.onClick(Type.DELETE_PAIR_RECORD) }
    }

    fun bindDevice(name: String?) {
        binding.tvDeviceName.text = name
    }

    fun setOnDialogClickListener(listener: OnDialogClickListener) {
        this.listener = listener
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_bluetooth_pairing_operation
    }

    enum class Type {
        CONNECT,
        DELETE_PAIR_RECORD
    }

    interface OnDialogClickListener {
        fun onClick(type: Type)
    }

}
