package com.alipay.android.launcher.title;

import android.os.Bundle;

import com.alipay.android.launcher.TitleSearchButton;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Hands the home tab's title bar and its search button, made by the launcher, to the home page
 * that shows them. Both are null until the launcher has set them.
 */
public class LauncherTitleBarGetter extends ExternalService {

    private LauncherTitleBar launcherTitleBar;
    private TitleSearchButton titleSearchButton;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        launcherTitleBar = null;
        titleSearchButton = null;
    }

    public LauncherTitleBar getLauncherTitleBar() {
        return launcherTitleBar;
    }

    public void setLauncherTitleBar(LauncherTitleBar launcherTitleBar) {
        this.launcherTitleBar = launcherTitleBar;
    }

    public TitleSearchButton getTitleSearchButton() {
        return titleSearchButton;
    }

    public void setTitleSearchButton(TitleSearchButton titleSearchButton) {
        this.titleSearchButton = titleSearchButton;
    }
}
