package com.alipay.android.launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.alipay.android.launcher.core.ILauncher;
import com.alipay.android.launcher.title.TitleUtils;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.eg.android.AlipayGphone.R;

/**
 * The activity of the entry app "20000001": it holds the launcher's tab screen (the launcher
 * fragment) and hands the activity's events on to it.
 */
public class TabLauncher extends BaseFragmentActivity {
    private static final String LAUNCHER_FRAGMENT = "com.alipay.android.launcher.TabLauncherFragment";
    private static final String LAUNCHER_TAG = "TabLauncherFragment";

    private ILauncher mLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher's splash layout: the fragment goes in its launcher_holder, under the welcome
        // page that WelcomeHider hides once the fragment is ready.
        setContentView(R.layout.activity_start_logo);
        // The launch router hands a launch uri to the entry app as "externParams"; the fragment
        // reads it from this activity's intent.
        Bundle params = mApp == null ? null : mApp.getSceneParams();
        if (params != null && params.getString("externParams") != null) {
            getIntent().setData(Uri.parse(params.getString("externParams")));
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LAUNCHER_TAG);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, LAUNCHER_FRAGMENT);
            getSupportFragmentManager().beginTransaction().add(R.id.launcher_holder, fragment, LAUNCHER_TAG).commit();
        }
        mLauncher = (ILauncher) fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mLauncher.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLauncher.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mLauncher.onUserInteraction();
    }

    /**
     * The launcher answers the back key itself (it sends the app to the background); only keys it
     * leaves go to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mLauncher.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The launcher sets the activity's title on each tab change; the friends title bar shows it. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (TitleUtils.friendTitle != null) {
            TitleUtils.friendTitle.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mLauncher.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
