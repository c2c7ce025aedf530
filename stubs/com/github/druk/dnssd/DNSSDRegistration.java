// Stands in for dnssd's DNSSDRegistration (com.github.druk.dnssd, not served by any registry): the
// handle of a service registered with DNSSD.register.
package com.github.druk.dnssd;

public interface DNSSDRegistration extends DNSSDService {
}
