/*
 * Runs the speaker's device page: it wires the shared client in HomeApplication to the page,
 * parses each incoming message and, for status replies, decodes a queryData that is posted to the
 * view model. The queryLiveData observer in createObserve passes that status to setInput,
 * setPlayInfo, setEQDiy, setHiResImg, setLightEffect, supportedFeatures and the firmware check in
 * createObserveUpdate. User actions set up in initView build JSON commands with SoundEffectHelper
 * and send them through clintSend. onReady must create the view model and the lateinit adapters
 * before createObserve and initView use them. soundIndex, eqSource and diyEQCache carry state from
 * status replies over to later clicks.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.dormerio.s1000a.GetEqBean
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.EQAdapterV2
import com.dormerio.s1000a.adapter.HdAudioImageViewAdapter
import com.dormerio.s1000a.adapter.InputSignalAdapterV2
import com.dormerio.s1000a.adapter.InputSoundTrackAdapter
import com.dormerio.s1000a.adapter.manager.LinearLayoutManager
import com.dormerio.s1000a.ambient.AmbientActivity
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityDeviceInfoBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.createSoundEffectDiyMessageJson
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.createSoundEffectMessageJson
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.createVolChange
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.generateJsonMessage
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.inputSoundTrackSetMessage
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.inputSourceSetMessage
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.nextOnly
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.playOnly
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.previousOnly
import com.dormerio.s1000a.model.EqBean
import com.dormerio.s1000a.model.v2Model.HdAudioLogo
import com.dormerio.s1000a.model.v2Model.InputSource
import com.dormerio.s1000a.model.v2Model.LightEffect
import com.dormerio.s1000a.model.v2Model.Player
import com.dormerio.s1000a.model.v2Model.SoundEffect
import com.dormerio.s1000a.model.v2Model.SoundTrack
import com.dormerio.s1000a.model.v2Model.queryData
import com.dormerio.s1000a.model.v2Model.setDiyData
import com.dormerio.s1000a.model.v2Model.setFPoint
import com.dormerio.s1000a.model.v2Model.setGain
import com.dormerio.s1000a.model.v2Model.setQ
import com.dormerio.s1000a.model.v2Model.setSoundEffectDIY
import com.dormerio.s1000a.ota.OtaRepository
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.dormerio.s1000a.widget.LineBean
import com.dormerio.s1000a.widget.LineBean2
import com.dormerio.s1000a.widget.dialog.WlanOtaDialog
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DeviceInfoActivity : BaseActivity<ActivityDeviceInfoBinding>() {

    /**
     * Built lazily, so the repository is first created by the first firmware check in
     * createObserveUpdate.
     */
    internal val repository: OtaRepository by lazy {
        createOtaRepository()
    }

    internal lateinit var viewModel: DeviceInfoViewModel

    /**
     * Holds one LineBean2 per band as gain, fPoint and Q, in the order setEQDiy fills it, so a
     * drag on the chart can resend the bands that did not move.
     */
    val diyEQCache = mutableListOf<LineBean2>()
    override val layoutRes = R.layout.activity_device_info
    override fun onReady() {
        // The application is passed as the ViewModelStoreOwner, so the view model lives in the
        // application's store rather than in this activity's.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                application,
            ),
        ).get(DeviceInfoViewModel::class.java)
        viewModel.startHeartbeatChecker()
        gson = Gson()
        clintSend(generateJsonMessage())
        HomeApplication.clientManager.onMessageReceived = { data ->
            try {
                // Parse JSON data
                viewModel.onHeartbeatReceived()
                // The cast is unchecked; input that is not a JSON object throws here and is logged
                // by the catch below.
                val mapData = gson.fromJson(data, Map::class.java) as Map<String, Any>
                val payloadJson = mapData["payload"] as? String

                // Set, not posted: this runs on the main looper, and a posted value would be
                // replaced by a status push handled in the same pass before observers saw the answer.
                viewModel.dataLiveData.value = data
                // Only replies whose payload is "status_query" are decoded into queryData;
                // ignoreUnknownKeys lets the device send fields the model does not declare.
                if (payloadJson == "status_query") {
                    val queryJson = Json { ignoreUnknownKeys = true }
                    viewModel.queryLiveData.postValue(
                        queryJson.decodeFromString<queryData>(data)
                    )
                }
                // Gson decodes numbers in an untyped Map as Double, so the code is read as Double;
                // a missing or non-numeric code or id means no error is posted.
                val code = mapData["code"] as? Double ?: null
                val id = mapData["id"] as? String ?: null
                if (id != null && code != null) {
                    viewModel.errorCode.value = id to code
                }
            } catch (e: Exception) {
                // Handle JSON parsing error
                Log.e(TAG, "Failed to process message: ${e.message}")
            }
        }
        // Losing the connection posts true to the close event, which the observer at the end of
        // onReady turns into finish().
        HomeApplication.clientManager._onConnectionLost = { error ->
            viewModel._closeActivityEvent.postValue(true)
            Log.i(TAG, "onConnectionLost: $error")
        }
        Glide.with(binding.ivProduct).load(
            WlanUtils.getInstance().connectedProduct?.productImageLink
        ).into(binding.ivProduct)
        // Seeds the chart and diyEQCache before the first status arrives; setEQDiy later clears
        // and refills both.
        testDataInit()
        inputAdapter = InputSignalAdapterV2(this, binding.rvInputSourceList).apply {
            binding.rvInputSourceList.layoutManager = LinearLayoutManager(
                /* context = */ this@DeviceInfoActivity,
                /* orientation = */ LinearLayoutManager.HORIZONTAL,
                /* reverseLayout = */ false
            )
            binding.rvInputSourceList.adapter = this
        }




        inputSoundTrackAdapter = InputSoundTrackAdapter(this, binding.rvInputSoundTrackList).apply {
            binding.rvInputSoundTrackList.layoutManager = LinearLayoutManager(
                /* context = */ this@DeviceInfoActivity,
                /* orientation = */ LinearLayoutManager.HORIZONTAL,
                /* reverseLayout = */ false
            )
            binding.rvInputSoundTrackList.adapter = this
            // Sends track index 1 with the tapped position as the selected track.
            setOnItemClickListener { position ->
                clintSend(
                    inputSoundTrackSetMessage(
                        SoundTrack(
                            trackIndex = 1,
                            selectedIndex = position
                        )
                    )
                )
            }
        }

        // Two columns; the span lookup decides whether the last EQ item fills a whole row.
        binding.rvEqList.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    eqSource?.let {
                        if (it.isEmpty()) {
                            return 1
                        }
                        // Integer division makes this true only for a one-item list, so a single
                        // item spans one column.
                        if (it.size / 2 == 0) {
                            return 1
                        }
                        // Otherwise the last item takes both columns. With five items, positions 0
                        // to 3 fill two rows and position 4 fills the third row alone.
                        return if (position == it.size - 1) {
                            2
                        } else {
                            1
                        }
                    }

                    // Before eqSource is loaded, every position spans the full row.
                    return 2
                }
            }

        }
        binding.rvEqList.adapter = eqAdapter
        binding.chart.visibility = View.GONE


        hdAudioLogoAdapter = HdAudioImageViewAdapter()
        binding.rvHiResImg.layoutManager = LinearLayoutManager(
            /* context = */ this,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ false
        )
        binding.rvHiResImg.adapter = hdAudioLogoAdapter
        createObserve()
        initView()
        // Collected in lifecycleScope, so it stops with the activity. debounce(100) passes on only
        // a message followed by 100 ms with no newer one.
        lifecycleScope.launch {
            messageChannel.consumeAsFlow().debounce(100).collect(messageCollector())
        }

        viewModel.closeActivityEvent.observe(this) { isTimeout ->
            // 超时了直接关闭页面
            Log.i(TAG, "onReady: closeActivityEvent isTimeout $isTimeout")
            if (isTimeout) {
                finish()
            }
        }
    }

    private fun createObserve() {
        // Binding the view model with a lifecycle owner lets the layout's LiveData expressions
        // update without manual observers.
        binding.data = viewModel
        binding.lifecycleOwner = this
        viewModel.queryLiveData.observe(this) {
            val soundEffect = it.soundEffect
            setInput(it.inputSource)
            setPlayInfo(it.player)
            setEQDiy(soundEffect)
            setHiResImg(it.hdAudioLogo)
            setLightEffect(it.lightEffect)
            supportedFeatures(it.supportedFeatures)
            if (otaDialog != null ) {
                runOnUiThread {
                    (otaDialog as? WlanOtaDialog)?.onUpdateUI?.invoke(it)
                }
            }
            // Started for each status emission, so a firmware check runs every time a new status
            // is observed.
            lifecycleScope.launch {
                createObserveUpdate(this@DeviceInfoActivity, it)
            }

        }
    }

    /**
     * Starts at 1 and is replaced by the device's inputIndex (or -1) in setInput; the EQ click
     * handler sends it as the sound index.
     */
    var soundIndex = 1
    private fun setInput(inputSource: InputSource) {
        soundIndex = inputSource.inputIndex ?: -1
        // The input list is filled from the view model only once, on the first status; later
        // statuses just move the selection.
        if (inputAdapter.data.isEmpty()) {
            inputAdapter.bindData(
                viewModel.settingInputSource(soundIndex)
            )
        }
        // A missing selectedIndex becomes -1.
        inputAdapter.curPosition = inputSource.selectedIndex ?: -1
        Log.i(TAG, "setInput: ${inputSource.soundTrack?.selectedIndex ?: -1}")
        // The sound-track row is shown only when the status carries a soundTrack block; its list
        // is also filled only once.
        if (inputSource.soundTrack != null) {
            binding.rvInputSoundTrackLayout.visibility = View.VISIBLE
            if (inputSoundTrackAdapter.data.isEmpty()) {
                inputSoundTrackAdapter.bindData(
                    viewModel.settingInputSoundTrack()
                )
            }
            inputSoundTrackAdapter.setCurPosition(inputSource.soundTrack!!.selectedIndex)
        } else {
            binding.rvInputSoundTrackLayout.visibility = View.GONE
        }
    }

    private fun supportedFeatures(
        supportedFeatures: List<String>
    ) {
        // Hidden first so a status without "lightEffect" in its features hides the ambient entry
        // again.
        binding.ambient.visibility = View.GONE
        supportedFeatures.forEach {
            if (it == "lightEffect") {
                binding.ambient.visibility = View.VISIBLE
            }
        }
    }

    private fun setHiResImg(
        hd_audio_logo: List<HdAudioLogo>?
    ) {
        // A null logo list empties the strip instead of keeping the previous logos.
        if (hd_audio_logo == null) {
            hdAudioLogoAdapter.clear()
        }else {
            hdAudioLogoAdapter.bindData(
                hd_audio_logo
            )
        }
    }

    private fun setLightEffect(
        lightEffect: LightEffect?
    ) {
        // Missing lightIndex or selectedIndex default to 1, and a missing switch counts as on, so
        // a status without lightEffect shows the first entry.
        val lightIndex = lightEffect?.lightIndex ?: 1
        val addAmbList = viewModel.addAmbList(lightIndex.toInt())
        val selectedIndex = lightEffect?.selectedIndex ?: 1
        if ((lightEffect?.lightSwitch ?: 1) == 0) {
            binding.tvLightValue.text = getString(R.string.amb_enable_off)
        } else {
            // selectedIndex is 1-based: a selectedIndex of 2 shows addAmbList[1].
            binding.tvLightValue.text = addAmbList[selectedIndex - 1].name
        }

    }

    lateinit var inputSoundTrackAdapter: InputSoundTrackAdapter
    lateinit var hdAudioLogoAdapter: HdAudioImageViewAdapter
    lateinit var inputAdapter: InputSignalAdapterV2
    private fun initView() {
        inputAdapter.setOnItemClickListener {
            inputAdapter.curPosition = it
            clintSend(
                inputSourceSetMessage(1, it)
            )
        }
        // Picking the item whose name equals the custom-EQ string shows the chart and scrolls to
        // it; any other item hides it and scrolls to the top.
        eqAdapter.setOnItemClickListener { position, itemSoundEffectBean ->
            chartVisible(
                getString(R.string.setting_cs_custom) == itemSoundEffectBean.name
            )
            clintSend(
                createSoundEffectMessageJson(soundIndex, position)
            )
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.buttonSend.setOnClickListener {
            clintSend(
                generateJsonMessage()
            )
        }
        binding.ivRight.setOnClickListener {
            SettingActivity.start(this)
        }

        binding.chart.setOnClickListener { }
        // The label follows the thumb while dragging, but a volume command goes out only once,
        // when the touch is released.
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                binding.tvVolume.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                clintSend(
                    createVolChange(seekBar.progress)
                )
            }

        })
        binding.previous.setOnClickListener {
            clintSend(
                previousOnly()
            )
        }
        binding.next.setOnClickListener {
            clintSend(
                nextOnly()
            )
        }
        binding.play.setOnClickListener {

            // Sends the opposite of the current state: playOnly(1) when soundPlaying is 0,
            // playOnly(0) otherwise.
            clintSend(
                viewModel.soundPlaying.value.let {
                    return@let if (it == 0) {
                        playOnly(1)
                    } else {
                        playOnly(0)
                    }
                }
            )
            // 按切换后的播放状态显示图标
            binding.play.setImageResource(
                if (viewModel.soundPlaying.value == 0) {
                    if (viewModel.enablePlay.value == true)
                        R.drawable.s300_pause
                    else
                        R.drawable.s300_pause_disable
                } else {
                    if (viewModel.enablePlay.value == true)
                        R.drawable.s300_play
                    else
                        R.drawable.s300_play_disable
                }
            )
        }
        // Fires when a band is released on the chart; -1 is ignored.
        binding.chart.onCircleUp = setOnCircleUp@{
            if (it == -1) {
                return@setOnCircleUp
            }
            val diyData = mutableListOf<setDiyData>()
            // Rebuilds all bands for the DIY command: the released band takes its value from the
            // chart and the others keep the gain last reported by the device through diyEQCache,
            // with Q and fPoint taken from the cache.
            for (index in 0 until 6) {
                diyData.add(
                    setDiyData(
                        setQ(
                            diyEQCache[index].Q
                        ),
                        setFPoint(
                            diyEQCache[index].fPoint
                        ),
                        if (index == it) {
                            setGain(
                                binding.chart.lineBeans[it].value.toInt()
                            )
                        } else {
                            setGain(
                                diyEQCache[index].gain
                            )
                        }
                    )
                )
            }
            val soundEffectDIY = setSoundEffectDIY(
                diyData = diyData,
                diyID = "13245322",
                diyName = "xxxx"
            )
            // The whole DIY set is sent in one message.
            val createSoundEffectDiyMessageJson = createSoundEffectDiyMessageJson(1, 4, soundEffectDIY)
            clintSend(
                createSoundEffectDiyMessageJson
            )
        }
        binding.ambient.setOnClickListener {
            AmbientActivity.start(this)
        }

        // Opens a warning dialog explaining the sound track option; confirming only closes it.
        binding.ivInputTrackQuestion.setOnClickListener {
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(CommonWarningDialog(this).apply {
                    setTitle(getString(R.string.paraphrase))
                    setDesc(getString(R.string.sound_track_paraphrase))
                    setConfirm(getString(R.string.confirm))
                    setConfirmListener {
                        dismiss()
                    }
                })
                .show()
        }
    }

    private fun testDataInit() {
        // Six zero-gain bands with fixed labels keep the chart drawable before real data arrives.
        binding.chart.setValues(
            listOf(
                LineBean(
                    0f,
                    "1kHz",
                    "4dB"
                ),
                LineBean(
                    0f,
                    "2kHz",
                    "4dB"
                ),
                LineBean(
                    0f,
                    "3kHz",
                    "4dB"
                ),
                LineBean(
                    0f,
                    "4kHz",
                    "4dB"
                ),
                LineBean(
                    0f,
                    "5kHz",
                    "4dB"
                ),
                LineBean(
                    0f,
                    "6kHz",
                    "4dB"
                ),
            ))
        repeat(5) {
            diyEQCache.add(
                LineBean2(
                    0,
                    0,
                    0
                )
            )
        }
    }

    private fun setEQDiy(soundEffect: SoundEffect) {
        // The EQ item list is loaded once, from the soundIndex of the first status, and reused for
        // later statuses.
        if (eqSource == null) {
            eqSource = getEqSource(soundEffect.soundIndex)
        }
        eqAdapter.bindData(eqSource!!)
        eqAdapter.setCurPosition(soundEffect.selectedIndex)
        // The chart is shown only when the selected effect index is 4.
        binding.chart.visibility = if (soundEffect.selectedIndex == 4) View.VISIBLE else View.GONE
        val fChartData = soundEffect.soundEffectDIY.diyData
        val frequencies = mutableListOf<LineBean>()
        val size = fChartData.size
        // Cleared and rebuilt so the cache matches the band count and values the device just
        // reported.
        diyEQCache.clear()
        for (index in 0 until size) {
            frequencies.add(
                LineBean(
                    fChartData[index].gain.value.toFloat(),
                    getFPoint(fChartData[index % fChartData.size].fPoint.value),
                    "${fChartData[index].gain.value / 10f}db"
                )
            )
            diyEQCache.add(
                LineBean2(
                    fChartData[index].gain.value,
                    fChartData[index].fPoint.value,
                    fChartData[index].Q.value
                )
            )
        }
        binding.chart.setValues(frequencies)
    }

    /**
     * Integer division drops the fraction: 999 gives "999Hz", 1000 and 1500 both give "1kHz".
     */
    private fun getFPoint(value: Int): String {
        return if (value >= 1000) "${value / 1000}kHz" else "${value}Hz"
    }

    private lateinit var gson: Gson
    /**
     * Each call starts its own coroutine on Dispatchers.IO, so the caller does not wait for the
     * send to finish.
     */
    internal fun clintSend(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    private fun setPlayInfo(player: Player) {
        // The maximum is set on the SeekBar directly, while the volume itself is posted to the
        // view model for the binding to apply.
        binding.sbVolume.max = player.maxVolume
        viewModel.soundVolume.postValue(player.volume)
        viewModel.song.postValue(player.song)
        viewModel.lyric.postValue(player.lyric)
        viewModel.enablePreviousSound.postValue(player.previousEnable == 1)
        viewModel.enableNextSound.postValue(player.nextEnable == 1)
        viewModel.soundPlaying.postValue(player.playerStatus)
        viewModel.enablePlay.postValue(player.playEnable == 1)
        // A playerStatus of 0 shows the play icon and any other status shows pause; playEnable
        // picks the enabled or disabled variant.
        if (player.playerStatus == 0) {
            binding.play.setImageResource(
                if (player.playEnable == 1) {
                    R.drawable.s300_play
                } else R.drawable.s300_play_disable
            )
        } else {
            binding.play.setImageResource(
                if (player.playEnable == 1) {
                    R.drawable.s300_pause
                } else R.drawable.s300_pause_disable
            )
        }
    }


    val eqAdapter = EQAdapterV2(this)
    /**
     * Stays null until the first status reaches setEQDiy.
     */
    private var eqSource: List<EqBean>? = null
    private fun getEqBeans(activity: DeviceInfoActivity, selectedIndex: Int): List<EqBean> {
        // Loads the item list for the given sound index from the activity's base context.
        return GetEqBean.getEqBeanList(activity.baseContext, selectedIndex)
    }

    private fun getEqSource(selectedIndex: Int): List<EqBean> {

        return getEqBeans(this@DeviceInfoActivity, selectedIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the heartbeat check started in onReady and resets the application's checkOta flag.
        viewModel.stopHeartbeatChecker()
        HomeApplication.checkOta = false
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeviceInfoActivity::class.java))
        }

        /**
         * Builds the same intent as start, with no extras.
         */
        fun startWithWlanInfo(context: Context) {
            context.startActivity(Intent(context, DeviceInfoActivity::class.java))
        }
    }

    /**
     * CONFLATED keeps only the newest unsent message, so a sender never waits and older messages
     * are dropped.
     */
    private val messageChannel = Channel<String>(Channel.CONFLATED) // 只保留最新一条消息的通道

    private fun chartVisible(boolean: Boolean) {

        if (boolean) {
            binding.chart.visibility  = View.VISIBLE
            // Posting twice lets the layout pass caused by showing the chart run first, so
            // measuredHeight includes the chart.
            binding.scrollView.post {
                binding.scrollView.post {
                    val childAt = binding.scrollView.getChildAt(0)
                    // The bottom offset is content height minus viewport height: 2400 px of
                    // content in an 1800 px view scrolls to 600.
                    val height = childAt.measuredHeight - binding.scrollView.height
                    binding.scrollView.smoothScrollTo(0, height) // 平滑滚动到底部
                }
            }
        } else {
            binding.chart.visibility  = View.GONE
            binding.scrollView.post {
                binding.scrollView.smoothScrollTo(0, 0) // 平滑滚动到顶部
            }
        }
    }
}

