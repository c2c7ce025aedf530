// Stands in for dnssd's ResolveListener (com.github.druk.dnssd, not served by any registry): the
// host, port and TXT record of a resolved service.
package com.github.druk.dnssd;

import java.util.Map;

public interface ResolveListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord);

    void operationFailed(DNSSDService service, int errorCode);
}
