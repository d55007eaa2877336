/*
 * Starts identity verification from a sync push. The push is ignored when params are null, when
 * bizType is not "Sync" in any letter case, or when VerifyIdentityService cannot be obtained.
 * Otherwise a non-empty verifyId is passed together with the token. Without a verifyId, only the
 * token is used. In both cases the full bundle is passed under the "VerifyIdentitySync" business
 * name.
 */
package com.alipay.mobile.security.msgcenter.listener;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.msgcenter.utils.SecurityMsgListener;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;

public class VerifyIdentityMsgListener implements SecurityMsgListener {

    private static final String TAG = "VerifyIdentityMsgListener";

    public static final String VerifyIdentityKey = "MIC-VERIFY";

    private static final String BizName = "VerifyIdentitySync";


    @Override
    public void onParamsParsed(String bizType, Bundle params) {
        if (params == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "onParamsParsed params is null");
            return;
        }
        if (!"Sync".equalsIgnoreCase(bizType)) {
            LoggerFactory.getTraceLogger().warn(TAG, "onParamsParsed params is not from Sync");
            return;
        }
        String token = params.getString("token");
        String verifyId = params.getString("verifyId");
        // the token is masked so it never reaches the log
        LoggerFactory.getTraceLogger().debug(TAG, "token: " + (TextUtils.isEmpty(token) ? "empty" : "***") + " verifyId: " + verifyId);
        VerifyIdentityService verifyIdentityService = (VerifyIdentityService) (LauncherApplicationAgent
                .getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName()));
        if (verifyIdentityService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "VerifyIdentityService is null");
            return;
        }

        // The token may still be null or empty here, because only verifyId is checked before
        // choosing a path.
        if (!TextUtils.isEmpty(verifyId)) {
            verifyIdentityService.startVerifyByVerifyId(verifyId, token, BizName, params, null);
        } else {
            verifyIdentityService.startVerifyByToken(token, BizName, params, null);
        }

    }
}
