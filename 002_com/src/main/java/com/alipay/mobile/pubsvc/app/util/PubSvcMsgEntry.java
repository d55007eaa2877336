/*
 * Message entry extending BaseMsgEntry with one public text field.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.publiccore.client.message.BaseMsgEntry;

public class PubSvcMsgEntry extends BaseMsgEntry {
    public String text;
}
