package com.alipay.android.app.template.event;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.ITemplateClickCallback;

/**
 * Handles the events of a dynamic template's elements (taps and the like) for the page that shows
 * it, and gives the custom attributes the template asks for.
 */
public interface TElementEventHandler {

    /** The kinds of element event. */
    enum EventType {
    }

    /** Handles an event of the element sender with its data; true when it was handled. */
    boolean onEvent(EventType type, String sender, JSONObject data, Object extra);

    /** Handles an event whose answer comes later through callback; true when it was taken. */
    boolean onAsyncEvent(EventType type, String sender, ITemplateClickCallback callback);

    /** The value of the custom attribute name for the template node. */
    String onGetCustomAttr(Object node, String name);
}
