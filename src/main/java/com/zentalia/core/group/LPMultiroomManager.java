/*
 * Groups selected devices around one master by sending HTTP join and leave commands to each device
 * and then polling its status until the change shows. deviceMultiroomWithDeviceList ranks the
 * checked devices by hardware and slave count to pick a master. If the chosen device is already a
 * master, it releases its unselected slaves and adds the other devices. If it is not, it first
 * leaves its own group and then takes the other devices as slaves.
 * deviceMultiroomWithSlaveDeviceList skips master selection and runs a plain join or leave batch.
 * Each batch counts its callbacks in fields on the singleton, so its listener hears one failure or
 * one final success, while each confirmation poll runs on a thread stored in checkThread.
 */
package com.zentalia.core.group;

import android.text.TextUtils;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.status.LPPendingSlave;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.RequestItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Held as one eagerly built instance, so the join and leave batch counters below are shared by
 * every caller and are reset at the start of each batch.
 */
public class LPMultiroomManager implements Serializable {
    private static final String TAG = "LPMultiroomManager";
    private static final LPMultiroomManager instance = new LPMultiroomManager();
    private String version = "1.0.0";
    /**
     * Milliseconds a polling thread keeps checking a device before it reports "time out" to its
     * listener.
     */
    private static long GROUP_TIMEOUT = 10000;
    /**
     * Number of devices in the current join batch, compared against joinGroupIndex to spot the
     * last callback.
     */
    private int joinGroupCount = 0;
    /**
     * Join callbacks received so far in the current batch, whether they succeeded or failed.
     */
    private int joinGroupIndex = 0;
    /**
     * Set by the first failed join of a batch so that later callbacks of that batch are only
     * logged.
     */
    private boolean isJoinGroupFailed = false;
    /**
     * Leave-batch counterparts of the three join fields, used the same way by
     * privateLeaveSlaveDevice.
     */
    int leaveGroupCount = 0;
    int leaveGroupIndex = 0;
    boolean leaveGroupFailed = false;

    private LPMultiroomManager() {
    }

    public static LPMultiroomManager getInstance() {
        return instance;
    }

    public String getVersion() {
        return version;
    }


