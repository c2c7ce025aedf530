// Stands in for Cling 1.x org.teleal.cling.UpnpService (not served): the running UPnP stack.
package org.teleal.cling;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.transport.Router;

public interface UpnpService {

    UpnpServiceConfiguration getConfiguration();

    ControlPoint getControlPoint();

    Registry getRegistry();

    Router getRouter();

    void shutdown();
}
