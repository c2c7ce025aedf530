package app.model2;

import java.io.Serializable;

/**
 * Serializable record whose fields default to empty strings, port zero and protocol "http", so
 * toString never prints null unless a caller assigns it.
 */
public class ServiceInfo implements Serializable {
    public String serviceName = "";

    public String serviceType = "";

    public String description = "";

    public long port = 0;

    public String host = "";

    public String protocol = "http";

    public String url = "";

    public String model = "";

    public String version = "";

    public NetworkInfo2 networkInfo = new NetworkInfo2();

    /** Where the service was found (IP and port as text), as the SSDP LOCATION names it. */
    public Location location = new Location();

    public String hostAddress = "";

    public String uuid = "";

    public String bootId = "";

    public String security = "";

    public String manufacturer = "";

    /** How the service was found, such as "mDNS". */
    public String deviceSource = "";

    public static class Location implements Serializable {
        public String ip = "";

        public String port = "";
    }

    @Override
    public String toString() {
        return "ServiceName=" + serviceName + ",ServiceType=" + serviceType + ",port=" + port + ",host=" + host + "," + networkInfo.toString();
    }
}
