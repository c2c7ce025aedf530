/*
 * Runs a firmware and MCU update on one device and reports its progress. firmwareStartUpdate must
 * be called first: it sets the target versions and the write and reboot time budgets from the
 * device status, sends the start request, and on success schedules the first status poll. Each
 * poll turns the reply into an OTAStatus, derives timeouts, remaining time and per-phase
 * percentages, hands them to the listener, and posts the next poll five seconds later on the main
 * looper. The callbacks share lastStatus, startTime, maxTimeout and isNotNeedRetry. Polling ends
 * when the failure or finish path sets isNotNeedRetry, or when status 0 outlasts
 * MAX_REQUEST_TIMEOUT.
 */
package com.zentalia.ota2.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.model.LPDeviceStatus;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.ota2.model.LPOTAConfiguration;
import com.zentalia.ota2.model.OTAStatus;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.LPRequestUrl;
import com.zentalia.request.RequestItem;

import java.io.UnsupportedEncodingException;

public class LPDeviceOTA {

    private LPDevice deviceItem;

    private String version = "1.0.0";
    private static final String TAG = "LPDeviceOTA";

    /**
     * Starts as status 8 with progress 0. It is reported by otaFailed when the start request
     * fails, and it is replayed on failed polls. It is replaced only when a reply's status differs
     * from it; within the same status only its progress is copied in updateUI.
     */
    private OTAStatus lastStatus = new OTAStatus(8, 0);
    private final int REQUEST_TIME_INTERVAL = 5000;
    /**
     * Download timeout in milliseconds. Because startTime restarts on every progress change, it
     * limits how long progress may stall rather than the whole download.
     */
    private long MAX_DOWNLOAD_TIME = 120 * 1000;
    private long MAX_WRITE_TIME = 0;
    private long MAX_REBOOT_TIME = 0;
    /**
     * How long replies may keep reporting status 0 after the start, or after the last non-zero
     * reply, before the update is reported as failed.
     */
    private long MAX_REQUEST_TIMEOUT = 120 * 1000;
    /**
     * No timeout applies until a phase sets its own limit. It is also the denominator of the
     * percentages in updateUI, so before any phase they stay near 0.
     */
    private long maxTimeout = 0x7FFFFFFF;
    private int failedCount = 0;
    /**
     * Start of the current phase. It is reset on each status change and also when download
     * progress moves.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Used only for the download-rate estimate, so it is not reset when progress changes.
     */
    private long startDownloadTime = System.currentTimeMillis();
    private static final int MAX_FAILED_COUNT = 4;
    /**
     * Set by the failure and finish paths; posted poll runnables check it before polling again.
     */
    private boolean isNotNeedRetry = false;
    private boolean hasPolledStatus = false;
    private LPOTAListener otaListener;
    /**
     * Bound to the main looper, so scheduled polls and their callbacks run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the start request or of the last reply whose status was not 0.
     */
    private long lBeginTimer;
    /**
     * An empty string means no firmware target, and firmwareUpdateFinish then skips the firmware
     * version check.
     */
    private String targetFWVersion = "";
    private String targetMCUVersion = "";
    private String targetDSP = "";


    public String getVersion() {
        return version;
    }


    public LPDeviceOTA(LPDevice deviceItem) {
        this.deviceItem = deviceItem;
    }

    private void firmwareUpdateFailed(OTAStatus otaStatus) {
        isNotNeedRetry = true;
        if (otaListener != null) {
            otaListener.otaFailed(otaStatus);
        }
    }

