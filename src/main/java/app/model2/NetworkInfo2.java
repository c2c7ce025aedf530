/*
 * Serializable holder of two IP strings and a bind port, all empty by default; toString joins them
 * as comma-separated key=value pairs.
 */
package app.model2;

import java.io.Serializable;

public class NetworkInfo2 implements Serializable {
    public String apcIp = "";
    public String ethIp = "";
    public String bindPort = "";

    @Override
    public String toString() {
        String output = "";
        output = output + "apc_ip=" + apcIp;
        output = output + ",eth_ip=" + ethIp;
        output = output + ",bind_port=" + bindPort;
        return output;
    }
}
