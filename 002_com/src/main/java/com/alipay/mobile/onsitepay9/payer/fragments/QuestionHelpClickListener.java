/*
 * Click handler that destroys the fragment's application and then opens a help page through
 * ServiceUtil2.openUrl.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class QuestionHelpClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    QuestionHelpClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.getFragmentApplication().destroy(null);
        // Runs after destroy and reads nothing from the fragment, only a fixed URL.
        ServiceUtil2.openUrl("https://support.example/detailSolution.htm?knowledgeType=1&scene=app_questionId_stats&questionId=565809");
    }
}
