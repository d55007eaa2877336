/*
 * Completion callback for the pay channel fetch started after a card bind. It saves the channel
 * whose sign id matches the new card as the last used channel, rebuilds the fragment's channel
 * selector and closes the loading dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class FetchChannelsDoneCallback implements ConfigUtilBiz.OnFatchDone {
    final BindCardCallback2 parent;
    final String signId;

    FetchChannelsDoneCallback(BindCardCallback2 bindCardCallback2, String str) {
        this.parent = bindCardCallback2;
        this.signId = str;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void callBack() {
        // Each matching entry is written in list order, so with duplicates the last match wins.
        // With no match, the last used channel stays unchanged.
        for (OspPayChannelMode ospPayChannelMode : (List<OspPayChannelMode>) ConfigUtilBiz.readChannelsInfo()) {
            if (StringUtils.equals(ospPayChannelMode.signId, this.signId)) {
                ConfigUtilBiz.writeLastUsedChannel(ospPayChannelMode.assignedChannel);
            }
        }
        // The selector is rebuilt only after the write loop has finished.
        this.parent.fragment.initChannelSelector();
        this.parent.fragment.activityHelper.getDialogHelper().dismissProgressDialog();
    }
}
