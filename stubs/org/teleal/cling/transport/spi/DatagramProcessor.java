// Stands in for Cling 1.x org.teleal.cling.transport.spi.DatagramProcessor (not served): reads an SSDP
// datagram into a message.
package org.teleal.cling.transport.spi;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.teleal.cling.model.message.IncomingDatagramMessage;

public interface DatagramProcessor {

    IncomingDatagramMessage read(InetAddress receivedOnAddress, DatagramPacket datagram);
}
