// Stands in for Cling 1.x org.teleal.cling.transport.impl.MulticastReceiverImpl (not served): listens
// for SSDP multicast (NOTIFY, M-SEARCH) on one interface, handed on to jUPnP's
// org.jupnp.transport.impl.MulticastReceiverImpl. An interface that cannot join the SSDP group is
// left without a receiver instead of stopping the whole stack, since search responses and injected
// announcements do not need it.
package org.teleal.cling.transport.impl;

import java.net.NetworkInterface;

import org.jupnp.transport.Router;
import org.jupnp.transport.impl.MulticastReceiverConfigurationImpl;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;

public class MulticastReceiverImpl extends org.jupnp.transport.impl.MulticastReceiverImpl {

    private volatile boolean joined;

    public MulticastReceiverImpl(MulticastReceiverConfigurationImpl configuration) {
        super(configuration);
    }

    @Override
    public synchronized void init(NetworkInterface networkInterface, Router router,
                                  NetworkAddressFactory networkAddressFactory, DatagramProcessor datagramProcessor) {
        try {
            super.init(networkInterface, router, networkAddressFactory, datagramProcessor);
            joined = true;
        } catch (InitializationException e) {
            // Cling's init throws InitializationException when the group cannot be joined; this
            // stub records the failure so that run and stop skip the superclass.
            joined = false;
        }
    }

    @Override
    public void run() {
        if (joined) {
            super.run();
        }
    }

    @Override
    public synchronized void stop() {
        if (joined) {
            super.stop();
        }
    }
}
