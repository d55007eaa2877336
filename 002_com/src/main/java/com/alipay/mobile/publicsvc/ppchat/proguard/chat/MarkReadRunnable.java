package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class MarkReadRunnable implements Runnable {
    final PublicChatFragment fragment;

    MarkReadRunnable(PublicChatFragment publicChatFragment) {
        this.fragment = publicChatFragment;
    }

    public final void run() {
        // Does nothing when the adapter or its chat API is absent. Otherwise it marks the messages
        // for publicInfo.publicId as read.
        if (fragment.messageAdapter == null || fragment.messageAdapter.getChatApi() == null) {
            return;
        }

        fragment.messageAdapter.getChatApi().markMsgReadedByTargetId(fragment.publicInfo.publicId);
    }
}
