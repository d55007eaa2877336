/*
 * Event handler attached to every view BNCardTemplateManager generates. It answers each custom
 * attribute with the string "0" and returns false for every synchronous and asynchronous event,
 * whatever the event type or arguments.
 */
package com.alipay.android.render.engine.manager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;

class BNTemplateEventHandler implements TElementEventHandler {
    final BNCardTemplateManager manager;

    BNTemplateEventHandler(BNCardTemplateManager manager) {
        this.manager = manager;
    }

    @Override
    public String onGetCustomAttr(Object o, String s) {
        return "0";
    }

    @Override
    public boolean onEvent(EventType eventType, String s, JSONObject jsonObject, Object o) {
        return false;
    }

    @Override
    public boolean onAsyncEvent(EventType eventType, String s, ITemplateClickCallback iTemplateClickCallback) {
        return false;
    }
}
