package com.dormerio.s1000a.utils

import android.content.Intent
import android.net.Uri
import android.os.Build

import com.dormerio.product_connect.utile.EDLog
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.appContext
import com.dormerio.s1000a.helper.getResString
import com.dormerio.s1000a.helper.showToast

object AppStoreUtils {
    /**
     * The order of this list sets the priority of the fallback loop in goAppStore, because
     * filtering keeps the original order. PACKAGE_360, PACKAGE_LENOVO and PACKAGE_BAIDU are
     * defined but not listed, so they are never tried.
     */
    private val supportMarketStore: List<String> by lazy {
        listOf(
            PACKAGE_XIAOMI,
            PACKAGE_HUAWEI,
            PACKAGE_OPPO,
            PACKAGE_VIVO,
            PACKAGE_ONEPLUS,
            PACKAGE_ONEPLUS2,
            PACKAGE_SAMSUNG,
            PACKAGE_GOOGLE,
            PACKAGE_MEIZU,
            PACKAGE_TENCENT,
        )
    }

    //检查手机里可用的应用市场
    private fun getValidAppStoreUri(): MutableList<String> {
        val list = mutableListOf<String>()
        val uri = Uri.parse("market://details?id=com.dormerio.s1000a")
        // A package is kept only if the package manager finds an activity in that package which
        // handles ACTION_VIEW for the market URI.
        list += supportMarketStore.filter {
            Intent(Intent.ACTION_VIEW, uri)
                .setPackage(it)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .resolveActivity(appContext.packageManager) != null
        }
        return list
    }

    fun getDeviceBrand(): String = Build.BRAND

     fun goAppStore() {
        val uri = Uri.parse("market://details?id=com.dormerio.s1000a")
        // The comparison is exact and case-sensitive against Build.BRAND, so a brand reported as
        // "oneplus" takes the store path.
        if ("OnePlus" == getDeviceBrand()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The web page is keyed by the running app's package name, not by the fixed id used in
            // the market URI.
            intent.data = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=" + appContext.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        } else {
            try {
                val appStoreList = getValidAppStoreUri()
                EDLog.d("匹配到本机商店:$appStoreList ${Build.MANUFACTURER.lowercase()}${Build.BRAND.lowercase()}")
                //尝试跳转自身手机的应用市场
                for (appPackage in appStoreList) {
                    // The whole lowercase package name must appear inside the lowercased
                    // manufacturer and brand joined with no separator.
                    if ((Build.MANUFACTURER.lowercase() + Build.BRAND.lowercase()).contains(
                            appPackage.lowercase(),
                            false
                        )
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                            .setPackage(appPackage)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (intent.resolveActivity(appContext.packageManager) != null) {
                            EDLog.d("goToAppStore 00 ------------手机里安装应用市场，可以正常接收")
                            appContext.startActivity(intent)
                        } else {
                            getResString(R.string.not_evaluate).showToast()
                        }
                        // The method stops after the first store that matches, whether or not it
                        // could be launched.
                        return
                    }
                }
                //否则尝试跳转到已安装的其他市场
                for (appPackage in appStoreList) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                        .setPackage(appPackage)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (intent.resolveActivity(appContext.packageManager) != null) {
                        EDLog.d("goToAppStore 11 ------------ 手机里安装应用市场，可以正常接收")
                        appContext.startActivity(intent)
                    } else {
                        getResString(R.string.not_evaluate).showToast()
                    }
                    return
                }
            } catch (ex: Exception) {
                // Failures such as a store activity refusing to start are only logged, and the
                // user gets no feedback.
                EDLog.d("goToAppStore, Exception:$ex")
            }
        }
    }
   private const val PACKAGE_ONEPLUS2 = "com.oneplus.store"
   private const val PACKAGE_ONEPLUS = "com.heytap.market"
    private const val PACKAGE_360 = "com.qihoo.appstore"
    private const val PACKAGE_XIAOMI = "com.xiaomi.market"
   private const val PACKAGE_VIVO = "com.bbk.appstore"
    private const val PACKAGE_SAMSUNG = "com.sec.android.app.samsungapps"
   private const val PACKAGE_HUAWEI = "com.huawei.appmarket"
    private const val PACKAGE_MEIZU = "com.meizu.mstore"
   private const val PACKAGE_OPPO = "com.oppo.market"
    private const val PACKAGE_LENOVO = "com.lenovo.leos.appstore"
   private const val PACKAGE_BAIDU = "com.baidu.appsearch"
   private const val PACKAGE_TENCENT = "com.tencent.android.qqdownloader"
   private const val PACKAGE_GOOGLE = "com.android.vending"

}
