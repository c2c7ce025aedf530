/*
 * Runs DNS-SD discovery for one service type, forwards matching resolved services to
 * SsdpResponder, and treats lost services as possible device removals. Callers configure an
 * instance with setServiceType and initListener, then call startNsdService, which gets NsdManager
 * from LPDeviceManager's context and registers the listener; stopNsdService unregisters it and
 * clears both manager and listener. The discovery listener keeps a found service only when its
 * type contains mServiceType, resolves it, filters again and hands the parsed info on. Lost
 * services are matched to master devices by name and removed only after a TCP probe to their IP
 * fails.
 */
package com.zentalia.core.service.nsd

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.text.TextUtils
import com.android.wiimu.service.online_service.util.SsdpResponder
import com.zentalia.core.app.LPDeviceManager
import com.zentalia.core.clingx.LPSearchControlPoint
import com.zentalia.core.device.LPDevice
import com.zentalia.core.utils.IPUtils
import com.zentalia.log.ZentaliaLog
import java.io.IOException

class NSDCustomServiceManager private constructor() {
    private var mNsdManager: NsdManager? = null
    /**
     * Substring matched against discovered and resolved service types; when it is null, every
     * found service is skipped.
     */
    var mServiceType: String? = ""
    private var mNsdListener: NsdManager.DiscoveryListener? = null
    /**
     * Prefix placed before every log message this class writes under the ZENTALIA_SDK tag.
     */
    val NSDTAG = "NSD-SERVICE"
    /**
     * Builds a fresh listener and must run before startNsdService, because discovery is registered
     * with whatever mNsdListener holds at that moment.
     */
    private fun initDiscoveryListener() {
        mNsdListener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                //开启发现服务失败
                ZentaliaLog.i(
                    "ZENTALIA_SDK",
                    "$NSDTAG onStartDiscoveryFailed:serviceType=$serviceType,errorCode=$errorCode"
                )
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                //停止发现服务失败
                ZentaliaLog.i(
                    "ZENTALIA_SDK",
                    "$NSDTAG onStopDiscoveryFailed:serviceType=$serviceType,errorCode=$errorCode"
                )
                // Retries the stop with this same listener; NsdManager throws
                // IllegalArgumentException when the listener is not registered, and that case is
                // caught and only logged.
                if (mNsdManager != null) {
                    try {
                        mNsdManager!!.stopServiceDiscovery(this)
                    } catch (e: IllegalArgumentException) {
                        ZentaliaLog.i(
                            "ZENTALIA_SDK",
                            "$NSDTAG stopServiceDiscovery: listener not registered"
                        )
                    }
                }
            }

            override fun onDiscoveryStarted(serviceType: String?) {
                //开始扫描服务
                ZentaliaLog.i(
                    "ZENTALIA_SDK", "$NSDTAG onDiscoveryStarted:serviceType=$serviceType"
                )
            }

