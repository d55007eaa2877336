package com.alipay.mobile.common.amnet.api.model;

/**
 * The channels of the network link: sync posts go on channel 2, push posts on channel 4.
 */
public class ChannelType {
    public static boolean isPush(byte channel) {
        return channel == 4;
    }
}
