/*
 * A screen for editing an ambient light colour and brightness. A colour can come from four
 * sources: the colour picker, a tapped preset, or the custom keyboard typing hex or R/G/B values.
 * Each of these ends in showRGB, which stores the colour in mCurRgbHex and mColorArray and updates
 * the text fields, preview and picker. Presets live in the Room ambientColorDao under the keys
 * mLightArrayIndex and 1; adding, deleting or clearing presets writes to the table and then calls
 * updateColorList to reload the adapter. A shared DeviceInfoViewModel sets lightIndex and can
 * close the screen.
 */
package com.dormerio.s1000a.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_room.table.AmbientColorBean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.product_connect.command.bean.`fun`.AmbLightBean
import com.dormerio.product_connect.command.bean.`fun`.AmbientLightOptionBean
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.AmbientColorSetAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityAmbientLightSettingBinding
import com.dormerio.s1000a.ext.clickWithTrigger
import com.dormerio.s1000a.helper.toColorFormat
import com.dormerio.s1000a.model.v2Model.LightEffect
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.dormerio.s1000a.widget.colorpicker.ActionMode
import com.dormerio.s1000a.widget.colorpicker.PaletteBrightnessProgress
import com.dormerio.s1000a.widget.colorpicker.listeners.ColorEnvelopeListener
import com.dormerio.s1000a.widget.dialog.AmbientLightMoreOperateDialogV2
import com.dormerio.s1000a.widget.keyboard.KhKeyboardView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fields here are shared between the picker, keyboard and preset callbacks, all of which run on
 * the main thread through view listeners.
 */
class ModifyLightActivity : BaseActivity<ActivityAmbientLightSettingBinding>() {

    override val layoutRes: Int = R.layout.activity_ambient_light_setting

    /**
     * Filled with 0..100 in onReady, giving 101 entries, so a progress value maps to the same
     * brightness before clamping; while it is empty, getBrightnessOptionValue returns only the
     * clamp minimum.
     */
    private val brightnessProgressArrayList = mutableListOf<Int>()
    /**
     * Bytes of the current RGB colour, compared with each preset by content when adding; it is
     * first assigned by the showRGB("F5F5F8") call in onReady, which must run before the add
     * button is tapped.
     */
    private lateinit var mColorArray: ByteArray
    /**
     * While null, getBrightnessOptionValue falls back to the range 0..100.
     */
    private var currentAmbientLightOption: AmbientLightOptionBean? = null
    private var isBrightnessAdjustable: Boolean = false
    /**
     * True from drag start to drag end on the picker; during that time showRGB leaves mCurRgbHex,
     * mColorArray and the fields as they are.
     */
    private var isColorPickerViewTouch: Boolean = false
    /**
     * When true, a successful "settings" reply from the view model closes the screen.
     */
    private var setReset: Boolean = false

    /**
     * Taken from queryLiveData, with 1 as the default when no light effect is present.
     */
    var lightIndex = 1

    private lateinit var viewModel: DeviceInfoViewModel
    private lateinit var gson: Gson

    /**
     * Preset key passed with the constant 1 to queryAmbientColor and insert; it also chooses the
     * last insert argument, which is 0 when this is 1 and 1 otherwise.
     */
    var mLightArrayIndex = 0
    var mAmbLightBean: AmbLightBean? = null


    private val mAdapter: AmbientColorSetAdapter by lazy {
        AmbientColorSetAdapter()
    }

