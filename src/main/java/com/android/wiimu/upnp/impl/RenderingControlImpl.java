/*
 * Sends rendering-control actions such as volume, mute, channel, alarm queue and multi-play slave
 * mask to a UPnP device and reports their results to a caller's listener. Each implemented method
 * follows the same steps: it returns silently on a null device, looks up the RenderingControl
 * service and returns silently if it is absent, wraps the action in an anonymous callback
 * subclass, and hands it to UpnpFacade.execute. On success the listener gets the raw invocation
 * output map. On failure it gets a WiimuActionFailureException built from the invocation, response
 * and message. The listener may be null, and then results are dropped. The equalizer, preset and
 * parameterless slave-mask methods throw a not-implemented exception instead of calling the
 * device.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.IWiimuRenderingControl;

import java.util.Map;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.renderingcontrol.callback.GetChannel;
import org.teleal.cling.support.renderingcontrol.callback.GetControlDeviceInfo;
import org.teleal.cling.support.renderingcontrol.callback.GetMute;
import org.teleal.cling.support.renderingcontrol.callback.GetVolume;
import org.teleal.cling.support.renderingcontrol.callback.MultiPlaySlaveMask;
import org.teleal.cling.support.renderingcontrol.callback.SetChannel;
import org.teleal.cling.support.renderingcontrol.callback.SetMute;
import org.teleal.cling.support.renderingcontrol.callback.SetVolume;
import org.teleal.cling.support.renderingcontrol.callback.StreamServicesCapability;
import org.teleal.cling.support.renderingcontrol.callback.alarm.DeleteAlarmQueue;
import org.teleal.cling.support.renderingcontrol.callback.alarm.GetAlarmQueue;
import org.teleal.cling.support.renderingcontrol.callback.alarm.SetAlarmQueue;

public class RenderingControlImpl implements IWiimuRenderingControl {


    /**
     * The early returns for a null device or a missing service produce no callback at all, so a
     * listener waiting on this call never hears back in those cases.
     */
    @Override
    public void deleteAlarmQueue(String queueId, Device device, final IWiimuActionCallback listener) throws Exception {
        if (device == null) {
            return;
        }
        // The lookup returns null when the device has no RenderingControl service, which the next
        // check turns into a silent return.
        Service commonService = ServiceLookup.findRenderingControlService(device);
        if (commonService == null) {
            return;
        }
        // queueId is given to the DeleteAlarmQueue action unchanged. The success and failure
        // overrides replace the base-class handling with forwarding to the listener.
        ActionCallback getTransportInfoCallback = new DeleteAlarmQueue(commonService, queueId) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    // The failure is wrapped into one exception type, so listeners see the same
                    // shape for every action in this class.
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        // Can throw UpnpArgumentException if the UPnP service is not yet initialized. That
        // exception reaches this method's caller, not the listener.
        UpnpFacade.execute(getTransportInfoCallback);
    }

    /**
     * Follows the same guard, callback and execute steps as deleteAlarmQueue, with queueId sent to
     * the GetAlarmQueue action.
     */
    @Override
    public void getAlarmQueue(String queueId, Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getAlarmQueue = new GetAlarmQueue(commonService, queueId) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        UpnpFacade.execute(getAlarmQueue);
    }

    /**
     * The listener receives the whole output map, so callers read the channel from its
     * CurrentChannel entry.
     */
    @Override
    public void getChannel(Device device, final IWiimuActionCallback listener) throws Exception {
        if (device == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(device);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new GetChannel(commonService) {
            @Override
            public void success(ActionInvocation invocation) {
                // Unlike the other callbacks in this class, super.success runs first, so
                // GetChannel's own success handling happens before the listener is told.
                super.success(invocation);
                if (listener != null) {
                    Map instanceOutputMap = invocation.getOutputMap();
                    // The value is read and converted to a string here, but only the map itself is
                    // passed on.
                    ActionArgumentValue currentvalue = (ActionArgumentValue) instanceOutputMap.get("CurrentChannel");
                    String currentValueStr = currentvalue.getValue().toString();
                    listener.success(instanceOutputMap);
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

            // Empty: results reach the listener only through the output map in success.
            @Override
            public void received(ActionInvocation invocation, int currentChannel) {

            }
        };

        UpnpFacade.execute(getTransportInfo);
    }

    @Override
    public void getControlDeviceInfo(Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        // The device's UDN, as a string, goes along as the action argument. For a device with UDN
        // uuid:abc, the string "uuid:abc" is sent.
        ActionCallback getControlDeviceInfo = new GetControlDeviceInfo(commonService, dev.getIdentity().getUdn().toString()) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        UpnpFacade.execute(getControlDeviceInfo);
    }

    /**
     * Throws only when dev is non-null and has the service; otherwise it returns quietly like the
     * implemented methods.
     */
    @Override
    public void getEqualizer(Device dev, IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        if (true) {
            throw WiimuActionFailureException.notImplemented(" getEqualizer  ", "");
        }

    }

    /**
     * Same pattern as getVolume. Because success is overridden without calling super, the empty
     * received override is never reached from here.
     */
    @Override
    public void getMute(Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new GetMute(commonService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

            @Override
            public void received(ActionInvocation invocation, String currentMute) {

            }
        };

        UpnpFacade.execute(getTransportInfo);
    }

    /**
     * Returns the device's stream-service capability output map to the listener, using the same
     * null-device and missing-service guards.
     */
    @Override
    public void getStreamServicesCapability(Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }

        ActionCallback getTransportInfo = new StreamServicesCapability(commonService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

        };

        UpnpFacade.execute(getTransportInfo);
    }

    /**
     * The listener is given the raw output map, not a parsed int, so callers take the volume from
     * the map themselves.
     */
    @Override
    public void getVolume(Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new GetVolume(commonService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

            @Override
            public void received(ActionInvocation invocation, int currentVolume) {

            }
        };

        UpnpFacade.execute(getTransportInfo);
    }

    /**
     * Reaches the not-implemented throw only after both guards pass.
     */
    @Override
    public void listPresets(Device dev, IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }

        if (true) {
            throw WiimuActionFailureException.notImplemented(" listPresets  ", "");
        }
    }

    /**
     * slavemask is passed to the action as-is; no range or bit-pattern checks are made here.
     */
    @Override
    public void multiPlaySlaveMask(Device dev, int slavemask, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback multiPlaySlaveMask = new MultiPlaySlaveMask(commonService, slavemask) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        UpnpFacade.execute(multiPlaySlaveMask);
    }

    /**
     * The parameterless overload always throws once the guards pass; only the int overload above
     * sends an action.
     */
    @Override
    public void multiPlaySlaveMask(Device dev, IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        if (true) {
            throw WiimuActionFailureException.notImplemented(" multiPlaySlaveMask  ", "");
        }
    }

    @Override
    public void selectPreset(Device dev, IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }

        if (true) {
            throw WiimuActionFailureException.notImplemented(" selectPreset  ", "");
        }
    }

    /**
     * queueid goes to SetAlarmQueue unchanged; the listener gets the output map on success.
     */
    @Override
    public void setAlarmQueue(String queueid, Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }

        ActionCallback setAlarmQueue = new SetAlarmQueue(commonService, queueid) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        UpnpFacade.execute(setAlarmQueue);
    }

    /**
     * channel is sent unvalidated; the device decides whether the value is acceptable.
     */
    @Override
    public void setChannel(int channel, Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new SetChannel(commonService, channel) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }
        };

        UpnpFacade.execute(getTransportInfo);
    }

    /**
     * dev goes straight to the lookup with no null guard first. If the lookup returns normally,
     * the not-implemented exception is always thrown.
     */
    @Override
    public void setEqualizer(String desiredEqualizer, Device dev, IWiimuActionCallback listener) throws Exception {
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (true) {
            throw WiimuActionFailureException.notImplemented(" setEqualizer ", " desiredEqualizer");
        }
    }

    /**
     * desiredMute is given to SetMute as a boolean, and the success and failure reporting match
     * the other setters.
     */
    @Override
    public void setMute(boolean desiredMute, Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new SetMute(commonService, desiredMute) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

        };

        UpnpFacade.execute(getTransportInfo);
    }

    /**
     * desiredVolume is sent unclamped, so a value such as 150 or -5 reaches the device as given.
     */
    @Override
    public void setVolume(int desiredVolume, Device dev, final IWiimuActionCallback listener) throws Exception {
        if (dev == null) {
            return;
        }
        Service commonService = ServiceLookup.findRenderingControlService(dev);
        if (commonService == null) {
            return;
        }
        ActionCallback getTransportInfo = new SetVolume(commonService, desiredVolume) {
            @Override
            public void success(ActionInvocation invocation) {
                if (listener != null) {
                    listener.success(invocation.getOutputMap());
                }

            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (listener != null) {
                    listener.failure(WiimuActionFailureException.failureException(invocation, operation, defaultMsg));
                }
            }

        };

        UpnpFacade.execute(getTransportInfo);
    }

}
