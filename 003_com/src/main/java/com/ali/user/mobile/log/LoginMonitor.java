/*
 * Times login and registration steps and caches trace ids, all in static HashMaps shared across
 * the process. There are two timing paths. monitorTimeStamp stores a start time that
 * endMonitorWithLoginTimestamp later turns into an elapsed-milliseconds event. startMonitor and
 * endMonitor keep a TimeConsumingLogAgent per key and commit it at the end. Each path needs its
 * start call for the same key first, or the end call only writes a debug log; destroy clears all
 * three maps.
 */
package com.ali.user.mobile.log;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class LoginMonitor {
    public static final String TAG = "LoginMonitor";

    /**
     * 密码登录
     */
    public static final String PASSWORD_LOGIN = "password_login_start";

    /**
     * 信任登录
     */
    public static final String TRUST_LOGIN = "trust_login_start";

    /**
     * SSO页面打开成功
     */
    public static final String SSO_LOGIN_OPEN = "ssoLogin_OpenSSOPageSuccess";

    /**
     * sso登录成功
     */
    public static final String SSO_TRUST_LOGIN = "ssoLogin_SSOLoginSuccess";

    /**
     * 短信登录打开成功
     */
    public static final String SMS_LOGIN_OPEN = "smsLogin_ClickSendMsgToH5";

    /**
     * 短信登录成功
     */
    public static final String SMS_TRUST_LOGIN = "smsLogin_H5ToLoginSuccess";

    /**
     * 注册，点击发送短信到打开短信验证码时间
     */
    public static final String REGISTER_SEND_SMS_TO_CHECK = "register_SendMsgToOpenCheckPage";

    /**
     * 注册，点击提交到打开完成注册
     */
    public static final String REGISTER_VERIFY_SMS_TO_COMP = "register_ClickSubmitToOpenCompPage";

    /**
     * 注册成功到自动登录成功
     */
    public static final String REGISTER_TUST_LOGIN = "register_fakeLoginSuccess";
    /**
     * 注册：点击注册完成按钮到注册完成
     */
    public static final String REGISTER_COMP_TO_SUCC = "register_ClickDetermineToSuccess";

    /**
     * Agents opened by startMonitor stay here until the next startMonitor for the same key or
     * destroy, including after endMonitor commits them.
     */
    public static HashMap<String/*monitor key*/, TimeConsumingLogAgent> monitorMap = new HashMap<>();

    /**
     * Start times come from SystemClock.elapsedRealtime, so intervals ignore wall-clock changes
     * but include deep sleep.
     */
    public static HashMap<String/*monitor key*/, Long/*start time*/> timeMap = new HashMap<>();

    public static HashMap<String/*monitor key*/, String/*trace id*/> traceMap = new HashMap<>();

    public static void mtBizReport(String key1, String total, String exinfo2, Map<String, String> para) {
        LoggerFactory.getMonitorLogger().mtBizReport(key1, total, exinfo2, para);
    }

    /**
     * 开始监控时间
     */
    public static void monitorTimeStamp(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        long timeStamp = SystemClock.elapsedRealtime();
        timeMap.put(key, timeStamp);
    }

    /**
     * Returns 0 for an empty key or a key never stamped, so 0 means no timestamp.
     */
    public static long getTimeStamp(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Long time = timeMap.get(key);
        if (time == null) {
            return 0;
        }
        return time;
    }

    public static void destroy() {
        timeMap.clear();
        monitorMap.clear();
        traceMap.clear();
    }

    /**
     * 上报 attr 记录的时间戳至今的耗时
     */
    public static void endMonitorWithLoginTimestamp(String attr, String loginTimeStamp) {
        if (TextUtils.isEmpty(attr) || TextUtils.isEmpty(loginTimeStamp)) {
            return;
        }
        Long start = timeMap.get(attr);
        // A missing or zero start aborts the call. Otherwise the elapsed time goes into param 2,
        // so a start of 10000 and a current time of 12500 give "2500". The start entry is kept, so
        // a second call measures again from the same start.
        if (start == null || start == 0) {
            AliUserLog.d(TAG, String.format("can not find timestamp of %s", attr));
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long delatT = now - start;
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(
                "event",
                "YWUC-JTTYZH-C29", loginTimeStamp);
        logAgent.addParam2(String.valueOf(delatT));
        logAgent.commit();
    }

    /**
     * 开始监控时间
     *
     * @param key key,和endMonitor成对存在
     */
    public static void startMonitor(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Drops any earlier agent for this key, so timing for the key restarts from now.
        monitorMap.remove(key);
        TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(
                "event",
                "YWUC-JTTYZH-C29", key);
        logAgent.logStart();
        monitorMap.put(key, logAgent);
    }

    public static void endMonitor(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TimeConsumingLogAgent logAgent = monitorMap.get(key);
        if (logAgent != null) {
            logAgent.logEnd().commit();
        } else {
            AliUserLog.d(TAG, String.format("can not find monitor of %s", key));
        }
    }

    /**
     * 返回 key 对应的 trace id，不存在时生成并缓存
     */
    public static String genMonitorTraceId(String key) {
        // Builds "key_clientId_millis" once per key and returns the cached value afterwards, so
        // all records for a key share one trace id until removeMonitorTraceId or destroy. A null
        // key is allowed by HashMap and yields an id starting with "null_".
        if (traceMap.containsKey(key)) {
            return traceMap.get(key);
        } else {
            StringBuilder stBuilder = new StringBuilder();
            stBuilder.append(key);
            stBuilder.append("_");
            stBuilder.append(DeviceInfo.getInstance().getClientId());
            stBuilder.append("_");
            stBuilder.append(System.currentTimeMillis());
            String traceId = stBuilder.toString();
            traceMap.put(key, traceId);
            return traceId;
        }
    }

    /**
     * 移除trace
     */
    public static void removeMonitorTraceId(String key) {
        traceMap.remove(key);
    }
}
