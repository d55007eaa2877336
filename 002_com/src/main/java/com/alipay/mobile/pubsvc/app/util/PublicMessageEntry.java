/*
 * Plain data record adding type, status, name, content and a read flag to BaseMsgEntry.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.publiccore.client.message.BaseMsgEntry;

public final class PublicMessageEntry extends BaseMsgEntry {
    public int type;
    public int status;
    public String name;
    public String content;
    public boolean read;
}
