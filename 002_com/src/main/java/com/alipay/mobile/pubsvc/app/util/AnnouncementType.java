package com.alipay.mobile.pubsvc.app.util;

import com.alipay.publiccore.client.message.BaseMsgEntry;

/**
 * A plain text message of a public account, parsed from the message's JSON data: the common
 * message fields, such as msgId and the like and comment flags, and its text.
 */
public class AnnouncementType extends BaseMsgEntry {
    public String text;
}
