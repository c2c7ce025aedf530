/*
 * Shows and edits an ambient light's state (on/off switch, brightness, one of two color presets
 * and a list of effects) and sends every user change to the device as a string command. The view
 * model is shared through the application and feeds queryLiveData, whose observer refreshes the
 * widgets. User input is turned into strings by SoundEffectHelper, and clintSend passes them to
 * HomeApplication.clientManager on an IO coroutine. The activity closes itself when
 * closeActivityEvent delivers true.
 */
package com.dormerio.s1000a.ambient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.AmbientLightEffectAdapter
import com.dormerio.s1000a.adapter.manager.LinearLayoutManager
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityAmbientBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper
import com.dormerio.s1000a.model.AmbientLightEffectBean
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

class AmbientActivity : BaseActivity<ActivityAmbientBinding>() {

    override val layoutRes: Int = R.layout.activity_ambient

    override val titleRes: Int = R.string.vibe_light

    companion object {
        // Starts the AmbientActivity
        fun start(context: Context) {
            val intent = Intent(context, AmbientActivity::class.java)
            context.startActivity(intent)
        }
    }

    // ViewModel for device info
    private lateinit var viewModel: DeviceInfoViewModel

    // Adapter for ambient light effect list
    lateinit var effectAdapter: AmbientLightEffectAdapter

