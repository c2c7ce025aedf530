// Stands in for Cling 1.x org.teleal.cling.model.types.NotificationSubtype (not served) as the
// speaker SDK's fork of it uses it: the SSDP NTS/ST values of UPnP plus the search targets the fork
// added (media servers, media renderers, gateways, Wi-Fi Alliance devices, the EASYLINK probe).
package org.teleal.cling.model.types;

public enum NotificationSubtype {
    ALIVE("ssdp:alive"),
    UPDATE("ssdp:update"),
    BYEBYE("ssdp:byebye"),
    ALL("ssdp:all"),
    DISCOVER("ssdp:discover"),
    PROPCHANGE("upnp:propchange"),
    DMSALL("urn:schemas-upnp-org:device:MediaServer:1"),
    DMALL("urn:schemas-upnp-org:device:MediaRenderer:1"),
    ContentDirectory("urn:schemas-upnp-org:service:ContentDirectory:1"),
    GETWAYDEVICE("urn:schemas-upnp-org:device:InternetGatewayDevice:1"),
    WFADEVICE("urn:schemas-wifialliance-org:device:WFADevice:1"),
    EASYLINK("EASYLINK");

    private final String headerString;

    NotificationSubtype(String headerString) {
        this.headerString = headerString;
    }

    public String getHeaderString() {
        return headerString;
    }
}
