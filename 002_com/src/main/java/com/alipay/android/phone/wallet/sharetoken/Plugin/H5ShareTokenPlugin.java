/*
 * Lets H5 pages start a token share through the container's bridge. onPrepare subscribes the
 * plugin to the shareToken action. handleEvent reads the page's JSON parameters and maps a channel
 * name or a short channel code to a ShareTokenChannel. It then hands title, text pieces, token,
 * channel, business type and CRC flag to a fresh ShareTokenServiceImpl. A missing parameter object
 * is answered with an INVALID_PARAM error, and every other case reports the event as handled.
 */
package com.alipay.android.phone.wallet.sharetoken.Plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenChannel;
import com.alipay.android.phone.wallet.sharetoken.service.ShareTokenServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Event.Error;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Share token plugin in h5 container.
 *
 */
public class H5ShareTokenPlugin extends H5SimplePlugin {

    /**
     * Action name shared by onPrepare here and by the plugin config built in ShareTokenInitTask,
     * so both use this same string.
     */
    public static final String SHARETOKEN = "shareToken";

    public static final String TAG        = "H5ShareTokenPlugin";

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        JSONObject param = event.getParam();
        // This check runs before the action is compared, so an event of any action with no
        // parameters gets INVALID_PARAM and false.
        if (param == null) {
            bridgeContext.sendError(event, Error.INVALID_PARAM);
            return false;
        }
        if (SHARETOKEN.equals(action)) {
            // A new service object is created for each event, and nothing is kept between calls.
            ShareTokenServiceImpl shareTokenServiceImpl = new ShareTokenServiceImpl();
            String title = param.getString("title");
            String preContent = param.getString("preContent");
            String token = param.getString("token");
            String endContent = param.getString("endContent");
            String shareTokenChannelStr = param.getString("shareTokenChannel");
            String channelId = param.getString("channelId");
            String bizType = param.getString("bizType");
            // hasCRC stays false when the key is absent, so only an explicit value can turn it on.
            boolean hasCRC = false;
            if (param.containsKey("hasCRC")) {
                hasCRC = param.getBooleanValue("hasCRC");
            }

            LoggerFactory.getTraceLogger().debug(
                TAG,
                "title:" + title + " preContent:" + preContent + " token:" + token
                        + " endContent:" + endContent + " shareTokenChannel:"
                        + shareTokenChannelStr);
            // Each branch accepts either the full channel name or the short channelId, and the
            // branches are tried in order, so the first match wins. For example, shareTokenChannel
            // "ShareTokenChannelQQOnly" with channelId "Both" selects Both, because the first
            // branch already matches on channelId.
            ShareTokenChannel shareTokenChannel = null;
            if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelBoth")
                    || TextUtils.equals(channelId, "Both")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelBoth;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelWeChatOnly")
                    || TextUtils.equals(channelId, "WX")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelWeChatOnly;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelQQOnly")
                    || TextUtils.equals(channelId, "QQ")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelQQOnly;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelNeither")
                    || TextUtils.equals(channelId, "None")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelNeither;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelWeChatGroup")
                    || TextUtils.equals(channelId, "WX-Q")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelWeChatGroup;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelWeChatTimeLine")
                    || TextUtils.equals(channelId, "WX-PYQ")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelWeChatTimeLine;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else if (TextUtils.equals(shareTokenChannelStr, "ShareTokenChannelQQZone")
                    || TextUtils.equals(channelId, "QQ-ZONE")) {
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelQQZone;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            } else {
                // Any value not listed, including both keys being missing, falls back to Both, so
                // shareToken is still called.
                shareTokenChannel = ShareTokenChannel.ShareTokenChannelBoth;
                shareTokenServiceImpl.shareToken(title, preContent, token, endContent,
                    shareTokenChannel, bizType, hasCRC);
            }
        }

        // Reached for any action that has parameters, so events other than shareToken also come
        // back as handled.
        return true;
    }

    /**
     * Registers only the shareToken action, which is how handleEvent comes to receive it.
     */
    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(SHARETOKEN);
    }
}
