package com.alipay.mobile.common.logging.render;

import com.alipay.mobile.common.logging.api.LogContext;

import java.util.UUID;

/**
 * What every record renderer shares: the log context the records are stamped from.
 */
public class BaseRender {

    protected final LogContext logContext;

    public BaseRender(LogContext logContext) {
        this.logContext = logContext;
    }

    /**
     * A new id for one record.
     */
    protected String getUuid() {
        return UUID.randomUUID().toString();
    }
}
