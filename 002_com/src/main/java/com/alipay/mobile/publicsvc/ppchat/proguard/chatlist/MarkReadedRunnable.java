/*
 * Wraps a chatApi call that marks as read the messages of the captured model's followObjectId, so
 * the call can be handed to code that runs Runnables.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class MarkReadedRunnable implements Runnable {
    final FollowAccountShowModel model;
    final PPListFragment fragment;

    MarkReadedRunnable(PPListFragment fragment, FollowAccountShowModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    public final void run() {
        this.fragment.chatApi.markMsgReadedByTargetId(this.model.followObjectId);
    }
}
