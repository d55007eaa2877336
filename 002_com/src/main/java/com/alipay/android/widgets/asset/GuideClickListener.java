package com.alipay.android.widgets.asset;

import android.view.View;

import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * The guide row opens the insurance scheme's details (insureInfo.detailScheme) of the result on
 * screen.
 */
final class GuideClickListener implements View.OnClickListener {
    final AssetAnalyzeActivity activity;

    GuideClickListener(AssetAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WealthAnalysisResult result = activity.cachedResult;
        if (result != null && result.insureInfo != null) {
            AssetAnalyzeActivity.openUrl(result.insureInfo.detailScheme);
        }
    }
}
