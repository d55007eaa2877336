/*
 * Forwards account and app-lifecycle events to one ControlCenter and adds diagnostic monitoring
 * and operation-log reports around each. init() picks the control center by link type, and every
 * other event method uses it. Login and logout refresh the user and session from MixAdapterService
 * before they delegate. Foreground and background events keep AppStatusUtils in step so that
 * repeated events can be filtered. tunnelSwitch swaps the control center in place when the tunnel
 * changes.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncadapter.api.UserSessionInfo;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils.AppStatus;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.ControlCenter;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter2;
import com.alipay.mobile.rome.syncservice.util.OpLogReporter;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton. controlCenter is assigned only by init() and tunnelSwitch(), so init()
 * must run before any event method, because those methods call controlCenter without a null check.
 */
public final class LongLinkEventHandle {
    private static volatile LongLinkEventHandle instance = null;
    private ControlCenter controlCenter;
    private boolean initialized = false;

    private LongLinkEventHandle() {
    }

    /**
     * Double-checked locking on the volatile field creates the instance once, even when several
     * threads call this at the same time.
     */
    public static LongLinkEventHandle getInstance() {
        if (instance == null) {
            synchronized (LongLinkEventHandle.class) {
                if (instance == null) {
                    instance = new LongLinkEventHandle();
                }
            }
        }

        return instance;
    }

    /**
     * An MMTP link gets LongLinkControlCenter2 and any other link type gets LongLinkControlCenter.
     * The chosen center is initialized at once.
     */
    private void initControlCenter() {
        if (LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
            controlCenter = LongLinkControlCenter2.getInstance();
        } else {
            controlCenter = LongLinkControlCenter.getInstance();
        }
        controlCenter.init();
    }

    /**
     * Only the first call does any work. Later calls are ignored until finish() resets the flag.
     */
    public final void init() {
        if (!initialized) {
            initialized = true;
            //初始化
            initControlCenter();
        }
    }

    /**
     * Returns without doing anything if the handler was never initialized. Otherwise it clears the
     * flag first, so a later init() builds a new control center.
     */
    public final void finish() {
        LogUtils.i("LongLinkEventHandle", "finish: mInitialized=" + initialized);
        if (!initialized) {
            return;
        }
        initialized = false;
        controlCenter.finish();
    }

    /**
     * A null intent skips the account-switch handling and the op-log report, and the monitor event
     * is sent with a null detail. The user info is still refreshed and a login is still started.
     */
    public final void login(Intent data) {
        String line = null;
        if (data != null) {
            String userId = data.getStringExtra("userId");
            String logonId = data.getStringExtra("logonId");
            boolean switchAccount = data.getBooleanExtra("switchaccount", false);
            LogUtils.i("LongLinkEventHandle", "login switchaccount:" + switchAccount);
            if (switchAccount) {
                // On an account switch the control center gets empty user and session values
                // before the refreshed ones are set further down.
                controlCenter.switchAccount("", "");
                line = "switchAccount";
            }

            OpLogReporter.report("EVENT_LOGIN", String.valueOf(System.currentTimeMillis()),
                    "logonId:" + logonId + " userId:" + userId,
                    LinkManager.getImpl().getTypeConsiderMMTP().toString());

        }

        SyncFastDiagnose.doMonitor("event", "login", line);

        refreshUserInfo();
        controlCenter.doLogin();
    }

    /**
     * If there is no session, the user info is reset to empty strings. The control center is never
     * given null.
     */
    public final void refreshUserInfo() {
        UserSessionInfo userInfo = MixAdapterService.getInstance().queryUserSessionInfo();
        if (userInfo == null) {
            LogUtils.w("LongLinkEventHandle", "refreshUserInfo [ userInfo is null ] ");
            controlCenter.setUserInfo("", "");
        } else {
            controlCenter.setUserInfo(userInfo.userId, userInfo.sessionId);
        }
    }

    public final void setUserInfo(String userId, String sessionId) {
        controlCenter.setUserInfo(userId, sessionId);
    }

    /**
     * The intent must be non-null, because its extra is read with no check. The user info is
     * refreshed before doLogout so the control center sees the session state after the logout.
     */
    public final void logout(Intent intent) {
        LogUtils.i("LongLinkEventHandle", "logout: ");
        String logoutUserId = intent.getStringExtra("logoutUserId");
        SyncFastDiagnose.doMonitor("event", "logout", "userId:" + logoutUserId);
        OpLogReporter.report("EVENT_LOGOUT", String.valueOf(System.currentTimeMillis()),
                "logoutUserId:" + logoutUserId,
                LinkManager.getImpl().getTypeConsiderMMTP().toString());

        refreshUserInfo();
        controlCenter.doLogout();
    }

