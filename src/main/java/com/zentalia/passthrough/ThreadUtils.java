/*
 * Gives the pass-through code a sleep call that hands off to the bonjour package's ThreadUtils.
 */
package com.zentalia.passthrough;

/**
 * Pauses of the pass-through read loop.
 */
public class ThreadUtils {

    private ThreadUtils() {
    }

    /** Sleeps for millis milliseconds; an interrupt ends the pause early and stays set. */
    public static void sleep(long millis) {
        com.zentalia.bonjour.utils.ThreadUtils.sleep(millis);
    }
}
