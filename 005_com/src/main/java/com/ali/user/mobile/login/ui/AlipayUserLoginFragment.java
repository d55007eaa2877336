/*
 * Runs a login screen that switches between a password layout and a face-verification layout, and
 * tracks which one is showing in mState. doInit chooses the state through initLoginState, unless
 * the arguments mark a registration or account-switch entry, in which case only the parent setup
 * runs. Face login calls initFaceLogin on a background thread, hands the returned token to the
 * verify-identity service, and verifyListener then either logs in with the token or records the
 * failure in per-user SharedPreferences. postInit may start a background SSO token check; if it
 * finishes within 7000 ms, its result is posted to mHandler and opens a separate activity, whose
 * result comes back through onActivityResult. Two login response codes are handled here, and the
 * help popup is built here; everything else goes to the parent fragment.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.context.ExternEntryManager;
import com.ali.user.mobile.h5.AUH5Plugin;
import com.ali.user.mobile.h5.H5Wrapper;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.login.sso.SSOManager;
import com.ali.user.mobile.login.sso.TaobaoSsoLoginInfo;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.service.UrlFetchService;
import com.ali.user.mobile.service.UserFaceLoginService;
import com.ali.user.mobile.ui.widget.ImageLoader;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.utils.StringUtil;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.alipay.mobile.common.dialog.BottomPopupActionDialog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.InitFaceLoginRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/** 支付宝登录界面
 *  
 */
public class AlipayUserLoginFragment extends AliUserLoginFragment {
    /**
     * The two values of mState. enterState switches on them, and any other value is stored but
     * leaves the layouts unchanged.
     */
    protected final int STATE_PASSWORD_LOGIN = 1;//“手机号/邮箱/昵称 + 密码”登录态
    protected final int STATE_FACE_LOGIN = 2;//“人脸识别”登录态
    /**
     * Starts in the password state. initLoginState overwrites it during doInit unless the
     * arguments skip that step.
     */
    protected int mState = STATE_PASSWORD_LOGIN;//当前登录态
    
    /**
     * Filled only in doInit, with the masked account of the selected history entry when the face
     * state is chosen.
     */
    protected TextView mFaceLoginUserAccount;//刷脸态登录账号
    /**
     * Its label changes with the state, and onClick uses mState to decide whether a click opens
     * the help popup or the register page.
     */
    protected TextView mRegistNewTV;
    protected Button mFaceLoginButton;//刷脸登录按钮
    protected TextView mSwitchToPasswordLogin;//转密码登录态按钮
    protected TextView mSwitchLanguage;

    /** 刷脸登录态根布局 */
    protected View mFaceLoginLayout;
    /** 密码登录态根布局 */
    protected View mPasswordLoginLayout;
    
    /**
     * Assigned in onAttach, so startFaceLogin depends on the fragment having been attached.
     */
    protected UserFaceLoginService mUserFaceLoginService;
    
    /**
     * These fields are set only by initFaceLoginFailAlert, which runs only in the face-supported
     * branch of initLoginState. verifyListener reads them when the result code is 1001.
     */
    protected String positiveText;
    protected String negativeText;
    protected String alertTitle;
    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnClickListener negativeListener;
    
    /** 容器商扩展左按钮 */
    protected TextView mLeftExternEntry;
    
    /** 本地刷脸登录支持状态对应的 sharedpreference key */
    protected static final String KEY_OPEN_FACE_LOGIN = "isOpenFaceLogin";
    /** 本地刷脸登录失败次数对应的 sharedpreference key */
    protected static final String KEY_FACE_LOGIN_FAIL_COUNT = "faceLoginFailCount";

    private final String logTag = "AlipayUserLoginFragment";
    
    /**
     * Set in onPause. Once it is true, openTaobaoSsoInfoActivity will not launch the SSO screen.
     */
    private boolean paused = false;
    
	/**
     * 切换到“手机号/邮箱/昵称 + 密码”登录态
     */
    final void switchToPasswordState() {
    	// enterState runs first, so the layouts and mState change before the selected history
    	// entry is passed to setLoginHistoryAccount.
    	enterState(STATE_PASSWORD_LOGIN);
    	setLoginHistoryAccount(mCurrentSelectedHistory);
    }
    
