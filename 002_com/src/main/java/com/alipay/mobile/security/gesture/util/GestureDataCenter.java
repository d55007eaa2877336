package com.alipay.mobile.security.gesture.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.GestureConfig;

import java.net.URL;
import java.util.HashMap;

public class GestureDataCenter {

    /**
     * Length in milliseconds of the window after a pass mark during which gestureStrategyActivity
     * suppresses the gesture; isOverPassGestureTime compares elapsed time against it.
     */
    public static final long PassGestureDuration = 2000;

    public static long GestureValidateSuccessStart = -1;

    /**
     * Mode strings. getGestureMode yields only normal, convenient or GestureModeNone, and
     * convenient is also compared directly with the raw appear mode stored on UserInfo.
     */
    public static final String GestureModeNormal = "normal";

    public static final String GestureModeConvenient = "convenient";

    public static final String GestureModePrivacy = "privacy";

    public static final String GesturePassSwitch = "hongbao_is_need_gesture";

    public static final String GestureModify = "GestureModify";

    public static final String GestureCloseTipCount = "GestureCloseTipCount";

    public static final String GestureCloseTipMsg = "GestureCloseTipMsg";

    public static final String GestureSwitchStandardConvenientEnable = "GestureSwitchStandardConvenientEnable";

    public static final String GestureSwitchStandardConvenientMsg = "GestureSwitchStandardConvenientMsg";

    public static final String GestureStandardConvenientGuideEnable = "GestureStandardConvenientGuideEnable";

    public static final String GestureStandardConvenientGuideMsg = "GestureStandardConvenientGuideMsg";

    public static final String GestureConvenientModeValidEnable = "GestureConvenientModeValidEnable";

    public static final String GestureSetNeedAlert = "GestureSetNeedAlert";

    public static final String DefaultConvenientEnable = "GestureDefaultConvenientEnable";

    public static final String GestureDefaultConvenientAlertEnable = "GestureDefaultConvenientAlertEnable";

    public static final String GestureDefaultConvenientAlertMsg = "GestureDefaultConvenientAlertMsg";

    public static final String GuideSetGestureEnable = "GestureGuideSetEnable";

    public static final String GestureUpgradeDefaultConvenientEnable = "GestureUpgradeDefaultConvenientEnable";

    public static final String GestureUpgradeDefaultConvenientAlertEnable = "GestureUpgradeDefaultConvenientAlertEnable";

    public static final String GestureAlertInfo = "GestureAlertInfo";

    public static final String GestureStandardConvenientToNormalEnable= "GestureStandardConvenientToNormalEnable";

    public static final String GestureModeNeedPassword = "needPassword";

    public static final String GestureModeNone = "none";


    /**
     * Five minutes in milliseconds (1000 * 60 * 5 = 300000). isOverrangingLeavehintTime treats a
     * longer absence as needing the gesture. Unlike the surrounding constants this is an instance
     * field, not static.
     */
    public final long USERLEAVEHINTMAXTIME = 1000 * 60 * 5;

    /**
     * Behaviour tag that logBehavor sets on every event it emits.
     */
    public static final String AccountSecurity = "AccountSecurity";

    /**
     * Keys read from launch URIs, intent extras and bundles; url is tried first and u is the
     * fallback whenever url is empty.
     */
    public static final String GestureCheckUserId = "userId";

    public static final String GestureCheckUrl = "url";

    public static final String GestureCheckU = "u";

    public static final String GestureCheckAppId = "appId";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static GestureDataCenter instance;

    private final String logTag = "GestureDataCenter";

    private boolean hasGestureView = false;

    //进入后台时间
    private long lastUserLeavehint = 0;

    private boolean needNotifyCallBack = false;

    //是否需要手势验证
    private boolean needAuthGesture = true;

    private boolean isFromInside = false;

    //是否执行验证手势逻辑
    private boolean needVerifyGesture = true;

    //时间改变了
    private boolean changeTime = false;

    private boolean isCheckGesture = true;

    //是否跳过手势
    private boolean isPassGesture = false;

    /**
     * Start of the pass window in System.currentTimeMillis units, reset to 0 once the window has
     * run out; with 0 the gap from now is far above 2000, so isOverPassGestureTime reports true.
     */
    private long passGestureTime = 0;

    public static final String GestureCacheGroupName = "GestureCacheGroup";

    public static final String GestureCacheActivityParams = "GestureActivityParams";

    //账户服务接口
    private AuthService authService = null;

    //手势业务配置服务
    private GestureConfig gestureConfig = null;

    //配置服务
    private ConfigService configService = null;

    /**
     * Key handed to Des.decrypt for every entry of encryptedEntries when colorMap is built.
     */
    private final String decryptKey = "DECRYPT_KEY_PLACEHOLDER";

    // Decrypted entries, each mapped to "c".
    private HashMap colorMap = null;

    public static final String GSHongbaoUIdCheckEnable = "GSHongbaoUIdCheckEnable";

    /**
     * Class of the gesture screen; isCurrentTopActivityNeedGesture returns false when this class
     * is already on top, so the screen is not requested over itself.
     */
    public static final String GestureClassName = "com.alipay.mobile.security.gesture.ui.GestureActivity_";

    public static final String GestureProcessHackEnable = "GestureProcessHackEnable";

