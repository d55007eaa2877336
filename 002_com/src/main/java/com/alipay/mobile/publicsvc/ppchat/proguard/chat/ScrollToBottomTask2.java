/*
 * Scrolls the list smoothly to the adapter's row count, which is the last message because the
 * header occupies position 0.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class ScrollToBottomTask2 implements Runnable {
    final SinaFragment owner;

    ScrollToBottomTask2(final SinaFragment _this) {
        owner = _this;
    }

    
    public final void run() {
        int count = owner.adapter.getCount();
        owner.listView.smoothScrollToPosition(count);
    }
}
