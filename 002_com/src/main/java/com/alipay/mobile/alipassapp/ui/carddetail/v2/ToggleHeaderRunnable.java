/*
 * Runnable that asks the cover content's parent wrapper to scroll to its bottom, with true passed
 * to scrollToBottom.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

final class ToggleHeaderRunnable implements Runnable {

    final CardCoverContent content;

    ToggleHeaderRunnable(CardCoverContent content) {
        this.content = content;
    }

    @Override
    public final void run() {
        content.parentWrapper.scrollToBottom(true);
    }
}
