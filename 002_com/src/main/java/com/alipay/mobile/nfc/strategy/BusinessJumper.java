/*
 * Decides whether an NFC-triggered business jump happens: jump() runs checkAndJump, which returns
 * quietly when the NfcStrategy switch is off, calls onUnlogin on the registered BusinessJumpable
 * when AuthService reports no login, and otherwise calls its jump. One shared instance holds the
 * context from the first getInstance call and the callback from setJumpable, which must be set
 * before jump() for either callback to run.
 */
package com.alipay.mobile.nfc.strategy;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 业务跳转判定器：业务跳转开关开启且已登录时跳转，未登录时回调 onUnlogin
 */
public class BusinessJumper {
	private static String TAG = "NFC/BusinessJumper";
	private final MicroApplicationContext mMicroApplicationContext;
	private boolean _enable = false;
	private static BusinessJumper sInstance;
	private BusinessJumpable jumpable;
	
	private BusinessJumper(MicroApplicationContext microApplicationContext){
        mMicroApplicationContext = microApplicationContext;
	}
	
    private void checkAndJump(){  
        boolean enable = NfcStrategy.businessJumpEnable();
        if(!enable)return;
        boolean isLogin = login(); 
        if (!isLogin) {
            LoggerFactory.getTraceLogger().debug(TAG, "未登录");
            jumpable.onUnlogin();
            return;
        }
        jumpable.jump();
    }
	
	/**
	 * Returns true only when user info exists and its gesture password is null or empty; missing
	 * user info counts as not skipping.
	 */
	private boolean gestureSkip(){
	    boolean isSkipGesture = false;
	    UserInfo userInfo = null;
	    AuthService authService=(AuthService)mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
	    userInfo=authService.getUserInfo();
	    if(userInfo==null){
	        LoggerFactory.getTraceLogger().debug(TAG, "没拿到userInfo，默认不跳过手势");
	        return false;
	    }
	    String gesture=userInfo.getGesturePwd();
	    if(gesture==null || "".equals(gesture)){
	        LoggerFactory.getTraceLogger().debug(TAG, "没设置手势密码，跳过手势继续");
	        isSkipGesture = true;
	    }else{
	        LoggerFactory.getTraceLogger().debug(TAG, "设置了手势密码，不跳过手势");
	        isSkipGesture = false;
	    }
	    return isSkipGesture;
	}
	
	/**
	 * Once the instance exists, the context passed by later calls is ignored.
	 */
	public static BusinessJumper getInstance(MicroApplicationContext microApplicationContext){
		if(sInstance == null){
			sInstance = new BusinessJumper(microApplicationContext);
		}
		return sInstance;
	}
	
	private boolean login(){
	    AuthService authService=(AuthService)mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
	    return authService.isLogin();
	}
	
	/**
	 * Any exception from the checks or callbacks is logged here and not rethrown.
	 */
	public void jump() {
	    try{
	        checkAndJump();
	    }catch(Exception e){
	        LoggerFactory.getTraceLogger().error(TAG,e);
	    }
	}
	
	/**
	 * Replaces any earlier callback, so only the latest one receives jump or onUnlogin.
	 */
	public void setJumpable(BusinessJumpable jumpable){
		this.jumpable = jumpable;
		_enable = true;
	}
}