    /**
     * Stops polling first, then verifies. If the MAC is missing it returns without notifying the
     * listener. Otherwise it uses the device the manager holds for that MAC, refreshes its status,
     * and reports success only if the refreshed versions match the targets.
     */
    private void firmwareUpdateFinish(OTAStatus otaStatus) {
        isNotNeedRetry = true;
        if (deviceItem == null || deviceItem.getDeviceStatus() == null || TextUtils.isEmpty(deviceItem.getDeviceStatus().getMAC())) {
            return;
        }
        LPDevice zentaLiaDevice = LPDeviceManager.getInstance().deviceForMac(deviceItem.getDeviceStatus().getMAC());
        if (zentaLiaDevice == null) {
            ZentaliaLog.i(TAG, "otaFailed 000");
            if (otaListener != null) {
                otaListener.otaFailed(otaStatus);
            }
            return;
        }
        // The timeout path can reach this method with any status, and only status 8 counts as
        // done. A timed-out download therefore ends as a failure.
        if (otaStatus.getStatus() != 8) {
            ZentaliaLog.i(TAG, "otaFailed 1111");
            if (otaListener != null) {
                otaListener.otaFailed(otaStatus);
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(zentaLiaDevice.getDeviceStatus().getIP())
                .security(zentaLiaDevice.getDeviceStatus().getSecurity())
                .build();
        LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
            @Override
            public void onSuccess(String s) {
                // The raw reply is stored on the device before the empty check, so an empty reply
                // still replaces its status.
                zentaLiaDevice.getDeviceStatus().setDeviceStatus(s);
                if (TextUtils.isEmpty(s)) {
                    ZentaliaLog.i(TAG, "otaFailed 2222");
                    if (otaListener != null) {
                        otaListener.otaFailed(otaStatus);
                    }
                    return;
                }
                LPDeviceStatus deviceStatus = zentaLiaDevice.getDeviceStatus();
                ZentaliaLog.i(TAG, "firmwareUpdateFinish targetFWVersion: " + targetFWVersion + " fimrware: " + deviceStatus.getFirmware() + "  targetMCUVersion: " + targetMCUVersion + "  mcu_ver: " + deviceStatus.getMCUVer());

                // For a firmware-only update targetMCUVersion is empty, so only the firmware
                // version is compared.
                if (!TextUtils.isEmpty(targetFWVersion)) {
                    if (!(targetFWVersion.equals(deviceStatus.getFirmware()))) {
                        ZentaliaLog.i(TAG, "otaFailed 3333");
                        if (otaListener != null) {
                            otaListener.otaFailed(otaStatus);
                        }
                        return;
                    }
                }
                if (!TextUtils.isEmpty(targetMCUVersion)) {
                    if (!(targetMCUVersion.equals(deviceStatus.getMCUVer()))) {
                        ZentaliaLog.i(TAG, "otaFailed 4444");
                        if (otaListener != null) {
                            otaListener.otaFailed(otaStatus);
                        }
                        return;
                    }
                }


                // All bars are forced to full and remaining time to zero, so the last update the
                // listener sees before otaSuccess is complete.
                otaStatus.setDownloadPercent(100);
                otaStatus.setUpdatePercent(100);
                otaStatus.setRebootPercent(100);
                otaStatus.setRemainTime(0);
                if (otaListener != null) {
                    otaListener.otaStatusUpdated(otaStatus);
                    otaListener.otaSuccess(zentaLiaDevice);

                }
            }

            @Override
            public void onFailed(Throwable e) {
                ZentaliaLog.i(TAG, "getStatusEx onFailed:" + e.getLocalizedMessage());
                if (otaListener != null) {
                    otaListener.otaFailed(otaStatus);
                }
            }
        });


    }


