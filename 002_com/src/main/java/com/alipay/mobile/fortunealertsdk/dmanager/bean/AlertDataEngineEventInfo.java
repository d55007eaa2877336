/*
 * Base event that holds only a type string; subclasses such as the sync event set it through the
 * constructor.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

/**
 * Event的基类
 *
 */
public class AlertDataEngineEventInfo {
    public String eventType;

    public AlertDataEngineEventInfo() {
    }

    public AlertDataEngineEventInfo(String eventType) {
        this.eventType = eventType;
    }
}
