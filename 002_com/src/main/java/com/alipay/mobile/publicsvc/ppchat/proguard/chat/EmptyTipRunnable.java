/*
 * Switches the message screen to its no-data state: it hides the list, shows the tip view with tip
 * type 16's sibling type 17 and the no-data text, and hides the tip's action button.
 * RequestCallback posts it to the UI thread when a top reply with code 200 has no rows.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class EmptyTipRunnable implements Runnable {

    final PublicMessageListFragment fragment;

    EmptyTipRunnable(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void run() {
        this.fragment.listView.setVisibility(View.GONE);
        this.fragment.tipView.setVisibility(View.VISIBLE);
        this.fragment.tipView.resetFlowTipType(17);
        this.fragment.tipView.setTips(this.fragment.getString(StringIds.pub_page_no_data));
        // No retry button is offered here, unlike the error tip.
        this.fragment.tipView.getActionButton().setVisibility(View.GONE);
    }
}
