/*
 * Scenes a chat message can be sent in, each with the fixed integer getValue returns, for example
 * SHARE gives 2.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.ProtoEnum;

public enum ChatMsgScene implements ProtoEnum {
    CHAT(0),
    FORWARD(1),
    SHARE(2);

    private final int value;

    private ChatMsgScene(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
