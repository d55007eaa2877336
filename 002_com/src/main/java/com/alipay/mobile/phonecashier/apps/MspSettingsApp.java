/*
 * Launches the cashier settings flow. Parameters from onCreate or onRestart are merged with the
 * signed-in user's info and turned into a quoted key=value order string. That string goes to the
 * multi-task or single-task pay helper, depending on GlobalConstant.MULTI_TASK_ENABLED. onStart
 * uses the bundle saved at creation, onRestart uses the new bundle, and onStop finishes the app
 * with ID 20000024.
 */
package com.alipay.mobile.phonecashier.apps;

import android.os.Build;
import android.os.Bundle;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.service.PhoneCashierMultiTaskHelper;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayAssist;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayBean;
import com.alipay.mobile.phonecashier.service.PhoneCashierSingleTaskHelper;
import com.alipay.security.mobile.api.AuthenticatorApi;

import java.util.Map;

public class MspSettingsApp extends ActivityApplication
{
    public static final int SETTING_ENTRANCE = 0;
    public static final int SETTING_NOPASSWORD = 1;
    public static final int SETTING_PAYMENT_CHANNEL = 2;
    public static final int SETTING_ALLTIME = 3;
    public static final String SETTING_APP_ID = "20000024";
    /**
     * Bundle from onCreate, kept so onStart can start the flow with it; it may be null.
     */
    private Bundle mParams;

    private void startSettingsApp(Bundle params)
    {
        String userId = null;
        String logonId = null;
        String extern_token = null;

        PhoneCashierAssistService phoneCashierAssistService = (PhoneCashierAssistService)
                getMicroApplicationContext().findServiceByInterface(PhoneCashierAssistService.class.getName());
        // User info from the assist service fills in any identity value the caller did not pass.
        Map<String, String> userInfo = phoneCashierAssistService.getUserInfo();

        // With a user_id key present, each of extern_token, loginId and user_id is taken from the
        // bundle and falls back to the user info only when its own value is null. Without that
        // key, all three come from the user info.
        if (params != null && params.containsKey("user_id")) {
            String extern_token_tmp = params.getString("extern_token");
            if (extern_token_tmp == null) {
                extern_token_tmp = userInfo.get("extern_token");
            }
            extern_token = extern_token_tmp;

            String logonId_tmp = params.getString("loginId");
            if (logonId_tmp == null) {
                logonId_tmp = userInfo.get("logonId");
            }
            logonId = logonId_tmp;

            String userId_previous = params.getString("user_id");
            if (userId_previous == null) {
                userId_previous = userInfo.get("userId");
            }
            userId = userId_previous;
        } else {
            extern_token = userInfo.get("extern_token");
            logonId = userInfo.get("logonId");
            userId = userInfo.get("userId");
        }

        int targetPage = 0;
        if (params != null) {
            // getInt returns 0 when the key is absent or holds a non-int value. So a page passed
            // as the string "2" reads as 0 here and is parsed below into 2.
            targetPage = params.getInt("settingPage");
            if (targetPage == 0 && params.containsKey("settingPage")) { // 有意定义为0，可以再尝试一次
                try {
                    // A string that is not a number throws, is logged, and leaves the page at 0.
                    targetPage = Integer.parseInt(params.getString("settingPage"));
                } catch (Exception e) {
                    LogUtils.printExceptionStackTrace(e);
                }
            }
        }

        String model = "";
        try {
            // Any Throwable from the fingerprint lookup is logged and leaves the model empty.
            model = AuthenticatorApi.getFpAAID(LauncherApplicationAgent.getInstance().getApplicationContext());
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
        }
        // Each field is written as key="value" and joined with &, for example
        // app_name="alipay"&extern_token="..."; StringBuilder appends a null value as the text
        // null.
        StringBuilder bfPayData = new StringBuilder();
        bfPayData.append("app_name=\"alipay\"&");
        bfPayData.append("extern_token=\"");
        bfPayData.append(extern_token).append("\"&");
        bfPayData.append("logon_id=\"");
        bfPayData.append(logonId).append("\"&");
        bfPayData.append("biz_type=\"");
        bfPayData.append("setting").append("\"&");
        bfPayData.append("user_id=\"");
        bfPayData.append(userId).append("\"&");
        bfPayData.append("os=\"android\"&");
        bfPayData.append("model=\"");
        bfPayData.append(model).append("\"&");
        bfPayData.append("os_version=\"");
        bfPayData.append(Build.VERSION.RELEASE).append("\"");

        // Page 0 means no target page, so page_id is left out.
        if (targetPage != 0) {
            bfPayData.append("&page_id=\"");
            bfPayData.append(targetPage).append("\"");
        }

        // The same order string is used to look up the callback and as the bean's payload.
        PhoneCashierCallback callback = PhoneCashierPayAssist.getInstance().getCallback(bfPayData.toString());
        PhoneCashierPayBean tmpPayLoad = new PhoneCashierPayBean(callback, bfPayData.toString());
        if (GlobalConstant.MULTI_TASK_ENABLED) {
            PhoneCashierMultiTaskHelper.getInstance().handlePayTask(tmpPayLoad);
        } else {
            PhoneCashierSingleTaskHelper.getInstance().handlePayTask(tmpPayLoad);
        }
    }

    @Override
    public String getEntryClassName()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        mParams = bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle)
    {
    }

    @Override
    protected void onRestart(Bundle bundle)
    {
        startSettingsApp(bundle);
    }

    @Override
    protected void onStart()
    {
        startSettingsApp(mParams);
    }

    @Override
    protected void onStop()
    {
        getMicroApplicationContext().finishApp("", SETTING_APP_ID, null);
    }

}
