/*
 * Process-wide single front for PlayQueue calls. It holds one IWiimuPlayQueue and hands every call
 * to it unchanged, so an implementation can be swapped at run time without changing callers. The
 * holder class builds the instance on the first getInstance call, and that also builds the default
 * delegate. Nothing is checked or caught here: arguments go through in their order, and the
 * delegate's exceptions reach the caller.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.IWiimuPlayQueue;
import com.zentalia.core.nas.LPMediaServerPlayItem;
import com.zentalia.core.nas.LPMediaServerResultListener;

import org.teleal.cling.model.meta.Device;

/**
 * Sends every PlayQueue call to a replaceable delegate.
 */
public class PlayQueueManager implements IWiimuPlayQueue {

    /**
     * Read on every call, so a setDelegate affects all later calls, including those from other
     * holders of the same instance.
     */
    private IWiimuPlayQueue delegate;

    /**
     * The default delegate is PlayQueueImpl until setDelegate is called.
     */
    private PlayQueueManager() {
        // Runs once, when InstanceHolder is first loaded.
        delegate = new PlayQueueImpl();
    }

    public static PlayQueueManager getInstance() {
        // The JVM initialises InstanceHolder once, on first use. Every caller then gets the same
        // instance, and the default delegate is built at that moment.
        return InstanceHolder.INSTANCE;
    }

    public void setDelegate(IWiimuPlayQueue delegate) {
        // There is no null check: after setDelegate(null), every forwarding method throws
        // NullPointerException. Calls already running inside the old delegate keep running there.
        this.delegate = delegate;
    }

    @Override
    public void appendTracksInQueue(String queueName, int startId, Device device, IWiimuActionCallback callback) throws Exception {
        // Forwards positional arguments; a null device or callback reaches the delegate untouched.
        delegate.appendTracksInQueue(queueName, startId, device, callback);
    }

