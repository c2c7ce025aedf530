/*
 * Lets code pause a thread without handling InterruptedException; an interrupt only cuts the pause
 * short.
 */
package com.zentalia.bonjour.utils;

public class ThreadUtils {

    /** Sleeps, keeping the thread's interrupt flag if interrupted. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
