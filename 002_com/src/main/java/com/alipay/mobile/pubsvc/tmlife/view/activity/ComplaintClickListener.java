/*
 * Opens a complaint flow for the life account on the settings screen when the complaint entry is
 * tapped. onClick takes the account's pid and logon id from the loaded settings response and puts
 * them, with the publicId, into request parameters and an encrypted JSON blob. It passes these to
 * the flow authorization service together with a FlowAuthResultCallback for the same activity,
 * which later opens the page the service returns. The tap is tracked whether or not the request
 * could be sent.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.securityassistant.common.service.FlowAuthorizationService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ComplaintClickListener implements View.OnClickListener {
    final TMLifeSettingActivity_ activity;

    ComplaintClickListener(TMLifeSettingActivity_ tMLifeSettingActivity_) {
        this.activity = tMLifeSettingActivity_;
    }

    public final void onClick(View v) {
        TMLifeSettingActivity settingActivity = activity;
        // With an empty publicId nothing happens, not even the tracking call.
        if (!TextUtils.isEmpty(settingActivity.publicId)) {
            String appLogonId = null;
            String appPid = null;
            String targetId = null;
            String customValue = null;
            // Each value is read in its own try, so a missing settingsResponse or appInfo leaves
            // that value null instead of ending the tap.
            try {
                targetId = settingActivity.settingsResponse.appInfo.appPid;
            } catch (Exception e) {
            }
            try {
                appLogonId = settingActivity.settingsResponse.appInfo.appLogonId;
            } catch(Exception e2){

            }
            // The same pid fills oppositeUserId in the parameters and tUserId in the JSON. If it
            // is null, JSONObject.put drops that key from the JSON.
            appPid = targetId;
            try {
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                FlowAuthorizationService flowAuthorizationService = (FlowAuthorizationService) microApplicationContext.findServiceByInterface(FlowAuthorizationService.class.getName());
                Map<String, String> paras = new HashMap<String, String>();
                paras.put("complainScene", "complain");
                paras.put("complainSubScene", "tmlife");
                paras.put("complainTargetId", settingActivity.publicId);
                paras.put("oppositeUserId", appPid);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tUserId", appPid);
                jsonObject.put("tUserType", "5");
                jsonObject.put("tLoginId", appLogonId);
                jsonObject.put("targetAppId", "back");
                jsonObject.put("act", "choose_msg");
                jsonObject.put("actionType", "session");
                jsonObject.put("kPrivateMessageEditModel", "1");
                // Only the encrypted form of the serialized JSON is sent, under the "customeValue"
                // key.
                customValue = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), jsonObject.toString());
                paras.put("customeValue", customValue);
                // The reply comes back asynchronously to FlowAuthResultCallback, which opens the
                // returned url.
                flowAuthorizationService.request("COMMON_FLOW", "", "complain_tmlife", "", 3600l, paras, new FlowAuthResultCallback(settingActivity));
            } catch (Exception e3) {
                // Any exception while building or sending the request, JSON errors included, is
                // only logged.
                LogCatUtil.error("PP_TMLifeSettingActivity", e3);
            }
            // Runs after the try, so the tap is tracked even when the request failed.
            ChannelTracker.logPublicTapBeta(this.activity.publicId);
        }
    }
}
