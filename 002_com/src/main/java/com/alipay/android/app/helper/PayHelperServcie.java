package com.alipay.android.app.helper;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The pay system's helper service: the install's terminal id (read, created or reset) and the
 * pay system's device information.
 */
public abstract class PayHelperServcie extends ExternalService {

    /** The stored terminal id, or null when none is stored. */
    public abstract Tid loadLocalTid();

    /** The stored terminal id; one is created and stored when none is. */
    public abstract Tid loadOrCreateTID();

    /** Drops the stored terminal id, so the next request gets a new one. */
    public abstract void resetTID();

    /** The pay system's device information, null when it has none. */
    public abstract String getPaySysInfo();
}
