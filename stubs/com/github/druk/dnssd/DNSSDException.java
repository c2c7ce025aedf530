// Stands in for dnssd's DNSSDException (com.github.druk.dnssd, not served by any registry): an
// operation that could not be started, with its DNS-SD error code.
package com.github.druk.dnssd;

public class DNSSDException extends Exception {

    private final int errorCode;

    public DNSSDException(int errorCode, String message) {
        super("DNS-SD error " + errorCode + ": " + message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
