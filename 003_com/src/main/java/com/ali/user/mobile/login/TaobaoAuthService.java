/*
 * Singleton that connects a Taobao SSO auth launch to one caller-supplied listener.
 * taobaoAuthLoginDispatch stores the listener, then calls TbAuth.openTbAuth with a parameter
 * object whose getters read app and device identifiers from AppInfo and DeviceInfo. onSuccess and
 * onFail, its own ILoginListener methods, pass a result to the stored listener and clear it. If
 * the launch throws, the error goes through onFail as TB_OPEN_ERROR. destroy drops a pending
 * listener, so a later result is only logged.
 */
package com.ali.user.mobile.login;

import android.app.Activity;
import android.os.Bundle;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.TbAuth;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

public class TaobaoAuthService implements ILoginListener {

    /**
     * Error code that the catch block in taobaoAuthLoginDispatch wraps launch failures in.
     */
    public static final int TB_OPEN_ERROR = -1;

    public static final int TB_HANDLE_ERROR = -2;

    private static final String TAG = TaobaoAuthService.class.getSimpleName();

    private ILoginListener loginListener;

    private static TaobaoAuthService instance;

    /**
     * Lazy creation with a second null test under the class lock, so two threads that both saw
     * null do not each build an instance.
     */
    public static TaobaoAuthService getInstance() {
        if (instance == null) {
            synchronized (TaobaoAuthService.class) {
                if (instance == null) {
                    instance = new TaobaoAuthService();
                }
            }
        }
        return instance;
    }

    /**
     * After this, onSuccess or onFail finds no listener and only logs.
     */
    public void destroy() {
        this.loginListener = null;
    }

    @Override
    public void onFail(SSOException e) {
        ILoginListener listener = loginListener;
        // Clearing before delivery gives each dispatch at most one callback. A later result with no
        // pending listener is only logged.
        loginListener = null;
        if (listener != null) {
            listener.onFail(e);
        } else {
            AliUserLog.e(TAG, "onFail mLoginLister is null");
        }
    }

    @Override
    public void onSuccess(final Bundle bundle) {
        ILoginListener listener = loginListener;
        loginListener = null;
        if (listener != null) {
            listener.onSuccess(bundle);
        } else {
            AliUserLog.e(TAG, "onSuccess mLoginLister is null");
        }
    }

    public void taobaoAuthLoginDispatch(Activity activity, ILoginListener loginListener, String authParam) {
        AliUserLog.i(TAG, "taobaoAuthLoginDispatch");

        try {
            // Stored before the launch so that a failure caught below, reported through onFail,
            // still reaches this listener.
            this.loginListener = loginListener;
            // Final local captured by the anonymous parameter object so getAppKey can pass the
            // activity on.
            final Activity activity1 = activity;
            // Each getter computes its value when it is called, not when this object is built.
            TbAuth.openTbAuth(activity, new ISsoRemoteParam() {
                @Override
                public String getTtid() {
                    return AppInfo.getInstance().getProductId();
                }

                @Override
                public String getImei() {
                    return DeviceInfo.getInstance().getIMEI();
                }

                @Override
                public String getUmidToken() {
                    return AppInfo.getInstance().getUmid();
                }

                @Override
                public String getAtlas() {
                    return "";
                }

                @Override
                public String getImsi() {
                    return DeviceInfo.getInstance().getIMSI();
                }

                @Override
                public String getAppKey() {
                    return AppInfo.getInstance().getAppKey(activity1);
                }

                @Override
                public String getApdid() {
                    return AppInfo.getInstance().getApdid();
                }

                @Override
                public String getServerTime() {
                    return "";
                }

                @Override
                public String getDeviceId() {
                    return AppInfo.getInstance().getDeviceId();
                }

            });
        } catch (Throwable e) {
            // Any Throwable, including errors from the library, becomes an SSOException with
            // TB_OPEN_ERROR and the original message; onFail then delivers it and clears the
            // listener.
            AliUserLog.e(TAG, "taobaoAuthLoginDispatch", e);
            onFail(new SSOException(TB_OPEN_ERROR, e.getMessage()));
        }
    }

}
