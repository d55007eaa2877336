/*
 * Turns one JSON object into an engine description made of a type string, a Class loaded by name
 * and an optional page listener. The page listener is created reflectively and handed the fragment
 * held in EngineRegistry, so that field must be set before parse runs. parse returns this on
 * success and null when the engine class cannot be loaded.
 */
package com.alipay.phone.scancode.config2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.arplatform.config.PageListener;

public final class EngineConfig {
    public String engineType;
    public Class engineClass;
    public PageListener pageListener;

    public final EngineConfig parse(JSONObject json) {
        EngineConfig result = this;
        try {
            this.engineType = json.getString("engineType");
            this.engineClass = Class.forName(json.getString("engineClass"));
            String pageListenerStr = json.getString("pageListenerClass");
            // Clearing the listener first means a reused instance never keeps the listener from an
            // earlier parse when the new JSON has none or its listener fails.
            this.pageListener = null;
            if (!TextUtils.isEmpty(pageListenerStr)) {
                try {
                    this.pageListener = (PageListener) Class.forName(pageListenerStr).newInstance();
                    this.pageListener.setPageCallback(EngineRegistry.fragment);
                } catch (Exception e) {
                    // A broken page listener does not invalidate the engine config
                    Logger.e("EngineConfig", "PageListenerClass Error");
                }
            }
        } catch (ClassNotFoundException e3) {
            // When null is returned here, engineType has already been overwritten from the JSON.
            result = null;
            Logger.e("EngineConfig", "Engine class not found: " + e3.getMessage());
            return result;
        }
        return result;
    }
}
