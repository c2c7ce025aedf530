/*
 * Keeps two sets of speakers on one screen. Family A changes arrive as bus events, which showAudio
 * and removeAudio apply to the singles, pairs and now-playing adapters on the main thread.
 * startSearch begins the DeviceManager search once the SDK has its context. Family B speakers are
 * found by queryTask, which broadcasts a query every QUERY_INTERVAL while the screen is started.
 * udpReceiver hands the replies to onWlanMessage, which adds new speakers to SharedViewModel and
 * renews those already listed. Tapping any entry opens its page, either through openSound or,
 * after a TCP connect, through openWlan.
 */
package com.dormerio.s1000a.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.AudioAdapter
import com.dormerio.s1000a.adapter.AudioPairAdapter
import com.dormerio.s1000a.adapter.AudioWlanAdapter
import com.dormerio.s1000a.adapter.AudioWlanMusicAdapter
import com.dormerio.s1000a.adapter.DevicePlayingAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.constant.BUNDLE_AUDIOS_FORM
import com.dormerio.s1000a.constant.BUNDLE_AUDIOS_FORM_DISTRIBUTION
import com.dormerio.s1000a.constant.BUNDLE_AUDIO_UUID
import com.dormerio.s1000a.constant.BUNDLE_TOOLBAR_TITLE
import com.dormerio.s1000a.constant.DEVICE_MODEL
import com.dormerio.s1000a.databinding.ActivityMasterBinding
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper.generateJsonMessage
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.AudioOfflineEvent
import com.dormerio.s1000a.eventbus.event.AudioOnlineEvent
import com.dormerio.s1000a.eventbus.event.AudioUpdateEvent
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.v2Model.AudioWlan
import com.dormerio.s1000a.service.DiscoverDeviceService
import com.dormerio.s1000a.utils.UdpReceiver
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.utils.sendUdpBroadcast
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.SharedViewModel
import com.zentalia.core.app.LPDeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The home screen. Family A speakers come from DeviceManager (single speakers and stereo pairs in
 * their lists, all of them in the now-playing drawer of include_master_fragment); family B
 * speakers announce themselves as AudioWlan JSON over UDP (cards in their list, now playing in the
 * drawer of include_music_fragment_s300). The menu opens MoreActivity, the add entry the product
 * list for setting up a new speaker.
 */
class MasterActivity : BaseActivity<ActivityMasterBinding>() {
    override val layoutRes: Int = R.layout.activity_master

    /**
     * Single speakers, those without slaves.
     */
    private val audioAdapter = AudioAdapter()
    /**
     * Stereo pairs, speakers with at least one slave.
     */
    private val audioPairAdapter = AudioPairAdapter()
    /**
     * Every family A speaker, shown in the now-playing drawer.
     */
    private val devicePlayingAdapter = DevicePlayingAdapter()
    private val audioWlanAdapter = AudioWlanAdapter()
    /**
     * The family B now-playing drawer, filled from sharedViewModel.items.
     */
    private val audioWlanMusicAdapter = AudioWlanMusicAdapter()
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Main-looper handler that runs both queryTask and the search retries; onRelease clears
     * everything it holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * ignoreUnknownKeys lets an announcement with extra fields still decode instead of being
     * dropped.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * DeviceManager posts these from its own worker thread; the lists change on the main thread.
     */
    override val busEvents: ArrayList<Event<*>> = arrayListOf(
        Event(AudioOnlineEvent::class.java) { runOnUiThread { showAudio(it.audio) } },
        Event(AudioUpdateEvent::class.java) { runOnUiThread { showAudio(it.audio) } },
        Event(AudioOfflineEvent::class.java) { runOnUiThread { removeAudio(it.audio) } },
    )

    /**
     * Family B speakers answer the UDP query with their AudioWlan announcement on the port the
     * query goes to.
     */
    private val udpReceiver = UdpReceiver(UDP_PORT)

    /**
     * Repeats the query while the screen is started, so a listed speaker is heard from again before
     * AudioWlanAdapter drops it (10 s).
     */
    private val queryTask = object : Runnable {
        override fun run() {
            sendUdpBroadcast(generateJsonMessage())
            // Reposts itself, so a single post keeps it going every 3000 ms until onStop removes
            // it. Example: started at 0 s, it sends at 0, 3, 6 and 9 s, so a speaker gets several
            // chances to answer within the 10 s window.
            handler.postDelayed(this, QUERY_INTERVAL)
        }
    }

