/*
 * Requests ad space data for a list of codes from the advertisement service and caches the spaces
 * that come back, so callers can look them up by space code. startInitAdCode must run first: it
 * stores the listener and registers this object as the callback. onSuccess rebuilds the cache,
 * takes a TextItem from the first object of the "kb_pingjia_success" space, and notifies the
 * listener. onFail only empties the cache and sends no notification. onDestroy drops the map, so
 * lookups return null until another callback arrives.
 */
package com.alipay.android.phone.o2o.comment.publish.helper;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.o2o.comment.publish.model.TextItem;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告的请求 载入 以及 缓存逻辑
 *
 */
public class AdBufferHelper implements AdvertisementService.IAdGetSpaceInfoCallBack {
    /**
     * Raw map from space code to SpaceInfo. It is null before the first callback and after
     * onDestroy, and getSpaceInfo treats that as empty.
     */
    private ConcurrentHashMap          spaceInfos;
    /**
     * Reset to null on every onSuccess, so it only reflects the latest response.
     */
    private TextItem                   textItem;

    private INotifyAdData            notifyListener;

    public SpaceInfo getSpaceInfo(String adCode) {
        // A null adCode reaches containsKey only when the map has entries, and ConcurrentHashMap
        // throws NullPointerException there.
        if (spaceInfos == null || spaceInfos.isEmpty() || !spaceInfos.containsKey(adCode)) {
            return null;
        }
        return (SpaceInfo) spaceInfos.get(adCode);
    }

    public void onDestroy() {
        if (spaceInfos != null) {
            spaceInfos.clear();
            spaceInfos = null;
        }
    }

    @Override
    public void onFail(List spaceInfoList) {
        // Failure empties the cache but never calls the listener.
        if (spaceInfos == null) {
            spaceInfos = new ConcurrentHashMap();
        } else {
            spaceInfos.clear();
        }
    }

    /**
     * 缓存返回的广告位数据并通知回调
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(List spaceInfoList) {
        if (spaceInfos == null) {
            spaceInfos = new ConcurrentHashMap();
        } else {
            spaceInfos.clear();
        }

        textItem = null;
        List<SpaceInfo> spaceInfos2 = spaceInfoList;
        // Unchecked view of the raw list. Spaces with a null or empty object list are skipped and
        // never cached.
        for (SpaceInfo spaceInfo : spaceInfos2) {
            if (spaceInfo != null && spaceInfo.spaceObjectList != null
                    && !spaceInfo.spaceObjectList.isEmpty()) {
                spaceInfos.put(spaceInfo.spaceCode, spaceInfo);
                // Only the first object is used. If this code appears twice, the later space
                // overwrites textItem.
                if (TextUtils.equals("kb_pingjia_success", spaceInfo.spaceCode)
                        && spaceInfo.spaceObjectList.get(0) != null) {
                    textItem = new TextItem(spaceInfo.spaceObjectList.get(0).content,
                            spaceInfo.spaceObjectList.get(0).hrefUrl);
                }
            }
        }
        if (notifyListener != null) {
            // True when at least one space was cached. For example, two spaces where one has an
            // empty list leave size 1, which gives true.
            notifyListener.onCallBackAfterAdRpcSuccessInThread(!spaceInfos.isEmpty(), textItem);
        }
    }

    public void startInitAdCode(List adCodes, Map extParams, INotifyAdData listener) {
        // Stored before the lookup, so if the service is null no request is made and the listener
        // is never called.
        notifyListener = listener;
        AdvertisementService advService = (AdvertisementService) AlipayUtils
                .getExtServiceByInterface(AdvertisementService.class);
        if (advService != null) {
            advService.batchGetSpaceInfoByCode(adCodes, extParams, true, this);
        }
    }

    /**
     * Ad相关功能接口
     *
     */
    public interface INotifyAdData {

        void onCallBackAfterAdRpcSuccessInThread(boolean hasSpaceObject, TextItem textItem);

    }

}
