/*
 * Base Application that records itself as a process-wide singleton and then calls the subclass's
 * init(). Only in the main process, it also registers Activity lifecycle callbacks. These
 * callbacks count created activities, keep a list of live ones, and count started activities to
 * switch a foreground/background flag. instance() only works after onCreate has run.
 */
package com.dormerio.product_connect.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log
import com.dormerio.product_connect.utile.EDLog

/**
 *
 * 额外增加了判断前后台的方法，通过在Application中注册Activity的生命周期回调，来监听Activitiy的生命周期
 */
abstract class BaseApplication: Application() {
    /**
     * Equals activities created minus activities destroyed. It is only updated in the main
     * process.
     */
    var activityCount = 0
    /**
     * Equals activities started minus activities stopped. It is separate from activityCount, so an
     * activity that is stopped but still alive counts here as gone.
     */
    var refCount = 0
    var activities = mutableListOf<Activity>()
    /**
     * Starts as true, so the first onActivityStarted logs the move to the foreground.
     */
    var isAppOnBackGround = true
    override fun onCreate() {
        super.onCreate()
        // Set before init() runs, so a subclass's init() can already call instance().
        instance = this
        // In any other process the counters stay at 0 and isAppOnBackGround stays true.
        if (isMainProcess()) {
            listeningActivityNum()
        }
        init()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.e("APP", "[onTrimMemory]-----------------------" + level)
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE -> Log.e("APP", "[onTrimMemory]-----------------------TRIM_MEMORY_RUNNING_MODERATE")
            TRIM_MEMORY_RUNNING_LOW -> Log.e("APP", "[onTrimMemory]-----------------------TRIM_MEMORY_RUNNING_LOW")
        }
    }

    /**
     * 通过监听activity生命周期来判断启动和关闭前后台
     */
    private fun listeningActivityNum(){
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityCount++
                activities.add(activity)
                EDLog.i("onActivityCreated activityCount:$activityCount")
            }

            override fun onActivityStarted(activity: Activity) {
                EDLog.i("onActivityStarted")
                    // Example: A starts, so refCount is 1 and the app is in the foreground. A
                    // opens B: B starts (2), then A stops (1). The count never reaches 0, so the
                    // app stays in the foreground.
                    refCount++
                    if (isAppOnBackGround){
                        EDLog.i("onActivityStarted APP进入前台...")
                        isAppOnBackGround = false
                    }
            }

            override fun onActivityResumed(activity: Activity) {
                EDLog.i("onActivityResumed")
            }

            override fun onActivityPaused(activity: Activity) {
                EDLog.i("onActivityPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                EDLog.i("onActivityStopped activityCount:$activityCount")
                    refCount--
                    if (refCount==0){
                        isAppOnBackGround = true
                        EDLog.i("onActivityStarted APP进入后台...")
                    }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                EDLog.i("onActivitySaveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityCount--
                activities.remove(activity)
                EDLog.i("onActivityDestroyed activityCount:$activityCount")
            }

        })
    }

    private fun isMainProcess(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            // A process counts as main only when its pid is ours and its name equals the package
            // name, which is the default name of the main process.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    companion object {
        private var instance: BaseApplication? = null
        @JvmStatic
        fun instance(): BaseApplication {
            // The !! throws NullPointerException if this is called before onCreate has set
            // instance.
            return instance!!
        }
    }

    /**
     * 方便外部调用init()
     */
    abstract fun init()
}
