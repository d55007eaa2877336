/*
 * Moves the parent's RPC and database actions off the main thread and binds the parent's view
 * fields. Each overridden action is handed to BackgroundExecutor as a task, which calls back
 * through a static run method into a private wrapper that invokes the parent implementation.
 * onCreate makes its own view-change notifier current around super.onCreate and then sets the
 * layout. That triggers onViewChanged, which binds the widgets and then runs initFromIntent.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFriendReqActivity_
    extends AddFriendReqActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity is registered on the notifier while it is current in onCreate, so its
     * notifyViewChanged calls reach onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points for the background tasks; each runs the parent's implementation
    static void runAcceptFriendRequest(AddFriendReqActivity_ activity) {
        // The static methods give the task classes a way to reach the private wrappers below.
        activity.superAcceptFriendRequest();
    }

    static void runSendAddFriendRequest(AddFriendReqActivity_ activity, String message) {
        activity.superSendAddFriendRequest(message);
    }

    static void runReportEvent(AddFriendReqActivity_ activity, String junbao, String name, String op) {
        activity.superReportEvent(junbao, name, op);
    }

    static void runStartAddFriend(AddFriendReqActivity_ activity, boolean showReportAccount) {
        activity.superStartAddFriend(showReportAccount);
    }

    static void runIgnoreFriendRequest(AddFriendReqActivity_ activity) {
        activity.superIgnoreFriendRequest();
    }

    /**
     * Returns at once. The RPC, the toast and the dialog dismissal in the parent all happen on the
     * executor thread.
     */
    @Override
    public final void sendAddFriendRequest(final String message) {
        BackgroundExecutor
            .execute(new AddFriendSingleArgTask(this, "", "", message));
    }

    @Override
    public final void reportEvent(final String junbao, final String name, final String op) {
        BackgroundExecutor
            .execute(new AddFriendRequestTask(this, "", "", junbao, name, op));
    }

    @Override
    public final void startAddFriend(final boolean showReportAccount) {
        BackgroundExecutor
            .execute(new AddFriendFlagTask(this, "", "", showReportAccount));
    }

    /**
     * onClick has already shown the progress dialog, and the parent dismisses it from the task.
     * processing stays true until that task ends, so repeated taps do nothing meanwhile.
     */
    @Override
    public final void acceptFriendRequest() {
        BackgroundExecutor
            .execute(new AddFriendRefreshTask(this, "", ""));
    }

    /**
     * The local delete and finish() run on the executor thread too, so the screen closes only
     * after the task gets to them.
     */
    @Override
    public final void ignoreFriendRequest() {
        BackgroundExecutor
            .execute(new AddFriendClearTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // The notifier is restored before setContentView, which notifies the field notifier
        // directly rather than the current one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.alipay.android.phone.wallet.profileapp.ProfileAppLayout.layout_add_friend);
    }

    /**
     * All the fields must be assigned before initFromIntent, because it dereferences every one of
     * them.
     */
    public final void onViewChanged(HasViews hasViews) {
        acceptLayout = ((APLinearLayout) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.accept_friend_layout));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.title_bar));
        replyText = ((APTextView) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.tv_reply));
        acceptText = ((APTextView) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.tv_accept));
        messageListView = ((AutoHeightListView) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.list_request_message));
        ignoreText = ((APTextView) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.tv_ignore));
        hideRealNameView = ((APRadioTableView) hasViews.internalFindViewById(com.alipay.android.phone.wallet.profileapp.ProfileAppId.rt_hide_realname));
        initFromIntent();
    }

    /**
     * Each setContentView overload notifies, so any content change rebinds the fields and reruns
     * initFromIntent.
     */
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

    /**
     * super calls cannot be made from a static method, so these private instance wrappers bridge
     * the run methods to the parent code.
     */
    private void superAcceptFriendRequest() {
        super.acceptFriendRequest();
    }

    private void superSendAddFriendRequest(String message) {
        super.sendAddFriendRequest(message);
    }

    private void superReportEvent(String junbao, String name, String op) {
        super.reportEvent(junbao, name, op);
    }

    private void superStartAddFriend(boolean showReportAccount) {
        super.startAddFriend(showReportAccount);
    }

    private void superIgnoreFriendRequest() {
        super.ignoreFriendRequest();
    }

    /**
     * The cast is unchecked. A view of the wrong type fails with ClassCastException at the
     * assignment in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
