package com.alipay.pushsdk.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the push switches of the "push_cfg" config (a JSON object of key/value pairs) as the
 * main process last sent them. A key that was never sent reads as null.
 */
public class PushConfigManager implements IConfigChangedNotify {
    private static final PushConfigManager INSTANCE = new PushConfigManager();

    private final Map<String, String> values = new ConcurrentHashMap<String, String>();

    private PushConfigManager() {
    }

    public static PushConfigManager getInstance() {
        return INSTANCE;
    }

    public String getStringValue(String key) {
        return key == null ? null : values.get(key);
    }

    @Override
    public void notifyConfigChanged(String newValue) {
        if (TextUtils.isEmpty(newValue)) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(newValue);
            values.clear();
            for (Map.Entry<String, Object> entry : json.entrySet()) {
                if (entry.getValue() != null) {
                    values.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        } catch (Throwable e) {
            LogUtil.e("notifyConfigChanged, bad config: " + e);
        }
    }
}