    /**
     * Returns a new list of the devices whose isCheckDevice() is true, in input order; a null or
     * empty input gives an empty list rather than null.
     */
    private List<LPDevice> getCheckedDevices(List<LPDevice> list) {
        List<LPDevice> result = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (LPDevice device : list) {
                if (device.isCheckDevice()) {
                    result.add(device);
                }
            }
        }
        return result;
    }

    /**
     * A null or empty list fails with "no select device". If no device is checked, every slave of
     * every master in the list is released. Otherwise one checked device is chosen as master and
     * the rest are grouped under it.
     */
    public void deviceMultiroomWithDeviceList(List<LPDevice> list, LPMultiroomListener listener) {
        if (list != null && list.size() != 0) {
            List<LPDevice> checkedDevices = getCheckedDevices(list);
            if (checkedDevices != null && checkedDevices.size() != 0) {
                int size = checkedDevices.size();
                // One LPOperateParam per checked device; index keeps its position in
                // checkedDevices so the chosen entry can be mapped back after masterArray reorders
                // them.
                List<LPOperateParam> arrayList = new ArrayList<>();
                for (int i = 0; i < size; i++) {

                    LPDevice device = checkedDevices.get(i);
                    LPOperateParam operateParam = new LPOperateParam();
                    operateParam.hardware = device.getDeviceStatus().getHardware();
                    operateParam.ssid = device.getDeviceStatus().getSSID();
                    List<LPDevice> slaveDevices;
                    // A device already pending as a slave counts as having no slaves, whatever the
                    // device manager lists for its UUID, so slaves it still holds cannot favour
                    // it.
                    if (device.getDeviceStatus().getPendSlave().equals(LPPendingSlave.LP_PENDING_SLAVE)) {
                        operateParam.slave_count = 0;
                    } else if ((slaveDevices = LPDeviceManager.getInstance().getSlaveDevices(device.getDeviceStatus().getUUID())) != null && slaveDevices.size() != 0) {
                        operateParam.slave_count = slaveDevices.size();
                    } else {
                        operateParam.slave_count = 0;
                    }

                    operateParam.index = i;
                    arrayList.add(operateParam);
                }

                int count = arrayList.size();
                List<LPOperateParam> masterArray = new ArrayList<>();

                // Insertion sort: each item goes in front of the first entry it outranks, or at
                // the end. Between two "A28"/"A31" devices, more slaves wins. Any other hardware
                // outranks an "A28"/"A31" entry, and also outranks an entry with fewer slaves.
                // Example: X("A31", 2 slaves), Y(other, 0), Z(other, 1) gives [X], then [Y, X],
                // then [Z, Y, X].
                for (int i = 0; i < count; i++) {
                    LPOperateParam item1 = arrayList.get(i);
                    boolean flag = false;
                    for (int j = 0; j < masterArray.size(); j++) {
                        LPOperateParam item2 = masterArray.get(j);
                        if ((TextUtils.equals(item1.hardware, "A28") || TextUtils.equals(item1.hardware, "A31")) &&
                                (TextUtils.equals(item2.hardware, "A28") || TextUtils.equals(item2.hardware, "A31")) &&
                                item1.slave_count > item2.slave_count) {
                            flag = true;
                            masterArray.add(j, item1);
                            break;
                        } else if ((!TextUtils.equals(item1.hardware, "A28") && !TextUtils.equals(item1.hardware, "A31")) &&
                                (TextUtils.equals(item2.hardware, "A28") || TextUtils.equals(item2.hardware, "A31"))) {
                            flag = true;
                            masterArray.add(j, item1);
                            break;
                        } else if ((!TextUtils.equals(item1.hardware, "A28") && !TextUtils.equals(item1.hardware, "A31")) &&
                                item1.slave_count > item2.slave_count) {
                            masterArray.add(j, item1);
                            flag = true;
                            break;
                        }
                    }

                    if (!flag) {
                        masterArray.add(item1);
                    }
                }

                // The first ranked entry is the starting choice. A later entry replaces it only
                // with strictly more slaves and hardware other than "A28" or "A31". In the example
                // Z (index 2, 1 slave) stays chosen, because X has 2 slaves but is "A31".
                int targetMasterIndex = -1;
                int maxCount = 0;

                for (int i = 0; i < masterArray.size(); i++) {
                    LPOperateParam item = masterArray.get(i);
                    int slaveCount = item.slave_count;
                    ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 每项组网配置参数 名称: " + item.ssid + ", index: " + item.index + ", slave count: " + slaveCount);

                    if (i == 0) {
                        targetMasterIndex = item.index;
                        maxCount = slaveCount;
                    } else if (maxCount < slaveCount) {
                        if (!TextUtils.equals(item.hardware, "A28") && !TextUtils.equals(item.hardware, "A31")) {
                            targetMasterIndex = item.index;
                            maxCount = slaveCount;
                        }
                    }
                }

                // Maps the chosen index back to checkedDevices; an index outside that list reports
                // failed with "other errors -1003" and sends nothing.
                if (targetMasterIndex >= 0 && targetMasterIndex < checkedDevices.size()) {
                    LPDevice targetMaster = checkedDevices.get(targetMasterIndex);
                    ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 最终选择的主设备名称: " + targetMaster.getDeviceStatus().getSSID());
                    ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 开始加解组操作+++");
                    // 如果选中的设备是主设备
                    if (targetMaster.getDeviceStatus().getPendSlave().equals(LPPendingSlave.LP_PENDING_MASTER)) {
                        ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 当前设备是主设备: " + targetMaster.getDeviceStatus().getFriendlyName());
                        // The chosen device keeps its role: unselected slaves of it are released,
                        // and selected devices not already under it are added.
                        privateOperateMasterDevice(targetMaster, checkedDevices, listener);
                    } else {
                        ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 当前设备是子设备，先解组: " + targetMaster.getDeviceStatus().getFriendlyName());
                        // The chosen device must first leave its current group; only after that
                        // leave succeeds are the other selected devices joined to it.
                        privateOperateSlaveDevice(targetMaster, checkedDevices, listener);
                    }

                } else {
                    ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 选择设备异常.");
                    if (listener != null) {
                        listener.failed(new Exception("other errors -1003"));
                    }
                }
            } else {
                ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 没有选择加组的设备");
                // 没有选择加组的设备
                List<LPDevice> selectList = new ArrayList<>();
                boolean hasMaster = false;
                for (LPDevice device : list) {
                    if (device.getDeviceStatus().getPendSlave().equals(LPPendingSlave.LP_PENDING_MASTER)) {
                        // Passing null as the keep-list makes privateGetUnSelectSlaveDevices
                        // return every slave of this master. The slaves of all masters are
                        // gathered into one leave batch; if there are none, privateLeaveSlaveDevice
                        // reports "slave devices empty".
                        hasMaster = true;
                        List<LPDevice> slaves = privateGetUnSelectSlaveDevices(device, null);
                        if (slaves != null) {
                            selectList.addAll(slaves);
                        }
                    }
                }
                // Nothing is sent, and the listener is not called, when the list holds no master.
                if (hasMaster) {
                    privateLeaveSlaveDevice(selectList, listener);
                }
            }
        } else {
            ZentaliaLog.i("ZENTALIA_SDK", "LPMultiroomManager 没有传入设备");
            if (listener != null) {
                listener.failed(new Exception("no select device"));
            }
        }
    }

    /**
     * No checked-device filtering or master ranking here: a null master makes every listed device
     * leave its group, and otherwise every listed device joins the given master.
     */
    public void deviceMultiroomWithSlaveDeviceList(List<LPDevice> list, LPDevice master, LPMultiroomListener listener) {
        if (master == null) {
            privateLeaveSlaveDevice(list, listener);
        } else {
            privateAddGroupDevices(master, list, listener);
        }
    }

    /**
     * Returns the master's slaves, as listed by the device manager, whose UPnP UUID is not in the
     * keep-list; for example slaves A, B, C with keep-list [B] give [A, C]. A master with no
     * slaves gives null. A null or empty keep-list returns the manager's slave list itself.
     */
    private List<LPDevice> privateGetUnSelectSlaveDevices(LPDevice master, List<LPDevice> list) {
        List<LPDevice> slaveDevices = LPDeviceManager.getInstance().getSlaveDevices(master.getDeviceStatus().getUUID());
        List<LPDevice> selectList = new ArrayList<>();
        if (slaveDevices != null && slaveDevices.size() != 0) {
            if (list != null && list.size() != 0) {
                // When the keep-list has as many entries as the master has slaves, null is
                // returned on size alone, without comparing the entries.
                if (list.size() == slaveDevices.size()) {
                    return null;
                }

                for (int i = 0; i < slaveDevices.size(); i++) {
                    LPDevice slaveDevice = slaveDevices.get(i);

                    boolean exists = false;
                    for (int j = 0; j < list.size(); j++) {
                        LPDevice lpDevice = list.get(j);
                        if (slaveDevice.getDeviceStatus().getUpnpUUID().equals(lpDevice.getDeviceStatus().getUpnpUUID())) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        selectList.add(slaveDevice);
                    }
                }

                return selectList;
            } else {
                return slaveDevices;
            }
        } else {
            return null;
        }
    }

    /**
     * Starts every join at once; the callbacks arrive asynchronously and are counted in
     * joinGroupIndex. The first failure is reported with "-1001" and marks the batch failed.
     * Success is reported once, with the last response, when the count reaches joinGroupCount with
     * no failure. Example: three devices, success, failure, success: failed at the second
     * callback, and the third is only logged.
     */
    private void privateAddGroupDevices(LPDevice master, List<LPDevice> list, LPMultiroomListener listener) {
        if (list != null && list.size() > 0) {
            // Reset before any request goes out so that this batch's callbacks count from zero.
            joinGroupCount = list.size();
            joinGroupIndex = 0;
            isJoinGroupFailed=false;
            for (int i = 0; i < list.size(); i++) {
                LPDevice lpDevice = list.get(i);
                deviceJoinGroup(lpDevice, master, new LPMultiroomListener() {
                    @Override
                    public void failed(Exception e) {
                        joinGroupIndex++;
                        if (isJoinGroupFailed) {
                            ZentaliaLog.i("ZENTALIA_SDK", TAG+" deviceJoinGroup failed isJoinGroupFailed : " + e.getLocalizedMessage());
                            return;
                        }
                        isJoinGroupFailed = true;
                        if (listener != null) {
                            listener.failed(new Exception("current device add group failed -1001." + e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void success(String response) {

                        joinGroupIndex++;
                        if (isJoinGroupFailed) {
                            ZentaliaLog.i("ZENTALIA_SDK", TAG+" deviceJoinGroup success isJoinGroupFailed : " + response);
                            return;
                        }

                        ZentaliaLog.i("ZENTALIA_SDK",TAG+" deviceJoinGroup success joinGroupIndex = " + joinGroupIndex + " , joinGroupCount= " + joinGroupCount);
                        // 如果都执行完成
                        if (joinGroupIndex < joinGroupCount) {
                            return;
                        }

                        if (listener != null) {
                            listener.success(response);
                        }
                    }
                });
            }
        } else if (listener != null) {
            listener.failed(new Exception("add group devices is empty"));
        }
    }

    /**
     * Sends JoinGroup to the slave's own address, naming the master's IP and UUID; the listener
     * hears success only after checkoutJoinResult sees the change on the device.
     */
    private void deviceJoinGroup(LPDevice slaveDevice, LPDevice masterDevice, LPMultiroomListener listener) {
        if (slaveDevice != null && masterDevice != null) {
            // A master whose status is missing or whose group is above 0, meaning it is itself
            // grouped, is refused before any request is made.
            if (masterDevice.getDeviceStatus() == null || masterDevice.getDeviceStatus().getGroup() > 0) {
                listener.failed(new Exception("target can not be Master"));
                return;
            }

            RequestItem requestItem = new RequestItem.Builder().
                    ip(slaveDevice.getDeviceStatus().getIP()).
                    security(slaveDevice.getDeviceStatus().getSecurity()).
                    build();
            HttpRequestUtils httpRequestUtils = HttpRequestUtils.
                    getRequestUtils(requestItem);


            String ip = masterDevice.getIp();
            String uuid = masterDevice.getDeviceStatus().getUUID();
            String url = HttpRequestUtils.getRequestPrefix(requestItem) + "multiroom:JoinGroup:IP=" + ip + ":uuid=" + uuid;
            ZentaliaLog.i("ZENTALIA_SDK",TAG+" masterDevice: "+masterDevice.getDeviceStatus().getFriendlyName()+" slaveDevice: "+slaveDevice.getDeviceStatus().getFriendlyName());
            httpRequestUtils.get(url, new IOkHttpRequestCallback() {
                @Override
                public void onSuccess(OkHttpResponseItem responseItem) {
                    super.onSuccess(responseItem);
                    if (responseItem != null) {

                        String master_uuid = masterDevice.getDeviceStatus().getUUID();
                        // On any non-null response, the slave is marked locally as grouped under
                        // this master and registered again; the poll then confirms this against
                        // the device's reported status.
                        slaveDevice.getDeviceStatus().setGroup(1);
                        slaveDevice.getDeviceStatus().setMaster_uuid(master_uuid);
                        slaveDevice.getDeviceStatus().setRouter(slaveDevice.getDeviceStatus().getMaster_uuid());
                        slaveDevice.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                        LPDeviceManager.getInstance().addLPDevice(slaveDevice);
                        checkoutJoinResult(slaveDevice, masterDevice, listener);
                    } else {
                        // A null response goes through onFailure so that the listener receives the
                        // failure.
                        onFailure(new Exception("error response empty"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    if (listener != null) {
                        listener.failed(e);
                    }
                }
            });
        } else {
            // Either device being null fails at once, without a request.
            listener.failed(new Exception("source and target can not be null."));
        }
    }

    /**
     * Polls getStatusEx about once a second on a new thread until the device reports group > 0
     * under this master, or GROUP_TIMEOUT (10000 ms) has passed. The requests are asynchronous, so
     * several can be in flight at once. The running flag limits success to one report. A failed
     * request is only logged and does not stop the loop. A timeout can
     * also come after a success has already been reported.
     */
    private void checkoutJoinResult(LPDevice sourceDevice, LPDevice masterDevice, LPMultiroomListener listener) {
        if (sourceDevice != null && masterDevice != null) {
            final long startTime = System.currentTimeMillis();
            // The new thread replaces whatever checkThread held before.
            checkThread  = new Thread(new Runnable() {
                boolean running = true;

                @Override
                public void run() {
                    // Built once per thread from the source device's status IP and security, then
                    // reused for every poll.
                    final RequestItem requestItem = new RequestItem.Builder().
                            ip(sourceDevice.getDeviceStatus().getIP()).
                            security(sourceDevice.getDeviceStatus().getSecurity()).
                            build();
                    while (running) {
                        // Checked before each poll, so the last poll starts at most about
                        // GROUP_TIMEOUT after startTime.
                        if (System.currentTimeMillis() - startTime > GROUP_TIMEOUT) {
                            ZentaliaLog.i("ZENTALIA_SDK", TAG+" join group time out");

                            if (listener != null) {
                                listener.failed(new Exception("time out"));
                            }

                            return;
                        }

                        LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
                            @Override
                            public void onSuccess(String response) {
                                // Each response overwrites the source's status, so the check below
                                // reads the group and master UUID the device just reported.
                                sourceDevice.getDeviceStatus().setDeviceStatus(response);

                                ZentaliaLog.i("ZENTALIA_SDK", TAG+" checkoutJoinResult:" + response + " group: " + sourceDevice.getDeviceStatus().getGroup()
                                        + "  sourceuuid: " + sourceDevice.getDeviceStatus().getUUID()

                                        + " sourceName: " + sourceDevice.getDeviceStatus().getFriendlyName()
                                        + "  targetuuid: " + masterDevice.getDeviceStatus().getUUID()
                                        + " targetName: " + masterDevice.getDeviceStatus().getFriendlyName()
                                );
                                // Success needs the device to be grouped and its master UUID to
                                // equal the intended master's UUID; being grouped under some other
                                // master keeps the loop polling.
                                if (sourceDevice != null && sourceDevice.getDeviceStatus().getGroup() > 0 && masterDevice.getDeviceStatus().getUUID().equals(sourceDevice.getDeviceStatus().getMaster_uuid())) {

                                    // The device registered in the manager under the same UPnP
                                    // UUID also gets the fresh status, in case it is a different
                                    // object from sourceDevice.
                                    LPDevice nDevices = LPDeviceManager.getInstance().deviceForID(sourceDevice.getUpnpUUID());
                                    if (nDevices != null) {
                                        nDevices.getDeviceStatus().setDeviceStatus(response);
                                    }
                                    if (listener != null && running) {
                                        ZentaliaLog.i("ZENTALIA_SDK", TAG+" 加组成功");
                                        listener.success("join group success");
                                        // Stops the loop after its current sleep and blocks a
                                        // second success from responses still in flight.
                                        running = false;
                                    }
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                ZentaliaLog.i("ZENTALIA_SDK", TAG+" checkoutJoinResult poll failed: " + throwable.getLocalizedMessage());
                            }
                        });
                        try {
                            // Sets the poll rate; with the 10000 ms limit a device gets about ten
                            // status requests before timing out.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            checkThread.start();
        } else {
            listener.failed(new Exception("source and target can not be null."));
        }
    }

    /**
     * Holds the most recently started join or leave polling thread.
     */
    Thread checkThread;

    /**
     * Same counting scheme as privateAddGroupDevices, using the leave fields and failure code
     * "-1002". While no failure has been seen, each success also resets that device locally to a
     * standalone master and registers it again, before the final success is reported.
     */
    private void privateLeaveSlaveDevice(List<LPDevice> list, LPMultiroomListener listener) {
        if (list != null && list.size() != 0) {
            leaveGroupCount = list.size();
            leaveGroupIndex = 0;
            leaveGroupFailed=false;
            for (int i = 0; i < list.size(); i++) {
                final LPDevice slaveDevice = list.get(i);
                deviceLeaveGroup(slaveDevice, new LPMultiroomListener() {
                    @Override
                    public void failed(Exception e) {
                        leaveGroupIndex++;
                        ZentaliaLog.i("ZENTALIA_SDK",TAG+" slaveDevice leave Group failed: "+slaveDevice.getDeviceStatus().getFriendlyName());

                        if (leaveGroupFailed) {
                            ZentaliaLog.i("ZENTALIA_SDK",TAG+" slaveDevice leave Group failed leaveGroupFailed : " + e.getLocalizedMessage());
                            return;
                        }

                        leaveGroupFailed=true;
                        if (listener != null) {
                            listener.failed(new Exception("leave group failed -1002. " + e.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void success(String response) {
                        leaveGroupIndex++;
                        ZentaliaLog.i("ZENTALIA_SDK",TAG+" slaveDevice leave Group success: "+slaveDevice.getDeviceStatus().getFriendlyName());
                        if (leaveGroupFailed) {
                            ZentaliaLog.i("ZENTALIA_SDK",TAG+" deviceLeaveGroup success leaveGroupFailed : " + response);
                            return;
                        }

                        slaveDevice.getDeviceStatus().setGroup(0);
                        slaveDevice.getDeviceStatus().setRouter("");
                        slaveDevice.getDeviceStatus().setMaster_uuid("");
                        slaveDevice.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                        LPDeviceManager.getInstance().addLPDevice(slaveDevice);

                        if (leaveGroupIndex < leaveGroupCount) {
                            return;
                        }

                        if (listener != null) {
                            listener.success(response);
                        }
                    }
                });
            }

        } else if (listener != null) {
            listener.failed(new Exception("slave devices empty"));
        }
    }

    /**
     * A device with no status, or with group 0, is treated as already standalone and reports
     * success with no request.
     */
    private void deviceLeaveGroup(final LPDevice slaveDevice, LPMultiroomListener listener) {
        if (slaveDevice == null) {
            listener.failed(new Exception("source and target can not be null."));
            return;
        }

        if (slaveDevice.getDeviceStatus() == null || slaveDevice.getDeviceStatus().getGroup() == 0) {
            listener.success("leave group success");
            return;
        }

        RequestItem requestItem = new RequestItem.Builder().
                ip(slaveDevice.getIp()).
                security(slaveDevice.getDeviceStatus().getSecurity()).
                build();
        HttpRequestUtils httpRequestUtils = HttpRequestUtils.
                getRequestUtils(requestItem);

        // LeaveGroup goes to the slave's own address; a non-null response hands over to
        // checkoutLeaveResult, which decides success or timeout.
        String url = HttpRequestUtils.getRequestPrefix(requestItem) + "multiroom:LeaveGroup";
        httpRequestUtils.get(url, new IOkHttpRequestCallback() {
            @Override
            public void onSuccess(OkHttpResponseItem responseItem) {
                super.onSuccess(responseItem);
                if (responseItem != null) {
                    checkoutLeaveResult(slaveDevice, listener);
                } else {
                    onFailure(new Exception("err"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.failed(e);
                }
            }
        });
    }

    /**
     * Same polling scheme as checkoutJoinResult: a poll about every second, success reported once
     * through running, a GROUP_TIMEOUT of 10000 ms, and every failed poll only logged.
     */
    private void checkoutLeaveResult(final LPDevice slaveDevice, LPMultiroomListener listener) {
        if (slaveDevice == null) {
            listener.failed(new Exception("source and target can not be null."));
            return;
        }

        final long startTime = System.currentTimeMillis();
        checkThread  = new Thread(new Runnable() {
            boolean running = true;

            @Override
            public void run() {
                final RequestItem requestItem = new RequestItem.Builder().
                        ip(slaveDevice.getIp()).
                        security(slaveDevice.getDeviceStatus().getSecurity()).
                        build();

                while (running) {
                    if (System.currentTimeMillis() - startTime > GROUP_TIMEOUT) {
                        if (listener != null) {
                            listener.failed(new Exception("time out"));
                        }
                        return;
                    }

                    LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
                        @Override
                        public void onSuccess(String response) {
                            slaveDevice.getDeviceStatus().setDeviceStatus(response);
                            // Leaving is confirmed by group reading 0 alone; unlike the join
                            // check, no master UUID is compared.
                            if (slaveDevice.getDeviceStatus() != null && slaveDevice.getDeviceStatus().getGroup() == 0) {
                                LPDevice nDevice = LPDeviceManager.getInstance().deviceForID(slaveDevice.getUpnpUUID());
                                if (nDevice != null) {
                                    nDevice.getDeviceStatus().setDeviceStatus(response);
                                }

                                if (listener != null && running) {
                                    ZentaliaLog.i("ZENTALIA_SDK", TAG+" leave group success device: "+slaveDevice.getDeviceStatus().getFriendlyName());
                                    listener.success("leave group success");
                                    running = false;
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            ZentaliaLog.i("ZENTALIA_SDK", TAG+" checkoutLeaveResult poll failed: " + throwable.getLocalizedMessage());
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        checkThread.start();
    }

    /**
     * Sorts the other selected devices: standalone devices, and slaves of some other master, are
     * to be added, while slaves already under this master are kept. Example: master M with slaves
     * S1 and S2, and selection M, S1, D: D is added, S1 is kept, S2 is released.
     */
    private void privateOperateMasterDevice(LPDevice currentDevice, List<LPDevice> selectList, LPMultiroomListener listener) {
        int selectCount = selectList.size();
        List<LPDevice> addGroupDeivces = new ArrayList<>();
        List<LPDevice> unSelectList = new ArrayList<>();

        for (int i = 0; i < selectCount; i++) {
            LPDevice nSelcectDevice = selectList.get(i);
            if (!nSelcectDevice.getDeviceStatus().getUpnpUUID().equals(currentDevice.getDeviceStatus().getUpnpUUID())) {
                if (nSelcectDevice.getDeviceStatus().getPendSlave().equals(LPPendingSlave.LP_PENDING_MASTER)
                        || !nSelcectDevice.getDeviceStatus().getMaster_uuid().equals(currentDevice.getDeviceStatus().getUUID())) {
                    addGroupDeivces.add(nSelcectDevice);
                } else {
                    unSelectList.add(nSelcectDevice);
                }
            }
        }


        // The release batch gets a null listener, so its outcome is only logged. It runs
        // asynchronously, so the join batch below starts without waiting for it.
        List<LPDevice> privateGetUnSelectSlaveDevices = privateGetUnSelectSlaveDevices(currentDevice, unSelectList);
        if (privateGetUnSelectSlaveDevices != null && privateGetUnSelectSlaveDevices.size() > 0) {
            ZentaliaLog.i("ZENTALIA_SDK", TAG+" 有设备开始需要解组--");
            privateLeaveSlaveDevice(privateGetUnSelectSlaveDevices, null);
        }

        // With nothing to add, the caller gets success here, whereas privateAddGroupDevices would
        // report "add group devices is empty" as a failure.
        if (addGroupDeivces.size() == 0) {
            ZentaliaLog.i("ZENTALIA_SDK", TAG+" 当前要加组的设备为空");
            if (listener != null) {
                listener.success("add group devices is empty");
            }
        } else {
            privateAddGroupDevices(currentDevice, addGroupDeivces, listener);
        }
    }

    /**
     * Every other selected device, including the chosen device's own master or fellow slaves,
     * becomes a join target. If the chosen device was the only one selected, the join step reports
     * failed with "add group devices is empty" after the leave succeeds.
     */
    private void privateOperateSlaveDevice(final LPDevice currentDevice, List<LPDevice> selectList, LPMultiroomListener listener) {
        int selectCount = selectList.size();
        List<LPDevice> addGroupDeivces = new ArrayList<>();
        for (int i = 0; i < selectCount; i++) {
            LPDevice nsSelectDevice = selectList.get(i);
            if (!currentDevice.getDeviceStatus().getUpnpUUID().equals(nsSelectDevice.getDeviceStatus().getUpnpUUID())) {
                addGroupDeivces.add(selectList.get(i));
            }
        }

        deviceLeaveGroup(currentDevice, new LPMultiroomListener() {
            @Override
            public void failed(Exception e) {
                ZentaliaLog.i("ZENTALIA_SDK", TAG+" 当前设备是子设备，解组失败: " + currentDevice.getDeviceStatus().getFriendlyName() +" failed: "+ e.getLocalizedMessage());
                if (listener != null) {
                    // A failed leave aborts the whole change with "-1000", and no join is
                    // attempted.
                    listener.failed(new Exception("slave device change master failed -1000. " + e.getLocalizedMessage()));
                }

            }

            @Override
            public void success(String response) {

                ZentaliaLog.i("ZENTALIA_SDK", TAG+" 当前设备是子设备，解组成功: " + currentDevice.getDeviceStatus().getFriendlyName());
                // Resets the local state to a standalone master, in line with what the leave poll
                // confirmed, so that deviceJoinGroup's group > 0 check accepts this device as
                // master.
                currentDevice.getDeviceStatus().setGroup(0);
                currentDevice.getDeviceStatus().setRouter("");
                currentDevice.getDeviceStatus().setMaster_uuid("");
                currentDevice.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                LPDeviceManager.getInstance().addLPDevice(currentDevice);
                privateAddGroupDevices(currentDevice, addGroupDeivces, listener);
            }
        });
    }
}
