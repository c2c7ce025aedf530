/*
 * Holds process-wide, in-memory state behind a lazily created singleton: command support flags,
 * notification selection flags, LHDC support flags, lyric and singer strings, the current tab
 * index, UI mode flags and an ambient light bean. Nothing here is persisted. onDestroy drops the
 * static instance, so the next getInstance starts with empty maps and default flags, while the
 * static isLHDCReBond keeps its value.
 */
package com.dormerio.s1000a;

import android.util.ArrayMap;
import android.util.Log;

import com.dormerio.product_connect.command.bean.fun.AmbLightBean;

import java.util.ArrayList;
import java.util.List;

public class MemoryCacheManager {

    private static final String TAG = "MemoryCacheManager";

    private static MemoryCacheManager instance;
    /**
     * Maps a command key to its support status. Keys that were never set read as 1 in
     * getCommandSupportStatus.
     */
    private ArrayMap<Integer, Integer> commandMap = new ArrayMap<>();
    /**
     * Values are untyped. getSelectStatusFromNFMap casts entries to boolean, so any entry read
     * through it must hold a Boolean or it throws ClassCastException.
     */
    private ArrayMap<String, Object> notificationMap = new ArrayMap<>();
    /**
     * Keeps every added lyric, but getLyricsFromList returns only the newest;
     * clearSongInfoFromList empties this list together with singerList.
     */
    private List<String> lyricsList = new ArrayList<>();
    private List<String> singerList = new ArrayList<>();
    private ArrayMap<String, Boolean> mLHDCInfoMap = new ArrayMap<>();
    private String shopActivityInfo;
    private String ipCountry;
    private int tabIndex = 0;//主页tab页面索引
    private boolean isChangeSkinFinish = false;
    /**
     * Static, so onDestroy does not reset it, and it keeps its value across new instances.
     */
    public static boolean isLHDCReBond = false;
    private String mLHDCReBondMac;
    private boolean isGame = false;
    private boolean isSpace = false;
    private boolean isSceneMode = false;

    private AmbLightBean lightColorBean_hx;

    public String getIpCountry() {
        return ipCountry;
    }

    public void setIpCountry(String ipCountry) {
        this.ipCountry = ipCountry;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isChangeSkinFinish() {
        return isChangeSkinFinish;
    }

    public boolean isSpace() {
        return isSpace;
    }

    public void setSpace(boolean space) {
        isSpace = space;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setSceneMode(boolean isSceneMode){
        this.isSceneMode = isSceneMode;
    }

    public boolean isSceneMode(){
        return isSceneMode;
    }

    public void setChangeSkinFinish(boolean changeSkinFinish) {
        isChangeSkinFinish = changeSkinFinish;
    }

    public String getmLHDCReBondMac() {
        return mLHDCReBondMac;
    }

    public void setmLHDCReBondMac(String mLHDCReBondMac) {
        this.mLHDCReBondMac = mLHDCReBondMac;
    }

    private MemoryCacheManager() {
    }

    /**
     * Creates the instance on first use, checking again inside a lock on the class so that two
     * first callers do not both construct one.
     */
    public static MemoryCacheManager getInstance() {
        if (instance == null) {
            synchronized (MemoryCacheManager.class) {
                if (instance == null) {
                    instance = new MemoryCacheManager();
                }
            }
        }
        return instance;
    }

    public String getCheckActivityBean() {
        return shopActivityInfo;
    }

    public void setCheckActivityInfo(String checkActivityBean) {
        this.shopActivityInfo = checkActivityBean;
    }

    /**
     * Returns the same result as isNull: true before the first getInstance and again after
     * onDestroy.
     */
    public static boolean isInstanceNull() {
        return instance == null;
    }

    public void addLyricsToList(String lyrics) {
        lyricsList.add(lyrics);
    }

    /**
     * Returns the most recently added lyric, or "" when none has been added since the last clear;
     * for example, after adding "a" and then "b" it returns "b".
     */
    public String getLyricsFromList() {
        if (lyricsList != null && lyricsList.size() > 0) {
            return lyricsList.get(lyricsList.size() - 1);
        }
        return "";
    }

    public void addSingerToList(String singer) {
        singerList.add(singer);
    }

    public String getSingerFromList() {
        if (singerList != null && singerList.size() > 0) {
            return singerList.get(singerList.size() - 1);
        }
        return "";
    }

    public void clearSongInfoFromList() {
        if (singerList != null) {
            singerList.clear();
        }
        if (lyricsList != null) {
            lyricsList.clear();
        }
    }

    public static boolean isNull() {
        return instance == null;
    }

    /**
     * True when the map is either null or empty.
     */
    public boolean isNotificationMapNull() {
        if (notificationMap == null) {
            return true;
        }
        if (notificationMap.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setCommandSupportStatus(int key, int isSupport) {
        if (this.commandMap == null) {
            this.commandMap = new ArrayMap<>();
        }
        commandMap.put(key, isSupport);
    }

    /**
     * A key that was never set reports 1; for example, getCommandSupportStatus(7) returns 1 until
     * setCommandSupportStatus(7, 0) is called, and 0 after that.
     */
    public int getCommandSupportStatus(int key) {
        if (this.commandMap == null) {
            return 1;
        }
        if (!commandMap.containsKey(key)) {
            return 1;
        }
        return this.commandMap.get(key);
    }

    public void setDataToNotificationMap(String key, Object hsMap) {
        if (this.notificationMap == null) {
            this.notificationMap = new ArrayMap<>();
        }
        notificationMap.put(key, hsMap);
    }

    public void setDataToLHDCInfoMap(String key, boolean isSupportLhdcPlus) {
        mLHDCInfoMap.put(key, isSupportLhdcPlus);
    }

    /**
     * Returns false for a key that was never set.
     */
    public boolean getDataFromLHDCInfoMap(String key) {
        return Boolean.TRUE.equals(mLHDCInfoMap.get(key));
    }

    /**
     * A missing key logs at debug level and returns false rather than throwing.
     */
    public boolean getSelectStatusFromNFMap(String key) {
        if (!notificationMap.containsKey(key)) {
            Log.d(TAG, "getSelectStatusFromNFMap key:" + key + ",+is not contained");
            return false;
        }
        return (boolean) notificationMap.get(key);
    }

    public void clearNotificationMap() {
        if (notificationMap != null) {
            notificationMap.clear();
        }
    }

    /**
     * Only clears the static reference; callers holding the old object keep it, and the next
     * getInstance builds a new one.
     */
    public void onDestroy() {
        instance = null;
    }

    /**
     * Public field that starts at 0 and goes back to 0 only when a new instance is created.
     */
    public int extraEqIndex = 0;

    public AmbLightBean getLightColorBean_hx() {
        return lightColorBean_hx;
    }

    private boolean hasFocusOfMainAct = false;

    public boolean isHasFocusOfMainAct() {
        return hasFocusOfMainAct;
    }

    public void setHasFocusOfMainAct(boolean hasFocusOfMainAct) {
        this.hasFocusOfMainAct = hasFocusOfMainAct;
    }

    public void setLightColorBean_hx(AmbLightBean lightColorBean_hx) {
        // toString is called on the argument before it is stored, so passing null throws
        // NullPointerException and leaves the old bean in place.
        Log.v(TAG, "setAmbientLightOfNew_x lightColorBean_hx:" + lightColorBean_hx.toString());
        this.lightColorBean_hx = lightColorBean_hx;
    }

}
