// Stands in for Cling 1.x org.teleal.cling.support.model.Res (not served): a resource (URI with its
// protocol info) of a DIDL-Lite object.
package org.teleal.cling.support.model;

public class Res {

    private String protocolInfo;
    private String duration;
    private Long size;
    private String value;

    public Res(String protocolInfo, Long size, String duration, String value) {
        this.protocolInfo = protocolInfo;
        this.size = size;
        this.duration = duration;
        this.value = value;
    }

    /**
     * A plain string here; Cling's getProtocolInfo returns a ProtocolInfo object.
     */
    public String getProtocolInfo() {
        return protocolInfo;
    }

    public String getDuration() {
        return duration;
    }

    public Long getSize() {
        return size;
    }

    /** The resource's URI. */
    public String getValue() {
        return value;
    }
}
