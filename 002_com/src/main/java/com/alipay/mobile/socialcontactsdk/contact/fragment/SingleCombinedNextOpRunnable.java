/*
 * Holds a callback and a send action so the fragment's performNextOperation can be called later,
 * always with UserOperation.GO_NEXT_CLICK. Both objects are stored at construction and passed
 * through unchanged when the runnable runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;

final class SingleCombinedNextOpRunnable implements Runnable {
    final NextOpWithActionCallback callback;
    final NextOpWithActionCallback.SendNextAction sendAction;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedNextOpRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment, NextOpWithActionCallback nextOpWithActionCallback, NextOpWithActionCallback.SendNextAction sendNextAction) {
        this.fragment = singleCombinedSelectFragment;
        this.callback = nextOpWithActionCallback;
        this.sendAction = sendNextAction;
    }

    public final void run() {
        this.fragment.performNextOperation(NextOpWithActionCallback.UserOperation.GO_NEXT_CLICK, this.callback, this.sendAction);
    }
}
