/*
 * Translates caller requests into UPnP actions on a device and reports each outcome back through a
 * caller-supplied callback. Most methods follow one path: return on a null device, find the
 * play-queue service with ServiceLookup, build an anonymous subclass of a library action, and hand
 * it to UpnpFacade.execute. The subclass overrides success to pass the invocation's output
 * argument map to IWiimuActionCallback.success, and overrides failure to wrap the invocation,
 * response and message into one exception. browseNAS instead pages through a media server's
 * content directory and filters the entries before calling an LPMediaServerResultListener. The
 * class holds no mutable state, so calls do not depend on each other's order.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.IWiimuPlayQueue;
import com.zentalia.core.nas.DIDLContentScanner;
import com.zentalia.core.nas.LPMediaServerPlayItem;
import com.zentalia.core.nas.LPMediaServerResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.teleal.cling.model.ContentItem;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.contentdirectory.ui.ContentBrowseActionCallbackImpl;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.playqueue.callback.AppendTracksInQueue;
import org.teleal.cling.support.playqueue.callback.AppendTracksInQueueEx;
import org.teleal.cling.support.playqueue.callback.BackUpQueue;
import org.teleal.cling.support.playqueue.callback.BrowseQueueUSBDisk;
import org.teleal.cling.support.playqueue.callback.CreateQueue;
import org.teleal.cling.support.playqueue.callback.DeleteQueue;
import org.teleal.cling.support.playqueue.callback.GetQueueIndex;
import org.teleal.cling.support.playqueue.callback.GetQueueLoopMode;
import org.teleal.cling.support.playqueue.callback.GetQueueOnline;
import org.teleal.cling.support.playqueue.callback.GetUserFavoritesTask;
import org.teleal.cling.support.playqueue.callback.GetUserInfoTask;
import org.teleal.cling.support.playqueue.callback.GetUserLoginTask;
import org.teleal.cling.support.playqueue.callback.GetUserLogoutTask;
import org.teleal.cling.support.playqueue.callback.PlayQueueWithIndex;
import org.teleal.cling.support.playqueue.callback.RemoveTracksInQueue;
import org.teleal.cling.support.playqueue.callback.ReplaceQueue;
import org.teleal.cling.support.playqueue.callback.SearchQueueOnline;
import org.teleal.cling.support.playqueue.callback.SetQueueLoopMode;
import org.teleal.cling.support.playqueue.callback.SetQueueRecord;
import org.teleal.cling.support.playqueue.callback.SetSongsRecord;
import org.teleal.cling.support.playqueue.callback.UserRegister;
import org.teleal.cling.support.playqueue.callback.browsequeue.BrowseQueue;
import org.teleal.cling.support.playqueue.callback.keymappingqueue.GetKeyMapping;
import org.teleal.cling.support.playqueue.callback.keymappingqueue.SetKeyMapping;
import org.teleal.cling.support.playqueue.callback.keymappingqueue.SetSpotifyPreset;

/**
 * PlayQueue 实现类，封装 UPnP PlayQueue 服务操作。
 */
public class PlayQueueImpl implements IWiimuPlayQueue {

    /**
     * Object ID of the container browseNAS opens when it is given no item; in the UPnP
     * ContentDirectory standard, "0" names the root of the object hierarchy.
     */
    private static final String ROOT_ID = "0";

    /**
     * Builds a new list from one browse page and keeps the original order. Every non-container
     * item is kept. A container is kept unless DIDLContentScanner marks it as image or video
     * without also marking it as audio. A null or empty input returns null rather than an empty
     * list, so browseNAS listeners can get null on success. Example: for [track, photo-only
     * folder, folder marked audio and image] the result is [track, mixed folder].
     */
    private List<ContentItem> filterPlayableItems(ArrayList<ContentItem> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }

