/*
 * Runnable that hides the owning header's message layout and bubble separator. RemindClickListener
 * posts it one second after opening the reminder list.
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;

final class HideCardsTask implements Runnable {
    private final RemindClickListener listener;
    
    HideCardsTask(RemindClickListener remindClickListener) {
        this.listener = remindClickListener;
    }

    @Override
    public final void run() {
        this.listener.owner.msgLayout.setVisibility(View.GONE);
        this.listener.owner.bubbleSeparator.setVisibility(View.GONE);
    }
}