    /**
     * 启动人脸识别验证
     */
    final void startFaceLogin() {
        // The progress is shown on the calling thread. The success path and the RpcException path
        // both dismiss it before anything else happens.
        showProgress("");
        // The RPC runs off the main thread, and all later dialogs are raised from inside this
        // runnable.
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
            	try {
	                // The account, user id and fail count all come from mCurrentSelectedHistory,
	                // so a history entry must already be selected.
	                InitFaceLoginRes initFaceLoginRes = mUserFaceLoginService.initFaceLogin(mCurrentSelectedHistory.loginAccount,
	                                                                                        mCurrentSelectedHistory.userId,
	                                                                                        mCurrentSelectedHistory.faceAuthFailCount);
	                AliUserLog.d(logTag, 
	                        String.format("initFaceLogin result status:%s, memo:%s", initFaceLoginRes.resultStatus, initFaceLoginRes.memo));
	                
	                // The spinner is dismissed before branching, so that each dialog or the verify
	                // screen appears without it.
	                dismissProgress();
	                if (initFaceLoginRes.success) {
	                    String token = initFaceLoginRes.token;
	                    // An empty token ends the flow; nothing is shown to the user apart from
	                    // the log line.
	                    if (TextUtils.isEmpty(token)) {
	                        AliUserLog.d(logTag, "invokeFaceLogin fail, token is null");
	                        return;
	                    }
	                    
	                    // The service is looked up by its interface name and can be null; the else
	                    // branch below handles that with a toast.
	                    VerifyIdentityService verifyIdentityService = (VerifyIdentityService) LauncherApplicationAgent.getInstance()
	                                                                    .getMicroApplicationContext()
																		    	.getExtServiceByInterface(
																		    			VerifyIdentityService.class.getName());
	                    Bundle param = new Bundle();
	                    if (mCurrentSelectedHistory != null) {
	                    	param.putString("headurl", mCurrentSelectedHistory.loginPortraitUrl);
	                    }
	                    // The outcome arrives later and asynchronously in verifyListener, together
	                    // with the same token.
	                    if(verifyIdentityService!=null ){
	                        verifyIdentityService.startVerifyByToken(token, "Aliuser.Login.Facelogin", param, verifyListener);
	                    }
	                    else{
	                        AliUserLog.d(logTag, "verifyIdentityService=null");
	                        toast(getResources().getString(R.string.system_error_try_later), Toast.LENGTH_LONG);
	                    }
	                    
	                } else if ("1001".equals(initFaceLoginRes.resultStatus) || "1004".equals(initFaceLoginRes.resultStatus) 
	                		|| "1005".equals(initFaceLoginRes.resultStatus)) {
	                	//提示用户用密码登录
	                	alert(null, initFaceLoginRes.memo, getResources().getString(R.string.use_password_login), 
	                			new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//本地刷脸登录不支持
								disableLocalFaceLogin();
								//切换到密码登录态
			                	switchToPasswordState();
							}
						}, null, null);
	                } else if ("1002".equals(initFaceLoginRes.resultStatus)) {
	                	// Status 1002 takes the same action as 1001, 1004 and 1005: face login is
	                	// turned off for this user and the screen switches to password mode. Only
	                	// the button label differs.
	                	alert(null, initFaceLoginRes.memo, getResources().getString(R.string.comfirm), 
	                			new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								//本地刷脸登录不支持
								disableLocalFaceLogin();
								//切换到密码登录态
			                	switchToPasswordState();
							}
						}, null, null);
	                } else {
	                	// Any other failing status shows the memo with a confirm button that only
	                	// closes the dialog.
	                	alert(null, initFaceLoginRes.memo, getResources().getString(R.string.comfirm), 
	                			null, null, null);
	                }
            	}
            	catch(RpcException e){
            		// The progress is hidden before the exception is rethrown, so the spinner is
            		// not left up. The exception then leaves the runnable.
            		dismissProgress();
            		throw e;
            	}
            }
        });
    }
    
    /**
     * Maps the verify result code to an action. 1000 with a token logs in through loginWithToken
     * with "withface". 1001 counts a failure and offers a retry. 1 offers the system settings.
     * 3004 is only logged. Any other code shows the message.
     */
    VerifyIdentityListener verifyListener = new VerifyIdentityListener() {
        
        @Override
        public void onVerifyResult(String token, String extra, VerifyIdentityResult result) {
            AliUserLog.d(logTag, "Facelogin VerifyIdentity result: " + result.getCode());
            // With code 1000 but an empty token, only a log line is written and no login starts.
            if ("1000".equals(result.getCode())){
                if (!TextUtils.isEmpty(token)){
                    loginWithToken(token, "withface");
                }else {
                    AliUserLog.d(logTag, "Facelogin token is null");
                }
            }else if ("1001".equals(result.getCode())){
                /** 刷脸失败*/
                addLocalFaceLoginFailCount();
                // The positive button has no listener, so it just closes the dialog. The negative
                // button uses negativeListener, which calls startFaceLogin again.
                alert(null, result.getMessage(), positiveText, null, negativeText, negativeListener);
            }else if ("1".equals(result.getCode())){
                // Confirm closes the dialog. The second button opens the general system settings
                // screen, not the settings page of a specific app.
                alert(null, result.getMessage(), getResources().getString(R.string.comfirm), null,
                        getResources().getString(R.string.permission_grant), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is Settings.ACTION_SETTINGS, the top-level settings screen.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
            }else if ("3004".equals(result.getCode())){
                /** 刷脸超时*/
                AliUserLog.d(logTag, "Facelogin VerifyIdentity timeout");
            }else {
                alert(null, result.getMessage(), getResources().getString(R.string.comfirm), null, null, null);
            }
        }
    };

    /**
     *增加本地刷脸登录失败次数
     */
    protected void addLocalFaceLoginFailCount() {
        // The preferences file is named after the userId, so each account keeps its own count. A
        // missing key reads as 0, so the first failure stores 1, and a stored 2 becomes 3.
        if (mCurrentSelectedHistory != null) {
            SharedPreferences sp = mApplicationContext.getSharedPreferences(mCurrentSelectedHistory.userId,
                                                                                   Context.MODE_PRIVATE);
            int failCount = sp.getInt(KEY_FACE_LOGIN_FAIL_COUNT, 0);
            // commit writes synchronously, so the new count is on disk before the alert is shown.
            sp.edit().putInt(KEY_FACE_LOGIN_FAIL_COUNT, failCount + 1).commit();
        }
    }
    
    /**
     * 重置本地刷脸登录失败次数
     */
    protected void resetLocalFaceLoginFailCount() {
        // Without a selected history entry there is no per-user file to write, so the method
        // returns and does nothing.
        if (mCurrentSelectedHistory == null) {
            return;
        }

        SharedPreferences sp = mApplicationContext.getSharedPreferences(mCurrentSelectedHistory.userId, 
                                                                               Context.MODE_PRIVATE);
        // Writes 0 instead of removing the key. Readers that default to 0 see the same value
        // either way.
        sp.edit().putInt(KEY_FACE_LOGIN_FAIL_COUNT, 0).commit();
    }
    
    /**
     * Called from the background thread in tryTaobaoSsoLogin. Posting to mHandler moves the UI
     * work onto that handler's thread. A null ssoInfo means verification returned nothing or
     * threw.
     */
    protected void afterVerifyTaobaoSso(final TaobaoSsoLoginInfo ssoInfo) {
    	mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				if (ssoInfo == null) {
					AliUserLog.d(logTag, "can not taobao sso");
				} else {
					AliUserLog.d(logTag, "can taobao sso");
					openTaobaoSsoInfoActivity(ssoInfo);
				}
			}
		});
    }
    
    /**
     * 关闭本地刷脸登录
     */
    protected void disableLocalFaceLogin() {
        // Same per-user preferences file as the fail count. Setting the flag to false stops local
        // face login for this account.
        if (mCurrentSelectedHistory == null) {
            return;
        }

        SharedPreferences sp = mApplicationContext.getSharedPreferences(mCurrentSelectedHistory.userId, 
                                                                               Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_OPEN_FACE_LOGIN, false).commit();
    }
    
    @Override
    protected void doInit() {
    	// If either flag is set in the arguments, the face state is skipped entirely and only the
    	// parent init runs. mState then keeps its current value, which is password by default.
    	if (getArguments() != null 
        	&& (getArguments().getBoolean("from_register")
        			|| getArguments().getBoolean("source_accountSelectAccount"))) {
    		//首次注册登录， 或者切换的账号登录
    		super.doInit();
    		return;
    	}
    	
        // initLoginState always calls enterState. Because isSupportFaceLogin returns false here,
        // only a subclass that overrides it can reach the face branch below.
        initLoginState();
        if (mState == STATE_FACE_LOGIN) {
            // The face branch reads mCurrentSelectedHistory without a check, so it depends on a
            // history entry being selected when face login is supported.
            mCurrentSelectedAccount = mCurrentSelectedHistory.loginAccount;
            // The account is masked using this fragment's login type before it is displayed.
            mFaceLoginUserAccount.setText(StringUtil.hideAccount(mCurrentSelectedAccount, 
                                                                 getLoginType()));
            setPortraitImage(true, mCurrentSelectedHistory.loginPortraitUrl);
        } else {
            super.doInit();
        }
    }
    
    /**
     * 进入刷脸登录态
     */
    protected void enterFaceLoginState() {
        // Only visibility and one label change here. The account text and portrait are filled by
        // doInit.
        mFaceLoginLayout.setVisibility(View.VISIBLE);
        mPasswordLoginLayout.setVisibility(View.GONE);
        mRegistNewTV.setText(getResources().getString(R.string.more));
    }
    
    /**
     * 进入密码登录态
     */
    protected void enterPasswordLoginState() {
        mFaceLoginLayout.setVisibility(View.GONE);
        mPasswordLoginLayout.setVisibility(View.VISIBLE);
        mRegistNewTV.setText(getResources().getString(R.string.registNew));
        
        // The extension entry is refreshed every time the password state is entered, but never
        // when the face state is entered.
        initExternEntry();
    }
    
    /**
     * 进入指定登录态
     */
    protected void enterState(int state) {
    	// mState is assigned before the switch, so the layout methods and any later onClick see
    	// the new state.
    	AliUserLog.d(logTag, "enterState:"+state);
        mState = state;
        switch (mState) {
            case STATE_PASSWORD_LOGIN:
                enterPasswordLoginState();
                break;
                
            case STATE_FACE_LOGIN:
                enterFaceLoginState();
                break;
        }
    }
    
    protected int getLayout() {
        return R.layout.fragment_alipay_user_login;
    }
    
    @Override
    protected String getLoginType() {
        return "alipay";
    }
    
    protected void initEvents() {
        // The parent's listeners are registered first. This fragment then listens to its extra
        // views and handles them in onClick.
        super.initEvents();
        
        mFaceLoginButton.setOnClickListener(this);
        mSwitchToPasswordLogin.setOnClickListener(this);
        mRegistNewTV.setOnClickListener(this);
        // A config value of "close" hides the language switch and attaches no listener. Any other
        // value, including null, shows it and makes it clickable.
        if("close".equals(mConfigService.getConfig("LOCALE_SWITCH_ANDROID"))){
        	 mSwitchLanguage.setVisibility(View.GONE);
        }else{
        	mSwitchLanguage.setVisibility(View.VISIBLE);
            mSwitchLanguage.setOnClickListener(this);
        }
    }
    
    /**
     * 初始化容器商扩展左按钮
     */
    protected void initExternEntry() {
        // Looks up the entry registered at index 0. A null result hides the view.
        ExternEntryManager.EntryMeta entryMeta = ExternEntryManager.getInstance().getEntryMeta(0);
        if (entryMeta == null) {
            mLeftExternEntry.setVisibility(View.GONE);
        } else {
            if (entryMeta.param == null) {
                // A registered entry without a param bundle fails fast with
                // IllegalArgumentException instead of showing an empty button.
                throw new IllegalArgumentException("entryMeta.param can not be null!");
            }
            mLeftExternEntry.setVisibility(View.VISIBLE);
            
            mLeftExternEntry.setText(entryMeta.param.getString("text"));
            // Bundle.getInt returns 0 when the key is missing, and colour 0 is fully transparent.
            int textColor = entryMeta.param.getInt("text_color");
            
            AliUserLog.d(logTag, "external setted text color:" + textColor);
            mLeftExternEntry.setTextColor(textColor);
            
            // When the entry has no listener, none is attached here.
            if (entryMeta.onClickListener != null) {
                mLeftExternEntry.setOnClickListener(entryMeta.onClickListener);
            }
        }
    }

    protected void initFaceLoginFailAlert(){
        // The positive button gets no listener, so it only closes the dialog. The negative button
        // restarts the whole face login through startFaceLogin.
        alertTitle = getResources().getText(R.string.try_face_login).toString();
        positiveText = getResources().getText(R.string.try_face_login_fail).toString();
        negativeText = getResources().getText(R.string.try_face_login_retry).toString();

        negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	startFaceLogin();
            }
        };
    }
    
    protected void initLoginState() {
        // The fail-dialog texts are prepared only in the branch that enters the face state.
        if (isSupportFaceLogin()) {
        	initFaceLoginFailAlert();
        	//刷脸登录支持
        	enterState(STATE_FACE_LOGIN);
        } else {
        	enterState(STATE_PASSWORD_LOGIN);
        }
    }
    
    /**
     * 本地刷脸登录状态，默认关闭
     */
    protected boolean isSupportFaceLogin() {
    	// Always returns false here. The face state and the popup's face-login entry therefore
    	// appear only in subclasses that override this method.
    	return false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 45056 is the request code used by openTaobaoSsoInfoActivity. Any other request code goes
    	// to the parent.
    	if (requestCode == 45056) {
    		switch (resultCode) {
    		// For result 45057, the taobaoNick from the returned SSO info becomes the login
    		// account, then focus moves to the password field and the keyboard opens. The data
    		// intent is assumed to be non-null.
    		case 45057: {
    			TaobaoSsoLoginInfo ssoInfo = (TaobaoSsoLoginInfo) data.getSerializableExtra("taobao_sso_info");
    			LoginParam loginParam = new LoginParam();
    			loginParam.loginAccount = ssoInfo.taobaoNick;
    			initLoginParam(loginParam, false);
    			mPasswordInput.requestFocus();
    			showInputMethodPannel(mPasswordInput);
    			break;
    		}
    			
    		// For result 45060, the returned login param is stored and the returned response is
    		// processed as a direct login response. Other result codes under 45056 are ignored.
    		case 45060:
    			mLoginParam = (LoginParam) data.getSerializableExtra("login_param");
                UnifyLoginRes loginRes = (UnifyLoginRes) data.getSerializableExtra("login_response");
                onLoginResponse(loginRes);
    			break;
    		}
    		
    	} else {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fetched at attach time so the service is ready before any click starts face login.
        mUserFaceLoginService = AliuserLoginContext.getUserFaceLoginService();
    }
    
    @Override
    public void onClick(View v) {
        // In the face state this view is labelled "more" and opens the help popup. In the password
        // state it leads to registration.
        if (v.getId() == R.id.registNewUser) {
        	if (mState == STATE_FACE_LOGIN) {
        		showLoginProblemsPopup();
        	} else {
        		writeClickLog("YWUC-JTTYZH-C12", "register", "loginAccountInputView");
                onRdsControlClick("RegisterBtn");
                //跳转到注册页面
                toRegist(null);
        	}
        } else if (v.getId() == R.id.switchLogin) {
        	//切换登录方式，淘宝登录
        	switchToTaobaoUserLogin(null);
        } else if (v.getId() == R.id.forgetPassword || v.getId() == R.id.forgetPasswordCenter) {
        	writeClickLog("UC-LOG-150512-01", "loginquestion");
        	onRdsControlClick("GetPwdBtn");
            showLoginProblemsPopup();
        }
        
        // This check sits outside the first if-else chain, so it is tested for every click.
        if (v.getId() == R.id.faceLoginButton) {
        	writeClickLog("UC-RLSB-150511-15", "faceshowin");
            startFaceLogin();
        }
        
        // Every id other than these two, including the ones handled above, also reaches
        // super.onClick.
        if (v.getId() == R.id.switchToPasswordLogin) {
            switchToPasswordState();
        } else if (v.getId() == R.id.switch_language) {
            // Starts another app through the micro-application context and passes this fragment's
            // arguments on unchanged.
            LauncherApplicationAgent
            .getInstance()
            .getMicroApplicationContext()
            .startApp("20000008", "20000777",
                      getArguments());
        } else {
        	super.onClick(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the root view. The ids below must exist in that layout, because the
        // state methods call these views without null checks.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        mLeftExternEntry = (TextView) rootView.findViewById(R.id.left_ext_entry);
        
        mFaceLoginLayout = rootView.findViewById(R.id.faceLoginLayout);
        mPasswordLoginLayout = rootView.findViewById(R.id.passwordLoginLayout);
        mFaceLoginUserAccount = (TextView)rootView.findViewById(R.id.faceLoginUserAccount);
        mFaceLoginButton = (Button)rootView.findViewById(R.id.faceLoginButton);
        mSwitchToPasswordLogin = (TextView)rootView.findViewById(R.id.switchToPasswordLogin);
        mSwitchLanguage = (TextView)rootView.findViewById(R.id.switch_language);
        mRegistNewTV = (TextView) rootView.findViewById(R.id.registNewUser);
        
        // Logs the page-open behaviour, together with the current account and token.
        LogAgent.logBehavorOpen("YWUC-JTTYZH-C38", "", "alipayLoginView", getLoginAccount(), mToken);
        
        return rootView;
    }

    @Override
    public boolean onLoginResponse(UnifyLoginRes response) {
        // Code 6304 hides the progress, runs checkLoginResponseFail and shows a dialog. The first
        // button clears the password and opens password recovery; the second runs
        // clearPasswordListener. Returning false reports that the response was not a successful
        // login.
        if (response != null && "6304".equals(response.code)) {
            dismissProgress();
            checkLoginResponseFail(response);
            alert(null, response.msg, getResources().getString(R.string.find_login_password), 
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	writeClickLog("UC-LOG-150512-09", "logingetpwd");
                    clearPassword();
                    //找回登录密码
                    toForgetPassword();
                }
            }, getResources().getString(R.string.reinput), clearPasswordListener);
            return false;
        }
        
        // Code 6305 is handled the same way as 6304; only the second button's label differs.
        if (response != null && "6305".equals(response.code)) {
            dismissProgress();
            checkLoginResponseFail(response);
            alert(null, response.msg, getResources().getString(R.string.find_login_password),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    writeClickLog("UC-LOG-150512-09", "logingetpwd");
                    //找回登录密码
                    clearPassword();
                    toForgetPassword();
                }
            }, getResources().getString(R.string.iknow), clearPasswordListener);
            return false;
        }

        // Null responses and all other codes are handled by the parent.
        return super.onLoginResponse(response);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	// Set after the parent's onPause. openTaobaoSsoInfoActivity reads it so the SSO screen is
    	// not launched while paused.
    	paused = true;
    }
    
    protected void openTaobaoSsoInfoActivity(TaobaoSsoLoginInfo ssoInfo) {
    	boolean added = isAdded();
    	// The SSO flag is read again here at display time instead of reusing the value from
    	// postInit.
    	boolean ssoFlag = TaobaoSsoLoginBiz.checkTaobaoSsoLogin(mApplicationContext);
    	AliUserLog.d(logTag, String.format("canShowSsoInfo-isAdded:%s, ssoFlag:%s, mIsPaused:%s", added, 
    			ssoFlag, paused));
    	// All three conditions must hold; otherwise ssoInfo is dropped without a message.
    	boolean canShowSsoInfo = added && ssoFlag && !paused;
    	if (canShowSsoInfo) {
    		Intent intent = new Intent(mApplicationContext, TaobaoSsoLoginActivity.class);
    		intent.putExtra("taobao_sso_info", ssoInfo);
    		
    		// The outcome returns through onActivityResult with request code 45056.
    		startActivityForResult(intent, 45056);
    	}
    }
    
    @Override
    protected void postInit() {
    	// SSO is tried only when the flag is on and there is no history. With flag true and two
    	// history entries, the flag is turned off. With flag true and a null list,
    	// tryTaobaoSsoLogin starts.
    	final boolean ssoFlag = TaobaoSsoLoginBiz.checkTaobaoSsoLogin(mApplicationContext);
    	AliUserLog.d(logTag, "try sso login flag:"+ssoFlag);
    	
    	final boolean isEmptyHistory = (mLoginHistorys == null || mLoginHistorys.size() == 0);
    	AliUserLog.d(logTag, "login history flag:"+isEmptyHistory);
    	
    	if (ssoFlag) {
        	// 没有支付宝登陆历史时才进行tb登陆; 有历史登陆的需显示正常登陆页
        	if (!isEmptyHistory) {
        		TaobaoSsoLoginBiz.disableTaobaoSsoLogin(mApplicationContext);
        	} else {
        		AliUserLog.d(logTag, "no history, try sso login");
        		tryTaobaoSsoLogin();
        	}
    	}
    }

    /**
     * 设置头像
     */
    protected void setPortraitImage(boolean isHistoryPortrait, String historyPortraitUrl) {
        // A history portrait with an empty URL gets the default head. A non-empty URL is
        // downloaded. A non-history call gets a fixed drawable.
        if (isHistoryPortrait) {
            //历史头像url
            if (TextUtils.isEmpty(historyPortraitUrl)) {
            	mAccountImageView.setImageResource(R.drawable.alipay_default_head);
            }
            else {
            	// The default head serves as the placeholder passed to ImageLoader while the
            	// download runs.
            	ImageLoader.download(historyPortraitUrl, 
            			mAccountImageView, getResources().getDrawable(R.drawable.alipay_default_head));
            }
        }
        else {
        	mAccountImageView.setImageResource(R.drawable.alipay_head);
        }
    }
    
    protected void showLoginProblemsPopup() {
        // The first two entries are always present. The rest depend on mState and on the support
        // checks, so the entries and their order change between states.
        final BottomPopupActionDialog dialog = new BottomPopupActionDialog(mAttachedActivity);
        dialog.addAction(getResources().getString(R.string.problems), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then a fixed help page opens in the H5 container and
                // the open is logged.
                dialog.dismiss();
                //登录遇到问题
                H5Wrapper.startPage("https://help.example/router.htm?scene=app_authcenter&__webview_options__=showTitleBar%3DYES%26showToolBar%3DNO%26showOptionMenu%3DNO");
                writeOpenkLog("UC-LOG-150512-08", "loginusual");
            }
        });
        dialog.addAction(getResources().getString(R.string.security_center), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //打开安全中心
                toSecurityCenter();
            }
        });

        // The face state adds register and another-account entries. The latter calls enterState
        // directly instead of switchToPasswordState, so the history account is not passed to
        // setLoginHistoryAccount.
        if (mState == STATE_FACE_LOGIN) {
            dialog.addAction(getResources().getString(R.string.registNew), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //新用户注册
                    toRegist(null);
                }
            });
            
            dialog.addAction(getResources().getString(R.string.loginAnother), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    
                    //切换到密码登录态
                    enterState(STATE_PASSWORD_LOGIN);
                }
            });
            
        }
        else {
        	// The SMS entry appears only when isSupportSmsLogin allows it.
        	if (isSupportSmsLogin()) {
	            dialog.addAction(getResources().getString(R.string.sms_login), new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                    dialog.dismiss();
	                    toSmsLogin();
	                    writeOpenkLog("UC-LOG-150512-06", "loginsms");
	                }
	            });
        	}

            dialog.addAction(getResources().getString(R.string.find_login_password2), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //找回登录密码
                    toForgetPassword();
                    writeOpenkLog("UC-LOG-150512-05", "loginpwd");
                }
            });
            
            // With the base isSupportFaceLogin this entry never appears; a subclass must enable
            // it.
            if (isSupportFaceLogin()) {
	            dialog.addAction(getResources().getString(R.string.use_face_login), new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                	dialog.dismiss();
	                    startFaceLogin();
	                }
	            });
        	}
        }

        dialog.show();
        
        // The password is cleared each time the popup opens, whichever entry is chosen later.
        clearPassword();
    }
    
    /**
     * 跳转到淘宝用户登录页面
     */
    protected void switchToTaobaoUserLogin(Bundle argument){
    	LogAgent.logBehavorClick("YWUC-JTTYZH-C11", "taobao", 
    			"loginAccountInputView", getLoginAccount(), mToken);
    	
        // The new fragment is registered with the activity and added to the back stack under the
        // tag "taobao".
        String nextTag = "taobao";
        TaobaoUserLoginFragment fragment = new TaobaoUserLoginFragment();
        Bundle nextArgument = getArguments();
        // When the screen was reached from account selection and there is no login_param, a fresh
        // bundle carrying only that flag replaces the argument. Otherwise the caller's argument is
        // used, which is null when called from onClick.
        if(nextArgument != null
        		&& nextArgument.getBoolean(
    					"source_accountSelectAccount", false)
        		&& nextArgument.get("login_param") == null){
        	//从账户选择进入且没有登录参数时，只传递来源标记
        	Bundle newArgument = new Bundle();
        	newArgument.putBoolean("source_accountSelectAccount", 
        			true );
        	argument = newArgument;
        }
    	fragment.setArguments(argument);
        mAttachedActivity.putLoginFragment(nextTag, fragment);
        // The new fragment is added over this one in loginContainer. commitAllowingStateLoss lets
        // the commit go through even after the state has been saved, but the change can be lost if
        // that state is restored.
        mFragmentManager.beginTransaction()
                        .add(R.id.loginContainer, fragment)
                        .setTransition(4097)
                        .addToBackStack(nextTag)
                        .commitAllowingStateLoss();
        
       
        // The clear is posted to mHandler so that it runs after this method returns.
        mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				clearPassword();
			}
		});
    }
    
    /**
     * 跳转到安全中心
     */
    protected void toSecurityCenter() {
        // Fetches the URL for the key "reportloss". A null response is ignored, status 200 opens
        // the page, and any other status shows its memo in a toast.
        doFetchH5Url("reportloss", new UrlFetchService.UrlFetchCallback() {
            
            @Override
            public void onH5Response(H5UrlRes h5UrlRes) {
                if (h5UrlRes == null) {
                    return;
                }
                int resultStatus = h5UrlRes.resultStatus;
                if (resultStatus == 200) {
                    String h5Url = h5UrlRes.h5Url;
                    // The plugin checks each URL load. An empty action or "quit" closes the page
                    // and consumes the load; any other action lets the default loading continue.
                    H5Wrapper.startPage(h5Url, new AUH5Plugin() {
                        @Override
                        protected boolean onOverrideUrlLoading(String url) {
                            // action 为空或为 quit 时退出页面
                            String action = this.getIntentExtra().getStringExtra("action");
                            if (TextUtils.isEmpty(action) || "quit".equals(action)) {
                                AliUserLog.d(logTag, "toSecurityCenter return back");
                                getPage().exitPage();
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    toast(h5UrlRes.memo, Toast.LENGTH_SHORT);
                }
            }
        });
    }
    

    
    /**
     * 启动线程进行淘宝静默登录操作
     */
    protected void tryTaobaoSsoLogin() {
    	AliUserLog.d(logTag, "tryTaobaoSsoLogin");
    	
    	// The verification runs off the main thread. Every Throwable is caught, so any failure
    	// results in a null ssoInfo.
    	BackgroundExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				long verifyStart = System.currentTimeMillis();
				TaobaoSsoLoginInfo ssoInfo = null;
				try {
					AliUserLog.d(logTag, "verifyTaobaoSsoToken");
					ssoInfo = SSOManager.getInstance(mApplicationContext)
							.verifyTaobaoSsoToken();
				} catch (Throwable e) {
					AliUserLog.e(logTag, "verifyTaobaoSsoToken exception", e);
				} finally {
					// The finally block measures the elapsed time whether or not the call threw. A
					// run of 3200 ms passes the result, null included, to afterVerifyTaobaoSso; a
					// run of 7500 ms is only logged and dropped.
					long delta = System.currentTimeMillis() - verifyStart;
					AliUserLog.d(logTag, "verifyTaobaoSsoToken cost\uff1a"+delta);
					if (delta > 7000) {
						AliUserLog.d(logTag, "verifyTaobaoSsoToken timeout");
					} else {
						afterVerifyTaobaoSso(ssoInfo);
					}
				}
			}
		});
    }
}
