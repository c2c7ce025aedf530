/*
 * Sets up the app process at startup and holds process-wide state in its companion. onCreate hands
 * the context to ExternalFileManager before the base class runs, records the instance and context,
 * then calls initSdk. initSdk starts a looper thread that prepares the local store and product
 * list and posts DeviceManager setup to the main thread. init selects the server base address
 * before starting the HTTP client.
 */
package com.dormerio.s1000a.app

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.product_connect.base.BaseApplication
import com.dormerio.product_connect.base.BaseData
import com.dormerio.product_connect.base.SpManager
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.constant.baseUrl
import com.dormerio.s1000a.connect.NetworkManager
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.dns.SocketClientManager
import com.dormerio.s1000a.helper.log.CrashHandler
import com.dormerio.s1000a.helper.log.ExternalFileManager
import com.dormerio.s1000a.http.HttpClient
import com.dormerio.s1000a.utils.LanguageUtil
import com.selvavia.dblite.DbLiteFactory
import kotlin.reflect.KClass

class HomeApplication : BaseApplication(), ViewModelStoreOwner {

    /**
     * Created on first use and kept for the process lifetime, so ViewModels held here outlive any
     * single activity.
     */
    private val appViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    companion object {
        private var instance: HomeApplication? = null
        /**
         * Throws until onCreate has assigned instance, so callers must not run before
         * Application.onCreate.
         */
        fun instance(): HomeApplication {
            return instance ?: throw Throwable("instance 还未初始化完成")
        }

        var context: Context? = null
        val clientManager: SocketClientManager = SocketClientManager()

        var isSHowOtaDialog: Boolean = false


        var checkOta: Boolean = false
        var isAbr: Boolean = false

    }

    override fun onCreate() {
        ExternalFileManager.get().onCreate(applicationContext)
        super.onCreate()

        instance = this
        context = applicationContext
        initSdk(isAgreeUserPrivacy)
    }

    /**
     * Does nothing when isInit is false, and that includes the database and crash handler setup
     * below. Otherwise the thread's work runs at the same time as the two calls after start().
     */
    fun initSdk(isInit: Boolean) {
        if (!isInit) {
            return
        }
        Thread {
            // Preparing a Looper lets this thread host Handlers. Looper.loop() at the end then
            // blocks, so the thread never finishes.
            Looper.prepare()
            DbLiteFactory.init(applicationContext, "lite_db")
            // The product table is filled from the saved or bundled catalogue, then refreshed
            // from the product server.
            ProductManager.getInstance().getCurrentProductsArray(applicationContext)
            NetworkManager.getInstance().queryProducts(applicationContext)
            // The try covers only the posting. An exception thrown by DeviceManager.init itself
            // happens later on the main thread, outside this catch.
            try {
                Handler(Looper.getMainLooper()).post {
                    DeviceManager.init(this);
                }
            } catch (e: Exception) {
                Log.e("application", "onCreate: ", e);
            }
            Looper.loop()
        }.start()
        AppDatabase.getInstance(applicationContext)
        CrashHandler.getInstance().init(this)
    }


    override fun init() {
        baseUrl = getBaseUrl()
        HttpClient.init(this)
    }

    fun getBaseUrl(): String {
        val country = SpManager.getString(SpManager.KEY.KEY_IP_COUNTRY)
        // The stored country is written only when it is empty, using LanguageUtil. The returned
        // address then depends only on BaseData.isChinaRegion().
        if (country.isEmpty()) {
            SpManager.putString(SpManager.KEY.KEY_IP_COUNTRY, LanguageUtil.getCountry(this))
        }
        return if (BaseData.isChinaRegion()) {
            "https://admin-app.speaker-vendor.example/"
        } else {
            "https://foreign-app.speaker-vendor.example/"
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        DeviceManager.release()
    }

    fun attachActivity(activity: Activity) {
        activities.add(activity)
    }

    fun detachActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun currentActivity(): Activity? {
        return activities.lastOrNull()
    }

    /**
     * Matches by simple class name, so classes with the same name in different packages count as a
     * match. With no arguments it returns false.
     */
    fun containActivity(vararg cls: KClass<*>): Boolean {
        var isContain = false
        for (i in cls) {
            for (activity in activities) {
                if (activity.javaClass.simpleName == i.simpleName) {
                    isContain = true
                }
            }
        }
        return isContain
    }

    private fun getUrlByEnv(): String{
        return "https://admin-app.speaker-vendor.example/"
    }

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }
}
