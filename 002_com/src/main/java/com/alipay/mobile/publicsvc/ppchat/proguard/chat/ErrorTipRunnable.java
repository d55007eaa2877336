/*
 * Switches the message screen to its error state on the UI thread: it hides the list, shows the
 * tip view with tip type 16, and attaches a retry action whose label comes from the given
 * activity.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ErrorTipRunnable implements Runnable {

    final PublicMessageListFragment fragment;
    /**
     * The activity that showErrorTip checked was not finishing before posting this task; it
     * supplies the button label and is kept for RetryClickListener's owner.
     */
    final Activity activity;

    ErrorTipRunnable(PublicMessageListFragment fragment, Activity activity) {
        super();
        this.fragment = fragment;
        this.activity = activity;
    }

    public final void run() {
        this.fragment.listView.setVisibility(View.GONE);
        this.fragment.tipView.setVisibility(View.VISIBLE);
        this.fragment.tipView.resetFlowTipType(16);
        this.fragment.tipView.setAction(this.activity.getString(StringIds.TradeFragment_239), new RetryClickListener(this));
    }
}
