/*
 * Receives fetch results and, only for the login-recommendation scope, hands the returned data to
 * the guide activity for parsing on its UI thread.
 */
package com.ali.user.mobile.login.ui;

import com.alipay.mobile.android.security.smarttest.model.FetchCallBack;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 登录推荐数据拉取回调
 */
class RecommendFetchCallback implements FetchCallBack {
       final AliuserGuideActivity guideActivity;

        RecommendFetchCallback(AliuserGuideActivity activity) {
            guideActivity =activity;
        }

        @Override
        public void onSuccess(String scope, String data) {
            // Results for any other scope are dropped without logging.
            if ("APP_LOGIN_RECOMMEND".equals(scope)) {
                LoggerFactory.getTraceLogger().info("AliuserGuideActivity", "fetch recommand data success");
                // Posting through runOnUiThread makes parseDeployData run on the activity's main
                // thread, whichever thread calls onSuccess.
                guideActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        guideActivity.parseDeployData(data);
                    }
                });
            }
        }

}
