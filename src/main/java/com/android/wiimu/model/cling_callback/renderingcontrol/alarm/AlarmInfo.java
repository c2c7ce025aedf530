/*
 * Holds one alarm's settings as strings and enums and writes them as an AlarmInfo XML fragment
 * through toXml, which toString also returns. A new instance starts with the current UTC
 * wall-clock time. AlarmParser can therefore fill only the elements it finds and leave the rest at
 * these defaults. The stored time is treated as UTC text in DATE_FORMAT, and getLocalTime and
 * getFormattedTime shift it into the device's default zone when read.
 */
package com.android.wiimu.model.cling_callback.renderingcontrol.alarm;

import com.android.wiimu.model.cling_callback.playqueue.xml.PlayQueueXmlCodec;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Alarm model exchanged as XML; every field is a string or enum, and toXml escapes the text
 * values before writing them out.
 */
public class AlarmInfo implements Serializable {

    public static final String DEFAULT_VOLUME = "50";
    /**
     * Pattern shared by formatDate and normalizeTime; every field after the year is zero-padded to
     * two digits.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private String name = "";
    private String time = "";
    /**
     * Seven colon-separated flags; toXml reads any '0' anywhere in this string as a day switched
     * off.
     */
    private String daysSpecial = "0:0:0:0:0:0:0";
    private String context = "";
    private String volume = DEFAULT_VOLUME;
    private EnableState enable = EnableState.Enable;
    private AlarmMethod method = AlarmMethod.Stop;
    private TriggerType trigger = TriggerType.Once;

    /**
     * Defaults the time to currentDateTime, so an alarm never set from XML still has a time that
     * normalizeTime can parse.
     */
    public AlarmInfo() {
        time = currentDateTime();
    }

    /**
     * Copies field by field; the constructor's current time is overwritten by setTime, and the
     * strings and enum constants are shared rather than duplicated.
     */
    public AlarmInfo copy(){
        AlarmInfo alarmInfo = new AlarmInfo();
        alarmInfo.setContext(this.getContext());
        alarmInfo.setDaysSpecial(this.getDaysSpecial());
        alarmInfo.setEnable(this.getEnable());
        alarmInfo.setMethod(this.getMethod());
        alarmInfo.setName(this.getName());
        alarmInfo.setTrigger(this.getTrigger());
        alarmInfo.setTime(this.getTime());
        alarmInfo.setVolume(this.getVolume());
        return alarmInfo;
    }

    private static String formatDateTime(int year, int month, int day, int hour, int minute, int second) {
        StringBuilder buff = new StringBuilder();
        buff.append(year).append("-");
        if (month < 10) {
            buff.append("0").append(month);
        } else {
            buff.append(month);
        }

        buff.append("-");
        if (day < 10) {
            buff.append("0").append(day);
        } else {
            buff.append(day);
        }

        buff.append(" ");
        if (hour < 10) {
            buff.append("0").append(hour);
        } else {
            buff.append(hour);
        }

        buff.append(":");
        if (minute < 10) {
            buff.append("0").append(minute);
        } else {
            buff.append(minute);
        }

        buff.append(":");
        if (second < 10) {
            buff.append("0").append(second);
        } else {
            buff.append(second);
        }

        return buff.toString();
    }

    /**
     * Formats epoch millis with DATE_FORMAT in the JVM's default time zone, using a new
     * SimpleDateFormat on each call.
     */
    private static String formatDate(long time) {
        DateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(new Date(time));
    }

