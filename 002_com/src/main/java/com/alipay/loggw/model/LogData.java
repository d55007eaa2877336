package com.alipay.loggw.model;

import java.io.Serializable;

/**
 * One log entry of an upload: the log text and the business code it belongs to.
 */
public class LogData implements Serializable {
    public String log;

    public String bizCode;
}
