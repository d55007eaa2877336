/*
 * Callback that ChannelSwitchDialog uses to report the channel a user tapped.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

public interface ChannelSelectListener {
    /**
     * Set once from resolveStringType, which takes the Boolean.TRUE branch and so yields
     * String.class.
     */
    Class stringType = resolveStringType();

    static Class resolveStringType() {
        Class type;
        if (Boolean.TRUE) {
            type = String.class;
        } else {
            type = ClassVerifier.class;
        }
        return type;
    }

    void onChannelSelected(OspPayChannelMode channelMode);
}
