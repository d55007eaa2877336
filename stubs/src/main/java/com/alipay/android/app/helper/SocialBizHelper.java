/*
 * Stand-in for the pay engine's social pay helper (the engine and its friend and contact pickers
 * for paying on someone's behalf are not rebuilt): no picker opens, so no channel is ever
 * selected and the callback is not called.
 */
package com.alipay.android.app.helper;

import android.os.Bundle;

import com.alipay.android.app.util.LogUtils;

public class SocialBizHelper {

    /** Told the chosen channel's bundle once the user picked friends or a contact. */
    public interface ChannelCallback {
        void onChannelSelected(Bundle channelBundle);
    }

    public void selectFriendsChannel(Bundle request, ChannelCallback callback) {
        LogUtils.record(4, "SocialBizHelper", "selectFriendsChannel", "no friend picker");
    }

    public void selectContactsChannel(Bundle request, ChannelCallback callback) {
        LogUtils.record(4, "SocialBizHelper", "selectContactsChannel", "no contact picker");
    }
}
