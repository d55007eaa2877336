/*
 * Handles "alipays" scheme links that name a target account, so that the scheme is processed only
 * while that account is logged in. handle reads the target login id and uid from the query. With
 * nobody logged in, it starts a login on a background task; with a different user logged in, it
 * shows a switch dialog on the main thread after a short delay. After a successful login on either
 * path, isSameUser is checked again, and only a match passes the uri back to the scheme service.
 */
package com.alipay.mobile.security.authcenter.biz;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.SchemeService.SchemeHandler;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;

import android.content.DialogInterface;

public class AuthSchemeHandler implements SchemeHandler {

    private static final String TAG = "AuthSchemeHandler";

    SchemeService schemeService;

    AuthService authService;

    private Resources myResources;

    public AuthSchemeHandler(SchemeService schemeService, AuthService authService) {
        this.schemeService = schemeService;
        this.authService = authService;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean canHandle(String scheme) {
        // Only this exact scheme string matches; the comparison is case-sensitive, and a null
        // scheme gives false.
        return "alipays".equals(scheme);
    }

    @Override
    public boolean handle(Uri uri) {
        String tarLoginId = getQueryParameter(uri, "aluTargetLoginId");
        String tarUid = getQueryParameter(uri, "aluTargetUid");
        // Stays false when the uri has no target login id or the logged-in user already matches,
        // so the caller goes on processing the scheme normally.
        boolean processed = false;
        if(!TextUtils.isEmpty(tarLoginId)) {
            LoggerFactory.getTraceLogger().debug(TAG, String.format("handle scheme, uri:%s, tarLoginId:%s, tarUid:%s", uri, tarLoginId, tarUid));

            if(authService.isLogin()) {
                if(isSameUser(tarLoginId, tarUid)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "同一用户，继续处理scheme");
                }else {
                    LoggerFactory.getTraceLogger().debug(TAG, "不同用户，弹框引导切换");
                    requestTargetAuth(uri, tarLoginId, tarUid);
                    processed = true;
                }
            }else {
                // requestLogin always returns true, so the uri counts as consumed even though
                // login and any later processing happen asynchronously.
                processed = requestLogin(uri, tarLoginId, tarUid);
            }

        }

        return processed;
    }

    //跳转切换
    final void doTargetAuth(Uri uri, String loginId, String uid) {
        LoggerFactory.getTraceLogger().debug(TAG, "start pwdlogin to change to target loginId");
        authService.notifyUnlockLoginApp(false, false);
        Bundle params = new Bundle();
        params.putString("LoginSource", TAG);
        params.putBoolean("come_back", true);
        params.putString("loginId", loginId);
        // The return value is taken as the outcome of the login page; the target id is passed
        // under "loginId", and "come_back" is set.
        boolean success = authService.showActivityLogin(params, null);
        LoggerFactory.getTraceLogger().debug(TAG, String.format("showActivityLogin result:%s", success));
        if(success) {
            // Login may still end on another account, so identity is checked again before the uri
            // is replayed. A mismatch here is dropped without another prompt.
            if(isSameUser(loginId, uid)) {
                LoggerFactory.getTraceLogger().debug(TAG, "引导切换账户登录态成功，且为同一用户，处理scheme");
                schemeService.process(uri);
            }else {
                LoggerFactory.getTraceLogger().debug(TAG, "引导切换账户登录态成功，但是为不同用户，放弃");
            }
        }else {
            LoggerFactory.getTraceLogger().debug(TAG, "showActivityLogin failed, do nothing");
        }
    }

    private String getCurrentLoginId() {
        AccountService accountService = (AccountService) authService.getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        // Falls back to an empty string when the account service is not found, and the dialog then
        // shows that in place of the current account.
        return accountService != null ? accountService.getCurrentLoginLogonId() : "";
    }

    private String getQueryParameter(Uri uri, String key) {
        // Returns an empty string for a null uri. A missing key makes Uri return null, and handle
        // treats both cases as empty.
        return uri != null ? uri.getQueryParameter(key) : "";
    }

    final Resources getResources() {
        // Looked up on first use and then reused from myResources.
        if (myResources == null) {
            myResources = LauncherApplicationAgent.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-accountauthbiz");
        }
        return myResources;
    }