    override fun onReady() {
        // Family A
        binding.masterFragment.manager = DeviceManager.get()
        // The drawer starts closed; a tap on the header flips it.
        binding.masterFragment.switchDrawer = false
        findViewById<View>(R.id.master_header).setOnClickListener {
            // Comparing with true treats an unset (null) value as closed, so the first tap opens
            // the drawer.
            binding.masterFragment.switchDrawer = binding.masterFragment.switchDrawer != true
        }
        setUpList(findViewById(R.id.rc_audio), audioAdapter)
        setUpList(findViewById(R.id.rc_audio_pair), audioPairAdapter)
        setUpList(binding.masterFragment.rcPlaying, devicePlayingAdapter)
        audioAdapter.setOnItemClickListener { openSound(it) }
        audioPairAdapter.setOnItemClickListener { openSound(it) }
        devicePlayingAdapter.setOnItemClickListener { openSound(it) }
        // toList takes a copy, so speakers found before this screen opened are listed without
        // iterating the live collection.
        DeviceManager.audios().toList().forEach { showAudio(it) }
        startSearch()
        // The "new speaker nearby" popup over whichever screen is current.
        startService(Intent(this, DiscoverDeviceService::class.java))

        // Family B
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        binding.musicFragmentS300.switchDrawerV2 = false
        binding.musicFragmentS300.s300Show.setOnClickListener {
            binding.musicFragmentS300.switchDrawerV2 = binding.musicFragmentS300.switchDrawerV2 != true
        }
        setUpList(findViewById(R.id.rc_audio_wlan), audioWlanAdapter)
        setUpList(binding.musicFragmentS300.root.findViewById(R.id.rc_music_s300), audioWlanMusicAdapter)
        audioWlanAdapter.setOnItemClickListener { openWlan(it) }
        audioWlanMusicAdapter.setOnItemClickListener { openWlan(it) }
        // When the card list drops a speaker, the speaker leaves the shared items too, so the
        // drawer follows.
        audioWlanAdapter.onRemoveDeviceCallBack = { sharedViewModel.removeItem(it) }
        // Runs on each change of the shared list, and hides the drawer while no family B speaker
        // is known.
        sharedViewModel.items.observe(this) { items ->
            audioWlanMusicAdapter.bindData(items)
            binding.musicFragmentS300.deviceSize = items.size
            binding.musicFragmentS300.root.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
        // Set before the receiver gets any lifecycle event.
        udpReceiver.onMessage = { onWlanMessage(it) }
        // From here on the receiver gets this screen's lifecycle events.
        lifecycle.addObserver(udpReceiver)
    }

    override fun onStart() {
        super.onStart()
        // post rather than postDelayed, so each start sends a query at once.
        handler.post(queryTask)
    }

    override fun onStop() {
        // Removed before super, so no query goes out once the screen stops.
        handler.removeCallbacks(queryTask)
        super.onStop()
    }

    override fun onRelease() {
        // Also drops a search retry that is still waiting, not only the query.
        handler.removeCallbacksAndMessages(null)
    }

    private fun setUpList(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = adapter
    }

    /**
     * The search needs DeviceManager.init, which HomeApplication queues once consent is given;
     * until the SDK has its context the search waits.
     */
    private fun startSearch() {
        // Retries every 200 ms until the SDK has a context. Example: if the context is set 1 s
        // later, the search starts on about the fifth retry.
        if (LPDeviceManager.getInstance().context == null) {
            handler.postDelayed({ startSearch() }, SEARCH_RETRY)
            return
        }
        DeviceManager.search()
    }

    /**
     * Lists an online or updated speaker: a single speaker among the singles, a stereo pair among
     * the pairs (a speaker that joined or left a pair moves), and each in the now-playing drawer.
     */
    private fun showAudio(audio: Audio) {
        // paired decides the list. A speaker with slaves is removed from the singles and placed
        // among the pairs, and the other way round. Example: a single speaker that gains a slave
        // leaves audioAdapter and is inserted into audioPairAdapter.
        val paired = audio.slaves.isNotEmpty()
        (if (paired) audioAdapter else audioPairAdapter).notifyItemRemoved(audio)
        listOf(if (paired) audioPairAdapter else audioAdapter, devicePlayingAdapter).forEach {
            // exist chooses between update and insert, so a repeated online event does not list a
            // speaker twice.
            if (it.exist(audio)) it.notifyItemChanged(audio) else it.notifyItemInserted(audio)
        }
    }

    private fun removeAudio(audio: Audio) {
        // Removed from all three lists, since the speaker could be in either the singles or the
        // pairs.
        audioAdapter.notifyItemRemoved(audio)
        audioPairAdapter.notifyItemRemoved(audio)
        devicePlayingAdapter.notifyItemRemoved(audio)
    }

    private fun openSound(audio: Audio) {
        // Passes the speaker's UPnP UUID and its product name; an unset name is sent as an empty
        // string.
        startActivity(
            SoundActivity::class.java,
            BUNDLE_AUDIO_UUID, audio.device.upnpUUID,
            DEVICE_MODEL, audio.productName.get() ?: ""
        )
    }

    /**
     * An announcement names the speaker's TCP endpoint and its product (by the 16-bit UUID of its
     * search UUID). Anything that is not an AudioWlan is ignored, the query itself included.
     */
    private fun onWlanMessage(message: String) {
        // Replies from every speaker, and the broadcast query itself, arrive here; a decode
        // failure ends the call.
        val audioWlan = try {
            json.decodeFromString(AudioWlan.serializer(), message)
        } catch (e: Exception) {
            return
        }
        // Matches the announced uuid against the current product list; a missing uuid is passed as
        // -1.
        audioWlan.product = WlanUtils.getInstance().filterProductByUuid(
            ProductManager.getInstance().getCurrentProductsArray(this), audioWlan.info.uuid ?: -1
        )
        // Null when no product matched.
        audioWlan.productCover = audioWlan.product?.productImageLink
        // A wifiMac unknown to the card list marks a new speaker, which joins the shared items;
        // the items observer then fills the drawer.
        if (!audioWlanAdapter.existMac(audioWlan)) {
            sharedViewModel.addItem(audioWlan)
        } else {
            // For a known speaker, only the drawer entry with the same wifiMac gets the new player
            // state, and only when the announcement carries one.
            audioWlan.player?.let { player ->
                val index = audioWlanMusicAdapter.data().indexOfFirst { it.info.wifiMac == audioWlan.info.wifiMac }
                if (index != -1) audioWlanMusicAdapter.updatePlayer(index, player)
            }
        }
        // A speaker already listed only has its time of last announcement renewed.
        audioWlanAdapter.notifyItemInserted(audioWlan)
    }

    /**
     * Connects to the speaker's TCP endpoint (off the main thread, the connect blocks), makes its
     * product the connected one and opens its page.
     */
    private fun openWlan(audioWlan: AudioWlan) {
        // An announcement without a host or port cannot be opened, so the tap is ignored.
        val host = audioWlan.info.host ?: return
        val port = audioWlan.info.port ?: return
        lifecycleScopeLaunch(Dispatchers.IO) {
            // Runs on IO because connect blocks; encryption is passed on as it was announced.
            val connected = HomeApplication.clientManager.connect(host, port, audioWlan.encryption)
            withContext(Dispatchers.Main) {
                // A failed connect is only logged, and the user stays on this screen.
                if (!connected) {
                    Log.w(TAG, "openWlan: no connection to $host:$port")
                    return@withContext
                }
                // Set on the main thread before the page opens.
                WlanUtils.getInstance().connectedProduct = audioWlan.product
                DeviceInfoActivity.startWithWlanInfo(this@MasterActivity)
            }
        }
    }

    /**
     * The View parameter fits the signature that a layout's onClick attribute calls.
     */
    fun onMenuClick(view: View) {
        startActivity(MoreActivity::class.java)
    }

    fun onAddDeviceClick(view: View) {
        // Passes BUNDLE_AUDIOS_FORM_DISTRIBUTION as the list's form, with the model-selection
        // title.
        startActivity(
            AudiosActivity::class.java,
            BUNDLE_TOOLBAR_TITLE, getString(R.string.select_network_connect_device_model),
            BUNDLE_AUDIOS_FORM, BUNDLE_AUDIOS_FORM_DISTRIBUTION
        )
    }

    companion object {
        /** The port UdpBroadcastSender sends the query to. */
        private const val UDP_PORT = 6000
        /**
         * Time between UDP queries, in ms.
         */
        private const val QUERY_INTERVAL = 3000L
        /**
         * Wait between checks for the SDK context, in ms.
         */
        private const val SEARCH_RETRY = 200L
    }
}
