/*
 * Subclass of CreateGroupCombinedFragment that binds its view fields once the view exists and
 * moves several overridden calls onto other threads. closeCursor, createQRCodeChatRoom,
 * getContactSearched and tryToRefreshData each wrap the call in a task handed to
 * BackgroundExecutor. refreshSelection, showSelectItem and showSelectItemPopup post runnables to
 * the UI thread through UiThreadExecutor with no delay. Paired static helpers reach the superclass
 * bodies directly, bypassing these overrides. View lookup goes through rootView, so it yields null
 * until onCreateView has run, and field binding is triggered from onViewCreated.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateGroupCombinedFragment_ extends CreateGroupCombinedFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate and is notified in onViewCreated so the view
     * fields get bound.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView; findViewById returns null while it is still null.
     */
    private View rootView;

    public CreateGroupCombinedFragment_()
    {
    }

    @Override
    public final void closeCursor(Cursor cursor)
    {
        // Returns at once; the cursor goes into a LoadCursorTask that BackgroundExecutor runs off
        // the calling thread.
        BackgroundExecutor.execute(new LoadCursorTask(this, "", "", cursor));
    }

    @Override
    public final void createQRCodeChatRoom()
    {
        BackgroundExecutor.execute(new RefreshGroupTask(this, "", ""));
    }

    public final View findViewById(int i)
    {
        View view;
        if (rootView == null)
            view = null;
        else
            view = rootView.findViewById(i);
        return view;
    }

    @Override
    public final void getContactSearched(String s)
    {
        // The search text is passed into the SaveGroupNameTask handed to BackgroundExecutor, so
        // the superclass work does not run on the caller's thread.
        BackgroundExecutor.execute(new SaveGroupNameTask(this, "", "", s));
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Makes this fragment's notifier current so that the listener registration lands in it
        // during super.onCreate. The previous notifier is then restored so other components keep
        // their own.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass view is used when it returns one. Otherwise multi_friend_select is
        // inflated with attachToRoot false, leaving attachment to the fragment host.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
            rootView = layoutinflater.inflate(com.alipay.mobile.socialcontactsdk.R.layout.multi_friend_select, viewgroup, false);
        return rootView;
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // All fields are looked up under rootView before afterViews runs, so afterViews sees them
        // assigned; a field is null if its id is absent from the layout.
        titleBar = (APTitleBar)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.title_name);
        listView = (APListView)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.account_contacts_list);
        emptyLayout = (APRelativeLayout)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.emptyResults);
        maxTipsBanner = (APRelativeLayout)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.selectMaxTipsBanner);
        bladeView = (CustomBladeView)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.contacts_letters_list);
        friendsChooseWidget = (FriendsChooseWidget)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.multi_choose_widget);
        tipsText = (APTextView)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.tv_tips);
        searchInputBox = (AUSearchInputBox)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.searchBar);
        emptyTextView = (APTextView)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.emptyAccountContent);
        closeTipIcon = (AUIconView)hasviews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.au_icon_close_tip);
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Called after super, so rootView is already set when onViewChanged binds the fields.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void refreshSelection(boolean flag, ContactAccount contactaccount, boolean flag1)
    {
        // The three flags and account travel inside a ShowAddFriendRunnable posted to the UI
        // thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new ShowAddFriendRunnable(this, flag, contactaccount, flag1), 0L);
    }

    @Override
    public final void showSelectItem(List list)
    {
        UiThreadExecutor.runTask("", new ShowMembersRunnable(this, list), 0L);
    }

    @Override
    public final void showSelectItemPopup(List list)
    {
        UiThreadExecutor.runTask("", new ShowInviteRunnable(this, list), 0L);
    }

    @Override
    public final void tryToRefreshData()
    {
        BackgroundExecutor.execute(new SaveGroupTask(this, "", ""));
    }

    /**
     * These static entry points, each paired with a private helper that calls super, let other
     * code in the package run the superclass behaviour of a rerouted method without going back
     * through its override.
     */
    static void loadCursor(CreateGroupCombinedFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void refreshGroup(CreateGroupCombinedFragment_ fragment) {
        fragment.superCreateQRCodeChatRoom();
    }

    private void superCreateQRCodeChatRoom() {
        super.createQRCodeChatRoom();
    }

    static void saveGroupName(CreateGroupCombinedFragment_ fragment, String s) {
        fragment.superGetContactSearched(s);
    }

    private void superGetContactSearched(String s) {
        super.getContactSearched(s);
    }

    static void saveGroup(CreateGroupCombinedFragment_ fragment) {
        fragment.superTryToRefreshData();
    }

    private void superTryToRefreshData() {
        super.tryToRefreshData();
    }

    static void showAddFriend(CreateGroupCombinedFragment_ fragment, boolean flag, ContactAccount contactaccount, boolean flag1) {
        fragment.superRefreshSelection(flag, contactaccount, flag1);
    }

    private void superRefreshSelection(boolean flag, ContactAccount contactaccount, boolean flag1) {
        super.refreshSelection(flag, contactaccount, flag1);
    }

    static void showMembers(CreateGroupCombinedFragment_ fragment, List list) {
        fragment.superShowSelectItem(list);
    }

    private void superShowSelectItem(List list) {
        super.showSelectItem(list);
    }

    static void showInvite(CreateGroupCombinedFragment_ fragment, List list) {
        fragment.superShowSelectItemPopup(list);
    }

    private void superShowSelectItemPopup(List list) {
        super.showSelectItemPopup(list);
    }

    /**
     * Unchecked cast to the caller's type, so a wrong type fails only where the result is used;
     * returns null before rootView exists.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
