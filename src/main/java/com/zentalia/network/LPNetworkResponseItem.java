/*
 * Wraps a speaker's HTTP answer body as one text field.
 */
package com.zentalia.network;

/**
 * The body of a speaker's HTTP answer, as text.
 */
public class LPNetworkResponseItem {
    public String body;
}
