/*
 * Reads the channel_id entry from the ChannelConfig service, returning an empty string when the
 * service cannot be found. The service is looked up on every call rather than cached.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletChannelProvider implements H5ChannelProvider {
    @Override
    public String getChannelId() {
        ChannelConfig channelConfig = (ChannelConfig) NebulaBiz.findServiceByInterface(ChannelConfig.class
                .getName());
        if (channelConfig != null) {
            return channelConfig.getConfig("channel_id");
        }
        return "";
    }
}
