package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

/**
 * Wire message for the server's address list inside SettingMessage. The client reads none of its
 * fields, so it is only carried along; unknown fields stay in the message as Wire keeps them.
 */
public final class IpListSettingMessage extends Message {

    public IpListSettingMessage() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof IpListSettingMessage;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
