/*
 * Keeps the stored account record in step with real-name certification results. When run, it looks
 * up NameCertifyService and registers a shared callback; each result received there updates the
 * certified and real-name fields of the current UserInfo from AuthService. The changed UserInfo is
 * then passed to updateDBUserInfo, which writes it through AccountService on a background
 * executor. Lookup or registration failures are logged rather than thrown, so running this task
 * never propagates an exception.
 */
package com.alipay.mobile.namecertify.pipeline;

import android.os.Bundle;

import com.alipay.android.phone.namecertify.service.NameCertifyCallback;
import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class NameCertifyDataUpdate implements Runnable {
    private static final String TAG = "NameCertifyDataUpdate";
    @Override
    public void run() {
        try {
            LoggerFactory.getTraceLogger().debug(TAG, "NameCertifyDataUpdate init");
            // If this lookup returns null, the call below throws a NullPointerException that the
            // catch logs, and no callback is registered.
            NameCertifyService certifyService = (NameCertifyService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(NameCertifyService.class.getName());
            certifyService.onRegisterCommonCallback(new NameCertifyCallback() {
                @Override
                public void onResult(boolean isProcessFinished, boolean isCertified, String isRealNamed, Bundle result) {
                    LoggerFactory.getTraceLogger().debug(TAG, "实名认证返回结果  onResult isProcessFinished is " + isProcessFinished + " isRealNamed =" + isRealNamed + " isCertified=" + isCertified);
                    AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                    if (authService != null) {
                        UserInfo userInfo = authService.getUserInfo();
                        if (userInfo != null) {
                            // The boolean becomes a string flag, so true is stored as "Y" and
                            // false as "N"; isRealNamed is copied as passed, without conversion.
                            userInfo.setIsCertified(isCertified ? "Y" : "N");
                            userInfo.setRealNamed(isRealNamed);
                            LoggerFactory.getTraceLogger().debug(TAG, "实名认证后 updateUserInfo IsCertified = " + userInfo.getIsCertified() + " isRealNamed = " + userInfo.getRealNamed());
                            // Persistence is asynchronous, so this returns before the record has
                            // been written.
                            updateDBUserInfo(authService, userInfo);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "NameCertifyDataUpdate error", e);
        }
    }

    /**
     * Runs AccountService.addUserInfo on an executor of type NORMAL instead of the calling thread.
     * If TaskScheduleService is missing, nothing is written and nothing is logged; if
     * AccountService is missing, the task still runs but skips the write.
     */
    protected void updateDBUserInfo(AuthService authService, final UserInfo userInfo) {
        try {
            // Resolved on the caller's thread and captured as final for use in the background
            // task.
            final AccountService extServiceByInterface = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
            TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            if (scheduleService != null) {
                scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                    public void run() {
                        if (extServiceByInterface != null) {
                            extServiceByInterface.addUserInfo(userInfo);
                            LoggerFactory.getTraceLogger().debug(TAG, "updateDBUserInfo end");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only lookup or submission failures reach this catch; an exception thrown inside the
            // scheduled task occurs outside this try.
            LoggerFactory.getTraceLogger().error(TAG, "updateDBUserInfo error", e);
        }
    }
}