    @Override
    public void appendTracksInQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        // The overload without startId stays without it; the manager supplies no default.
        delegate.appendTracksInQueue(queueName, device, callback);
    }

    @Override
    public void appendTracksInQueueEx(String queueName, int listType, int startId, Device device, IWiimuActionCallback callback) throws Exception {
        // listType and startId pass in that order; swapping the two ints would still compile.
        delegate.appendTracksInQueueEx(queueName, listType, startId, device, callback);
    }

    @Override
    public void backupQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception {
        // queueId passes as given, empty or null included.
        delegate.backupQueue(queueId, device, callback);
    }

    @Override
    public void browseNAS(Device device, LPMediaServerPlayItem item, int startId, int queueSize, LPMediaServerResultListener callback) throws Exception {
        // The listener here is an LPMediaServerResultListener; the manager does not convert it.
        delegate.browseNAS(device, item, startId, queueSize, callback);
    }

    @Override
    public void browseQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception {
        // Results reach the callback only through the delegate; the manager adds nothing.
        delegate.browseQueue(queueId, device, callback);
    }

    @Override
    public void browseQueueUSBDisk(Device device, IWiimuActionCallback callback) throws Exception {
        delegate.browseQueueUSBDisk(device, callback);
    }

    @Override
    public void createQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        // createQueue, deleteQueue and replaceQueue pass only the queue name.
        delegate.createQueue(queueName, device, callback);
    }

    @Override
    public void deleteQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        delegate.deleteQueue(queueName, device, callback);
    }

    @Override
    public void getKeyMapping(Device device, IWiimuActionCallback callback) throws Exception {
        delegate.getKeyMapping(device, callback);
    }

    @Override
    public void getQueueIndex(Device device, String queueName, IWiimuActionCallback callback) throws Exception {
        // The device comes first here, as in the interface, and that order is kept when
        // forwarding.
        delegate.getQueueIndex(device, queueName, callback);
    }

    @Override
    public void getQueueLoopMode(Device device, IWiimuActionCallback callback) throws Exception {
        delegate.getQueueLoopMode(device, callback);
    }

    @Override
    public void getQueueOnline(String queueName, String type, String key, int nSelsectOrder, String searchBackup, Device device, IWiimuActionCallback callback) throws Exception {
        // The five arguments before the device pass in interface order.
        delegate.getQueueOnline(queueName, type, key, nSelsectOrder, searchBackup, device, callback);
    }

    @Override
    public void getUserFavorites(Device device, String userName, String password, String token, IWiimuActionCallback callback) throws Exception {
        // Credentials and token go to the delegate as given; nothing is stored here.
        delegate.getUserFavorites(device, userName, password, token, callback);
    }

    @Override
    public void getUserInfo(Device device, String userName, IWiimuActionCallback callback) throws Exception {
        delegate.getUserInfo(device, userName, callback);
    }

    @Override
    public void getUserInfo(Device device, String key, String value, IWiimuActionCallback callback) throws Exception {
        delegate.getUserInfo(device, key, value, callback);
    }

    @Override
    public void getUserInfo(Device device, String key, boolean value, IWiimuActionCallback callback) throws Exception {
        // Forwards to the delegate's boolean overload; Java picks it by the static type of value.
        delegate.getUserInfo(device, key, value, callback);
    }

    @Override
    public void getUserLogin(Device device, String userName, String userId, String access_token, String refresh_token, IWiimuActionCallback callback) throws Exception {
        // Both tokens pass as given; the manager keeps no copy.
        delegate.getUserLogin(device, userName, userId, access_token, refresh_token, callback);
    }

    @Override
    public void getUserLogout(Device device, String userName, IWiimuActionCallback callback) throws Exception {
        delegate.getUserLogout(device, userName, callback);
    }

    @Override
    public void playQueueWithIndex(String queueName, int nIndex, Device device, IWiimuActionCallback callback) throws Exception {
        // nIndex is not range-checked here.
        delegate.playQueueWithIndex(queueName, nIndex, device, callback);
    }

    @Override
    public void removeTracksInQueue(String queueName, int startId, int queueSize, Device device, IWiimuActionCallback callback) throws Exception {
        // startId and queueSize are not checked here; the delegate sees them as given.
        delegate.removeTracksInQueue(queueName, startId, queueSize, device, callback);
    }

    @Override
    public void replaceQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        delegate.replaceQueue(queueName, device, callback);
    }

    @Override
    public void searchQueueOnline(String queueName, String keyword, int nSelectOrder, Device device, IWiimuActionCallback callback) throws Exception {
        delegate.searchQueueOnline(queueName, keyword, nSelectOrder, device, callback);
    }

    @Override
    public void setKeyMapping(String keycodeMaping, Device device, IWiimuActionCallback callback) throws Exception {
        // The mapping string is passed unparsed.
        delegate.setKeyMapping(keycodeMaping, device, callback);
    }

    @Override
    public void setQueueLoopMode(int nLoopMode, Device device, IWiimuActionCallback callback) throws Exception {
        // nLoopMode is not validated here.
        delegate.setQueueLoopMode(nLoopMode, device, callback);
    }

    @Override
    public void setQueuePolicy(String queuePolicey, Device device, IWiimuActionCallback callback) throws Exception {
        delegate.setQueuePolicy(queuePolicey, device, callback);
    }

    @Override
    public void setQueueRecord(String queueName, String queueType, String keyRecord, Device device, IWiimuActionCallback callback) throws Exception {
        // keyRecord here, and vottingPlayItem below, are strings sent as they are.
        delegate.setQueueRecord(queueName, queueType, keyRecord, device, callback);
    }

    @Override
    public void setSongsRecord(String queueName, String queueType, String vottingPlayItem, Device device, IWiimuActionCallback callback) throws Exception {
        delegate.setSongsRecord(queueName, queueType, vottingPlayItem, device, callback);
    }

    @Override
    public void setSpotifyPreset(int nPreset, Device device, IWiimuActionCallback callback) throws Exception {
        // nPreset passes unchanged.
        delegate.setSpotifyPreset(nPreset, device, callback);
    }

    @Override
    public void userRegister(String userName, String sno, String password, Device device, IWiimuActionCallback callback) throws Exception {
        // The three strings pass in the order user name, sno, password.
        delegate.userRegister(userName, sno, password, device, callback);
    }

    private static class InstanceHolder {
        /**
         * Static final, so it is published once, when the holder class initialises.
         */
        static final PlayQueueManager INSTANCE = new PlayQueueManager();
    }
}
