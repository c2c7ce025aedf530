/*
 * Static helper that turns a time in milliseconds into a small JSON text holding it both raw and
 * formatted.
 */
package com.lp.ble.statistic;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the payload of a statistic event: the moment it happened, as epoch milliseconds and as
 * local time text.
 */
public class BleStatistic {

    private BleStatistic() {
    }

    public static String getPayload(long timeMillis) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("timestamp", timeMillis);
            // A new formatter is made on each call, since SimpleDateFormat is not thread-safe. The
            // default time zone applies, and Locale.US keeps the digits ASCII. For example, 0
            // gives "1970-01-01 00:00:00.000" when the zone is UTC.
            payload.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                    .format(new Date(timeMillis)));
        } catch (JSONException e) {
            // put with a long and a string does not fail
        }
        return payload.toString();
    }
}
