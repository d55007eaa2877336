package com.alipay.mobile.rome.syncservice.operation;

import java.util.HashMap;
import java.util.Map;

/**
 * 2004: tells the server a message was read. There is no body: the message id and the read time
 * travel in the header map.
 */
public final class Operation2004 extends Operation2 {

    public static Map buildMessage(String msgId, String readTime) {
        Map header = new HashMap();
        header.put("msgId", msgId);
        header.put("readTime", readTime);
        return header;
    }

    public static void send(Map header) {
        sendPacket("Operation2004", buildHeaderPacket(2004), header);
    }
}
