/*
 * Subclass that binds ChatRoomTypeActivity to its layout and moves its work onto the right
 * threads. The server pre-check and the stage refresh are handed to BackgroundExecutor, and
 * opening a chat room is posted to the UI thread. Each of these works by calling the parent's
 * version inside the task. View binding follows a notifier pattern: onCreate installs this
 * instance's notifier around super.onCreate, then setContentView triggers onViewChanged, which
 * finds the list view and calls initData.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.socialcontactsdk.contact.model.AppExtra;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatRoomTypeActivity_
    extends ChatRoomTypeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void preCheckCreateGroup(final App app, final AppExtra extra) {
        // Runs the synchronous RPC off the UI thread; when the status allows, the parent calls
        // openChatRoom, which this class posts back to the UI thread.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    ChatRoomTypeActivity_.super.preCheckCreateGroup(app, extra);
                }
            });
    }

    @Override
    public void refreshGroupStage() {
        // Called from initData and so runs in the background; the parent posts the adapter task
        // back with runOnUiThread.
        BackgroundExecutor.execute(
            new BackgroundExecutor.Task("", 0, "") {


                @Override
                public void execute() {
                    ChatRoomTypeActivity_.super.refreshGroupStage();
                }
            });
    }

    @Override
    public void openChatRoom(final App app, final AppExtra extra) {
        // Posted with no delay, so it runs on the UI thread whether called from the background
        // pre-check or from a click.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ChatRoomTypeActivity_.super.openChatRoom(app, extra);
            }
        }
        , 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.layout_chatroom_type);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        groupTypeList = ((APListView) hasViews.internalFindViewById(R.id.groupTypeList));
        // initData needs groupTypeList set, so binding must come first.
        initData();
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
     * Static helpers that reach the parent implementations directly, skipping the thread hops in
     * the overrides above.
     */
    static void callSuperPreCheckCreateGroup(ChatRoomTypeActivity_ activity, App app, AppExtra extra) {
        activity.superPreCheckCreateGroup(app, extra);
    }

    private void superPreCheckCreateGroup(App app, AppExtra extra) {
        super.preCheckCreateGroup(app, extra);
    }

    static void callSuperRefreshGroupStage(ChatRoomTypeActivity_ activity) {
        activity.superRefreshGroupStage();
    }

    private void superRefreshGroupStage() {
        super.refreshGroupStage();
    }

    static void callSuperOpenChatRoom(ChatRoomTypeActivity_ activity, App app, AppExtra extra) {
        activity.superOpenChatRoom(app, extra);
    }

    private void superOpenChatRoom(App app, AppExtra extra) {
        super.openChatRoom(app, extra);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
