/*
 * Routes auto-login requests to one of two lazily created workers from AuthFactory, behind a
 * single process-wide instance. Requests whose sourceType is H5 use the general worker. Other
 * requests use the SSO worker only when the config switch CFG_GENERAL_AUTOLOGIN_ENABLE reads NO,
 * and the general worker otherwise. Domain checks and provider setup always go to the general
 * worker.
 */
package com.alipay.mobile.securitycommon.aliauth;

import android.os.Bundle;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.securitycommon.aliauth.util.LogUtil;

public class AliAuthService {

    private static AliAuthService instance;

    private SsoAuthWorker ssoWorker;

    private GeneralAuthWorker generalWorker;

    private AliAuthService() {
    }

    /**
     * Any sourceType other than exactly "H5", including a missing one, falls through to the config
     * check.
     */
    private AuthWorker selectWorker(Bundle requestParam) {
        AuthWorker worker = null;
        Object sourceType = requestParam.get("sourceType");
        if ("H5".equals(sourceType)) {
            worker = getGeneralWorker();
        } else {
            ConfigService cs = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
            // A missing ConfigService, or any value other than NO (case-insensitive), keeps the
            // general worker.
            if (cs != null && "NO".equalsIgnoreCase(cs.getConfig("CFG_GENERAL_AUTOLOGIN_ENABLE"))) {
                LogUtil.log("TaobaoAuthService", "淘宝免登开关关闭，采用原mtop ssologin");
                worker = getSsoWorker();
            } else {
                worker = getGeneralWorker();
            }
        }

        return worker;

    }

    private SsoAuthWorker getSsoWorker() {
        // Created once on first use and reused by every later call.
        if (ssoWorker == null) {
            ssoWorker =  (SsoAuthWorker) AuthFactory.getAutoLoginWorker(AuthFactory.SSO_LOGIN_WORKER);
        }
        return ssoWorker;
    }

    private  GeneralAuthWorker getGeneralWorker() {
        if (generalWorker == null) {
            generalWorker = (GeneralAuthWorker) AuthFactory.getAutoLoginWorker(AuthFactory.GENR_LOGIN_WORKER);
        }
        return generalWorker;
    }


    public static AliAuthService getService() {
        // The check is repeated inside the lock so that two threads racing here still create only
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


    public AliAuthResult autoLogin(Bundle requestParam) {
        AliAuthResult result = null;
        // Holding the instance lock covers both worker selection and login, so concurrent
        // autoLogin calls run one at a time.
        synchronized (this) {
            AuthWorker worker = selectWorker(requestParam);
            result = worker.autoLogin(requestParam);
        }

        return result;
    }

    public boolean canAutoLogin(String domain) {
        return getGeneralWorker().canAutoLogin(domain);
    }

    public void setAuthProvider(IAliAuthProvider provider) {
        getGeneralWorker().setAuthProvider(provider);
    }

}
