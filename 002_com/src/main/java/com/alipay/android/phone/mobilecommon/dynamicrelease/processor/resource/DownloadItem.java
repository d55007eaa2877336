/*
 * Wraps a DynamicResourceItem with the values needed to download it. It records the business type
 * name and version, and derives a file name and a diff file name from the item's id, version and
 * an extension chosen by type. It also gathers download addresses from the item's 'net' extra data
 * entries.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import android.text.TextUtils;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.BaseResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.ExtraData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadItem extends BaseResourceItem {
    public final String bizType;
	public final String version;
	public final String fileName;
	public final String diffFileName;
	/**
	 * Download addresses collected from 'net' extra data; empty when there are none.
	 */
	public final List netAddresses;

    public DownloadItem(DynamicResourceBizType bizType, String version, DynamicResourceItem item) {
        super(item);
        this.netAddresses = new ArrayList();
        this.bizType = bizType.name();
        this.version = version;
        // Default extension: HOTPATCH and BUNDLE switch it to .jar, and every other type keeps
        // .dyre.
        String fileExt = ".dyre";
        // bizType must be non-null, since both name() above and this switch would throw
        // NullPointerException otherwise.
        switch (bizType) {
            case HOTPATCH:
                fileExt = ".jar";
                break;
            case BUNDLE:
                fileExt = ".jar";
                break;
            default:
                break;
        }
        this.fileName = item.resId + "@" + item.resVersion + fileExt;
        this.diffFileName = item.resId + "@" + item.resVersion + "_diff" + fileExt;
        if (item.resExtraData != null && !item.resExtraData.isEmpty()) {
            Iterator iterator = item.resExtraData.iterator();
            while (iterator.hasNext()) {
                ExtraData extraData = (ExtraData) iterator.next();
                // The key matches 'net' in any letter case. Each matching entry adds its
                // addresses, so repeated addresses are kept.
                if (extraData != null && "net".equalsIgnoreCase(extraData.key) && !TextUtils.isEmpty(extraData.value)) {
                    // Splits on commas without trimming: 'a,b' yields 'a' and 'b', while 'a, b'
                    // keeps the leading space in ' b'; split drops trailing empty pieces.
                    String[] urls = extraData.value.split(",");
                    String[] strArr = urls;
                    for (String url : strArr) {
                        this.netAddresses.add(url);
                    }
                }
            }
        }
    }

    /**
     * bizType and version are labelled drt and drv here, and netAddresses are not printed.
     */
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("DownloadItem{");
        sb.append(super.toString());
        sb.append(", drt='").append(this.bizType).append('\'');
        sb.append(", drv='").append(this.version).append('\'');
        sb.append(", fileName='").append(this.fileName).append('\'');
        sb.append(", diffFileName='").append(this.diffFileName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
