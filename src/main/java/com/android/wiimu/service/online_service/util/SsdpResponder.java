/*
 * Turns devices found by other means, mostly Android NSD lookups, into SSDP search responses and
 * passes them to the local UPnP router as if the device had answered, so they enter the same
 * discovery path as devices found over SSDP. The parse methods build a ServiceInfo from an
 * NsdServiceInfo or from the value given to parseZentaLiaService. sendServiceInfo and sendResponse
 * each start a short-lived thread that builds the message and routes it. One ReentrantLock is
 * shared by the parse methods and the send methods of the single instance.
 */
package com.android.wiimu.service.online_service.util;

import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import com.zentalia.bonjour.model.ZentaLiaService;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.utils.LPBytesUtils;
import com.zentalia.log.ZentaliaLog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.UpnpService;
import org.teleal.cling.transport.Router;
import org.teleal.cling.transport.impl.DatagramProcessorImpl;
import org.teleal.cling.transport.spi.DatagramProcessor;

import app.model2.ServiceInfo;

/**
 * 处理SSDP回复消息
 */
public class SsdpResponder {

    /**
     * The one shared instance, created on the first getInstance call.
     */
    private static SsdpResponder instance;

    /**
     * Held around each parse and around the start of each send thread; the send threads themselves
     * run without it.
     */
    private ReentrantLock lock = new ReentrantLock();

    private SsdpResponder() {

    }

    public static SsdpResponder getInstance() {
        if (instance == null) {
            instance = new SsdpResponder();

        }
        return instance;
    }

