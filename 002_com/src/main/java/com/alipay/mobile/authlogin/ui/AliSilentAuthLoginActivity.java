/*
 * Runs a silent authorization login: it reads the caller's parameters from the intent extras,
 * shows a progress dialog and hands an AuthLoginTokenRpcRunnable to the urgent executor so that
 * work runs off the main thread. Results come back through onAuthTokenResult, which posts
 * AuthTokenResultRunnable to the UI thread, or through showErrorDialog, whose dialog ends in
 * handleBack. Every outcome reaches callBackBizApp, which sends a result bundle to the caller and
 * then finishes the micro app. The callbackIsBySelf extra chooses the delivery route, and
 * onDestroy checks the same extra.
 */
package com.alipay.mobile.authlogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenResPb;

public class AliSilentAuthLoginActivity extends BaseActivity {

    /**
     * These fields are package-private so that helper classes in this package can read them;
     * AuthTokenResultRunnable reads appKey. rpcService is looked up only when the intent carries
     * extras and otherwise stays null.
     */
    RpcService rpcService;
    String appKey;
    String signData;
    String uuid;
    String timestamp;
    private String fullClassName;
    private String packageName;
    /**
     * Only the exact string "callbackNotBySelf" selects broadcast delivery. Any other value, null
     * included, selects launching the caller's named activity.
     */
    private String callbackIsBySelf;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //非应用内部回调时,将任务移到后台
        if(!"callbackNotBySelf".equals(callbackIsBySelf)){
            // A missing extra leaves callbackIsBySelf null, which also takes this branch.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug("AliAuth_AliSilentAuthLoginActivity", "onCreate");
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            // Without extras every field stays null, but the progress dialog, the behavior log
            // (with a null appKey) and the scheduled runnable still run.
            if(bundle != null){
                appKey = bundle.getString("appKey");
                uuid = bundle.getString("uuid");
                LoggerFactory.getTraceLogger().debug("AliAuth_AliSilentAuthLoginActivity","mUuid="+uuid);
                fullClassName = bundle.getString("fullClassName");
                packageName = bundle.getString("packageName");
                signData = bundle.getString("signData");
                timestamp = bundle.getString("timestamp");
                callbackIsBySelf = bundle.getString("callbackIsBySelf");
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
                LoggerFactory.getTraceLogger().debug("AliAuth_AliSilentAuthLoginActivity", "mCallbackBySelf = " + callbackIsBySelf);
            }
        }
        // The dialog stays up until AuthTokenResultRunnable dismisses it.
        showProgressDialog("", false, null);
        LoggerUtils.writeUpdateBehaviorLog("AliLogin", 1, UserBehaviorIdEnum.EVENT,
                "open_auth_login_page", "ALOGIN_OPEN_0412_1","","appkey",appKey);
        TaskScheduleService service = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        service.acquireExecutor(ScheduleType.URGENT).execute(new AuthLoginTokenRpcRunnable(this));
    }

    /**
     * 主线程回调结果
     */
    protected final void onAuthTokenResult(AuthLoginTokenResPb tokenResponse) {
        // tokenResponse may be null; AuthTokenResultRunnable handles that case.
        runOnUiThread(new AuthTokenResultRunnable(this, tokenResponse));
    }

    /**
     * Reports state 3001 to the caller; the back key and the error dialog's confirm button both
     * use it.
     */
    final void handleBack() {
        LoggerUtils.writeUpdateBehaviorLog("AliLogin", 1, UserBehaviorIdEnum.CLICKED,
                "auth_login_back","ALOGIN_BACK_0412_2","","appkey",appKey);
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("authStateKey", 3001);
        callBackBizApp(resultBundle);
    }

    /**
     * 通过传入的callback方式判断是应用内部调用还是外部调用
     */
    private void callBackBizApp(Bundle resultBundle) {
        try {
            // LocalBroadcastManager only reaches receivers registered in this process for this
            // action.
            if("callbackNotBySelf".equals(callbackIsBySelf)){
                Intent intent=new Intent();
                intent.putExtras(resultBundle);
                intent.setAction("com.alipay.mobile.authlogin.CALLBACK_RESULT");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                localBroadcastManager.sendBroadcast(intent);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishApp(mApp.getAppId(), mApp.getAppId(), null);
            }else{
                Intent intent = new Intent();
                intent.putExtras(resultBundle);
                intent.setAction(Intent.ACTION_VIEW);
                // The target comes from the caller's packageName and fullClassName extras.
                intent.setClassName(packageName, fullClassName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
                // If either branch throws, the catch below only logs it, so finishApp is skipped
                // in that case.
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().finishApp(mApp.getAppId(), mApp.getAppId(), null);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("AliAuth_AliSilentAuthLoginActivity", "callBackBizApp error", e);
            LoggerUtils.writeUpdateBehaviorLog("AliLogin", 1, UserBehaviorIdEnum.CLICKED,
                    "auth_login_callback_error","ALOGIN_CALLBACK_ERROR_0412_16","","appkey",appKey);
        }
    }

    /**
     * Static bridge that lets same-package helpers reach the private callBackBizApp.
     */
    static void deliverResult(AliSilentAuthLoginActivity activity, Bundle resultBundle) {
        activity.callBackBizApp(resultBundle);
    }

    /**
     * 主线程展示登录失败提示框
     */
    static void showErrorDialog(AliSilentAuthLoginActivity activity) {
        // Can be called from any thread, because the dialog is built on the UI thread.
        activity.runOnUiThread(new ShowErrorDialogRunnable(activity));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the 3001 result is sent.
        super.onBackPressed();
        handleBack();
    }

}
