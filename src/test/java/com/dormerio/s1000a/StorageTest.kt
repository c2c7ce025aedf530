/*
 * Checks the app's local storage: the product table filled from the bundled or server catalogue,
 * Wi-Fi passwords saved on joining, ambient colours in Room, the command log, and crash reports.
 * Each test starts the home screen and then drives the part that writes, sometimes calling the
 * managers directly where a screen or BLE link would sit in front. CloudStandIn is started once
 * for the class. forget runs after each test and ends the app, clears the cloud's data, unsets the
 * connected product and clears the consent flag, so no catalogue, upload or product carries over.
 */
package com.dormerio.s1000a

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.room.Room
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.AmbientColorBean
import com.dormerio.product_connect.command.CommandManager
import com.dormerio.s1000a.connect.CommandFIFOManager
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.constant.BUNDLE_CORE_ID
import com.dormerio.s1000a.constant.isAgreeUserPrivacy
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.helper.log.ExternalFileManager
import com.dormerio.s1000a.model.Passer
import com.dormerio.s1000a.model.PasserLite
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.ui.AudiosActivity
import com.dormerio.s1000a.ui.DeviceConnectingActivity
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.MoreActivity
import com.google.gson.Gson
import com.selvavia.dblite.DbLiteFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import standin.cloud.CloudStandIn

