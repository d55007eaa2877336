/*
 * Runs as a task that installs the Ali auth user provider and then subscribes to the
 * ACCOUNT-PUNISH sync channel. Each sync message is handed to a background task. That task logs
 * the current user out when the message targets the same logged-in user and is stamped no earlier
 * than the last password login. It then passes on the message's alert text, if there is any.
 * Receipt is reported to the sync service right after scheduling, whatever the processing later
 * does.
 */
package com.alipay.mobile.security.login;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.login.utils.PunishAlertManager;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class LoginValve implements Runnable {
    /**
     * 登陆和安全阀门
     */
    private static final String TAG = "LoginValve";

    @Override
    public void run() {
        registerAliAuth();
        registerAccountPunnish();
    }

    /**
     * 注册ACCOUNT-PUNISH 的同步
     */
    private void registerAccountPunnish() {
        final LongLinkSyncService longLinkSyncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());

        ISyncCallback syncCallback = new ISyncCallback() {
            @Override
            public void onReceiveMessage(final SyncMessage syncMessage) {
                LoggerFactory.getTraceLogger().debug(TAG, String.format("receive ACCOUNT-PUNISH sync message：%s", syncMessage.toString()));
                // The payload is processed on a scheduled NORMAL task, and the acknowledgement
                // below is sent without waiting for it.
                SecurityUtil.executeTask(TaskScheduleService.ScheduleType.NORMAL, new Runnable() {
                    @Override
                    public void run() {
                        processAccountPunnish(syncMessage);
                    }
                });
                longLinkSyncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
            }

            @Override
            public void onReceiveCommand(SyncCommand syncCommand) {

            }
        };
        // The biz name is registered before its callback is attached, and both use the same
        // ACCOUNT-PUNISH key.
        longLinkSyncService.registerBiz("ACCOUNT-PUNISH");
        longLinkSyncService.registerBizCallback("ACCOUNT-PUNISH", syncCallback);
    }

    /**
     * ACCOUNT-PUNISH sync
     *
     * @param syncMessage
     *     receive msg
     */
    final void processAccountPunnish(SyncMessage syncMessage) {
        try {
            // Failures below end in the catch block and are only logged. Examples are a payload
            // without userId or timeStamp, since org.json getString throws on a missing key, or a
            // time that does not parse.
            JSONObject jo = SecurityUtil.getSyncPayload(syncMessage.msgData);
            if (!SecurityUtil.isLogin()) {
                //没有登录
                return;
            }

            if (!SecurityUtil.isSameUser(jo.getString("userId"))) {
                //不同用户
                return;
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date timeStampDate = format.parse(jo.getString("timeStamp"));
            Date xLoginTime = SecurityUtil.getPasswordLoginTime(format);
            // Only messages stamped before the last password login are dropped; equal times pass
            // because before() is strict. A message stamped one hour before that login is ignored,
            // and one stamped a minute after it forces logout.
            if (timeStampDate.before(xLoginTime)) {
                //message时间早于登录时间
                return;
            }

            //判断成立，踢出当前用户
            LoggerFactory.getTraceLogger().debug(TAG, "处罚账户条件判断成立，踢出当前用户");
            AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
            UserInfo userInfo = authService.getUserInfo();
            LogoutService logoutService = (LogoutService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LogoutService.class.getName());
            // Logout with reason "punish" happens first, so the alert text is handed over only
            // after the session has been ended.
            logoutService.syncLogout("punish", userInfo, null);
            //同步提醒文案
            String syncTxt = jo.getString("syncTxt");
            LoggerFactory.getTraceLogger().debug(TAG, "syncTxt:" + syncTxt);
            if(!TextUtils.isEmpty(syncTxt)){
                PunishAlertManager.getInstance().handleSyncMsg(syncTxt);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * 注册阿里登录
     */
    private void registerAliAuth() {
        LoggerFactory.getTraceLogger().debug(TAG, "registerAliAuth");
        // 注册设置登录信息
        AliAuthUserProvider authUserProvider = new AliAuthUserProvider();
        // The provider is set once here; it fetches user data on each call rather than caching it.
        AliAuthService.getService().setAuthProvider(authUserProvider);
    }
}
