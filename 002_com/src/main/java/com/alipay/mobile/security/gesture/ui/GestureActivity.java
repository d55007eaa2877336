package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

/**
 * 手势校验界面 under the name that GestureActivity_ extends and that GestureDataCenter.GestureClassName
 * and the feedback layer's excluded views name: the check of GestureVerifyActivity, with its views
 * looked up here (GestureActivity_ binds none), and the gesture service-shutdown notice of
 * GestureShutdownHelper.
 */
public class GestureActivity extends GestureVerifyActivity {

    /**
     * Read by GestureShutdownHelper for its switches; null when the config service is not there.
     */
    public ConfigService configService;

    public GestureShutdownHelper shutdownHelper;

    /**
     * The shared gesture state; a view event that leaves the check clears its gesture-view flag.
     */
    public GestureDataCenter gestureState = GestureDataCenter.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configService = (ConfigService) mMicroApplicationContext.findServiceByInterface(ConfigService.class.getName());
        setContentView(R.layout.alipay_pattern_verify);
        topTextView = (APTextView) findViewById(R.id.topTextView);
        lockView = (LockView) findViewById(R.id.lockView);
        bottomTextView = (APTextView) findViewById(R.id.bottomTextView);
        // Reads the user and binds the lock view; without a stored gesture it sends the user to
        // login and finishes.
        clearWebCookies();
        if (isFinishing()) {
            return;
        }
        shutdownHelper = new GestureShutdownHelper(this);
        // The cached state decides at once; the helper's server query only updates the cache for
        // the next start.
        if (shutdownHelper.shutdownEnabled && shutdownHelper.overInterval && shutdownHelper.isShutDown.get()) {
            String message = shutdownHelper.shutdownMsg;
            if (TextUtils.isEmpty(message)) {
                message = getResources().getString(R.string.gesture_shutdown_tip);
            }
            shutdownHelper.showAlert(message);
        }
    }

    /**
     * 关闭手势：清除当前用户的手势密码并保存
     */
    public void cancelGesture() {
        if (userInfo == null || accountService == null) {
            return;
        }
        resetGestureInfo(userInfo, "", "false", "0", "");
        accountService.updateUserGesture(userInfo);
    }

    /**
     * Called after each choice in the shutdown notice. With the gesture cancelled there is nothing
     * left to check, so the check is reported as passed; otherwise the lock view stays for input.
     */
    public void onAlertHandled() {
        if (userInfo != null && TextUtils.isEmpty(userInfo.getGesturePwd())) {
            onGestureVerified(this, userInfo);
        }
    }

    /**
     * 图案正确：校验通过
     */
    public void onGestureVerified() {
        onGestureVerified(this, userInfo);
    }

    /**
     * 返回首页：校验未通过，和返回键一样结束校验
     */
    public void backToMain() {
        onBackPressed();
    }

    /**
     * 切换账户：解锁后打开登录，不带当前账户
     */
    public void switchAccount() {
        gestureService.notifyunLockApp();
        showLoginApp(logonId, true, false);
    }

    /**
     * 错误次数超限对话框的按钮被点击：解锁并进入登录
     */
    public void onErrorOverClicked() {
        unlockAndShowLogin(this);
    }

    /**
     * 校验错误次数达到上限：清除手势和免登并提示重新登录
     */
    public void onCheckErrorOver() {
        onErrorLimitReached(this, userInfo, false);
    }

    /**
     * 记录手势校验界面的埋点，同 GestureSettingActivity 的 security 日志
     */
    public void logBehavior(BehaviourIdEnum behaviourId, String viewId, String seed) {
        AlipayLogAgent.writeLog(this, behaviourId, "-", "-", "security", "-", "-", viewId, seed);
    }
}
