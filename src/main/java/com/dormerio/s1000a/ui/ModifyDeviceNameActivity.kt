/*
 * Lets the user rename the device. The toolbar's save action checks the typed name, shows a
 * loading dialog and sends a reset-AirPlay-name request through the client manager on the IO
 * dispatcher. Replies come back as JSON strings on the view model's dataLiveData. A success reply
 * whose id is still in the SoundEffectWithJson buffer removes that entry, hides the loading dialog
 * and shows a confirm dialog. Confirming writes the new name into queryLiveData's device info and
 * closes the screen.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityModifyDeviceNameBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.v2Model.queryData
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.Gson
import com.selvavia.immersive.activity
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated(message = "AirPlay认证不允许修改airplay名称")
class ModifyDeviceNameActivity : BaseActivity<ActivityModifyDeviceNameBinding>() {
    override val layoutRes: Int
        get() = R.layout.activity_modify_device_name

    override val titleRes: Int
        get() = R.string.modify_device_name

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ModifyDeviceNameActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * Obtained with HomeApplication as the store owner, so its LiveData is scoped to the
     * application rather than to this activity.
     */
    lateinit var viewModel: DeviceInfoViewModel
    private lateinit var gson: Gson
    /**
     * Holds the name from the moment save is tapped until the success dialog is confirmed, when it
     * is copied into the cached device info.
     */
    var updateName:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(getApplication() as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(DeviceInfoViewModel::class.java)
        binding.setData(viewModel)

        // Any true value on this event closes the screen; false is ignored.
        viewModel.closeActivityEvent.observe(this, Observer {
            if (it) {
                finish()
            }
        })

        gson = Gson()
        viewModel.dataLiveData.observe(this, Observer {
            // Gson turns untyped JSON into a Map with every number as a Double, so code is cast to
            // Double; any other type makes it null.
            val map = gson.fromJson(it, Map::class.java) // 将JSON字符串转换为Map对象
            val message = map["message"] as? String // 获取message字段的值
            val payload= map["payload"] as? String
            val code = map["code"] as? Double // 获取code字段的值
            val idValue = map["id"]
            var id: String? = null
            // Only a string id is accepted; a numeric id stays null and the reply is ignored.
            if (idValue is String) {
                id = idValue
            }
            // All four conditions must hold, so a reply missing any field, or with another message
            // or payload, does nothing.
            if (id != null && code != null && message=="success" && payload=="settings") {
                // Only replies whose id is still in the buffer are handled, and the entry is
                // removed here when it is handled.
                if (SoundEffectWithJson.containsId(id)) {
                    SoundEffectWithJson.delIdToBuffer(id)
                    loadDia.dismissVerifyLoading()
                    XPopup.Builder(this.activity)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            CommonWarningDialog(this@ModifyDeviceNameActivity)
                                .setTitle(getString(R.string.tip))
                                .setDesc(getString(R.string.device_modify_success))
                                .setConfirm(getString(R.string.sure))
                                .setConfirmListener {
                                   // If queryLiveData holds null, null is posted again and only
                                   // finish() has an effect.
                                   var currentDeviceInfo = viewModel.queryLiveData.value as queryData?
                                   currentDeviceInfo?.deviceInfo?.airplayName = updateName
                                    // postValue delivers the value on the main thread, so
                                    // observers of queryLiveData get the new airplayName after
                                    // this activity finishes.
                                    viewModel.queryLiveData.postValue(currentDeviceInfo)
                                    finish()
                                }
                        ).show()

                }

            }
        })
    }

    override fun onReady() {
        super.onReady()
        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).setText(getString(R.string.save))
        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).setVisibility(View.VISIBLE)
        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).setEnabled(true)
        // The clear icon empties the name field.
        binding.cancelIv.setOnClickListener{
            binding.etBluetoothName.setText("")
        }
        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).setOnClickListener {
            var deviceInfoModel = viewModel.queryLiveData.value as queryData?
            val currentName = deviceInfoModel?.deviceInfo?.bluetoothName
            updateName = binding.etBluetoothName.text.toString()

            // The limit is in UTF-8 bytes, not characters. For example, 11 characters of three
            // bytes each make 33 bytes and are rejected, though the length is only 11.
            val bytesLength = updateName.toByteArray().size

            if (bytesLength > 32){
                XPopup.Builder(this.activity)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        CommonWarningDialog(this@ModifyDeviceNameActivity)
                            .setTitle(getString(R.string.tip))
                            .setDesc(getString(R.string.ble_name_error))
                            .setConfirm(getString(R.string.sure))
                            .setConfirmListener {
                            }
                    ).show()
                return@setOnClickListener
            }

            // This runs after the byte check, because an empty name has 0 bytes and passes it.
            if (updateName.length == 0){
                XPopup.Builder(this.activity)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        CommonWarningDialog(this@ModifyDeviceNameActivity)
                            .setTitle(getString(R.string.tip))
                            .setDesc(getString(R.string.ble_device_name_empty))
                            .setConfirm(getString(R.string.sure))
                            .setConfirmListener {
                            }
                    ).show()
                return@setOnClickListener
            }

            // The loading dialog is dismissed in the dataLiveData observer when a matching success
            // reply arrives.
            loadDia.showVerifyLoading()
            // The send runs off the main thread, and the reply is handled through dataLiveData.
            lifecycleScope.launch(Dispatchers.IO){
                SoundEffectWithJson.SoundEffectHelper.run {
                    HomeApplication.clientManager.sendMessage(
                        resetAirPlayName(updateName))
                }
            }
        }
    }
}
