/*
 * Lets other modules register a Subscriber under a business name, then pushes each scanned code to
 * every registered subscriber. onCreate builds the map, and onDestroy clears it and sets it to
 * null. Because of this, subscribe and broadcastScanCode silently do nothing before creation or
 * after destruction.
 */
package com.alipay.android.phone.scancode.export;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知其他模块扫码完成！
 */
public class ScanOuterNotice extends ExternalService {

    //接口方法
    public interface Subscriber {

        void notifyCode(String code);
    }

    protected Map<String, Subscriber> subscriberMap;

    @Override
    protected void onCreate(Bundle bundle) {
        subscriberMap = new HashMap<String, ScanOuterNotice.Subscriber>();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        subscriberMap.clear();
        subscriberMap = null;
    }

    /**
     * 订阅回调
     */
    public void subscribe(String bizName, Subscriber subscriber) {
        if (subscriberMap != null && !TextUtils.isEmpty(bizName) && subscriber != null) {
            // Subscribing again with the same name replaces the earlier subscriber.
            subscriberMap.put(bizName, subscriber);
        }
    }

    /**
     * 广播扫码消息到其他模块
     */
    public void broadcastScanCode(String code) {
        if (subscriberMap == null || TextUtils.isEmpty(code))
            return;
        // An exception from any subscriber is logged once and ends the loop, so the remaining
        // subscribers are not notified of this code.
        try {
            for (String bizName : subscriberMap.keySet()) {
                Subscriber subscriber = subscriberMap.get(bizName);
                if (subscriber != null) {
                    subscriber.notifyCode(code);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("[Scan]ScanOuterNotice", e);
        }
    }

}
