/*
 * Click handler for the purchase button, installed by MemberCardRpcCallback after a successful
 * card query. It starts member-card creation with the activity's current request, reaching the
 * activity through that callback.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

final class CreateCardClickListener implements View.OnClickListener {
    final MemberCardRpcCallback callbackOwner;

    CreateCardClickListener(MemberCardRpcCallback memberCardRpcCallback) {
        this.callbackOwner = memberCardRpcCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // Clicks that CommonUtils.isFastClick reports as too quick are dropped, so rapid repeated
        // taps don't start duplicate creation requests.
        if (!CommonUtils.isFastClick()) {
            this.callbackOwner.activity.startCreateMemberCard(this.callbackOwner.activity.req);
        }
    }
}
