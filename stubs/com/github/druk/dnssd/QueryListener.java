// Stands in for dnssd's QueryListener (com.github.druk.dnssd, not served by any registry): each
// answer record of a record query (for an A record, rdata is the 4-byte IPv4 address).
package com.github.druk.dnssd;

public interface QueryListener {
    void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl);

    void operationFailed(DNSSDService service, int errorCode);
}
