/*
 * Produces, as one string, the UPnP root description of a MediaRenderer for a given UDN. A static
 * table of five services drives the serviceList, and each row's path prefix yields that service's
 * SCPD, control and event paths. Nothing is cached: each call builds a fresh document, and only
 * the UDN varies between calls.
 */
package org.teleal.cling.protocol;

/**
 * Device descriptor of a speaker, bundled so that a renderer found by a search response or by
 * mDNS is described without fetching description.xml from it. The control and event URLs are
 * relative, so they resolve against the descriptor URL the speaker announced.
 */
public class DeviceDescriptionXml {

    /**
     * Rows are read by index 0, 1 and 2 below, so each must hold exactly three entries. Row order
     * becomes the order of the service elements in the document.
     */
    private static final String[][] SERVICES = {
            // service type, service id, path prefix
            {"urn:schemas-upnp-org:service:AVTransport:1", "urn:upnp-org:serviceId:AVTransport", "rendertransport"},
            {"urn:schemas-upnp-org:service:ConnectionManager:1", "urn:upnp-org:serviceId:ConnectionManager", "renderconnmgr"},
            {"urn:schemas-upnp-org:service:RenderingControl:1", "urn:upnp-org:serviceId:RenderingControl", "rendercontrol"},
            {"urn:schemas-wiimu-com:service:PlayQueue:1", "urn:wiimu-com:serviceId:PlayQueue", "PlayQueue"},
            {"urn:schemas-tencent-com:service:QPlay:1", "urn:tencent-com:serviceId:QPlay", "QPlay"},
    };

    /**
     * A MediaRenderer root device with the five speaker services, under the given UDN (for
     * example "uuid:1b2c3d4e-0000-1000-8000-00226c000001").
     */
    public static String getDescriptionXML(String udn) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        xml.append("<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n");
        xml.append("<specVersion><major>1</major><minor>0</minor></specVersion>\n");
        xml.append("<device>\n");
        xml.append("<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>\n");
        xml.append("<friendlyName>MediaRenderer</friendlyName>\n");
        xml.append("<manufacturer>Zentalia</manufacturer>\n");
        xml.append("<modelName>MediaRenderer</modelName>\n");
        // The UDN is appended verbatim, so it must already be in its full uuid: form and contain
        // no XML markup characters.
        xml.append("<UDN>").append(udn).append("</UDN>\n");
        xml.append("<serviceList>\n");
        for (String[] service : SERVICES) {
            xml.append("<service>");
            xml.append("<serviceType>").append(service[0]).append("</serviceType>");
            xml.append("<serviceId>").append(service[1]).append("</serviceId>");
            // Example: prefix rendertransport yields /upnp/rendertransport1.xml,
            // /upnp/control/rendertransport1 and /upnp/event/rendertransport1; the trailing 1 is
            // added for every row.
            xml.append("<SCPDURL>/upnp/").append(service[2]).append("1.xml</SCPDURL>");
            xml.append("<controlURL>/upnp/control/").append(service[2]).append("1</controlURL>");
            xml.append("<eventSubURL>/upnp/event/").append(service[2]).append("1</eventSubURL>");
            xml.append("</service>\n");
        }
        xml.append("</serviceList>\n");
        xml.append("</device>\n");
        xml.append("</root>\n");
        return xml.toString();
    }
}