    /**
     * Ciphertexts that initGestureData decrypts with decryptKey; each plain value becomes a key in
     * colorMap. Their order does not matter because only membership is tested.
     */
    private final String[] encryptedEntries = {
        "tuTfVwwkHm3AY4rfuhEvAQ==",
        "ZlORaCzTLQnAY4rfuhEvAQ==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl39uafV1Rpb0l10HH2g8aY2k1TZ/vsoSmDKt4pRt3Adit",
        "kY591nVpb63AY4rfuhEvAQ==",
        "PMryF6chWlvAY4rfuhEvAQ==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl36Qe8org9ZyZPYo5zyJUa3uVAzWjk+mu3g==",
        "a6//x3LRIZ/AY4rfuhEvAQ==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl3yh20lQWlcvx91GF26DTwKutL02YcJ5QRA==",
        "9gNMM/T+PsrAY4rfuhEvAQ==",
        "sONxtp4YLIhVVMStRHu35iKg7Kx3yGr9TaZLn3QU6L9At3mofI2j81bCRCskTfehNU2f77KEpgw4vTeDU7GQaQ==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl34Fen19m3h5JXgXpqvkWtfecSlr1dyHcsg==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl39i/qg2+mGLZkIMKL5uqrgINkh5AlGf6560vTZhwnlBE",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnBy/6qzNR+N4NGif0jAD54sir8E+WcI9HuFeMhHzDdS1jEMPYxBewdX4A==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByBa+12GSmQIo/Ea/n5iuyJMrL4WYczP6KQ9up5fLHapMAkISHI8wBvuHrdqf5bazH",
        "qBFapx5yE2zAY4rfuhEvAQ==",
        "sONxtp4YLIidOkYoSNzfl9dPBj40xnByaGH1IEaGB3iwq/rUTnpl30e54BmDrM3L1XCppMJnWSEhtGE9oDUikeHrdqf5bazH",
        "mMnGm8e1Li3AY4rfuhEvAQ==",
        "sONxtp4YLIhVVMStRHu35oXznD64LTC9q83GasTuV6rWgeyQhCPy+P89kECxdOb+VSkHnpwX7XRW0OZvSOV82TVNn++yhKYMwGOK37oRLwE=",
        "JgfAHiPePT0D2e4+RdX8KMrH+Ef4zratQasGE7Vq9M3BophQsWbN7spza+NWR/BKnEpa9Xch3LI=",
        "sONxtp4YLIidOkYoSNzflxnBmNBk98elp7ioNIE2MUJPOO+un7ejnkvhL3PFcPXrRqgJw3R8QYDp8Nvibx6WDt2XoHn/u1gR",
        "sONxtp4YLIidOkYoSNzflxnBmNBk98elp7ioNIE2MUJPOO+un7ejngpmBkK+fU0dtA098a8vVKX3UYXboNPAqww9jEF7B1fg",
        "sONxtp4YLIidOkYoSNzflxnBmNBk98elp7ioNIE2MUJHEYWEyoaMppFCBDPN8tFIIbRhPaA1IpHh63an+W2sxw==",
        "sONxtp4YLIidOkYoSNzflwOPevLsnFqAX5SYV08ErtQX4HErVuoeK2o1huwS0BGxnEpa9Xch3LI=",
    };

    /**
     * Private so instances come only from getInstance. Resolves the services up front, but later
     * initServices calls still retry any service that was not found here.
     */
    private GestureDataCenter() {
        initServices();
        LoggerFactory.getTraceLogger().info(logTag, "decrypt list new");
    }

    /**
     * 当前登录用户设置手势的条件
     */
    private String getStartCondition(UserInfo userInfo) {
        // Returns the one-letter flag for the launch log: U with no user, S when the user skipped
        // setting a gesture, V when a gesture or fingerprint is set, G otherwise. The checks run
        // in that order, so a user who skipped but still has a gesture yields S.
        LoggerFactory.getTraceLogger().debug(logTag, "调用 getGestureStartClientContain()");
        //获取当前登录用户为空
        if (userInfo == null) {
            LoggerFactory.getTraceLogger().debug(logTag, "获取当前登录用户为空");
            return "U";
        }

        LoggerFactory.getTraceLogger().debug(logTag, "已经获取到当前登录用户信息");
        //用户选择跳过设置手势
        if ("true".equals(userInfo.getGestureSkipStr())) {
            LoggerFactory.getTraceLogger().debug(logTag, "用户选择跳过设置手势");
            return "S";
        }

        String gestureMode = getGestureMode(userInfo);
        if (!GestureModeNone.equals(gestureMode)) {
            LoggerFactory.getTraceLogger().debug(logTag, "手势密码不为空，判断条件函数为验证手势");
            return "V";
        }

        LoggerFactory.getTraceLogger().debug(logTag, "手势密码为空，判断条件函数设置证手势");
        return "G";
    }

