/*
 * Persists app settings in Android SharedPreferences files. It caches one SharedPreferences handle
 * per file name and falls back to a default file when the name is null or empty. Every typed
 * put/get pair has an overload without a file name that targets that default file. Strings and
 * primitives are written through an editor and committed. Objects, lists and maps are
 * Java-serialized, Base64-encoded and stored as strings through putString, then read back through
 * getString and deserialized. Failures on the object paths are printed and swallowed, so readers
 * get null instead of an exception.
 */
package com.dormerio.product_connect.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences
 */
public class SpManager {
    private static final String TAG = "SpManager";
    /**
     * Cache of opened preference files, keyed by resolved file name and created lazily by getSp.
     * Once a name has been looked up, later lookups reuse the same handle for the rest of the
     * process.
     */
    private static HashMap<String, SharedPreferences> sharedPreferencesHashMap;

    /**
     * Key strings used with the typed getters and setters. Each value is the name a setting is
     * stored under, so changing a value orphans data already saved under the old name.
     */
    public static class KEY {
        public static String KEY_SPORT_TERMINAL_SID = "key_sport_terminal_sid";// 运动终端sid
        public static String KEY_SPORT_TERMINAL_NAME = "key_sport_terminal_name";// 运动终端name
        public static String KEY_SPORT_TERMINAL_TID = "key_sport_terminal_tid";// 运动终端功能项：跑步/骑行...tid
        public static String USER_AVATER = "userAvater";// 用户在edifier的头像
        public static String ADV = "adv";//侧边栏广告
        public static String SLEEP_MUSIC = "sleep_music";//睡眠界面新出的音乐

        public static String TAP_INDEX = "tapIndex";// tab主页显示哪一个页面
        public static String USERID = "userId";// 用户id
        public static String KEY_FIRST_ENTER_STATE  = "first_enter_state";// 是否第一次进入app 页面接口


        //skin
        public static String SKIN = "skin";

        //背景缩放比例
        public static String BG_SCALE = "scale";

        public static String KEY_IP_COUNTRY = "key_ip_country";//ip国家码

        public static String CONNECTED_PRODUCT_ID = "connected_product_id";//公版产品connected的type

        public static String LAST_DEVICE_SUPPORT_DIY_EQ = "last_device_support_diy_eq";//最后一次连接的设备是否支持DIY EQ
        public static String UNI_DEVICE_TOKEN = "uni_device_token";//设备token
        public static String SUPPORT_DEVICE_MAC_SEGMENT = "support_device_mac_segment";//支持的设备mac网段

        //动态音乐歌词展示模式
        public static String DYNAMIC_LYRIC_STYLE = "dynamic_lyric_style";
        public static String DYNAMIC_LYRIC_TIME_STAMP = "dynamic_lyric_time_stamp";//动态歌词时间戳

        //主页播歌界面对应的歌曲封面展示模式
        public static String MUSIC_SHOW_MODE = "music_show_mode";

        //主页播歌界面对应选中的歌手风格
        public static String SINGER_NEOPRO = "singer_neopro";

        public static String MUSIC_WEATHER_JSON = "music_weather_json";

        public static String SONG_NEOPRO = "song_neopro";
        //主页播歌界面 播放模式
        public static String MUSIC_PLAY_MODE = "music_play_mode";

        public static String DEVICE_VERSION = "device_version";

        public static String USER_NAME = "user_name";

        public static String IS_SPEAKER_OF_LAST_DEVICE = "is_speaker_of_last_device";

        public static String PRODUCT_MAC_RECONNECT = "product_mac_reconnect";

        public static String DRAINAGE_MUSIC_PATH = "drainage_music_path";

        public static String DRAINAGE_MUSIC_URL = "drainage_music_url";
    }

    /**
     * Resolves a file name to a SharedPreferences instance. Null or "" becomes the default file,
     * and the cache is checked before asking the application context, so repeated calls for one
     * name reuse the cached handle. The first lookup of each name needs BaseApplication.instance()
     * to return a usable context.
     */
    private static SharedPreferences getSp(String fileName) {
        String SP_NAME = "EDFSharedPreferences";
        if (TextUtils.isEmpty(fileName)) {
            fileName = SP_NAME;
        }
        if (sharedPreferencesHashMap == null) {
            sharedPreferencesHashMap = new HashMap<>();
        }

        SharedPreferences sharedPreferences = sharedPreferencesHashMap.get(fileName);
        if (sharedPreferences == null){
            sharedPreferences =  BaseApplication.instance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            sharedPreferencesHashMap.put(fileName, sharedPreferences);
        }
        return sharedPreferences;
    }

    private static SharedPreferences getSp() {
        return getSp(null);
    }

    /**
     * commit writes synchronously, blocking the calling thread until the file is written, and its
     * boolean result is ignored; every other setter here follows the same pattern.
     */
    public static void putString(String fileName, String key, String value) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static void putString(String key, String value) {
        putString(null,key,value);
    }

    /**
     * A missing key reads as "", so an empty string stored on purpose cannot be told apart from an
     * absent key; use containKey when that matters.
     */
    public static String getString(String fileName,String key) {
        return getSp(fileName).getString(key, "");
    }

    public static String getString(String key) {
        return getString(null,key);
    }

