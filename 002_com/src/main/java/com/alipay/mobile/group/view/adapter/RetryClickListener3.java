/*
 * Click handler for the footer's retry action. It only calls the adapter's resetFooter, the same
 * call the scroll listener makes to start loading more.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;

final class RetryClickListener3 implements View.OnClickListener {
    final GroupHomeMsgAdapter adapter;

    RetryClickListener3(GroupHomeMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        this.adapter.resetFooter();
    }
}
