/*
 * Decides, when a gesture screen is built, whether the gesture-service shutdown notice may apply,
 * and builds that notice's dialog. The constructor checks the appear mode and remote config, and
 * stops early in convenient mode or when the standard convenient guide is enabled. Otherwise it
 * loads the cached shutdown flag and message from the "show_color_alert" preferences and checks
 * when this user last skipped the notice. If the feature is enabled and the interval has passed,
 * it starts a ShutdownStatusFetcher on a background executor. The fetcher and the dialog listeners
 * share this object's public fields and that preferences file; the fetcher writes isShutDown from
 * a background thread.
 */
package com.alipay.mobile.security.gesture.ui.shutdown;

import android.content.SharedPreferences;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.ui.GestureActivity;
import com.alipay.mobilesecurity.biz.gw.service.gestureclose.GesturecloseManagerFacade;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.atomic.AtomicBoolean;
import android.content.Context;

public final class GestureShutdownHelper {

    /**
     * ShutdownStatusFetcher and SkipClickListener repeat the same file name as a literal, so
     * changing it here alone would split the stored data.
     */
    private final String prefsName = "show_color_alert";

    /**
     * 用户跳过提示后，超过该时间间隔才再次查询并显示
     */
    private static final long SHOWN_AFTER_INTERVAL = 1000 * 60 * 60 * 24 * 7;

    /**
     * the activity
     */
    public GestureActivity activity;

    /**
     * 手势服务关闭特性的开关
     */
    public boolean shutdownEnabled = true;

    /**
     * 手势是否停止服务的标志
     */
    public AtomicBoolean isShutDown = new AtomicBoolean(false);


    /**
     * 提示信息
     */
    public String shutdownMsg;

    /**
     * 是否已经过了重新由用户触发的间隔时间
     */
    public boolean overInterval = true;

    /**
     * 是否已经过向服务端校验过了
     */
    public boolean serverChecked = false;

    /**
     * 当前是否处于标准版使用引导的状态
     */
    public boolean convenientGuide = false;

    /**
     * 当前是否为简便模式
     */
    public boolean convenientMode = false;

    public GestureShutdownHelper(GestureActivity activity) {
        this.activity = activity;
        // Requires a non-null userInfo. Without one the user is treated as not being in convenient
        // mode.
        if (this.activity.userInfo != null && "convenient".equals(this.activity.userInfo.getGestureAppearMode())) {
            convenientMode = true;
        }
        // 简便模式或开启了标准版引导时，不查询手势服务关闭状态
        if (convenientMode || (this.activity.configService != null && "YES".equals(this.activity.configService.getConfig("GestureStandardConvenientGuideEnable")))) {
            convenientGuide = true;
        } else {
            convenientGuide = false;
            try {

                if (this.activity.configService != null) {
                    this.shutdownEnabled = !("NO".equals(this.activity.configService.getConfig("SecurityGestureServiceShutdownEnabled")));
                }

                if (this.shutdownEnabled) {
                    // 读取上次保存的关闭状态和提示时间
                    SharedPreferences perferences = this.activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    // Values cached by an earlier successful fetch are used until a new fetch
                    // stores fresh ones.
                    this.isShutDown.set(perferences.getBoolean("isShutDown", false));
                    this.shutdownMsg = perferences.getString("shutdownMsg", "");

                    // The timestamp is keyed by the encrypted user id. Without userInfo it stays
                    // 0, so the difference is the whole current time and overInterval stays true.
                    long lastAlertTime = 0;
                    if (this.activity.userInfo != null) {
                        lastAlertTime = perferences.getLong(TaobaoSecurityEncryptor.encrypt(this.activity, this.activity.userInfo.getUserId()), 0);
                    }

                    LoggerFactory.getTraceLogger().debug("GestureShutdownHelper", "currentTimeMillis: " + System.currentTimeMillis() + " lastAlertTime: " + lastAlertTime);
                    // Math.abs makes a stored time in the future count as recent as well. Example:
                    // a skip 3 days ago gives 259,200,000, which is below 604,800,000, so
                    // overInterval becomes false and no request is made.
                    if (Math.abs(System.currentTimeMillis() - lastAlertTime) < SHOWN_AFTER_INTERVAL) {
                        this.overInterval = false;
                    }
                }
            } catch (Exception e) {
                // An exception leaves the fields as they were when it was thrown. For example, if
                // the key encryption fails, overInterval stays true and the request can still be
                // sent.
                LoggerFactory.getTraceLogger().error("GestureShutdownHelper", e.getMessage());
            }

            LoggerFactory.getTraceLogger().debug("GestureShutdownHelper",
                    "mGestureShutdownEnabled: " + shutdownEnabled + " mIsShutDown： " + isShutDown.get() + " mIsOverInterval: " + overInterval);

            if (shutdownEnabled && overInterval) {

                //服务端的查询
                ShutdownStatusFetcher fetcher = new ShutdownStatusFetcher(this, ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(GesturecloseManagerFacade.class));
                BackgroundExecutor.execute(fetcher);
            } else {
                LoggerFactory.getTraceLogger().debug("GestureShutdownHelper", "no need to sendRpc");
            }
        }
        LoggerFactory.getTraceLogger().info("GestureShutdownHelper", "mConvenientGuide: " + convenientGuide + "mIsConvenientMode: " + convenientMode);
    }

    /**
     * Sends a click behavior event with a fixed product name, app id and logger level 2. Only the
     * case id and seed id vary, and all three params are null.
     */
    public static void logBehavior(String userCaseID, String seedID) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(userCaseID);
        behavor.setAppID("20000006");
        behavor.setSeedID(seedID);
        behavor.setParam1(null);
        behavor.setParam2(null);
        behavor.setParam3(null);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * 显示手势服务关闭的提示窗口
     *
     * @param message 窗口显示的文案
     */
    public final void showAlert(String message) {

        // Shows a dialog with no title and two buttons: skip, handled by SkipClickListener, and
        // close, handled by CloseClickListener.
        this.activity.alert(null, message, this.activity.getResources().getString(R.string.gesture_skip), new SkipClickListener(this),
                this.activity.getResources().getString(R.string.gesture_close_btn), new CloseClickListener(this));

    }

}
