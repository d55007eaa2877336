package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.ui.shutdown.GestureShutdownHelper;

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
}
