/*
 * Defines the intent extra keys and Activity extensions that read them back from the activity's
 * launching intent. Product and Alexa manager arrive as JSON strings parsed with toEntity, while
 * the audio device and the two group speakers arrive as UUIDs looked up in DeviceManager at read
 * time. Absent text extras read as empty strings and absent numbers as defaults, but the group
 * getters throw instead. The getX functions below give the same values in function form.
 */
package com.dormerio.s1000a.constant

import android.app.Activity
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.toEntity
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.zentalia.alexa.LPAlexaManager

/**
 * Value is a JSON string of a Product, parsed again on every read of product.
 */
const val BUNDLE_PRODUCT = "BUNDLE_PRODUCT"
const val BUNDLE_AUDIO_UUID = "BUNDLE_AUDIO_UUID"
/**
 * Read as a Long; 0 is returned when the extra is absent.
 */
const val BUNDLE_CORE_ID = "BUNDLE_CORE_ID"
/**
 * Also carries JSON, parsed into an LPAlexaManager on every read.
 */
const val BUNDLE_ALEXA_MANAGER = "BUNDLE_ALEXA_MANAGER"

const val BUNDLE_GROUP_NAME = "BUNDLE_GROUP_NAME"
/**
 * These two hold speaker UUIDs that groupAudioL and groupAudioR resolve through DeviceManager.
 */
const val BUNDLE_GROUP_AUDIO_L = "BUNDLE_GROUP_AUDIO_L"
const val BUNDLE_GROUP_AUDIO_R = "BUNDLE_GROUP_AUDIO_R"

const val BUNDLE_TOOLBAR_TITLE = "BUNDLE_TOOLBAR_TITLE"
const val BUNDLE_TOOLBAR_SUB_TITLE = "BUNDLE_TOOLBAR_SUB_TITLE"
const val BUNDLE_WEB_URL = "BUNDLE_WEB_URL"
/**
 * Read as an Int by audiosForm, which falls back to BUNDLE_AUDIOS_FORM_MANUAL when the extra is
 * absent.
 */
const val BUNDLE_AUDIOS_FORM = "BUNDLE_AUDIOS_FORM"
const val BUNDLE_AUDIOS_FORM_MANUAL = 7123
const val BUNDLE_AUDIOS_FORM_FAQS = 7124

const val BUNDLE_SELECT_LANGUAGE_FROM = "BUNDLE_SELECT_LANGUAGE_FROM"
/**
 * Value for BUNDLE_SELECT_LANGUAGE_FROM; languageFrom returns 0 when the extra is absent, so
 * absence is told apart from this value.
 */
const val  BUNDLE_SELECT_LANGUAGE_FROM_SETTING = 56312

const val BUNDLE_AUDIOS_FORM_DISTRIBUTION = 312

val Activity.product: Product?
    get() {
        // A missing extra returns null before any parsing is tried.
        val json = intent.getStringExtra(BUNDLE_PRODUCT) ?: return null
        return json.toEntity(Product::class.java)
    }

val Activity.alexaManager: LPAlexaManager?
    get() {
        val bundle = intent.getStringExtra(BUNDLE_ALEXA_MANAGER) ?: return null
        return bundle.toEntity(LPAlexaManager::class.java)
    }

val Activity.coreId: Long
    get() {
        return intent.getLongExtra(BUNDLE_CORE_ID, 0)
    }

val Activity.audioDevice: Audio?
    get() {
        // Both failure paths, no UUID in the intent and a UUID DeviceManager does not know, show
        // the same non-cancelable offline dialog and return null, so each read of this property in
        // such a state opens another dialog.
        val uuid = intent.getStringExtra(BUNDLE_AUDIO_UUID)
        if (uuid == null) {
            PromptDialog(this)
                .cancelEnable(false)
                .title(R.string.offline_notification)
                .content(R.string.device_offline)
                .display()
            return null
        }
        // Looked up at read time, so a device known at launch but gone since reads as offline.
        val audio = DeviceManager.queryAudioByUUID(uuid)
        if (audio != null) {
            return audio
        } else {
            PromptDialog(this)
                .cancelEnable(false)
                .title(R.string.offline_notification)
                .content(R.string.device_offline)
                .display()
            return null
        }
    }

