/*
 * Holds one alarm's settings as strings and a flag, for reading from and writing to the alarm XML.
 */
package com.zentalia.lpmdpkit.bean;

import java.io.Serializable;

/**
 * One alarm of a speaker, as its alarm XML carries it: name, time, trigger ("Once", "EveryDay",
 * "EveryWeek"), the days it repeats on (DaysSpecial), what it plays (type "PlayQueue" or
 * "PlayKeyMap", and the context of that), the volume, and whether it is on.
 */
public class LPAlarmList implements Serializable {

    /**
     * Every string field starts as "", so an alarm read from XML that lacks an element still gives
     * "" from its getter; the setters store null if given null.
     */
    private String alarmName = "";
    private String time = "";
    private String trigger = "";
    private String repeat = "";
    /**
     * The type says how context is read: for a play queue it is queue content, for a key map it
     * names the key to play.
     */
    private String type = "";
    private String context = "";
    private String volume = "";
    /**
     * A new alarm is off until setEnable(true) is called.
     */
    private boolean enable;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
