/*
 * Takes the result intent of a Taobao sign-in round trip, hands it to TbAuth with this activity
 * passed along, and forwards success or failure to the shared TaobaoAuthService before closing
 * itself. A first launch and a relaunch with a new intent both go through the same handling.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.TaobaoAuthService;
import com.ali.user.mobile.security.ui.R;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.TbAuth;
import com.taobao.android.sso.v2.launch.exception.SSOException;

public abstract class TaobaoAuthResultActivity extends BaseActivity implements ILoginListener {
    private static final String logTag = TaobaoAuthResultActivity.class.getSimpleName();


    private void handleResultIntent() {
        try {
            // Logs an empty string when the intent or its extras are null.
            AliUserLog.i(logTag, "handleResultIntent: " + ((getIntent() == null || getIntent().getExtras() == null) ? "" : getIntent().getExtras().toString()));
            TbAuth.handleResultIntent(this, getIntent());
        } catch (Throwable t) {
            AliUserLog.e(logTag, "handleResultIntent", t);
            // Any throwable while handling is reported as an SSOException with code -2, then the
            // activity closes.
            TaobaoAuthService.getInstance().onFail(new SSOException(-2, t.getMessage()));
            finish();
        }
    }

    @Override
    protected void setAppId() {
        this.mAppId = "20000008";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AliUserLog.i(logTag, "onCreate and setTheme");
        // The theme must be set before super.onCreate so it applies to the window.
        setTheme(R.style.TransparentNoAnimationTheme);
        super.onCreate(savedInstanceState);
        handleResultIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, handleResultIntent would read the old launch intent through
        // getIntent.
        setIntent(intent);
        handleResultIntent();
    }

    @Override
    public void onSuccess(Bundle bundle) {
        TaobaoAuthService.getInstance().onSuccess(bundle);
        // Finishes after forwarding.
        finish();
    }

    @Override
    public void onFail(SSOException exception) {
        TaobaoAuthService.getInstance().onFail(exception);
        finish();
    }
}
