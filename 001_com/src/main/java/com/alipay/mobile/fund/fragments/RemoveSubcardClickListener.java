/*
 * Dialog listener for the APPLY confirm dialog. It starts FamilyFundRemoveSubcardActivity_ for the
 * adapter's related user, through the micro application context with the fragment's micro
 * application.
 */
package com.alipay.mobile.fund.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.activityadapter.FundMainFamilyActivityAdapter;
import com.alipay.mobile.fund.ui.FamilyFundRemoveSubcardActivity_;

final class RemoveSubcardClickListener implements DialogInterface.OnClickListener {

    final FundMaskFragment fragment;

    RemoveSubcardClickListener(FundMaskFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any button wired to this listener starts the screen.
        // The fragment's adapter and micro application must both be set when it fires.
        FundMainFamilyActivityAdapter adapter = fragment.activityAdapter;
        MicroApplication application = fragment.microApplication;

        Intent intent = new Intent(AlipayApplication.getInstance().getBaseContext(), FamilyFundRemoveSubcardActivity_.class);
        // The related user id travels as the relatedUserId extra for the started activity to read.
        intent.putExtra("relatedUserId", adapter.relatedUserId);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(application, intent);
    }

}
