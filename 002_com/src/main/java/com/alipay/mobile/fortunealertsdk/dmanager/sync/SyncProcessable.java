package com.alipay.mobile.fortunealertsdk.dmanager.sync;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

import java.util.List;

/**
 * the callback interface to  process alert sync messages
 */
public interface SyncProcessable {
    /**
     * syncs is an untyped List, so implementations cast its elements themselves.
     */
    void processSync(AlertRequestContext requestContext, List syncs);
}