    /**
     * Full response for devices found over NSD. LOCATION uses the resolved IP and port, and the
     * boot-id header appears only when one is known. The service name goes through
     * LPBytesUtils.str2HexStr behind a ##hexStr## prefix, and DEVICE-SOURCE names the discovery
     * path that produced it.
     */
    private String buildSsdpResponse(final ServiceInfo serviceInfo) {
        StringBuffer buf = new StringBuffer();
        buf.append("HTTP/1.1 200 OK\r\n");
        buf.append("CACHE-CONTROL: max-age=1800\r\n");
        buf.append("LOCATION: http://" + serviceInfo.location.ip + ":" + serviceInfo.location.port + "/description.xml\r\n");
        if(!TextUtils.isEmpty(serviceInfo.bootId)){
            buf.append("Bootid.upnp.org: "+serviceInfo.bootId+"\r\n");
        }
        buf.append("ServiceName: ##hexStr##"+LPBytesUtils.str2HexStr(serviceInfo.serviceName)+"\r\n");
        buf.append("SERVER: Linux/2.6.21 HTTPS 1.0\r\n");
        buf.append("ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
        buf.append("USN: " + serviceInfo.uuid + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
        buf.append("DEVICE-SOURCE: "+serviceInfo.deviceSource+"\r\n");
        buf.append("\r\n");

        return buf.toString();

    }

    /**
     * Shorter response for when only the USN and IP are known; the description always sits at port
     * 59152.
     */
    private String buildResponse(final String usn, final String ip) {
        StringBuffer buf = new StringBuffer();
        buf.append("HTTP/1.1 200 OK\r\n");
        buf.append("CACHE-CONTROL: max-age=1800\r\n");
        buf.append("LOCATION: http://" + ip + ":59152/description.xml\r\n");
        buf.append("SERVER: Linux/2.6.21\r\n");
        buf.append("ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
        buf.append("USN: " + usn + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
        buf.append("\r\n");

        return buf.toString();
    }

    // convert google nsd info to our model
    public ServiceInfo parseNsdInfo(NsdServiceInfo nsdResolveInfo){

        // Any Exception in the try is caught, so the code still reaches unlock, and the caller
        // gets a ServiceInfo filled in up to the step that failed.
        lock.lock();
        ServiceInfo tmpDevice = new ServiceInfo();
        try {
            tmpDevice.location.ip = nsdResolveInfo.getHost().getHostAddress();

            tmpDevice.location.port = String.valueOf(nsdResolveInfo.getPort());
            tmpDevice.serviceName = nsdResolveInfo.getServiceName();
            tmpDevice.hostAddress = nsdResolveInfo.getHost().getHostAddress();
            tmpDevice.port = nsdResolveInfo.getPort();

            // TXT fields are read from the string form of NsdServiceInfo, not from its attribute
            // map, and only when "txtRecord" appears after index 0.
            String allTxt = nsdResolveInfo.toString();
            if (allTxt.indexOf("txtRecord")>0) {
                int startIndex = allTxt.indexOf("manufacturer=");
                if (startIndex >= 0) {
                    int begin = startIndex + "manufacturer=".length();
                    // Each value is taken at a fixed width right after its key: 6 characters for
                    // manufacturer, 17 for deviceid. If the string ends sooner, substring throws,
                    // and later fields, including deviceSource and serviceType, stay unset.
                    tmpDevice.manufacturer = allTxt.substring(begin, begin + 6);
                }

                int startIndex2 = allTxt.indexOf("deviceid=");
                if (startIndex2 >= 0) {
                    int begin = startIndex2 + "deviceid=".length();
                    tmpDevice.uuid = allTxt.substring(begin, begin + 17);
                }
            }


            // The mDNS source is set only when parsing gets this far.
            tmpDevice.deviceSource = "mDNS";
            tmpDevice.serviceType = nsdResolveInfo.getServiceType();

        }
        catch (Exception ex){

        }


        lock.unlock();
        return tmpDevice;
    }

    /**
     * A null input returns null without taking the lock; only ip, port and serviceName are filled,
     * with serviceName taken from getUuid().
     */
    public ServiceInfo parseZentaLiaService(ZentaLiaService nsdResolveInfo){
        if(nsdResolveInfo == null){
            return null;
        }
        lock.lock();
        ServiceInfo tmpDevice = new ServiceInfo();
        tmpDevice.location.ip = nsdResolveInfo.getIp();
        tmpDevice.location.port = String.valueOf(nsdResolveInfo.getPort());
        tmpDevice.serviceName = nsdResolveInfo.getUuid();

        lock.unlock();
        return tmpDevice;
    }


    // convert google nsd info to our model
    public ServiceInfo parseNsdInfoWithBootId(NsdServiceInfo nsdResolveInfo){

        // Same pattern as parseNsdInfo with different keys: bootid is read as 36 characters and
        // uuid as 41, and a string too short for either throws and stops the filling there.
        lock.lock();
        ServiceInfo tmpDevice = new ServiceInfo();
        try {

            tmpDevice.location.ip = nsdResolveInfo.getHost().getHostAddress();

            tmpDevice.location.port = String.valueOf(nsdResolveInfo.getPort());
            tmpDevice.serviceName = nsdResolveInfo.getServiceName();
            tmpDevice.hostAddress = nsdResolveInfo.getHost().getHostAddress();
            tmpDevice.port = nsdResolveInfo.getPort();

            String allTxt = nsdResolveInfo.toString();
            if (allTxt.indexOf("txtRecord")>0) {
                int startIndex = allTxt.indexOf("bootid=");
                if (startIndex >= 0) {
                    int begin = startIndex + "bootid=".length();
                    tmpDevice.bootId = allTxt.substring(begin, begin + 36);
                }

                int startIndex1 = allTxt.indexOf("MAC=");
                if (startIndex1 >= 0) {
                    int begin1 = startIndex1 + "MAC=".length();
                    allTxt.substring(begin1, begin1 + 17);
                }

                int startIndex2 = allTxt.indexOf("uuid=");
                if (startIndex2 >= 0) {
                    int begin = startIndex2 + "uuid=".length();
                    tmpDevice.uuid = allTxt.substring(begin, begin + 41);
                }

                int startIndex3 = allTxt.indexOf("security=");
                if (startIndex3 >= 0) {
                    int begin = startIndex3 + "security=".length();
                    // security takes everything after its key to the end of the string form,
                    // including whatever text follows it.
                    tmpDevice.security = allTxt.substring(begin);
                }
            }

            tmpDevice.deviceSource = "mDNS";
            tmpDevice.serviceType = nsdResolveInfo.getServiceType();

        }
        catch (Exception ex){

        }


        lock.unlock();
        return tmpDevice;
    }

    /**
     * A null input is logged and ignored; otherwise the method returns once the worker thread has
     * started, before the message has been routed.
     */
    public void sendServiceInfo(final ServiceInfo serviceInfo){

        if(serviceInfo == null){
            ZentaliaLog.i("ZENTALIA_SDK","OnlineServiceInfoProcess ndsResolveInfo is Null return");
            return;
        }
        lock.lock();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The UPnP service, UpnpService and Router are checked in that order; if any is
                // missing, the message is dropped with a log line and not retried.
                if (LPSearchControlPoint.getInstance().upnpservice == null) {
                    ZentaliaLog.i("ZENTALIA_SDK","OnlineServiceInfoProcess upnpservice is Null return");
                    return;
                }
                UpnpService upnpService = LPSearchControlPoint.getInstance().upnpservice.getUpnpService();
                if (upnpService == null) {
                    ZentaliaLog.i("ZENTALIA_SDK", "OnlineServiceInfoProcess getUpnpService is Null return");
                    return;
                }
                Router router = upnpService.getRouter();
                if (router == null) {
                    ZentaliaLog.i("ZENTALIA_SDK", "OnlineServiceInfoProcess getRouter is Null return");
                    return;
                }
                String ssdpMessage = buildSsdpResponse(serviceInfo);
                byte[] dp = ssdpMessage.getBytes();
                try {
                    DatagramPacket datagramPacket = null;
                    datagramPacket = new DatagramPacket(dp, dp.length);

                    DatagramProcessor datagramProcessor = null;
                    datagramProcessor = new DatagramProcessorImpl();

                    org.teleal.cling.model.message.IncomingDatagramMessage incomingDatagramMessage = null;
                    // Parsed as though it arrived from the service's IP, then handed to the router
                    // like a real incoming datagram.
                    incomingDatagramMessage = datagramProcessor.read(InetAddress.getByName(serviceInfo.location.ip), datagramPacket);

                    router.received(incomingDatagramMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (AssertionError assertionError) {
                    assertionError.printStackTrace();
                }
            }
        }
        ).start();

        lock.unlock();
    }


    /**
     * Same routing as sendServiceInfo, but using the shorter response, with no null check on the
     * inputs and no logging when a piece is missing.
     */
    public void sendResponse(final String usn, final String ip){
        lock.lock();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (LPSearchControlPoint.getInstance().upnpservice == null) {
                    return;
                }
                UpnpService upnpService = LPSearchControlPoint.getInstance().upnpservice.getUpnpService();
                if (upnpService == null) {
                    return;
                }
                Router router = upnpService.getRouter();
                if (router == null) {
                    return;
                }
                String ssdpMessage = buildResponse(usn,ip);
                byte[] dp = ssdpMessage.getBytes();
                try {
                    DatagramPacket datagramPacket = null;
                    datagramPacket = new DatagramPacket(dp, dp.length);

                    DatagramProcessor datagramProcessor = null;
                    datagramProcessor = new DatagramProcessorImpl();

                    org.teleal.cling.model.message.IncomingDatagramMessage incomingDatagramMessage = null;
                    // The ip argument serves both as the LOCATION host and as the apparent sender
                    // of the message.
                    incomingDatagramMessage = datagramProcessor.read(InetAddress.getByName(ip), datagramPacket);

                    router.received(incomingDatagramMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (AssertionError assertionError) {
                    assertionError.printStackTrace();
                }
            }
        }
        ).start();

        lock.unlock();
    }
}
