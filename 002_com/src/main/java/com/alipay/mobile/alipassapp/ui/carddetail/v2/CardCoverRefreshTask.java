/*
 * Wraps a CardCoverWrapper so that its showPanel call can be posted and run later as a Runnable.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

final class CardCoverRefreshTask implements Runnable {
    final CardCoverWrapper wrapper;

    CardCoverRefreshTask(CardCoverWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        this.wrapper.showPanel();
    }
}
