/*
 * Forwards lifecycle events to a UdpReceiver: ON_START calls startReceiving and ON_STOP calls
 * stopReceiving. Dispatches flagged onAny, and every other event, do nothing.
 */
package com.dormerio.s1000a.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * UdpReceiver 的自动生成的adapter代理类
 */
public class UdpReceiver_LifecycleAdapter implements GeneratedAdapter {

    final UdpReceiver mReceiver;

    UdpReceiver_LifecycleAdapter(UdpReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        // Without a logger every matching event calls straight through; with one, each call runs
        // only when approveCall allows that method name for this dispatch.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("startReceiving", 1)) {
                mReceiver.startReceiving();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stopReceiving", 1)) {
                mReceiver.stopReceiving();
            }
            return;
        }
    }
}