    /**
     * First checks the phase timeout: if more than maxTimeout has passed since startTime, it hands
     * over to firmwareUpdateFinish whatever the status is. Otherwise it sets the phase timeout and
     * remaining time for the reported status.
     */
    private void firmwareUpdateTimeoutWithStatus(OTAStatus nowUpdateInfo) {
        if (nowUpdateInfo == null) {
            return;
        }
        long past = System.currentTimeMillis() - startTime;
        if (past > maxTimeout) {
            firmwareUpdateFinish(nowUpdateInfo);
            return;
        }

        if (nowUpdateInfo.getStatus() == 1) {
            // downloading: estimate the remaining time from the download progress
            maxTimeout = MAX_DOWNLOAD_TIME;
            // lastStatus progress is kept current by updateUI, so this compares against the
            // previous poll's progress.
            if (nowUpdateInfo.getProgress() != lastStatus.getProgress()) {
                startTime = System.currentTimeMillis();
            }
            if (nowUpdateInfo.getProgress() > 0) {
                long past1 = System.currentTimeMillis() - startDownloadTime;
                // Example: progress 25 after 30000 ms gives 120000 ms for the whole download;
                // adding a write of 120000 and a reboot of 120000 gives 360000, leaving 330000.
                float downloadTotalTime = ((float) 100 / nowUpdateInfo.getProgress()) * past1;
                long total = (long) (downloadTotalTime + MAX_WRITE_TIME + MAX_REBOOT_TIME);
                long remain = total - past1;
                ZentaliaLog.i(TAG, "past" + past1 + "  has downloaded " + nowUpdateInfo.getProgress() + "  download time " + downloadTotalTime + "  total time " + total + "   remain time " + remain);
                nowUpdateInfo.setRemainTime(remain);
            }

        } else if ((nowUpdateInfo.getStatus() == 2) || (nowUpdateInfo.getStatus() == 5)) {
            ZentaliaLog.i(TAG, "otaFailed MV_UP_STATUS_DOWNLOAD_FAILED | MV_UP_STATUS_WRITE_FAILED");
            firmwareUpdateFailed(nowUpdateInfo);

        } else if (nowUpdateInfo.getStatus() == 3) {
            // In the write phase the clock covers write and reboot together; startTime was reset
            // when the status changed.
            maxTimeout = MAX_WRITE_TIME + MAX_REBOOT_TIME;
            long past1 = System.currentTimeMillis() - startTime;
            long total = MAX_WRITE_TIME + MAX_REBOOT_TIME;
            long remain = total - past1;
            nowUpdateInfo.setRemainTime(remain);
            ZentaliaLog.i(TAG, "past " + past1 + "  total time " + total + "   remain time " + remain);

        } else if (nowUpdateInfo.getStatus() == 6) {
            maxTimeout = MAX_REBOOT_TIME;
            // lastStatus is replaced only after this runs, so on the first status 6 reply after a
            // 3 it still holds 3 and the reboot clock starts now.
            if (lastStatus.getStatus() == 3) {
                startTime = System.currentTimeMillis();
            }
            long past1 = System.currentTimeMillis() - startTime;
            long total = MAX_REBOOT_TIME;
            long remain = total - past1;
            nowUpdateInfo.setRemainTime(remain);
            ZentaliaLog.i(TAG, "past" + past1 + "  total time" + total + "   remain time" + remain);

        } else if (nowUpdateInfo.getStatus() == 8) {
            // If the manager has no device for the MAC, it returns without finishing, and polling
            // continues.
            LPDevice zentaLiaDevice = LPDeviceManager.getInstance().deviceForMac(deviceItem.getDeviceStatus().getMAC());
            if (zentaLiaDevice == null) {
                ZentaliaLog.i(TAG, "getDeviceItemByMac device = null");
                return;
            }
            firmwareUpdateFinish(nowUpdateInfo);

        }
    }

    /**
     * The timeout step runs first because it sets maxTimeout and the remaining time that updateUI
     * then uses.
     */
    private void updateFirmwareStatus(OTAStatus nowUpdateInfo) {
        if (nowUpdateInfo == null) {
            return;
        }

        firmwareUpdateTimeoutWithStatus(nowUpdateInfo);
        updateUI(nowUpdateInfo);
    }

    private void updateUI(OTAStatus nowUpdateInfo) {
        if (nowUpdateInfo == null) {
            return;
        }
        // Example: 60000 ms into a 240000 ms write phase gives 25 percent; values above 100 are
        // capped.
        int percent = (int) (((System.currentTimeMillis() - startTime) + 0.0f) / maxTimeout * 100);
        if (percent > 100) {
            percent = 100;
        }

        if (nowUpdateInfo.getStatus() == 1) {
            nowUpdateInfo.setUpdatePercent(0);
            nowUpdateInfo.setRebootPercent(0);

            if (lastStatus != null) {
                // A reply with lower progress than the last one is dropped, so the download bar
                // never moves backward and the listener gets no update for it.
                if (nowUpdateInfo.getProgress() < lastStatus.getProgress()) {
                    return;
                }
                nowUpdateInfo.setDownloadPercent(nowUpdateInfo.getProgress());
                lastStatus.setProgress(nowUpdateInfo.getProgress());
                if (otaListener != null) {
                    otaListener.otaStatusUpdated(nowUpdateInfo);
                }
            }

        } else if (nowUpdateInfo.getStatus() == 3) {
            nowUpdateInfo.setDownloadPercent(100);
            nowUpdateInfo.setUpdatePercent(percent);
            nowUpdateInfo.setRebootPercent(0);
            if (otaListener != null) {
                otaListener.otaStatusUpdated(nowUpdateInfo);
            }

        } else if (nowUpdateInfo.getStatus() == 6) {
            nowUpdateInfo.setDownloadPercent(100);
            nowUpdateInfo.setUpdatePercent(100);
            nowUpdateInfo.setRebootPercent(percent);
            if (otaListener != null) {
                otaListener.otaStatusUpdated(nowUpdateInfo);
            }

        }
    }

