/*
 * Handles the open-state reply for FundApp's fallback route: it either leaves for the family page,
 * opens the fund main page or shows the welcome page, and on failure ends the app.
 */
package com.alipay.mobile.fund.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebOpenInfoResult;

final class FundOpenInfoSubscriber extends RpcSubscriber<FamilyYebOpenInfoResult> {
    final FundApp fundApp;
    final Bundle bundle;

    FundOpenInfoSubscriber(FundApp app, ActivityResponsable responsable, Bundle param) {
        super(responsable);
        this.fundApp = app;
        this.bundle = param;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FamilyYebOpenInfoResult result) {
        // A null result does nothing: no page opens and the launch phase is not ended here.
        if(result != null) {
            // Family accounts leave this app and open the returned jump url
            if("FAMILY".equals(result.state) && !FundApp.isOpenAccountPath(this.bundle)) {
                this.fundApp.getMicroApplicationContext().finishApp(null, this.fundApp.getAppId(), null);
                FundCommonUtil.openUrlOrScheme(result.jumpUrl);
                FundApp.cancelLaunchRecord();
            } else if("FUND".equals(result.state)) {
                // Caching the state lets the next dispatch open the main page without this RPC.
                UserCacheUtil.putSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY", "fund");
                fundApp.startMainPage(bundle);
            } else {
                // The welcome page gets no launch bundle here, so it uses the default welcome url
                // and forwards no query parameters.
                fundApp.startWelcomePage(null);
            }
        }

    }

    @Override
    protected final void onFail(FamilyYebOpenInfoResult result) {
        FundApp.cancelLaunchRecord();
        FundCommonUtil.handleCommonResult(result, this.fundApp);
        this.fundApp.destroy(null);
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        // The RPC layer shows the network error or warning; then, as onFail, the launch phase
        // ends and the app is destroyed, with no result to show.
        super.onException(e, task);
        FundApp.cancelLaunchRecord();
        this.fundApp.destroy(null);
    }
}
