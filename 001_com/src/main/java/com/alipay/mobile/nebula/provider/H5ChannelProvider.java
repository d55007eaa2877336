package com.alipay.mobile.nebula.provider;

/**
 * Gives the H5 container the channel id the app was installed from.
 */
public interface H5ChannelProvider {

    String getChannelId();
}
