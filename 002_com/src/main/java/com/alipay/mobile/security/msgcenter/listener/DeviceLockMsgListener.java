/*
 * Handles device-lock sync messages for the logged-in user. onParamsParsed runs a chain of checks:
 * a user exists, the login/upgrade flags in preferences allow it, the content differs from the
 * last stored message, and the message time is later than the stored password-login time. If the
 * message names the same userId but another utdId, it refreshes the one-key login token,
 * broadcasts the content locally and turns off auto-login. Most exits record a single-letter
 * outcome through writeLog. The "deviceLock" preferences and one shared SimpleDateFormat tie the
 * helpers together.
 */
package com.alipay.mobile.security.msgcenter.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.msgcenter.utils.SecurityMsgListener;
import com.alipay.mobile.security.onkeylogin.OneKeyToken;
import com.alipay.mobile.security.onkeylogin.OnekeyLoginManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceLockMsgListener implements SecurityMsgListener {
    private static final String TAG = "DeviceLockMsgListener";
    /**
     * Application context taken in the constructor; used for both preference files and the local
     * broadcast.
     */
    private Context context;

    /**
     * One pattern serves three jobs: parsing the incoming sync time, parsing the stored login
     * time, and formatting the broadcast date, so all three must share this layout.
     */
    private SimpleDateFormat format = null;
    /**
     * Overwritten from preferences on every hasLoginOrNotUpgrade call; it is not read anywhere
     * else here.
     */
    private boolean isHasLogin = false;
    public static String BizKey = "devicelock";

    public DeviceLockMsgListener() {
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
    }

    /**
     * Records which branch onParamsParsed ended in, using the single-letter code passed as action.
     */
    private void writeLog(String action) {
        Behavor behavor = new Behavor();
        behavor.setAppID("20000257");
        LogUtils.event(behavor, "SSJ-1113-4", "TKDZ", action, null, null, null);
    }

    private void writeLoginLog(String action) {
        LogUtils.event("UC-ZHAQ-56", "loginTrace", action, null, null, null);
    }

    public void onParamsParsed(String paramString, Bundle params) {
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        // With no user to compare against, the message is dropped and logged as "N".
        if (authService == null || authService.getUserInfo() == null) {
            writeLog("N");
            return;
        }

        SharedPreferences sharePreference = context.getSharedPreferences("deviceLock", Context.MODE_PRIVATE);
        // 未登录过且升级状态为0或1时，不处理设备锁消息
        if (!hasLoginOrNotUpgrade(sharePreference)) {
            LoggerFactory.getTraceLogger().warn(TAG, "hasLoginOrNotUpgrade() is false");
            writeLog("C");
            return;
        }
        // 和上次接到的消息相同
        if (getParam(params, "content").equals(sharePreference.getString("syncmessage", ""))) {
            writeLog("D");
            LoggerFactory.getTraceLogger().warn(TAG, "接到重复设备锁消息，抛弃");
            return;
        }
        // Stored before the time check, so a message later rejected as stale still blocks an
        // identical repeat; commit writes synchronously.
        sharePreference.edit().putString("syncmessage", getParam(params, "content")).commit();//记录下这次的消息

        Date syncDate = getSyncDate(params);//sync消息时间

        // 比较此次消息的产生时间和上次登录的时间，消息不晚于登录时间则忽略
        if (!compareTime(sharePreference, syncDate)) {
            writeLog("O");
            return;
        }

        // Only the same-user, different-device case acts; same user on this device is logged "O",
        // a different user "N".
        if (getParam(params, "userId").equals(authService.getUserInfo().getUserId()) && !getParam(params, "utdId").equals(DeviceInfo.getInstance().getmDid())) {//sync同步是同一个userid，并且是不同设备登录
            LoggerFactory.getTraceLogger().debug(TAG, "broadcast  com.alipay.android.widget.syncMessage");
            parseOnekeyLoginToken(params);//解析oneKeyLoginToken

            Intent intent = new Intent("com.alipay.android.widget.syncMessage");
            intent.putExtra("message", getParam(params, "content"));
            // syncDate is non-null here, since compareTime already returned false for null.
            String date = format.format(syncDate);
            intent.putExtra("syncDate", date);
            intent.putExtra("tbLoginId", getParam(params, "tbLoginId"));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            setAutoLoginFalse(authService.getUserInfo());
            writeLog("Y");
        } else if (getParam(params, "userId").equals(authService.getUserInfo().getUserId())) {
            writeLog("O");
        } else {
            writeLog("N");
        }

        LoggerFactory.getTraceLogger().debug(TAG, "userid=" + getParam(params, "userId") + " native userid=" + authService.getUserInfo().getUserId());
        LoggerFactory.getTraceLogger().debug(TAG, "utdid=" + getParam(params, "utdId") + " native utdid=" + DeviceInfo.getInstance().getmDid());
        LoggerFactory.getTraceLogger().debug(TAG, "isLogin=" + authService.isLogin());

    }

    /**
     * Prefers the explicit syncTime; otherwise finds "M-d H:m:s" (one or two digits each) in the
     * content and prefixes the current year. If no match, m.group() throws, the catch logs it, and
     * null is returned.
     */
    private Date getSyncDate(Bundle params) {
        Date syncDate = null;
        try {
            String syncTime = getParam(params, "syncTime");
            if (TextUtils.isEmpty(syncTime)) {
                Pattern p = Pattern.compile("\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}");
                Matcher m = p.matcher(getParam(params, "content"));
                m.find();
                String time = m.group();
                StringBuffer sb = new StringBuffer();
                sb.append(Calendar.getInstance().get(Calendar.YEAR));
                sb.append("-");
                sb.append(time);
                syncDate = format.parse(sb.toString());
            } else {
                syncDate = format.parse(syncTime);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "获取sync消息时间出错");
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        return syncDate;
    }

    /**
     * True when the user has logged in before, or when isUpgrade is anything but 0 or 1. A missing
     * isUpgrade defaults to 0, so on a fresh install only the login flag lets messages through.
     */
    private boolean hasLoginOrNotUpgrade(SharedPreferences sharePreference) {
        boolean result = false;
        SharedPreferences upgradeShared = context.getSharedPreferences("main_showGuide", Context.MODE_PRIVATE);
        int isUpgrade = upgradeShared.getInt("isUpgrade", 0);
        LoggerFactory.getTraceLogger().debug(TAG, "isUpgrade=" + isUpgrade);

        isHasLogin = sharePreference.getBoolean("isHasLogin", false);
        if (isHasLogin || (isUpgrade != 0 && isUpgrade != 1)) {
            result = true;
        }
        return result;
    }

    /**
     * Mutates the caller's UserInfo, then persists it. The login state is set to "false" whether
     * or not addUserInfo succeeded.
     */
    private void setAutoLoginFalse(UserInfo info) {
        info.setAutoLogin(false);
        AccountService account = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AccountService.class.getName());

        boolean isUpdateSuccess = account.addUserInfo(info);
        writeLoginLog("DeviceLock-setAutoLoginFalse");
        if (isUpdateSuccess) {
            LoggerFactory.getTraceLogger().debug(TAG, "更新本地数据成功");
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "更新本地数据失败");
        }
        account.setCurrentLoginState("false");
    }

    /**
     * 比较此次消息的产生时间和上次密码登录的时间，消息晚于登录时间时返回true，
     * 无登录时间或出错时返回false
     */
    private boolean compareTime(SharedPreferences sharePreference, Date syncDate) {
        // The comparison is strict, so a message stamped exactly at the login time returns false.
        // A null syncDate throws on toString inside the try and also yields false.
        boolean result = false;
        try {
            String loginDateFromPreference = sharePreference.getString("loginServerTimeWithpwd", "");
            if (loginDateFromPreference.equals("")) {
                return false;
            }
            Date loginDate = format.parse(loginDateFromPreference);
            LoggerFactory.getTraceLogger().debug(TAG, "loginDate=" + loginDate.toString() + "  syncTime=" + syncDate.toString());
            result = syncDate.compareTo(loginDate) > 0;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "判断设备锁消息是否是延时消息时，出现错误");
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return false;
        }
        return result;
    }

    /**
     * Normalises null or empty values to "", so the equals calls in onParamsParsed never run on
     * null.
     */
    private String getParam(Bundle params, String pString) {
        String string = params.getString(pString);
        if (StringUtils.isEmpty(string)) {
            string = "";
            return string;
        }
        return string;
    }

    /**
     * The old token is cleared first in every case. With no token, it registers for a token sync.
     * Otherwise it stores the new token with expire parsed as a long. An empty or non-numeric
     * expire throws NumberFormatException, which is caught, leaving no token stored.
     */
    private void parseOnekeyLoginToken(Bundle params) {
        try {
            String token = getParam(params, "oneKeyLoginToken");
            String expire = getParam(params, "oneKeyLoginTokenExpireTime");
            LoggerFactory.getTraceLogger().debug(TAG, String.format("devicelock sync收到的onekey信息, hasToken:%s, expire:%s", !TextUtils.isEmpty(token), expire));
            OnekeyLoginManager.getInstance().clearOnekeyToken();
            if (TextUtils.isEmpty(token)) {
                OnekeyLoginManager.getInstance().registerOnekeyTokenSync();
            } else {
                OnekeyLoginManager.getInstance().updateOnekeyToken(new OneKeyToken(token, Long.parseLong(expire)));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }

    }
}
