/*
 * Result of syncSSids: a sync level, mtime and wtime, shop entries with their SSIDs, and timestamp
 * and gts fields, the same two names the request sends.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.ShopVO;

import java.io.Serializable;
import java.util.List;

public class SsidSyncRsp extends RpcBaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public int                syncLevel;

    public long               mtime;

    public long               wtime;

    public List<ShopVO>       shops;

    public long               timestamp;

    public long               gts;

}
