/*
 * Forwards lifecycle events from a LifecycleOwner to a LiveEventObserver. During the any-event
 * pass every event goes to onEvent and the method returns; otherwise only ON_DESTROY reaches
 * onDestroy.
 */
package com.dormerio.s1000a.adapter.livedata;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LiveEventObserver_LifecycleAdapter implements GeneratedAdapter {

    final LiveEventObserver mReceiver;

    LiveEventObserver_LifecycleAdapter(LiveEventObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // A null logger lets the call through; a present logger's approveCall decides whether
            // the method runs for this event.
            if (!hasLogger || logger.approveCall("onEvent", 4)) {
                mReceiver.onEvent(owner, event);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
