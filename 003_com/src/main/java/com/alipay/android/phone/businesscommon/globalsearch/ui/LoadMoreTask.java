/*
 * Runnable that ScrollStateListener posts with a one-second delay; when it runs it asks the chat
 * activity's loader for the next page of message results.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class LoadMoreTask implements Runnable {
    final ScrollStateListener listener;

    LoadMoreTask(ScrollStateListener listener) {
        this.listener = listener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.listener.activity.chatLoader.loadNextPage();
    }
}
