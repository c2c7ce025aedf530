// Stands in for Cling 1.x org.teleal.cling.UpnpServiceImpl (not served): starts a UPnP control point,
// which is jUPnP's org.jupnp.UpnpServiceImpl, with search responses and announcements handled as the
// speaker SDK's fork handles them (org.teleal.cling.protocol.ProtocolFactoryImpl).
package org.teleal.cling;

import org.jupnp.protocol.ProtocolFactory;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.protocol.ProtocolFactoryImpl;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.transport.Router;

public class UpnpServiceImpl implements UpnpService {

    private final org.jupnp.UpnpServiceImpl upnpService;
    private UpnpServiceConfiguration configuration;
    private ControlPoint controlPoint;
    private Registry registry;
    private Router router;

    public UpnpServiceImpl(org.jupnp.UpnpServiceConfiguration jupnpConfiguration) {
        final UpnpService owner = this;
        upnpService = new org.jupnp.UpnpServiceImpl(jupnpConfiguration) {
            @Override
            protected ProtocolFactory createProtocolFactory() {
                return new ProtocolFactoryImpl(this, owner);
            }
        };
        // Search responses may arrive while startup() is still running; the getters below build
        // their views of the jUPnP parts on first use.
        upnpService.startup();
    }

    @Override
    public synchronized UpnpServiceConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new UpnpServiceConfiguration(upnpService.getConfiguration());
        }
        return configuration;
    }

    @Override
    public synchronized ControlPoint getControlPoint() {
        // Null for as long as jUPnP has not yet built its control point; Cling's UpnpServiceImpl
        // builds the control point in its constructor, so its getter does not return null.
        if (controlPoint == null && upnpService.getControlPoint() != null) {
            controlPoint = new ControlPoint(upnpService.getControlPoint());
        }
        return controlPoint;
    }

    @Override
    public synchronized Registry getRegistry() {
        if (registry == null && upnpService.getRegistry() != null) {
            registry = new Registry(upnpService.getRegistry(), this);
        }
        return registry;
    }

    @Override
    public synchronized Router getRouter() {
        if (router == null && upnpService.getRouter() != null) {
            router = new Router(upnpService.getRouter());
        }
        return router;
    }

    @Override
    public void shutdown() {
        upnpService.shutdown();
    }
}
