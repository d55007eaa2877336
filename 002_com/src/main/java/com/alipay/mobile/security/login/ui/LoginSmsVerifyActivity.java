/*
 * Runs an SMS verification screen during login: it shows the masked mobile number and message from
 * the launching intent, lets the user request a code, then submits the typed code. Both requests
 * go through doUserSmsRpc, which runs the blocking call on an RPC task and posts the callback to
 * the UI thread only while the activity is alive. A send uses the intercept token from the intent;
 * a successful send stores an SMS token and code length and starts a 60-second countdown on the
 * send button, and a verify sends that SMS token with the code. Results reach AliUserSdkLoginBiz
 * through nofitySmsVerify, which also finishes the screen; a local broadcast receiver registered
 * in onCreate and removed in onDestroy can end the screen early, and the back key opens a dialog
 * instead of closing.
 */
package com.alipay.mobile.security.login.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import com.ali.user.mobile.util.ResizeScrollView;
import com.ali.user.mobile.util.ShowRegionHelper;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.security.authcenter.login.biz.AliUserSdkLoginBiz;
import com.alipay.mobile.security.login.rpc.UserSmsFacade;
import com.alipay.mobile.security.login.rpc.vo.SmsReqHpbPB;
import com.alipay.mobile.security.login.rpc.vo.SmsResHpbPB;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;
import com.ali.user.mobile.info.TidInfo;

/**
 * 短信验证页面
 */
public class LoginSmsVerifyActivity extends BaseActivity implements View.OnClickListener {

    private final String   TAG = "LoginSmsVerifyActivity";
    /**
     * Minimum gap in milliseconds between two accepted clicks; isDoubleClick drops any click
     * closer than this to the last accepted one.
     */
    private static final long DOUBLE_CLICK_DURING = 500;

    /**
     * 登录服务端踢人的广播
     */
    private final String LOGIN_KICK_OUT_ACTION = "com.alipay.security.startlogin";
    /**
     * Local broadcast action for a bound-phone change; the receiver reports result 1 for it only
     * when its targetAppId extra equals LOGIN_APP_ID.
     */
    private final String CHANGE_BIND_PHONE_ACTION = "changeBindPhoneBroadcast";
    private final String TARGET_APP_ID_KEY = "targetAppId";
    private final String LOGIN_APP_ID = "20000008";
    /**
     * App id started by handleChangePhoneNumber with the change-phone URL in its bundle.
     */
    private final String SECURITY_WEB_APP_ID = "20000111";

    /**
     * Area code shown when the masked number contains no "-" separated prefix.
     */
    private final String AREA_CODE_CHINA = "+86";
    /** 倒计时总时间(单位:秒) */
    private final int    COUNTDOWN_TOTAL          = 60;
    /** 倒计时步长(单位:毫秒) */
    private final int    COUNTDOWN_DURING         = 1000;
    /** 默认 短信验证码 的合法长度 */
    private final int    DEFAULT_VERIFY_CODE_LENGTH = 4;
    
    /**
     * resultCode values checked in responses: CODE_SUCCESS for both send and verify,
     * CODE_SEND_COUNT_LIMIT only for send, where it disables the send button with no countdown
     * started to enable it again.
     */
    private final int CODE_SUCCESS = 1000;
    private final int CODE_SEND_COUNT_LIMIT = 100;
    
    /**
     * SPM ids passed to SpmTracker for page, click and exposure events, all reported under
     * SPM_BIZ_TYPE.
     */
    private final String SPM_ID_PAGE = "a307.b3447";
    private final String SPM_ID_SEND_BUTTON = "a307.b3447.c8003.d14003";
    private final String SPM_ID_CONFIRM_BUTTON = "a307.b3447.c8003.d14004";
    private final String SPM_ID_CHANGE_PHONE_BUTTON = "a307.b3447.c8003.d14005";
    private final String SPM_ID_BACK_BUTTON = "a307.b3447.c8003.d14002";
    private final String SPM_ID_BACK_DIALOG = "a307.b3447.c10777";
    private final String SPM_ID_BACK_DIALOG_CANCEL = "a307.b3447.c10777.d19778";
    private final String SPM_ID_BACK_DIALOG_CHANGE_MOBILE = "a307.b3447.c10777.d19779";
    private final String SPM_BIZ_TYPE = "Membership";

