/*
 * Subclass of StrangerSessionPage that binds its views and moves closeCursors off the main thread.
 * onCreate registers this activity as a view-change listener on its own notifier, then sets the
 * stranger_session_list layout. Each setContentView variant fires the notifier, and onViewChanged
 * looks up stranger_list and calls initViews; closeCursors posts a CloseCursorTask to
 * BackgroundExecutor.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.socialwidget.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StrangerSessionPage_
    extends StrangerSessionPage
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Lets the background task run the inherited implementation.
    void superCloseCursors(Cursor oldCursor) {
        super.closeCursors(oldCursor);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void closeCursors(Cursor oldCursor) {
        // Returns at once, so onDestroy does not wait for the cursors to close.
        BackgroundExecutor.execute(new CloseCursorTask(this, "", "", oldCursor));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registering while this activity's notifier is current attaches the listener to
        // onViewChangedNotifier_ rather than to the previous notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; the override above still fires
        // onViewChangedNotifier_, which calls onViewChanged and so initViews.
        setContentView(R.layout.stranger_session_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = ((APListView) hasViews.internalFindViewById(R.id.stranger_list));
        initViews();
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
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