    /**
     * The effect list is built only while the adapter is empty, so later updates never rebuild it
     * even if lightIndex changes.
     */
    private fun createObserve() {
        // Handle query data updates
        viewModel.queryLiveData.observe(this) { it ->
            val data = it.lightEffect

            // Add ambient list effect if empty
            if (effectAdapter.data.isEmpty()) {
                effectAdapter.bindData(addAmbList(data?.lightIndex))
            }

            // Update brightness progress
            data?.brightness?.let {

                // Values above 100 are capped for the bar and its label, so 120 shows as 100.
                // Values below zero are passed through unchanged.
                var progress = it

                if (it > 100) {
                    progress = 100
                }
                binding.sbBrightness.progress = progress
                binding.tvBrightness.text = getString(R.string.brightness_ajust, progress)
            }

            // Update effect position
            data?.selectedIndex?.let {
                effectAdapter.setCurPosition(it)
            }

            // Update light switch state
            data?.lightSwitch?.let {
                // Only a value of exactly 1 counts as on. Any other value turns the switch off and
                // hides the settings layout.
                val stateSwitch = it == 1
                binding.sbSwitch.isChecked = stateSwitch
                binding.ambSettingLayout.visibility = if (stateSwitch) View.VISIBLE else View.GONE
            }

            // Update color selection
            data?.color?.let {
                // Only the exact triple sent by the ivY click (255, 170, 60) selects ivY. Any
                // other color, not just white, selects ivW.
                if (it.r == 255 && it.g == 170 && it.b == 60) {
                    binding.ivY.isSelected = true
                    binding.ivW.isSelected = false
                } else {
                    binding.ivY.isSelected = false
                    binding.ivW.isSelected = true
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application is the ViewModelStoreOwner here, so the view model outlives this
        // activity and is shared with anything else that uses the same owner.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DeviceInfoViewModel::class.java)

        binding.data = viewModel

        // initView must run before createObserve, because the observer reads the lateinit
        // effectAdapter, which initView assigns.
        initView()

        createObserve()

        // A false value is ignored. Only true finishes the screen.
        viewModel.closeActivityEvent.observe(this) { isTimeout ->
            if (isTimeout) {
                finish()
            }
        }
    }

    private fun initView() {
        // Initialize effect adapter
        effectAdapter = AmbientLightEffectAdapter(this, binding.rvAmbLightEffectList)

        // Set horizontal linear layout manager
        binding.rvAmbLightEffectList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvAmbLightEffectList.adapter = effectAdapter

        // Set click listener for effect items
        effectAdapter.setOnItemClickListener { position ->
            clintSend(SoundEffectHelper.setAmbIndex(position + 1))
        }

        // Set seek bar listener for brightness
        binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags are snapped to a step. Setting progress here, or from the observer,
                // calls back with fromUser false, so it does not loop.
                if (fromUser) {
                    val adjustedProgress = findClosestValue(progress)
                    seekBar?.progress = adjustedProgress
                    binding.tvBrightness.text = getString(R.string.brightness_ajust, adjustedProgress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The command is sent once, on release, rather than for every drag step. For example,
            // releasing at 42 snaps to 35 (difference 7 versus 8 for 50) and sends 35.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    val adjustedProgress = findClosestValue(seekBar.progress)
                    seekBar.progress = adjustedProgress
                    clintSend(SoundEffectHelper.setAmbBrightness(adjustedProgress))
                    binding.tvBrightness.text = getString(R.string.brightness_ajust, adjustedProgress)
                }
            }
        })

        // Set click listeners for color images
        binding.ivY.setOnClickListener {
            // This sends the same color triple that the observer checks to mark ivY as selected.
            clintSend(SoundEffectHelper.setAmbColor(255, 170, 60))
            binding.ivY.isSelected = true
            binding.ivW.isSelected = false
        }

        binding.ivW.setOnClickListener {
            clintSend(SoundEffectHelper.setAmbColor(255, 255, 255))
            binding.ivY.isSelected = false
            binding.ivW.isSelected = true
        }

        // Set click listener for switch
        binding.sbSwitch.setOnClickListener {
            // isChecked already holds the toggled state when the click fires, so 1 means on and 0
            // means off.
            clintSend(SoundEffectHelper.setAmbSwitch(if (binding.sbSwitch.isChecked) 1 else 0))
        }
    }

    /**
     * These are the only brightness levels the bar can settle on. The gaps are not even: 10
     * between 0 and 20, then 15 up to 80, then 10 again.
     */
    private val allowedProgressValues5 = intArrayOf(0, 10, 20, 35, 50, 65, 80, 90, 100)

    /**
     * A linear scan keeps the first value with the smallest distance, and ties go to the lower
     * step because the comparison is strict. For example, 15 gives 10, not 20, and 95 gives 90.
     */
    private fun findClosestValue(progress: Int): Int {
        var closestValue = allowedProgressValues5[0]
        var minDiff = Int.MAX_VALUE

        // Traverse allowed values to find the closest one
        for (value in allowedProgressValues5) {
            val diff = abs(progress - value)
            if (diff < minDiff) {
                minDiff = diff
                closestValue = value
            }
        }

        // Return the closest value
        return closestValue
    }

    // Send message asynchronously
    private fun clintSend(message: String) {
        // The launch is tied to the activity's lifecycle, so a send that has not run yet is
        // cancelled when the activity is destroyed. The IO dispatcher keeps the send off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }


    // Helper method to add ambient effects to the list
    private fun addAmbList(lightIndex: Int?): List<AmbientLightEffectBean> {
        val resultList = mutableListOf<AmbientLightEffectBean>()
        // Only lightIndex 1 yields entries, three of them. Null or any other value returns an
        // empty list, which leaves the adapter empty so the observer tries again on the next
        // update.
        if (lightIndex == 1) {
            val name1 = getString(R.string.amb_effect_csjg)
            val ambientLightEffect1 = AmbientLightEffectBean(R.mipmap.amb_effect_1_s, R.mipmap.amb_effect_1_n, name1)
            resultList.add(ambientLightEffect1)

            val name2 = getString(R.string.amb_effect_fwhx)
            val ambientLightEffect2 = AmbientLightEffectBean(R.mipmap.amb_effect_2_s, R.mipmap.amb_effect_2_n, name2)
            resultList.add(ambientLightEffect2)

            val name3 = getString(R.string.amb_effect_sgls)
            val ambientLightEffect3 = AmbientLightEffectBean(R.mipmap.amb_effect_1_s, R.mipmap.amb_effect_3_n, name3)
            resultList.add(ambientLightEffect3)
        }
        return resultList
    }


}
