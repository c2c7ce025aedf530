/*
 * Base for data-bound screens. onCreate runs these steps in order: it registers the screen with
 * HomeApplication, sets the immersive content view, binds it, wires the shared header views, asks
 * for permissions, then subscribes to event-bus events. Screen logic belongs in onReady, which is
 * reached through onGranted. Every event-bus subscription goes into one CompositeDisposable that
 * onDestroy disposes. Helpers cover toasts, starting screens with key/value extras, warning
 * dialogs for device error codes, coroutine launches that log failures, and an OTA popup.
 */
package com.dormerio.s1000a.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.dormerio.product_connect.base.globalSupervisorHandlerJob
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.EventBus
import com.dormerio.s1000a.model.v2Model.queryData
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.widget.dialog.ImgTextLoadDialog
import com.dormerio.s1000a.widget.dialog.WlanOtaDialog
import com.selvavia.immersive.MODE
import com.selvavia.immersive.setContentBackgroundColorResource
import com.selvavia.immersive.setContentView
import com.selvavia.immersive.setNavigationContentColor
import com.selvavia.immersive.setStatusContentColor
import com.selvavia.onpermission.OnPermission
import com.selvavia.onpermission.Permission
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Activity基类，用于封装公共逻辑
 */
abstract class BaseActivity<BINDING : ViewDataBinding> : AppCompatActivity(), Permission {
    /**
     * Created in onCreate and disposed in onDestroy; every subscription made in registerEventBus
     * is added here.
     */
    lateinit var disposable: CompositeDisposable
    /**
     * Assigned in onCreate only after the content view is set, so reading it from onReadyBefore
     * throws because the lateinit is still unset.
     */
    lateinit var binding: BINDING
    /**
     * Holds the runtime subclass's simple name, so log tags differ per screen.
     */
    val TAG = this.javaClass.simpleName
    lateinit var app: HomeApplication

    /**
     * Screens give their layout and title either as these properties or by overriding the
     * functions below them; the property falls back on the function. (Distinct JVM names keep
     * both overridable.)
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("layoutResValue")
    @get:LayoutRes
    open val layoutRes: Int get() = getLayoutRes()

    /**
     * The default 0 reaches setContentView through layoutRes unless a subclass overrides one of
     * the two.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("layoutResFun")
    @LayoutRes
    open fun getLayoutRes(): Int = 0

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("titleResValue")
    @get:StringRes
    open val titleRes: Int get() = getTitleRes()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("titleResFun")
    @StringRes
    open fun getTitleRes(): Int = 0

    /**
     * Applied after titleRes in onCreate, so a non-empty value replaces the resource title.
     */
    open val titleStr: String = ""

    @StringRes
    open fun getSubTitleRes(): Int = 0

    /**
     * Like titleStr, a non-empty value wins over getSubTitleRes and also makes the subtitle
     * visible.
     */
    open val subTitleStr: String = ""

    /**
     * Shown only when greater than zero; 0 leaves the right text label untouched.
     */
    @StringRes
    open fun getRightPromptDesc(): Int = 0

    @DrawableRes
    open fun getRightPromptIcon(): Int = 0

    @ColorRes
    open val statusColor: Int = R.color.default_status_color

    @ColorRes
    open fun getNavigationColor(): Int = R.color.default_navigation_color

    /**
     * Defaults to the navigation colour resource and is applied as the content background.
     */
    @ColorRes
    open fun getContentColor(): Int = R.color.default_navigation_color

    /**
     * 沉浸式配置，默认返回[false]
     */
    open val statusEmbed: Boolean = false

    /**
     * 沉浸式配置，默认返回[false]
     */
    open fun getNavigationEmbed(): Boolean = false

    /**
     * 需要申请的运行时权限，默认为空
     */
    open val permissions: Array<String> = arrayOf()

    /**
     * 返回需要申请的运行时权限
     */
    override fun permissions(): Array<String> = permissions

    /**
     * 权限申请成功回调
     */
    override fun onGranted(permission: Array<String>) {
        // Screen logic waits for this grant, so nothing in onReady runs while permissions are
        // pending.
        onReady()
    }

    /**
     * 权限申请失败回调
     */
    override fun onDenied(permission: Array<String>) {}

    /**
     * 控制状态栏和导航栏颜色为黑色或白色
     */
    open val stateMode: MODE = MODE.BLACK

    /**
     * 右侧标签点击回调
     */
    open fun onRightPromptClick(view: View) {}

    /**
     * 随着Activity生命周期的执行需要恢复数据时可重写此函数
     */
    open fun onRestore() {}

