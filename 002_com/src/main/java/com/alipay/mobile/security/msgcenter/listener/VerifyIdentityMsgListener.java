/*
 * Handles MIC-VERIFY messages arriving through sync. onParamsParsed ignores null params and any
 * command other than "Sync" (case-insensitive). It then reads token and verifyId and looks up
 * VerifyIdentityService, giving up if the service is absent. It starts verification by verifyId
 * when one is present, otherwise by token, passing the whole Bundle and BizName along.
 */
package com.alipay.mobile.security.msgcenter.listener;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.msgcenter.utils.SecurityMsgListener;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;

/**
 * 收到MIC-VERIFY消息监听器
 */
public class VerifyIdentityMsgListener implements SecurityMsgListener {

    private static final String TAG = "VerifyIdentityMsgListener";
    /**
     * Business name handed to both verification start calls.
     */
    private static final String BizName = "VerifyIdentitySync";

    public static final String VerifyIdentityKey = "MIC-VERIFY";

    public void onParamsParsed(String command, Bundle params) {

        if (params == null) {//params为空
            LoggerFactory.getTraceLogger().warn(TAG, "onParamsParsed params is null");
            return;
        }

        if (!"Sync".equalsIgnoreCase(command)) {//不是从sync同步过来的command
            LoggerFactory.getTraceLogger().warn(TAG, "onParamsParsed params is not from Sync");
            return;
        }

        // 从消息中获取参数，token、verifyId等
        String token = params.getString("token");
        // Read without defaults, so either value may be null in the calls below.
        String verifyId = params.getString("verifyId");

        LoggerFactory.getTraceLogger().debug(TAG, "token: " + token + " verifyId: " + verifyId);

        VerifyIdentityService verifyService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());

        if (verifyService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "VerifyIdentityService is null");
            return;
        }

        //有verifyid的时候优先用verifyid
        if(!TextUtils.isEmpty(verifyId)) {
            verifyService.startVerifyByVerifyId(verifyId, token, BizName, params, null);
        } else {
            verifyService.startVerifyByToken(token, BizName, params, null);
        }
    }
}
