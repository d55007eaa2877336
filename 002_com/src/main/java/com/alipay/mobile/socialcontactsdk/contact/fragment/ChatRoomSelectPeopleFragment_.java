/*
 * Subclass that wires views and threading for the chat-room picker. It limits view-change listener
 * registration to onCreate, binds widget fields by id once the view exists, and then runs
 * afterViews. closeCursor and createQRCodeChatRoom are posted to BackgroundExecutor, while
 * onCreateQRChatRoomFinish and updateSureButtonStatus are posted to the UI thread. The static
 * call-super methods give package classes the superclass versions these overrides replace.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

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
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChatRoomSelectPeopleFragment_ extends ChatRoomSelectPeopleFragment implements HasViews, OnViewChangedListener {
    /**
     * This notifier belongs to one fragment and is the current notifier only while onCreate runs.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView; findViewById returns null until then.
     */
    private View rootView;

    @Override
    public final void closeCursor(Cursor cursor) {
        // A bridge that called this override instead of super would keep posting new tasks, which
        // is why the bridges go through the private super methods.
        BackgroundExecutor.execute(new ChatRoomSelectLoadTask(this, "", "", cursor));
    }

    @Override
    public final void createQRCodeChatRoom() {
        BackgroundExecutor.execute(new ChatRoomSelectPeopleBackgroundTask(this, "", ""));
    }

    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces. That lets
        // registerOnViewChangedListener attach this fragment to its own notifier and lets the old
        // one be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onCreateQRChatRoomFinish(CreateGroupAndQrCodeResult createGroupAndQrCodeResult) {
        // Posted to the UI thread with no delay, so the superclass's view and toast work runs on
        // the main thread no matter which thread reports the result.
        UiThreadExecutor.runTask("", new ChatRoomSelectPeopleResultRunnable(this, createGroupAndQrCodeResult), 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating multi_friend_select when the superclass supplies no view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.multi_friend_select, container, false);
        }
        return this.rootView;
    }

    /**
     * Called through the notifier from onViewCreated, so afterViews runs only after every field
     * here is bound. An id missing from the layout leaves its field null.
     */
    public final void onViewChanged(HasViews hasViews) {
        this.mTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_name);
        this.tipsText = (APTextView) hasViews.internalFindViewById(R.id.tv_tips);
        this.mEmptyContentText = (APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent);
        this.maxTipsBanner = (APRelativeLayout) hasViews.internalFindViewById(R.id.selectMaxTipsBanner);
        this.chooseWidget = (FriendsChooseWidget) hasViews.internalFindViewById(R.id.multi_choose_widget);
        this.mSearchBar = (AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar);
        this.mEmptyView = (APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults);
        this.mLetters = (CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list);
        this.mListView = (APListView) hasViews.internalFindViewById(R.id.account_contacts_list);
        this.closeTipIcon = (AUIconView) hasViews.internalFindViewById(R.id.au_icon_close_tip);
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after super.onViewCreated, once rootView is set and findViewById can
        // resolve ids.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void updateSureButtonStatus() {
        UiThreadExecutor.runTask("", new SureButtonStatusTask(this), 0);
    }

    /**
     * Each call-super pair reaches the superclass method directly, skipping the thread-posting
     * override in this class.
     */
    static void callSuperCloseCursor(ChatRoomSelectPeopleFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void callSuperCreateQRCodeChatRoom(ChatRoomSelectPeopleFragment_ fragment) {
        fragment.superCreateQRCodeChatRoom();
    }

    private void superCreateQRCodeChatRoom() {
        super.createQRCodeChatRoom();
    }

    static void handleResult(ChatRoomSelectPeopleFragment_ fragment, CreateGroupAndQrCodeResult createGroupAndQrCodeResult) {
        fragment.superOnCreateQRChatRoomFinish(createGroupAndQrCodeResult);
    }

    private void superOnCreateQRChatRoomFinish(CreateGroupAndQrCodeResult createGroupAndQrCodeResult) {
        super.onCreateQRChatRoomFinish(createGroupAndQrCodeResult);
    }

    static void callSuperUpdateSureButtonStatus(ChatRoomSelectPeopleFragment_ fragment) {
        fragment.superUpdateSureButtonStatus();
    }

    private void superUpdateSureButtonStatus() {
        super.updateSureButtonStatus();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
