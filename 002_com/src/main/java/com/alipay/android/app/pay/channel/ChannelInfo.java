package com.alipay.android.app.pay.channel;

/**
 * The pay channel that an assist service serves.
 */
public class ChannelInfo {
}
