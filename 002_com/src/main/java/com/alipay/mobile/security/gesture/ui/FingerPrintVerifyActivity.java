/*
 * Runs fingerprint verification. onCreate builds the fingerprint service with a flag that shows
 * the gesture option unless the launch intent asks for single authentication, logs the attempt and
 * registers success and failure callbacks. Password validation results from the base class, a
 * cancel, or a back press all end in handleVerifyResult. That method reports the outcome to the
 * gesture service and finishes both the activity and the app. jumpNextVerification starts the app
 * again with its own id.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;
import com.alipay.mobile.security.gesture.fingerprint.FingerPrintService;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

public class FingerPrintVerifyActivity extends BaseGestureActivity {

    private final String tag = "FingerPrintVerifyActivity";
    boolean verified = false;
    
    private FingerPrintService gestureAuthenticator;
    
    private boolean singleAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false, so with no extra the flag passed below is true and the gesture option
        // is shown.
        singleAuth = getIntent().getBooleanExtra("singleAuth", false);
        Bundle args = new Bundle();
        args.putBoolean("showVerifyGesture", !singleAuth);
        gestureAuthenticator = FingerPrintService.create(this, args);
        
        LoggerFactory.getTraceLogger().info(tag ,"startFingerPrintVerify");
        
        String spmID = "UC-ZW-180206-05";
        //行为日志
        BehaviorLogger.log(spmID, "authenticate", null, null, null);
        
        gestureAuthenticator.setCallbacks(new VerifySuccessCallback(this), new VerifyFailureCallback(this));
    }

    /**
     * Only a true result clears the need-verify flag; both outcomes go to the gesture service, and
     * then the activity and this app are finished.
     */
    final void handleVerifyResult(boolean verified) {
        LoggerFactory.getTraceLogger().info(tag ,"handleVerifyResult result=" + verified);
        if (verified) {
            GestureDataCenter.getInstance().setNeedVerifyGesture(false);
        }
        gestureService.verifyCallBack(verified);
        
        finish();
        mMicroApplicationContext.finishApp(mApp.getAppId(), mApp.getAppId(), null);
    }

    final void jumpNextVerification() {
        LoggerFactory.getTraceLogger().info(tag, "jump next verification");
        // Starts the app with its own id as source and target, without finishing this activity.
        mMicroApplicationContext.startApp(mApp.getAppId(), mApp.getAppId(), null);
    }

    @Override
    protected final void onValidateLoginPwdFail(ResultBean rb, boolean isToast) {
        super.onValidateLoginPwdFail(rb, isToast);
        // The listener gets the result bean and toast flag so it can act on them after the user
        // confirms; no cancel action is given.
        alert(null, rb.getMessage(),
                getResources().getString(R.string.gesture_Ensure),
                new ResultBeanAlertListener(FingerPrintVerifyActivity.this, rb, isToast), null,
                null);
    }

    @Override
    protected final void onValidateSixPwdFail(MobileSecurityResult result, boolean isToast) {
        super.onValidateSixPwdFail(result, isToast);
        alert(null, result.getMessage(),
                getResources().getString(R.string.gesture_Ensure),
                new SecurityResultAlertListener(FingerPrintVerifyActivity.this, result,
                        isToast), null, null);
    }

    @Override
    protected final void onValidateSuccess(boolean isToast, boolean hasTouch) {
        super.onValidateSuccess(isToast, hasTouch);
        LoggerFactory.getTraceLogger().info(tag ,"onValidateSuccess");
        // The pending fingerprint prompt is cancelled before success is reported and the activity
        // closes.
        gestureAuthenticator.cancel();
        handleVerifyResult(true);
    }

    @Override
    protected final void onValidateCancel() {
        super.onValidateCancel();
        handleVerifyResult(false);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then verification is reported as failed.
        super.onBackPressed();
        handleVerifyResult(false);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        gestureAuthenticator.bindActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the fingerprint service each time the activity stops.
        gestureAuthenticator.release();
    }
}