    /**
     * Reports an update as available when the device status has a pending update or a build
     * backup.
     */
    public boolean checkUpdate() {
        if (deviceItem == null) {
            return false;
        }

        if (deviceItem.getDeviceStatus().hasUpdate()) {
            return true;
        }
        if (deviceItem.getDeviceStatus().isBuildBackup()) {
            return true;
        }
        return false;
    }


    /**
     * If the device status is null it returns before setting anything, and the write and reboot
     * budgets keep their initial zero.
     */
    private void initOTAConfig(LPOTAConfiguration otaConfiguration) {
        if (this.deviceItem.getDeviceStatus() == null) {
            return;
        }
        if (otaConfiguration == null) {
            otaConfiguration = new LPOTAConfiguration();
        }
        String fromNewVer = this.deviceItem.getDeviceStatus().getNewVer();
        // A new version of "0" or empty means no firmware target.
        targetFWVersion = TextUtils.isEmpty(fromNewVer) || "0".equals(fromNewVer) ? "" : fromNewVer;
        String fromDSP = this.deviceItem.getDeviceStatus().getMCUNewVer();
        targetMCUVersion = TextUtils.isEmpty(fromDSP) || "0".equals(fromDSP) ? "" : fromDSP;
        long ota_write = 0;
        long ota_reboot = 0;
        // The budgets add up for each target. For example, a firmware write of 60000 plus an MCU
        // write of 30000 gives 90000. A sum of zero falls back to 120 seconds each.
        if (!TextUtils.isEmpty(targetFWVersion)) {
            ota_write += otaConfiguration.firmWareWriteTime;
            ota_reboot += otaConfiguration.firmWareRebootTime;
        }
        if (!TextUtils.isEmpty(targetMCUVersion)) {
            ota_write += otaConfiguration.mcuWriteTime;
            ota_reboot += otaConfiguration.mcueRebootTime;
        }
        if (ota_write > 0) {
            MAX_WRITE_TIME = ota_write;
        } else {
            MAX_WRITE_TIME = 120 * 1000;
        }
        if (ota_reboot > 0) {
            MAX_REBOOT_TIME = ota_reboot;
        } else {
            MAX_REBOOT_TIME = 120 * 1000;
        }
    }