    /**
     * 当前获取用户验证手势的条件
     */
    private String getGestureCondition(UserInfo userInfo, boolean checkNeedAuth) {
        // Same first three checks as getStartCondition. After them it returns F whenever
        // checkNeedAuth is true, so needAuthGesture is consulted only when checkNeedAuth is false:
        // A when no auth is pending, V when it is.
        LoggerFactory.getTraceLogger().debug(logTag, "getGestureCondition");
        //获取当前登录用户为空
        if (userInfo == null) {
            LoggerFactory.getTraceLogger().debug(logTag, "获取当前登录用户为空");
            return "U";
        }

        LoggerFactory.getTraceLogger().debug(logTag, "已经获取到当前登录用户信息");
        //用户选择跳过设置手势
        if ("true".equals(userInfo.getGestureSkipStr())) {
            LoggerFactory.getTraceLogger().debug(logTag, "用户选择跳过设置手势");
            return "S";
        }

        String gestureMode = getGestureMode(userInfo);
        if (GestureModeNone.equals(gestureMode)) {
            LoggerFactory.getTraceLogger().debug(logTag, "手势密码为空，判断条件函数设置证手势");
            return "G";
        }

        if (checkNeedAuth) {
            LoggerFactory.getTraceLogger().debug(logTag, "手势密码不为空，判断条件函数为验证手势");
            return "F";
        }

        if (!isNeedAuthGesture()) {
            LoggerFactory.getTraceLogger().debug(logTag, "手势密码不为空，但是本地表示不需要验证手势");
            return "A";
        }

        LoggerFactory.getTraceLogger().debug(logTag, "手势密码不为空，但是本地表示需要验证手势");
        return "V";
    }

