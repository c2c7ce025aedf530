// Stands in for Cling 1.x org.teleal.cling.android.AndroidUpnpService (not served): what a component
// bound to AndroidUpnpServiceImpl receives as its binder.
package org.teleal.cling.android;

import org.teleal.cling.UpnpService;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {

    UpnpService getUpnpService();

    ControlPoint getControlPoint();

    Registry getRegistry();
}