    public void firmwareStartUpdate(LPOTAConfiguration otaConfiguration, LPOTAListener listener) {
        if (this.deviceItem == null) {
            return;
        }
        initOTAConfig(otaConfiguration);
        this.otaListener = listener;

        // Starts the window in which status 0 replies are tolerated.
        lBeginTimer = System.currentTimeMillis();

        ZentaliaLog.i(TAG, "firmwareStartUpdate targetFWVersion: " + targetFWVersion + "  targetMCUVersion: " + targetMCUVersion);
        RequestItem requestItem = new RequestItem.Builder()
                .ip(this.deviceItem.getDeviceStatus().getIP())
                .security(this.deviceItem.getDeviceStatus().getSecurity())
                .build();
        String requestUrl = LPRequestUrl.getMvRemoteUpdateStartUrl(requestItem);
        HttpRequestUtils.getRequestUtils(requestItem).get(requestUrl, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                ZentaliaLog.i(TAG, "getMvRemoteUpdateStart onFailure " + e.getLocalizedMessage());
                // No poll is scheduled on failure, so the update ends here. The reported
                // lastStatus is whatever was last stored, initially status 8.
                startTime = System.currentTimeMillis();
                startDownloadTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.otaFailed(lastStatus);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                if (okHttpResponseItem == null) {
                    onFailure(new Exception("getMvRemoteUpdateStart response null"));
                    return;
                }
                String result = "";
                try {
                    // The body is decoded only for the log.
                    result = new String(okHttpResponseItem.bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ZentaliaLog.i(TAG, "getMvRemoteUpdateStart onSuccess " + result);
                startTime = System.currentTimeMillis();
                startDownloadTime = System.currentTimeMillis();
                // The first poll waits a second, so the device has begun the update.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDeviceUpdateStatus();
                    }
                }, 1000);
            }
        });

    }

    private void getDeviceUpdateStatus() {
        try {
            // Sleeps for one second only off the main looper thread; posted retries are already
            // delayed by the handler.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Thread.sleep(1000);
            }
        } catch (Exception e) {
        }
        // Falls back to the stored device when the manager has none for this MAC.
        LPDevice zentaLiaDevice = this.deviceItem;
        LPDevice zentaLiaDeviceNew = LPDeviceManager.getInstance().deviceForMac(this.deviceItem.getDeviceStatus().getMAC());
        if (zentaLiaDeviceNew != null) {
            zentaLiaDevice = zentaLiaDeviceNew;
        }

        RequestItem requestItem = new RequestItem.Builder()
                .ip(zentaLiaDevice.getDeviceStatus().getIP())
                .security(zentaLiaDevice.getDeviceStatus().getSecurity())
                .build();

        String requestUrl = LPRequestUrl.getMvRomDownloadV2StatusUrl(requestItem);
        HttpRequestUtils.getRequestUtils(requestItem).get(requestUrl, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                ZentaliaLog.i(TAG, "getMvRomDownloadV2Status onFailure " + e.getLocalizedMessage());
                // Once a status has been received, a failed poll replays the last known status, so
                // timeouts still advance while the device cannot be reached, for example during a reboot.
                if (hasPolledStatus) {
                    updateFirmwareStatus(lastStatus);
                }
                // Retries are not counted, so failed polls repeat every five seconds until
                // isNotNeedRetry is set.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNotNeedRetry) {
                            getDeviceUpdateStatus();
                        }
                    }
                }, REQUEST_TIME_INTERVAL);
            }

            @Override
            public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                failedCount = 0;
                if (okHttpResponseItem == null) {
                    // A null response takes the failure path, which replays the last status and
                    // schedules a retry.
                    onFailure(new Exception("getMvRomDownloadStatus response null"));
                    return;
                }
                String result = "";
                try {
                    result = new String(okHttpResponseItem.bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                ZentaliaLog.i(TAG, "getMvRomDownloadV2Status onSuccess " + result);
                // If conversion yields null, updateFirmwareStatus ignores it and the poll is still
                // rescheduled, but hasPolledStatus and lastStatus stay unchanged.
                OTAStatus nowUpdateInfo = OTAStatus.convert(result);
                // status 0 for too long after the start is reported as a failure
                if (nowUpdateInfo != null && nowUpdateInfo.getStatus() == 0) {
                    // Example: if replies report status 0 from the start until 120000 ms later,
                    // the listener gets otaFailed and no further poll is posted. A null reply
                    // falls into the else branch and also restarts the window.
                    if (System.currentTimeMillis() - lBeginTimer >= MAX_REQUEST_TIMEOUT) {
                        startTime = System.currentTimeMillis();
                        if (otaListener != null) {
                            otaListener.otaFailed(lastStatus);
                        }
                        return;
                    }
                } else {
                    lBeginTimer = System.currentTimeMillis();
                }
                updateFirmwareStatus(nowUpdateInfo);
                // The next poll is posted before lastStatus is updated. Because the runnable
                // checks isNotNeedRetry only when it runs, a finish or failure in this round still
                // stops it.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNotNeedRetry) {
                            getDeviceUpdateStatus();
                        }
                    }
                }, REQUEST_TIME_INTERVAL);

                if (nowUpdateInfo == null) {
                    return;
                }

                hasPolledStatus = true;
                // A new status begins a new phase, so its clock restarts. For the same status,
                // lastStatus is kept and only its progress is updated.
                if (nowUpdateInfo.getStatus() != lastStatus.getStatus()) {
                    lastStatus = nowUpdateInfo;
                    startTime = System.currentTimeMillis();
                }
            }
        });
    }
}