    //同一用户，返回true
    final boolean isSameUser(String loginId, String uid) {
        boolean isSameUser = false;

        UserInfo userinfo = authService.getUserInfo();
        // Without user info the result stays false.
        if(userinfo != null) {
            LoggerFactory.getTraceLogger().debug(TAG, String.format("current userinfo - loginId:%s, otherLoginId:%s，uid:%s",
                    userinfo.getLogonId(), userinfo.getOtherLoginId(), userinfo.getUserId()));
            // A match on either the logon id or the other login id counts as the same user. The
            // uid is compared only to log a mismatch, never to change the result. For example, a
            // loginId equal to getOtherLoginId() with a different uid still returns true and
            // writes one trace event.
            isSameUser = TextUtils.equals(loginId, userinfo.getLogonId()) || TextUtils.equals(loginId, userinfo.getOtherLoginId());
            if (isSameUser && !TextUtils.isEmpty(uid) && !TextUtils.equals(uid, userinfo.getUserId())) {
                //日志埋点：想切的账号相同，但是uid不同
                writeTraceLog(loginId, userinfo.getUserId(), uid);
            }
        }

        return isSameUser;
    }

    //拉起登录，登录后切换
    private boolean requestLogin(final Uri uri, final String loginId, final String uid) {
        LoggerFactory.getTraceLogger().debug(TAG, "没有登录态，先去登录");
        SecurityUtil.executeTask(ScheduleType.URGENT, new Runnable() {

            @Override
            public void run() {
                Bundle params = new Bundle();
                params.putString("LoginSource", TAG);

                // After login the target is compared again: a match processes the uri, otherwise
                // the switch dialog is offered, so this path can also reach requestTargetAuth.
                if (authService.showActivityLogin(params, null)) {
                    if(isSameUser(loginId, uid)) {
                        LoggerFactory.getTraceLogger().debug(TAG, "获取登录态成功，且为同一用户，处理scheme");
                        schemeService.process(uri);
                    }else {
                        LoggerFactory.getTraceLogger().debug(TAG, "获取登录态成功，但是为不同用户，弹框引导切换");
                        requestTargetAuth(uri, loginId, uid);
                    }
                } else {
                    LoggerFactory.getTraceLogger().debug(TAG, "获取登录态失败");
                }
            }
        });
        return true;
    }

    //弹框切换账号
    final void requestTargetAuth(final Uri uri, final String loginId, final String uid) {
        LoggerFactory.getTraceLogger().debug(TAG, "已有登录态，比较当前账户是否一致");
        // Both account ids are masked by SecurityUtil.hide before replacing the $targetLoginId and
        // $currentLoginId placeholders in the message.
        final String content = getResources().getString(R.string.switch_msg)
                .replace("$targetLoginId", SecurityUtil.hide(loginId, "hideaccount"))
                .replace("$currentLoginId", SecurityUtil.hide(getCurrentLoginId(), "hideaccount"));
        // The dialog is shown on the main thread after a 300 ms delay. The negative button has no
        // listener, so declining only closes the dialog and leaves the uri unprocessed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                authService.getMicroApplicationContext().Alert("", content, getResources().getString(R.string.switch_now),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dlg, int id) {

                                // The switch login runs as an URGENT scheduled task rather than
                                // inside the click callback.
                                SecurityUtil.executeTask(ScheduleType.URGENT, new Runnable() {

                                    @Override
                                    public void run() {
                                        doTargetAuth(uri, loginId, uid);
                                    }

                                });

                            }

                        }, getResources().getString(R.string.switch_no), null);
            }
        }, 300);
    }

    /**
     * Records one behaviour event carrying the login id, the current uid and the target uid as
     * extra params; isSameUser calls it only when the login ids match but the uids differ.
     */
    private void writeTraceLog(String loginId, String currentUid, String targetUid) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(1);
        behavor.setUserCaseID("UC-SH-20171113");
        behavor.setSeedID("UidMismatch");
        behavor.addExtParam("currentLoginId", loginId);
        behavor.addExtParam("currentUid", currentUid);
        behavor.addExtParam("targetUid", targetUid);
        LoggerFactory.getBehavorLogger().event("event",  behavor);
    }

}
