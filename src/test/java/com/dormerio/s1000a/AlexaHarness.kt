/*
 * Test helpers that take the app from a phone on Wi-Fi with a UPnP service to a speaker's sound
 * page, and then through the voice-assistant sign-in. soundPage prepares the network and the
 * service and opens the page. open and setUpOnSplash step between screens. answerSignIn answers
 * the sign-in form over HTTP and feeds the resulting redirect to the app's WebViewClient.
 * alexaIcon reads the outcome off the sound page. Every step waits through App, so the main looper
 * keeps running while the test waits.
 */
package com.dormerio.s1000a

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import com.dormerio.s1000a.ui.SoundActivity
import com.zentalia.core.clingx.LPSearchControlPoint
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.teleal.cling.android.AndroidUpnpServiceImpl
import standin.familya.FamilyASpeaker
import standin.signin.SignInStandIn
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder

/** A family A speaker listed on the home screen, its sound page, and the sign-in page driven as a user would. */
object AlexaHarness {

    /**
     * The phone on a home Wi-Fi, the app's UPnP service ready to bind, the app started, then the
     * speaker announced; returns the sound page the speaker's row opens.
     */
    fun soundPage(speaker: FamilyASpeaker): ActivityController<SoundActivity> {
        val app = RuntimeEnvironment.getApplication()
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        // The same connected Wi-Fi info is set for the Wi-Fi type and as the active network, so
        // the app sees Wi-Fi whichever way it asks.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).apply {
            setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
            setActiveNetworkInfo(wifi)
        }
        FamilyASpeaker.keepUpnpOnLoopback()
        // The service is built and created by hand, and its binder is registered for its
        // ComponentName before App.home(). That way, the app's bindService for that component is
        // answered with this very binder.
        val upnp = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        val binder = upnp.onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AndroidUpnpServiceImpl::class.java), binder)
        val home = App.home()
        // Announced once the app listens: one announced earlier is never reported as added.
        check(App.waitFor { LPSearchControlPoint.upnpservice === binder }) { "the app bound no UPnP service" }
        speaker.start()
        val name = speaker.name()
        check(App.waitFor(60_000) { App.viewWithText(home.window.decorView, name) != null }) { "not listed: ${App.texts(home)}" }
        App.click(home, name)
        return open(home, SoundActivity::class.java)
    }

    /** The activity `from` started last, built with a controller so the test can take it through its lifecycle. */
    fun <T : Activity> open(from: Activity, cls: Class<T>): ActivityController<T> {
        // Waiting by peeking leaves the intent queued, and nextStartedActivity then takes it off,
        // so each started screen is opened once. If nothing was started, the intent is null and
        // assertEquals fails.
        App.waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return App.build(cls, intent).also { App.pass(100) }
    }

    /** The sound page's visible Alexa icon (a resource id), after the page came back to the front. */
    fun alexaIcon(sound: ActivityController<SoundActivity>, expected: Int): Boolean {
        sound.pause().resume()
        return App.waitFor { visibleImages(sound.get().window.decorView).contains(expected) }
    }

    private fun visibleImages(v: View): List<Int> {
        // A view that is not VISIBLE hides its whole subtree. An ImageView without a drawable adds
        // nothing, so the list holds the resource ids actually drawn, in depth-first order.
        if (v.visibility != View.VISIBLE) return emptyList()
        if (v is ImageView) return listOfNotNull(v.drawable?.let { shadowOf(it).createdFromResId })
        if (v is ViewGroup) return (0 until v.childCount).flatMap { visibleImages(v.getChildAt(it)) }
        return emptyList()
    }

    /** The page's own call of its "set up" button on the app's AlexaSplashScreen interface. */
    fun setUpOnSplash(web: WebView) {
        check(App.waitFor { shadowOf(web).getJavascriptInterface("AlexaSplashScreen") != null }) { "no splash page" }
        val page = shadowOf(web).getJavascriptInterface("AlexaSplashScreen")
        // The interface object is only known as Object, so the method is called by reflection.
        // getMethod needs setUpAlexa to be public and take one String. isAccessible lets the call
        // through even when the object's class is not public.
        page.javaClass.getMethod("setUpAlexa", String::class.java).apply { isAccessible = true }.invoke(page, "")
        App.pass(100)
    }

    /**
     * Opens the sign-in page the app's WebView was given (from the sign-in stand-in), answers it with
     * the decision ("allow" or "cancel") and hands the redirect to the WebViewClient the app set.
     */
    fun answerSignIn(web: WebView, decision: String, beforeRedirect: () -> Unit = {}) {
        check(App.waitFor { shadowOf(web).lastLoadedUrl?.contains("/ap/oa?") == true }) { "no sign-in page: ${shadowOf(web).lastLoadedUrl}" }
        // The form is answered first, and beforeRedirect runs before the app is told. This lets a
        // test change the sign-in service after the decision but before the app uses the redirect.
        val location = redirect(shadowOf(web).lastLoadedUrl, decision)
        beforeRedirect()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location)
        App.pass(100)
    }

    private fun redirect(pageUrl: String, decision: String): String {
        // The page URL's host is replaced by the sign-in service's baseUrl, while its path and
        // query are kept. The query is never null here, because answerSignIn waited for a URL
        // containing "/ap/oa?". baseUrl must be set, so the sign-in service has to be started
        // first.
        val base = SignInStandIn.baseUrl!!
        val uri = URI(pageUrl)
        val page = URL(base + uri.rawPath + "?" + uri.rawQuery).readText()
        // The first action attribute is taken as the form's target path. A field is found only
        // when its name attribute is followed by its value attribute after one space.
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page).map {
            it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&amp;", "&")
        }.filter { it.first != "decision" }.toList() + ("decision" to decision)
        val body = fields.joinToString("&") { URLEncoder.encode(it.first, "UTF-8") + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val conn = URL(base + action).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 itself is seen and its Location header can be
        // returned to the caller.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(302, conn.responseCode)
        return conn.getHeaderField("Location")
    }
}
