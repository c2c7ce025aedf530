/*
 * Fixed mapping from each recognised device or service kind to the exact URN text used in SSDP NT
 * and ST headers. getHeaderString reads it back when those headers are matched or built.
 */
package org.teleal.cling.model.types;

/**
 * Device and service types the SDK recognises in SSDP NT/ST headers.
 */
public enum UpnpDeviceType {
    MediaRenderer("urn:schemas-upnp-org:device:MediaRenderer:1"),
    MediaServer("urn:schemas-upnp-org:device:MediaServer:1"),
    ContentDirectory("urn:schemas-upnp-org:service:ContentDirectory:1");

    private final String headerString;

    UpnpDeviceType(String headerString) {
        this.headerString = headerString;
    }

    public String getHeaderString() {
        return headerString;
    }
}
