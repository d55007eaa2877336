/*
 * An AndroidAnnotations-style subclass that binds views for UserSettingActivity. onCreate installs
 * this instance's notifier while super.onCreate runs, restores the previous notifier, and then
 * calls setContentView. Each setContentView overload fires notifyViewChanged, which calls
 * onViewChanged. That method finds the views, wires the logout click, schedules the progress task,
 * looks up the services, registers the observer and starts ReloadUserAppsTask. onViewChanged
 * therefore runs again for every content-view change.
 */
package com.alipay.android.phone.home.user.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSettingActivity_ extends UserSettingActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so the listener registration goes to this instance's notifier,
        // and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the restore, and the override below fires onViewChanged.
        setContentView(R.layout.user_setting);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the views can already be found.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Either lookup returns null if the layout lacks the ID, so the logout wiring is guarded.
        userContainer = ((UserContainer) hasViews.internalFindViewById(R.id.user_container));
        logoutView = hasViews.internalFindViewById(R.id.logout);
        if (logoutView != null) {
            logoutView.setOnClickListener(new SettingClickListener(this));
        }
        // The flag is reset each time the views change.
        appDataLoaded = false;
        // The progress task is posted 800 ms later; onDestroy removes it if it is still pending.
        this.mainHandler.postDelayed(new ShowProgressTask(this), 800L);
        stubFrom = "";

        appManageService = (AppManageService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        if (appManageService != null) {
            // This is paired with removeObserver in UserSettingActivity.onDestroy.
            appManageService.addObserver(this); // 每次UI创建时，都需要增加监听者
        }

        authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());

        // The user apps are reloaded on the IO executor.
        executor.execute(new ReloadUserAppsTask(this));

        SpmLogUtil.logPageCreate(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast to the caller's type, so a mismatch surfaces as a
        // ClassCastException at the call site.
        return (T) findViewById(id);
    }
}
