package com.alipay.mobile.framework.service.ext.security;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 提供认证相关信息及操作
 * 
 * @ClassName: AuthService
 * 
 */
public abstract class AuthService extends ExternalService {
    /**
     * 带参数跳转到登录界面
     * 
     * @Title: showActivityLogin
     * @param bundle
     * @param callback
     */
    public abstract boolean showActivityLogin(final Bundle bundle, final UserInfo callback);
    
    /**
     * 带参数（收银台的参数）跳转到登录界面
     * @param bundle
     * @param callback
     */
    public abstract boolean showActivityLoginForCashier(final Bundle bundle, final UserInfo callback);

    /**
     * 带参数跳转登录处理
     * 
     * @Title: autoAuth
     */
    public abstract Bundle autoAuth();

    /**
     * launch制定Action并设置登录结果token
     * 
     * @Title: launchWithLoginToken
     * @param bundle
     */
    public abstract void launchWithLoginToken(final Bundle bundle);

    /**
     * 取消登录
     * 
     * @Title: cancelLogin
     */
    public abstract void cancelLogin();
    
    /**
     * 取消登录（收银台）
     * 
     * @Title: cancelLoginForCashier
     */
    public abstract void cancelLoginForCashier();

    /**
     * 登录成功后操作
     * 
     * @Title: resetLogin
     */
    public abstract void resetLogin(final Bundle bundle);

    /**
     * 获取上次登陆信息
     * 
     * @Title: getLastLoginedUserInfo
     */
    public abstract UserInfo getLastLoginedUserInfo();

    /**
     * 获取当前登录用户信息
     * 
     * @Title: getUserInfo
     */
    public abstract UserInfo getUserInfo();

    /**
     * 判断是否有rpc权限
     * 
     * @Title: rpcAuth
     */
    public abstract boolean rpcAuth();

    /**
     * 是否阻塞Rpc
     * 
     * @Title: isBlockRpc
     */
    public abstract boolean isBlockRpc();

    /**
     * 清除登录信息
     * 
     * @Title: clearLoginUserInfo
     */
    public abstract void clearLoginUserInfo();

    /**
     * 获取登录的用户信息
     * 
     * @Title: getLoginUserInfo
     */
    public abstract UserInfo getLoginUserInfo();

    /**
     * 添加登录日志
     * 
     * @Title: logLoginKey
     */
    public abstract void logLoginKey();

    /**
     * 通知解锁手势密码apk
     * 
     * @Title: notifyUnlockGestureApp
     */
    public abstract void notifyUnlockGestureApp();

    /**
     * 处理
     * 
     * @param rpcLogin 是否是rpc登录引导 true 是； false否
     * @param bSuc true 成功，false失败
     */
    public abstract void notifyUnlockLoginApp(boolean rpcLogin, boolean bSuc);

    /**
     * Nothing in this class forbids a null UserInfo from the methods that return one, so callers
     * should check before use.
     */
    public abstract UserInfo gestureGetUserInfo();

    public abstract boolean isDeviceCopyHasLogout();

    /**
     * Overloads: the Bundle form lets the caller pass login parameters, as showActivityLogin does,
     * while the no-argument form takes none.
     */
    public abstract boolean auth();

    public abstract boolean auth(final Bundle bundle);

    public abstract boolean isLogin();
}
