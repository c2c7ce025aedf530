// Stands in for dnssd's DNSSDEmbedded (com.github.druk.dnssd, not served by any registry), which
// runs its own mDNS daemon in the app. Here it uses Android's NsdManager like DNSSDBindable: the
// system daemon is always running, so the daemon stop timeout has nothing to act on.
package com.github.druk.dnssd;

import android.content.Context;

public class DNSSDEmbedded extends DNSSD {

    public DNSSDEmbedded(Context context, long stopTimeout) {
        super(context);
    }
}
