package com.alipay.mobile.tinyappservice;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.tinyappservice.ipc.IPCMainProcessService;
import com.alipay.mobile.tinyappservice.ipc.IPCMainProcessServiceImpl;

/**
 * The signed-in user as the mini program plugins see it.
 */
public final class LoginUserUtil {

    /**
     * The id of the signed-in user, or null when no one is signed in or the auth service is not up.
     */
    public static String getUserId() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService == null || !authService.isLogin()) {
            return null;
        }
        UserInfo userInfo = authService.getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    /**
     * The main process's service: its own object in the main process, else the IPC proxy, which
     * is null when the proxy cannot be made.
     */
    public static IPCMainProcessService getMainProcessService() {
        if (H5Utils.isMainProcess()) {
            return new IPCMainProcessServiceImpl();
        }
        return H5ProcessUtil.getH5EventHandler().getIpcProxy(IPCMainProcessService.class);
    }
}
