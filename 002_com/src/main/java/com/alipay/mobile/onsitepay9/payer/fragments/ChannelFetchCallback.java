/*
 * Runs after pay channels have been fetched following a successful card bind. It records the bound
 * card's channel as the last used one, then rebuilds the channel selector and dismisses the
 * loading dialog opened by BindCardCallback2.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class ChannelFetchCallback implements ConfigUtilBiz.OnFatchDone {
    final String boundCardId;
    final BindCardCallback2 owner;

    ChannelFetchCallback(BindCardCallback2 owner, String boundCardId) {
        this.owner = owner;
        this.boundCardId = boundCardId;
    }

    public final void callBack() {
        // There is no break, so if several channels share the signId, the last match in list order
        // is the one left written.
        for (OspPayChannelMode channel : (List<OspPayChannelMode>) ConfigUtilBiz.readChannelsInfo()) {
            if (StringUtils.equals(channel.signId, this.boundCardId)) {
                ConfigUtilBiz.writeLastUsedChannel(channel.assignedChannel);
            }
        }
        // The selector is rebuilt even when no channel matched, and the dialog is dismissed after
        // that.
        this.owner.fragment.initChannelSelector();
        this.owner.fragment.activityHelper.getDialogHelper().dismissProgressDialog();
    }
}
