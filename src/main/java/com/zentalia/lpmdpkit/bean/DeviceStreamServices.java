/*
 * version has no initializer or setter here, so it reads null unless filled by other means.
 */
package com.zentalia.lpmdpkit.bean;

/**
 * The stream services a speaker supports, as its StreamCapability JSON gives them; only the
 * version of that list is read.
 */
public class DeviceStreamServices {
    private String version;

    public String getVersion() {
        return version;
    }
}