        List<ContentItem> filterList = new ArrayList<ContentItem>();
        for (ContentItem item : arrayList) {
            // Only containers are inspected; plain items pass through whatever their media type.
            if (item.isContainer()) {
                Container c = item.getContainer();
                // A container entry whose Container object is null is dropped, not kept, because
                // the media checks below need that object.
                if (c == null) continue;
                boolean audio = DIDLContentScanner.isAudio(c);
                boolean image = DIDLContentScanner.isImage(c);
                boolean vedio = DIDLContentScanner.isVedio(c);
                // Audio takes precedence. audio=true keeps the container whatever the other flags
                // say. audio=false with image or video set drops it. All three false keeps it, so
                // folders with no recognised media type stay browsable.
                if (!audio && (image || vedio)) {
                    continue;
                }
            }
            filterList.add(item);
        }
        return filterList;
    }

    /**
     * Builds the top-level container for a browse that starts at the root and titles it with the
     * device's display string. Returns null when the service or its device is missing, and
     * browseNAS reports that null as onFailed.
     */
    private Container createRootContainer(Service service) {
        Container rootContainer = new Container();
        rootContainer.setId(ROOT_ID);
        // The device is checked here because the title on the next line reads getDevice().
        if (service == null || service.getDevice() == null) return null;
        rootContainer.setTitle("Content Directory on " + service.getDevice().getDisplayString());
        return rootContainer;
    }

    @Override
    public void appendTracksInQueue(String queueName, int startId, Device device, IWiimuActionCallback callback) throws Exception {
        // A null device returns at once without touching the callback, so the caller gets neither
        // success nor failure. Every public method in this class opens with this guard.
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        // When the device has no play-queue service the call also ends silently. Only browseNAS,
        // browseQueueUSBDisk, getQueueIndex, getUserFavorites, getUserLogin and getUserLogout
        // report a missing service to their callback.
        if (service == null) return;

        throw WiimuActionFailureException.notImplemented("appendTracksInQueue", "direction");
    }

    @Override
    public void appendTracksInQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The anonymous subclass is the only link between the library action and the caller. Its
        // two overrides decide what the caller hears, and they only forward: they run no retries
        // and keep no state.
        UpnpFacade.execute(new AppendTracksInQueue(service, queueName) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                // super.failure runs first, so the base class handles the failure before the
                // caller is notified. The same order is used in the success override and in
                // appendTracksInQueueEx. Most later methods skip the super call and notify only
                // the caller.
                super.failure(invocation, upnpResponse, s);
                if (callback != null) {
                    // The invocation, the UPnP response and the message string are bundled into
                    // one exception, so the caller inspects a single failure object.
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                if (callback != null) {
                    // The caller gets the action's output map unparsed, keyed by output argument
                    // name with ActionArgumentValue values. Reading specific arguments is left to
                    // the caller.
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void appendTracksInQueueEx(String queueName, int listType, int startId, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // queueName, listType and startId reach the action constructor unchanged. Any range checks
        // are left to the action class and the device.
        UpnpFacade.execute(new AppendTracksInQueueEx(service, queueName, listType, startId) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                super.failure(invocation, upnpResponse, s);
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void backupQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        UpnpFacade.execute(new BackUpQueue(service, queueId) {
            // Unlike the append methods, these overrides do not call super, so the outcome goes
            // only to the caller's callback.
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    /**
     * Browses one page of a media server's content directory and delivers the playable entries to
     * an LPMediaServerResultListener. Browsing starts at the root when item is null, or at item's
     * container otherwise. A missing service or container is reported through onFailed rather than
     * ignored. Exceptions thrown while the browse is set up are caught and reported, not
     * propagated.
     */
    @Override
    public void browseNAS(Device device, LPMediaServerPlayItem item, int startId, int queueSize, LPMediaServerResultListener callback) throws Exception {
        if (device == null) return;
        try {
            // Uses the ContentDirectory service rather than the play-queue service, because this
            // reads the server's media library and not a queue.
            Service service = ServiceLookup.findContentDirectoryService(device);
            if (service == null) {
                if (callback != null) {
                    callback.onFailed(WiimuActionFailureException.newException("browse nas service is Error"));
                }
                return;
            }

            // A null item means the top level through createRootContainer. Otherwise the folder to
            // open comes from the item itself.
            Container container = (item == null) ? createRootContainer(service) : item.getContainer();
            if (container == null) {
                if (callback != null) {
                    callback.onFailed(WiimuActionFailureException.newException("browse nas service is Error"));
                }
                return;
            }

            // The start argument is startId * queueSize and the count argument is queueSize, so
            // startId works as a page number rather than an entry offset. Example: startId 2 with
            // queueSize 20 gives a start of 40 and a count of 20. Both values are int, so the
            // product wraps if it exceeds Integer.MAX_VALUE.
            UpnpFacade.execute(new ContentBrowseActionCallbackImpl(service, startId * queueSize, queueSize, container) {
                @Override
                protected void failure(ActionInvocation invocation, UpnpResponse upnpResponse) {
                    // The remote response detail is not forwarded. The listener gets only a fixed
                    // message, unlike the play-queue methods, which wrap the full response.
                    super.failure(invocation, upnpResponse);
                    if (callback != null) {
                        callback.onFailed(WiimuActionFailureException.newException("browse nas Error"));
                    }
                }

                @Override
                public void onReceiveCallback(ArrayList<ContentItem> arrayList) {
                    // Filtering runs before the listener sees the page. The delivered list can
                    // therefore be shorter than queueSize, or null when the page came back empty.
                    List list = filterPlayableItems(arrayList);
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers service lookup, container creation and the execute call. Failures
            // that arrive later through the failure override never pass through it.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailed(WiimuActionFailureException.newException("browse nas Error: " + e.getMessage()));
            }
        }
    }

    @Override
    public void browseQueue(String queueId, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        UpnpFacade.execute(new BrowseQueue(service, queueId) {

            // Left empty, so intermediate received notifications are dropped. The caller hears
            // only the final success or failure.
            @Override
            public void received(String s, Object o) {
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                // The queue listing reaches the caller only as entries in this output map. Nothing
                // here decodes it.
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void browseQueueUSBDisk(Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        // The try turns lookup or execute exceptions into a callback failure, and a missing
        // service is reported rather than ignored. The caller therefore always gets some answer
        // once the device is non-null.
        try {
            Service service = ServiceLookup.findPlayQueueService(device);
            if (service == null) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.newException("getUserLogout service is Error"));
                }
                return;
            }

            // The action takes only the service, and the disk contents come back in the output
            // map.
            UpnpFacade.execute(new BrowseQueueUSBDisk(service) {
                @Override
                public void received(String s, Object o) {
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                    if (callback != null) {
                        callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    if (callback != null) {
                        callback.success(invocation.getOutputMap());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failure(WiimuActionFailureException.newException("browse queue usbdisk is Error: " + e.getMessage()));
            }
        }
    }

    @Override
    public void createQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // A missing device or service ends this call silently. Otherwise the callback gets the
        // output map or a wrapped failure.
        UpnpFacade.execute(new CreateQueue(service, queueName) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void deleteQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The queue is named only by the string passed in. This class keeps no record of existing
        // queues, so whether the name exists is known only from the device's answer.
        UpnpFacade.execute(new DeleteQueue(service, queueName) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getKeyMapping(Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // No arguments beyond the service are sent. The current mapping comes back in the output
        // map for the caller to interpret.
        UpnpFacade.execute(new GetKeyMapping(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getQueueIndex(Device device, String queueName, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        // Unlike the silent-return methods, setup errors and a missing service both reach the
        // callback as failures.
        try {
            Service service = ServiceLookup.findPlayQueueService(device);
            if (service == null) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.newException("getUserLogout service is Error"));
                }
                return;
            }

            // The queue name is passed as given; this code checks neither null nor unknown names.
            UpnpFacade.execute(new GetQueueIndex(service, queueName) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                    if (callback != null) {
                        callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    if (callback != null) {
                        callback.success(invocation.getOutputMap());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failure(WiimuActionFailureException.newException("get queue index is Error: " + e.getMessage()));
            }
        }
    }

    @Override
    public void getQueueLoopMode(Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The device returns the current loop mode as the LoopMode output argument, and the full
        // map is still what the caller receives.
        UpnpFacade.execute(new GetQueueLoopMode(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    Map<String, ActionArgumentValue> outputMap = invocation.getOutputMap();
                    String queueLoopOnline = outputMap.get("LoopMode").getValue().toString();
                    callback.success(outputMap);
                }
            }
        });
    }

    @Override
    public void getQueueOnline(String queueName, String type, String key, int nSelsectOrder, String searchBackup, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // All five request values go straight into the GetQueueOnline constructor in the order
        // received; none are validated here.
        UpnpFacade.execute(new GetQueueOnline(service, queueName, type, key, nSelsectOrder, searchBackup) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getUserFavorites(Device device, String userName, String password, String token, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        try {
            Service service = ServiceLookup.findPlayQueueService(device);
            if (service == null) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.newException("getUserLogout service is Error"));
                }
                return;
            }

            // The user name, password and token are passed through to the action as received. This
            // class keeps no fields for them, so nothing is retained between calls.
            UpnpFacade.execute(new GetUserFavoritesTask(service, userName, password, token) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                    if (callback != null) {
                        callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    if (callback != null) {
                        callback.success(invocation.getOutputMap());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failure(WiimuActionFailureException.newException("getUserLogin service is Error: " + e.getMessage()));
            }
        }
    }

    /**
     * The three getUserInfo overloads differ only in which GetUserInfoTask constructor they call:
     * by user name alone, by a string key and value, or by a key with a boolean value.
     */
    @Override
    public void getUserInfo(Device device, String userName, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        UpnpFacade.execute(new GetUserInfoTask(service, userName) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getUserInfo(Device device, String key, String value, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The static type String of value makes Java pick the key-and-string-value constructor of
        // GetUserInfoTask.
        UpnpFacade.execute(new GetUserInfoTask(service, key, value) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getUserInfo(Device device, String key, boolean value, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The boolean value makes Java pick the boolean constructor, which is distinct from the
        // string form above even for the same key.
        UpnpFacade.execute(new GetUserInfoTask(service, key, value) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void getUserLogin(Device device, String userName, String userId, String access_token, String refresh_token, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        try {
            Service service = ServiceLookup.findPlayQueueService(device);
            if (service == null) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.newException("getUserLogin service is Error"));
                }
                return;
            }

            // The fifth constructor argument is fixed here, so the caller cannot set it. userName,
            // userId, access_token and refresh_token are forwarded in their positions around it.
            UpnpFacade.execute(new GetUserLoginTask(service, userName, userId, access_token, "", refresh_token) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                    if (callback != null) {
                        callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    if (callback != null) {
                        callback.success(invocation.getOutputMap());
                    }
                }
            });
        } catch (Exception e) {
            // Setup exceptions are printed and then turned into a callback failure. Such errors
            // reach the caller through the callback rather than leaving this method as a thrown
            // exception.
            e.printStackTrace();
            if (callback != null) {
                callback.failure(WiimuActionFailureException.newException("getUserLogin service is Error: " + e.getMessage()));
            }
        }
    }

    @Override
    public void getUserLogout(Device device, String userName, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        try {
            Service service = ServiceLookup.findPlayQueueService(device);
            // A missing service produces an explicit failure here, unlike the silent return in
            // most methods of this class.
            if (service == null) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.newException("getUserLogout service is Error"));
                }
                return;
            }

            UpnpFacade.execute(new GetUserLogoutTask(service, userName) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                    if (callback != null) {
                        callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                    }
                }

                @Override
                public void success(ActionInvocation invocation) {
                    if (callback != null) {
                        callback.success(invocation.getOutputMap());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failure(WiimuActionFailureException.newException("getUserLogin service is Error: " + e.getMessage()));
            }
        }
    }

    @Override
    public void playQueueWithIndex(String queueName, int nIndex, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // nIndex is wrapped in an unsigned four-byte UPnP integer before execute, so a negative
        // index cannot be represented. The wrapping runs outside any try, so anything it throws
        // leaves through the method's throws clause.
        UpnpFacade.execute(new PlayQueueWithIndex(service, queueName, new UnsignedIntegerFourBytes(nIndex)) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void removeTracksInQueue(String queueName, int startId, int queueSize, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // startId and queueSize are passed as two separate values, not multiplied into an offset
        // as in browseNAS. How they select tracks is up to the action class and the device.
        UpnpFacade.execute(new RemoveTracksInQueue(service, queueName, startId, queueSize) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void replaceQueue(String queueName, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // Only the queue name is given to the action; this method supplies no track data of its
        // own.
        UpnpFacade.execute(new ReplaceQueue(service, queueName) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void searchQueueOnline(String queueName, String keyword, int nSelectOrder, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        UpnpFacade.execute(new SearchQueueOnline(service, queueName, keyword, nSelectOrder) {
            // Empty for the same reason as in browseQueue: only the final outcome is forwarded,
            // and search results arrive in the success output map.
            @Override
            public void received(String s, Object o) {
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void setKeyMapping(String keycodeMaping, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // keycodeMaping is sent as one string and its format is not checked here, so a malformed
        // mapping shows up only as whatever the device returns.
        UpnpFacade.execute(new SetKeyMapping(service, keycodeMaping) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void setQueueLoopMode(int nLoopMode, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // nLoopMode is sent as given with no range check here. getQueueLoopMode reads the mode
        // back through the LoopMode output argument.
        UpnpFacade.execute(new SetQueueLoopMode(service, nLoopMode) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void setQueuePolicy(String queuePolicey, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        throw WiimuActionFailureException.notImplemented("setQueuePolicy", "queueName");
    }

    @Override
    public void setQueueRecord(String queueName, String queueType, String keyRecord, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // The queue name, queue type and record key go to the action in parameter order, and the
        // callback gets the raw output map.
        UpnpFacade.execute(new SetQueueRecord(service, queueName, queueType, keyRecord) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void setSongsRecord(String queueName, String queueType, String vottingPlayItem, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // Same shape as setQueueRecord, with vottingPlayItem in the third position instead of a
        // record key.
        UpnpFacade.execute(new SetSongsRecord(service, queueName, queueType, vottingPlayItem) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void setSpotifyPreset(int nPreset, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // nPreset is passed through as an int with no range check in this method.
        UpnpFacade.execute(new SetSpotifyPreset(service, nPreset) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }

    @Override
    public void userRegister(String userName, String sno, String password, Device device, IWiimuActionCallback callback) throws Exception {
        if (device == null) return;
        Service service = ServiceLookup.findPlayQueueService(device);
        if (service == null) return;

        // userName, sno and password are passed straight to the action. This method neither stores
        // nor logs them, and the result reaches the caller only through the callback.
        UpnpFacade.execute(new UserRegister(service, userName, sno, password) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String s) {
                if (callback != null) {
                    callback.failure(WiimuActionFailureException.failureException(invocation, upnpResponse, s));
                }
            }

            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.success(invocation.getOutputMap());
                }
            }
        });
    }
}
