/*
 * Extends FriendVerifyActivity to bind its widgets after the layout is inflated and to move two of
 * its operations onto a background executor. onCreate puts this class's notifier in place while
 * the parent's onCreate runs, then restores the previous notifier and inflates the verify layout.
 * Each setContentView variant then fires the notifier, which calls onViewChanged to look up five
 * widgets and hand off to initViews. sendAddFriendRequest and initVerifyMessage return at once and
 * run the parent logic on a worker thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButtonInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendVerifyActivity_ extends FriendVerifyActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate; calling notifyViewChanged on it is what
     * drives onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void sendAddFriendRequest(final String str) {
        // Any Throwable from the parent call is logged with the trace logger and swallowed, so
        // callers get no error signal and cannot assume the request was sent when this returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute() {
                try {
                    FriendVerifyActivity_.super.sendAddFriendRequest(str);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("", e);
                }
            }

        }
        );
    }

    @Override
    public final void initVerifyMessage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute() {
                try {
                    FriendVerifyActivity_.super.initVerifyMessage();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("", e);
                }
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener attach this instance to its own notifier;
        // restoring the previous one after super.onCreate leaves the global notifier as it was
        // before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged, so the widget fields are still null while the
        // parent's onCreate runs.
        setContentView(R.layout.add_friend_verify_activity);
    }

    public void onViewChanged(HasViews hasViews) {
        hideNameToggle = ((APRadioTableView) hasViews.internalFindViewById(R.id.hiderealname));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.add_friend_verify_title_bar));
        watchDynamicToggle = ((APRadioTableView) hasViews.internalFindViewById(R.id.allowWatchMyDynamic));
        messageInputBox = ((APButtonInputBox) hasViews.internalFindViewById(R.id.verify_msg_edit));
        realNameTextView = ((APTextView) hasViews.internalFindViewById(R.id.topTips));
        // initViews runs only after all five fields are assigned, so it can rely on them.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Unlike the overrides above, these helpers run the parent implementation directly on the
     * calling thread, with no executor and no catch.
     */
    static void callSuperSendAddFriendRequest(FriendVerifyActivity_ activity, String str) {
        activity.superSendAddFriendRequest(str);
    }

    private void superSendAddFriendRequest(String str) {
        super.sendAddFriendRequest(str);
    }

    static void callSuperInitVerifyMessage(FriendVerifyActivity_ activity) {
        activity.superInitVerifyMessage();
    }

    private void superInitVerifyMessage() {
        super.initVerifyMessage();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