/** Local storage: the product table (DbLite), saved Wi-Fi passwords, saved colours and the command log (Room). */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    companion object {
        /**
         * The uuid matched to the S300 and the key under which the command table stores its rows.
         */
        const val S300_UUID = "00001701-0000-1000-8000-00805f9b34fb"

        @JvmStatic
        @BeforeClass
        fun cloud() {
            CloudStandIn.start()
        }
    }

    @Test
    fun theCatalogueFillsTheProductTableThatTheProductListShows() {
        val home = App.home()
        // The bundled DefaultProducts.json is read with Gson and must equal the table's rows, in
        // the same order.
        val catalogue = home.assets.open("DefaultProducts.json").reader().use { Gson().fromJson(it, Array<Product>::class.java) }.toList()
        assertEquals(catalogue, DbLiteFactory.create(ProductLite::class.java).select())
        home.findViewById<View>(R.id.iv_menu).performClick()
        val more = App.follow(home, MoreActivity::class.java)
        App.click(more, "User manual")
        val audios = App.follow(more, AudiosActivity::class.java)
        // The list's data arrives after the screen opens, so the comparison waits for it.
        assertTrue(App.waitFor { audios.adapter.data().isNotEmpty() })
        assertEquals(catalogue, audios.adapter.data())
    }

    /** A newer catalogue from the product server replaces the bundled one: home's add entry lists its products of this app. */
    @Test
    fun theProductServersCatalogueIsListedByTheAddEntry() {
        val bundled = RuntimeEnvironment.getApplication().assets.open("DefaultProducts.json").reader().use { it.readText() }
        // Two products are added: one of this app and one of another; the list drops Other X
        // because its productAppName is not S1000A.
        val catalogue = Gson().fromJson(bundled, Array<Product>::class.java).toList() +
            Product(id = 5, productName = "S500", productAppName = "S1000A") +
            Product(id = 6, productName = "Other X", productAppName = "Other App")
        // The catalogue is in place before the home screen starts, so the fetch made when the app
        // starts finds it.
        CloudStandIn.putProducts(Gson().toJson(catalogue), "2026-12-01")
        val home = App.home()
        // The add entry is tapped only once the table holds S500, or the list could show the
        // bundled catalogue.
        assertTrue(App.waitFor { DbLiteFactory.create(ProductLite::class.java).select().any { it.productName == "S500" } })
        home.findViewById<View>(R.id.iv_add).performClick()
        val audios = App.follow(home, AudiosActivity::class.java)
        assertTrue(App.texts(audios).toString(), App.waitFor { "S500" in App.texts(audios) })
        assertEquals(catalogue.filter { it.productAppName == "S1000A" }, audios.adapter.data())
    }

    /**
     * The family A set-up from the Wi-Fi page on: the page DeviceFinderActivity opens for its core
     * once the speaker's BLE link is up, the password typed there, and the connecting page, which
     * saves it when the speaker reports its Alexa state (the core's last step). The BLE search
     * before it is left out: the test makes the core as DeviceFinderActivity does.
     */
    @Test
    fun aWifiPasswordSavedOnJoiningIsFilledInAgainForItsNetwork() {
        val home = App.home()
        // The passer page reads the connected network's SSID, which needs ACCESS_WIFI_STATE; the
        // shadow WifiManager reports Home.
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE)
        val wifi = home.applicationContext.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })

        val core = DistributeManager.createCore()
        val passer = passerPage(home, core.id)
        // Nothing is saved for Home yet, so the field starts empty.
        assertEquals("", passer.binding.edtPasser.text.toString())
        passer.binding.edtPasser.setText("secret123")
        App.click(passer, "Next")
        App.follow(passer, DeviceConnectingActivity::class.java)
        val saved = DbLiteFactory.create(PasserLite::class.java)

        // A failed Wi-Fi join saves nothing; the pause gives the page time to react before the
        // table is checked.
        core.log.value = Log.CONNECT_WIFI_FAIL
        App.pass(300)
        assertEquals(emptyList<Passer>(), saved.select(Passer("Home")))

        // The Alexa state is the core's last step, and reaching it saves the password typed for
        // Home.
        core.log.value = Log.ALEXA_NOT_LOGGED
        assertTrue(App.waitFor { saved.select(Passer("Home")).isNotEmpty() })
        assertEquals("secret123", saved.select(Passer("Home")).single().pass)

        // A new core and a new passer page for the same network fill the saved password in, after
        // a wait.
        val again = passerPage(home, DistributeManager.createCore().id)
        assertTrue(App.waitFor { again.binding.edtPasser.text.toString() == "secret123" })
    }

    private fun passerPage(home: MasterActivity, coreId: Long): DevicePasserActivity {
        // The page is built with the core's id in the BUNDLE_CORE_ID extra, as
        // DeviceFinderActivity hands it over.
        val intent = Intent(home, DevicePasserActivity::class.java).putExtra(BUNDLE_CORE_ID, coreId)
        return App.build(DevicePasserActivity::class.java, intent).get().also { App.pass(100) }
    }

    /** ModifyLightActivity's add and list of saved colours (the screen itself is started by nothing). */
    @Test
    fun aSavedAmbientColourIsListedAgainAfterTheDatabaseIsReopened() {
        val home = App.home()
        AppDatabase.getInstance(home).ambientColorDao.insert(AmbientColorBean("FF8800", 2, 1, 1))
        // The query below passes 2 and 1, which match FF8800's second and third arguments; 0088FF
        // has 3 there and is left out.
        AppDatabase.getInstance(home).ambientColorDao.insert(AmbientColorBean("0088FF", 3, 1, 1))
        // The shared instance is closed, so the database opened next reads what was written to the
        // DB_NAME file.
        AppDatabase.getInstance(home).close()

        val reopened = Room.databaseBuilder(home.applicationContext, AppDatabase::class.java, AppDatabase.DB_NAME)
            .allowMainThreadQueries().build()
        try {
            assertEquals(listOf("FF8800"), reopened.ambientColorDao.queryAmbientColor(2, 1).map { it.colorHex })
        } finally {
            reopened.close()
        }
    }

    /**
     * The command log of the family B link: ConnectManager hands each command to CommandFIFOManager
     * once BLEManager matched the speaker to its product (ProductManager.matchProduct); the BLE
     * link itself is left out. During a call a command is neither logged nor sent.
     */
    @Test
    fun aSentCommandLandsInTheCommandTableExceptDuringACall() {
        val home = App.home()
        // Matching must come first, because commands are logged under the matched product's uuid,
        // S300_UUID here.
        assertEquals("S300", ProductManager.getInstance().matchProduct(S300_UUID, home)?.productName)
        val dao = AppDatabase.getInstance(home).commandDao

        val audio = home.getSystemService(AudioManager::class.java)
        // With the audio mode set to a call, the command below is neither logged nor sent.
        audio.mode = AudioManager.MODE_IN_CALL
        val duringCall = CommandManager.instance.queryNearbyWifiList()
        CommandFIFOManager.getInstance().addCommand(home, duringCall)
        App.pass(300)
        // No row for that command index: getCommandDate gives null.
        assertNull(dao.getCommandDate(S300_UUID, duringCall.commandIndex))

        audio.mode = AudioManager.MODE_NORMAL
        val command = CommandManager.instance.getSupportFunctionCommand()
        CommandFIFOManager.getInstance().addCommand(home, command)
        // Logging happens after addCommand returns, so the row is waited for before its fields are
        // compared.
        assertTrue(App.waitFor { dao.getCommandDate(S300_UUID, command.commandIndex) != null })
        val row = dao.getCommandDate(S300_UUID, command.commandIndex)!!
        assertEquals(command.header, row.header)
        assertArrayEquals(command.payload, row.payload)
        assertArrayEquals(command.rawData, row.rawData)
    }

    /** HomeApplication's crash handler: an exception no thread caught leaves a report in the app's files. */
    @Test
    fun anUncaughtExceptionLeavesACrashReport() {
        App.home()
        // The exception is thrown on a thread of its own, so no caller catches it and the app's
        // handler takes it.
        val worker = Thread({ throw IllegalStateException("worker gave up") }, "worker")
        worker.start()
        // join waits for the worker to end before its report is read.
        worker.join()
        val reports = ExternalFileManager.get().crashDir()!!.listFiles()!!.map { it.readText() }
        assertTrue(reports.toString(), reports.any { "thread=worker" in it && "IllegalStateException: worker gave up" in it })
        // Every report, including any from earlier tests, starts its app line with the package
        // name and version.
        assertTrue(reports.toString(), reports.all { "app=com.dormerio.s1000a 3.3.3\n" in it })
    }

    @Test
    fun aCrashReportLeftByAnEarlierRunIsUploadedAtTheStart() {
        // This file is written before the app starts, as a report left by an earlier run would be.
        java.io.File(ExternalFileManager.get().crashDir()!!, "crash-earlier.log").writeText("thread=main\n\njava.lang.IllegalStateException: earlier")
        App.home()
        // The upload happens during start-up, so it is waited for; the file's whole text goes in
        // the error_data field unchanged.
        assertTrue(App.waitFor { CloudStandIn.uploads.any { "earlier" in it.fields["error_data"]!! } })
        val upload = CloudStandIn.uploads.single { "earlier" in it.fields["error_data"]!! }
        assertEquals("thread=main\n\njava.lang.IllegalStateException: earlier", upload.fields["error_data"])
        assertEquals("foreign-app.service.example", upload.host)
        // An uploaded report is removed, so the crash directory is empty afterwards.
        assertTrue(ExternalFileManager.get().crashDir()!!.listFiles()!!.isEmpty())
    }

    @After
    fun forget() {
        // The app is ended before the shared state is cleared, so nothing still running writes it
        // again.
        App.end()
        CloudStandIn.forget()
        ProductManager.getInstance().connectedProduct = null
        isAgreeUserPrivacy = false
    }
}
