/*
 * Runs after the background channel fetch started by BindCardCallback completes; it records the
 * channel whose sign id matches and refreshes the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class ChannelsFetchCallback
    implements ConfigUtilBiz.OnFatchDone
{

    final BindCardCallback bindCardCallback;
    final String signId;

    ChannelsFetchCallback(BindCardCallback bindcardcallback, String s)
    {
        bindCardCallback = bindcardcallback;
        signId = s;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void callBack()
    {
        // Each channel whose signId equals the stored one is written as last used, in list order,
        // so with several matches the later write comes after the earlier one.
        for (OspPayChannelMode ospPayChannelMode : (List<OspPayChannelMode>) ConfigUtilBiz.readChannelsInfo())
        {
            if (StringUtils.equals(ospPayChannelMode.signId, signId))
            {
                ConfigUtilBiz.writeLastUsedChannel(ospPayChannelMode.assignedChannel);
            }
        }
        bindCardCallback.fragment.reloadChannelSelector();
        // Closes the progress dialog that BindCardCallback opened before starting the fetch.
        bindCardCallback.fragment.activity.dismissProgressDialog();
    }
}