    private ResizeScrollView mScrollContainer;

    private TextView mTvMsg;
    private TextView mTvAreaCode;
    private TextView mTvMobileNo;
    EditText       mEtVerifyCode;
    TextView mTvVerifyErrorMsg;
    AUButton        mBtnSendVerifyCode;
    AUButton        mBtnConfirmVerifyCode;
    private AUButton        mBtnChangePhoneNumber;
    
    /**
     * Required code length; starts at 4 and is replaced by the length in a successful send
     * response. It gates both the confirm button and the keyboard done action.
     */
    int mSmsCodeLength = DEFAULT_VERIFY_CODE_LENGTH;
    
    /**
     * elapsedRealtime of the last accepted click; starts at 0, so the first click is accepted once
     * device uptime exceeds 500 ms.
     */
    private long mLastClickTime;
    
    private ShowRegionHelper mShowRegionHelper;
    private BroadcastReceiver mLoginKickOutReceiver;
    
    private int mCode;
    private String mMsg;
    String mMobileNo;
    /**
     * Base URL from the "h5Url" intent extra; handleChangePhoneNumber appends its parameters with
     * "&".
     */
    private String mChangePhoneNunberH5Url;
    /**
     * Token from the "interceptToken" extra, sent as the token of the send request.
     */
    private String mInterceptToken;
    /**
     * Token from the last successful send response, sent with the verify request; stays null until
     * a send succeeds.
     */
    String mSmsToken;
    
    /** 短信验证码倒计时动画类 */
    private ValueAnimator mCounter;
    
