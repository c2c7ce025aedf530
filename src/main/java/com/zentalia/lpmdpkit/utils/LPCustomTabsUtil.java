/*
 * Opens pages in Chrome Custom Tabs and routes the returning redirect to registered
 * LPCustomTabsCallbackProtocol handlers. openWebPage records the opener's class in callbackClass,
 * and handlerCallback later dispatches the URI and brings that activity back; the protocol list
 * and class are shared static state.
 */
package com.zentalia.lpmdpkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.zentalia.lpmdpkit.LPCustomTabsCallbackProtocol;

import java.util.ArrayList;
import java.util.List;

public class LPCustomTabsUtil {

    public static List<LPCustomTabsCallbackProtocol> protocols = new ArrayList<>();
    public static Class<?> callbackClass = null;
    public static final String LPMS_OPEN_WEB_URL ="lpms_open_web_url";
    /**
     * contains uses equals, so registering an equal protocol twice keeps one entry.
     */
    public static void addStreamServiceProtocol(LPCustomTabsCallbackProtocol protocol) {
        if (protocols.contains(protocol)) {
            return;
        }
        protocols.add(protocol);
    }

    public static void handlerCallback(Activity activity, Uri uri) {
        String url = uri.toString();
        if (!TextUtils.isEmpty(url)) {
            // Only URIs containing "service=tunein" are dispatched, and only to the first protocol
            // whose source is "newTuneIn"; any other URI reaches no protocol.
            for (LPCustomTabsCallbackProtocol protocol : protocols) {
                if (url.contains("service=tunein")) {
                    if ("newTuneIn".equals(protocol.getSource())) {
                        protocol.handlerCallback(uri);
                        break;
                    }
                }
            }
        }
        if (callbackClass != null && activity != null) {
            Intent intent = new Intent(activity, callbackClass);
            // CLEAR_TOP with SINGLE_TOP reuses the opener if it is already in the task instead of
            // stacking a new one, and the zero transition hides the switch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(0,0);
        }
    }

    public static boolean isChromeSupported(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        intent.setPackage("com.android.chrome");
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentServices(intent, 0);
        return (resolveInfo != null && !resolveInfo.isEmpty());
    }

    public static void openWebPage(Activity activity,String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Recorded before launching so the later callback knows which activity to return to.
        callbackClass = activity.getClass();
        CustomTabsIntent tabsIntent = new CustomTabsIntent.Builder().build();
        // The URL is percent-decoded first, so an encoded address such as https%3A%2F%2F... opens
        // as a normal link.
        tabsIntent.launchUrl(activity, Uri.parse(Uri.decode(url)));
    }

}
