/*
 * All three values are passed as text; their format is up to the caller.
 */
package com.lp.ble.statistic;

/**
 * Receives the BLE library's statistic events: a module (event) name, its level and its payload.
 */
public interface StatisticCallback {
    void addModule(String moduleName, String last, String today);
}