    private String extractSiteRoot(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                URL newURL = new URL(url);

                String urlPath = newURL.getPath();
                if (TextUtils.isEmpty(urlPath)) {
                    return url;
                }
                // Searching from index 1 skips the leading slash; a positive result means the path
                // has at least two segments.
                if (urlPath.indexOf("/", 1) > 0) {
                    String siteRoot = urlPath.substring(0, urlPath.indexOf("/", 1) + 1);
                    StringBuilder urlBuilder = new StringBuilder();
                    urlBuilder.append(newURL.getProtocol()).append("://")
                            .append(newURL.getHost()).append(siteRoot);
                    return urlBuilder.toString();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, "new url error: " + e.getMessage());
        }
        return url;
    }

    /**
     * Builds one behaviour event with a fixed app id, logger level 2 and the AccountSecurity tag,
     * carrying the case and seed ids plus three free parameters, and hands it to the behaviour
     * logger with no view argument.
     */
    private void logBehavor(String caseId, String seedId, String param1, String param2, String param3) {

        LoggerFactory.getTraceLogger().debug(logTag, "caseId: " + caseId);
        Behavor nowBehavir = new Behavor();
        nowBehavir.setUserCaseID(caseId);
        nowBehavir.setAppID("20000006");
        nowBehavir.setBehaviourPro(AccountSecurity);
        nowBehavir.setLoggerLevel(2);
        nowBehavir.setSeedID(seedId);
        nowBehavir.setParam1(param1);
        nowBehavir.setParam2(param2);
        nowBehavir.setParam3(param3);
        LoggerFactory.getBehavorLogger().event(null, nowBehavir);
    }

    /**
     * Returns true when the current user has a gesture or fingerprint set, building colorMap on
     * the first such call, and also when anything throws. Returns false with no user or no
     * gesture. Holding the lock on this keeps two threads from building colorMap at the same time;
     * once built, the map is kept for the life of the singleton.
     */
    private boolean initGestureData() {
        boolean bReturn = false;
        synchronized (this) {
            LoggerFactory.getTraceLogger().info(logTag, "isNeedInitGestureData");
            try {
                initServices();

                UserInfo userInfo = authService.getUserInfo();
                if (userInfo != null && !GestureModeNone.equals(getGestureMode(userInfo))) {
                    // Built only once; later calls skip decryption entirely.
                    if (colorMap == null) {
                        colorMap = new HashMap();

                        for (int i = 0; i < encryptedEntries.length; i++) {
                            colorMap.put(Des.decrypt(encryptedEntries[i], decryptKey), "c");
                        }
                        LoggerFactory.getTraceLogger().info(logTag, "add new login activity");
                    }

                    LoggerFactory.getTraceLogger().info(logTag, "initGestureData end");
                    bReturn = true;
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(logTag, "initGestureData", e);
                // An error also counts as success, so callers go on to read colorMap as it stands.
                bReturn = true;
            }
        }
        return bReturn;
    }

    /**
     * Reads the app id and url (or u) from the URI query and asks GestureConfig for a black list
     * match. A null URI or a missing config gives false.
     */
    private boolean isUriInBlackList(String userId, Uri uri) {
        boolean bReturn = false;
        initServices();
        if (uri == null) {
            bReturn = false;
        } else {
            String appId = uri.getQueryParameter(GestureCheckAppId);
            String url = uri.getQueryParameter(GestureCheckUrl);
            if (TextUtils.isEmpty(url)) {
                url = uri.getQueryParameter(GestureCheckU);
            }
            if (gestureConfig != null) {
                bReturn = gestureConfig.isInBlackList(userId, appId, extractSiteRoot(url), null);
            } else {
                bReturn = false;
            }
        }

        return bReturn;
    }

    /**
     * Each service is fetched from the micro application context only while its field is null.
     * Repeated calls are therefore cheap, and a service that was unavailable earlier is looked up
     * again.
     */
    private void initServices() {
        if (authService == null)
            authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        if (gestureConfig == null) {
            gestureConfig = (GestureConfig) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(GestureConfig.class.getName());
        }
        if (configService == null) {
            configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
    }

    /**
     * Logs the appear event with the F/G/S/U flag and the raw appear mode. In convenient mode with
     * a config present, it also logs the user's black-listed app names.
     */
    private void logAppearBehavor(UserInfo userInfo) {
        String appearMode = null;
        String gestureMode = null;
        if (userInfo != null) {
            appearMode = userInfo.getGestureAppearMode();
            gestureMode = GestureModeConvenient.equals(getGestureMode(userInfo)) && gestureConfig != null ? gestureConfig.getBlackListAppNames(userInfo.getUserId()) : null;
        }

        String flag = getGestureCondition(userInfo, true);
        logBehavor("MM-1113-3", "QHDQ", flag, appearMode, gestureMode);
    }

    /**
     * Status event for screen off. It carries the condition flag and appear mode, with no app
     * names.
     */
    private void logStatusBehavor(UserInfo userInfo) {
        String flag = getGestureCondition(userInfo, true);

        logBehavor("MM-1113-4", "SPDQ", flag, userInfo != null ? userInfo.getGestureAppearMode() : null, null);
    }

    /**
     * Uses the launch flag from getStartCondition, not getGestureCondition, so the values are U,
     * S, V or G.
     */
    private void logLaunchBehavor(UserInfo userInfo) {
        String appearMode = null;
        String gestureMode = null;
        if (userInfo != null) {
            appearMode = userInfo.getGestureAppearMode();
            gestureMode = GestureModeConvenient.equals(getGestureMode(userInfo)) && gestureConfig != null ? gestureConfig.getBlackListAppNames(userInfo.getUserId()) : null;
        }
        String flag = getStartCondition(userInfo);
        logBehavor("MM-1113-2", "QDDQ", flag, appearMode, gestureMode);
    }

    /**
     * Logged under the same seed id as the appear event but with its own case id.
     */
    private void logSwitchBehavor(UserInfo userInfo) {
        String flag = getGestureCondition(userInfo, true);
        logBehavor("MM-1113-5", "QHDQ", flag, userInfo != null ? userInfo.getGestureAppearMode() : null, null);
    }

    /**
     * A user has a gesture when either the gesture password or the fingerprint auth info is
     * non-empty. Convenient is returned only when the stored appear mode is exactly convenient;
     * any other appear mode maps to normal. A null user, or both values empty, gives
     * GestureModeNone.
     */
    private String getGestureMode(UserInfo userInfo) {
        if (userInfo != null &&
                (!TextUtils.isEmpty(userInfo.getGesturePwd())
                        || !TextUtils.isEmpty(userInfo.getFingerprintAuthInfo()))) {
            if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                return GestureModeConvenient;
            }
            return GestureModeNormal;
        }

        return GestureModeNone;
    }

    /**
     * Every call takes the class lock, so the instance is created at most once even when several
     * threads ask at the same moment.
     */
    public static GestureDataCenter getInstance() {
        synchronized (GestureDataCenter.class) {
            if (instance == null) {
                instance = new GestureDataCenter();
            }
            return instance;
        }
    }

    /**
     * 切换账号之后启动手势
     */
    public boolean gestureStrategyAccountSwitch() {
        // With a user present, both flags are raised so that later checks demand the gesture, and
        // true is returned unless the new user is in convenient mode. The switch event is logged
        // first, even with no user. This method has no try block, so service errors reach the
        // caller.
        boolean bReturn = false;
        initServices();
        UserInfo userInfo = authService.getUserInfo();
        logSwitchBehavor(userInfo);
        if (userInfo != null) {
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyAccountSwitch set NeedAuthGesture and NeedVerifyGesture true");
            setNeedAuthGesture(true);
            setNeedVerifyGesture(true);
            bReturn = !GestureModeConvenient.equals(userInfo.getGestureAppearMode());
        }

        return bReturn;
    }

    /**
     * Activity拦截的时候的手势逻辑
     */
    public boolean gestureStrategyActivity(boolean checkInWhite, Intent intent) {
        // Returns true when the gesture should appear before the intent's activity. In convenient
        // mode that happens only for black-listed targets. In other modes it happens unless
        // checkInWhite is set and the target is white-listed. Exceptions are logged and give
        // false.
        boolean bReturn = false;

        try {
            initServices();
            // When the GestureActivityUseIsLogin config equals YES, compared without case, the
            // isLogin check below is skipped and only the presence of user info is required.
            boolean isConfigLogin = false;
            if(configService != null){
                String configId = configService.getConfig("GestureActivityUseIsLogin");
                if("YES".equalsIgnoreCase(configId)){
                    isConfigLogin = true;
                    LoggerFactory.getTraceLogger().info(logTag, "configService is not null");
                }
            }

            if (!isConfigLogin && !authService.isLogin()) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyActivity isLogin=false");
                return false;
            }
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo == null) {
                return false;
            }

            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyActivity: " + userInfo.getGestureAppearMode());
            String gestureMode = getGestureMode(userInfo);
            if (GestureModeNone.equals(gestureMode)) {
                LoggerFactory.getTraceLogger().info(logTag, "gesturepwd and fingerprint is empty");
                return false;
            }

            String wrapperapp = null;
            String wrapperappactivitydata = null;
            String urlString = null;
            // Targets come from the intent extras; a null intent leaves all of them null, which
            // extractSiteRoot passes through unchanged.
            if (intent != null) {
                wrapperapp = intent.getStringExtra("app_id");
                wrapperappactivitydata = intent.getStringExtra("com.alipay.mobile.framework.ACTIVITY_DATA");
                urlString = intent.getStringExtra(GestureCheckUrl);
                if (TextUtils.isEmpty(urlString)) {
                    urlString = intent.getStringExtra(GestureCheckU);
                }
            }
            if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                // A pass mark younger than PassGestureDuration suppresses the gesture. Example:
                // marked at t and checked at t+1500, the delta of 1500 is not above 2000, so false
                // is returned. At t+2500 the mark and its time are cleared and the black list
                // check continues.
                if (getIsPassGesture()) {
                    LoggerFactory.getTraceLogger().debug(logTag, "isPassGesture标志为true不需要验证手势逻辑");
                    if (isOverPassGestureTime()) {
                        LoggerFactory.getTraceLogger().debug(logTag, "超过2秒的限制时间，需要出手势");
                        setIsPassGesture(false);
                        setPassGestureTime(0);
                    } else {
                        return false;
                    }
                }

                // Only this strategy and the screen-off path pass a fourth argument to the list:
                // here it is the activity data extra.
                if (gestureConfig != null && gestureConfig.isInBlackList(userInfo.getUserId(), wrapperapp, extractSiteRoot(urlString), wrapperappactivitydata)) {
                    LoggerFactory.getTraceLogger().info(logTag, "InBlackList");
                    bReturn = true;
                }
            } else {
                if (checkInWhite) {
                    // In non-convenient mode the pass mark is honoured only when white list
                    // checking is requested.
                    if (getIsPassGesture()) {
                        LoggerFactory.getTraceLogger().debug(logTag, "isPassGesture标志为true不需要验证手势逻辑");

                        if (isOverPassGestureTime()) {
                            LoggerFactory.getTraceLogger().debug(logTag, "超过2秒的限制时间，需要出手势");
                            setIsPassGesture(false);
                            setPassGestureTime(0);
                        } else {
                            return false;
                        }
                    }
                    if (gestureConfig != null && gestureConfig.isInWhiteList(userInfo.getUserId(), wrapperapp, extractSiteRoot(urlString), wrapperappactivitydata)) {
                        LoggerFactory.getTraceLogger().info(logTag, "InWhiteList");
                        return false;
                    }
                }
                // Reached when the target is not white-listed or checkInWhite is false.
                bReturn = true;
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }

        return bReturn;
    }

    /**
     * 当前app出手势逻辑是否成功
     */
    public boolean gestureStrategyApp(boolean checkInWhite, String appId, Bundle bundle) {
        // Same decision as gestureStrategyActivity, but for an app id and a bundle, with no login
        // check and no pass mark. In convenient mode only a black list hit gives true. In other
        // modes the white list is consulted only when checkInWhite is set and the bundle's userId
        // passes isCurrentLoginUserId; otherwise the result is true.
        boolean bReturn = false;
        try {
            initServices();
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo == null) {
                return false;
            }
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyApp: " + userInfo.getGestureAppearMode());
            String gestureMode = getGestureMode(userInfo);
            if (GestureModeNone.equals(gestureMode)) {
                LoggerFactory.getTraceLogger().info(logTag, "gesturepwd and fingerprint is empty");
                return false;
            }

            String urlString = null;
            String userId = null;
            if (bundle != null) {
                userId = bundle.getString(GestureCheckUserId);
                urlString = bundle.getString(GestureCheckUrl);
                if (TextUtils.isEmpty(urlString)) {
                    urlString = bundle.getString(GestureCheckU);
                }
            }
            // When the target is not black-listed, control falls through with bReturn still false.
            if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                if (gestureConfig != null) {
                    if (gestureConfig.isInBlackList(userInfo.getUserId(), appId, extractSiteRoot(urlString), null)) {
                        LoggerFactory.getTraceLogger().info(logTag, "InBlackList");
                        return true;
                    }
                }
                LoggerFactory.getTraceLogger().info(logTag, "not in BlackList: " + ((gestureConfig == null) ? " is null " : "not null"));
            } else {
                if (checkInWhite) {
                    // A bundle userId that fails this check skips the white list, so the gesture
                    // is shown.
                    if (isCurrentLoginUserId(userId)) {
                        if (gestureConfig != null) {
                            if (gestureConfig.isInWhiteList(userInfo.getUserId(), appId, extractSiteRoot(urlString), null)) {
                                LoggerFactory.getTraceLogger().debug(logTag, "InWhiteList");
                                return false;
                            }
                        }
                    }
                }
                bReturn = true;
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }

        return bReturn;
    }

    /**
     * 启动的时候的手势逻辑
     */
    public boolean gestureStrategyLaunch(boolean checkWhite, Uri uri) {
        return gestureStrategyLaunch(checkWhite, uri, false);
    }

    /**
     * 启动的时候的手势逻辑
     */
    public boolean gestureStrategyLaunch(boolean checkWhite, Uri uri, boolean isNewIntent) {
        // Reads the user through gestureGetUserInfo rather than getUserInfo. Returns false with no
        // user or no gesture. In convenient mode a black list hit on the URI decides. In other
        // modes a white-listed URI, with checkWhite set, returns false but raises needAuthGesture,
        // so a later strategy still asks for the gesture; every other case returns true.
        boolean bReturn = false;

        initServices();

        UserInfo userInfo = authService.gestureGetUserInfo();
        // Only new intents are logged, so repeated launch checks on the same intent add no events.
        if (isNewIntent) {
            logLaunchBehavor(userInfo);
        }

        if (userInfo != null) {
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyLaunch: " + userInfo.getGestureAppearMode());
            String gestureMode = getGestureMode(userInfo);
            if (GestureModeNone.equals(gestureMode)) {
                LoggerFactory.getTraceLogger().info(logTag, "gesturepwd and fingerprint is empty");
                return false;
            }

            if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                if (isUriInBlackList(userInfo.getUserId(), uri)) {
                    bReturn = true;
                }
            } else {
                if (checkWhite && isNeedPassGesture(uri)) {
                    LoggerFactory.getTraceLogger().info(logTag, "callGestureApp setNeedAuthGesture true");
                    setNeedAuthGesture(true);
                } else {
                    bReturn = true;
                }
            }
        }

        return bReturn;

    }

    /**
     * Activity手势出现逻辑
     */
    public boolean gestureStrategyLeave(boolean checkWhite) {
        // Called on return from the background; the appear event is logged before the login check.
        // Convenient users get both flags raised and a false result, which leaves the decision to
        // the black list paths. Other users get needVerifyGesture raised, and true when
        // authentication is already pending, the clock changed, or more than five minutes passed
        // since lastUserLeavehint. The exception is when checkWhite is set and the pass mark is
        // on.
        boolean bReturn = false;

        initServices();
        UserInfo userInfo = authService.getUserInfo();
        logAppearBehavor(userInfo);
        if (!authService.isLogin()) {
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyLeave isLogin=false");
            return false;
        }

        if (userInfo != null) {
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyLeave: " + userInfo.getGestureAppearMode());
            if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyLeave set NeedAuthGesture and NeedVerfiyGesture true");
                setNeedAuthGesture(true);
                setNeedVerifyGesture(true);

                return bReturn;
            }

            setNeedVerifyGesture(true);
            //是否是从后台调出，如果锁屏或者超过后台时间，直接出手势逻辑
            if (isNeedAuthGesture() || isChangeTime() || isOverrangingLeavehintTime()) {
                LoggerFactory.getTraceLogger().debug(logTag, "锁屏或时间大于五分钟，准备掉起手势 set NeedAuthGesture and NeedVerfiyGesture true");
                setNeedAuthGesture(true);

                // Here the pass mark is not aged against PassGestureDuration as it is in
                // gestureStrategyActivity; while set, it suppresses the gesture.
                if (checkWhite && getIsPassGesture()) {
                    LoggerFactory.getTraceLogger().debug(logTag, "isPassGesture标志为true不需要验证手势逻辑");
                    return bReturn;
                }

                bReturn = true;
            }
        }

        return bReturn;
    }

    /**
     * 屏幕关闭时的逻辑
     */
    public boolean gestureStrategyScreenOff() {
        // For any signed-in user with user info, both flags are raised before the gesture mode is
        // checked, so screen off resets the verification state even for users without a gesture.
        // Returns true for non-convenient users with a gesture. For convenient users it returns
        // true only when the top activity, through its app id, URL and component name, hits the
        // black list. Errors give false.
        try {
            initServices();
            UserInfo userInfo = authService.getUserInfo();
            logStatusBehavor(userInfo);
            if (!authService.isLogin()) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyScreenOff isLogin=false");
                return false;
            }
            if (userInfo == null) {
                return false;
            }
            LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyScreenOff: " + userInfo.getGestureAppearMode());

            //灭屏后需要重新验证手势
            setNeedAuthGesture(true);
            setNeedVerifyGesture(true);

            String gestureMode = getGestureMode(userInfo);
            if (GestureModeNone.equals(gestureMode)) {
                LoggerFactory.getTraceLogger().info(logTag, "gesturepwd and fingerprint is empty");
                return false;
            }

            // Non-convenient users who have a gesture always need it after screen off.
            if (!GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                return true;
            }

            // The app id comes only from the framework base activity types; any other activity
            // leaves it null.
            Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (topActivity == null) {
                return false;
            }

            String wrapperid = null;
            if (topActivity instanceof BaseActivity) {
                wrapperid = ((BaseActivity) topActivity).getActivityApplication().getAppId();
            } else if (topActivity instanceof BaseFragmentActivity) {
                wrapperid = ((BaseFragmentActivity) topActivity).getActivityApplication().getAppId();
            }

            String componentName = topActivity.getComponentName().getClassName();
            String urlString = topActivity.getIntent() != null ? topActivity.getIntent().getStringExtra(GestureCheckUrl) : null;
            if (TextUtils.isEmpty(urlString)) {
                urlString = topActivity.getIntent() != null ? topActivity.getIntent().getStringExtra(GestureCheckU) : null;
            }
            if (gestureConfig != null && gestureConfig.isInBlackList(userInfo.getUserId(), wrapperid, extractSiteRoot(urlString), componentName)) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyScreenOff InBlackList");
                return true;
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }

        return false;
    }

    /**
     * Tab布局切换的时候的策略逻辑
     */
    public boolean gestureStrategyTabLauncher(String wrapperid) {
        // Acts only while needAuthGesture is set, and only for convenient users whose tab app id
        // is black-listed; no URL or component is passed. Non-convenient users get false here.
        boolean bReturn = false;
        if (needAuthGesture) {
            initServices();
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo != null) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureStrategyTabLauncher: " + userInfo.getGestureAppearMode());
                String gestureMode = getGestureMode(userInfo);
                if (GestureModeNone.equals(gestureMode)) {
                    LoggerFactory.getTraceLogger().info(logTag, "gesturepwd and fingerprint is empty");
                    return false;
                }

                if (GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
                    boolean check = gestureConfig != null && gestureConfig.isInBlackList(userInfo.getUserId(), wrapperid, null, null);
                    if (check) {
                        bReturn = true;
                    }
                }
            }
        }

        return bReturn;
    }

    /**
     * 时间改变时的策略
     */
    public boolean gestureStrategyTime() {
        // On a clock change, any user whose appear mode is not convenient is marked. changeTime
        // later makes gestureStrategyLeave demand the gesture, and needAuthGesture is raised. The
        // gesture mode itself is not checked, so a user without a gesture also gets true.
        boolean bReturn = false;
        initServices();

        UserInfo userInfo = authService.getUserInfo();
        if (userInfo != null && !GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
            LoggerFactory.getTraceLogger().debug(logTag, "收到了时间的状态的变更广播后启动手势");
            setChangeTime(true);
            setNeedAuthGesture(true);
            bReturn = true;
        }

        return bReturn;
    }

    /**
     * Makes sure colorMap is built, then returns the value stored for key. That is c for every
     * decrypted entry, and null for other keys, for an empty key, or when no map exists.
     */
    public String getColorMapValue(String key) {
        initGestureData();
        if (colorMap != null && !TextUtils.isEmpty(key)) {
            return (String) colorMap.get(key);
        }
        return null;
    }

    public boolean getIsCheckGesture() {
        return isCheckGesture;
    }

    public boolean getIsFromInside() {
        return isFromInside;
    }

    public boolean getIsPassGesture() {
        return isPassGesture;
    }

    public long getLastUserLeavehint() {
        return lastUserLeavehint;
    }

    public boolean isChangeTime() {
        return changeTime;
    }

    //主要是对参数是否有userId相等判断
    public boolean isCurrentLoginUserId(String userId) {
        // Defaults to true. It returns false only when GestureConfig asks for the check and the
        // given userId is empty, no user info is available, or the ids differ. A missing config
        // skips the check.
        boolean bReturn = true;

        initServices();
        if (gestureConfig != null) {
            if (gestureConfig.isNeedCheckUserId()) {
                LoggerFactory.getTraceLogger().info(logTag, "gestureConfig isNeedCheckUserId");
                if (TextUtils.isEmpty(userId)
                        || authService == null
                        || authService.getUserInfo() == null
                        || !userId.equals(authService.getUserInfo().getUserId())) {
                    LoggerFactory.getTraceLogger().debug(logTag, "url and userId is not equal");
                    bReturn = false;
                } else {
                    LoggerFactory.getTraceLogger().debug(logTag, "url and userId is equal");
                }
            } else {
                LoggerFactory.getTraceLogger().info(logTag, "gestureConfig is not NeedCheckUserId");
            }
        } else {
            LoggerFactory.getTraceLogger().info(logTag, "gestureConfig is null, not NeedCheckUserId");
        }

        return bReturn;
    }

    /**
     * Returns false when no auth is pending, no top activity or component is known, the gesture
     * screen is already on top, or the app is running in the background. Otherwise a
     * non-convenient gestureMode needs the gesture unless the target is white-listed, and
     * convenient mode needs it only when black-listed. Exceptions give false.
     */
    public boolean isCurrentTopActivityNeedGesture(String gestureMode, String currentLoginUserId) {
        boolean bFlag = false;

        try {
            if (!isNeedAuthGesture()) {
                return false;
            }

            Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();

            if (topActivity == null) {
                return false;
            }
            if (topActivity.getComponentName() == null) {
                return false;
            }
            if (GestureClassName.equals(topActivity.getComponentName().getClassName())) {
                return false;
            }

            // Returning here leaves needAuthGesture as it was, so the gesture is still pending for
            // a later check.
            if (ActivityHelper.isBackgroundRunning()) {
                LoggerFactory.getTraceLogger().info(logTag, "AlipayAppStatus: Background");
                return false;
            }
            LoggerFactory.getTraceLogger().info(logTag, "topAlipayActivity className: " + topActivity.getComponentName().getClassName() + " mode: " + gestureMode);

            String wrapperid = null;
            if (topActivity instanceof BaseActivity) {
                wrapperid = ((BaseActivity) topActivity).getActivityApplication().getAppId();
            } else if (topActivity instanceof BaseFragmentActivity) {
                wrapperid = ((BaseFragmentActivity) topActivity).getActivityApplication().getAppId();
            }
            String componentName = topActivity.getComponentName().getClassName();
            String urlString = topActivity.getIntent() != null ? topActivity.getIntent().getStringExtra(GestureCheckUrl) : null;
            if (TextUtils.isEmpty(urlString)) {
                urlString = topActivity.getIntent() != null ? topActivity.getIntent().getStringExtra(GestureCheckU) : null;
            }
            // This method never calls initServices, so it falls back to a lookup through
            // getExtServiceByInterface when the field is still empty.
            if (gestureConfig == null) {
                gestureConfig = (GestureConfig) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureConfig.class.getName());
            }
            if (!GestureModeConvenient.equals(gestureMode)) {
                if (gestureConfig != null
                        && gestureConfig.isInWhiteList(currentLoginUserId, wrapperid, extractSiteRoot(urlString), componentName)) {
                    LoggerFactory.getTraceLogger().info(logTag, "isCurrentTopActivityNeedGesture InWhiteList");
                    bFlag = false;
                } else {
                    LoggerFactory.getTraceLogger().info(logTag, "isCurrentTopActivityNeedGesture not InWhiteList");
                    bFlag = true;
                }
            } else {
                bFlag = gestureConfig != null
                        && gestureConfig.isInBlackList(currentLoginUserId, wrapperid, extractSiteRoot(urlString), componentName);
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }

        return bFlag;
    }

    public boolean isHasGestureView() {
        return hasGestureView;
    }

    /**
     * When initGestureData returns true, the result is true only for a non-empty target found in
     * colorMap. When it returns false, because there is no user or no gesture, the lookup is
     * skipped and true is returned.
     */
    public boolean isInColorMap(String target) {
        LoggerFactory.getTraceLogger().debug(logTag, "color target: " + target);
        if (initGestureData()) {
            if (colorMap == null || TextUtils.isEmpty(target) || !colorMap.containsKey(target)) {
                return false;
            }
        }

        return true;
    }

    public boolean isNeedAuthGesture() {
        return needAuthGesture;
    }

    /**
     * Applies only to non-convenient users and checks the URI's white list without matching its
     * userId against the signed-in user. No user, or convenient mode, gives false.
     */
    public boolean isNeedLogin(Uri uri) {
        initServices();
        boolean bReturn = false;
        UserInfo userInfo = authService.gestureGetUserInfo();
        if (userInfo != null && !GestureModeConvenient.equals(userInfo.getGestureAppearMode())) {
            bReturn = isNeedPassGesture(uri, false);
        }

        return bReturn;
    }

    public boolean isNeedNotifyCallBack() {
        return needNotifyCallBack;
    }

    public boolean isNeedPassGesture(Uri uri) {
        return isNeedPassGesture(uri, true);
    }

    /**
     * True means the URI's target is white-listed for the userId in its query. With checkUrl set,
     * that userId must first pass isCurrentLoginUserId. A null URI or any error gives false.
     */
    public boolean isNeedPassGesture(Uri uri, boolean checkUrl) {
        if (uri == null) {
            return false;
        }

        boolean bFlag = false;
        try {
            LoggerFactory.getTraceLogger().debug(logTag, "uri: " + uri.toString());
            String userId = uri.getQueryParameter(GestureCheckUserId);
            if (checkUrl && !isCurrentLoginUserId(userId)) {
                return false;
            }
            String appId = uri.getQueryParameter(GestureCheckAppId);
            String urlString = uri.getQueryParameter(GestureCheckUrl);
            if (TextUtils.isEmpty(urlString)) {
                urlString = uri.getQueryParameter(GestureCheckU);
            }
            if (gestureConfig == null) {
                gestureConfig = (GestureConfig) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(GestureConfig.class.getName());
            }
            if (gestureConfig != null && gestureConfig.isInWhiteList(userId, appId, extractSiteRoot(urlString), null)) {
                LoggerFactory.getTraceLogger().info(logTag, "isNeedPassGesture InWhiteList");
                bFlag = true;
            } else {
                LoggerFactory.getTraceLogger().info(logTag, "isNeedPassGesture not InWhiteList");
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("StackTrace", ex);
        }

        return bFlag;
    }

    public boolean isNeedVerifyGesture() {
        return needVerifyGesture;
    }

    /**
     * 判断是否超过出手势限制时间
     */
    public boolean isOverPassGestureTime() {
        // The absolute difference means a clock set backwards also counts as elapsed time.
        // Example: with passGestureTime at 0 the delta is the whole current epoch time, far above
        // 2000, so true.
        long delta = Math.abs(System.currentTimeMillis() - passGestureTime);
        if (delta > PassGestureDuration) {
            return true;
        }
        return false;
    }

    public boolean isOverrangingLeavehintTime() {
        //判断手势是否出现。
        long currentUserLeavehint = Math.abs(System.currentTimeMillis() - lastUserLeavehint);
        if (currentUserLeavehint > USERLEAVEHINTMAXTIME) {
            return true;
        }
        return false;
    }

    /**
     * Within this class only gestureStrategyTime sets it to true; gestureStrategyLeave reads it
     * through isChangeTime.
     */
    public void setChangeTime(boolean changeTime) {
        this.changeTime = changeTime;
    }

    public void setHasGestureView(boolean hasGestureView) {
        this.hasGestureView = hasGestureView;
    }

    public void setIsCheckGesture(boolean isCheckGesture) {
        this.isCheckGesture = isCheckGesture;
    }

    public void setIsFromInside(boolean isFromInside) {
        this.isFromInside = isFromInside;
    }

    public void setIsPassGesture(boolean isPassGesture) {
        this.isPassGesture = isPassGesture;
    }

    /**
     * Expected in System.currentTimeMillis units, because isOverrangingLeavehintTime subtracts it
     * from the current time.
     */
    public void setLastUserLeavehint(long lastUserLeavehint) {
        this.lastUserLeavehint = lastUserLeavehint;
    }

    /**
     * Raised by several strategies. While it is false, gestureStrategyTabLauncher and
     * isCurrentTopActivityNeedGesture return false at once, and getGestureCondition reports A when
     * called without checkNeedAuth.
     */
    public void setNeedAuthGesture(boolean needAuthGesture) {
        this.needAuthGesture = needAuthGesture;
    }

    public void setNeedNotifyCallBack(boolean needNotifyCallBack) {
        this.needNotifyCallBack = needNotifyCallBack;
    }

    public void setNeedVerifyGesture(boolean needVerifyGesture) {
        this.needVerifyGesture = needVerifyGesture;
    }

    /**
     * Compared with System.currentTimeMillis by isOverPassGestureTime; gestureStrategyActivity
     * resets it to 0 when the pass window has run out.
     */
    public void setPassGestureTime(long time) {
        this.passGestureTime = time;
    }

}
