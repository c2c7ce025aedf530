/*
 * Describes a saved custom equaliser setup: name, dateHex, metadata, device type, a creation time,
 * an index, and a list of per-band settings held in the nested SingleEqBean. Room skips the band
 * list because of @Ignore, so it lives only in memory and must be set through the five-argument
 * constructor or setSingleEqBeans.
 */
package com.dormerio.lib_room.table;

import androidx.room.Ignore;

import java.util.List;

public class CustomEqBean {

    String name;
    String dateHex;
    String metadata;
    String deviceType;
    /**
     * Not set by any constructor; it stays 0 until a caller assigns it.
     */
    public long createTimestamp;
    /**
     * Defaults to 0 and is not touched by any constructor or accessor here.
     */
    public int eqIndex = 0;

    @Ignore
    private List<SingleEqBean> singleEqBeans;

    public CustomEqBean() {
    }

    /**
     * Leaves metadata and singleEqBeans null.
     */
    public CustomEqBean(String name, String dateHex, String deviceType) {
        this.name = name;
        this.dateHex = dateHex;
        this.deviceType = deviceType;
    }

    public CustomEqBean(String name, String dateHex, String deviceType, String metadata, List<SingleEqBean> singleEqBeans) {
        this.name = name;
        this.dateHex = dateHex;
        this.metadata = metadata;
        this.deviceType = deviceType;
        this.singleEqBeans = singleEqBeans;
    }

    /**
     * Prints createTimestamp inside quotes like the string fields and omits eqIndex and the band
     * list.
     */
    @Override
    public String toString() {
        return "CustomEqBean{" +
                "name='" + name + '\'' +
                ", dateHex='" + dateHex + '\'' +
                ", metadata='" + metadata + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", createTimestamp='" + createTimestamp + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateHex() {
        return dateHex;
    }

    public void setDateHex(String dateHex) {
        this.dateHex = dateHex;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public List<SingleEqBean> getSingleEqBeans() {
        return singleEqBeans;
    }

    public void setSingleEqBeans(List<SingleEqBean> singleEqBeans) {
        this.singleEqBeans = singleEqBeans;
    }

    /**
     * One band of the setup, with band, filter, freq, gain and q as plain ints; filter starts at
     * 13 for every instance.
     */
    public static class SingleEqBean{
        int band;
        int filter = 13;
        int freq;
        int gain;
        int q;

        public SingleEqBean() {
        }

        public SingleEqBean(int band, int freq, int gain, int q) {
            this.band = band;
            // Repeats the field default of 13, so this constructor offers no way to pass another
            // filter; setFilter is the only route.
            this.filter = 13;
            this.freq = freq;
            this.gain = gain;
            this.q = q;
        }

        public int getBand() {
            return band;
        }

        public void setBand(int band) {
            this.band = band;
        }

        public int getFilter() {
            return filter;
        }

        public void setFilter(int filter) {
            this.filter = filter;
        }

        public int getFreq() {
            return freq;
        }

        public void setFreq(int freq) {
            this.freq = freq;
        }

        public int getGain() {
            return gain;
        }

        public void setGain(int gain) {
            this.gain = gain;
        }

        public int getQ() {
            return q;
        }

        public void setQ(int q) {
            this.q = q;
        }

        @Override
        public String toString() {
            return "SingleEqBean{" +
                    "band=" + band +
                    ", filter=" + filter +
                    ", freq=" + freq +
                    ", gain=" + gain +
                    ", q=" + q +
                    '}';
        }
    }
}
