/*
 * Final subclass that binds the list view and moves cursor closing to the background. onCreate
 * makes its own notifier current while the base onCreate runs, then sets the layout. Each
 * setContentView overload fires that notifier, whose onViewChanged binds the list and calls
 * initViews. closeCursor becomes a StrangerCursorLoadTask on BackgroundExecutor, and
 * callSuperCloseCursor lets that task reach the base-class body.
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

    // Entry point for the background task to run the superclass implementation.
    static void callSuperCloseCursor(StrangerSessionPage_ page, Cursor cursor) {
        page.superCloseCursor(cursor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registering while this notifier is current attaches the page to onViewChangedNotifier_;
        // the old notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.stranger_session_list);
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Only the list is bound here, and initViews needs it set before attaching its listeners.
        listView = ((APListView) hasViews.internalFindViewById(R.id.stranger_list));

        initViews();
    }

    @Override
    public final void closeCursor(final Cursor cursor) {
        // Moves the close onto a BackgroundExecutor thread instead of onDestroy's thread.
        BackgroundExecutor.execute(new StrangerCursorLoadTask(this, "", "", cursor));
    }

    /**
     * super.closeCursor can only be called from inside this class, so callSuperCloseCursor goes
     * through this wrapper.
     */
    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
