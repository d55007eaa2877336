/*
 * Abstract configuration service for gesture features, registered through the framework's
 * external-service base class. It declares only abstract queries: black- and white-list checks
 * over four strings, two switches and the black-listed app names. All behaviour therefore comes
 * from a subclass.
 */
package com.alipay.mobile.security.gesture;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class GestureConfig extends ExternalService {
    public abstract boolean isUpgradeSwitchConvenientEnable(String str);

    public abstract boolean isInBlackList(String str, String str2, String str3, String str4);

    public abstract boolean isInWhiteList(String str, String str2, String str3, String str4);

    public abstract boolean isNeedCheckUserId();

    public abstract boolean isNeedProcessHack();

    public abstract String getBlackListAppNames(String str);
}
