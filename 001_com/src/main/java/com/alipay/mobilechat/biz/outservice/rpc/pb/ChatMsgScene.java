/*
 * Enumerates three message scenes, each carrying the fixed protobuf number that getValue returns.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.ProtoEnum;

public enum ChatMsgScene implements ProtoEnum {


    CHAT(0),

    FORWARD(1),

    SHARE(2);

    private final int value;

	private ChatMsgScene(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
