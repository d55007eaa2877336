/*
 * A service that passes a scanned code on to every subscriber registered under a string key.
 * onCreate makes an empty map, subscribe adds to it, and broadcastScanCode calls each stored
 * subscriber in turn. After onDestroy the map is null, so later subscribe and broadcast calls do
 * nothing.
 */
package com.alipay.android.phone.scancode.export;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码结果通知的服务
 */
public class ScanOuterNotice extends ExternalService {

    /**
     * 接收扫码结果的对象
     *
     */
    public interface Subscriber {
        public void notifyCode(String code);
    }

    /**
     * 订阅通知者列表
     */
    protected Map          subscriberMap;

    /**
     * 通知所有订阅者
     */
    public void broadcastScanCode(String code) {
        // An exception from any subscriber is caught and logged, which also skips the subscribers
        // not yet reached in that call.
        try {
            if (subscriberMap != null && !TextUtils.isEmpty(code)) {
                for (Object s : subscriberMap.keySet()) {
                    Subscriber subscriber = (Subscriber) subscriberMap.get(s);
                    if (subscriber != null) {
                        subscriber.notifyCode(code);
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("[Scan]ScanOuterNotice", e);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        subscriberMap = new HashMap();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        subscriberMap.clear();
        subscriberMap = null;
    }

    /**
     * 添加订阅者
     */
    public void subscribe(String key, Subscriber subscriber) {
        if (subscriberMap != null && !TextUtils.isEmpty(key) && subscriber != null) {
            // A second subscribe with the same key replaces the earlier subscriber.
            subscriberMap.put(key, subscriber);
        }
    }
}
