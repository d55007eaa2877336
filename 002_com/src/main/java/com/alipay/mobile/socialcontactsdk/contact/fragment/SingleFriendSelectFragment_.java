/*
 * Binds the layout's widgets into the friend-select fragment and moves cursor closing off the
 * calling thread. onCreate installs its own OnViewChangedNotifier while the parent runs and
 * registers this fragment as the listener, then restores the previous notifier. onCreateView falls
 * back to inflating single_friend_select. onViewCreated sends the notification, and onViewChanged
 * binds the list, empty view, title, search bar and blade before calling afterViews. closeCursor
 * queues a SingleFriendCursorBackgroundTask on BackgroundExecutor, while accessSuperCloseCursor
 * and callSuperCloseCursor reach the parent's synchronous close.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleFriendSelectFragment_
    extends SingleFriendSelectFragment
    implements HasViews, OnViewChangedListener
{


    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /** Runs the parent's cursor cleanup for the background task. */
    static void accessSuperCloseCursor(SingleFriendSelectFragment_ fragment, Cursor cursor) {
        fragment.callSuperCloseCursor(cursor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The listener registration below goes to this fragment's notifier rather than to
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the default layout only when the parent supplied no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.single_friend_select, container, false);
        }
        return rootView;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All fields must be set before afterViews runs, because afterViews uses them without null
        // checks.
        mListView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        mEmptyView = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
        mEmptyContentText = ((APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent));
        mTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        mSearchBar = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        mLetters = ((CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list));
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns null until onCreateView has run.
     */
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }
    
    @Override
    public final void closeCursor(Cursor usingCursor) {
        // The cursors are closed later on a background thread, not on the calling thread, so
        // onDestroy returns before they are closed.
        BackgroundExecutor.execute(new SingleFriendCursorBackgroundTask(this, "", "", usingCursor));
    }

    private void callSuperCloseCursor(Cursor usingCursor) {
        super.closeCursor(usingCursor);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
