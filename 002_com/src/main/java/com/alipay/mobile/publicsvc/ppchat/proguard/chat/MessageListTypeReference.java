package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alibaba.fastjson.TypeReference;

/**
 * Passed to JSON.parseObject in RequestCallback, whose result is cast to ListMessageResult.
 */
final class MessageListTypeReference extends TypeReference {
    final PublicMessageListFragment fragment;

    MessageListTypeReference(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
