/*
 * Forwards app-leave, app-resume and user-info events to the static methods onAppLeave,
 * onAppResume and setUserInfo of a transport event class found by name at run time. The class and
 * method are looked up again on every call. Any Throwable, including a missing class or method, is
 * logged and swallowed, so callers never see a failure.
 */
package com.alipay.mobile.rome.syncservice.control;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public class ReflectNotifyMmtp {
    public static void onAppLeave() {
        LogUtils.i("ReflectNotifyMmtp", "onAppLeave");
        try {
            Class clazz = Class.forName("com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify");
            // A null target works only because the invoked method is static.
            clazz.getMethod("onAppLeave").invoke(null);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "onAppLeave [ TException=" + e + " ]");
        }
    }

    public static void onAppResume() {
        LogUtils.i("ReflectNotifyMmtp", "onAppResume");
        try {
            Class clazz = Class.forName("com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify");
            clazz.getMethod("onAppResume").invoke(null);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "onAppResume  [ TException=" + e + " ]");
        }
    }

    public static void setUserInfo(String userId, String extInfo) {
        try {
            Class clazz = Class.forName("com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify");
            // The two String parameter types must match the target's signature exactly; otherwise
            // getMethod throws and the call is only logged.
            clazz.getMethod("setUserInfo", String.class, String.class).invoke(null, userId, extInfo);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "setUserInfo[ TException=" + e + " ]");
        }
    }
}