    /**
     * Writes the elements in a fixed order: Name, Time, Trigger, DaysSpecial, Method, Context,
     * Volume, Enable. Free-text fields go through escapeXml, while the enum fields are written
     * unescaped from their value strings. A null trigger, method or enable throws
     * NullPointerException at its getValue call.
     */
    public static String toXml(AlarmInfo info) {
        StringBuffer buff = new StringBuffer();
        buff.append("<AlarmInfo>");
        buff.append("<Name>" + PlayQueueXmlCodec.escapeXml(info.name) + "</Name>");

        buff.append("<Time>" + PlayQueueXmlCodec.escapeXml(info.time) + "</Time>");

        String trigger = info.getTrigger().getValue();
        String days = info.daysSpecial;
        // A daily trigger with some days switched off is sent as a weekly one
        if (trigger.equals(String.valueOf(TriggerType.EveryDay))) {
            // For example, EveryDay with the default '0:0:0:0:0:0:0' or with '1:1:1:1:1:0:0' goes
            // out as EveryWeek; only a string with no '0' keeps EveryDay. The equals test works
            // because each TriggerType value equals its constant name.
            if (days != null && days.indexOf("0") != -1) {
                trigger = String.valueOf(TriggerType.EveryWeek);
            }
        }

        buff.append("<Trigger>" + trigger + "</Trigger>");
        buff.append("<DaysSpecial>" + PlayQueueXmlCodec.escapeXml(days) + "</DaysSpecial>");

        buff.append("<Method>" + info.getMethod().getValue() + "</Method>");
        buff.append("<Context>" + PlayQueueXmlCodec.escapeXml(info.context) + "</Context>");
        buff.append("<Volume>" + PlayQueueXmlCodec.escapeXml(info.volume) + "</Volume>");
        buff.append("<Enable>" + info.getEnable().getValue() + "</Enable>");
        buff.append("</AlarmInfo>");
        return buff.toString();
    }

    private void setTime(int year, int month, int day, int hour, int minute, int second) {
        time = formatDateTime(year, month, day, hour, minute, second);
    }

    /**
     * Current time as local wall-clock text, whereas currentDateTime gives the UTC clock.
     */
    public static String now() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * Parses from as UTC in inFormat and prints it in the default zone in toFormat; with the
     * device at UTC+2, 08:00:00 in the input comes out as 10:00:00. If parsing fails, the stack
     * trace is printed and from is returned unchanged.
     */
    public static String reformatDate(String from, String inFormat, String toFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(inFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = sdf.parse(from);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return from;
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat(toFormat);
        sdf2.setTimeZone(TimeZone.getDefault());
        return sdf2.format(date.getTime());
    }

    /**
     * The pattern is the same in and out, so the only change is the UTC-to-local shift; text not
     * matching DATE_FORMAT comes back as is.
     */
    public static String normalizeTime(String timeStr) {
        return reformatDate(timeStr, DATE_FORMAT, DATE_FORMAT);
    }

    public static String currentDateTime() {

        return formatDate(getUtcMillis());
    }

    /**
     * Moves the current instant back by the zone and DST offsets, so formatting the result in the
     * local zone prints the UTC clock. At UTC+8 with no DST, a local 16:00 yields millis that
     * format as 08:00.
     */
    public static long getUtcMillis() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return calendar.getTimeInMillis();
    }

    public static String formatUtcTime(long localTime) {
        return formatDate(localTime + getUtcMillis());
    }

    /**
     * Stores the integer as decimal text, so 35 becomes "35"; the parser calls this after
     * truncating a numeric volume.
     */
    public void setVolume(int vol) {
        volume = String.valueOf(vol);
    }

    public enum AlarmMethod {

        RunScript("RunScript"), PlayUrl("PlayUrl"), PlayQueue("PlayQueue"), PlayKeyMap("PlayKeyMap"), Stop("Stop");

        private String value;

        private AlarmMethod(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * Each value equals its constant name, which toXml and AlarmParser rely on when comparing
     * against String.valueOf of a constant.
     */
    public enum TriggerType {

        Once("Once"), EveryDay("EveryDay"), EveryWeek("EveryWeek"), EveryMonth("EveryMonth");

        private String value;

        private TriggerType(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Enable is written as "1" and Disable as "0"; the parser maps only "1" back to Enable.
     */
    public enum EnableState {
        Enable("1"), Disable("0");

        private String value;

        private EnableState(String v) {
            value = v;
        }

        public String getValue() {
            return value;
        }
    }

    public EnableState getEnable() {
        return enable;
    }

    public AlarmMethod getMethod() {
        return method;
    }

    public TriggerType getTrigger() {
        return trigger;
    }

    public String getDaysSpecial() {
        return daysSpecial;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getContext() {
        return context;
    }

    /**
     * This method and getFormattedTime both return the stored UTC time shifted to the default zone
     * by normalizeTime.
     */
    public String getLocalTime() {
        return normalizeTime(time);
    }

    public String getFormattedTime() {
        return normalizeTime(time);
    }

    public String getVolume() {
        return volume;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrigger(TriggerType trigger) {
        this.trigger = trigger;
    }

    public void setDaysSpecial(String daysSpecial) {
        this.daysSpecial = daysSpecial;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setMethod(AlarmMethod method) {
        this.method = method;
    }

    public void setEnable(EnableState enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return toXml(this);
    }

}