    /**
     * Any exception, including one from a null intent, is caught and logged. In that case the link
     * is not restarted.
     */
    public final void clearAccount(Intent data) {
        LogUtils.i("LongLinkEventHandle", "clearAccount");
        try {
            String userId = data.getStringExtra("userId");
            SyncFastDiagnose.doMonitor("event", "clear", "clearUser:" + userId);
            OpLogReporter.report("EVENT_CLEAR_ACCOUNT", String.valueOf(System.currentTimeMillis()),
                    "forceLogoutUserId:" + userId,
                    LinkManager.getImpl().getTypeConsiderMMTP().toString());

            if (!TextUtils.isEmpty(userId)) {
                LogUtils.i("LongLinkEventHandle", "onReceive: [ curUserId=" + LongLinkAppInfo.getInstance().getUserId()
                        + " ][ delUserId=" + userId + " ]");
                // The stored user info is cleared only when the removed account is the current
                // user. For example, deleting user B while A is logged in leaves A's info in
                // place, and the link restarts either way.
                if (userId.equals(LongLinkAppInfo.getInstance().getUserId())) {
                    controlCenter.setUserInfo("", "");
                }
            }
            controlCenter.doStartLink();
        } catch (Exception e) {
            LogUtils.e("LongLinkEventHandle", "Exception e: " + e.getMessage());
        }
    }

    /**
     * A forced logout is handled exactly like clearing the account.
     */
    public final void forceLogout(Intent intent) {
        LogUtils.w("LongLinkEventHandle", "forceLogout, ssl will unbinduser");
        clearAccount(intent);
    }

    public final void gestureSuccess(Intent intent) {
        LogUtils.i("LongLinkEventHandle", "gestureSuccess: ");
        controlCenter.doStartLink();
    }

    /**
     * Returns early while the screen is off, so the app status is not set to foreground and the
     * link is not resumed.
     */
    public final void appBackToForeground() {
        if (AppStatusUtils.SCREEN_STATUS == AppStatusUtils.ScreenStatus.SCREEN_OFF) {
            LogUtils.w("LongLinkEventHandle", "appBackToForeground: [ screen off ]");
            return;
        }
        SyncFastDiagnose.doMonitor("event", "foreground", null);
        AppStatusUtils.updateAppStatus(AppStatus.FOREGROUND);
        controlCenter.doResume();
        LogUtils.i("LongLinkEventHandle", "appBackToForeground [link is " + LinkManager.getImpl().getLinkType() + "]");
        OpLogReporter.report("EVENT_FIRST_RESUME", String.valueOf(System.currentTimeMillis()),
                LinkManager.getImpl().getTypeConsiderMMTP().toString(), "");

        // Runs after doResume and the status update, so the link starts with the app already
        // marked as foreground.
        controlCenter.doStartLinkOnResume();

        // In debug mode a one-shot timer runs the test suite's no-argument main by reflection 5000
        // ms later. The finally block cancels the timer, so its thread ends after that single run.
        if (EnvConfigHelper.isDebugMode()) {
            final Timer timer = new Timer("SyncTestCase");
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        LogUtils.d("LongLinkEventHandle", "triggerTestCases#run  start");
                        Class clazz = Class.forName("com.alipay.mobile.rome.test.TestCaseSuit");
                        Method method = clazz.getDeclaredMethod("main");
                        method.invoke(clazz);
                    } catch (Throwable e) {
                        LogUtils.e("LongLinkEventHandle", "triggerTestCases#run exception: " + e.toString());
                    } finally {
                        timer.cancel();
                    }
                }
            }, (long) (5000));
        }
    }

    public final void frameworkActivityUserleavehint() {
        // Repeated leave hints while the app is already in the background are dropped, so the
        // monitor event, the op-log report and doUserLeaveHint run once per trip to the
        // background.
        if (AppStatus.BACKGROUND == AppStatusUtils.getCurrentAppStatus()) {
            LogUtils.i("LongLinkEventHandle", "frameworkActivityUserleavehint: already background!");
            return;
        }

        LogUtils.i("LongLinkEventHandle", "frameworkActivityUserleavehint: ");
        SyncFastDiagnose.doMonitor("event", "background", null);
        OpLogReporter.report("EVENT_USER_LEAVE", String.valueOf(System.currentTimeMillis()),
                LinkManager.getImpl().getTypeConsiderMMTP().toString(), "");

        AppStatusUtils.updateAppStatus(AppStatus.BACKGROUND);
        controlCenter.doUserLeaveHint();
    }

    public final void uplinkData(Intent data) {
        controlCenter.doUplinkData(data);
    }

    /**
     * The initialized flag is not changed here, so a later finish() shuts down the replacement
     * control center.
     */
    public final void tunnelSwitch() {
        LogUtils.i("LongLinkEventHandle", "tunnelSwitch");
        controlCenter.finish();
        // The re-init flag is set before initControlCenter reads getLinkType again, so the choice
        // between the two control centers is made anew.
        LinkManager.getImpl().setReInitFlag();
        initControlCenter();
    }
}
