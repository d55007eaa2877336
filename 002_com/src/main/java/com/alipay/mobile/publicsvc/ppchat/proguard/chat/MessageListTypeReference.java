/*
 * Fastjson type token for ListMessageResult, which RequestCallback uses to turn a
 * PublicEventMessageResult into a message list by serialising and parsing it again.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alibaba.fastjson.TypeReference;
import com.alipay.publiccore.client.result.ListMessageResult;

final class MessageListTypeReference extends TypeReference<ListMessageResult> {
    final PublicMessageListFragment fragment;

    MessageListTypeReference(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