    public static void putBoolean(String fileName, String key, boolean bl) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        editor.putBoolean(key, bl);
        editor.commit();
    }
    public static void putBoolean(String key, boolean bl) {
        putBoolean(null,key, bl);
    }

    /**
     * The third argument is returned only when the key is absent.
     */
    public static boolean getBoolean(String fileName, String key, boolean bl) {
        return getSp(fileName).getBoolean(key, bl);
    }
    public static boolean getBoolean(String key, boolean bl) {
        return getBoolean(null,key, bl);
    }

    public static void putLong(String fileName, String key, long value) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        editor.putLong(key, value);
        editor.commit();
    }
    public static void putLong(String key, long value) {
        putLong(null,key, value);
    }

    public static long getLong(String fileName,String key, long def) {
        return getSp(fileName).getLong(key, def);
    }
    public static long getLong(String key, long def) {
        return getLong(null,key, def);
    }

    public static void putInt(String fileName, String key, int value) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public static void putInt(String key, int value) {
        putInt(null,key, value);
    }

    /**
     * Absent keys read as 0; use the three-argument overload when 0 is a meaningful stored value.
     */
    public static int getInt(String fileName, String key) {
        return getSp(fileName).getInt(key, 0);
    }
    public static int getInt(String key) {
        return getInt(null,key);
    }


    public static int getInt(String fileName, String key, int defaultValue) {
        return getSp(fileName).getInt(key, defaultValue);
    }
    public static int getInt(String key, int defaultValue) {
        return getInt(null,key, defaultValue);
    }



    /**
     * If serialization fails, for example because of a non-serializable object nested inside, the
     * error is printed and nothing is written, so any previous value under the key stays as it
     * was.
     */
    public static <T extends Serializable> void putObject(String fileName, String key, T object) {
        try {
            put(fileName, key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static <T extends Serializable> void putObject(String key, T object) {
        putObject(null,key,object);
    }

    /**
     * The cast is unchecked, so with erasure a stored value of another type is not caught here; it
     * fails with ClassCastException at the caller's assignment. A missing key, bad Base64 or a
     * class that no longer deserializes yields null.
     */
    public static <T extends Serializable> T getObject(String fileName, String key) {
        try {
            return (T) get(fileName, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T extends Serializable> T getObject(String key) {
        return getObject(null,key);
    }

    public static void putList(String fileName, String key, List<? extends Serializable> dataList)
    {
        try {
            put(fileName, key, dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void putList(String key, List<? extends Serializable> dataList) {
        putList(null,key, dataList);
    }

    public static  <E extends Serializable> List<E> getList(String fileName, String key) {
        try {
            return (List<E>) get(fileName, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getList but without the Serializable bound on the element type, for callers whose
     * declared element type is not Serializable. The list still had to serialize successfully when
     * it was written.
     */
    public static  <E> List<E> getListNotSerializable(String fileName, String key) {
        try {
            return (List<E>) get(fileName, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static  <E extends Serializable> List<E> getList(String key) {
        return getList(null,key);
    }

    public static  <K extends Serializable, V extends Serializable> void putMap(String fileName, String key, Map<K, V> map) {
        try {
            put(fileName, key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <K extends Serializable, V extends Serializable> void putMap(String key, Map<K, V> map) {
        putMap(null,key,map);
    }

    public static  <K extends Serializable, V extends Serializable>Map<K, V>  getMap(String fileName, String key) {
        try {
            return (Map<K, V>) get(fileName, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static  <K extends Serializable, V extends Serializable>Map<K, V>  getMap(String key) {
        return getMap(null,key);
    }

    /**
     * A null object returns early without writing, so putObject(key, null) keeps the old value;
     * use removeKey to clear it. Base64.DEFAULT inserts line breaks, and get decodes with the same
     * flag.
     */
    private static void put(String fileName, String key, Object obj) throws IOException {

        if (null == obj) {
            return;
        }

        // 将Object写到ByteArrayOutputStream里
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        // 将ByteArrayOutputStream中的byte[]Encode成String
        String objectString = new String(Base64.encode(baos.toByteArray(),Base64.DEFAULT));
        baos.close();
        oos.close();
        putString(fileName, key, objectString);
    }

    /**
     * An empty or missing string means nothing was stored and returns null. The stored class must
     * still be loadable and compatible with the serialized form, or readObject throws and the
     * public wrapper returns null.
     */
    private static Object get(String fileName, String key) throws IOException, ClassNotFoundException {
        String objectString = getString(fileName, key);

        if (objectString != null && !TextUtils.isEmpty(objectString)) {

            byte[] bytes = Base64.decode(objectString.getBytes(),Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);

            Object o = ois.readObject();
            bais.close();
            ois.close();
            return o;
        } else {
            return null;
        }
    }

    /**
     * True for a key of any stored type, including serialized objects, because those are kept as
     * strings.
     */
    public static boolean containKey(String fileName, String key) {
        return getSp(fileName).contains(key);
    }

    public static void removeKey(String key) {
        removeKey(null,key);
    }

    /**
     * The key is removed whatever type its stored value has, including serialized objects.
     */
    public static void removeKey(String fileName, String key) {
        SharedPreferences.Editor editor = getSp(fileName).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Light skin applies to tab indexes 0 and 1 (and any negative index), 5 and 8; for example, 2,
     * 3, 4, 6, 7 and 9 all return false.
     */
    public static boolean  isLightSkin(int tabIndex) {
        return tabIndex <= 1  || tabIndex == 5 || tabIndex == 8;
    }

}
