/*
 * Contract for queue, account and key-mapping actions on one cling Device, plus media-server
 * browsing. Each call reports through its callback and may also throw at the call, so callers
 * handle both.
 */
package com.android.wiimu.upnp;

import com.zentalia.core.nas.LPMediaServerPlayItem;
import com.zentalia.core.nas.LPMediaServerResultListener;

import org.teleal.cling.model.meta.Device;

/**
 * PlayQueue actions of a speaker (queues, online sources, accounts, key mapping) and
 * ContentDirectory browsing of media servers. Results arrive through the callback.
 */
public interface IWiimuPlayQueue {

    /**
     * The two overloads differ only by startId; the one without it leaves the start to the
     * implementation.
     */
    void appendTracksInQueue(String queueName, int startId, Device device, IWiimuActionCallback callback) throws Exception;

    void appendTracksInQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * The Ex form adds listType before startId. Both are plain ints with no range stated here.
     */
    void appendTracksInQueueEx(String queueName, int listType, int startId, Device device, IWiimuActionCallback callback) throws Exception;

    void backupQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * This is the only method that reports to an LPMediaServerResultListener rather than
     * IWiimuActionCallback, so its results take a different path.
     */
    void browseNAS(Device device, LPMediaServerPlayItem item, int startId, int queueSize, LPMediaServerResultListener callback) throws Exception;

    void browseQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception;

    void browseQueueUSBDisk(Device device, IWiimuActionCallback callback) throws Exception;

    void createQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception;

    void deleteQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * Argument order is not uniform: getKeyMapping, getQueueIndex, getQueueLoopMode and the
     * getUser methods take the device first, while most others take it after their own arguments.
     * Check the order at each call.
     */
    void getKeyMapping(Device device, IWiimuActionCallback callback) throws Exception;

    void getQueueIndex(Device device, String queueName, IWiimuActionCallback callback) throws Exception;

    void getQueueLoopMode(Device device, IWiimuActionCallback callback) throws Exception;

    void getQueueOnline(String queueName, String type, String key, int nSelsectOrder, String searchBackup, Device device, IWiimuActionCallback callback) throws Exception;

    void getUserFavorites(Device device, String userName, String password, String token, IWiimuActionCallback callback) throws Exception;

    void getUserInfo(Device device, String userName, IWiimuActionCallback callback) throws Exception;

    /**
     * There are three getUserInfo overloads: by user name, by key with a String value, or by key
     * with a boolean value. A boolean literal picks the third.
     */
    void getUserInfo(Device device, String key, String value, IWiimuActionCallback callback) throws Exception;

    void getUserInfo(Device device, String key, boolean value, IWiimuActionCallback callback) throws Exception;

    void getUserLogin(Device device, String userName, String userId, String access_token, String refresh_token, IWiimuActionCallback callback) throws Exception;

    void getUserLogout(Device device, String userName, IWiimuActionCallback callback) throws Exception;

    void playQueueWithIndex(String queueName, int nIndex, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * startId and queueSize are bare ints, so the caller decides the range removed; nothing in
     * this contract checks it.
     */
    void removeTracksInQueue(String queueName, int startId, int queueSize, Device device, IWiimuActionCallback callback) throws Exception;

    void replaceQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception;

    void searchQueueOnline(String queueName, String keyword, int nSelectOrder, Device device, IWiimuActionCallback callback) throws Exception;

    void setKeyMapping(String keycodeMaping, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * The loop mode is a bare int; its valid values are not declared here.
     */
    void setQueueLoopMode(int nLoopMode, Device device, IWiimuActionCallback callback) throws Exception;

    void setQueuePolicy(String queuePolicey, Device device, IWiimuActionCallback callback) throws Exception;

    /**
     * setQueueRecord and setSongsRecord share the queue name and type and differ only in their
     * last string.
     */
    void setQueueRecord(String queueName, String queueType, String keyRecord, Device device, IWiimuActionCallback callback) throws Exception;

    void setSongsRecord(String queueName, String queueType, String vottingPlayItem, Device device, IWiimuActionCallback callback) throws Exception;

    void setSpotifyPreset(int nPreset, Device device, IWiimuActionCallback callback) throws Exception;

    void userRegister(String userName, String sno, String password, Device device, IWiimuActionCallback callback) throws Exception;
}