            override fun onDiscoveryStopped(serviceType: String?) {
                ZentaliaLog.i(
                    "ZENTALIA_SDK", "$NSDTAG onDiscoveryStopped:serviceType=$serviceType"
                )
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
                //发现服务后发回serviceInfo
                ZentaliaLog.i(
                    "ZENTALIA_SDK", "$NSDTAG onServiceFound:serviceInfo=$serviceInfo"
                )
                // Blocks the callback thread for one second before filtering and resolving.
                Thread.sleep(1000L)
                // True only when both types are non-null and the found type contains mServiceType,
                // e.g. found "_http._tcp." contains "_http._tcp"; a null mServiceType yields null
                // through let, which is not equal to true.
                val bContain = mServiceType?.let { serviceInfo?.serviceType?.contains(it) } == true
                if (bContain) {
                    // Resolution is asynchronous, and its result arrives in the ResolveListener
                    // below.
                    mNsdManager?.resolveService(
                        serviceInfo,
                        object : NsdManager.ResolveListener {
                            override fun onResolveFailed(
                                serviceInfo: NsdServiceInfo?,
                                errorCode: Int
                            ) {
                                ZentaliaLog.i(
                                    "ZENTALIA_SDK",
                                    "$NSDTAG onStopDiscoveryFailed:serviceInfo=$serviceInfo,errorCode=$errorCode"
                                )
                            }

                            override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
                                //拿到详细信息后也要进行过滤
                                if (serviceInfo?.serviceType?.contains(mServiceType!!) == true) {
                                    val value = serviceInfo?.let {
                                        SsdpResponder.getInstance().parseNsdInfoWithBootId(it)
                                    }
                                    ZentaliaLog.i(
                                        "ZENTALIA_SDK",
                                        "$NSDTAG onServiceResolved->NsdServiceInfo=${value?.toString()}"
                                    )
                                    SsdpResponder.getInstance().sendServiceInfo(value)
                                }
                            }
                        })
                }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                ZentaliaLog.i(
                    "ZENTALIA_SDK",
                    "$NSDTAG onServiceLost->NsdServiceInfo=${serviceInfo?.toString()}"
                )
                serviceLost(serviceInfo)
            }
        }
    }

    /**
     * Compares the lost service name with each master device's friendlyName using the null-safe
     * TextUtils.equals. Each match gets its own background thread, so the loop never waits on a
     * network probe.
     */
    private fun serviceLost(serviceInfo: NsdServiceInfo?) {
        if (serviceInfo == null) {
            return
        }
        for (value in LPDeviceManager.getInstance().masterDevices) {

            if (TextUtils.equals(value.deviceStatus.friendlyName, serviceInfo.serviceName)) {
                Thread {
                    try {
                        val ip = value.deviceStatus.ip
                        // If the device still accepts a TCP connection, the loss is treated as
                        // transient and the device is kept.
                        val isTCPAlive = IPUtils.connectTCP(ip)
                        if (isTCPAlive) {
                            ZentaliaLog.i(
                                "ZENTALIA_SDK",
                                "connectTCP->NsdServiceInfo=${value.deviceStatus.friendlyName} TCP connected status=$isTCPAlive"
                            )
                            return@Thread
                        }
                        // Removal is reported by upnpUUID only when a browse listener is set;
                        // otherwise the device stays listed.
                        if (LPSearchControlPoint.getInstance().lpBrowseListener != null) {
                            LPSearchControlPoint.getInstance()
                                .lpBrowseListener
                                .deviceRemove(value.upnpUUID)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }.start()
            }
        }
    }

    /**
     * Chainable setup step; calling it again replaces the stored listener, so a listener already
     * registered with NsdManager is no longer referenced here.
     */
    fun initListener(): NSDCustomServiceManager {
        initDiscoveryListener()
        return this
    }

    fun setServiceType(serviceType: String): NSDCustomServiceManager {
        mServiceType = serviceType
        return this
    }

    /**
     * Uses the current mServiceType and mNsdListener, so setServiceType and initListener come
     * first; if the context returns no NSD service the cast yields null and discovery is skipped.
     */
    fun startNsdService() {
        mNsdManager =
            LPDeviceManager.getInstance().context.getSystemService(Context.NSD_SERVICE) as NsdManager?
        mNsdManager?.discoverServices(mServiceType, NsdManager.PROTOCOL_DNS_SD, mNsdListener)
    }

    /**
     * Clears the listener after stopping, so initListener has to run again before a later
     * startNsdService.
     */
    fun stopNsdService() {
        if (mNsdManager != null) {
            mNsdManager?.stopServiceDiscovery(mNsdListener)
        }
        mNsdManager = null
        mNsdListener = null
    }

    companion object {

        /**
         * Each read constructs a new manager with its own fields, so start and stop must be called
         * on the same returned object.
         */
        val instance: NSDCustomServiceManager
            get() = NSDCustomServiceManager()

    }
}
