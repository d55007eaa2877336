/*
 * Dialog click listener for a permission denial. It sets isPermissionDeny, runs the deny callback
 * and finishes the activity, without the "fc" logging that the other deny listener does.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

class CommonCardActivity$23 implements DialogInterface.OnClickListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$23(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.commonCardActivity.isPermissionDeny = true;
        this.commonCardActivity.doDenyPermissionCallBack();
        this.commonCardActivity.finish();
    }
}
