/*
 * Result of syncMacs: a sync level, mtime, wtime and expire values, and SSID entries whose status
 * and matchType fields mark deletions and how each SSID matched.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidVO;

import java.io.Serializable;
import java.util.List;

public class MacSyncRsp extends RpcBaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 上次清除本地ssid数据后的结果通知 */
    public int                syncLevel;

    public long               mtime;

    public long               wtime;

    public List<SsidVO>       ssids;

    public long               expire;
}
