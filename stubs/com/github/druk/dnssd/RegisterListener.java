// Stands in for dnssd's RegisterListener (com.github.druk.dnssd, not served by any registry): the
// outcome of advertising a service with DNSSD.register.
package com.github.druk.dnssd;

public interface RegisterListener {
    void serviceRegistered(DNSSDRegistration registration, int flags, String serviceName, String regType, String domain);

    void operationFailed(DNSSDService service, int errorCode);
}
