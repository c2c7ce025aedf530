/*
 * Turns an inflated Android layout into its typed data binding object, and translates between
 * layout resource ids, view tag strings and binding property ids. A caller passes a layout
 * resource id to getDataBinder, which maps it through INTERNAL_LAYOUT_ID_LOOKUP to a dense
 * internal id from 1 to 93. It then reads the root view's tag and hands both to one of two switch
 * methods, chosen by which block of 50 the internal id falls in. That method checks the tag
 * against the exact string expected for the layout and builds the matching BindingImpl, or throws
 * when the tag differs. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves property ids through InnerBrLookup. The
 * tables are static, filled once in static initializers and only read afterwards, so the
 * constants, the sparse array, the switch cases and the tag map must agree with one another.
 */
package com.dormerio.s1000a;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.databinding.ActivityAboutBindingImpl;
import com.dormerio.s1000a.databinding.ActivityAlexaVoiceBindingImpl;
import com.dormerio.s1000a.databinding.ActivityAmbientBindingImpl;
import com.dormerio.s1000a.databinding.ActivityAmbientLightSettingBindingImpl;
import com.dormerio.s1000a.databinding.ActivityAudiosBindingImpl;
import com.dormerio.s1000a.databinding.ActivityBluetoothPairingRecordBindingImpl;
import com.dormerio.s1000a.databinding.ActivityBluetoothSetupBindingImpl;
import com.dormerio.s1000a.databinding.ActivityChooseSercuityBindingImpl;
import com.dormerio.s1000a.databinding.ActivityChooseWifiBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceAuthorizeBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceConnectStatusBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceConnectingBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceFinderBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceGuideBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceInfoBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceLanguageBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDevicePasserBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDeviceSettingsBindingImpl;
import com.dormerio.s1000a.databinding.ActivityDualDeviceConnectBindingImpl;
import com.dormerio.s1000a.databinding.ActivityFaqsBindingImpl;
import com.dormerio.s1000a.databinding.ActivityHdAudioCodecBindingImpl;
import com.dormerio.s1000a.databinding.ActivityIdleShutdownBindingImpl;
import com.dormerio.s1000a.databinding.ActivityInputSourceBindingImpl;
import com.dormerio.s1000a.databinding.ActivityLauncherBindingImpl;
import com.dormerio.s1000a.databinding.ActivityManualBindingImpl;
import com.dormerio.s1000a.databinding.ActivityMasterBindingImpl;
import com.dormerio.s1000a.databinding.ActivityModifyBtNameBindingImpl;
import com.dormerio.s1000a.databinding.ActivityModifyDeviceNameBindingImpl;
import com.dormerio.s1000a.databinding.ActivityMonitorSettingBindingImpl;
import com.dormerio.s1000a.databinding.ActivityMoreBindingImpl;
import com.dormerio.s1000a.databinding.ActivityPairBindingImpl;
import com.dormerio.s1000a.databinding.ActivityPairedBindingImpl;
import com.dormerio.s1000a.databinding.ActivityPromptToneBindingImpl;
import com.dormerio.s1000a.databinding.ActivitySearchDevicesBindingImpl;
import com.dormerio.s1000a.databinding.ActivitySelectConnectDeviceModelBindingImpl;
import com.dormerio.s1000a.databinding.ActivitySettingBindingImpl;
import com.dormerio.s1000a.databinding.ActivitySoundBindingImpl;
import com.dormerio.s1000a.databinding.ActivitySpotifyBindingImpl;
import com.dormerio.s1000a.databinding.ActivityTimedShutdownBindingImpl;
import com.dormerio.s1000a.databinding.ActivityUserManualBindingImpl;
import com.dormerio.s1000a.databinding.ActivityVerifyAuthenticityBindingImpl;
import com.dormerio.s1000a.databinding.ActivityVersionBindingImpl;
import com.dormerio.s1000a.databinding.ActivityVibeLightBindingImpl;
import com.dormerio.s1000a.databinding.ActivityWifiConnectingBindingImpl;
import com.dormerio.s1000a.databinding.ActivityWifiConnectingS300BindingImpl;
import com.dormerio.s1000a.databinding.ActivityWifiSettingBindingImpl;
import com.dormerio.s1000a.databinding.DialogBluetoothPairingOperationBindingImpl;
import com.dormerio.s1000a.databinding.DialogDeviceDiscoverBindingImpl;
import com.dormerio.s1000a.databinding.DialogInputSourceBindingImpl;
import com.dormerio.s1000a.databinding.DialogModifyNameBindingImpl;
import com.dormerio.s1000a.databinding.DialogPromptBindingImpl;
import com.dormerio.s1000a.databinding.DialogUpdateAllBindingImpl;
import com.dormerio.s1000a.databinding.DialogUpdateAllTipBindingImpl;
import com.dormerio.s1000a.databinding.DialogUpdateBindingImpl;
import com.dormerio.s1000a.databinding.IncludeDeviceSettingsBindingImpl;
import com.dormerio.s1000a.databinding.IncludeDeviceSettingsPairedBindingImpl;
import com.dormerio.s1000a.databinding.IncludeMasterFragmentBindingImpl;
import com.dormerio.s1000a.databinding.IncludeMusicFragmentS300BindingImpl;
import com.dormerio.s1000a.databinding.ItemAudioBindingImpl;
import com.dormerio.s1000a.databinding.ItemAudioPairBindingImpl;
import com.dormerio.s1000a.databinding.ItemAudioWlanBindingImpl;
import com.dormerio.s1000a.databinding.ItemAudioWlanMusicBindingImpl;
import com.dormerio.s1000a.databinding.ItemBaseTextBindingImpl;
import com.dormerio.s1000a.databinding.ItemCurrentPairingRecordBindingImpl;
import com.dormerio.s1000a.databinding.ItemDeviceBindingImpl;
import com.dormerio.s1000a.databinding.ItemDevicePlayingBindingImpl;
import com.dormerio.s1000a.databinding.ItemDiscoverDeviceBindingImpl;
import com.dormerio.s1000a.databinding.ItemEqBindingImpl;
import com.dormerio.s1000a.databinding.ItemEqV2BindingImpl;
import com.dormerio.s1000a.databinding.ItemFaqsBindingImpl;
import com.dormerio.s1000a.databinding.ItemFoundSearchDevicesBindingImpl;
import com.dormerio.s1000a.databinding.ItemHdAudioCodecBindingImpl;
import com.dormerio.s1000a.databinding.ItemHdAudioLogoBindingImpl;
import com.dormerio.s1000a.databinding.ItemHistoryPairingRecordBindingImpl;
import com.dormerio.s1000a.databinding.ItemInputSourceBindingImpl;
import com.dormerio.s1000a.databinding.ItemIsLayoutBindingImpl;
import com.dormerio.s1000a.databinding.ItemIsLayoutV2BindingImpl;
import com.dormerio.s1000a.databinding.ItemLanguageBindingImpl;
import com.dormerio.s1000a.databinding.ItemLightLayoutBindingImpl;
import com.dormerio.s1000a.databinding.ItemMonitorMenuBindingImpl;
import com.dormerio.s1000a.databinding.ItemMonitorSubMenu1BindingImpl;
import com.dormerio.s1000a.databinding.ItemPairBindingImpl;
import com.dormerio.s1000a.databinding.ItemPasserBindingImpl;
import com.dormerio.s1000a.databinding.ItemProductBindingImpl;
import com.dormerio.s1000a.databinding.ItemProductV2BindingImpl;
import com.dormerio.s1000a.databinding.ItemPromptToneBindingImpl;
import com.dormerio.s1000a.databinding.ItemSeBindingImpl;
import com.dormerio.s1000a.databinding.ItemSelectConnectDeviceModelBindingImpl;
import com.dormerio.s1000a.databinding.ItemSettingBindingImpl;
import com.dormerio.s1000a.databinding.ItemSettingInputSourceBindingImpl;
import com.dormerio.s1000a.databinding.ItemTimedShutdownBindingImpl;
import com.dormerio.s1000a.databinding.ItemUpdateBindingImpl;
import com.dormerio.s1000a.databinding.ItemUserManualProductInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds no instance state. Every method
 * reads only the static tables below, so any instance gives the same answers. It names the
 * library's base adapters mapper as its one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids run from 1 to 93 with no gaps, which leaves 0 free to mean an unknown layout.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as unmatched. Each constant must equal the number put for its layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, because the switch cases compare against these names while the
   * lookup stores bare numbers.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  
  private static final int LAYOUT_ACTIVITYALEXAVOICE = 2;
  
  private static final int LAYOUT_ACTIVITYAMBIENT = 3;
  
  private static final int LAYOUT_ACTIVITYAMBIENTLIGHTSETTING = 4;
  
  private static final int LAYOUT_ACTIVITYAUDIOS = 5;
  
  private static final int LAYOUT_ACTIVITYBLUETOOTHPAIRINGRECORD = 6;
  
  private static final int LAYOUT_ACTIVITYBLUETOOTHSETUP = 7;
  
  private static final int LAYOUT_ACTIVITYCHOOSESERCUITY = 8;
  
  private static final int LAYOUT_ACTIVITYCHOOSEWIFI = 9;
  
  private static final int LAYOUT_ACTIVITYDEVICEAUTHORIZE = 10;
  
  /**
   * Declared before the connect-status constant but holds 12, one above it. The numbering follows
   * the lookup table below, where activity_device_connect_status gets 11 and
   * activity_device_connecting gets 12, not the order of these declarations.
   */
  private static final int LAYOUT_ACTIVITYDEVICECONNECTING = 12;
  
  private static final int LAYOUT_ACTIVITYDEVICECONNECTSTATUS = 11;
  
  private static final int LAYOUT_ACTIVITYDEVICEFINDER = 13;
  
  private static final int LAYOUT_ACTIVITYDEVICEGUIDE = 14;
  
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 15;
  
  private static final int LAYOUT_ACTIVITYDEVICELANGUAGE = 16;
  
  private static final int LAYOUT_ACTIVITYDEVICEPASSER = 17;
  
  private static final int LAYOUT_ACTIVITYDEVICESETTINGS = 18;
  
  private static final int LAYOUT_ACTIVITYDUALDEVICECONNECT = 19;
  
  private static final int LAYOUT_ACTIVITYFAQS = 20;
  
  private static final int LAYOUT_ACTIVITYHDAUDIOCODEC = 21;
  
  private static final int LAYOUT_ACTIVITYIDLESHUTDOWN = 22;
  
  private static final int LAYOUT_ACTIVITYINPUTSOURCE = 23;
  
  private static final int LAYOUT_ACTIVITYLAUNCHER = 24;
  
  private static final int LAYOUT_ACTIVITYMANUAL = 25;
  
  private static final int LAYOUT_ACTIVITYMASTER = 26;
  
  private static final int LAYOUT_ACTIVITYMODIFYBTNAME = 27;
  
  private static final int LAYOUT_ACTIVITYMODIFYDEVICENAME = 28;
  
  private static final int LAYOUT_ACTIVITYMONITORSETTING = 29;
  
  private static final int LAYOUT_ACTIVITYMORE = 30;
  
  private static final int LAYOUT_ACTIVITYPAIR = 31;
  
  private static final int LAYOUT_ACTIVITYPAIRED = 32;
  
  private static final int LAYOUT_ACTIVITYPROMPTTONE = 33;
  
  private static final int LAYOUT_ACTIVITYSEARCHDEVICES = 34;
  
  private static final int LAYOUT_ACTIVITYSELECTCONNECTDEVICEMODEL = 35;
  
  private static final int LAYOUT_ACTIVITYSETTING = 36;
  
  private static final int LAYOUT_ACTIVITYSOUND = 37;
  
  private static final int LAYOUT_ACTIVITYSPOTIFY = 38;
  
  private static final int LAYOUT_ACTIVITYTIMEDSHUTDOWN = 39;
  
  private static final int LAYOUT_ACTIVITYUSERMANUAL = 40;
  
  private static final int LAYOUT_ACTIVITYVERIFYAUTHENTICITY = 41;
  
  private static final int LAYOUT_ACTIVITYVERSION = 42;
  
  private static final int LAYOUT_ACTIVITYVIBELIGHT = 43;
  
  private static final int LAYOUT_ACTIVITYWIFICONNECTING = 44;
  
  private static final int LAYOUT_ACTIVITYWIFICONNECTINGS300 = 45;
  
  private static final int LAYOUT_ACTIVITYWIFISETTING = 46;
  
  private static final int LAYOUT_DIALOGBLUETOOTHPAIRINGOPERATION = 47;
  
  private static final int LAYOUT_DIALOGDEVICEDISCOVER = 48;
  
  private static final int LAYOUT_DIALOGINPUTSOURCE = 49;
  
  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 is 0, so getDataBinder routes it to
   * internalGetViewDataBinding0, which holds its case.
   */
  private static final int LAYOUT_DIALOGMODIFYNAME = 50;
  
  /**
   * Id 51 opens the second block: (51 - 1) / 50 is 1. This layout and every later one up to 93
   * must have its case in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_DIALOGPROMPT = 51;
  
  private static final int LAYOUT_DIALOGUPDATE = 52;
  
  private static final int LAYOUT_DIALOGUPDATEALL = 53;
  
  private static final int LAYOUT_DIALOGUPDATEALLTIP = 54;
  
  private static final int LAYOUT_INCLUDEDEVICESETTINGS = 55;
  
  private static final int LAYOUT_INCLUDEDEVICESETTINGSPAIRED = 56;
  
  private static final int LAYOUT_INCLUDEMASTERFRAGMENT = 57;
  
  private static final int LAYOUT_INCLUDEMUSICFRAGMENTS300 = 58;
  
  private static final int LAYOUT_ITEMAUDIO = 59;
  
  private static final int LAYOUT_ITEMAUDIOPAIR = 60;
  
  private static final int LAYOUT_ITEMAUDIOWLAN = 61;
  
  private static final int LAYOUT_ITEMAUDIOWLANMUSIC = 62;
  
  private static final int LAYOUT_ITEMBASETEXT = 63;
  
  private static final int LAYOUT_ITEMCURRENTPAIRINGRECORD = 64;
  
  private static final int LAYOUT_ITEMDEVICE = 65;
  
  private static final int LAYOUT_ITEMDEVICEPLAYING = 66;
  
  private static final int LAYOUT_ITEMDISCOVERDEVICE = 67;
  
  private static final int LAYOUT_ITEMEQ = 68;
  
  private static final int LAYOUT_ITEMEQV2 = 69;
  
  private static final int LAYOUT_ITEMFAQS = 70;
  
  private static final int LAYOUT_ITEMFOUNDSEARCHDEVICES = 71;
  
  private static final int LAYOUT_ITEMHDAUDIOCODEC = 72;
  
  private static final int LAYOUT_ITEMHDAUDIOLOGO = 73;
  
  private static final int LAYOUT_ITEMHISTORYPAIRINGRECORD = 74;
  
  private static final int LAYOUT_ITEMINPUTSOURCE = 75;
  
  private static final int LAYOUT_ITEMISLAYOUT = 76;
  
  private static final int LAYOUT_ITEMISLAYOUTV2 = 77;
  
  private static final int LAYOUT_ITEMLANGUAGE = 78;
  
  private static final int LAYOUT_ITEMLIGHTLAYOUT = 79;
  
  private static final int LAYOUT_ITEMMONITORMENU = 80;
  
  private static final int LAYOUT_ITEMMONITORSUBMENU1 = 81;
  
  private static final int LAYOUT_ITEMPAIR = 82;
  
  private static final int LAYOUT_ITEMPASSER = 83;
  
  private static final int LAYOUT_ITEMPRODUCT = 84;
  
  private static final int LAYOUT_ITEMPRODUCTV2 = 85;
  
  private static final int LAYOUT_ITEMPROMPTTONE = 86;
  
  private static final int LAYOUT_ITEMSE = 87;
  
  private static final int LAYOUT_ITEMSELECTCONNECTDEVICEMODEL = 88;
  
  private static final int LAYOUT_ITEMSETTING = 89;
  
  private static final int LAYOUT_ITEMSETTINGINPUTSOURCE = 90;
  
  private static final int LAYOUT_ITEMTIMEDSHUTDOWN = 91;
  
  private static final int LAYOUT_ITEMUPDATE = 92;
  
  /**
   * The highest internal id, and also the number of layouts, which matches the sizes given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. An id of 94 would still land in the second
   * block, since (94 - 1) / 50 is 1. Ids from 101 up would give block 2, and getDataBinder only
   * switches on 0 and 1, so such ids would come back as null.
   */
  private static final int LAYOUT_ITEMUSERMANUALPRODUCTINFO = 93;
  
  /**
   * Maps each R.layout resource id to its internal id. The constructor argument is only an initial
   * capacity, equal to the 93 entries put below, so the static block fills it without growing the
   * backing arrays. Resource ids are large, scattered ints, so they serve as sparse keys rather
   * than as array indexes. A layout never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);
  
  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. The values here are literal numbers, so each must match the LAYOUT_ constant of
    // the same layout. If activity_about were put as 2, its id would reach the case for
    // activity_alexa_voice, whose tag check would throw IllegalArgumentException for a correctly
    // tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alexa_voice, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambient, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ambient_light_setting, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audios, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_pairing_record, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_setup, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_sercuity, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_wifi, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_authorize, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_connect_status, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_connecting, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_finder, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_guide, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_language, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_passer, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_settings, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dual_device_connect, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqs, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hd_audio_codec, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idle_shutdown, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_source, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_bt_name, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_device_name, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_setting, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paired, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prompt_tone, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_devices, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_connect_device_model, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spotify, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timed_shutdown, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_manual, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_authenticity, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vibe_light, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connecting, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connecting_s300, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_setting, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_pairing_operation, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_discover, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_source, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_name, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_all, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_all_tip, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_settings, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_settings_paired, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_master_fragment, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_music_fragment_s300, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_pair, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_wlan, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_wlan_music, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_text, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_pairing_record, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_playing, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_device, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_v2, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faqs, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_found_search_devices, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hd_audio_codec, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hd_audio_logo, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_pairing_record, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_source, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_is_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_is_layout_v2, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_light_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_menu, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_sub_menu_1, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pair, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passer, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_v2, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prompt_tone, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_se, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_connect_device_model, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_input_source, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timed_shutdown, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update, 92);
    // Last entry. Its internal id of 93 places it in the second block, handled by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_manual_product_info, 93);
  }
  
  /**
   * Builds the binding for internal ids 1 to 50. Each case calls equals on its fixed tag literal
   * rather than on the tag, so a tag of another type or a different string simply fails the
   * comparison. The case then throws IllegalArgumentException naming the layout and the received
   * tag. A matching tag constructs that layout's BindingImpl from the caller's component and view.
   * When reached through getDataBinder the tag is never null, because a null tag is rejected there
   * first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch uses the named constants, so each case is tied to the same number the lookup
    // table stores. This block has 50 cases, one for each id from 1 to 50.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT:{
        // The tag is checked as well as the id. A view passed with the wrong layout id carries a
        // tag naming another layout, so it is refused here instead of being bound by the wrong
        // BindingImpl.
        if ("layout/activity_about_0".equals(tag)) {
          // Returns straight out of the switch, so no later case is reached. A new BindingImpl is
          // constructed on every call; nothing here caches it.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached only when the tag does not match. The tag is joined into the message by string
        // concatenation, so a non-String tag shows its toString output.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALEXAVOICE:{
        if ("layout/activity_alexa_voice_0".equals(tag)) {
          return new ActivityAlexaVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alexa_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMBIENT:{
        if ("layout/activity_ambient_0".equals(tag)) {
          return new ActivityAmbientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ambient is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAMBIENTLIGHTSETTING:{
        if ("layout/activity_ambient_light_setting_0".equals(tag)) {
          return new ActivityAmbientLightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ambient_light_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOS:{
        if ("layout/activity_audios_0".equals(tag)) {
          return new ActivityAudiosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audios is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHPAIRINGRECORD:{
        if ("layout/activity_bluetooth_pairing_record_0".equals(tag)) {
          return new ActivityBluetoothPairingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_pairing_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHSETUP:{
        if ("layout/activity_bluetooth_setup_0".equals(tag)) {
          return new ActivityBluetoothSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESERCUITY:{
        if ("layout/activity_choose_sercuity_0".equals(tag)) {
          return new ActivityChooseSercuityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_sercuity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEWIFI:{
        if ("layout/activity_choose_wifi_0".equals(tag)) {
          return new ActivityChooseWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEAUTHORIZE:{
        if ("layout/activity_device_authorize_0".equals(tag)) {
          return new ActivityDeviceAuthorizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_authorize is invalid. Received: " + tag);
      }
      // This case for id 11 sits before the case for id 12, although the constants were declared
      // the other way round. The order of case labels has no effect on which case matches.
      case  LAYOUT_ACTIVITYDEVICECONNECTSTATUS:{
        if ("layout/activity_device_connect_status_0".equals(tag)) {
          return new ActivityDeviceConnectStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connect_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECONNECTING:{
        if ("layout/activity_device_connecting_0".equals(tag)) {
          return new ActivityDeviceConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEFINDER:{
        if ("layout/activity_device_finder_0".equals(tag)) {
          return new ActivityDeviceFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEGUIDE:{
        if ("layout/activity_device_guide_0".equals(tag)) {
          return new ActivityDeviceGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEINFO:{
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELANGUAGE:{
        if ("layout/activity_device_language_0".equals(tag)) {
          return new ActivityDeviceLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPASSER:{
        if ("layout/activity_device_passer_0".equals(tag)) {
          return new ActivityDevicePasserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_passer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTINGS:{
        if ("layout/activity_device_settings_0".equals(tag)) {
          return new ActivityDeviceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUALDEVICECONNECT:{
        if ("layout/activity_dual_device_connect_0".equals(tag)) {
          return new ActivityDualDeviceConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dual_device_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQS:{
        if ("layout/activity_faqs_0".equals(tag)) {
          return new ActivityFaqsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHDAUDIOCODEC:{
        if ("layout/activity_hd_audio_codec_0".equals(tag)) {
          return new ActivityHdAudioCodecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hd_audio_codec is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDLESHUTDOWN:{
        if ("layout/activity_idle_shutdown_0".equals(tag)) {
          return new ActivityIdleShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idle_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTSOURCE:{
        if ("layout/activity_input_source_0".equals(tag)) {
          return new ActivityInputSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER:{
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUAL:{
        if ("layout/activity_manual_0".equals(tag)) {
          return new ActivityManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTER:{
        if ("layout/activity_master_0".equals(tag)) {
          return new ActivityMasterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYBTNAME:{
        if ("layout/activity_modify_bt_name_0".equals(tag)) {
          return new ActivityModifyBtNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_bt_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYDEVICENAME:{
        if ("layout/activity_modify_device_name_0".equals(tag)) {
          return new ActivityModifyDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORSETTING:{
        if ("layout/activity_monitor_setting_0".equals(tag)) {
          return new ActivityMonitorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORE:{
        if ("layout/activity_more_0".equals(tag)) {
          return new ActivityMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIR:{
        if ("layout/activity_pair_0".equals(tag)) {
          return new ActivityPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRED:{
        if ("layout/activity_paired_0".equals(tag)) {
          return new ActivityPairedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paired is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMPTTONE:{
        if ("layout/activity_prompt_tone_0".equals(tag)) {
          return new ActivityPromptToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prompt_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHDEVICES:{
        if ("layout/activity_search_devices_0".equals(tag)) {
          return new ActivitySearchDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCONNECTDEVICEMODEL:{
        if ("layout/activity_select_connect_device_model_0".equals(tag)) {
          return new ActivitySelectConnectDeviceModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_connect_device_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING:{
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUND:{
        if ("layout/activity_sound_0".equals(tag)) {
          return new ActivitySoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTIFY:{
        if ("layout/activity_spotify_0".equals(tag)) {
          return new ActivitySpotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spotify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEDSHUTDOWN:{
        if ("layout/activity_timed_shutdown_0".equals(tag)) {
          return new ActivityTimedShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timed_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERMANUAL:{
        if ("layout/activity_user_manual_0".equals(tag)) {
          return new ActivityUserManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYAUTHENTICITY:{
        if ("layout/activity_verify_authenticity_0".equals(tag)) {
          return new ActivityVerifyAuthenticityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_authenticity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSION:{
        if ("layout/activity_version_0".equals(tag)) {
          return new ActivityVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIBELIGHT:{
        if ("layout/activity_vibe_light_0".equals(tag)) {
          return new ActivityVibeLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vibe_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICONNECTING:{
        if ("layout/activity_wifi_connecting_0".equals(tag)) {
          return new ActivityWifiConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICONNECTINGS300:{
        if ("layout/activity_wifi_connecting_s300_0".equals(tag)) {
          return new ActivityWifiConnectingS300BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_connecting_s300 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFISETTING:{
        if ("layout/activity_wifi_setting_0".equals(tag)) {
          return new ActivityWifiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_setting is invalid. Received: " + tag);
      }
      // Dialog layouts start at 47, so four of them fall in this first block and the other four,
      // from 51, in the second. The split follows the internal number, not the kind of layout.
      case  LAYOUT_DIALOGBLUETOOTHPAIRINGOPERATION:{
        if ("layout/dialog_bluetooth_pairing_operation_0".equals(tag)) {
          return new DialogBluetoothPairingOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_pairing_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEDISCOVER:{
        if ("layout/dialog_device_discover_0".equals(tag)) {
          return new DialogDeviceDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUTSOURCE:{
        if ("layout/dialog_input_source_0".equals(tag)) {
          return new DialogInputSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_source is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYNAME:{
        if ("layout/dialog_modify_name_0".equals(tag)) {
          return new DialogModifyNameBindingImpl(component, view);
        }
        // Id 50 is the last case of this block. An id of 51 or above finds no case here and would
        // fall through to return null, so getDataBinder never sends those ids to this method.
        throw new IllegalArgumentException("The tag for dialog_modify_name is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this block. getDataBinder picks the block
    // from the id, so ids 1 to 50 never get here. An id added to the table without a matching case
    // would end here, and getDataBinder would return null instead of a binding.
    return null;
  }

  /**
   * Second half of the dispatch, for internal ids 51 to 93. It uses the same per-case tag check
   * and exception as internalGetViewDataBinding0. If a layout's internal id moves across the 50
   * boundary, its case must move to the other method as well.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Holds 43 cases, ids 51 to 93: the remaining dialogs, the include layouts and the item
    // layouts.
    switch(internalId) {
      // First case of this block. For id 51, (51 - 1) / 50 is 1, so getDataBinder sends it here.
      case  LAYOUT_DIALOGPROMPT:{
        if ("layout/dialog_prompt_0".equals(tag)) {
          return new DialogPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE:{
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEALL:{
        if ("layout/dialog_update_all_0".equals(tag)) {
          return new DialogUpdateAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_all is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEALLTIP:{
        if ("layout/dialog_update_all_tip_0".equals(tag)) {
          return new DialogUpdateAllTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_all_tip is invalid. Received: " + tag);
      }
      // The include layouts, ids 55 to 58, are dispatched exactly like the activities, with the
      // same tag comparison and constructor call.
      case  LAYOUT_INCLUDEDEVICESETTINGS:{
        if ("layout/include_device_settings_0".equals(tag)) {
          return new IncludeDeviceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_device_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDEVICESETTINGSPAIRED:{
        if ("layout/include_device_settings_paired_0".equals(tag)) {
          return new IncludeDeviceSettingsPairedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_device_settings_paired is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMASTERFRAGMENT:{
        if ("layout/include_master_fragment_0".equals(tag)) {
          return new IncludeMasterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_master_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMUSICFRAGMENTS300:{
        if ("layout/include_music_fragment_s300_0".equals(tag)) {
          return new IncludeMusicFragmentS300BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_music_fragment_s300 is invalid. Received: " + tag);
      }
      // Item layouts take every id from 59 to 93, so all of them are handled in this second block.
      case  LAYOUT_ITEMAUDIO:{
        if ("layout/item_audio_0".equals(tag)) {
          return new ItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOPAIR:{
        if ("layout/item_audio_pair_0".equals(tag)) {
          return new ItemAudioPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOWLAN:{
        if ("layout/item_audio_wlan_0".equals(tag)) {
          return new ItemAudioWlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_wlan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOWLANMUSIC:{
        if ("layout/item_audio_wlan_music_0".equals(tag)) {
          return new ItemAudioWlanMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_wlan_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASETEXT:{
        if ("layout/item_base_text_0".equals(tag)) {
          return new ItemBaseTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENTPAIRINGRECORD:{
        if ("layout/item_current_pairing_record_0".equals(tag)) {
          return new ItemCurrentPairingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_pairing_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE:{
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEPLAYING:{
        if ("layout/item_device_playing_0".equals(tag)) {
          return new ItemDevicePlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERDEVICE:{
        if ("layout/item_discover_device_0".equals(tag)) {
          return new ItemDiscoverDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQ:{
        if ("layout/item_eq_0".equals(tag)) {
          return new ItemEqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eq is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQV2:{
        if ("layout/item_eq_v2_0".equals(tag)) {
          return new ItemEqV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_eq_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAQS:{
        if ("layout/item_faqs_0".equals(tag)) {
          return new ItemFaqsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_faqs is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOUNDSEARCHDEVICES:{
        if ("layout/item_found_search_devices_0".equals(tag)) {
          return new ItemFoundSearchDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_found_search_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHDAUDIOCODEC:{
        if ("layout/item_hd_audio_codec_0".equals(tag)) {
          return new ItemHdAudioCodecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hd_audio_codec is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHDAUDIOLOGO:{
        if ("layout/item_hd_audio_logo_0".equals(tag)) {
          return new ItemHdAudioLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hd_audio_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYPAIRINGRECORD:{
        if ("layout/item_history_pairing_record_0".equals(tag)) {
          return new ItemHistoryPairingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_pairing_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINPUTSOURCE:{
        if ("layout/item_input_source_0".equals(tag)) {
          return new ItemInputSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISLAYOUT:{
        if ("layout/item_is_layout_0".equals(tag)) {
          return new ItemIsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_is_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISLAYOUTV2:{
        if ("layout/item_is_layout_v2_0".equals(tag)) {
          return new ItemIsLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_is_layout_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE:{
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIGHTLAYOUT:{
        if ("layout/item_light_layout_0".equals(tag)) {
          return new ItemLightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_light_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORMENU:{
        if ("layout/item_monitor_menu_0".equals(tag)) {
          return new ItemMonitorMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORSUBMENU1:{
        if ("layout/item_monitor_sub_menu_1_0".equals(tag)) {
          return new ItemMonitorSubMenu1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_sub_menu_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAIR:{
        if ("layout/item_pair_0".equals(tag)) {
          return new ItemPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pair is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSER:{
        if ("layout/item_passer_0".equals(tag)) {
          return new ItemPasserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_passer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCT:{
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTV2:{
        if ("layout/item_product_v2_0".equals(tag)) {
          return new ItemProductV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMPTTONE:{
        if ("layout/item_prompt_tone_0".equals(tag)) {
          return new ItemPromptToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSE:{
        if ("layout/item_se_0".equals(tag)) {
          return new ItemSeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_se is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCONNECTDEVICEMODEL:{
        if ("layout/item_select_connect_device_model_0".equals(tag)) {
          return new ItemSelectConnectDeviceModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_connect_device_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING:{
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGINPUTSOURCE:{
        if ("layout/item_setting_input_source_0".equals(tag)) {
          return new ItemSettingInputSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_input_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMEDSHUTDOWN:{
        if ("layout/item_timed_shutdown_0".equals(tag)) {
          return new ItemTimedShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timed_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATE:{
        if ("layout/item_update_0".equals(tag)) {
          return new ItemUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update is invalid. Received: " + tag);
      }
      // Last case, id 93. (93 - 1) / 50 is 1 by integer division, the same block as id 51.
      case  LAYOUT_ITEMUSERMANUALPRODUCTINFO:{
        if ("layout/item_user_manual_product_info_0".equals(tag)) {
          return new ItemUserManualProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_manual_product_info is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id without a case here. Ids 51 to 93 all have one, so through
    // getDataBinder this line is only hit by an id added to the lookup table but given no case.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the resource layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires a non-null tag on the view, and delegates to the block
   * method for that id. There are three outcomes. A known layout with the expected tag gives a
   * BindingImpl. A layout id absent from the table gives null, and the view is not even read. A
   * known layout whose tag is null or different gives an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any resource id outside this
    // table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this one test separates known layouts from the 0 that marks a
    // miss. Without it, Java's truncating division would turn (0 - 1) / 50 into 0 and send a miss
    // into the first method. That method would return null, but only after the tag had been
    // demanded.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Besides the layout id, it is the only input
      // that decides which binding is built.
      final Object tag = view.getTag();
      // A null tag is refused with a plain RuntimeException before dispatch, so the block methods
      // never see null. A non-null but wrong tag is left to them and fails there with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50, one lookup method per block
      switch((localizedLayoutId - 1) / 50) {
        // Example: activity_about maps to 1, and (1 - 1) / 50 is 0. dialog_modify_name maps to 50,
        // and 49 / 50 is still 0. Both reach the first method.
        case  0:{
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: dialog_prompt maps to 51, giving 50 / 50 = 1. item_user_manual_product_info
        // maps to 93, giving 92 / 50 = 1. Both reach the second method.
        case  1:{
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id not in the table. A block number other than 0 or 1 would also end
    // here, but ids 1 to 93 only produce 0 or 1.
    return null;
  }

  /**
   * Variant taking an array of root views. It returns null for a null or empty array and looks the
   * id up the same way as the single-view method. It reads the tag from the first view only and
   * throws when that tag is null for a known layout. The switch below lists no internal ids, so
   * for every layout in this table the method ends by returning null after the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for a layout id not in the table, and for every known id
    // whose first view has a tag, since the switch has no cases.
    return null;
  }

  /**
   * Reverse of the tag check. Given a tag string such as "layout/item_se_0", it returns the
   * R.layout id stored for it, or 0 when the tag is null or not in the map. The first call reads
   * InnerLayoutIdLookup.sKeys, which makes the JVM initialize that nested class and run its static
   * block. The 93-entry map is therefore built at that first call rather than when this class is
   * loaded.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching the map. HashMap would accept a null key, but none
    // is stored, so the result would also be 0.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string. A tag with a different suffix or letter case, or one naming a
    // layout absent from the map, yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer and turns a miss into 0, the same value the other methods use for
    // an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding property id into its name through InnerBrLookup. SparseArray.get returns
   * null for a key it does not hold. Any id outside 0 to 28, including a negative one, therefore
   * gives null rather than an exception, and callers must allow for that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access initializes InnerBrLookup and fills its table, the same deferred set-up as
    // the layout-tag map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a fresh instance of the data binding library's base
   * adapters mapper. Both the list and the mapper are allocated on every call; nothing is cached
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it shares the simple name DataBinderMapperImpl with this
    // class, and Java would reject an import of the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding property ids, indexed by id. Because it is a nested class with its
   * own static block, its table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 29 is both the initial capacity and the entry count. The keys are 0 through 28 with no gaps,
     * so a lookup for any id in that range finds a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 holds "_all", and the property names follow from 1 in alphabetical order. For
      // example, convertBrIdToString(7) returns "data" and convertBrIdToString(26) returns
      // "title".
      sKeys.put(0, "_all");
      sKeys.put(1, "alexaLogged");
      sKeys.put(2, "audio");
      sKeys.put(3, "audioL");
      sKeys.put(4, "audioR");
      sKeys.put(5, "connected");
      sKeys.put(6, "connecting");
      sKeys.put(7, "data");
      sKeys.put(8, "device");
      sKeys.put(9, "deviceMore");
      sKeys.put(10, "deviceSize");
      sKeys.put(11, "entity");
      sKeys.put(12, "existApp");
      sKeys.put(13, "isColdSelect");
      sKeys.put(14, "isHideWifi");
      sKeys.put(15, "manager");
      sKeys.put(16, "masterShow");
      sKeys.put(17, "product");
      sKeys.put(18, "prompt");
      sKeys.put(19, "seTypeName");
      sKeys.put(20, "showPasser");
      sKeys.put(21, "showSe");
      sKeys.put(22, "showWifiList");
      sKeys.put(23, "slaveShow");
      sKeys.put(24, "switchDrawer");
      sKeys.put(25, "switchDrawerV2");
      sKeys.put(26, "title");
      sKeys.put(27, "wifiName");
      // Last entry, key 28. convertBrIdToString(29) finds no key and returns null.
      sKeys.put(28, "wifiPass");
    }
  }

  /**
   * Maps each tag string back to its R.layout resource id for getLayoutId. Each key is the same
   * literal that a switch case compares the view tag against. A difference between the two would
   * make getLayoutId and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 93, HashMap rounds its table up to 128 slots. At the default
     * 0.75 load factor its resize threshold is 96, so the 93 puts below fill it without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same strings the block methods
      // test for. Each value is a resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, so the
      // result of getLayoutId can be passed straight back to getDataBinder as its layoutId.
      sKeys.put("layout/activity_about_0", com.dormerio.s1000a.R.layout.activity_about);
      sKeys.put("layout/activity_alexa_voice_0", com.dormerio.s1000a.R.layout.activity_alexa_voice);
      sKeys.put("layout/activity_ambient_0", com.dormerio.s1000a.R.layout.activity_ambient);
      sKeys.put("layout/activity_ambient_light_setting_0", com.dormerio.s1000a.R.layout.activity_ambient_light_setting);
      sKeys.put("layout/activity_audios_0", com.dormerio.s1000a.R.layout.activity_audios);
      sKeys.put("layout/activity_bluetooth_pairing_record_0", com.dormerio.s1000a.R.layout.activity_bluetooth_pairing_record);
      sKeys.put("layout/activity_bluetooth_setup_0", com.dormerio.s1000a.R.layout.activity_bluetooth_setup);
      sKeys.put("layout/activity_choose_sercuity_0", com.dormerio.s1000a.R.layout.activity_choose_sercuity);
      sKeys.put("layout/activity_choose_wifi_0", com.dormerio.s1000a.R.layout.activity_choose_wifi);
      sKeys.put("layout/activity_device_authorize_0", com.dormerio.s1000a.R.layout.activity_device_authorize);
      sKeys.put("layout/activity_device_connect_status_0", com.dormerio.s1000a.R.layout.activity_device_connect_status);
      sKeys.put("layout/activity_device_connecting_0", com.dormerio.s1000a.R.layout.activity_device_connecting);
      sKeys.put("layout/activity_device_finder_0", com.dormerio.s1000a.R.layout.activity_device_finder);
      sKeys.put("layout/activity_device_guide_0", com.dormerio.s1000a.R.layout.activity_device_guide);
      sKeys.put("layout/activity_device_info_0", com.dormerio.s1000a.R.layout.activity_device_info);
      sKeys.put("layout/activity_device_language_0", com.dormerio.s1000a.R.layout.activity_device_language);
      sKeys.put("layout/activity_device_passer_0", com.dormerio.s1000a.R.layout.activity_device_passer);
      sKeys.put("layout/activity_device_settings_0", com.dormerio.s1000a.R.layout.activity_device_settings);
      sKeys.put("layout/activity_dual_device_connect_0", com.dormerio.s1000a.R.layout.activity_dual_device_connect);
      sKeys.put("layout/activity_faqs_0", com.dormerio.s1000a.R.layout.activity_faqs);
      sKeys.put("layout/activity_hd_audio_codec_0", com.dormerio.s1000a.R.layout.activity_hd_audio_codec);
      sKeys.put("layout/activity_idle_shutdown_0", com.dormerio.s1000a.R.layout.activity_idle_shutdown);
      sKeys.put("layout/activity_input_source_0", com.dormerio.s1000a.R.layout.activity_input_source);
      sKeys.put("layout/activity_launcher_0", com.dormerio.s1000a.R.layout.activity_launcher);
      sKeys.put("layout/activity_manual_0", com.dormerio.s1000a.R.layout.activity_manual);
      sKeys.put("layout/activity_master_0", com.dormerio.s1000a.R.layout.activity_master);
      sKeys.put("layout/activity_modify_bt_name_0", com.dormerio.s1000a.R.layout.activity_modify_bt_name);
      sKeys.put("layout/activity_modify_device_name_0", com.dormerio.s1000a.R.layout.activity_modify_device_name);
      sKeys.put("layout/activity_monitor_setting_0", com.dormerio.s1000a.R.layout.activity_monitor_setting);
      sKeys.put("layout/activity_more_0", com.dormerio.s1000a.R.layout.activity_more);
      sKeys.put("layout/activity_pair_0", com.dormerio.s1000a.R.layout.activity_pair);
      sKeys.put("layout/activity_paired_0", com.dormerio.s1000a.R.layout.activity_paired);
      sKeys.put("layout/activity_prompt_tone_0", com.dormerio.s1000a.R.layout.activity_prompt_tone);
      sKeys.put("layout/activity_search_devices_0", com.dormerio.s1000a.R.layout.activity_search_devices);
      sKeys.put("layout/activity_select_connect_device_model_0", com.dormerio.s1000a.R.layout.activity_select_connect_device_model);
      sKeys.put("layout/activity_setting_0", com.dormerio.s1000a.R.layout.activity_setting);
      sKeys.put("layout/activity_sound_0", com.dormerio.s1000a.R.layout.activity_sound);
      sKeys.put("layout/activity_spotify_0", com.dormerio.s1000a.R.layout.activity_spotify);
      sKeys.put("layout/activity_timed_shutdown_0", com.dormerio.s1000a.R.layout.activity_timed_shutdown);
      sKeys.put("layout/activity_user_manual_0", com.dormerio.s1000a.R.layout.activity_user_manual);
      sKeys.put("layout/activity_verify_authenticity_0", com.dormerio.s1000a.R.layout.activity_verify_authenticity);
      sKeys.put("layout/activity_version_0", com.dormerio.s1000a.R.layout.activity_version);
      sKeys.put("layout/activity_vibe_light_0", com.dormerio.s1000a.R.layout.activity_vibe_light);
      sKeys.put("layout/activity_wifi_connecting_0", com.dormerio.s1000a.R.layout.activity_wifi_connecting);
      sKeys.put("layout/activity_wifi_connecting_s300_0", com.dormerio.s1000a.R.layout.activity_wifi_connecting_s300);
      sKeys.put("layout/activity_wifi_setting_0", com.dormerio.s1000a.R.layout.activity_wifi_setting);
      sKeys.put("layout/dialog_bluetooth_pairing_operation_0", com.dormerio.s1000a.R.layout.dialog_bluetooth_pairing_operation);
      sKeys.put("layout/dialog_device_discover_0", com.dormerio.s1000a.R.layout.dialog_device_discover);
      sKeys.put("layout/dialog_input_source_0", com.dormerio.s1000a.R.layout.dialog_input_source);
      sKeys.put("layout/dialog_modify_name_0", com.dormerio.s1000a.R.layout.dialog_modify_name);
      sKeys.put("layout/dialog_prompt_0", com.dormerio.s1000a.R.layout.dialog_prompt);
      sKeys.put("layout/dialog_update_0", com.dormerio.s1000a.R.layout.dialog_update);
      sKeys.put("layout/dialog_update_all_0", com.dormerio.s1000a.R.layout.dialog_update_all);
      sKeys.put("layout/dialog_update_all_tip_0", com.dormerio.s1000a.R.layout.dialog_update_all_tip);
      sKeys.put("layout/include_device_settings_0", com.dormerio.s1000a.R.layout.include_device_settings);
      sKeys.put("layout/include_device_settings_paired_0", com.dormerio.s1000a.R.layout.include_device_settings_paired);
      sKeys.put("layout/include_master_fragment_0", com.dormerio.s1000a.R.layout.include_master_fragment);
      sKeys.put("layout/include_music_fragment_s300_0", com.dormerio.s1000a.R.layout.include_music_fragment_s300);
      sKeys.put("layout/item_audio_0", com.dormerio.s1000a.R.layout.item_audio);
      sKeys.put("layout/item_audio_pair_0", com.dormerio.s1000a.R.layout.item_audio_pair);
      sKeys.put("layout/item_audio_wlan_0", com.dormerio.s1000a.R.layout.item_audio_wlan);
      sKeys.put("layout/item_audio_wlan_music_0", com.dormerio.s1000a.R.layout.item_audio_wlan_music);
      sKeys.put("layout/item_base_text_0", com.dormerio.s1000a.R.layout.item_base_text);
      sKeys.put("layout/item_current_pairing_record_0", com.dormerio.s1000a.R.layout.item_current_pairing_record);
      sKeys.put("layout/item_device_0", com.dormerio.s1000a.R.layout.item_device);
      sKeys.put("layout/item_device_playing_0", com.dormerio.s1000a.R.layout.item_device_playing);
      sKeys.put("layout/item_discover_device_0", com.dormerio.s1000a.R.layout.item_discover_device);
      sKeys.put("layout/item_eq_0", com.dormerio.s1000a.R.layout.item_eq);
      sKeys.put("layout/item_eq_v2_0", com.dormerio.s1000a.R.layout.item_eq_v2);
      sKeys.put("layout/item_faqs_0", com.dormerio.s1000a.R.layout.item_faqs);
      sKeys.put("layout/item_found_search_devices_0", com.dormerio.s1000a.R.layout.item_found_search_devices);
      sKeys.put("layout/item_hd_audio_codec_0", com.dormerio.s1000a.R.layout.item_hd_audio_codec);
      sKeys.put("layout/item_hd_audio_logo_0", com.dormerio.s1000a.R.layout.item_hd_audio_logo);
      sKeys.put("layout/item_history_pairing_record_0", com.dormerio.s1000a.R.layout.item_history_pairing_record);
      sKeys.put("layout/item_input_source_0", com.dormerio.s1000a.R.layout.item_input_source);
      sKeys.put("layout/item_is_layout_0", com.dormerio.s1000a.R.layout.item_is_layout);
      sKeys.put("layout/item_is_layout_v2_0", com.dormerio.s1000a.R.layout.item_is_layout_v2);
      sKeys.put("layout/item_language_0", com.dormerio.s1000a.R.layout.item_language);
      sKeys.put("layout/item_light_layout_0", com.dormerio.s1000a.R.layout.item_light_layout);
      sKeys.put("layout/item_monitor_menu_0", com.dormerio.s1000a.R.layout.item_monitor_menu);
      sKeys.put("layout/item_monitor_sub_menu_1_0", com.dormerio.s1000a.R.layout.item_monitor_sub_menu_1);
      sKeys.put("layout/item_pair_0", com.dormerio.s1000a.R.layout.item_pair);
      sKeys.put("layout/item_passer_0", com.dormerio.s1000a.R.layout.item_passer);
      sKeys.put("layout/item_product_0", com.dormerio.s1000a.R.layout.item_product);
      sKeys.put("layout/item_product_v2_0", com.dormerio.s1000a.R.layout.item_product_v2);
      sKeys.put("layout/item_prompt_tone_0", com.dormerio.s1000a.R.layout.item_prompt_tone);
      sKeys.put("layout/item_se_0", com.dormerio.s1000a.R.layout.item_se);
      sKeys.put("layout/item_select_connect_device_model_0", com.dormerio.s1000a.R.layout.item_select_connect_device_model);
      sKeys.put("layout/item_setting_0", com.dormerio.s1000a.R.layout.item_setting);
      sKeys.put("layout/item_setting_input_source_0", com.dormerio.s1000a.R.layout.item_setting_input_source);
      sKeys.put("layout/item_timed_shutdown_0", com.dormerio.s1000a.R.layout.item_timed_shutdown);
      sKeys.put("layout/item_update_0", com.dormerio.s1000a.R.layout.item_update);
      // 93rd entry. This map and INTERNAL_LAYOUT_ID_LOOKUP each hold one entry per layout. A
      // layout present in one but missing from the other could be bound by id yet not found by
      // tag, or the reverse.
      sKeys.put("layout/item_user_manual_product_info_0", com.dormerio.s1000a.R.layout.item_user_manual_product_info);
    }
  }
}
