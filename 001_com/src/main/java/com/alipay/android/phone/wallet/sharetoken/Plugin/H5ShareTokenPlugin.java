/*
 * Bridges a page's shareToken call to the share-token service. The plugin subscribes to that
 * action and reads a title, the text before and after the token, the token itself and a channel
 * name from the event's JSON parameters. It then forwards them to a new service instance. Any
 * channel name outside the four known ones is treated as sharing to both.
 */
package com.alipay.android.phone.wallet.sharetoken.Plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.service.ShareTokenServiceImpl;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5ShareTokenPlugin extends H5SimplePlugin {
	public static final String TAG = "H5ShareTokenPlugin";
	public static final String SHARETOKEN = "shareToken";

	@Override
	public boolean handleEvent(final H5Event event, H5BridgeContext context) {
		String action = event.getAction();
		JSONObject param = event.getParam();
		if (SHARETOKEN.equals(action)) {
			// A fresh service object is built for each call instead of being fetched from the
			// framework.
			ShareTokenService tokenService = new ShareTokenServiceImpl();
			String title = param.getString("title");
			String preContent = param.getString("preContent");
			String token = param.getString("token");
			String endContent = param.getString("endContent");
			String channelStr = param.getString("shareTokenChannel");
			LogCatLog.d(TAG, "title:"+title+" preContent:"+preContent+" token:"+token+" endContent:"+endContent+" shareTokenChannel:"+channelStr);
			// Matching uses TextUtils.equals, so a missing or null shareTokenChannel counts as
			// unsupported. An unknown name such as "Weibo" is also unsupported, and both fall back
			// to ShareTokenChannelBoth.
			boolean isChannelSupported = TextUtils.equals(channelStr, "ShareTokenChannelBoth") ||
					TextUtils.equals(channelStr, "ShareTokenChannelWeChatOnly") ||
					TextUtils.equals(channelStr, "ShareTokenChannelQQOnly") ||
					TextUtils.equals(channelStr, "ShareTokenChannelNeither");
			if (isChannelSupported == false)
				channelStr ="ShareTokenChannelBoth";

			// The final else also catches ShareTokenChannelBoth itself, so every input ends up as
			// exactly one of the four enum values.
			if (TextUtils.equals(channelStr,"ShareTokenChannelWeChatOnly"))
				tokenService.shareToken(title,preContent,token,endContent,ShareTokenService.ShareTokenChannel.ShareTokenChannelWeChatOnly);
			else if (TextUtils.equals(channelStr,"ShareTokenChannelQQOnly"))
				tokenService.shareToken(title,preContent,token,endContent,ShareTokenService.ShareTokenChannel.ShareTokenChannelQQOnly);
			else if (TextUtils.equals(channelStr,"ShareTokenChannelNeither"))
				tokenService.shareToken(title,preContent,token,endContent,ShareTokenService.ShareTokenChannel.ShareTokenChannelNeither);
			else
				tokenService.shareToken(title,preContent,token,endContent,ShareTokenService.ShareTokenChannel.ShareTokenChannelBoth);
		}

		// Returns true for every action it is given, not only shareToken.
		return true;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		// Subscribing to this action is what routes shareToken events from pages into handleEvent.
		filter.addAction(SHARETOKEN);
	}
}
