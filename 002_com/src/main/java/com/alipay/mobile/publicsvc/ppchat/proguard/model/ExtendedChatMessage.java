/*
 * Extends the chat SDK message with display flags (hidden and pinned, both false by default), JSON
 * extras, a message type and content, a message entry, and a private map of named extras. That map
 * is reached only through getExtra and putExtra, and copyExtras merges one message's extras into
 * another without overwriting any.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.model;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.publiccore.client.message.BaseMsgEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extended ChatMessage for ppchat
 */
public final class ExtendedChatMessage extends ChatMessage {

    public boolean hidden = false;

    public boolean pinned = false;

    public JSONObject extraJson;

    public String msgType;

    public String msgContent;

    public BaseMsgEntry baseMsgEntry;

    private Map extras = new HashMap();

    /**
     * Copies the extras of source that target does not have yet.
     */
    public static void copyExtras(ExtendedChatMessage source, ExtendedChatMessage target) {

        // Keys already in target keep target's value: source {a:1, b:2} copied into target {b:9}
        // gives {a:1, b:9}. A null source or target throws.
        Iterator iterator = source.extras.keySet().iterator();
        while (iterator.hasNext()) {
            String exKey = (String) iterator.next();
            if (!target.extras.containsKey(exKey)) {
                target.extras.put(exKey, source.getExtra(exKey));
            }
        }
    }


    public final Object getExtra(String extraType) {

        // Returns null both for a missing key and for a key stored with a null value.
        return extras.containsKey(extraType)? extras.get(extraType) : null;
    }

    public final void putExtra(String extraType, Object extraValue) {
        // A later put replaces any earlier value for the same key.
        if (extras.containsKey(extraType)) {
            extras.remove(extraType);
        }

        extras.put(extraType, extraValue);

    }

}
