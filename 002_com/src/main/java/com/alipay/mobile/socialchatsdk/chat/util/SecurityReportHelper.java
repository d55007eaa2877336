/*
 * Collects complaint parameters about a user, a message or a friend request and submits them to
 * the security flow authorization service, passing a ReportTokenCallback bound to this helper. The
 * helper keeps the calling activity. When a request is sent, it remembers that activity as a
 * BaseActivity or BaseFragmentActivity so a progress dialog can be shown at request time and
 * closed later through dismissProgress. openReportPage starts app id 20000067 with the helper's
 * url field, so url has to be set before it is called.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.securityassistant.common.service.FlowAuthorizationService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecurityReportHelper {

    private Activity activity;

    /**
     * Looked up once in the constructor and may be null, in which case requestFlow only logs.
     */
    private FlowAuthorizationService flowService;

    /**
     * This field and baseFragmentActivity are set by requestFlow, not by the constructor, so
     * dismissProgress does nothing until a request has been sent.
     */
    BaseActivity baseActivity = null;

    BaseFragmentActivity baseFragmentActivity = null;

    String url;

    public SecurityReportHelper(Activity activity) {
        this.activity = activity;
        flowService = (FlowAuthorizationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
            FlowAuthorizationService.class.getName());
    }

    /**
     * 打开举报页面
     */
    static void openReportPage(SecurityReportHelper helper) {
        Bundle bundle = new Bundle();
        bundle.putString("so", "NO");
        bundle.putString("pd", "NO");
        // helper.url is read at call time, and a null url goes into the bundle as it is.
        bundle.putString("url", helper.url);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
    }

    /**
     * 关闭进度框
     */
    static void dismissProgress(SecurityReportHelper helper) {
        // Checks the BaseActivity field first, the same order requestFlow uses when showing the
        // dialog, so the dialog is closed on the activity that opened it.
        if (helper.baseActivity != null) {
            helper.baseActivity.dismissProgressDialog();
        } else if (helper.baseFragmentActivity != null) {
            helper.baseFragmentActivity.dismissProgressDialog();
        }
    }

    /**
     * 申请安全流程请求接口
     *
     * @param flowId
     * @param map
     */
    private void requestFlow(String flowId, Map map) {
        // When flowId or the service is missing, no dialog is shown and no callback is handed to
        // the service.
        if (flowId != null && flowService != null) {
            SocialLogger.info("SocialSdk_Sdk", JSON.toJSONString(map));

            // The activity never changes, so at most one of the two fields is set: a BaseActivity
            // match skips the second branch.
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            } else if (activity instanceof BaseFragmentActivity) {
                baseFragmentActivity = (BaseFragmentActivity) activity;
            }

            if (baseActivity != null) {
                baseActivity.showProgressDialog(null);
            } else if (baseFragmentActivity != null) {
                baseFragmentActivity.showProgressDialog(null);
            }
            // Submits the map under COMMON_FLOW with the given flowId and 3600L, and the callback
            // receives this helper instance.
            flowService.request("COMMON_FLOW", "", flowId, "", 3600L, map, new ReportTokenCallback(this));
        } else {
            SocialLogger.info("SocialSdk_Sdk", "flowId或map参数为空");
        }
    }

    /**
     * 获取举报token
     *
     * @param tUserId 举报对象userid
     * @param tUserType 举报对象usertype
     * @param tLoginId 举报对象loginid
     * @param complainTargetId 举报的消息id
     * @param oppositeUserId 举报消息发送方的userid
     * @param complainSubScene 举报场景枚举曲
     * @param flowId 安全流程id
     */
    public void getSecurityReportToken(String tUserId, String tUserType, String tLoginId, String complainTargetId, String oppositeUserId, String complainSubScene, String flowId) {

        // Same as the eight-argument version, with an empty complainSource.
        getSecurityReportToken(tUserId, tUserType, tLoginId, complainTargetId, oppositeUserId, complainSubScene, flowId, "");

    }

    /**
     * 获取举报token
     *
     * @param tUserId 举报对象userid
     * @param tUserType 举报对象usertype
     * @param tLoginId 举报对象loginid
     * @param complainTargetId 举报的消息id
     * @param oppositeUserId 举报消息发送方的userid
     * @param complainSubScene 举报场景枚举曲
     * @param flowId 安全流程id
     * @param complainSource 入口来源
     */
    public void getSecurityReportToken(String tUserId, String tUserType, String tLoginId, String complainTargetId, String oppositeUserId, String complainSubScene, String flowId, String complainSource) {

        // A failure while building or encrypting is only logged, and no flow request is sent.
        String customeValue = "";
        Map<String, String> paramHashMap = new HashMap<String, String>();
        try {
            JSONObject contentJSON = new JSONObject();
            // org.json's put removes a key whose value is null, so a null id is left out of the
            // encrypted payload instead of being sent as null.
            contentJSON.put("tUserId", tUserId);
            contentJSON.put("tUserType", tUserType);
            contentJSON.put("tLoginId", tLoginId);
            contentJSON.put("targetAppId", "back");
            contentJSON.put("act", "choose_msg");

            // Only the private-message user type "5" adds the session action type and the
            // edit-model flag.
            if (TextUtils.equals(BundleConstant.USER_TYPE_PrivateMsg, tUserType)) {
                contentJSON.put("actionType", "session");
                contentJSON.put("kPrivateMessageEditModel", "1");
            }

            // The JSON text is encrypted with the application context, and the cipher text is sent
            // as customeValue.
            customeValue = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), contentJSON.toString());

            paramHashMap.put("complainScene", "complain"); // 举报
            paramHashMap.put("complainSubScene", complainSubScene);
            paramHashMap.put("complainTargetId", complainTargetId);
            paramHashMap.put("oppositeUserId", oppositeUserId);
            paramHashMap.put("customeValue", customeValue);
            paramHashMap.put("complainSource", complainSource);

        } catch (Exception e) {
            SocialLogger.info("SocialSdk_Sdk", "举报参数异常");
            return;
        }

        // Reached only when the whole map was built; requestFlow then checks flowId.
        requestFlow(flowId, paramHashMap);
    }

    /**
     * 获取举报token（加好友）
     *
     * @param oppositeUserId 举报消息发送方的userid
     * @param complainSubScene 举报场景枚举曲
     * @param flowId 安全流程id
     * @param complainContentList 投诉内容
     */
    public void getSecurityReportToken4AddFriend(String oppositeUserId, String complainSubScene, String flowId, String complainContentList) {

        // Unlike the message report, this sends no encrypted payload and no complainSource; the
        // four values go straight to requestFlow.
        Map<String, String> paramHashMap = new HashMap<String, String>();
        paramHashMap.put("oppositeUserId", oppositeUserId);
        paramHashMap.put("complainSubScene", complainSubScene);
        paramHashMap.put("complainScene", "complain"); // 举报
        paramHashMap.put("complainContentList", complainContentList);
        requestFlow(flowId, paramHashMap);
    }

}
