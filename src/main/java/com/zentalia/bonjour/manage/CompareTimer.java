/*
 * Keeps the list of services still waiting for confirmation and removes from it under this
 * object's monitor. The list is the one passed in, and getUnConfirmedServices returns that same
 * reference, so callers who use it directly work outside the monitor.
 */
package com.zentalia.bonjour.manage;

import com.zentalia.bonjour.model.ZentaLiaService;

import java.util.List;
import java.util.Timer;

public class CompareTimer extends Timer {

    private final List<ZentaLiaService> services;

    public CompareTimer(List<ZentaLiaService> services) {
        this.services = services;
    }




    /**
     * 从未确认的服务器列表中删除指定的Server
     */
    public synchronized ZentaLiaService remove(ZentaLiaService service) {
        if (services!=null){
            // The loop runs from the end, so it finds the last entry whose name matches, removes
            // only that one and returns it. Null entries and entries with null names are skipped.
            for (int i = services.size() - 1; i >= 0; i--) {
                ZentaLiaService testService = services.get(i);
                if (testService!=null&&testService.getServiceName()!=null&&testService.getServiceName().equals(service.getServiceName())) {
                    return services.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * 列表是否为空
     */
    public synchronized boolean isEmpty() {
        return services.size() == 0;
    }

    /**
     * 获取未确定的服务器列表
     */
    public synchronized List<ZentaLiaService> getUnConfirmedServices() {
        return this.services;
    }
}
