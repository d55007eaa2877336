package com.alipay.android.widgets.asset;

import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * A fresh result is saved for the user, becomes the activity's cachedResult and is shown; failures
 * keep the base handling (error tips) and leave the screen as it is.
 */
final class AnalyzeRpcSubscriber extends RpcSubscriber<WealthAnalysisResult> {
    final AssetAnalyzeActivity activity;

    AnalyzeRpcSubscriber(AssetAnalyzeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(WealthAnalysisResult result) {
        if (activity.isFinishing()) {
            return;
        }
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            AssetCacheHelper.getInstance().saveAnalysisResult(userInfo.getUserId(), result);
        }
        activity.cachedResult = result;
        activity.updateUI(result, false);
    }
}
