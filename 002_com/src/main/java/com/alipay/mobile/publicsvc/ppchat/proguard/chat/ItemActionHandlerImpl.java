/*
 * Adapts the fragment to the RichMsgHost interface that message item views call back into: it
 * hands out the fragment's request parameters and routes item actions through
 * ActionType.handleAction with the fragment's activity.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.db.data.PublicShareInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class ItemActionHandlerImpl implements RichMsgHost {
    final PublicMessageListFragment fragment;

    ItemActionHandlerImpl(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final ActionCallback getConfig() {
        return this.fragment.requestParams;
    }

    /**
     * Does nothing, so share details are never filled in through this host.
     */
    public final void fillShareInfo(ExtendedChatMessage unused, String unused2, PublicShareInfo unused3) {
    }

    public final String buildAction(String unused, String unused2, String unused3) {
        // Only the first two strings reach handleAction; the third parameter and the remaining
        // handleAction arguments are passed as null, and handleAction's return value is returned
        // unchanged.
        return ActionType.handleAction(this.fragment.getActivity(), this.fragment.requestParams, unused, unused2, null, null, null);
    }
}
