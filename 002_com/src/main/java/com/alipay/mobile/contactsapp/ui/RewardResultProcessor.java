/*
 * Runnable that asks the recommend list to show its network error state when run.
 */
package com.alipay.mobile.contactsapp.ui;

final class RewardResultProcessor implements Runnable {
    final RecommendPersonList list;

    RewardResultProcessor(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void run() {
        this.list.showNetError();
    }
}
