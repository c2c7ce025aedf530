/*
 * Throttles an action: isValidate allows its first call, refuses while the refresh flag is set,
 * and otherwise allows only once more than the given milliseconds have passed since
 * updateStartTime last ran.
 */
package com.zentalia.core.model;

import java.io.Serializable;

public class DelayedTimer implements Serializable {

    private long start = 0, end = 0;
    public boolean isRefreshing = false;
    private long MAX_DELAYED;
    private boolean isFirstDelayed = true;

    public DelayedTimer(long delayed) {
        MAX_DELAYED = delayed;
        isFirstDelayed = true;
    }

    public synchronized boolean isRefreshing() {
        return isRefreshing;
    }

    public boolean isValidate() {
        if (isFirstDelayed) {
            isFirstDelayed = false;
            return true;
        }
        if (isRefreshing) return false;

        // While start is 0, as after resetDelayedTimer, the elapsed time equals the whole clock
        // value, so this check passes at once.
        return System.currentTimeMillis() - start > MAX_DELAYED;
    }

    public synchronized void resetDelayedTimer() {
        start = 0;
        isRefreshing = false;
    }

    public synchronized void setRefreshTime(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public synchronized void updateStartTime() {
        start = System.currentTimeMillis();
    }
}
