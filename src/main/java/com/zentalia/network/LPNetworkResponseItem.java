package com.zentalia.network;

/**
 * A device's answer to an httpapi.asp command, decoded to text.
 */
public class LPNetworkResponseItem {
    public String body;
}
