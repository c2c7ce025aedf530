// Stands in for dnssd's DNSSDService (com.github.druk.dnssd, not served by any registry): the
// handle of a running browse, resolve, query or registration, stopped with stop().
package com.github.druk.dnssd;

public interface DNSSDService {
    void stop();
}