    /**
     * 随着Activity生命周期的执行需要释放数据时可重写此函数
     */
    open fun onRelease() {}

    /**
     * Read once in registerEventBus during onCreate; all four sources are subscribed the same way,
     * through EventBus.toObservable on their clazz.
     */
    open val busEvent: Event<*>? = null
    open val busStickyEvent: Event<*>? = null
    open val busEvents: ArrayList<Event<*>> = arrayListOf()
    open val busStickyEvents: ArrayList<Event<*>> = arrayListOf()
    /**
     * The order below matters: onReadyBefore must run before the layout is set, the binding needs
     * the inflated layout, and permission and event setup come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        this.app = this.application as HomeApplication
        app.attachActivity(this)
        // Runs before setContentView, so views and binding are not available yet.
        this.onReadyBefore()
        //处理沉浸式
        setContentView(
            this,
            layoutRes,
            statusColor,
            getNavigationColor(),
            statusEmbed,
            getNavigationEmbed()
        )
        setContentBackgroundColorResource(this, getContentColor())
        setNavigationContentColor(this, stateMode)
        setStatusContentColor(this, stateMode)
        // The layout must be a data-binding layout under the immersive_content container;
        // otherwise bind returns null and the !! throws.
        binding = DataBindingUtil.bind<BINDING>(findViewById(R.id.immersive_content))!!
        //系统通用header处理
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_title)?.apply {
            // Example: titleRes set and titleStr "Home" gives the text "Home", because the string
            // is applied second.
            if (titleRes != 0) setText(titleRes)
            if (titleStr.isNotEmpty()) text = titleStr
        }
        findViewById<TextView>(R.id.tv_sub_title)?.apply {
            // The subtitle stays in its layout visibility until one of the two sources supplies
            // text.
            if (getSubTitleRes() != 0) {
                setText(getSubTitleRes())
                visibility = View.VISIBLE
            }
            if (subTitleStr.isNotEmpty()) {
                text = subTitleStr
                visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.tv_right_tip)?.apply {
            // The click listener below is attached even when no text is set here.
            if (getRightPromptDesc() > 0) {
                setText(getRightPromptDesc())
                visibility = View.VISIBLE
            }
        }?.setOnClickListener {
            onRightPromptClick(it)
        }
        findViewById<ImageView>(R.id.iv_right_tip)?.apply {
            if (getRightPromptIcon() > 0) {
                setImageResource(getRightPromptIcon())
            }
        }?.setOnClickListener {
            onRightPromptClick(it)
        }
        //权限申请
        OnPermission(this).grant(this)
        registerEventBus()
    }

    /**
     * 权限申请成功后调用，Activity后续内容在这个方法中执行
     */
    open fun onReady() {}

    /**
     * Activity setContent调用之前，配置信息在这个方法中执行
     */
    open fun onReadyBefore() {}

    /**
     * Each handler force-unwraps the emitted item, so a null value throws inside the subscriber.
     */
    private fun registerEventBus() {
        busEvent?.let {
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
        busEvents.forEach {
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
        busStickyEvent?.let {
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
        busStickyEvents.forEach {
            EventBus.toObservable(it.clazz).subscribeWithDisposable(disposable) { any ->
                it.method(any!!)
            }
        }
    }

    /**
     * Shows a short toast from a string resource id.
     */
    fun toast(res: Int) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
    }

    fun toast(res: String) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
    }

    /**
     * args alternate key and value. Example: ("id", 5, "name", "a") adds an Int extra "id" and a
     * String extra "name". An odd count throws on args[index + 1], and a non-String key fails the
     * cast.
     */
    fun startActivity(clazz: Class<out AppCompatActivity>, vararg args: Any) {
        val intent = Intent(this, clazz)
        for (index in args.indices step 2) {
            val key = args[index] as String
            val value = args[index + 1]
            // Checked top to bottom, so Int, String and the other plain types are matched before
            // the Parcelable and Serializable branches. Any other value is sent as a JSON string.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toJson())
            }
        }
        startActivity(intent)
    }

    /**
     * onRelease runs while app and disposable are still live; after that the screen is detached
     * and subscriptions stop.
     */
    override fun onDestroy() {
        this.onRelease()
        app.detachActivity(this)
        disposable.dispose()
        if (loadDia.isShowing) loadDia.dismiss()
        super.onDestroy()
    }

    /**
     * Called on every resume, including the first one right after onCreate.
     */
    override fun onResume() {
        super.onResume()
        this.onRestore()
    }

    /**
     * Built on first access and shared by every loading call on this screen.
     */
    val loadDia: ImgTextLoadDialog
    by lazy { ImgTextLoadDialog(this) }

