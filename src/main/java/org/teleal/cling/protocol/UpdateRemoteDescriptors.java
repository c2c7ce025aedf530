/*
 * Builds the full model of one discovered remote device and stores it in the registry. run chooses
 * the path from the discovery headers: a DMSALL search response fetches the device descriptor over
 * HTTP, and anything else builds it from bundled XML keyed by the device's UDN. Both paths meet in
 * describe(String), which binds the device XML, tells listeners discovery started, then has
 * describeServices hydrate each service and embedded device recursively. Services come from remote
 * descriptors when the device type names a media server, otherwise from bundled service XML. A
 * static set of in-flight descriptor URLs, shared by all instances, stops overlapping runs for one
 * URL.
 */
package org.teleal.cling.protocol;

import com.zentalia.log.ZentaliaLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

import org.teleal.cling.UpnpService;
import org.teleal.cling.binding.xml.DescriptorBindingException;
import org.teleal.cling.binding.xml.DeviceDescriptorBinder;
import org.teleal.cling.binding.xml.ServiceDescriptorBinder;
import org.teleal.cling.model.ValidationError;
import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.message.StreamRequestMessage;
import org.teleal.cling.model.message.StreamResponseMessage;
import org.teleal.cling.model.message.UpnpHeaders;
import org.teleal.cling.model.message.UpnpRequest;
import org.teleal.cling.model.meta.Icon;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteService;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.NotificationSubtype;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.registry.RegistrationException;
import org.teleal.common.util.Exceptions;

/**
 * <p>
 * Describes a discovered remote device and its services, either from the
 * remote descriptors (media servers) or from locally bundled descriptor XML,
 * and registers the hydrated device model. Registry listeners are notified
 * when discovery starts and when it fails.
 * </p>
 */
public class UpdateRemoteDescriptors implements Runnable {

    private static final Logger log = Logger.getLogger(UpdateRemoteDescriptors.class.getName());
    /**
     * Static, so every instance shares it; the copy-on-write set lets several threads read and
     * update it without extra locking.
     */
    private static final Set<URL> activeRetrievals = new CopyOnWriteArraySet();
    private final UpnpService upnpService;


    /**
     * The device as first seen during discovery; its identity supplies the descriptor URL and the
     * UDN that the described device keeps.
     */
    private RemoteDevice rd;
    /**
     * Headers of the discovery message; when null, run takes the bundled XML path.
     */
    private UpnpHeaders upnpHeaders;
    public UpdateRemoteDescriptors(UpnpService upnpService, RemoteDevice rd, UpnpHeaders headers) {
        this.upnpService = upnpService;
        this.rd = rd;
        upnpHeaders = headers;
    }

    /**
     * Fetches and binds one service descriptor from the device itself. Returns null when there is
     * no response, the HTTP operation failed, or the body is null or empty, and describeServices
     * then drops that service. A wrong Content-Type only logs a warning, and binding still goes
     * ahead.
     */
    private RemoteService describeMediaServerService(RemoteDevice device,RemoteService service) throws DescriptorBindingException, ValidationException {
        // The descriptor URI from the device description is turned into a full URL through the
        // service's own device before the GET is sent.
        URL serviceDescriptorURL = service.getDevice().normalizeURI(service.getDescriptorURI());
        StreamRequestMessage serviceDescRetrievalMsg = new StreamRequestMessage(UpnpRequest.Method.GET, serviceDescriptorURL);

        log.fine("Sending service descriptor retrieval message: " + serviceDescRetrievalMsg);
        StreamResponseMessage streamResponse = getUpnpService().getRouter().send(serviceDescRetrievalMsg);

        if (streamResponse == null) {
            log.warning("Could not retrieve service descriptor: " + service);
            return null;
        } else if (streamResponse.getOperation().isFailed()) {
            log.warning(
                    "Service descriptor retrieval failed: " + serviceDescriptorURL + ", " + streamResponse.getOperation().getResponseDetails()
            );
            return null;
        }

        if (!streamResponse.isContentTypeTextUDA()) {
            log.warning("Received service descriptor without or with invalid Content-Type: " + serviceDescriptorURL);
        }

        String descriptorContent = streamResponse.getBodyString();

        if (descriptorContent == null || descriptorContent.length() == 0) {
            log.warning("Received empty descriptor:" + serviceDescriptorURL);
            return null;
        }

        log.fine("Received service descriptor, hydrating service model: " + streamResponse);

        ServiceDescriptorBinder serviceDescriptorBinder = getUpnpService().getConfiguration().getServiceDescriptorBinderUDA10();
        return serviceDescriptorBinder.describe(service, descriptorContent);
    }

