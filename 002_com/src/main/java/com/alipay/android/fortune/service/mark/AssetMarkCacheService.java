/*
 * Abstract service contract for caching asset marks: it stores the marks to display, reads them
 * back per asset type and records a feedback tag, and each write reports success as a boolean.
 */
package com.alipay.android.fortune.service.mark;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class AssetMarkCacheService extends ExternalService {

    /**
     * 缓存mark信息
     *
     * @param markInfo
     */
    public abstract boolean setCacheMarkTag(String markInfo);

    /**
     * 获得本地缓存的mark信息
     *
     * @param assetType
     */
    public abstract List getShowMarkList(String assetType);

    /**
     * 设置本地展示的mark
     *
     * @param serviceMarkModelList
     */
    public abstract boolean setShowMarkList(List serviceMarkModelList);
}
