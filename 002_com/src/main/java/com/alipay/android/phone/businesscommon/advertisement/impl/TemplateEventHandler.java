/*
 * Template event handler that reacts only to events whose param object has the action
 * cdpRemoveView, queuing a RemoveViewTask2 with the event's space code and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class TemplateEventHandler implements TElementEventHandler {
    /**
     * Async events and custom attributes are not handled: false and null are returned.
     */
    public final boolean onAsyncEvent(EventType eventType, String templateKey, ITemplateClickCallback callback) {
        return false;
    }

    /**
     * Always returns false, including after queuing a removal. A null event info or param, or any
     * other action, is ignored.
     */
    public final boolean onEvent(EventType eventType, String parallelname, JSONObject eventInfo, Object jsPara) {
        String spaceCode;
        String objectId;
        if (eventInfo != null) {
            AdLog.logDebug("birdnest onEvent " + eventInfo);
            JSONObject birdNestEvent = eventInfo.getJSONObject("param");
            if (birdNestEvent != null && "cdpRemoveView".equals(birdNestEvent.getString("action"))) {
                spaceCode = birdNestEvent.getString("spaceCode");
                // Missing spaceCode or objectId values come through as null and are passed on
                // unchanged.
                objectId = birdNestEvent.getString("objectId");
                AdExecutorService.getInstance().submitUrgent(new RemoveViewTask2(this, spaceCode, objectId));
            }
        }
        return false;
    }

    public final String onGetCustomAttr(Object templateKey, String attrKey) {
        return null;
    }
}
