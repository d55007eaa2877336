/*
 * Entry point driven by the launch bundle: onCreate and onRestart both pass the bundle to
 * dispatch, and the other lifecycle callbacks do nothing. dispatch reads the "path" extra. For the
 * value changeHideAmountStatus, it flips the logged-in user's cached amount-hidden flag through
 * AssetCacheHelper.
 */
package com.alipay.android.widgets.asset;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class AssetApp extends ActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {
        dispatch(bundle);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        dispatch(bundle);
    }

    @Override
    public String getEntryClassName() {
        return "";
    }

    /**
     * Nothing changes for a null bundle, any other path value, a null user or an empty user id.
     * The toggle reads and writes under the same user id, so each matching call turns true into
     * false or false into true.
     */
    public void dispatch(Bundle bundle) {
        if (bundle != null) {
            String params = bundle.getString("path");
            AssetLogger.logDebug("AssetApp", "dispatch params " + params);
            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (TextUtils.equals(params, "changeHideAmountStatus")) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                    AssetCacheHelper.getInstance().setAmountHidden(userInfo.getUserId(), !AssetCacheHelper.getInstance().isAmountHidden(userInfo.getUserId()));
                }
            }
        }
    }
}
