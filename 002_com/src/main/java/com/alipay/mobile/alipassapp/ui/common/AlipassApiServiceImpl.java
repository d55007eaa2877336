/*
 * Implements the pass API service. It deletes a pass through an RPC whose result it returns
 * directly, presents a pass for sharing from a Bundle of fields, and flags the pass list cache for
 * refresh. The create and destroy hooks do nothing.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.ui.list.PassPresenter;
import com.alipay.mobile.alipassapp.ui.list.ShareParams;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;

public class AlipassApiServiceImpl extends AlipassApiService{

	@Override
	public DeletePassResult deleteUserPass(Activity activity,String passId) {
		// A null or empty passId skips the RPC and returns null, so callers must handle a null
		// result.
		if(!StringUtils.isEmpty(passId)){
			DeletePassRpcModel model = new DeletePassRpcModel(passId,LoadingMode.SILENT,null);
			// The activity's current page id is sent in a pagets header on the request.
			model.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(activity));
			// The call's result is cast to DeletePassResult; execute is given a single null
			// argument.
			return (DeletePassResult) model.execute(new Object[]{null});
		}
		return null;
	}
	
	@Override
	protected void onCreate(Bundle extras) {
	}

	@Override
	protected void onDestroy(Bundle extras) {
	}

	@Override
	public void presentPass(Bundle param, Activity activity,AlipassPresentResultCallback callback) {
		// Bundle keys are mapped to share fields, with type fixed at 4 and shareUrl left null.
		// Missing keys give null strings and false for showExtraWord.
		ShareParams shareParams = new ShareParams();
		shareParams.shareUrl = null;
		shareParams.shareId = param.getString("mPassId");
		shareParams.type = 4;
		shareParams.thumb = param.getString("itemLogo");
		shareParams.title = param.getString("title");
		shareParams.subTitle = param.getString("subTitle");
		shareParams.description = param.getString("desc");
		shareParams.showExtraWord = param.getBoolean("showExtraWord");
		// Without a pass id nothing is presented and the given callback is never called.
		if(!StringUtils.isEmpty(shareParams.shareId)){
			AlipassPresentCallbackAdapter callbackAdapter = new AlipassPresentCallbackAdapter(this, callback);
			PassPresenter.getInstance().presentPass(activity,shareParams,callbackAdapter);
		}
	}

	@Override
	public void notifyPassListRefresh() {
		// Only a static needs-refresh flag is set here; no list is reloaded in this method.
		PassCache.getInstance();
		PassCache.setNeedRefresh(true);
	}
}
