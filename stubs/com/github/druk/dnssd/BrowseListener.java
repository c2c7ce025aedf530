// Stands in for dnssd's BrowseListener (com.github.druk.dnssd, not served by any registry):
// services of the browsed type appearing and disappearing on the network.
package com.github.druk.dnssd;

public interface BrowseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void operationFailed(DNSSDService service, int errorCode);
}
