/*
 * Launch callback for the framework permission guide that records each outcome as a
 * "PermissionGuideService" event: param1 is false plus the throwable as an ext param on failure,
 * true on finish, and param2 carries the string the service passes back.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import com.alipay.mobile.framework.service.ext.PermissionGuideService;
import com.alipay.mobile.healthcommon.log.MdapLogger;

final class LaunchResultLogger implements PermissionGuideService.LaunchCallback {
    public final void onLaunchFail(String paramString, Throwable paramThrowable) {
        MdapLogger localMdapLogger = new MdapLogger("PermissionGuideService");
        Boolean localBoolean = Boolean.valueOf(false);
        localMdapLogger.setParam1(localBoolean).setParam2(paramString).addExtParam("exception",paramThrowable).commit();
    }

    public final void onLaunchFinish(String paramString) {
        MdapLogger localMdapLogger = new MdapLogger("PermissionGuideService");
        Boolean localBoolean = Boolean.valueOf(true);
        localMdapLogger.setParam1(localBoolean).setParam2(paramString).commit();
    }
}
