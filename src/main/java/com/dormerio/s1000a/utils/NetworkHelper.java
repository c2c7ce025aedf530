/*
 * Tracks Wi-Fi and mobile connectivity as a bit set in netState, rebuilt from ConnectivityManager
 * on every query rather than cached. One shared instance lives in the NetworkHelperSingleTon enum.
 * onCreate must store a Context before get() will return it; it also registers a broadcast
 * receiver that rebuilds the state on Wi-Fi network-state changes. Each rebuild holds the lock and
 * signals the condition, so threads blocked in waitNetworkReady can recheck their flags. onDestroy
 * unregisters the receiver and clears the context, after which get() on the singleton throws
 * again.
 */
package com.dormerio.s1000a.utils;

import android.accounts.NetworkErrorException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NetworkHelper {

    private static final String TAG = "NetworkHelper";

    private Context context;

    /**
     * Rebuilt from scratch by checkNetworkInfo, starting from NET_NOTCONNECT and ORing in one flag
     * per transport.
     */
    private short netState = NET_NOTCONNECT;

    /**
     * Each flag is a distinct bit, so states combine; Wi-Fi connected while mobile is connecting
     * gives 0x04 | 0x10 = 0x14.
     */
    public static final short NET_NOTCONNECT = 0x00;
    public static final short NET_MOBILE =0x01;
    public static final short NET_WIFI =0x04;
    public static final short NET_SUSPENDED =0x08;
    public static final short NET_CONNECTING =0x10;

    /**
     * Guards netState rebuilds and the wait in waitNetworkReady. It must be reentrant because
     * waitNetworkReady calls isDisconnected, and so checkNetworkInfo, while already holding it.
     */
    private Lock lock = new ReentrantLock();

    private Condition condition = lock.newCondition();

    NetworkHelper() {
    }

    public static final long DELAY_START_UPDATES = 1000 * 35;

    private  ConnectionChangeReceiver wifiWatcher;


    /**
     * Only the first call made while no context is stored takes effect. The receiver is registered
     * only if the Wi-Fi system service is available.
     */
    public static synchronized  void onCreate(Context context){
        if (NetworkHelperSingleTon.INSTANCE.helper.context == null) {
            NetworkHelperSingleTon.INSTANCE.helper.context = context;
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(null != wifiManager){
                NetworkHelperSingleTon.INSTANCE.helper.RegisterWifiWatcher();
            }
        }
    }
    public synchronized void onDestroy( ){
        if (context != null) {
            UnregisterWifiWatcher();
            context = null;
        }
    }

    /**
     * Throws until onCreate has stored a context on the shared instance.
     */
    public static synchronized NetworkHelper get( ) {
        if (NetworkHelperSingleTon.INSTANCE.helper.context == null) {
            throw new RuntimeException("not regist");
        }
        return NetworkHelperSingleTon.INSTANCE.helper;
    }
    public boolean isWifiConnected() {
         checkNetworkInfo();
         return (netState & NET_WIFI) == NET_WIFI;
    }

    public boolean isMobileConnected() {
        checkNetworkInfo();
        return (netState & NET_MOBILE) == NET_MOBILE;
    }

    /**
     * Each of the two queries calls checkNetworkInfo, so the state can be read twice here.
     */
    public boolean isConnected() {
        return isWifiConnected() || isMobileConnected();
    }

    public boolean isDisconnected() {
        checkNetworkInfo();
        return netState == NET_NOTCONNECT;
    }

    /**
     * True when some transport reports CONNECTING and mobile is not connected; the second clause
     * reduces to isMobileConnected. With Wi-Fi connecting and mobile connected, the result is
     * false.
     */
    public boolean isConnecting() {
        checkNetworkInfo();
        return (((netState & NET_CONNECTING) == NET_CONNECTING) &&  !(isMobileConnected() && isConnected()) );
    }

    /**
     * Throws at once if no flag is set, and returns if the flag already matches. Otherwise it
     * makes one timed await, during which the receiver may rebuild the state, then rechecks once
     * and throws if the flag still does not match.
     */
    public void waitNetworkReady(final short stateFlag,long millisecond) throws InterruptedException,NetworkErrorException {
        lock.lock();
        try {
            if(isDisconnected()){
               throw new NetworkErrorException("disconnected");
            }
            if (testState(stateFlag)){
                return ;
            }

            condition.await(millisecond, TimeUnit.MILLISECONDS);
            // Passes the wakeup on to another thread waiting on the same condition.
            condition.signal();

            if (testState(stateFlag)){
                return ;
            }
            throw new NetworkErrorException("waiting state flag timeout.");
        } finally {
            lock.unlock();
        }
    }

    /**
     * A positive flag matches if it shares any bit with netState; zero or a negative flag needs
     * exact equality. For example, stateFlag 0x05 (Wi-Fi or mobile) against netState 0x14 gives
     * 0x04 > 0, so true; stateFlag 0 matches only NET_NOTCONNECT.
     */
    private boolean testState(final short stateFlag) {
        return (stateFlag>0) ?( ( stateFlag & netState) >0  ): ( netState==stateFlag );
    }

    /**
     * Needs a stored context, so it must run between onCreate and onDestroy. A missing NetworkInfo
     * counts as UNKNOWN, which, like DISCONNECTED, adds no bit.
     */
    private void checkNetworkInfo() {
        // 获得网络连接服务
        lock.lock();
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State state;
            netState = NET_NOTCONNECT;
            // 获取WIFI网络连接状态
            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            state  =  (null == networkInfo)?  NetworkInfo.State.UNKNOWN : networkInfo.getState() ;
            switch (state){
                case CONNECTED: {
                    netState |= NET_WIFI;
                }break;
                case CONNECTING:{
                    netState |= NET_CONNECTING;
                }break;
                case SUSPENDED: {
                    netState |= NET_SUSPENDED;
                }break;

            }
            // 获取移动网络连接状态
            networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            state = (null == networkInfo)?  NetworkInfo.State.UNKNOWN : networkInfo.getState() ;
            switch (state){
                case CONNECTED: {
                    netState |= NET_MOBILE;
                }break;
                case CONNECTING:{
                    netState |= NET_CONNECTING;
                }break;
                case SUSPENDED: {
                    netState |= NET_SUSPENDED;
                }break;
            }
            // Wakes every waiter after each rebuild so they see the fresh flags.
            condition.signalAll();
        }finally {
            lock.unlock();
        }
    }
    /**
     * Creates the receiver only once and listens for four Wi-Fi actions, although onReceive acts
     * only on network-state changes.
     */
    private void RegisterWifiWatcher() {
        if (null == wifiWatcher) wifiWatcher = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiWatcher, filter);
    }

    /**
     * The null check and reset let repeated calls unregister at most once.
     */
    private void UnregisterWifiWatcher() {
        if (null != wifiWatcher) {
            context.unregisterReceiver(wifiWatcher);
            wifiWatcher = null;
        }
    }

    /**
     * An inner class, so onReceive can rebuild the outer helper's state.
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                checkNetworkInfo();
            }
        }
    }

}
