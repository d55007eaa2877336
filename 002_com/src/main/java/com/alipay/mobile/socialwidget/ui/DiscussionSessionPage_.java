/*
 * Subclass that binds the page's views and defers closing cursors to a background task. onCreate
 * swaps in its own view-change notifier while the parent runs, then sets the layout. Each
 * setContentView override notifies that notifier, which calls onViewChanged to look up the title
 * bar and list and then run init.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.socialwidget.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscussionSessionPage_ extends DiscussionSessionPage implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    // lets the background task run the parent's cursor closing
    void superCloseCursors(Cursor cursor) {
        super.closeCursors(cursor);
    }

    @Override
    public final void closeCursors(Cursor cursor) {
        // Runs on BackgroundExecutor instead of the caller's thread, so onDestroy returns without
        // closing the cursors itself.
        BackgroundExecutor.execute(new DiscussionCursorTask(this, "", "", cursor));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so only registrations made
        // during it land in this page's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier( viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener( this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.stranger_session_list);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewChangedNotifier.notifyViewChanged( this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged( this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged( this);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Both views must be assigned before init, which uses titleBar and listView at once.
        titleBar = (AUTitleBar) hasViews.internalFindViewById(R.id.stranger_list_title);
        listView = (APListView) hasViews.internalFindViewById(R.id.stranger_list);
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so a wrong type T fails at the caller's assignment.
        return (T) findViewById(id);
    }
}
