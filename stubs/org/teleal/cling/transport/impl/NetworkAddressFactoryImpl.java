// Stands in for Cling 1.x org.teleal.cling.transport.impl.NetworkAddressFactoryImpl (not served): the
// interfaces and addresses the UPnP stack listens and sends on, found by jUPnP's
// org.jupnp.transport.impl.NetworkAddressFactoryImpl. When no other interface is usable, the loopback
// interface is used, so a device on this machine (127.0.0.0/8) is still reachable.
package org.teleal.cling.transport.impl;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.jupnp.transport.spi.InitializationException;

public class NetworkAddressFactoryImpl extends org.jupnp.transport.impl.NetworkAddressFactoryImpl {

    public NetworkAddressFactoryImpl(int streamListenPort, int multicastResponsePort) throws InitializationException {
        super(streamListenPort, multicastResponsePort);
    }

    @Override
    protected void discoverNetworkInterfaces() throws InitializationException {
        super.discoverNetworkInterfaces();
        synchronized (networkInterfaces) {
            if (!networkInterfaces.isEmpty()) {
                return;
            }
            // Where Cling's factory gives up with InitializationException, loopback interfaces
            // that are up and have addresses are taken instead.
            try {
                for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (iface.isLoopback() && iface.isUp() && !getInetAddresses(iface).isEmpty()) {
                        networkInterfaces.add(iface);
                    }
                }
            } catch (Exception e) {
                throw new InitializationException("Could not analyze local network interfaces", e);
            }
        }
    }

    @Override
    protected boolean isUsableAddress(NetworkInterface networkInterface, InetAddress address) {
        // Cling skips every loopback address; here an IPv4 one is kept when its interface is a
        // loopback one.
        if (address instanceof Inet4Address && address.isLoopbackAddress()) {
            try {
                return networkInterface.isLoopback();
            } catch (Exception e) {
                return false;
            }
        }
        return super.isUsableAddress(networkInterface, address);
    }
}
