/*
 * Subclass that binds LabelEditActivity's views and moves its three RPC-backed methods off the
 * calling thread. onCreate registers this object with a fresh OnViewChangedNotifier around
 * super.onCreate. setContentView then fires notifyViewChanged, which calls onViewChanged to bind
 * the list and title bar and only then run initViews. saveNewLabel, deleteLabel and updateLabel
 * each hand a task to BackgroundExecutor, while the private super* methods, reached through the
 * static run* helpers, call the parent's own implementations.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LabelEditActivity_
    extends LabelEditActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * These static entry points reach the private super* methods, so the parent's RPC code can run
     * without going back through the overrides that post to BackgroundExecutor.
     */
    static void runUpdateLabel(LabelEditActivity_ activity) {
        activity.superUpdateLabel();
    }

    static void runSaveNewLabel(LabelEditActivity_ activity, String name) {
        activity.superSaveNewLabel(name);
    }

    static void runDeleteLabel(LabelEditActivity_ activity) {
        activity.superDeleteLabel();
    }

    @Override
    public final void saveNewLabel(final String name) {
        BackgroundExecutor.execute(new LabelEditTextTask(this, "", "", name));
    }

    @Override
    public final void deleteLabel() {
        BackgroundExecutor.execute(new LabelEditSecondaryTask(this, "", ""));
    }

    @Override
    public final void updateLabel() {
        BackgroundExecutor.execute(new LabelEditPrimaryTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The previous notifier is restored after super.onCreate, and setContentView comes after
        // that, so initViews sees labelInfo and isNewLabel already set. When onCreate finished
        // early, initViews returns on the null labelInfo.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.label_edit_activity);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Both fields must be bound here, before initViews uses them.
        listView = ((APListView) hasViews.internalFindViewById(R.id.edit_label_listview));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.edit_label_title_bar));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void superUpdateLabel() {
        super.updateLabel();
    }

    private void superSaveNewLabel(String name) {
        super.saveNewLabel(name);
    }

    private void superDeleteLabel() {
        super.deleteLabel();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
