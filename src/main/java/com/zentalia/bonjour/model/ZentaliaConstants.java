/*
 * Holds the single service-type string, used exactly as written.
 */
package com.zentalia.bonjour.model;

/**
 * Service type the speakers announce over mDNS.
 */
public class ZentaliaConstants {
    public static final String regType = "_zentalia._tcp";
}
