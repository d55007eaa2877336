/*
 * Response to a device sync, returning a sync level, mtime, wtime and expire values, and the
 * matching shops with their SSIDs.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.ShopVO;

import java.io.Serializable;
import java.util.List;

/**
 * 已连接SSID同步上传结构。
 * 
 */
public class DeviceSyncRsp extends RpcBaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 上次清除本地ssid数据后的结果通知 */
    public int                syncLevel;

    public long               mtime;

    public long               wtime;

    public List<ShopVO>       shops;

    public long               expire;
}