/**
 * The firmware-check repository of the device page.
 */
internal fun DeviceInfoActivity.createOtaRepository(): OtaRepository = OtaRepository()

/**
 * Sends each message that reaches the end of the page's debounced message channel to the speaker.
 */
internal fun DeviceInfoActivity.messageCollector(): kotlinx.coroutines.flow.FlowCollector<String> = kotlinx.coroutines.flow.FlowCollector { message ->
    clintSend(message)
}

/**
 * Asks the cloud whether the connected speaker has newer firmware, from the Wi-Fi MAC and firmware
 * version of its last status. When the answer carries a firmware link, the link is kept in the view
 * model and the OTA dialog is offered (once per app run unless opened by a click); confirming it
 * tells the speaker to upgrade from that link. Without a known product id nothing is asked; a
 * failed check is logged and otherwise ignored.
 */
internal suspend fun createObserveUpdate(activity: DeviceInfoActivity, data: queryData) {
    try {
        // Without a connected product id the check returns before any request.
        val productId = WlanUtils.getInstance().connectedProduct?.id ?: return
        val response = activity.repository.getOtaUpdate(
            productId,
            data.deviceInfo.wifiMac,
            data.deviceInfo.firmwareVersion
        )
        if (!response.isSuccess()) return
        val firmwareVersionBean = response.data ?: return
        // The upgrade prompt is parsed from the response and stored back on the same bean.
        firmwareVersionBean.upgrade_prompt = firmwareVersionBean.parseOtaUpgradePrompt()
        val link = firmwareVersionBean.firmwareLinkUrl ?: return
        activity.viewModel.firmwareLinkUrl.value = link
        activity.showOTA(false, {
            // The link is read from the view model when the dialog is confirmed, so the most
            // recently stored link is the one sent.
            activity.viewModel.firmwareLinkUrl.value?.let {
                activity.clintSend(com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.startOta(it))
            }
        }, data)
    } catch (e: Exception) {
        // Any failure, network or parsing, is logged and no dialog is shown.
        Log.e(activity.TAG, "createObserveUpdate: ", e)
    }
}
