/*
 * Carries the outcome of a sync as plain public fields with no logic. The int and boolean fields
 * start at 0 and false, all other fields at null.
 */
package com.alipay.mobile.rome.syncservice.model;

import com.alipay.mobile.rome.syncservice.sync.data.BizSyncInfo;
import com.alipay.mobile.rome.syncservice.sync.data.SyncDataItem;

import java.util.List;

public final class SyncResultData {
    public String bizType;
    public Integer version;
    public Integer timestamp;
    public List<SyncDataItem> syncItems;
    public List<SyncKeyEntry> entries;
    public List<BizSyncInfo> bizList;
    public String key;
    public int count;
    public int status;
    public boolean ready;
    public Boolean hasMore;
}
