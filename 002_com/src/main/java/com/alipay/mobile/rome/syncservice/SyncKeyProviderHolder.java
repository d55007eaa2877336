package com.alipay.mobile.rome.syncservice;

/**
 * Shared collector of the old-version sync information.
 */
public final class SyncKeyProviderHolder {
    public static final OldVersionCollector oldVersionCollector = new OldVersionCollector();
}
