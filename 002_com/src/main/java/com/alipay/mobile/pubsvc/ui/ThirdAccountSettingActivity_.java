/*
 * Wires the settings screen to its layout and its threads. onCreate installs a view-change
 * notifier before super.onCreate and restores the previous one afterwards. setContentView then
 * notifies it, so onViewChanged looks up the views, attaches the remove listener and calls
 * bindAccount once the views exist. removeThirdAccount is moved to a background executor and
 * handleRemoveResult to the UI executor; the static callSuper helpers let those tasks reach the
 * base implementations.
 */
package com.alipay.mobile.pubsvc.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThirdAccountSettingActivity_ extends ThirdAccountSettingActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    static void callSuperRemoveThirdAccount(ThirdAccountSettingActivity_ activity) {
        activity.superRemoveThirdAccount();
    }

    static void callSuperHandleRemoveResult(ThirdAccountSettingActivity_ activity, PublicResult result) {
        activity.superHandleRemoveResult(result);
    }

    @Override
    public final void handleRemoveResult(final PublicResult result) {
        // Posting with a delay of 0 keeps dialog and view work on the UI executor even when the
        // reply arrives on a background thread.
        UiThreadExecutor.runTask("", new ThirdAccountResultRunnable(this, result), 0L);
    }

    @Override
    public final void removeThirdAccount() {
        // This returns at once and the base removal runs later on the executor, so callers must
        // not expect a result when this call returns.
        BackgroundExecutor.execute(new DeleteThirdAccountLoadTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registering between the replace and the restore ties this activity's listener to its own
        // notifier only.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override of setContentView triggers onViewChanged and then bindAccount, so the
        // intent and mApp must be ready by this point.
        setContentView(LayoutIds.pub_third_account_setting_layout);
    }

    public final void onViewChanged(HasViews hasViews) {
        nameView = ((TextView) hasViews.internalFindViewById(ViewIds.pub_third_account_name));
        remarkView = ((APTableView) hasViews.internalFindViewById(ViewIds.pub_set_remark_name));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(ViewIds.titlebar));

        View view = hasViews.internalFindViewById(ViewIds.pub_remove_third_account);
        // Without a remove button in the layout, no delete listener is attached.
        if (view != null) {
            view.setOnClickListener(new DeleteClickListener(this));
        }
        bindAccount();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    private void superRemoveThirdAccount() {
        super.removeThirdAccount();
    }

    private void superHandleRemoveResult(PublicResult result) {
        super.handleRemoveResult(result);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, and the caller picks T, so a wrong type fails only where the
        // result is used.
        return (T) findViewById(id);
    }
}
