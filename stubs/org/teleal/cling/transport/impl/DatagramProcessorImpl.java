// Stands in for Cling 1.x org.teleal.cling.transport.impl.DatagramProcessorImpl (not served): parses
// SSDP datagrams (HTTP over UDP) with jUPnP's org.jupnp.transport.impl.DatagramProcessorImpl.
package org.teleal.cling.transport.impl;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.teleal.cling.model.message.IncomingDatagramMessage;
import org.teleal.cling.transport.spi.DatagramProcessor;

public class DatagramProcessorImpl implements DatagramProcessor {

    private final org.jupnp.transport.impl.DatagramProcessorImpl processor =
            new org.jupnp.transport.impl.DatagramProcessorImpl();

    /**
     * A packet that carries no sender address (one built locally rather than received) is read as
     * sent from receivedOnAddress.
     */
    @Override
    public IncomingDatagramMessage read(InetAddress receivedOnAddress, DatagramPacket datagram) {
        if (datagram.getAddress() == null) {
            datagram.setAddress(receivedOnAddress);
        }
        return new IncomingDatagramMessage(processor.read(receivedOnAddress, datagram));
    }
}
