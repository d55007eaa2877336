/*
 * Final subclass that binds the page's views and moves three of its methods onto background tasks.
 * onCreate makes its own OnViewChangedNotifier current while the base onCreate runs, then sets the
 * layout. Each setContentView overload fires that notifier, whose onViewChanged callback looks up
 * the title bar, list and empty view and calls initViews. closeCursor, deleteAllSessions and
 * markAllRead are replaced by tasks on BackgroundExecutor, and the static callSuper methods let
 * those tasks reach the base-class bodies.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.socialwidget.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivateMsgSessionPage_
    extends PrivateMsgSessionPage
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points for the background tasks to run the superclass implementations.
    static void callSuperMarkAllRead(PrivateMsgSessionPage_ page) {
        page.superMarkAllRead();
    }

    static void callSuperCloseCursor(PrivateMsgSessionPage_ page, Cursor cursor) {
        page.superCloseCursor(cursor);
    }

    static void callSuperDeleteAllSessions(PrivateMsgSessionPage_ page) {
        page.superDeleteAllSessions();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering while this notifier is current attaches the page to onViewChangedNotifier_.
        // The previous notifier is restored before setContentView, which notifies through the
        // field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.stranger_session_list);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view is set, so onViewChanged runs against a built
        // hierarchy.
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((AUTitleBar) hasViews.internalFindViewById(R.id.stranger_list_title));
        listView = ((APListView) hasViews.internalFindViewById(R.id.stranger_list));
        netErrorView = ((AUNetErrorView) hasViews.internalFindViewById(R.id.empty_view));

        // initViews must come after the three assignments, since it dereferences each of these
        // fields.
        initViews();
    }

    @Override
    public final void closeCursor(final Cursor cursor) {
        // The cursor goes to a RefreshCursorTask, so the close happens on a BackgroundExecutor
        // thread rather than inside onDestroy.
        BackgroundExecutor.execute(new RefreshCursorTask(this, "", "", cursor));
    }

    @Override
    public final void deleteAllSessions() {
        // The delete work is handed to an UpdateSessionsTask on BackgroundExecutor instead of
        // running on the calling thread.
        BackgroundExecutor.execute(new UpdateSessionsTask(this, "", ""));
    }

    @Override
    public final void markAllRead() {
        BackgroundExecutor.execute(new LoadDataTask(this, "", ""));
    }

    /**
     * These private wrappers exist because super.method() can only be written inside this class;
     * the static callSuper methods expose them to the tasks.
     */
    private void superMarkAllRead() {
        super.markAllRead();
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    private void superDeleteAllSessions() {
        super.deleteAllSessions();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
