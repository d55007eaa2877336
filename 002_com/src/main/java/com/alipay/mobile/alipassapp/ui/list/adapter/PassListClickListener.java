/*
 * Click listener bound to a PassListDelegate. It filters fast repeat taps through
 * CommonUtils.isFastClick but takes no further action on either outcome.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public final class PassListClickListener implements View.OnClickListener {
    final PassListDelegate owner;

    public PassListClickListener(PassListDelegate delegate) {
        this.owner = delegate;
    }

    public final void onClick(View view) {
        boolean hasMore = CommonUtils.isFastClick();
        if (!hasMore) {
            // no action on click
        }
    }
}