    /**
     * True when the lowercased type string contains mediaserver after its first character, e.g.
     * urn:schemas-upnp-org:device:mediaserver:1 matches at index 28; a null device gives false.
     */
    private boolean isRemoteMediaServer(final RemoteDevice rd) {
        if (rd == null)
            return false;
        final String typeString = rd.getType().toString().toLowerCase();
        return typeString.indexOf("mediaserver")>0;
    }

    /**
     * Downloads the root device descriptor from the URL recorded at discovery and hands its body
     * to describe(String). An exception from send is printed and treated like no response; no
     * response or a failed operation ends the run without touching the registry or notifying
     * listeners.
     */
    protected void describe() {
        // Create the device XML retrieval message using the descriptor URL
        StreamRequestMessage deviceDescRetrievalMsg =
                new StreamRequestMessage(UpnpRequest.Method.GET, rd.getIdentity().getDescriptorURL());

        log.fine("Sending device descriptor retrieval message: " + deviceDescRetrievalMsg);
        StreamResponseMessage streamResponse = null;
        try {
            streamResponse = getUpnpService().getRouter().send(deviceDescRetrievalMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (streamResponse == null) {
            log.warning("Device descriptor retrieval failed, no response: " + rd.getIdentity().getDescriptorURL());
            return;
        } else if (streamResponse.getOperation().isFailed()) {
            log.warning(
                    "Device descriptor retrieval failed: " + rd.getIdentity().getDescriptorURL() + ", " +
                            streamResponse.getOperation().getResponseDetails()
            );
            return;
        }

        // A wrong or missing Content-Type is only logged; the body is still parsed.
        if (!streamResponse.isContentTypeTextUDA()) {
            log.warning("Received device descriptor without or with invalid Content-Type: " + rd.getIdentity().getDescriptorURL());
        }

        log.fine("Received root device descriptor: " + streamResponse);
        describe(streamResponse.getBodyString());
    }

    /**
     * Binds the device XML onto rd, announces discovery start, hydrates the services and updates
     * the registry. Validation, binding and registration errors are caught and logged here. A
     * failure notice goes out only when the start notice did, so listeners hear of failure only
     * for a device whose discovery start they saw.
     */
    protected void describe(String descriptorXml) {
        RemoteDevice bareRemoteDevice = null;
        boolean notified = false;
        try {

            DeviceDescriptorBinder deviceDescriptorBinder =
                    getUpnpService().getConfiguration().getDeviceDescriptorBinderUDA10();

            UDN currentUdn = rd.getIdentity().getUdn(); // Save UDN
            bareRemoteDevice = deviceDescriptorBinder.describe(rd, descriptorXml); // And store it like it was passed in
            // Whatever UDN the binding produced, the described device keeps the UDN it was
            // discovered with.
            bareRemoteDevice.getIdentity().SetUdn(currentUdn);

            log.fine("Remote device described (without services) notifying listeners: " + bareRemoteDevice);
            // The returned flag records whether listeners were told; it gates every failure notice
            // below.
            notified = getUpnpService().getRegistry().notifyDiscoveryStart(bareRemoteDevice);

            log.fine("Hydrating described device's services: " + bareRemoteDevice);
            RemoteDevice hydratedDevice = describeServices(bareRemoteDevice);

            // A null result from describeServices aborts the run before the registry is updated.
            if (hydratedDevice == null) {
                log.warning("Device service description failed: " + rd);

                if (notified) {
                    getUpnpService().getRegistry().notifyDiscoveryFailure(
                            bareRemoteDevice,
                            new DescriptorBindingException("Device service description failed: " + rd)
                    );
                }

                return;
            } else {
                log.fine("Adding fully hydrated remote device to registry: " + hydratedDevice);
                getUpnpService().getRegistry().updateDevice(hydratedDevice);
            }
        } catch (ValidationException ex) {

            log.warning("Could not validate device model: " + rd);
            for (ValidationError validationError : ex.getErrors()) {
                log.warning(validationError.toString());
            }

            if (bareRemoteDevice != null && notified) {
                getUpnpService().getRegistry().notifyDiscoveryFailure(bareRemoteDevice, ex);
            }

        } catch (DescriptorBindingException ex) {

            log.warning("Could not hydrate device or its services from descriptor: " + rd);
            // Exceptions.unwrap logs the underlying cause rather than the wrapping exception.
            log.warning("Cause was: " + Exceptions.unwrap(ex));

            if (bareRemoteDevice != null && notified) {
                getUpnpService().getRegistry().notifyDiscoveryFailure(bareRemoteDevice, ex);
            }

        } catch (RegistrationException ex) {

            log.warning("Adding hydrated device to registry failed: " + rd);
            log.warning("Cause was: " + ex.toString());

            if (bareRemoteDevice != null && notified) {
                getUpnpService().getRegistry().notifyDiscoveryFailure(bareRemoteDevice, ex);
            }

        }

    }

    /**
     * Fetches one service descriptor over HTTP and binds it, returning null on no response, a
     * failed operation or an empty body; Content-Type problems are only logged.
     */
    protected RemoteService describeService(RemoteService service) throws DescriptorBindingException, ValidationException {
        URL serviceDescriptorURL = service.getDevice().normalizeURI(service.getDescriptorURI());
        StreamRequestMessage serviceDescRetrievalMsg = new StreamRequestMessage(UpnpRequest.Method.GET, serviceDescriptorURL);

        log.fine("Sending service descriptor retrieval message: " + serviceDescRetrievalMsg);
        StreamResponseMessage streamResponse = getUpnpService().getRouter().send(serviceDescRetrievalMsg);

        if (streamResponse == null) {
            log.warning("Could not retrieve service descriptor: " + service);
            return null;
        } else if (streamResponse.getOperation().isFailed()) {
            log.warning(
                    "Service descriptor retrieval failed: " + serviceDescriptorURL + ", " + streamResponse.getOperation().getResponseDetails()
            );
            return null;
        }

        if (!streamResponse.isContentTypeTextUDA()) {
            log.warning("Received service descriptor without or with invalid Content-Type: " + serviceDescriptorURL);
        }

        String descriptorContent = streamResponse.getBodyString();

        if (descriptorContent == null || descriptorContent.length() == 0) {
            log.warning("Received empty descriptor:" + serviceDescriptorURL);
            return null;
        }

        log.fine("Received service descriptor, hydrating service model: " + streamResponse);

        ServiceDescriptorBinder serviceDescriptorBinder = getUpnpService().getConfiguration().getServiceDescriptorBinderUDA10();
        return serviceDescriptorBinder.describe(service, descriptorContent);
    }

    /**
     * Builds a service from bundled XML instead of contacting the device, choosing the document by
     * service id: AVTransport, ConnectionManager, RenderingControl, PlayQueue and QPlay each map
     * to their own XML, and any other id gets the empty string.
     */
    protected RemoteService describeService_loc_xml(RemoteService service) throws DescriptorBindingException, ValidationException {
        final String loc_xml;
        if(service.getServiceId().getId().equals("AVTransport")) {
            loc_xml = DeviceServiceXml.getAVTransportXML();
        } else if (service.getServiceId().getId().equals("ConnectionManager")){
            loc_xml = DeviceServiceXml.getConnectionManagerXML();
        } else if (service.getServiceId().getId().equals("RenderingControl")){
            loc_xml = DeviceServiceXml.getRenderingControlXML();
        } else if (service.getServiceId().getId().equals("PlayQueue")) {
            loc_xml = DeviceServiceXml.getPlayQueueXML();
        } else if (service.getServiceId().getId().equals("QPlay")) {
            loc_xml = DeviceServiceXml.getQPlayXML();
        } else {
            loc_xml = "";
        }

        ServiceDescriptorBinder serviceDescriptorBinder = getUpnpService().getConfiguration().getServiceDescriptorBinderUDA10();

        if(loc_xml!=null) {
            return serviceDescriptorBinder.describe(service, loc_xml);
        }
        return null;

    }

    /**
     * Rebuilds a device with described services and described embedded devices. Services are first
     * filtered by the configured exclusive types, and a service whose description returns null is
     * skipped rather than failing the device. Embedded devices are handled recursively with null
     * entries ignored, but one embedded device yielding null makes the whole call return null.
     * Icons are deep-copied so the new instance holds its own Icon objects.
     */
    protected RemoteDevice describeServices(RemoteDevice currentDevice) throws DescriptorBindingException, ValidationException {

        List<RemoteService> describedServices = new ArrayList();
        if (currentDevice.hasServices()) {
            List<RemoteService> filteredServices =
                    filterExclusiveServices(
                            currentDevice.getServices()
                    );
            // Computed once per device, so all its services take the same path: remote descriptors
            // for a media server, bundled XML otherwise.
            boolean isRemoteMediaServer = isRemoteMediaServer(currentDevice);

            for (RemoteService service : filteredServices) {
                RemoteService describedService;
                if (isRemoteMediaServer) {
                    describedService = describeMediaServerService(currentDevice, service);
                } else {
                    describedService = describeService_loc_xml(service);
                }
                if (describedService == null) {
                    continue; // Skip this service
                }
                describedServices.add(describedService);
            }
        }

        // Recursivly call this for all embedded devices if there are any
        List<RemoteDevice> describedEmbeddedDevices = new ArrayList();
        if (currentDevice.hasEmbeddedDevices()) {
            for (RemoteDevice dev : currentDevice.getEmbeddedDevices()) {
                if (dev == null) continue;
                RemoteDevice describedDevice = describeServices(dev);
                if (describedDevice == null) {
                    return null; // Fail fast
                }
                describedEmbeddedDevices.add(describedDevice);
            }
        }

        Icon[] tmpIcons = new Icon[currentDevice.getIcons().length];
        for(int i=0 ; i< currentDevice.getIcons().length ;i++) {
            tmpIcons[i] = currentDevice.getIcons()[i].deepCopy();
        }
        return
                currentDevice.newInstance(
                        currentDevice.getIdentity().getUdn(),
                        currentDevice.getVersion(),
                        currentDevice.getType(),
                        currentDevice.getDetails(),
                        tmpIcons,
                        currentDevice.toServiceArray(describedServices),
                        describedEmbeddedDevices
                );
    }

    /**
     * Generates the root device XML from the UDN string and describes it, with no network request
     * for the device descriptor.
     */
    protected void describe_local_xml() {

        String descriptorXml = DeviceDescriptionXml.getDescriptionXML(rd.getIdentity().getUdn().toString());
        describe(descriptorXml);

    }

    /**
     * With no exclusive types configured, the services are returned as given. Otherwise a service
     * is added once for each exclusive type it implements a version of, and left out if it
     * implements none.
     */
    protected List<RemoteService> filterExclusiveServices(RemoteService[] services) {

        List<RemoteService> list = new ArrayList();

        ServiceType[] exclusive =
                getUpnpService().getConfiguration().getExclusiveServiceTypes();

        if (exclusive == null || exclusive.length == 0) {
            return Arrays.asList(services);
        }

        for (Service service : services) {
            for (ServiceType exclusiveType : exclusive) {
                if (service.getServiceType().implementsVersion(exclusiveType)) {
                    log.fine("Including exlusive service: " + service);
                    list.add((RemoteService) service);
                } else {
                    log.fine("Excluding unwanted service: " + exclusiveType);
                }
            }
        }
        return list;
    }

    public UpnpService getUpnpService() {
        return upnpService;
    }

    /**
     * Marks the descriptor URL as in flight for this run and clears it in finally even if
     * describing throws, so a later discovery of the same device can retry.
     */
    public void run() {
        final URL descriptorURL = rd.getIdentity().getDescriptorURL();

        // Skip if a retrieval for the same descriptor URL is already running
        if (activeRetrievals.contains(descriptorURL)) {
            log.finer("Exiting early, active retrieval for URL already in progress: " + descriptorURL);
            return;
        }

        try {
            activeRetrievals.add(descriptorURL);
            ZentaliaLog.i("UPNP-SEARCH","remoteDevice Update RemoteDescriptors.");
            // Only a DMS search response is described from the remote descriptor; everything else uses the local XML
            boolean isDMSAll = upnpHeaders != null && upnpHeaders.containsKey("St") && upnpHeaders.get("St").get(0).equals(NotificationSubtype.DMSALL.getHeaderString());
            if (isDMSAll) { describe(); }
            else { describe_local_xml(); }
        } finally {
            activeRetrievals.remove(descriptorURL);
        }
    }
}
