/*
 * Mutable pair with chaining setters; a null heart is stored as "", and time stays 0 until it is
 * set.
 */
package com.zentalia.bonjour.model;

/**
 * The last heartbeat text received on a UART connection and when it came (ms).
 */
public class HeartBeat {
    private String heart = "";
    private long time;

    public String getHeart() {
        return heart;
    }

    public HeartBeat setHeart(String heart) {
        this.heart = heart == null ? "" : heart;
        return this;
    }

    public long getTime() {
        return time;
    }

    public HeartBeat setTime(long time) {
        this.time = time;
        return this;
    }
}
