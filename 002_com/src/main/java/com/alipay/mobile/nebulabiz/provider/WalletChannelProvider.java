/*
 * Returns the "channel_id" entry from the framework ChannelConfig service, or an empty string when
 * the service is not found; the config value itself may still be null or empty.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletChannelProvider implements H5ChannelProvider {
	@Override
	public String getChannelId() {
		String channelId = "";
		ChannelConfig channelConfig = (ChannelConfig) NebulaBiz.findServiceByInterface(ChannelConfig.class.getName());
		if (channelConfig != null) {
			channelId = channelConfig.getConfig("channel_id");
		}
		
		return channelId;
	}
}
