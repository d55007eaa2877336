/*
 * Holder of fields for logging; PageDispathContext.from fills all but pageId.
 */
package com.lorrezo.android.abintellegince.model;

public class LogContext {
    public String topic;
    public String configItemName;
    public String bizConfigCode;
    public String pageId;
}
