/*
 * Hands a Taobao SSO login to one listener at a time. taobaoAuthLoginDispatch stores the caller's
 * listener, then opens TbAuth with app and device values supplied on demand. When onSuccess or
 * onFail reaches this object, the stored listener is taken, cleared and invoked, so each dispatch
 * gets at most one result. A shared instance comes from getInstance, and destroy drops any pending
 * listener.
 */
package com.ali.user.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.util.TbAuthUtil;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.TbAuth;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

public class TaobaoAuthService implements ILoginListener{
    static final String TAG = TaobaoAuthService.class.getSimpleName();
    public final static int TB_HANDLE_ERROR = 254;
    public final static int TB_OPEN_ERROR = 255;
    private static TaobaoAuthService instance;
    /**
     * Listener of the dispatch in progress; it is null when none is pending or its result was
     * already delivered.
     */
    private ILoginListener loginListener;
    
    /**
     * Lazily created; the second check under the class lock stops two threads that both saw null
     * from each making an instance.
     */
    public static TaobaoAuthService getInstance(){
        if(instance == null){
            synchronized(TaobaoAuthService.class){
                if(instance == null)
                    instance = new TaobaoAuthService();
            }
        }
        return  instance;
    }

    public TaobaoAuthService(){
    }
    
    /**
     * After this, a late result from TbAuth is only logged as an error.
     */
    public void destroy(){
    	loginListener = null;
    }

    public boolean isSupportTBAuth(Context context){
        // True only when TbAuth supports auth on this device and TbAuthUtil's stored status is
        // also true.
        boolean isSupportTB = TbAuth.isSupportTBAuth(context);
        if(isSupportTB){
            boolean isTaobaoAuthStatus = TbAuthUtil.getTaobaoAuthStatus(context);
            AliUserLog.i(TAG, "isShouldShowTBAuth: "+isTaobaoAuthStatus);
            if(isTaobaoAuthStatus){
                return true;
            }
        } 
        return false;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        if (loginListener != null){
            // The listener is cleared before the call, so a second result, or one that arrives
            // after destroy, is logged instead of delivered twice.
            ILoginListener listener = loginListener;
            loginListener = null;
            listener.onSuccess(bundle);
        } else {
            AliUserLog.e(TAG, "onSuccess mLoginLister is null");
        }
    }

    @Override
    public void onFail(SSOException e) {
        if (loginListener != null){
            ILoginListener listener = loginListener;
            loginListener = null;
            listener.onFail(e);
        } else {
            AliUserLog.e(TAG, "onFail mLoginLister is null");
        }
    }
    
    public void taobaoAuthLoginDispatch(final Activity activity, ILoginListener loginLister, String loginTicket){
    	AliUserLog.i(TAG, "taobaoAuthLoginDispatch");
        try {
            // The listener is stored before opening TbAuth, so a result reported during
            // openTbAuth, or by the catch below, reaches it; a new dispatch replaces any pending
            // listener.
            this.loginListener = loginLister;
            TbAuth.openTbAuth(activity, new ISsoRemoteParam() {

                @Override
                public String getUmidToken() {
                    return AppInfo.getInstance().getUmid();
                }
                
                @Override
                public String getTtid() {
                    return AppInfo.getInstance().getProductId();
                }
                
                @Override
                public String getServerTime() {
                    return "";
                }
                
                @Override
                public String getImsi() {
                    return DeviceInfo.getInstance().getIMSI();
                }
                
                @Override
                public String getImei() {
                    return DeviceInfo.getInstance().getIMEI();
                }
                
                @Override
                public String getDeviceId() {
                    return AppInfo.getInstance().getDeviceId();
                }
                
                @Override
                public String getAtlas() {
                    // Returns "daily" only for a debuggable build whose product id ends in DEV,
                    // e.g. "fooDEV"; otherwise, including when reading the id throws, it returns
                    // the empty string.
                    String ENVIRONMENT_DAILY = "daily";
                    String ENVIRONMENT_PRODUCT = "";
                    try {
                        AliUserLog.i(TAG, "debuggable: "+AppInfo.getInstance().isDebuggable()+"productId: "+AppInfo.getInstance().getProductId() );
                        if (AppInfo.getInstance().isDebuggable() && AppInfo.getInstance().getProductId().endsWith("DEV")) {
                            AliUserLog.i(TAG, "getAtlas: "+ENVIRONMENT_DAILY);
                            return ENVIRONMENT_DAILY;
                        }else {
                            return ENVIRONMENT_PRODUCT;
                        }
                    } catch (Throwable e) {
                        AliUserLog.e(TAG, e);
                    }
                    return ENVIRONMENT_PRODUCT;
                    
                }
                
                @Override
                public String getAppKey() {
                    return AppInfo.getInstance().getAppKey(activity);
                }

                @Override
                public String getApdid() {
                    return AppInfo.getInstance().getApdid();
                }
            });
        } catch (Throwable e) {
            AliUserLog.e(TAG, "taobaoAuthLoginDispatch", e);
            // Any throw while opening becomes a failure with code -1, so the listener is still
            // answered and cleared.
            onFail(new SSOException(-1, e.getMessage()));
        }
    }
}
