/*
 * Runs automatic login through one lazily created shared instance. autoLogin picks a worker with
 * selectWorker and runs its login while holding the instance lock, so logins run one at a time.
 * Workers come from AuthFactory on first use and are cached in the fields, so later calls reuse
 * them. The general worker also answers cookie checks and takes the provider and Taobao resolver
 * set from outside. The SSO worker is chosen only when the config switch turns general login off.
 */
package com.alipay.mobile.securitycommon.aliauth;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.securitycommon.aliauth.taobao.IBindTaobaoResolver;
import com.alipay.mobile.securitycommon.aliauth.util.LogUtil;

/**
 * 阿里系基础自动登录能力类，负责提供免登的总入口
 * 
 */
public class AliAuthService {

    /**
     * 普通免登
     */
    private GeneralAuthWorker generalWorker;
    /**
     * sso登录态共享
     */
    private SsoAuthWorker ssoWorker;

    private static AliAuthService instance;

    private AliAuthService() {
    }

    /**
     * 获取单例
     * 
     * @return 返回单例
     */
    public static AliAuthService getService() {
        // Checked again inside the class lock so that two threads racing on first use create only
        // one instance.
        if (instance == null) {
            synchronized (AliAuthService.class) {
                if (instance == null) {
	                instance = new AliAuthService();
                }
            }
        }
        return instance;
    }

    /**
     * 尝试使用各种免登的入口，进行免登操作
     * 
     * @param params
     *            免登所需的必须参数
     * @return 返回免登的结果
     */
    public AliAuthResult autoLogin(Bundle params) {
        AliAuthResult result;
        synchronized (this) {
            // Choosing the worker under this lock keeps the unlocked lazy write in getSsoWorker
            // serialized.
            AuthWorker worker = selectWorker(params);
            result = worker.autoLogin(params);
        }
        return result;
    }

    public boolean canAutoLogin(String cookie) {
        return getGeneralWorker().canAutoLogin(cookie);
    }


    /**
     * 设置一个授权分发器
     * @param provider
     *          分发器实现者
     */
    public void setAuthProvider(IAliAuthProvider provider) {
        getGeneralWorker().setAuthProvider(provider);
    }

    public void setBindTaobaoResolver(IBindTaobaoResolver resolver) {
        getGeneralWorker().setBindTaobaoResolver(resolver);
    }

    /**
     * 选择最佳免登入口
     * 
     * @param params
     *            免登所需的必须参数
     * @return 获取worker
     */
    private AuthWorker selectWorker(Bundle params) {
        // H5 sources always take the general worker, whatever the config switch says.
        if ("H5".equals(params.get("sourceType"))) {
            return getGeneralWorker();
        }
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ConfigService.class.getName());
        // Only an explicit "NO", in any letter case, selects SSO; a missing config service or any
        // other value falls through to the general worker.
        if (configService != null && "NO".equalsIgnoreCase(configService.getConfig("CFG_GENERAL_AUTOLOGIN_ENABLE"))) {
            LogUtil.log("TaobaoAuthService", "淘宝免登开关关闭，采用原mtop ssologin");
            return getSsoWorker();
        }
        return getGeneralWorker();
    }

    /**
     * @return 获取SSO免登worker
     */
    private SsoAuthWorker getSsoWorker() {
        // Its only caller, selectWorker, runs under autoLogin's lock on this, so no lock of its
        // own is taken.
        if (ssoWorker == null) {
            ssoWorker = (SsoAuthWorker) AuthFactory.getAutoLoginWorker(AuthFactory.SSO_LOGIN_WORKER);
        }
        return ssoWorker;
    }

    /**
     * @return 获取普通免登worker
     */
    private GeneralAuthWorker getGeneralWorker() {
        // Not the lock of this: autoLogin holds that for a whole login, and canAutoLogin must not
        // wait for one.
        synchronized (AliAuthService.class) {
        if (generalWorker == null) {
            generalWorker = (GeneralAuthWorker) AuthFactory.getAutoLoginWorker(AuthFactory.GENR_LOGIN_WORKER);
        }
        return generalWorker;
        }
    }
}
