/*
 * Supplies the cell location to the network layer only when a last logged-in user with a non-empty
 * user id exists, and reports none otherwise. Lookups that throw are logged, and the inherited
 * location is returned instead.
 */
package com.alipay.mobile.base.rpc.impl;

import android.telephony.CellLocation;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.sys.telephone.DefaultNetTelephonyManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * rpc network location adapter
 * 
 */
public class AlipayNetTelephonyManagerAdapter extends DefaultNetTelephonyManager {

    private static String logTag = "AlipayNetTelephonyManagerAdapter";

    @Override
    public CellLocation getCellLocation() {
        try {
            MicroApplicationContext instance = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
            AuthService authService = instance.findServiceByInterface(AuthService.class.getName());
            UserInfo userInfo = authService.getLastLoginedUserInfo();
            // Without a last logged-in user, null is returned and the inherited lookup never runs.
            if (userInfo == null) {
                LoggerFactory.getTraceLogger().info(logTag, "lastUserInfo == null");
                return null;
            } else {
                if (TextUtils.isEmpty(userInfo.getUserId())) {
                    LoggerFactory.getTraceLogger().info(logTag, "lastLoginId isEmpty");
                    return null;
                }
            }
        } catch (Throwable e) {
            // Any failure in the service lookup, for example a null service causing a
            // NullPointerException, falls through to the inherited location rather than to null.
            LoggerFactory.getTraceLogger().error(logTag, e);
        }
        return super.getCellLocation();
    }

}
