/*
 * Wraps the privacy settings screen so that some of its methods run on the right thread and its
 * widgets are bound once the layout is set. Each overridden method stores its arguments in a task
 * object and hands it to UiThreadExecutor for the main thread, or to BackgroundExecutor for work
 * off the main thread. The private super$ methods and the static callSuper accessors give those
 * tasks a way back into the parent's code. onCreate makes this instance's notifier current while
 * the parent runs, then sets the layout, which fires onViewChanged to bind the widget fields and
 * call initViews.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacyActivity_ extends PrivacyActivity implements HasViews, OnViewChangedListener
{
    /**
     * Per-activity notifier: onCreate makes it the current one while the parent's onCreate runs,
     * and every setContentView overload uses it to call onViewChanged on the listeners registered
     * with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Accessors that let the posted tasks run the superclass implementations.
    static void callSuperUpdateFriendsVisibility(PrivacyActivity_ paramActivity)
    {
        // These are static and package-visible so that a task class in this package can reach the
        // private super$ method, which runs the parent's code instead of this class's dispatching
        // override.
        paramActivity.super$updateFriendsVisibility();
    }

    static void callSuperApplySwitchState(PrivacyActivity_ paramActivity, AUSwitchListItem paramAUSwitchListItem, boolean paramBoolean)
    {
        paramActivity.super$applySwitchState(paramAUSwitchListItem, paramBoolean);
    }

    static void callSuperSyncSwitchToServer(PrivacyActivity_ paramActivity, String paramString, boolean paramBoolean)
    {
        paramActivity.super$syncSwitchToServer(paramString, paramBoolean);
    }

    static void callSuperUpdateRealNameHint(PrivacyActivity_ paramActivity, boolean paramBoolean)
    {
        paramActivity.super$updateRealNameHint(paramBoolean);
    }

    static void callSuperUpdateBirthdayRemindHint(PrivacyActivity_ paramActivity, boolean paramBoolean1, boolean paramBoolean2)
    {
        paramActivity.super$updateBirthdayRemindHint(paramBoolean1, paramBoolean2);
    }

    static void callSuperUpdateContactEntries(PrivacyActivity_ paramActivity)
    {
        paramActivity.super$updateContactEntries();
    }

    static void callSuperLoadAccountInfoFromServer(PrivacyActivity_ paramActivity, boolean paramBoolean)
    {
        paramActivity.super$loadAccountInfoFromServer(paramBoolean);
    }

    @Override
    public final void applySwitchState(AUSwitchListItem paramAUSwitchListItem, boolean paramBoolean)
    {
        // The switch item and the requested state travel inside the task with zero delay. This
        // override never touches the widget itself.
        UiThreadExecutor.runTask("", new DelayedSwitchUpdateRunnable(this, paramAUSwitchListItem, paramBoolean), 0L);
    }

    @Override
    public final void syncSwitchToServer(String paramString, boolean paramBoolean)
    {
        // Hands the key string and the flag to a background task and returns once the task is
        // submitted, so the caller gets no result back from this call.
        BackgroundExecutor.execute(new PrivacyUpdateTask(this, "", "", paramString, paramBoolean));
    }

    @Override
    public final void updateRealNameHint(boolean paramBoolean)
    {
        // Only the single flag is captured; the hint view is not read or changed in this method.
        UiThreadExecutor.runTask("", new DelayedSingleFlagRunnable(this, paramBoolean), 0L);
    }

    @Override
    public final void updateBirthdayRemindHint(boolean paramBoolean1, boolean paramBoolean2)
    {
        // The two flags are passed to the task in the same order they are received, so swapping
        // the arguments at a call site swaps them in the task.
        UiThreadExecutor.runTask("", new DelayedBooleanUpdateRunnable(this, paramBoolean1, paramBoolean2), 0L);
    }

    @Override
    public final void updateContactEntries()
    {
        // The task holds only this activity and carries no arguments.
        UiThreadExecutor.runTask("", new DelayedReloadRunnable(this), 0L);
    }

    @Override
    public final void loadAccountInfoFromServer(boolean paramBoolean)
    {
        // Loads off the main thread. The flag is captured in the task, and this method returns
        // before any loading is done.
        BackgroundExecutor.execute(new PrivacyFlagTask(this, "", "", paramBoolean));
    }

    @Override
    public final void updateFriendsVisibility()
    {
        // Like updateContactEntries, this queues a task with no arguments for the main thread.
        UiThreadExecutor.runTask("", new DelayedRefreshRunnable(this), 0L);
    }

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        // Makes this instance's notifier current and keeps the previous one. Listeners registered
        // from here until the restore, including this activity on the next line, attach to this
        // activity's notifier.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent's onCreate runs while this activity's notifier is still current.
        super.onCreate(paramBundle);
        // Restores the previous notifier so that later registrations elsewhere do not attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
        // Setting the layout here calls the overridden setContentView, which fires onViewChanged.
        // The widget fields below are assigned only from that point on.
        setContentView(ProfileAppLayout.layout_privacy);
    }

    public final void onViewChanged(HasViews paramHasViews)
    {
        // Each lookup casts the found view to the field's widget type. An id missing from the
        // layout leaves the field null, and an id on a different widget type throws
        // ClassCastException here.
        this.blockMomentsItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.tv_block_my_moments));
        this.friendsHintText = ((APTextView)paramHasViews.internalFindViewById(ProfileAppId.public_friend_hint));
        this.searchByTbSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.search_me_by_alipay_username));
        this.showFriendsSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.tv_is_public_friend));
        this.needVerifySwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.add_me_need_verify));
        this.hideFriendsItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.tv_block_friend));
        this.searchHintText = ((APTextView)paramHasViews.internalFindViewById(ProfileAppId.show_findme_hint));
        this.realNameItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.cannot_see_my_real_name));
        this.publicRealNameSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.public_my_real_name));
        this.realNameDivider = ((APView)paramHasViews.internalFindViewById(ProfileAppId.space_view));
        this.privacyPolicyItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.privacy_policy));
        this.birthdayRemindSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.recBirthdayRemind));
        this.showDynamicSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.rtv_show_moments_stranger));
        this.searchByPhoneSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.search_me_by_phone_num));
        this.searchByEmailSwitch = ((AUSwitchListItem)paramHasViews.internalFindViewById(ProfileAppId.search_me_by_alipay_account));
        this.blockFriendsMomentsItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.tv_block_friends_moments));
        this.stopZhiCodeItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.stop_my_zhi_code));
        this.birthdayRemindText = ((APTextView)paramHasViews.internalFindViewById(ProfileAppId.recBirthdayRemindTip));
        this.blacklistItem = ((AUSingleTitleListItem)paramHasViews.internalFindViewById(ProfileAppId.blacklist));
        // initViews runs only after every field above has been assigned. It runs again whenever
        // any setContentView overload is called, because each one re-fires this method.
        initViews();
    }

    @Override
    public final void setContentView(int paramInt)
    {
        super.setContentView(paramInt);
        // Notifying after the parent has installed the layout lets the lookups in onViewChanged
        // find the new views.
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
     * Calls the parent directly. Calling updateFriendsVisibility on this object instead would
     * reach the override above and only queue another task.
     */
    private void super$updateFriendsVisibility()
    {
        super.updateFriendsVisibility();
    }

    private void super$applySwitchState(AUSwitchListItem paramAUSwitchListItem, boolean paramBoolean)
    {
        super.applySwitchState(paramAUSwitchListItem, paramBoolean);
    }

    private void super$syncSwitchToServer(String paramString, boolean paramBoolean)
    {
        super.syncSwitchToServer(paramString, paramBoolean);
    }

    private void super$updateRealNameHint(boolean paramBoolean)
    {
        super.updateRealNameHint(paramBoolean);
    }

    private void super$updateBirthdayRemindHint(boolean paramBoolean1, boolean paramBoolean2)
    {
        super.updateBirthdayRemindHint(paramBoolean1, paramBoolean2);
    }

    private void super$updateContactEntries()
    {
        super.updateContactEntries();
    }

    private void super$loadAccountInfoFromServer(boolean paramBoolean)
    {
        super.loadAccountInfoFromServer(paramBoolean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the real type check happens at the caller's explicit cast in
        // onViewChanged.
        return (T) findViewById(id);
    }
}
