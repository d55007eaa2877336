/*
 * On click, opens the share pop menu for the AdInfo item given at construction, passing the
 * activity's scroll view along with it.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.ShareHelper;

final class ItemClickListener implements OnClickListener {
    final PaySuccessActivity activity;
    final AdInfo item;
    
    ItemClickListener(PaySuccessActivity activity, AdInfo item) {
        this.activity = activity;
        this.item = item;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View view) {
        // scrollView is read at click time, so it must be set on the activity by then.
        ShareHelper.showSharePopMenu(this.activity, this.activity.scrollView, this.item);
    }
}
