/*
 * Lets the user pick a light effect from a four-column grid and switch between the cold and power
 * buttons, backed by the shared DeviceInfoViewModel. onCreate calls createObserve after
 * super.onCreate, and createObserve reads viewModel, so onReady must already have assigned it or
 * the lateinit access throws. queryLiveData drives both the adapter's data and its selected
 * position. A successful "settings" reply for one particular product closes the screen through
 * closeActivityEvent, but only while setReset is true.
 */
package com.dormerio.s1000a.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.VibelightAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityVibeLightBinding
import com.dormerio.s1000a.model.v2Model.LightEffect
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.Gson

class VibeLightActivity  : BaseActivity<ActivityVibeLightBinding>() {
    override val layoutRes: Int
        get() = R.layout.activity_vibe_light
    private lateinit var viewModel: DeviceInfoViewModel

    lateinit var vibelightAdapter: VibelightAdapter

    /**
     * Only when this is true does a successful settings reply close the screen.
     */
    private var setReset = false

    private lateinit var gson : Gson

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VibeLightActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createObserve()
    }

    /**
     * Defaults to 1 until a query supplies lightEffect.lightIndex.
     */
    var lightIndex = 1

    override fun onReady() {
        viewModel = ViewModelProvider(application as HomeApplication, AndroidViewModelFactory.getInstance(application))[DeviceInfoViewModel::class.java]
        vibelightAdapter = VibelightAdapter(this,binding.rvLightList)
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rvLightList.layoutManager = gridLayoutManager
        binding.rvLightList.adapter = vibelightAdapter
        // Builds the grid from the default index before any query arrives, so setLightEffect's
        // empty check skips rebinding later.
        vibelightAdapter.bindData(viewModel.settingLightSource(lightIndex))
        vibelightAdapter.curPosition = lightIndex
        binding.tvTitle.text = getString(R.string.vibe_light)
        binding.ivRight.setOnClickListener {
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The two buttons are mutually exclusive, and isColdSelect mirrors the cold state for
        // layout expressions.
        binding.isColdSelect = true
        binding.ivLightCold.isSelected = true
        binding.ivLightPower.isSelected = false
        binding.ivLightCold.setOnClickListener {
            binding.ivLightCold.isSelected = true
            binding.ivLightPower.isSelected = false
            binding.isColdSelect = true
        }
        binding.ivLightPower.setOnClickListener {
            binding.ivLightCold.isSelected = false
            binding.ivLightPower.isSelected = true
            binding.isColdSelect = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createObserve() {
        binding.data = viewModel
        gson = Gson()
        val closeActivityEventLiveData = viewModel.closeActivityEvent
        closeActivityEventLiveData.observe(this) {
            if (it) {
                finish()
            }
        }
        // Setting the lifecycle owner lets layout expressions bound to the model observe its
        // LiveData.
        binding.lifecycleOwner = this
        viewModel.dataLiveData.observe(this){  // 用于退出该界面
            // Gson reads numbers in an untyped map as Double, which is why code is cast to Double.
            // For example, with setReset true,
            // {"id":"7","code":0,"message":"success","payload":"settings"} posts true and the
            // observer above finishes the activity.
            val toMap = gson.fromJson(it, MutableMap::class.java)
            val message = toMap["message"] as? String
            val payload = toMap["payload"] as? String
            val code = toMap["code"] as? Double
            val id = toMap["id"] as? String
            val searchUUID = WlanUtils.getInstance().connectedProduct?.searchUUID
            // Applies only when the connected product's searchUUID equals this literal and both id
            // and code are present.
            if (searchUUID == "00001701-0000-1000-8000-00805f9b34fb") if (id != null && code != null) {
                if (message == "success" && payload == "settings") {
                    if (setReset) {
                        viewModel._closeActivityEvent.postValue(true)
                    }
                }
            }
        }

        viewModel.queryLiveData.observe(this) {
            setLightEffect(it.lightEffect)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setLightEffect(lightEffect: LightEffect?) {
        // A null effect falls back to index 1.
        lightIndex = lightEffect?.lightIndex ?: 1
        // Binds only while the adapter is empty, so a later change of lightIndex does not rebuild
        // the list.
        if (vibelightAdapter.data.isEmpty()) {
            vibelightAdapter.bindData(viewModel.settingLightSource(lightIndex))
        }
        // Uses -1 when the effect or its selectedIndex is absent.
        vibelightAdapter.curPosition = lightEffect?.selectedIndex ?: -1
    }
}