    /**
     * Set in onDestroy; the posted RPC callbacks check it together with isFinishing so they don't
     * touch views after teardown.
     */
    boolean mIsDestroy = false;
    
    
    /**
     * The receiver maps each broadcast to a result and always ends the screen through
     * nofitySmsVerify. Kick-out gives 1, a change-bind broadcast gives 1 only for the login app
     * id, and anything else stays at 0.
     */
    public LoginSmsVerifyActivity(){
        mLoginKickOutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LoggerFactory.getTraceLogger().info(TAG, action + " onReceive");

                int result = 0;
                if (LOGIN_KICK_OUT_ACTION.equals(action)) {
                    // 登录服务端发的kickOut广播
                    result = 1;

                } else if (CHANGE_BIND_PHONE_ACTION.equals(action)) {
                    // 更换手机号广播，且是更换登录手机号
                    String targetAppId = intent.getStringExtra(TARGET_APP_ID_KEY);
                    // For example, a change-bind broadcast with no targetAppId extra gives null,
                    // equals returns false, and the screen closes with result 0.
                    result = LOGIN_APP_ID.equals(targetAppId) ? 1 : 0;
                }
                
                LoggerFactory.getTraceLogger().info(TAG, action + " onReceive nofitySmsVerify result=" + result);
                nofitySmsVerify(result);
            }
        };
    }
    
    /**
     * 隐藏输入法
     */
    private void closeInputMethod(View view) {
        // Failures are logged rather than thrown, so a keyboard problem cannot stop
        // handleConfirmVerifyCode from sending its request.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
    
    /**
     * 执行 短信发送 或 短信验证 的rpc请求
     * 
     * @param action
     *            动作: 短信发送 send, 短信验证 verify
     * @param smsCode
     *            短信验证码
     * @param token
     *            短信发送或短信验证rpc请求的校验参数
     * @param callBack
     *            请求结果回调
     */
    private void doUserSmsRpc(final String action, final String smsCode, final String token,
                              final RcpCallBack<SmsResHpbPB> callBack) {
        LoggerFactory.getTraceLogger().info(TAG, "start do rpc, action=" + action);
        // The progress dialog is shown on the calling UI thread before the task is queued; the
        // task dismisses it on both the success and the RpcException paths.
        showProgressDialog(null, false, null);
        SecurityUtil.executeTask(TaskScheduleService.ScheduleType.RPC, new Runnable() {
            @Override
            public void run() {
                // The RPC proxy is looked up inside the background task on every call.
                UserSmsFacade userSmsFacade = ((RpcService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName()))
                    .getRpcProxy(UserSmsFacade.class);
                SmsReqHpbPB smsReq = new SmsReqHpbPB();
                smsReq.mobileNo = mMobileNo;
                smsReq.action = action;
                // Both send and verify use the same fixed scene value.
                smsReq.scene = "releaseMobileCheck";
                // Null for the send action; the typed code for verify.
                smsReq.code = smsCode;
                smsReq.token = token;
                smsReq.apdid = com.ali.user.mobile.info.AppInfo.getInstance().getApdid();
                smsReq.productId = AppInfo.getInstance().getProductID();
                smsReq.productVersion = AppInfo.getInstance().getmProductVersion();

                TidInfo tidInfo = com.ali.user.mobile.info.AppInfo.getInstance().getTidInfo();
                // tid is left unset when no TidInfo is available.
                if (tidInfo != null) {
                    smsReq.tid = tidInfo.getMspTid();
                }
                smsReq.did = DeviceInfo.getInstance().getmDid();

                try {
                    // Blocking network call on the RPC scheduler thread, which is why the result
                    // is handed back through runOnUiThread.
                    final SmsResHpbPB response = userSmsFacade.sms(smsReq);
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The activity may have been finished or destroyed while the request
                            // ran; in that case the callback is skipped.
                            if (!isFinishing() && !mIsDestroy) {
                                callBack.onSuccess(response);
                            }
                        }
                    });

                } catch (RpcException e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    dismissProgressDialog();
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (!isFinishing() && !mIsDestroy) {
                                callBack.onFailure();
                            }
                        }
                    });
                    // After onFailure is posted, the exception is rethrown to the task executor.
                    throw e;
                }

            }
        });
    }
    
    /**
     *  跳转修改绑定手机号流程
     */
    final void handleChangePhoneNumber() {
        String productVer = AppInfo.getInstance().getmProductVersion();
        Bundle bundle = new Bundle();
        // With product version V, the result is the base URL followed by
        // "&context=changeBindPhoneNum&bizScene=mobileapp_sdk_checkRiskMobile&walletVersion=V".
        String changePhoneNumberH5Url = mChangePhoneNunberH5Url + "&" + "context=changeBindPhoneNum&bizScene=mobileapp_sdk_checkRiskMobile" + "&walletVersion=" + productVer;
        ConfigService serviceConfig = ((ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));
        // The extra auto-login parameter is added only when the config service exists and
        // "ASChangeBindPhoneType" is exactly "autologin".
        if (serviceConfig != null && "autologin".equals(serviceConfig.getConfig("ASChangeBindPhoneType"))) {
            changePhoneNumberH5Url += ("&" + "changeMobileAutologin=true");
        }
        bundle.putString("URL", changePhoneNumberH5Url);
        LoggerFactory.getTraceLogger().info(TAG, "start h5 app, url=" + changePhoneNumberH5Url);
        // This screen is not finished here, so it stays open beneath the started app.
        mApp.getMicroApplicationContext().startApp(null, SECURITY_WEB_APP_ID, bundle);
    }
    
    /**
     * 对短信验证码进行验证
     */
    final void handleConfirmVerifyCode() {
        closeInputMethod(mEtVerifyCode);
        // 短信验证码
        String code = mEtVerifyCode.getText().toString().trim();
        // Clears the previous error before the new request so a stale message isn't shown during
        // it.
        mTvVerifyErrorMsg.setText("");
        // 请求短信验证接口
        doUserSmsRpc("verify", code, mSmsToken, new RcpCallBack<SmsResHpbPB>() {
            @Override
            public void onFailure() {
                // Only logged; the progress dialog was already dismissed, so the user can press
                // confirm again.
                LoggerFactory.getTraceLogger().info(TAG, "verify sms rpc onFailure");

            }
            
            @Override
            public void onSuccess(SmsResHpbPB rpcResult) {
                if (rpcResult == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "verify sms rpc result is null");
                    return;
                }
                
                LoggerFactory.getTraceLogger().info(TAG, "verify sms rpc onSuccess, code=" + rpcResult.resultCode 
                        + ", msg=" + rpcResult.resultMsg);
                // resultCode is boxed, so the null check comes first to keep the comparison from
                // unboxing null.
                if (rpcResult.resultCode != null && rpcResult.resultCode == CODE_SUCCESS) {
                    // A correct code reports 0 and closes the screen.
                    nofitySmsVerify(0);
                } else {
                    // A rejected code shows the server message and keeps the screen open for
                    // another attempt.
                    mTvVerifyErrorMsg.setText(rpcResult.resultMsg);
                }

            }
        });
    }
    
    /**
     * 发送短信验证码
     */
    private void handleSendVerifyCode() {
        mTvVerifyErrorMsg.setText("");
        // A send carries the intercept token and no code.
        doUserSmsRpc("send", null, mInterceptToken, new RcpCallBack<SmsResHpbPB>() {
            @Override
            public void onFailure() {
                LoggerFactory.getTraceLogger().info(TAG, "send sms rpc onFailure");

            }
            
            @Override
            public void onSuccess(SmsResHpbPB rpcResult) {
                if (rpcResult == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "send sms rpc result is null");
                    return;
                }
                
                LoggerFactory.getTraceLogger().info(TAG, "send sms rpc onSuccess, code=" + rpcResult.resultCode 
                        + ", msg=" + rpcResult.resultMsg);
                if (rpcResult.resultCode != null && rpcResult.resultCode == CODE_SUCCESS) {
                    // Kept for the following verify request.
                    mSmsToken = rpcResult.token;
                    if (rpcResult.length != null) {
                        // For example, a returned length of 6 caps input at 6 characters and makes
                        // the confirm button wait for 6.
                        mSmsCodeLength = rpcResult.length; 
                        mEtVerifyCode.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mSmsCodeLength)});
                    }

                    invokeInputMethod(mEtVerifyCode);
                    // The send button stays disabled until the countdown's onAnimationEnd enables
                    // it again.
                    mBtnSendVerifyCode.setEnabled(false);
                    startCountDownAnimator();
                    
                } else if (rpcResult.resultCode != null && rpcResult.resultCode == CODE_SEND_COUNT_LIMIT) {
                    mTvVerifyErrorMsg.setText(rpcResult.resultMsg);
                    mBtnSendVerifyCode.setEnabled(false);
                    
                } else {
                    mTvVerifyErrorMsg.setText(rpcResult.resultMsg);
                }
            }
        });
    }

    /**
     * Must run after initView because it writes into the views and builds ShowRegionHelper from
     * mScrollContainer.
     */
    private void initData() {
        Intent intent = getIntent();
        mCode = intent.getIntExtra("code", 0);
        mMsg = intent.getStringExtra("msg");
        mMobileNo = intent.getStringExtra("mobile");
        mChangePhoneNunberH5Url = intent.getStringExtra("h5Url");
        mInterceptToken = intent.getStringExtra("interceptToken");
        LoggerFactory.getTraceLogger().info(TAG, "start LoginSmsVerifyActivity code=" + mCode 
                + ", msg=" + mMsg + ", mMobileNo=" + mMobileNo);
        
        if (!TextUtils.isEmpty(mMsg)) {
            mTvMsg.setText(mMsg);
        }
        if (!TextUtils.isEmpty(mMobileNo)) {
            // A masked string "A-B" shows "+A" and "B"; one without "-" shows "+86" and the whole
            // string. Any parts after the second are ignored.
            String[] mobilePair = SecurityUtil.hideMobileNumber(mMobileNo).split("-");
            String areaCode;
            String mobileTail;
            if (mobilePair.length > 1) {
                areaCode = "+" + mobilePair[0];
                mobileTail = mobilePair[1];
            } else {
                areaCode = AREA_CODE_CHINA;
                mobileTail = mobilePair[0];
            }
            mTvAreaCode.setText(areaCode);
            mTvMobileNo.setText(mobileTail);
        }
        
        mShowRegionHelper = new ShowRegionHelper(mScrollContainer);
        mShowRegionHelper.setBounds(mEtVerifyCode, mBtnConfirmVerifyCode, true);
        
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_sms_verify);
        
        mScrollContainer = (ResizeScrollView) findViewById(R.id.scroll_container);
        mTvMsg = ((TextView) findViewById(R.id.tv_msg));
        mTvAreaCode = ((TextView) findViewById(R.id.tv_area_code));
        mTvMobileNo = ((TextView) findViewById(R.id.tv_mobileno));
        mEtVerifyCode = ((EditText) findViewById(R.id.et_verify_code));
        mTvVerifyErrorMsg = ((TextView) findViewById(R.id.tv_verify_error_msg));
        mBtnSendVerifyCode = ((AUButton) findViewById(R.id.btn_send_verify_code));
        mBtnConfirmVerifyCode = ((AUButton) findViewById(R.id.btn_confirm_verify_code));
        // 更换手机号
        mBtnChangePhoneNumber = ((AUButton) findViewById(R.id.btn_change_phone_number));
        
        // 短信验证码变化时，监听
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // With the default length 4, "123" disables the button and "1234" enables it.
                // Before any send there is no length filter, so longer input also enables it.
                mBtnConfirmVerifyCode.setEnabled(mEtVerifyCode.getText().length() >= mSmsCodeLength);
            }
        });
        
        // 点击键盘的确定键，自动确定短信验证码
        mEtVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action with enough characters submits; returning false otherwise
                // leaves the key to default handling.
                if (EditorInfo.IME_ACTION_DONE == actionId && mEtVerifyCode.getText().length() >= mSmsCodeLength) {
                    handleConfirmVerifyCode();
                    return true;
                }
                return false;
            }
        });
        
        mBtnSendVerifyCode.setOnClickListener(this);
        mBtnConfirmVerifyCode.setOnClickListener(this);
        mBtnChangePhoneNumber.setOnClickListener(this);
    }
    
    /**
     * 弹出输入法
     */
    final void invokeInputMethod(final View view) {
        // Focus and the keyboard request run on the UI thread 100 ms after posting, not
        // immediately.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 100);
    }
    
    /**
     * Shared by all three buttons. For example, if the last accepted click was at 1000 ms, a click
     * at 1300 gives 300 < 500 and is dropped without moving mLastClickTime; a click at 1600 gives
     * 600, is accepted and becomes the new reference.
     */
    private boolean isDoubleClick() {
        long curTime = SystemClock.elapsedRealtime();
        
        boolean result = (curTime - mLastClickTime < DOUBLE_CLICK_DURING);
        if (!result) {
            mLastClickTime = curTime;
        }
        return result;
    }
    
    /**
     * 通知短信验证 的验证结果, 并关闭短信验证页面
     * 
     * @param result 验证结果
     */
    final void nofitySmsVerify(int result) {
        // Callers pass 0 after a successful verify and on cancel from the back dialog; the
        // receiver passes 1 or 0.
        AliUserSdkLoginBiz.getInstance().notifySmsVerify(result);
        finish();
    }
    
    /**
     * 注册登录服务端踢人及更换手机号的广播接受器
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGIN_KICK_OUT_ACTION);
        filter.addAction(CHANGE_BIND_PHONE_ACTION);

        // Registered with LocalBroadcastManager, so only broadcasts sent through it in this
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginKickOutReceiver, filter);
    }
    
    /**
     * 显示点击返回按钮的弹框
     */
    private void showBackDialog() {
        String message = getString(R.string.dialog_back_msg);
        String positiveButton = getString(R.string.dialog_action_change_phone);
        String negativeButton = getString(R.string.dialog_action_cancel);
        
        // Not cancelable, so the dialog is closed only through one of its two buttons.
        AUNoticeDialog dialog = new AUNoticeDialog(this, "", message, positiveButton, negativeButton, false);
        dialog.setCancelable(false);
        
        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                // Opens the change-phone page and leaves this screen open.
                handleChangePhoneNumber();
                SpmTracker.click(this, SPM_ID_BACK_DIALOG_CHANGE_MOBILE, SPM_BIZ_TYPE);
            }
        });
        
        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                // Cancel reports the same value 0 as a successful verify, then closes the screen.
                nofitySmsVerify(0);
                SpmTracker.click(this, SPM_ID_BACK_DIALOG_CANCEL, SPM_BIZ_TYPE);
            }
        });
        
        dialog.show();
        
        SpmTracker.expose(this, SPM_ID_BACK_DIALOG, SPM_BIZ_TYPE);
    }
    
    /**
     * 短信验证码发送后，发送按钮倒计时.
     */
    final void startCountDownAnimator() {
        // Counts linearly from 60 down to 0 over 60 × 1000 = 60000 ms.
        mCounter = ValueAnimator.ofInt(new int[] {COUNTDOWN_TOTAL, 0});
        mCounter.setInterpolator(new LinearInterpolator());
        mCounter.setDuration(COUNTDOWN_TOTAL * COUNTDOWN_DURING);
        mCounter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer animatedValue = (Integer) animator.getAnimatedValue();
                // The tag holds the last value shown, so the text changes once per whole second
                // instead of on every frame; for example, frames yielding 59, 59, 58 update the
                // text twice.
                if (!animatedValue.equals(mBtnSendVerifyCode.getTag())) {
                    mBtnSendVerifyCode.setText(String.format(
                            getString(R.string.send_verify_code_countdown), animatedValue));
                    mBtnSendVerifyCode.setTag(animatedValue);
                    mBtnSendVerifyCode.invalidate();
                }
            }
        });
        mCounter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            
            @Override
            public void onAnimationEnd(Animator animator) {
                // The end listener enables sending again once the countdown finishes.
                mBtnSendVerifyCode.setText(R.string.send_verify_code_again);
                mBtnSendVerifyCode.setEnabled(true);
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        
        mCounter.start();
    }
    
    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; the dialog decides.
        SpmTracker.click(this, SPM_ID_BACK_BUTTON, SPM_BIZ_TYPE);
        showBackDialog();
    }
    
    @Override
    public void onClick(View v) {
        // All three buttons share one debounce timestamp, so a click on one can block a quick
        // click on another.
        int id = v.getId();
        if (id == R.id.btn_send_verify_code) {
            if (!isDoubleClick()) {
                handleSendVerifyCode();
                SpmTracker.click(this, SPM_ID_SEND_BUTTON, SPM_BIZ_TYPE);
            }
            
        } else if (id == R.id.btn_confirm_verify_code) {
            if (!isDoubleClick()) {
                handleConfirmVerifyCode();
                SpmTracker.click(this, SPM_ID_CONFIRM_BUTTON, SPM_BIZ_TYPE);
            }
            
        } else if (id == R.id.btn_change_phone_number) {
            if (!isDoubleClick()) {
                handleChangePhoneNumber();
                SpmTracker.click(this, SPM_ID_CHANGE_PHONE_BUTTON, SPM_BIZ_TYPE);
            }
        }
    }
    
    /**
     * 父类覆盖
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must exist before initData fills them and before the receiver can close the
        // screen.
        initView();
        initData();
        registerReceiver();
        
        SpmTracker.onPageCreate(this, SPM_ID_PAGE);
    }
    
    /**
     * 父类覆盖
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set right after super.onDestroy so that pending RPC callbacks posted later are skipped.
        mIsDestroy = true;

        if (mCounter != null) {
            // Listeners are removed before cancel, because cancel ends the animation, and
            // onAnimationEnd would otherwise touch the button after destroy.
            mCounter.removeAllUpdateListeners();
            mCounter.removeAllListeners();
            mCounter.cancel();
        }

        // Balances the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginKickOutReceiver);
        SpmTracker.onPageDestroy(this);
    }
    
    /**
     * 父类覆盖
     */
    @Override
    protected void onPause() {
        super.onPause();
        
        Map<String, String> pageProperties = null;
        // Passes no extra page properties.
        SpmTracker.onPagePause(this, SPM_ID_PAGE, SPM_BIZ_TYPE, pageProperties);
    }

    /**
     * 父类覆盖
     */
    @Override
    protected void onResume() {
        super.onResume();

        SpmTracker.onPageResume(this, SPM_ID_PAGE);
    }
    
    /**
     * 请求结果回调
     * 
     * @param <T> 请求结果类型
     */
    interface RcpCallBack<T> {
        void onSuccess(T rpcResult);
        
        void onFailure();
    }
}