val Activity.groupName: String
    get() {
        // Throws NullPointerException when the extra is absent, unlike the toolbar getters, which
        // fall back to an empty string.
        return intent.getStringExtra(BUNDLE_GROUP_NAME)!!
    }

val Activity.groupAudioL: Audio
    get() {
        val uuid = intent.getStringExtra(BUNDLE_GROUP_AUDIO_L)!!
        val audio = DeviceManager.queryAudioByUUID(uuid)
        // Throws NullPointerException if either the UUID extra is absent or DeviceManager has no
        // device for it; groupAudioR below behaves the same.
        return audio!!
    }

val Activity.groupAudioR: Audio
    get() {
        val uuid = intent.getStringExtra(BUNDLE_GROUP_AUDIO_R)!!
        val audio = DeviceManager.queryAudioByUUID(uuid)
        return audio!!
    }

val Activity.webUrl: String
    get() {
        // Absent extras read as "", here and in both toolbar getters.
        return intent.getStringExtra(BUNDLE_WEB_URL) ?: ""
    }

val Activity.toolBarTitle: String
    get() {
        return intent.getStringExtra(BUNDLE_TOOLBAR_TITLE) ?: ""
    }

val Activity.toolBarSubTitle: String
    get() {
        return intent.getStringExtra(BUNDLE_TOOLBAR_SUB_TITLE) ?: ""
    }

val Activity.audiosForm: Int
    get() {
        return intent.getIntExtra(BUNDLE_AUDIOS_FORM, BUNDLE_AUDIOS_FORM_MANUAL)
    }

val Activity.languageFrom: Int
    get() {
        return intent.getIntExtra(BUNDLE_SELECT_LANGUAGE_FROM, 0)
    }

/**
 * The screens read the values above in getter form, the activity passed in (getAudioDevice(this))
 * or taken as the receiver (getAudioDevice()); each hands on to the property of that activity.
 */
fun Activity.getProduct(activity: Activity = this): Product? = activity.product
fun Activity.getAlexaManager(activity: Activity = this): LPAlexaManager? = activity.alexaManager
fun Activity.getCoreId(activity: Activity = this): Long = activity.coreId
fun Activity.getAudioDevice(activity: Activity = this): Audio? = activity.audioDevice
fun Activity.getGroupName(activity: Activity = this): String = activity.groupName
fun Activity.getGroupAudioL(activity: Activity = this): Audio = activity.groupAudioL
fun Activity.getGroupAudioR(activity: Activity = this): Audio = activity.groupAudioR
fun Activity.getToolBarTitle(activity: Activity = this): String = activity.toolBarTitle
fun Activity.getToolBarSubTitle(activity: Activity = this): String = activity.toolBarSubTitle
fun Activity.getAudiosForm(activity: Activity = this): Int = activity.audiosForm
fun Activity.getLanguageFrom(activity: Activity = this): Int = activity.languageFrom

const val DEVICE_MODEL = "Device_Model"

const val ISMS50A = "ISMS50A"

/**
 * The screens also read these extras in function form, getX(activity) or, inside an activity,
 * getX(); each hands on to the property above (the JVM names keep them apart from its getter).
 */
@JvmName("productOf") fun getProduct(activity: Activity) = activity.product
@JvmName("alexaManagerOf") fun getAlexaManager(activity: Activity) = activity.alexaManager
@JvmName("coreIdOf") fun getCoreId(activity: Activity) = activity.coreId
@JvmName("audioDeviceOf") fun getAudioDevice(activity: Activity) = activity.audioDevice
@JvmName("audioDeviceOfThis") fun Activity.getAudioDevice() = audioDevice
@JvmName("groupNameOfThis") fun Activity.getGroupName() = groupName
@JvmName("groupAudioLOfThis") fun Activity.getGroupAudioL() = groupAudioL
@JvmName("groupAudioROfThis") fun Activity.getGroupAudioR() = groupAudioR
@JvmName("toolBarTitleOf") fun getToolBarTitle(activity: Activity) = activity.toolBarTitle
@JvmName("toolBarSubTitleOf") fun getToolBarSubTitle(activity: Activity) = activity.toolBarSubTitle
@JvmName("audiosFormOf") fun getAudiosForm(activity: Activity) = activity.audiosForm
@JvmName("languageFromOf") fun getLanguageFrom(activity: Activity) = activity.languageFrom
