// Stands in for dnssd's DNSSDBindable (com.github.druk.dnssd, not served by any registry): DNS-SD
// through the system's daemon, here Android's NsdManager (see DNSSD).
package com.github.druk.dnssd;

import android.content.Context;

public class DNSSDBindable extends DNSSD {

    public DNSSDBindable(Context context) {
        super(context);
    }
}
