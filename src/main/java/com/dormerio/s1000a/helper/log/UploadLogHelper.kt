/*
 * Sends a crash report to the error-log endpoint on a new thread and logs the reply's code and
 * message. It gets an Api from HttpClient and fills the app and device fields from
 * DeviceInfoUtils. HttpClient.init must have run first, because create throws otherwise.
 */
package com.dormerio.s1000a.helper.log

import android.content.Context
import android.util.Log
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.http.Api
import com.dormerio.s1000a.http.HttpClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

object UploadLogHelper {
    internal const val TAG = "UploadLogHelper"
    var disposable: CompositeDisposable = CompositeDisposable()

    fun Context.uploadCrashLog(uniqId: String, exResult: String) {
        val api: Api = HttpClient.create(Api::class.java)
        val appName = DeviceInfoUtils.getAppName(this)
        val appVersion = DeviceInfoUtils.getVersionName()
        // Phone OS is sent as 1, uniqId fills phone_code, and the headset model, firmware and user
        // id fields are fixed literals.
        val obs :Observable<Response<Any>> = api.uploadLog(appName,
            appVersion,
            1,
            "${DeviceInfoUtils.getVersionRelease()}-${DeviceInfoUtils.getRunningVersion()}",
            DeviceInfoUtils.getManufacturer() + " " + DeviceInfoUtils.getMobileModel(),
            uniqId, "MS50A", "1.0.0","111",
            exResult
        )
        obs
            .subscribeOn(Schedulers.newThread())
            .subscribeWithDisposable(disposable){
                Log.w(TAG, "uploadCrashLog code:${it.code} ,msg:${it.message}")
            }

    }
}
