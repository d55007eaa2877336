/*
 * Binds the group list page's views and moves its work onto suitable threads. onCreateView keeps
 * the root in contentView_, and onViewCreated notifies viewChangedNotifier, which calls
 * onViewChanged to look up five view fields by id and then run afterViews. getGroupSearched,
 * closeCursor and removeFromContact are reposted to BackgroundExecutor and refreshListUi to
 * UiThreadExecutor, each through a small Runnable that calls the superclass method and hands any
 * Throwable to the default uncaught exception handler. Because these overrides replace the base
 * methods, calls made inside the base class go through them too.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/**
 * 群列表主Fragment
 */
public final class GroupListMainPage_ extends GroupListMainPage implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier viewChangedNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    private android.view.View contentView_;

    /**
     * Searches only the root kept by onCreateView, returning null before it exists.
     */
    public final android.view.View findViewById(int id) {
        return (contentView_ == null ?  null : contentView_.findViewById(id));
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // Installs this fragment's notifier for the duration of super.onCreate and registers this
        // as its listener, then restores the previous notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // Uses the parent's view if it returns one, otherwise inflates group_single_select.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.group_single_select, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // All five fields must be set before afterViews, which uses each of them.
        searchInputBox = (AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar);
        contactsListView = (APListView) hasViews.internalFindViewById(R.id.account_contacts_list);
        emptyResultsLayout = (APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults);
        letterIndexView = (CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list);
        titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_name);
        afterViews();
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through the notifier set up in onCreate, so view binding and
        // afterViews happen once the root view exists.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void getGroupSearched(final java.lang.String searchStr) {
        // Runs the search off the UI thread; the base search then calls refreshListUi, which this
        // class sends back to the UI thread.
        BackgroundExecutor.execute(new GroupListMainPageQueryTask(this, "", "", searchStr));
    }

    @Override
    public final void closeCursor(final android.database.Cursor oldCursor) {
        // Closing runs on a background thread, so when called from onDestroy the cursors may be
        // closed after super.onDestroy has returned.
        BackgroundExecutor.execute(new GroupListMainPageCursorTask(this, "", "", oldCursor));
    }

    @Override
    public final void removeFromContact(final java.lang.String groupId) {
        // The blocking RPC runs on a background thread; an RpcException thrown there ends up with
        // the default uncaught handler.
        BackgroundExecutor.execute(new GroupListMainPageKeyTask(this, "", "", groupId));
    }

    @Override
    public final void refreshListUi(final android.database.Cursor cursor, final boolean isSearchMode) {
        // Every refresh, including those started by background searches and removals, runs on the
        // UI thread through UiThreadExecutor.
        UiThreadExecutor.runTask("", new GroupListMainPageCursorRunnable(this, cursor, isSearchMode), 0L);
    }

    private class GroupListMainPageQueryTask implements Runnable {
        private GroupListMainPage_ bean;
        private java.lang.String from;
        private java.lang.String tag;
        private java.lang.String searchStr;

        private GroupListMainPageQueryTask(GroupListMainPage_ bean, java.lang.String from, java.lang.String tag, java.lang.String searchStr) {
            this.bean = bean;
            this.from = from;
            this.tag = tag;
            this.searchStr = searchStr;
        }

        @Override
        public void run() {
            try {
                // Calls the base method directly, bypassing this class's override so the task does
                // not requeue itself.
                GroupListMainPage_.super.getGroupSearched(searchStr);
            } catch (Throwable e) {
                // Throwables are not rethrown; they reach the default handler if one is set and
                // are otherwise lost.
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }
    }

    private class GroupListMainPageCursorRunnable implements Runnable {
        private GroupListMainPage_ bean;
        private android.database.Cursor cursor;
        private boolean isSearchMode;

        private GroupListMainPageCursorRunnable(GroupListMainPage_ bean, android.database.Cursor cursor, boolean isSearchMode) {
            this.bean = bean;
            this.cursor = cursor;
            this.isSearchMode = isSearchMode;
        }

        @Override
        public void run() {
            try {
                // Runs the base refresh on the UI thread, where its view updates belong.
                GroupListMainPage_.super.refreshListUi(cursor, isSearchMode);
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }
    }

    private class GroupListMainPageCursorTask implements Runnable {
        private GroupListMainPage_ bean;
        private java.lang.String from;
        private java.lang.String tag;
        private android.database.Cursor oldCursor;

        private GroupListMainPageCursorTask(GroupListMainPage_ bean, java.lang.String from, java.lang.String tag, android.database.Cursor oldCursor) {
            this.bean = bean;
            this.from = from;
            this.tag = tag;
            this.oldCursor = oldCursor;
        }

        @Override
        public void run() {
            try {
                // Closes the given cursor and currentCursor on the background thread.
                GroupListMainPage_.super.closeCursor(oldCursor);
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }
    }

    private class GroupListMainPageKeyTask implements Runnable {
        private GroupListMainPage_ bean;
        private java.lang.String from;
        private java.lang.String tag;
        private java.lang.String groupId;

        private GroupListMainPageKeyTask(GroupListMainPage_ bean, java.lang.String from, java.lang.String tag, java.lang.String groupId) {
            this.bean = bean;
            this.from = from;
            this.tag = tag;
            this.groupId = groupId;
        }

        @Override
        public void run() {
            try {
                // Runs the RPC and, on success, the local removal and requery on the background
                // thread.
                GroupListMainPage_.super.removeFromContact(groupId);
            } catch (Throwable e) {
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler!= null) {
                    handler.uncaughtException(Thread.currentThread(), e);
                }
            }
        }
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperRefreshListUi(GroupListMainPage_ fragment, final android.database.Cursor cursor, final boolean isSearchMode) {
        fragment.superRefreshListUi(cursor, isSearchMode);
    }

    private void superRefreshListUi(final android.database.Cursor cursor, final boolean isSearchMode) {
        // A super call reaches the base method on the caller's thread, without the thread switch
        // the override adds.
        super.refreshListUi(cursor, isSearchMode);
    }

    static void callSuperCloseCursor(GroupListMainPage_ fragment, final android.database.Cursor oldCursor) {
        fragment.superCloseCursor(oldCursor);
    }

    private void superCloseCursor(final android.database.Cursor oldCursor) {
        super.closeCursor(oldCursor);
    }

    static void callSuperRemoveFromContact(GroupListMainPage_ fragment, final java.lang.String groupId) {
        fragment.superRemoveFromContact(groupId);
    }

    private void superRemoveFromContact(final java.lang.String groupId) {
        super.removeFromContact(groupId);
    }

    static void callSuperGetGroupSearched(GroupListMainPage_ fragment, final java.lang.String searchStr) {
        fragment.superGetGroupSearched(searchStr);
    }

    private void superGetGroupSearched(final java.lang.String searchStr) {
        super.getGroupSearched(searchStr);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects; a mismatch fails at the
        // caller's assignment.
        return (T) findViewById(id);
    }
}
