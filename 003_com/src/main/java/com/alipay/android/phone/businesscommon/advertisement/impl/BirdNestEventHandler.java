/*
 * Listens for template events and turns a cdpRemoveView action into a background removal task for
 * the named space and object. The action, space code and object id are read from the nested
 * "param" object; any other event is ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.event.TElementEventHandler.EventType;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class BirdNestEventHandler implements TElementEventHandler {
    BirdNestEventHandler() {
    }

    /**
     * Returns false on every path, including after scheduling the removal, so the event is never
     * marked as consumed here.
     */
    public final boolean onEvent(EventType eventType, String event, JSONObject param, Object nodeContext) {
        if (param == null) {
            return false;
        }
        AdLogger.info("birdnest onEvent " + param);
        JSONObject cdpParam = param.getJSONObject("param");
        if (cdpParam == null || !"cdpRemoveView".equals(cdpParam.getString("action"))) {
            return false;
        }
        String spaceCode = cdpParam.getString("spaceCode");
        String objectId = cdpParam.getString("objectId");
        // The removal runs on the executor's normal queue, not the calling thread. spaceCode and
        // objectId are null if the keys are absent from the JSON.
        AdExecutor.getInstance().submitNormal(new RemoveViewTask2(new TemplateEventHandler(), spaceCode, objectId));
        return false;
    }

    public final String onGetCustomAttr(Object target, String attrName) {
        return null;
    }

    public final boolean onAsyncEvent(EventType eventType, String event, ITemplateClickCallback callback) {
        return false;
    }
}
