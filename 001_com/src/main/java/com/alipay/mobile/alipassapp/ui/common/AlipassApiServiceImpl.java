/*
 * Exposes pass operations to other modules by reading pass details from a caller's Bundle and
 * passing them to the shared share manager, by running a pass-delete RPC, and by flagging the
 * cached pass list as stale. presentPass copies Bundle values into a ShareInfo2 before it checks
 * for a pass id, and it wraps the caller's callback together with this service in a
 * PresentCallbackAdapter. Each method works on its own; there is no state in this class shared
 * between calls.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.ui.list.PassShareManager;
import com.alipay.mobile.alipassapp.ui.list.ShareInfo2;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;

public class AlipassApiServiceImpl extends AlipassApiService {
    public AlipassApiServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {

    }

    protected void onDestroy(Bundle savedInstanceState) {

    }

    @Override
    public void presentPass(Bundle bundle, Activity activity, AlipassPresentResultCallback callback) {
        // Every field is filled before the pass id check, but when the check fails the object is
        // dropped and nothing is shared.
        ShareInfo2 shareInfo = new ShareInfo2();
        shareInfo.passKey = null;
        // The pass id is read from the "mPassId" key, not "passId", so callers must put it under
        // that key. As in PresentManager, the logo field of the share info carries the pass id.
        shareInfo.logo = bundle.getString("mPassId");
        shareInfo.type = 4;
        shareInfo.thumb = bundle.getString("itemLogo");
        shareInfo.title = bundle.getString("title");
        shareInfo.subTitle = bundle.getString("subTitle");
        shareInfo.description = bundle.getString("desc");
        // Bundle.getBoolean returns false when the key is absent, so the extra word stays hidden
        // unless the caller sets it.
        shareInfo.showExtraWord = bundle.getBoolean("showExtraWord");

        // A null or empty pass id ends the call silently, and the caller's callback is never
        // invoked, so callers cannot rely on a callback for every request.
        if (StringUtils.isEmpty(shareInfo.logo)) {
            return;
        }

        PresentCallbackAdapter callbackAdapter = new PresentCallbackAdapter(this,callback);
        PassShareManager.getInstance().share(activity, shareInfo, callbackAdapter);
    }

    @Override
    public DeletePassResult deleteUserPass(Activity activity, String passId) {
        // Null or empty ids return null without any RPC, so callers must handle a null result as
        // well as a real DeletePassResult.
        if (StringUtils.isEmpty(passId)){
            return null;
        }
        PassDeleteModel passDeleteModel=new PassDeleteModel(passId, LoadingMode.SILENT,null);
        // The page id of the given activity is sent in the "pagets" RPC header.
        passDeleteModel.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(activity));
        // The RPC result is returned straight to the caller of this method.
        return passDeleteModel.execute(new Object[]{null});
    }

    @Override
    public void notifyPassListRefresh() {
        // Only sets the refresh flag on the cache manager; no list is reloaded inside this call.
        PassCacheManager.getInstance().setListNeedRefresh(true);
    }
}