    /**
     * -1 蓝牙异常（push命令执行创建蓝牙流失败了）
     * -2 参数异常
     * -3 设备正在运行其他应用
     * -4 蓝牙未开启（无法创建蓝牙流）
     */
    fun errorCodeDialog(pair: Pair<String, Double>): Boolean {
        // Returns true when the id is not buffered or when a dialog was shown, and false when the
        // id was buffered but the code has no message.
        val msgId = pair.first
        // The Double code is truncated, so -3.0 becomes -3 and picks the busy message.
        val code = pair.second.toInt()
        System.out.println("errorCoddeDialog id" + msgId + ",code:" + code + " 在缓冲区:" + SoundEffectWithJson.containsId(msgId))
        if (!SoundEffectWithJson.containsId(msgId)) {
            return true
        }
        // The id leaves the buffer before the code is checked. So ("a", 0.0) consumes "a" and
        // returns false, and a repeat call with "a" returns true without a dialog.
        SoundEffectWithJson.delIdToBuffer(msgId)
        val message: String? = when (code) {
            -4 -> getString(R.string.warm_tips_not_bt)
            -3 -> getString(R.string.warm_tips_busy)
            -2 -> getString(R.string.warm_tips_parameter_error)
            -1 -> getString(R.string.warm_tips_error)
            else -> null
        }
        // When message is null the elvis branch returns false, so no dialog is built.
        message?.let {
            XPopup
                .Builder(this)
                .dismissOnBackPressed(true)
                .run {
                    val dialog = CommonWarningDialog(this@BaseActivity).apply {
                        this.title = getString(R.string.tip)
                        this.desc = message
                        this.confirm = getString(R.string.sure)
                        // The only action is closing the warning; nothing is reported back to the
                        // caller.
                        this.confirmListener = {
                            dismiss()
                        }
                    }
                    asCustom(dialog).show()
                }
        } ?: return false
        return true
    }

    /**
     * 封装了协程调度启动，并且内部实现了协程异常捕获
     */
    fun lifecycleScopeLaunch(
        dispatchers: CoroutineDispatcher? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = lifecycleScope.launch(
        dispatchers?.let {
            // A given dispatcher replaces the default Main. Both use globalSupervisorHandlerJob
            // without its Job, so lifecycleScope's job stays the parent and the coroutine is
            // cancelled with the Activity.
            globalSupervisorHandlerJob.minusKey(Job).plus(it)
        } ?: globalSupervisorHandlerJob.minusKey(Job).plus(Dispatchers.Main)
    ) {
        // Exceptions from block are logged to EDLog, stdout and the stack trace and are not
        // rethrown, so the returned Job ends without error.
        try {
            block()
        } catch (e: Exception) {
            val errorContent =
                "------------BaseAc异常捕获--------------\n" + e.stackTraceToString()
            EDLog.e(errorContent)
            System.out.println(errorContent)
            e.printStackTrace()
        }
    }

    /**
     * Built once per screen and reused by later showOTA calls.
     */
    var otaDialog: BasePopupView? = null
    fun showOTA(
        isClick: Boolean = false,
        confirmListener: () -> Unit = {},
        data: queryData?
    ) {
        // data is captured only when the dialog is first built; later calls deliver new data
        // through onUpdateUI below.
        if (otaDialog == null) {
            otaDialog =
                XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .run {
                        val dialog = WlanOtaDialog(this@BaseActivity, data).apply {
                            this.confirmListener = {
                                confirmListener()
                            }
                        }
                        asCustom(dialog)
                    }
        }
        (otaDialog as? WlanOtaDialog)?.onUpdateUI = { info ->
            (otaDialog as? WlanOtaDialog)?.updateOtaSt(info)
        }

        // A click shows a hidden dialog every time. Without a click it shows only while
        // HomeApplication.checkOta is false, and any show sets that flag, so an automatic show
        // happens at most once while the flag stays true.
        if (otaDialog?.isShow == false && isClick) {
            //只有点击才显示
            HomeApplication.checkOta = true
            Log.i(TAG, "showOTA: ")
            otaDialog?.show()
        } else if (otaDialog?.isShow == false && !HomeApplication.checkOta) {
            //不是点击只有没显示 并且没有显示过才显示
            HomeApplication.checkOta = true
            Log.i(TAG, "showOTA: ")
            otaDialog?.show()
        }

        // Non-null data is pushed to updateOtaSt whether or not the dialog was shown by this call.
        data?.let {
            (otaDialog as? WlanOtaDialog)?.onUpdateUI?.invoke(data)
        }
    }
}
