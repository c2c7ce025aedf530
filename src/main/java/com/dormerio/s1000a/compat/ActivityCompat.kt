/*
 * Wraps Android platform calls for activities and contexts: opening the location, Bluetooth-enable
 * and overlay settings screens with or without a request code, checking runtime permissions,
 * reading GPS and Wi-Fi state, and finding or launching other installed apps. openApp combines two
 * helpers: it takes a context from getPackageContext and a launcher intent from
 * getAppOpenIntentByPackageName, and starts the activity only when both are non-null. The
 * functions keep no state of their own, so each call queries the system services or package
 * manager afresh. Plain-function wrappers at the end let callers pass the activity or context as
 * the first argument.
 */
package com.dormerio.s1000a.compat

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat


/**
 * The caller matches requestCode in onActivityResult to learn that the user has come back from the
 * location settings screen.
 */
fun android.app.Activity.openLocationActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
}

/**
 * ACTION_REQUEST_ENABLE shows the system dialog asking to turn Bluetooth on, and the activity gets
 * RESULT_OK or RESULT_CANCELED back under requestCode.
 */
fun android.app.Activity.openBluetoothActivityForResult(requestCode: Int) {
    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
}

fun android.app.Activity.openBluetoothActivity() {
    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
}

@RequiresApi(api = Build.VERSION_CODES.M)
fun android.app.Activity.openOverlayActivityForResult(requestCode: Int) {

    // The "package:" URI opens the overlay permission page for this app itself rather than the
    // list of all apps.
    startActivityForResult(
        Intent().setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            .setData(Uri.parse("package:$packageName")), requestCode
    )
}

/**
 * Returns the raw int PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, so callers compare
 * it against those constants.
 */
fun android.app.Activity.grantedPermission(permission: String): Int {
    return ContextCompat.checkSelfPermission(this, permission)
}

/**
 * 检查权限
 */
fun checkPermissions(context: Context, permissions: Array<out String>): List<String> {
    // Keeps the input order and only the permissions not yet granted; empty input or all granted
    // gives an empty list, and a denied permission listed twice appears twice.
    val noPermissions = mutableListOf<String>()
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                context, it
            ) != PackageManager.PERMISSION_GRANTED
        ) noPermissions.add(it)
    }
    return noPermissions
}

fun Context.isGpsOPen(): Boolean {
    // Reports only whether the GPS provider is switched on, not whether the app holds location
    // permission or has a fix.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

@SuppressLint("MissingPermission")
fun Context.currentWifiName(): String {
    return ((applicationContext.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager).connectionInfo?.ssid ?: "").let {
        // The SSID comes wrapped in quotes, so "\"Home\"" becomes Home; the "<unknown ssid>"
        // placeholder maps to an empty string, the same as missing connection info.
        if (it != "<unknown ssid>") it.replace("\"", "") else ""
    }
}


/**
 * 检测app是否安装
 * @param packageName:应用程序包名
 * true：已安装
 * false：未安装
 */
fun Context.existApp(packageName: String): Boolean {
    var packageInfo: PackageInfo? = null
    try {
        // A missing package throws NameNotFoundException, which leaves packageInfo null so the
        // function returns false.
        packageInfo = packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return packageInfo != null
}

fun Context.getPackageContext(packageName: String)
        : Context? {
    var packageContext: Context? = this
    // The parameter shadows the receiver's packageName, so this comparison is always false
    if (packageName != packageName) {
        try {
            packageContext = this.createPackageContext(
                packageName, Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
            )
        } catch (e: PackageManager.NameNotFoundException) {
            packageContext = null
            e.printStackTrace()
        }
    }
    return packageContext
}

/**
 * 根据应用程序的包名获取其打开的intent，未安装或者出现其他异常情况会返回null
 *
 * @param packageName
 */
fun Context.getAppOpenIntentByPackageName(
    packageName: String,
): Intent? {
    val pckMan = packageManager
    val mainAction = Intent(Intent.ACTION_MAIN)
    mainAction.addCategory(Intent.CATEGORY_LAUNCHER)
    // NEW_TASK lets the intent be started from a non-activity context such as the application
    // context.
    mainAction.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    // Lists every launcher activity on the device and takes the first whose package matches, so
    // for an app with several launcher entries the first one listed wins.
    val list = pckMan.queryIntentActivities(mainAction, PackageManager.GET_ACTIVITIES)
    var clsName: String? = null
    for (info in list) {
        if (info.activityInfo.packageName == packageName) {
            clsName = info.activityInfo.name
            break
        }
    }
    // No match leaves clsName null, so an app that is not installed or has no launcher activity
    // gives null, and the !! below is reached only with a non-empty name.
    if (TextUtils.isEmpty(clsName)) {
        return null
    }
    mainAction.component = ComponentName(
        packageName, clsName!!
    )
    return mainAction
}

fun Context.openApp(packageName: String): Boolean {
    val packageContext = getPackageContext(packageName)
    val intent = getAppOpenIntentByPackageName(packageName)
    // Both lookups must succeed; otherwise nothing is started and false is returned.
    return if (packageContext != null && intent != null) {
        packageContext.startActivity(intent)
        true
    } else {
        false
    }
}

/** Also called in function form, with the activity or context first. */
@JvmName("openLocationActivityForResultOf")
fun openLocationActivityForResult(activity: android.app.Activity, requestCode: Int) = activity.openLocationActivityForResult(requestCode)
/**
 * The explicit JVM names stop these wrappers clashing with the extension functions, which compile
 * to static methods with the same name and parameter types.
 */
@JvmName("grantedPermissionOf")
fun grantedPermission(activity: android.app.Activity, permission: String) = activity.grantedPermission(permission)
@JvmName("isGpsOPenOf") fun isGpsOPen(context: Context) = context.isGpsOPen()
