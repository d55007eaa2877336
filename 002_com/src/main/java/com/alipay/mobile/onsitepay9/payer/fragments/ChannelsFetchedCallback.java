/*
 * Runs after pay channels are refetched following a card bind. It writes the bound card's channel
 * as the last used one, reloads the channel selector and closes the loading dialog that
 * BindCardCallback opened.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class ChannelsFetchedCallback implements ConfigUtilBiz.OnFatchDone {
    final BindCardCallback parent;
    final String signId;
    
    ChannelsFetchedCallback(BindCardCallback parent, String signId) {
        this.parent = parent;
        this.signId = signId;
    }

    @Override
    public final void callBack() {
        List<OspPayChannelMode> chList = ConfigUtilBiz.readChannelsInfo();
        // Every channel whose signId equals the bound card's is written, in list order. If none
        // matches, the last used channel is left as it was.
        for (OspPayChannelMode channel : chList) { // set last used card
            if (StringUtils.equals(channel.signId, signId)) {
                ConfigUtilBiz.writeLastUsedChannel(channel.assignedChannel);
            }
        }
        // The fragment is not checked for being active again here, although BindCardCallback
        // checked it before starting the fetch.
        parent.fragment.reloadChannelSelector();
        parent.fragment.activity.dismissProgressDialog();
    }
}
