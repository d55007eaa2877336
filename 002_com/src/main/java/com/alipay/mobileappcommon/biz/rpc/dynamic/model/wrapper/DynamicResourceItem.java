/*
 * A resource item that adds business owner, download type, store type, extra data and a lazy-load
 * value to BaseResourceItem. A copy constructor duplicates an item field by field, and toString
 * nests the base class output.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.BaseResourceItem;

import java.util.List;

/**
 * Chinese: 资源对象
 *
 */
public class DynamicResourceItem extends BaseResourceItem {

    /**
     * Chinese: 业务使用方信息，比如talos，是talos使用的离线包
     */
    public String business;

    /**
     * Chinese: download类型，normal普通包的形式下载，diff diffpatch的形式下载
     */
    public DownloadType downloadType;

    /**
     * Chinese: 存储类型，SP/File等
     */
    public StoreType storeType;

    /**
     * Chinese: 额外的data数据
     */
    public List resExtraData;

    /**
     * A boxed Integer, so it stays null until assigned.
     */
    public Integer lazyLoad;

    public DynamicResourceItem() {
        super();
    }

    /**
     * super(src) copies the base fields first. resExtraData is assigned by reference, so the copy
     * and the source share one list, and a change through either shows in both.
     */
    public DynamicResourceItem(DynamicResourceItem src) {
        super(src);
        resExtraData = src.resExtraData;
        business = src.business;
        downloadType = src.downloadType;
        storeType = src.storeType;
        lazyLoad = src.lazyLoad;
    }

    @Override
    public String toString() {
        // super.toString() sits inside the braces, so the base fields print ahead of this class's
        // fields.
        return "DynamicResourceItem{"
            + super.toString()
            + ", business='"
            + business + '\''
            + ", downloadType=" + downloadType
            + ", storeType=" + storeType
            + ", resExtraData=" + resExtraData
            + ", lazyLoad=" + lazyLoad
            + '}';
    }
}
