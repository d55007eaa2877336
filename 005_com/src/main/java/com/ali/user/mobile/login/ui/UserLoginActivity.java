/*
 * Host activity for the login fragments. onCreate and onNewIntent both reset the come-back flag
 * and the success state. Each then builds the login fragment from the class configured in
 * AliuserLoginContext, passes the intent extras as its arguments, and adds it to the container.
 * The fragment is also registered in a local map and as the context's current login handler. The
 * back key is routed by back-stack depth, and onCreate starts a thread that loads the RSA key
 * ahead of time. finishAndNotify is the cancel path: it broadcasts a cancel intent, tells the
 * registered caller, and closes the activity.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.OnLoginCaller;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.rsa.Rsa;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends BaseFragmentActivity {
	
	protected FragmentManager mFragmentManager;
	protected Class<?> mFragmentClazz;
	protected Map<String,AliUserLoginFragment> mFragmentMap;
	protected boolean mIsLoginSuccess = false;
	
	protected void commitFragment2Background(AliUserLoginFragment userLoginFragment){
		// Every fragment added here is stored under the "alipay" key, whatever its actual class,
		// so a later one replaces the earlier map entry.
		putLoginFragment("alipay", userLoginFragment);
		
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.loginContainer, userLoginFragment);
        // Added without a back-stack entry, so this fragment becomes the base screen;
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss();
	}
	
	public void finishAndNotify(){
		dismissProgress();
	    // The cancel broadcast is sent before the caller callback, and it goes out even when no
	    // caller is registered.
	    LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.CANCEL"));

		OnLoginCaller caller = AliuserLoginContext.getLoginCaller();
		if(null != caller){
			caller.cancelLogin(null);
		}
		finish();
	}
	
	protected AliUserLoginFragment getAliuserLoginFragment() {
		// The configured class must have a public no-arg constructor. If it is unset or
		// instantiation fails, the failure is logged and reported to monitoring, and the default
		// AlipayUserLoginFragment is used instead.
		Class<?> targetClazz = AliuserLoginContext.getLoginFragmentClazz();
		AliUserLog.d("UserLoginActivity", "config login fragment:" + targetClazz);
		if (null != targetClazz) {
			try {
                return (AliUserLoginFragment) targetClazz.newInstance();
			} catch (Exception e) {
				AliUserLog.w("UserLoginActivity",e);
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, e);
			}
		}
		return new AlipayUserLoginFragment();
	}
	
	public AliUserLoginFragment getLoginFragment(String appId){
		AliUserLog.d("UserLoginActivity", "getLoginFragment - name:" + appId);
		return mFragmentMap.get(appId);
	}
	
    protected boolean onBackKeyDown(int keyCode, KeyEvent event){
        // Depth 0 means only the base fragment is showing, so back sends the app to the background
        // instead of finishing, and depth 1 uses the default key handling. Deeper stacks are
        // unexpected: debug builds throw, while release builds report to monitoring and then fall
        // back to the default handling.
        int backStackCount = mFragmentManager.getBackStackEntryCount();
        if(backStackCount==0){
            //中间登录不退出微应用架构
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().background(this);
            return true;
        }else if (backStackCount==1){
            return super.onKeyDown(keyCode, event);
        }else{
            if (AliUserInit.isAppDebug()) {
                throw new RuntimeException("login fragment switch exception");
            }else{
                AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, "login fragment switch exception");
            }
            
        }
        return super.onKeyDown(keyCode, event);
    }
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	AliUserLog.d("UserLoginActivity", "onCreate:"+savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		AliuserLoginContext.setComeBack(false);
		mIsLoginSuccess = false;
		mFragmentManager =getSupportFragmentManager();
		mFragmentMap = new HashMap<String,AliUserLoginFragment>();
		openFragmentByAppId(getIntent());
		// Loads the RSA key on a named background thread so the first login need not wait for it;
		// failures are only logged at debug level.
		new Thread(new Runnable() {
			public void run() {
				try {
					Rsa.getRSAKey(getApplicationContext()); //为初始化rsa key准备
				} catch (Exception e) {
					AliUserLog.d("UserLoginActivity", "Exception when doPreGetRsa");
				}
			}
		}, "AliuserSdk.preGetRsa").start();
	}

	@Override
	public void onDestroy() {
		AliUserLog.d("UserLoginActivity", "onDestroy");
		super.onDestroy();
		// Clearing the map drops the activity's references to its fragments, and the come-back
		// flag is reset again for whatever login starts next.
		mFragmentMap.clear();
		AliuserLoginContext.setComeBack(false);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return onBackKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    	AliuserLoginContext.setComeBack(false);
    	mIsLoginSuccess = false;
    	// Arriving from registration turns off Taobao SSO login before the new fragment is opened.
    	if(intent.getBooleanExtra("from_register", false)){
    		TaobaoSsoLoginBiz.disableTaobaoSsoLogin(getApplicationContext());
    	}
        openFragmentByAppId(intent);
    }

	@Override
	protected void setAppId() {
		mAppId = "20000008";
	}
        
        protected void openFragmentByAppId(Intent intent) {
		// A null intent gives the new fragment null arguments.
		Bundle extras = intent == null ? null : intent.getExtras();
		openLoginFragment(extras);
	}
        
        protected void openLoginFragment(Bundle params) {
		AliUserLoginFragment fragment = getAliuserLoginFragment();
		fragment.setArguments(params);
		commitFragment2Background(fragment);
	}
	
	public void putLoginFragment(String appId, AliUserLoginFragment fragment){
		AliUserLog.d("UserLoginActivity", "putLoginFragment - name:" + appId 
				+",fragment:"+fragment);
            	mFragmentMap.put(appId,fragment);
            	// Each registration pushes onto the context's handler stack, and the switch click
            	// in TaobaoUserLoginFragment pops one entry.
            	AliuserLoginContext.pushLoginHandler(fragment);
	}
}
