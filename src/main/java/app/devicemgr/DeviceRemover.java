/*
 * Offers two static entry points that take a discovered network service and hand it on, and both
 * ignore null. removeFromCache converts the service into a ServiceInfo through the SSDP responder
 * singleton and sends it only when conversion gives a non-null result. notifyDeviceRemoved reports
 * the service's uuid as removed to the browse listener of the search control point.
 */
package app.devicemgr;

import com.android.wiimu.service.online_service.util.SsdpResponder;
import com.zentalia.bonjour.model.ZentaLiaService;
import com.zentalia.core.clingx.LPSearchControlPoint;

import app.model2.ServiceInfo;

public class DeviceRemover {

    public static void removeFromCache(ZentaLiaService service) {
        if (service == null) {
            return;
        }
        ServiceInfo info = SsdpResponder.getInstance().parseZentaLiaService(service);
        if (info != null) {
            SsdpResponder.getInstance().sendServiceInfo(info);
        }
    }

    public static void notifyDeviceRemoved(ZentaLiaService service) {
        if (service == null) {
            return;
        }
        // Only the uuid is passed on, so the listener identifies the device by that string alone.
        LPSearchControlPoint.getInstance().getLPBrowseListener().deviceRemove(service.getUuid());
    }
}
