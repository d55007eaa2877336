/*
 * Wraps the contact profile screen so that its display updates go to the main thread and its
 * friend and loading actions run off it. Each override packs its arguments into a task object for
 * UiThreadExecutor or BackgroundExecutor. The private super$ methods, reached through the static
 * callSuper accessors, let those tasks run the parent's code without re-entering the overrides.
 * onCreate makes this activity's notifier current, and setting the layout triggers onViewChanged,
 * which binds the list and title bar and then calls initData.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileActivity_ extends ProfileActivity implements HasViews, OnViewChangedListener
{
    /**
     * Made current during the parent's onCreate, then used by each setContentView overload to call
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Accessors that let the posted tasks run the superclass implementations.
    static void callSuperStopLoading(ProfileActivity_ paramActivity)
    {
        // Static so that task classes in this package can reach the private super$ method and run
        // the parent's code instead of the dispatching override.
        paramActivity.super$stopLoading();
    }

    static void callSuperShowNetError(ProfileActivity_ paramActivity, int paramInt, String paramString)
    {
        paramActivity.super$showNetError(paramInt, paramString);
    }

    static void callSuperRefreshCards(ProfileActivity_ paramActivity, ContactAccount paramContactAccount)
    {
        paramActivity.super$refreshCards(paramContactAccount);
    }

    static void callSuperUpdateRealNameFlag(ProfileActivity_ paramActivity, ContactExtInfo paramContactExtInfo)
    {
        paramActivity.super$updateRealNameFlag(paramContactExtInfo);
    }

    static void callSuperSetExtSwitch(ProfileActivity_ paramActivity, String paramString1, String paramString2)
    {
        paramActivity.super$setExtSwitch(paramString1, paramString2);
    }

    static void callSuperUpdateFriendButton(ProfileActivity_ paramActivity, boolean paramBoolean)
    {
        paramActivity.super$updateFriendButton(paramBoolean);
    }

    static void callSuperDeleteFriend(ProfileActivity_ paramActivity)
    {
        paramActivity.super$deleteFriend();
    }

    static void callSuperParseExtInfo(ProfileActivity_ paramActivity, ContactExtInfo paramContactExtInfo)
    {
        paramActivity.super$parseExtInfo(paramContactExtInfo);
    }

    static void callSuperAddFriend(ProfileActivity_ paramActivity)
    {
        paramActivity.super$addFriend();
    }

    static void callSuperForceRefreshFriends(ProfileActivity_ paramActivity)
    {
        paramActivity.super$forceRefreshFriends();
    }

    @Override
    public final void showNetError(int paramInt, String paramString)
    {
        // The error code and the message string are both captured in the task for the main thread.
        UiThreadExecutor.runTask("", new IntStringRunnable(this, paramInt, paramString), 0L);
    }

    @Override
    public final void refreshCards(ContactAccount paramContactAccount)
    {
        // The account object is passed by reference into the task, which runs later on the main
        // thread.
        UiThreadExecutor.runTask("", new ContactAccountRunnable(this, paramContactAccount), 0L);
    }

    @Override
    public final void updateRealNameFlag(ContactExtInfo paramContactExtInfo)
    {
        UiThreadExecutor.runTask("", new ContactExtInfoRunnable(this, paramContactExtInfo), 0L);
    }

    @Override
    public final void setExtSwitch(String paramString1, String paramString2)
    {
        // The two strings go to a background task in the order given, and this method returns
        // without waiting for it.
        BackgroundExecutor.execute(new StringPairTask(this, "", "", paramString1, paramString2));
    }

    @Override
    public final void parseExtInfo(ContactExtInfo paramContactExtInfo)
    {
        // Despite the parsing name, this work is queued for the main thread, not a background one.
        UiThreadExecutor.runTask("", new ContactExtInfoUpdater(this, paramContactExtInfo), 0L);
    }

    @Override
    public final void updateFriendButton(boolean paramBoolean)
    {
        UiThreadExecutor.runTask("", new BooleanRefreshRunnable(this, paramBoolean), 0L);
    }

    @Override
    public final void stopLoading()
    {
        // The task carries only this activity.
        UiThreadExecutor.runTask("", new RefreshRunnable(this), 0L);
    }

    @Override
    public final void forceRefreshFriends()
    {
        // forceRefreshFriends, deleteFriend and addFriend take no arguments and differ only in the
        // task class they submit.
        BackgroundExecutor.execute(new ProfileLoadTask(this, "", ""));
    }

    @Override
    public final void deleteFriend()
    {
        BackgroundExecutor.execute(new BackgroundLoadTask(this, "", ""));
    }

    @Override
    public final void addFriend()
    {
        BackgroundExecutor.execute(new ReloadTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        // Makes this activity's notifier current so that the registration on the next line, and
        // any made during the parent's onCreate, attach to it. The previous notifier is kept for
        // the restore below.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(paramBundle);
        // Puts the earlier notifier back once the parent has finished.
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
        // Setting the layout fires onViewChanged, so listView and titleBar are assigned from this
        // call onward.
        setContentView(ProfileAppLayout.layout_profile);
    }

    public final void onViewChanged(HasViews paramHasViews)
    {
        // An id missing from the layout leaves the field null, and an id on a different widget
        // type throws ClassCastException.
        this.listView = ((FloridListView)paramHasViews.internalFindViewById(ProfileAppId.lv));
        this.titleBar = ((AUTitleBar)paramHasViews.internalFindViewById(ProfileAppId.title_bar));
        // initData runs after both fields are assigned, and runs again on any later setContentView
        // call.
        initData();
    }

    @Override
    public final void setContentView(int paramInt)
    {
        super.setContentView(paramInt);
        // Notifies only after the parent has installed the new content, so the lookups see it.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View paramView)
    {
        super.setContentView(paramView);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
    {
        super.setContentView(paramView, paramLayoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Calls the parent directly. Calling stopLoading on this object would loop back into the
     * override that queues a task.
     */
    private void super$stopLoading()
    {
        super.stopLoading();
    }

    private void super$showNetError(int paramInt, String paramString)
    {
        super.showNetError(paramInt, paramString);
    }

    private void super$refreshCards(ContactAccount paramContactAccount)
    {
        super.refreshCards(paramContactAccount);
    }

    private void super$updateRealNameFlag(ContactExtInfo paramContactExtInfo)
    {
        super.updateRealNameFlag(paramContactExtInfo);
    }

    private void super$setExtSwitch(String paramString1, String paramString2)
    {
        super.setExtSwitch(paramString1, paramString2);
    }

    private void super$updateFriendButton(boolean paramBoolean)
    {
        super.updateFriendButton(paramBoolean);
    }

    private void super$deleteFriend()
    {
        super.deleteFriend();
    }

    private void super$parseExtInfo(ContactExtInfo paramContactExtInfo)
    {
        super.parseExtInfo(paramContactExtInfo);
    }

    private void super$addFriend()
    {
        super.addFriend();
    }

    private void super$forceRefreshFriends()
    {
        super.forceRefreshFriends();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; the type is checked only at the caller's explicit cast.
        return (T) findViewById(id);
    }
}
