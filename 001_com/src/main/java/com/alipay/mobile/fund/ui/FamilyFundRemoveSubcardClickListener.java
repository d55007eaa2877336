/*
 * Click handler that finishes the activity and then calls its finishIfSuccess. Because finish()
 * comes first, finishIfSuccess runs on an activity already marked as finishing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FamilyFundRemoveSubcardClickListener implements View.OnClickListener {
    final FamilyFundRemoveSubcardActivity activity;

    FamilyFundRemoveSubcardClickListener(FamilyFundRemoveSubcardActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        activity.finish();
        activity.finishIfSuccess();
    }
}
