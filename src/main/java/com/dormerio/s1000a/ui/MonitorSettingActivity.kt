/*
 * Sets up a monitor settings screen with two grids: a three-column main menu and a two-column
 * sub-menu whose items depend on the chosen main entry. The shared DeviceInfoViewModel supplies
 * the menu lists. Two LiveData streams drive it: device query results move the highlighted main
 * entry, and JSON replies can close the screen. Clicking a main entry maps its position to a
 * DataType, reloads the sub-menu and switches the bottom panels. Paired left/right buttons stay
 * mutually exclusive, and the lyric pair also picks the lyric type used to reload the sub-menu.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.MonitorMenuAdapter
import com.dormerio.s1000a.adapter.MonitorSubMenuAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityMonitorSettingBinding
import com.dormerio.s1000a.model.DataType
import com.dormerio.s1000a.model.v2Model.LightEffect
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.Gson

class MonitorSettingActivity : BaseActivity<ActivityMonitorSettingBinding>() {
    private lateinit var viewModel: DeviceInfoViewModel
    private lateinit var gson: Gson
    /**
     * Read only in the reply check: a successful settings reply closes the screen only while this
     * is true.
     */
    private var setReset: Boolean = false
    /**
     * Position highlighted when the main menu is first bound; defaults to 1 and is overwritten
     * from a query result's lightIndex.
     */
    var menuIndex: Int = 1

    lateinit var monitorMenuAdapter: MonitorMenuAdapter
    lateinit var monitorSubMenuAdapter: MonitorSubMenuAdapter
    override val layoutRes: Int = R.layout.activity_monitor_setting

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MonitorSettingActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createObserve()
    }



    override fun onReady() {
        // The application serves as the ViewModelStoreOwner, so the ViewModel outlives this
        // activity and is shared with any other screen using the same owner.
        val viewModelStoreOwner = application as HomeApplication
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel= ViewModelProvider(viewModelStoreOwner, factory)
            .get(DeviceInfoViewModel::class.java)

        monitorMenuAdapter = MonitorMenuAdapter(this,binding.rvMenuList);
        var layoutManager = GridLayoutManager(this,3);
        binding.rvMenuList.layoutManager = layoutManager;
        binding.rvMenuList.adapter = monitorMenuAdapter;
        monitorMenuAdapter.bindData(viewModel.getMonitorMenuList())
        monitorMenuAdapter.setCurPosition(menuIndex)

        monitorSubMenuAdapter = MonitorSubMenuAdapter(this,binding.rvSubMenuList);
        var subLayoutManager = GridLayoutManager(this,2);
        binding.rvSubMenuList.layoutManager = subLayoutManager;
        binding.rvSubMenuList.adapter = monitorSubMenuAdapter;

        // A sub-menu click only moves the highlight and sends nothing to the ViewModel.
        monitorSubMenuAdapter.setOnItemClickListener {
            pos -> monitorSubMenuAdapter.setCurPosition(pos)
        }

        monitorMenuAdapter.setOnItemClickListener{
                pos ->
            run {
                monitorMenuAdapter.setCurPosition(pos)
                // Positions 1 to 5 map to fixed types; 0 and anything above 5 fall to TYPE_PIC,
                // e.g. pos 4 gives TYPE_TIME and pos 0 gives TYPE_PIC.
                var type = when(pos){
                    1-> DataType.TYPE_LYRIC
                    2-> DataType.TYPE_PINGPU
                    3-> DataType.TYPE_COMPUTER
                    4-> DataType.TYPE_TIME
                    5-> DataType.TYPE_YINXIANG
                    else ->{
                        DataType.TYPE_PIC
                    }

                }
                // The type is set before rebinding, and the current lyric type is passed along, so
                // the new list matches both.
                monitorSubMenuAdapter.setCurType(type)
                monitorSubMenuAdapter.bindData(viewModel.getSubMenuList(pos, monitorSubMenuAdapter.curLyricTYPE))

                // Position 0 shows the play panel and position 1 shows the lyric panel, both
                // inside the bottom bar; any other position hides the whole bar.
                when(pos){
                    0 -> {
                        binding.llBottom.visibility = View.VISIBLE
                        binding.llPlayMenu.visibility = View.VISIBLE
                        binding.llLyricMenu.visibility = View.GONE
                    }
                    1 -> {
                        binding.llBottom.visibility = View.VISIBLE
                        binding.llPlayMenu.visibility = View.GONE;
                        binding.llLyricMenu.visibility = View.VISIBLE;
                    }
                    else -> {
                        binding.llBottom.visibility = View.GONE
                    }
                }
            }

        }

        binding.tvTitle.text = getString(R.string.monitor_setting)

        binding.ivRight.setOnClickListener {

        }

        binding.ivBack.setOnClickListener { finish() }

        // The second button takes the opposite of the first one's new state, so exactly one stays
        // lit; e.g. L lit, clicked: L off, R on.
        binding.highlightButtonL.setOnClickListener {
            binding.highlightButtonL.setHighlightState(!binding.highlightButtonL.isHighlighted)
            binding.highlightButtonR.setHighlightState(!binding.highlightButtonL.isHighlighted)
        }

        binding.highlightButtonR.setOnClickListener {
            binding.highlightButtonR.setHighlightState(!binding.highlightButtonR.isHighlighted)
            binding.highlightButtonL.setHighlightState(!binding.highlightButtonR.isHighlighted)
        }

        binding.lyricButtonL.setOnClickListener {
            binding.lyricButtonL.setHighlightState(!binding.lyricButtonL.isHighlighted)
            binding.lyricButtonR.setHighlightState(!binding.lyricButtonL.isHighlighted)
            // The lyric type follows the side that ends up highlighted, and the list is reloaded
            // with it.
            if(binding.lyricButtonL.isHighlighted){
                monitorSubMenuAdapter.setCurLyricType(1)
            } else {
                monitorSubMenuAdapter.setCurLyricType(2)
            }
            monitorSubMenuAdapter.bindData(viewModel.getSubMenuList(1, monitorSubMenuAdapter.curLyricTYPE))
        }

        binding.lyricButtonR.setOnClickListener {
            binding.lyricButtonR.setHighlightState(!binding.lyricButtonR.isHighlighted)
            binding.lyricButtonL.setHighlightState(!binding.lyricButtonR.isHighlighted)
            if(binding.lyricButtonR.isHighlighted){
                monitorSubMenuAdapter.setCurLyricType(2)
            } else {
                monitorSubMenuAdapter.setCurLyricType(1)
            }
            monitorSubMenuAdapter.bindData(viewModel.getSubMenuList(1, monitorSubMenuAdapter.curLyricTYPE))
        }

    }

    private fun createObserve() {
        binding.run {
            // Binds the ViewModel as the layout's data variable; lifecycleOwner below lets bound
            // LiveData expressions update the views.
            data = viewModel
            gson = Gson()
            // Finishes only on true, so a false event leaves the screen open.
            viewModel.closeActivityEvent.observe(this@MonitorSettingActivity){ isTimeout ->
                if (isTimeout){
                    finish()
                }
            }
            lifecycleOwner = this@MonitorSettingActivity
            viewModel.dataLiveData.observe(this@MonitorSettingActivity) { data ->
                val dataMap = gson.fromJson(data, Map::class.java)
                val message = dataMap["message"] as? String
                val payload: String? = dataMap["payload"] as? String
                val code = dataMap["code"] as? Double
                val id = dataMap["id"] as? String
                val product = WlanUtils.getInstance().connectedProduct
                //加个判断，只判断set reset
                if (product?.searchUUID == "00001701-0000-1000-8000-00805f9b34fb"
                    && id != null && code != null && message == "success"
                    && payload == "settings" && setReset
                ) {
                    // Posting here comes back through the closeActivityEvent observer above, which
                    // calls finish().
                    viewModel._closeActivityEvent.postValue(true)
                }
            }
            viewModel.queryLiveData.observe(this@MonitorSettingActivity) {
                data ->
                run {
                    // Every query result re-applies the light effect, so the highlighted main
                    // entry follows device state.
                    setLightEffect(data.lightEffect)
                }
            }
        }
    }

    private fun setLightEffect(lightEffect: LightEffect?) {
        // A null light effect resets menuIndex to 1.
        menuIndex = lightEffect?.lightIndex ?: 1
        // Binds the menu list if it is still empty, so the position set below has items to refer
        // to.
        if(monitorMenuAdapter.data.isEmpty()){
            monitorMenuAdapter.bindData(viewModel.getMonitorMenuList())
        }
        // Highlights selectedIndex rather than menuIndex; with no light effect the position
        // becomes -1.
        monitorMenuAdapter.setCurPosition(lightEffect?.selectedIndex  ?: -1)
    }
}
