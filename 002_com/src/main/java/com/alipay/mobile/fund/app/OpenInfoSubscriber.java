/*
 * Receives the open-state RPC result for a FundApp launch and continues routing with the bundle
 * that started the query. Exceptions and failures end the launch phase and destroy the app. A
 * failure also passes through the common result handler first.
 */
package com.alipay.mobile.fund.app;

import android.os.Bundle;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebOpenInfoResult;

final class OpenInfoSubscriber extends RpcSubscriber {
    final FundApp app;
    final Bundle bundle;

    OpenInfoSubscriber(FundApp app, ActivityResponsable activityResponsable, Bundle bundle) {
        super(activityResponsable);
        this.app = app;
        this.bundle = bundle;
    }
    
    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        FundApp.endLaunchPhase();
        app.destroy(null);
    }

    @Override
    protected final void onFail(Object obj) {
    	FamilyYebOpenInfoResult result = (FamilyYebOpenInfoResult)obj;
        super.onFail(result);
        FundApp.endLaunchPhase();
        FundCommonUtil.handleCommonResult(result, app);
        app.destroy(null);
    }

    @Override
	protected final void onSuccess(Object obj) {
    	FamilyYebOpenInfoResult result = (FamilyYebOpenInfoResult)obj;
        super.onSuccess(result);
        // A null result does nothing: no page opens and the app is not finished.
        if(result != null){
        	// FAMILY state finishes this app and redirects to the server's jumpUrl. With an
        	// openaccount path, FAMILY instead falls through to the H5 page below.
        	if("FAMILY".equals(result.state) && !FundApp.isOpenAccountPath(this.bundle)){
        		app.getMicroApplicationContext().finishApp(null, app.getAppId(), null);
        		FundCommonUtil.openUrl2(result.jumpUrl, bundle);
        		FundApp.endLaunchPhase();
        	}else if("FUND".equals(result.state)){
        		//已开通，更新缓存
        		UserCacheUtil.putSharedPrefString("ALIPAY_FUND_OPEN_CACHE_KEY", "fund");
        		// Because the cache is now written, later launches skip this query in
        		// dispatchOpen.
        		app.handlePath(this.bundle);
        	}else{
        		app.openH5Page(this.bundle);
        	}
        }
    }
}
