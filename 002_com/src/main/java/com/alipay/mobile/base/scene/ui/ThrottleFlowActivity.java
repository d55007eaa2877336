/*
 * A full-screen countdown shown while the backend throttles. It reads the wait time and title from
 * the launching intent, hides the back button, shows a timer view, and closes itself when the
 * timer ends. Back presses are ignored until the computed stop time has passed. The activity
 * closes at once if it has no intent, is recreated from saved state, gets a wait time that is not
 * positive, or finds that the service reports an interceptor veto or the prevent flag.
 */
package com.alipay.mobile.base.scene.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.antui.api.TimerListener;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.concurrent.TimeUnit;

public class ThrottleFlowActivity extends BaseActivity {

    private static final String TAG = ThrottleFlowActivity.class.getSimpleName();

    private long stopTimestamp = 0;
    static boolean canBackPress = false;
    private AUTitleBar titleBar;
    private AUNetErrorView throttleView;

    @Override
    public void onBackPressed() {
        LogCatUtil.debug(TAG, "can back: " + canBackPress);
        // Back works once the current time reaches stopTimestamp; the field is 0 until the
        // countdown is set up, so back works before that.
        if (stopTimestamp <= System.currentTimeMillis()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate:" + getIntent() + "savedInstanceState:" + savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }

        // A recreated instance finishes instead of restarting the countdown with a new stop time.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        final UserSceneService userSceneService = (UserSceneService)mMicroApplicationContext.findServiceByInterface(UserSceneService.class.getName());
        if (userSceneService != null) {
            if (userSceneService.isIntercepted() || userSceneService.isThrottlePrevent()) {
                finish();
                return;
            }
        }

        // The service caps this value at 60; a missing extra gives -1, which closes the screen.
        final int waitTime = getIntent().getIntExtra("waittime", -1);
        if (waitTime <= 0) {
            finish();
            return;
        }
        // For example, waittime 3 gives a stop time 3000 ms from now.
        this.stopTimestamp = System.currentTimeMillis() + (TimeUnit.SECONDS.toMillis(1) * waitTime);
        setContentView(R.layout.throttle_flow_main);
        titleBar = (AUTitleBar) findViewById(R.id.titlebar);
        throttleView = (AUNetErrorView) findViewById(R.id.net_error);
        titleBar.setBackButtonGone();
        throttleView.setTimer(waitTime, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, new TimerListener() {
            @Override
            public void onFinish() {
                ThrottleFlowActivity.canBackPress = true;
                ThrottleFlowActivity.this.finish();
            }
        });

        // Only a non-empty title replaces the tips text.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            throttleView.setTips(title);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LoggerFactory.getTraceLogger().debug(TAG, "onNewIntent:" + intent);
        super.onNewIntent(intent);
    }
}
