package com.alipay.android.widgets.asset;

import android.view.View;

import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * The insurance card opens the insurance's page (insureInfo.openUrl) of the result on screen.
 */
final class InsuranceLayoutClickListener implements View.OnClickListener {
    final AssetAnalyzeActivity activity;

    InsuranceLayoutClickListener(AssetAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WealthAnalysisResult result = activity.cachedResult;
        if (result != null && result.insureInfo != null) {
            AssetAnalyzeActivity.openUrl(result.insureInfo.openUrl);
        }
    }
}
