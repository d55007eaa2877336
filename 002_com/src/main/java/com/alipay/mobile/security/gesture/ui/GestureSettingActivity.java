/*
 * Lets a signed-in user draw and save a new gesture pattern. onCreate first reads launch flags
 * from an in-memory cache, then looks up the account, gesture and config services and loads the
 * user. It arms the pattern view only when a cached check value decrypts to the user's session id;
 * a missing service, user or view instead starts another app and closes this one. Saving hashes
 * the pattern, writes it into the UserInfo and persists it, then tells the gesture service and
 * local broadcast listeners before closing. Skipping, pausing and resuming each send their own
 * local broadcast.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.AlipaySetPattern;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.security.gesture.util.SHA1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GestureSettingActivity extends BaseActivity
{

    /**
     * Filled in onCreate; a null result sends the user to startTargetApp, and saveGesture uses it
     * to persist the updated UserInfo.
     */
    protected  AccountService accountService;
    private final String tag = "GestureSettingActivity";
    /**
     * Read from the cached launch bundle and false by default; when false, pressing back also
     * moves the app to the background, and the value is handed to the pattern view.
     */
    private boolean canBack;
    /**
     * Bound from the layout in onCreate; saveGesture writes the user record only while this is
     * non-null, and onBackPressed reads the draw status from it.
     */
    AlipaySetPattern alipaySetPattern = null;
    UserInfo userInfo;
    /**
     * Only copies the five values onto the given UserInfo without persisting them, so callers must
     * follow it with updateUserGesture.
     */
    protected static void saveGestureInfo(final UserInfo aUserInfo, final String pwd, final String skipStr,
                                          final String errorNum, final boolean isSkip, final String appearMode)
    {
        aUserInfo.setGestureErrorNum(errorNum);
        aUserInfo.setGestureSkip(isSkip);
        aUserInfo.setGestureSkipStr(skipStr);
        aUserInfo.setGesturePwd(pwd);
        aUserInfo.setGestureAppearMode(appearMode);
    }

    /**
     * onCreate casts the looked-up service to GestureServiceImpl, so any other implementation
     * fails there with a ClassCastException.
     */
    GestureService gestureService;
    private GenericMemCacheService memCacheService;
    /**
     * Stays false unless a cached bundle exists; when a bundle lacks the key, initIntentData reads
     * it as true instead.
     */
    private boolean showSkipButton = false;
    /**
     * Encrypted value that checkFeatureValue expects to decrypt to the current session id; setup
     * is refused when it is empty.
     */
    private String preCheck = null;
    boolean sendBroadcast = true;
    boolean gestureModify = false;
    boolean normalMode = false;
    // 配置服务
    private ConfigService configService;
    private GestureDataCenter gestureDataCenter = GestureDataCenter.getInstance();

    /**
     * Fixed fields are filled with "-" and the category "security"; only the two string arguments
     * vary between calls.
     */
    final void writeSecurityLog(final BehaviourIdEnum arg0, final String arg5, final String arg7)
    {
        AlipayLogAgent.writeLog(this, arg0, "-", "-", "security", "-", "-", arg5, arg7);
    }

    /**
     * 用户跳过手势设置
     */
    static void skipGesture(final GestureSettingActivity activity)
    {
        LoggerFactory.getTraceLogger().debug("GestureSettingActivity",
                "用户跳过了手势，更新数据库，手势密码设置为空，设置已跳过");
        GestureDataCenter.getInstance().setNeedAuthGesture(false);
        // The runnable gets the activity itself; the broadcast and exit below run without waiting
        // for it to finish.
        new Thread(new SkipGestureRunnable(activity)).start();
        activity.sendLocalBroadcast("com.alipay.mobile.GESTURE_SETTING_SUCESS", "state=skipGestureAction");
        activity.exitActivity();
    }

    /**
     * 保存用户设置的手势
     */
    static void saveGesture(final GestureSettingActivity activity, final String pattern)
    {
        // Any Throwable here is only logged by message; the toast, callback, broadcast and exit
        // are then skipped and the screen stays open.
        try
        {
            // The raw pattern string is joined with the user id encrypted under "userInfo" before
            // hashing, so the same pattern gives different hashes for different users.
            String hashedPattern = SHA1.sha1(pattern + Des.encrypt(activity.userInfo.getUserId(), "userInfo"));
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService service = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
            String storedPwd;
            // Only an exact "NO" for this config key encrypts the hash; a missing service, a
            // missing key or any other value stores the hash behind the literal prefix "002&", for
            // example "YES" gives "002&" plus the hash.
            if (service != null && "NO".equals(service.getConfig("CFG_COLORINFO_REMOVE_ENCRYPT_ENABLE")))
            {
                storedPwd = TaobaoSecurityEncryptor.dynamicEncrypt(
                        AlipayApplication.getInstance().getApplicationContext(), hashedPattern);
            }
            else
            {
                storedPwd = "002&" + hashedPattern;
            }
            if (activity.userInfo != null && activity.alipaySetPattern != null)
            {
                LoggerFactory.getTraceLogger().debug("GestureSettingActivity",
                        "用户设置了手势，更新数据库 ：没有跳过、手势密码");
                String gestureAppearMode;
                // Modify mode keeps the user's current appear mode; otherwise normalMode picks
                // "normal" and anything else "convenient", for example gestureModify false and
                // normalMode true gives "normal".
                if (activity.gestureModify)
                {
                    gestureAppearMode = activity.userInfo.getGestureAppearMode();
                }
                else if (activity.normalMode)
                {
                    gestureAppearMode = "normal";
                }
                else
                {
                    gestureAppearMode = "convenient";
                }
                // A fresh pattern resets the error count to "0" and clears both skip fields.
                saveGestureInfo(activity.userInfo, storedPwd, "false", "0", false, gestureAppearMode);
                activity.accountService.updateUserGesture(activity.userInfo);
            }
            activity.toast(activity.getResources().getString(R.string.gesture_patterSetSuccess), 1);
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            // Reports a successful setting to the gesture service before listeners hear of it.
            activity.gestureService.settingCallBack(true);
            activity.writeSecurityLog(BehaviourIdEnum.CLICKED, "setGestureView", "setGesture");
            // Taken from the cached bundle and true by default, so callers can silence the success
            // broadcast.
            if (activity.sendBroadcast)
            {
                LoggerFactory.getTraceLogger().debug("GestureSettingActivity", "send settingGestureSucessAction");
                activity.sendLocalBroadcast("com.alipay.mobile.GESTURE_SETTING_SUCESS",
                        "state=settingGestureSucessAction");
            }
            activity.exitActivity();
        }
        catch (Throwable e)
        {
            LoggerFactory.getTraceLogger().error("GestureSettingActivity", e.getMessage());
        }
    }

    /**
     * The first argument becomes the intent action and the second goes under the "data" extra;
     * delivery stays inside this process through LocalBroadcastManager.
     */
    final void sendLocalBroadcast(final String stateValue, final String data)
    {
        Intent broadCast = new Intent();
        // 广播的 Key
        broadCast.setAction(stateValue);
        broadCast.putExtra("data", data);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadCast);
    }

    /**
     * 校验特征值是否合法
     *
     * @return false 代表非法
     */
    private boolean checkFeatureValue()
    {
        boolean checkResult = false;
        try
        {
            // Needs preCheck, the user and the user's session id all present; if any is missing
            // the check fails without decrypting.
            if (!TextUtils.isEmpty(preCheck) && (userInfo != null) && !TextUtils.isEmpty(userInfo.getSessionId()))
            {
                // A decryption error falls into the catch below and also counts as a failed check.
                String decryetValue = TaobaoSecurityEncryptor.decrypt(
                        AlipayApplication.getInstance().getApplicationContext(),preCheck);
                // 先解密再比较
                if (userInfo.getSessionId().equals(decryetValue))
                {
                    checkResult = true;
                    LoggerFactory.getTraceLogger().info(tag, "特征值校验合法");
                }
                else
                {
                    LoggerFactory.getTraceLogger().info(tag, "特征值校验失败");
                }
            }
            else
            {
                LoggerFactory.getTraceLogger().info(tag, "特征值校验失败");
            }
        }
        catch (Exception e)
        {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            LoggerFactory.getTraceLogger().info(tag, "特征值校验异常");
            return false;
        }
        return checkResult;
    }

    /**
     * Fallback used when setup cannot go on: it starts another app through the reflected
     * doStartApp method with a login-source bundle, then always clears the auth flag and exits,
     * even when the reflective call failed and was only logged.
     */
    private void startTargetApp()
    {
        String REL = "20000008";
        Bundle params = new Bundle();
        params.putString("LoginSource", "gesture");
        params.putString("isNeedSendLogout", "Y");
        String sourceId = mApp.getAppId();
        String targetId = REL;
        try
        {
            LoggerFactory.getTraceLogger().info(tag, "reflect startApp sourceId: " + sourceId + " targetId: " + targetId);
            Class cc = Class.forName("com.alipay.mobile.core.impl.MicroApplicationContextImpl");
            Method ml = cc.getDeclaredMethod("doStartApp", new Class[]{String.class, String.class, Bundle.class});
            // If the context is not an instance of the reflected class, the resulting
            // IllegalArgumentException is caught and only logged.
            ml.invoke(mApp.getMicroApplicationContext(), new Object[]{sourceId, targetId, params});
        }

        catch (NoSuchMethodException e)
        {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        }
        catch (ClassNotFoundException e)
        {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        }
        catch (IllegalArgumentException e)
        {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        }
        catch (IllegalAccessException e)
        {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        }
        catch (InvocationTargetException e)
        {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        }
        GestureDataCenter.getInstance().setNeedAuthGesture(false);
        exitActivity();
    }

    /**
     * Finishes this activity, then asks the context to finish the app, passing its own id as both
     * source and target.
     */
    final void exitActivity()
    {
        this.finish();
        mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), mApp.getAppId(), null);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // 记录日志
        String seedId = "gfdrawback";
        // The current draw status is logged as the first parameter of the back-press event.
        String drawStatus = alipaySetPattern.getDrawStatus();
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-GESTURE-170607-08");
        behavor.setSeedID(seedId);
        behavor.setParam1(drawStatus);
        LoggerFactory.getBehavorLogger().click(behavor);

        // When back is not allowed, the app is sent to the background after the default back
        // handling.
        if (!canBack)
        {
            mApp.getMicroApplicationContext().background(this);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LoggerFactory.getTraceLogger().debug(tag, "new setting onCreate");
        setContentView(R.layout.alipay_setpattern_component);

        alipaySetPattern = (AlipaySetPattern) findViewById(R.id.AlipaySetPattern);

       accountService = (AccountService) mApp.getMicroApplicationContext().getExtServiceByInterface(
                AccountService.class.getName());
        gestureService = (GestureServiceImpl) mApp.getMicroApplicationContext().getExtServiceByInterface(
                GestureService.class.getName());
        configService = (ConfigService) mApp.getMicroApplicationContext().findServiceByInterface(
                ConfigService.class.getName());

        // Must be looked up before initIntentData, which reads the launch bundle through this
        // cache.
        memCacheService = (GenericMemCacheService) mMicroApplicationContext.findServiceByInterface(GenericMemCacheService.class.getName());
        initIntentData();

        LoggerFactory.getTraceLogger().debug(tag, "initPattern(checkOrSetPattern)");

        // Without an account service there is no user to attach a gesture to, so the fallback
        // runs.
        if (null == accountService)
        {
            startTargetApp();
        } else {
            userInfo = accountService.getUserInfoBySql(null, null);
            LoggerFactory.getTraceLogger().debug(tag, "cachedUserInfo:" + userInfo + ";gesturepwd:" + (userInfo != null ? userInfo.getGesturePwd() : ""));
            if (null != userInfo) {
                if (null != alipaySetPattern) {
                    // Marks that the pattern view is used for setting, not checking, before
                    // validation runs.
                    gestureDataCenter.setIsCheckGesture(false);
                    boolean isPassed = checkFeatureValue();
                    // A failed check is only logged: no listener is attached and the activity is
                    // neither closed nor redirected.
                    if (!isPassed) {
                        LoggerFactory.getTraceLogger().info(tag, "设置手势前,特征值校验失败");
                    } else {
                        LoggerFactory.getTraceLogger().info(tag, "设置手势前,特征值校验成功");
                        alipaySetPattern.setOnPatternChangeListener(new SetPatternListener(this));
                        // Only after a passed check does the view get the listener that leads to
                        // saving or skipping.
                        alipaySetPattern.TryToSetPattern(canBack, false, GestureSettingActivity.this);
                        //如果设置为展示跳过按钮，则根据参数控制跳过按钮显示
                        if (showSkipButton && configService != null) {
                            //如果是手势页面，则可以控制是否显示跳过按钮
                            String gesturShipJumpBtnConfig = configService.getConfig("GestureShipJumpBtn");
                            if (gesturShipJumpBtnConfig != null && "YES".equals(gesturShipJumpBtnConfig)) {
                                alipaySetPattern.setIsShowSkipButton(false);
                            } else {
                                alipaySetPattern.setIsShowSkipButton(true);
                            }
                        }

                    }
                } else {
                    // A missing pattern view leads to the same fallback as a missing user.
                    startTargetApp();
                }
            } else {
                startTargetApp();
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        LoggerFactory.getTraceLogger().error(tag,"设置手势界面finish");
    }

    private void initIntentData()
    {

        LoggerFactory.getTraceLogger().debug(tag, "initIntentData()");
        // The change-time flag is reset on every launch before the cached flags are read.
        GestureDataCenter.getInstance().setChangeTime(false);
        Bundle biz = null;
        if (memCacheService != null)
        {
            // Without the cache service or the cached entry, every flag keeps its field default.
            biz = (Bundle) memCacheService.get("GestureCacheGroup", "GestureActivityParams");
        }
        if (null != biz)
        {
            canBack = biz.getBoolean("canBack", false);
            showSkipButton = biz.getBoolean("GestureShowSkipBtn", true);
            preCheck = biz.getString("preCheck");
            sendBroadcast = biz.getBoolean("GestureSendBroadcast", true);
            // No default is given, so a missing key reads as false.
            gestureModify = biz.getBoolean("GestureModify");
            normalMode = biz.getBoolean("isNormalMode", false);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pause and resume share one action and differ only in the state text, so listeners can
        // follow whether this screen is showing.
        sendLocalBroadcast("com.alipay.mobile.GESTURE_STATUS_CHANGED", "state=onPause");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        sendLocalBroadcast("com.alipay.mobile.GESTURE_STATUS_CHANGED", "state=onResume");
    }

}
