/*
 * Click listener that destroys the fragment application, then opens a help web page through
 * HelpUtils, passing that same application.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.HelpUtils;

final class HelpClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    HelpClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getFragmentApplication().destroy(null);
        // The help question address is fixed, and openWebUrl receives the application object
        // fetched the same way as for destroy.
        HelpUtils.openWebUrl("https://help.walletapp.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809", this.fragment.getFragmentApplication());
    }
}
