package com.alipay.mobile.security.bio.workspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.mobile.security.bio.api.BioResponse;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioAppManager;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;

/**
 * The activity that hosts the fragments of one biometric app. It reads the app's description named
 * by the starting intent, shows one BioFragment at a time in its container, relays the server's
 * result broadcasts to onReceiveAction, and hands the result back to the caller as a local
 * broadcast on the bio callback action.
 */
public class BioFragmentContainer extends FragmentActivity {
    public static final String INTENT_APP = "com.alipay.mobile.security.bio.action.intent.app";
    public static final String ACTION_CALLBACK = "com.alipay.mobile.security.bio.action.callback";
    public static final String INTENT_REV = "com.alipay.mobile.security.bio.action.intent.rev";

    protected BioServiceManager mBioServiceManager;
    protected BioAppDescription mBioAppDescription;
    protected BioFragment mBioFragment;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mActionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_framework_main);
        mBioServiceManager = BioServiceManager.getCurrentInstance();
        String app = getIntent() != null ? getIntent().getStringExtra(INTENT_APP) : null;
        BioAppManager appManager = mBioServiceManager.getBioService(BioAppManager.class);
        if (appManager != null) {
            mBioAppDescription = appManager.getBioAppDescription(app);
        }
        if (mBioAppDescription == null) {
            BioLog.w("no app description for " + app);
        }
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // The server's verdicts on an upload come back as these broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.security.bio.server.success");
        filter.addAction("com.alipay.mobile.security.bio.server.continue");
        filter.addAction("com.alipay.mobile.security.bio.server.fail");
        filter.addAction("com.alipay.mobile.security.bio.server.retry");
        mActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveAction(intent);
            }
        };
        mLocalBroadcastManager.registerReceiver(mActionReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (mLocalBroadcastManager != null && mActionReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mActionReceiver);
            mActionReceiver = null;
        }
        super.onDestroy();
    }

    public BioAppDescription getAppDescription() {
        return mBioAppDescription;
    }

    /**
     * Shows the next fragment in place of the current one (from is null for the first).
     */
    public void forward(BioFragment from, BioFragment to) {
        if (to == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bio_framework_container, to);
        transaction.commitAllowingStateLoss();
        mBioFragment = to;
    }

    /**
     * A server result broadcast; subclasses relay it to their fragment.
     */
    protected void onReceiveAction(Intent intent) {
        BioLog.i("onReceiveAction:" + (intent == null ? null : intent.getAction()));
    }

    /**
     * Runs just before the result is handed back to the caller.
     */
    protected void verifyCallBackEvent() {
        BioLog.i("verifyCallBackEvent");
    }

    public void sendResponse(BioFragmentResponse response) {
        BioResponse result = new BioResponse();
        if (response != null) {
            result.setSuccess(response.isSucess);
            result.setResult(response.errorCode);
            result.setResultMessage(response.resultMessage);
            result.setToken(response.token);
            result.setExt(response.ext);
        } else {
            result.setSuccess(false);
            result.setResult(500);
        }
        if (mBioAppDescription != null) {
            result.setTag(mBioAppDescription.getTag());
        }
        deliver(result);
    }

    /**
     * A failed result with the given code.
     */
    public void sendResponse(int code) {
        BioFragmentResponse response = new BioFragmentResponse();
        response.isSucess = false;
        response.errorCode = code;
        if (mBioAppDescription != null) {
            response.token = mBioAppDescription.getBistoken();
        }
        sendResponse(response);
    }

    /**
     * A failed result for the app with the given tag.
     */
    public void sendResponse(String tag, int code, String msg) {
        BioResponse result = new BioResponse();
        result.setSuccess(false);
        result.setResult(code);
        result.setResultMessage(msg);
        result.setTag(tag);
        deliver(result);
    }

    private void deliver(BioResponse result) {
        verifyCallBackEvent();
        Intent callbackIntent = new Intent(ACTION_CALLBACK);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_REV, JSON.toJSONString(result));
        callbackIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(callbackIntent);
    }

    /**
     * userCanceled tells whether the screen closes at the user's request.
     */
    public void finishActivity(boolean userCanceled) {
        BioLog.i("finishActivity userCanceled:" + userCanceled);
        finish();
    }
}