    private lateinit var keyboardView: KhKeyboardView
    /**
     * Built on first access; the build also assigns keyboardView, so keyboardView may only be used
     * after keyboardDialog has been touched, as showKeyBoardDialog does.
     */
    private val keyboardDialog: Dialog by lazy {
        Dialog(this, R.style.keyboard_popupAnimation).apply {
            val view =
                LayoutInflater.from(this@ModifyLightActivity)
                    .inflate(R.layout.dialog_ambient_light_keyboard, null)
            keyboardView = KhKeyboardView(this@ModifyLightActivity, view, false)
            setContentView(view)
            val window = window
            window?.setWindowAnimations(R.style.keyboard_popupAnimation)
            window?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Calling it with no argument deselects all four input rows and clears their focus.
            setOnDismissListener {
                setEditTextLLSelected()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application is the store owner, so the view model outlives this activity and is
        // shared with any screen that requests it the same way.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DeviceInfoViewModel::class.java)

        createObserve()
    }

    override fun onReady() {
        brightnessProgressArrayList.addAll((0..100).toList())
        binding.tvTitle.text = getString(R.string.vibe_light)

        binding.ivRight.setOnClickListener {

        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        //color picker view
        binding.colorPickerView.apply {
            actionMode = ActionMode.ALWAYS
            colorListener =
                ColorEnvelopeListener { envelope, fromUser ->
                    if (!fromUser) return@ColorEnvelopeListener
                    isSetColor = true
                    // The picker hex carries a leading alpha byte; for example "FFF5F5F8" becomes
                    // [FF,F5,F5,F8], copyOfRange drops the first byte to give [F5,F5,F8], and the
                    // RGB hex of that is passed to showRGB.
                    mColorArray = EDUtils.getInstance().hexStrToByteArray(envelope.hexCode)
                    if (mColorArray.size >= 4)
                        mColorArray = mColorArray.copyOfRange(1, mColorArray.size)
                    showRGB(EDUtils.getInstance().bytes2HexString(mColorArray))
                }
            // The drag callback reports 0 on start and 1 on end; any drag first closes the custom
            // keyboard.
            setOnDragListener {
                if (keyboardDialog.isShowing) keyboardDialog.dismiss()
                if (it == 0) {
                    //开始拖动
                    isColorPickerViewTouch = true
                } else if (it == 1) {
                    isColorPickerViewTouch = false
                    if (colorEnvelope.hexCode != null && colorEnvelope.hexCode.length >= 8) {
                        // substring(2) removes the two alpha characters, so etColor gets only
                        // RRGGBB once the drag ends.
                        val hexStr = colorEnvelope.hexCode.substring(2, colorEnvelope.hexCode.length)
                        binding.etColor?.setText(hexStr)
                        EDUtils.getInstance().hexStrToByteArray(hexStr)
                    }
                }
            }
        }
        binding.brightnessProgress.onProgressChangeListener =
            object : PaletteBrightnessProgress.OnProgressChangeListener {
                override fun onProgressChange(progress: Int) {
                    // Example: progress 50 gives index round(100 × 0.5) = 50, which is value 50
                    // after clamping; the bar is reset to the clamped value so it cannot rest
                    // outside the allowed range.
                    val value = getBrightnessOptionValue(progress)
                    binding.brightnessProgress?.setCurrentProgress(value)
                    binding.tvBrightness.text = "${getText(R.string.brightness)}$value%"

                }

                override fun onProgressFinish(progress: Int) {
                    getBrightnessOptionValue(progress)
                }
            }

        // Focus comes first so the keyboard attaches to a focused field.
        binding.etColor.clickWithTrigger {
            editTextFocusRequest(it)
            showKeyBoardDialog(it)
        }

        binding.rvColor.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The decoration overrides nothing, so it adds no offsets.
        binding.rvColor.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.rvColor.adapter = mAdapter
        mAdapter.setOnItemClickListener { ambientColorBean ->
            showRGB(ambientColorBean.colorHex)
        }
        mAdapter.setOnItemLongClickListener { ambientColorBean ->
            showMoreOperateDialog(ambientColorBean)
        }
        // Adds the current colour as a preset only when no stored preset has the same bytes, then
        // reloads the list with it selected and scrolls to it.
        binding.ivAddColor.clickWithTrigger {
            //添加到环境灯预设颜色值里，已经存在相同的颜色值则不再添加
            val listColor =
                AppDatabase.getInstance(this).ambientColorDao.queryAmbientColor(
                    mLightArrayIndex, 1
                )
            val isContains = listColor.any { colorBean ->
                val colorByte =
                    EDUtils.getInstance().hexStrToByteArray(colorBean.colorHex)
                // Bytes are compared instead of strings, so hex that differs only by letter case
                // still counts as a duplicate.
                colorByte.contentEquals(mColorArray)
            }
            //此颜色不在列表中
            if (!isContains) {
                //如果当前颜色不存在数据库中,则将当前mCurRgbHex颜色添加上
                if (mCurRgbHex.length >= 6) {
                    // Inserts mCurRgbHex, not mColorArray; the length check keeps out the empty
                    // value it holds before showRGB has run.
                    AppDatabase.getInstance(this).ambientColorDao.insert(
                        AmbientColorBean(
                            mCurRgbHex, mLightArrayIndex, 1,
                            if (mLightArrayIndex == 1) 0 else 1
                        )
                    )
                    updateColorList(isDefaultSelected = true, isScrollToSelectedPosition = true)
                }
            }
        }

        //默认设置 f5f5f8
        showRGB("F5F5F8")

        // Runs after showRGB so the default colour is already in mCurRgbHex and can be
        // preselected.
        updateColorList(isDefaultSelected = true, isScrollToSelectedPosition = true)

    }

    /**
     * The flags are nullable and compared with == true, so null acts as false; calls with no
     * arguments reload the list without selecting or scrolling.
     */
    private fun updateColorList(
        isDefaultSelected: Boolean? = false,
        isScrollToSelectedPosition: Boolean? = false
    ) {
        val list = AppDatabase.getInstance(this).ambientColorDao.queryAmbientColor(
            mLightArrayIndex, 1
        )
        if (isDefaultSelected == true) {
            mAdapter.setColorBeanList(list.toMutableList(), mCurRgbHex)
        } else {
            mAdapter.setColorBeanList(list.toMutableList())
        }
        //默认滚动到当前选中的位置
        if (isScrollToSelectedPosition == true) {
            // With no selected colour the list scrolls to its last item, so a list of 5 scrolls to
            // 4; an empty list gives -1, which the range check skips.
            val postion =
                if (mAdapter.getCurColorPosition() < 0) mAdapter.getListSize() - 1 else mAdapter.getCurColorPosition()
            if (postion in 0..<mAdapter.getListSize()) {
                binding.rvColor.smoothScrollToPosition(postion)
            }
        }
    }


    private fun createObserve() {

        gson = Gson()
        viewModel.closeActivityEvent.observe(this) { isTimeout ->
            if (isTimeout) {
                finish()
            }
        }
        binding.lifecycleOwner = this
        // Gson decodes a JSON object into a Map and turns its numbers into Double, which is why
        // code is cast to Double.
        viewModel.dataLiveData.observe(this) {
            val map = gson.fromJson(it, Map::class.java)
            val message = map["message"] as? String
            val payload = map["payload"] as? String
            val code = map["code"] as? Double
            val id: String? = map["id"] as? String
            val uuid = WlanUtils.getInstance().connectedProduct?.searchUUID
            // Only a product with this exact searchUUID, a reply with both id and code, message
            // "success" and payload "settings" can close the screen, and only while setReset is
            // true.
            if (true == uuid?.equals("00001701-0000-1000-8000-00805f9b34fb")) {
                if (id != null && code != null) {
                    if (message == "success") {
                        if (payload == "settings") {
                            if (setReset) { // 收到回复后关闭当前页面
                                // postValue sends the value to the closeActivityEvent observer
                                // above, which calls finish.
                                viewModel._closeActivityEvent.postValue(true)
                            }
                        }
                    }
                }
            }
        }
        viewModel.queryLiveData.observe(this){
            // Only lightIndex is taken from the query result.
            setLightEffect(it.lightEffect)
        }


    }

    private fun setLightEffect(lightEffect: LightEffect?) {
        lightIndex = lightEffect?.lightIndex ?: 1
    }


    /**
     * 将进度映射为亮度值，并限制在当前亮度选项的范围内.
     */
    private fun getBrightnessOptionValue(progress: Int): Int {
        // A negative progress returns 0 straight away, without the range clamp below.
        if (progress < 0) return 0
        var tempValues = 0
        val listSize = brightnessProgressArrayList.size
        if (listSize > 0) {
            // Scales progress 0..100 over the list indices; for the 101-entry list the index is
            // the progress itself.
            val index = ((listSize - 1) * (progress / 100f)).roundToInt()
            if (index < listSize) {
                tempValues = brightnessProgressArrayList[index]
            } else {
                tempValues = 0
                Log.d("ooo", "Index out of bounds for length")
            }
        }
        var minValue = 0
        var maxValue = 100
        // A regular option uses its min and max; otherwise the first and last entries of
        // irregularRange act as the bounds, and missing values fall back to 0 and 100.
        if (currentAmbientLightOption?.brightnessOption?.isRangeRegular == true) {
            minValue = currentAmbientLightOption?.brightnessOption?.minRange ?: 0
            maxValue = currentAmbientLightOption?.brightnessOption?.maxRange ?: 100
        } else {
            minValue = currentAmbientLightOption?.brightnessOption?.irregularRange?.firstOrNull()
                ?: 0
            maxValue = currentAmbientLightOption?.brightnessOption?.irregularRange?.lastOrNull()
                ?: 100
        }
        if (tempValues > maxValue) {
            tempValues = maxValue
        }
        if (tempValues < minValue) {
            tempValues = minValue
        }
        return tempValues
    }

    /**
     * Six-character RRGGBB hex of the applied colour, empty until showRGB first runs.
     */
    private var mCurRgbHex: String = ""
    /**
     * Set to true whenever the user changes the picker.
     */
    private var isSetColor = false

    /**
     * 显示灯效参数
     */
    @SuppressLint("DefaultLocale")
    private fun showRGB(color: String) {
        try {
            // An empty colour returns before the adapter selection is updated.
            if (color.isEmpty()) return
            if (!isColorPickerViewTouch) {
                // Assigned before the colour is parsed, so a colour that fails below still
                // replaces mCurRgbHex.
                mCurRgbHex = color
                mColorArray = EDUtils.getInstance().hexStrToByteArray(color)
                // Expects RRGGBB: "F5F5F8" gives 245, 245 and 248. A shorter or non-hex string
                // throws into the catch, and every step after the failing one is skipped.
                val hexR = color.substring(0, 2)
                val hexG = color.substring(2, 4)
                val hexB = color.substring(4, 6)
                binding.etR.setText(Integer.valueOf(hexR, 16).toString())
                binding.etG.setText(Integer.valueOf(hexG, 16).toString())
                binding.etB.setText(Integer.valueOf(hexB, 16).toString())
                binding.etColor?.setText(mCurRgbHex.uppercase(Locale.ROOT))
                binding.ctvBrightness.setColor(Color.parseColor(color.toColorFormat()))
                binding.colorPickerView.setInitialColor(Color.parseColor(color.toColorFormat()))
            }
            // Runs even during a picker drag, so the selected preset always follows mCurRgbHex.
            mAdapter.setSelectedColor(mCurRgbHex)
        } catch (e: Exception) {
        }
    }

    private fun setEditTextLLSelected(editText: EditText? = null) {
        // Maps an input field to its row; any other id, or null, leaves no row chosen.
        val temp = when (editText?.id) {
            R.id.etColor -> {
                binding.llColor
            }

            R.id.etR -> {
                binding.llR
            }

            R.id.etG -> {
                binding.llG
            }

            R.id.etB -> {
                binding.llB
            }

            else -> {
                null
            }
        }
        // Each row is selected only if it is the chosen row; every other row also drops focus.
        binding.llColor?.apply {
            isSelected = temp === binding.llColor
            if (temp !== binding.llColor) {
                clearFocus()
            }
        }
        binding.llR?.apply {
            isSelected = temp === binding.llR
            if (temp !== binding.llR) {
                clearFocus()
            }
        }
        binding.llG?.apply {
            isSelected = temp === binding.llG
            if (temp !== binding.llG) {
                clearFocus()
            }
        }
        binding.llB?.apply {
            isSelected = temp === binding.llB
            if (temp !== binding.llB) {
                clearFocus()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun editTextFocusRequest(editText: EditText? = null) {
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        // Stops the system soft keyboard from opening, since the custom keyboard dialog takes its
        // place.
        editText?.setShowSoftInputOnFocus(false)
    }

    private fun showKeyBoardDialog(editText: EditText) {
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog to the activity, so the picker and
        // other fields still work while the keyboard is open.
        keyboardDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        if (!keyboardDialog.isShowing) {
            keyboardDialog.show()
        }
        // R, G and B fields get the numeric layout; the hex field gets the full layout.
        keyboardView.setShowNumber(editText.id != R.id.etColor)
        EDLog.d("showCustomKeyBoard: ${editText.text}")
        keyboardView.showKeyboard(editText)
        // The callback is replaced on each call, so it always refers to the field most recently
        // opened.
        keyboardView.setOnKeyBoardSelectResultCallable {
            // Built from all three R/G/B field texts, each of which must parse as an integer; for
            // example 255, 128 and 0 give "FF8000".
            val hex =
                "%02X%02X%02X".format(
                    binding.etR.text.toString().toInt(),
                    binding.etG.text.toString().toInt(),
                    binding.etB.text.toString().toInt()
                )
            EDLog.d("setOnKeyBoardSelectResultCallable it:$it,it.length: ${it.length}")
            if (editText.id == R.id.etColor) {
                showRGB(it)
            } else {
                // A value above 255 is dropped and the keyboard stays open.
                if (it.toInt() > 255) return@setOnKeyBoardSelectResultCallable
                showRGB(hex)
                binding.colorPickerView.setInitialColor(Color.parseColor(hex.toColorFormat()))
            }
            editText.setSelection(editText.text.length - 1)
            keyboardDialog.dismiss()

        }
    }

    /**
     * Long-pressing a preset offers delete or clear all; each asks for confirmation in a warning
     * dialog before writing to the database.
     */
    private fun showMoreOperateDialog(ambientColorBean: AmbientColorBean) {
        // 打开中间操作ICON列表弹框后 判断键盘Dialog显示 则关闭
        if (keyboardDialog.isShowing) keyboardDialog.dismiss()
        XPopup.Builder(this)
            .dismissOnBackPressed(true)//是否按返回键消失
            .dismissOnTouchOutside(true)//是否点击边缘消失
            .asCustom(
                AmbientLightMoreOperateDialogV2(
                    this,
                    {
                        // 删除
                        val commonWarningDialog =
                            CommonWarningDialog(this).apply {
                                setTitle(getString(R.string.delete))
                                setDesc(getString(R.string.delete_current_color))
                                setConfirm(getString(R.string.sure))
                                setCancel(getString(R.string.cancel_))
                                setConfirmListener {
                                    //确认删除
                                    AppDatabase.getInstance(this@ModifyLightActivity).ambientColorDao
                                        .delete(ambientColorBean)
                                    // Reloads with the default flags, so nothing is preselected
                                    // and the list does not scroll.
                                    updateColorList()
                                }
                                setCancelListener { }
                            }
                        XPopup.Builder(this)
                            .asCustom(
                                commonWarningDialog
                            ).show()
                    },
                    {
                        // 清空
                        val commonWarningDialog =
                            CommonWarningDialog(this).apply {
                                setTitle(getString(R.string.clear_all))
                                setDesc(getString(R.string.clear_all_tip))
                                setConfirm(getString(R.string.sure))
                                setCancel(getString(R.string.cancel_))
                                setConfirmListener {
                                    // 确认清除
                                    val ambientColorDao =
                                        AppDatabase.getInstance(this@ModifyLightActivity).ambientColorDao
                                    // Only presets under mLightArrayIndex and 1 are removed;
                                    // presets under other keys stay.
                                    ambientColorDao.queryAmbientColor(mLightArrayIndex, 1).forEach {
                                        ambientColorDao.delete(it)
                                    }
                                    updateColorList()
                                }
                                setCancelListener { }
                            }
                        XPopup.Builder(this)
                            .asCustom(
                                commonWarningDialog
                            ).show()
                    }
                )
            ).show()
    }


    companion object {
        /**
         * Starts the screen with no extras; its state comes from the defaults in onReady and from
         * the shared view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyLightActivity::class.java))
        }

    }
}
