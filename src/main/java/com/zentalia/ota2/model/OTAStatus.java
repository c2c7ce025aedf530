/*
 * Holds one firmware update state read from a speaker's JSON answer, plus the phase percentages
 * and time left that the OTA watch fills in afterwards.
 */
package com.zentalia.ota2.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * State of a speaker's firmware update, as getMvRomDownloadV2Status answers it
 * ({"status": "1", "progress": "35"}): status 0 not started, 1 downloading, 2 and 5 download
 * done, 3 writing, 6 rebooting, 8 finished; progress is the percent of the current phase. The
 * percentages of the three phases and the time left (ms) are worked out by the OTA watch.
 */
public class OTAStatus {
    /**
     * Status and progress come from the device; the three percentages and the time left stay 0
     * until the watch sets them.
     */
    private int status;
    private int progress;
    private int downloadPercent;
    private int updatePercent;
    private int rebootPercent;
    private long remainTime;

    public OTAStatus(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    /** The status a device answered, or null if the answer is not such a JSON object. */
    public static OTAStatus convert(String json) {
        try {
            // Bad JSON and null input both throw inside the try and give null.
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject o = element.getAsJsonObject();
            // An object without "status" is not taken as an update state.
            if (!o.has("status")) {
                return null;
            }
            // A missing progress counts as 0 percent.
            return new OTAStatus(number(o, "status"), o.has("progress") ? number(o, "progress") : 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static int number(JsonObject o, String key) {
        // Accepts the value as a JSON string or number, since getAsString gives a number's text
        // too: "35" gives 35 and 35.7 gives 35, truncated; "abc" or an object value throws, and
        // convert returns null.
        return (int) Double.parseDouble(o.get(key).getAsString().trim());
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public int getUpdatePercent() {
        return updatePercent;
    }

    public void setUpdatePercent(int updatePercent) {
        this.updatePercent = updatePercent;
    }

    public int getRebootPercent() {
        return rebootPercent;
    }

    public void setRebootPercent(int rebootPercent) {
        this.rebootPercent = rebootPercent;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
