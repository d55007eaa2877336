/*
 * Runs on the UI thread for onClearMsg: it empties the adapter's messages, then notifies so the
 * list redraws empty.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class ClearAdapterRunnable implements Runnable {
    final ChatMessageAdapter adapterRef;
    ClearAdapterRunnable(ChatMessageAdapter chatMessageAdapter) {
        this.adapterRef = chatMessageAdapter;
    }

    @Override
    public final void run() {
        this.adapterRef.clearMessage();
        this.adapterRef.notifyDataSetChanged();
    }
}
