/*
 * Pairs a sequence number and sync key with their business items, and marks the pair valid only
 * when both numbers are present and positive.
 */
package com.alipay.mobile.rome.syncservice.model;

import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;

import java.util.List;

public final class SyncKeyEntry {
    public Integer seq = null;
    public List<BizSyncInfo> items;
    public Long syncKey = null;
    public boolean valid = false;
    public boolean pending = false;
    public String payload = null;

    public SyncKeyEntry(Integer seq, Long syncKey, List<BizSyncInfo> items) {
        this.seq = seq;
        this.syncKey = syncKey;
        this.items = items;
        // For example seq 3 with syncKey 0 gives valid false, and a null seq gives false before
        // any comparison is tried.
        this.valid = (seq != null && syncKey != null && seq > 0 && syncKey > 0);
    }
}
