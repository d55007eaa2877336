/*
 * Positive-button listener for the share-amount dialog built in SubmitCommentActivity$13; it calls
 * CommonUtils.isFastClick and takes no further action whatever that returns.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

class SubmitCommentActivity$13$1 implements View.OnClickListener {
    final SubmitCommentActivity$13 parent;

    SubmitCommentActivity$13$1(SubmitCommentActivity$13 arg1) {
        this.parent = arg1;
    }

    public void onClick(View view) {
        if (CommonUtils.isFastClick()) {
        }
    }
}
