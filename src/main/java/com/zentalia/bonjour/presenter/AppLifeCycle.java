/*
 * Turns activity start and stop events into two app-wide events by counting started activities.
 * The first start after none means foreground, and the last stop means background. Registration is
 * on the Application and is never removed, so each call adds another independent counter and
 * callback.
 */
package com.zentalia.bonjour.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells when the app goes to the background (no activity started) and comes back.
 */
public class AppLifeCycle {

    public interface AppLifeCycleCallback {
        void runningBackGround();

        void runningForeGround();
    }

    public static void monitorLifeCycle(Context context, final AppLifeCycleCallback callback) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || callback == null) {
            return;
        }
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts only activities started after registration. Example: A starts (0 to 1,
            // foreground), B starts (2), A stops (1), B stops (0, background).
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    callback.runningForeGround();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 guard keeps a stop with no counted start, such as an activity
                // started before registration, from taking the count below zero or reporting
                // background again.
                if (started > 0 && --started == 0) {
                    callback.runningBackGround();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
