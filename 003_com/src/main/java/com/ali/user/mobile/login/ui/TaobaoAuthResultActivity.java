/*
 * Receives the result intent that the external Taobao auth flow hands back, passes it to TbAuth
 * for parsing, and forwards the outcome to the shared TaobaoAuthService singleton before closing.
 * A fresh launch (onCreate) and a redelivered intent (onNewIntent) both run the same handler.
 * TbAuth reports back through this listener's onSuccess or onFail, and any throwable raised while
 * handling is turned into an SSOException with code -2.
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

    @Override
    protected void setAppId() {
        mAppId = "20000008";
    }

    private static final String logTag = TaobaoAuthResultActivity.class.getSimpleName();

    /**
     * 处理从外部(TAOBAO)返回的结果
     */
    private void handleResultIntent() {
        try {
            // The extras are logged as an empty string when the intent or its bundle is null, so
            // logging cannot throw on a missing bundle.
            AliUserLog.i(logTag, "handleResultIntent: " + (getIntent() == null || getIntent().getExtras() == null ? "" : getIntent().getExtras().toString()));
            TbAuth.handleResultIntent(this, getIntent());
            return;
        } catch (Throwable e) {
            AliUserLog.e(logTag, "handleResultIntent", e);
            // Because the listener path failed, the failure is reported to the service directly
            // and the screen is closed here.
            TaobaoAuthService.getInstance().onFail(new SSOException(-2, e.getMessage()));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AliUserLog.i(logTag, "onCreate and setTheme");
        //设置全透明的主题
        setTheme(R.style.TransparentNoAnimationTheme);
        super.onCreate(savedInstanceState);
        handleResultIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes handleResultIntent read the new intent rather than the
        // one that first launched the activity.
        setIntent(intent);
        handleResultIntent();
    }

    @Override
    public void onFail(SSOException e) {
        TaobaoAuthService.getInstance().onFail(e);
        finish();
    }

    @Override
    public void onSuccess(Bundle args) {
        TaobaoAuthService.getInstance().onSuccess(args);
        finish();
    }

}
