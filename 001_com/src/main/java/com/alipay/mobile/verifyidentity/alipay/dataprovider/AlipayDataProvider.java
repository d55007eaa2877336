/*
 * Supplies app and device identifiers to the verify-identity code through AppDataProvider. It
 * returns a fixed app key, the launcher's package name and the product version, plus tokens from
 * APSecuritySdk and TidGetter. The SDK-backed getters share one lazily created APSecuritySdk
 * instance obtained with the application context.
 */
package com.alipay.mobile.verifyidentity.alipay.dataprovider;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.tid.TidGetter;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;
import com.alipay.mobilesecurity.core.model.Tid;

public class AlipayDataProvider implements AppDataProvider {

    private APSecuritySdk mApSecuritySdk;

    @Override
    public String getAppKey() {
        return "12501616";
    }

    @Override
    public String getAppName() {
        return LauncherApplicationAgent.getInstance().getPackageName();
    }

    @Override
    public String getAppVersion() {
        return AppInfo.getInstance().getmProductVersion();
    }

    @Override
    public String getApdid() {
        String apdid = "";
        // Each call asks the SDK for a fresh token result, and getUmidToken does the same
        // separately; a null result leaves the empty-string default.
        APSecuritySdk.TokenResult result = getAPSecuritySdk(AlipayApplication.getInstance().getApplicationContext()).getTokenResult();
        if (result != null) {
            apdid = result.apdid;
        }

        return apdid;
    }

    @Override
    public String getApdidToken() {
        return getAPSecuritySdk(AlipayApplication.getInstance().getApplicationContext()).getApdidToken();
    }

    @Override
    public String getTid() {
        Tid tidResult = new TidGetter(AlipayApplication.getInstance().getMicroApplicationContext()).getClientTid();
        // A null Tid yields an empty string instead of null.
        return tidResult != null ? tidResult.getTid() : "";
    }

    @Override
    public String getUmidToken() {
        String umidToken = "";
        APSecuritySdk.TokenResult result = getAPSecuritySdk(AlipayApplication.getInstance().getApplicationContext()).getTokenResult();
        if (result != null) {
            umidToken = result.umidToken;
        }
        return umidToken;
    }

    /**
     * The first call stores the instance, so the context passed on later calls is not used.
     */
    private APSecuritySdk getAPSecuritySdk(Context context){
        if(mApSecuritySdk == null){
            mApSecuritySdk = APSecuritySdk.getInstance(context);
        }
        return mApSecuritySdk;
    }
}
