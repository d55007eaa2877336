package com.alipay.android.phone.seauthenticator.iotauth.hw;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.lang.reflect.Method;

import org.ukey.android.manager.IUKeyManager;

public class IFAAUKeyManagerFactory {
    public IFAAUKeyManagerFactory() {
    }

    // Obtains the UKeyManager instance via reflection
    public static IUKeyManager createUKeyManager() {
        IUKeyManager iuKeyManager = null;
        synchronized (IFAAUKeyManagerFactory.class) {
            try {
                Class mClazz = Class.forName("org.ukey.android.manager.UKeyManager");
                Method mMethod = mClazz.getMethod("getInstance");
                AuthenticatorLOG.fpInfo("UKeyManager begin reflect");
                Object object = mClazz.newInstance();
                Object objRet = mMethod.invoke(object, new Object[0]);
                iuKeyManager = (IUKeyManager) objRet;
            } catch (Exception e) {
                AuthenticatorLOG.fpInfo("UKeyManager reflect failed");
            }

            return iuKeyManager;
        }
    }
}
