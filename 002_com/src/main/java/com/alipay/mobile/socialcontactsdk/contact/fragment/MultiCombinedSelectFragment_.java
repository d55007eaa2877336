/*
 * Wires the multi-select fragment to its layout and to the right threads, using the
 * AndroidAnnotations helper API. onCreate installs a view-change notifier; onViewCreated fires it,
 * and onViewChanged then binds every view field by id before calling afterViews. The overridden
 * async methods post runnables, either to the UI thread with no delay or to the background
 * executor. Static helpers forward to private methods that call the superclass code directly,
 * bypassing that routing.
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
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiCombinedSelectFragment_ extends MultiCombinedSelectFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment is registered while its own notifier is current, and the previous notifier
        // is restored after super.onCreate, so other components keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used when it supplies one; otherwise multi_friend_select is
        // inflated without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.multi_friend_select, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All fields are bound before afterViews, so setup code there can use them.
        emptyLayout = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        emptyTextView = ((APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent));
        listView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        bladeView = ((CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list));
        searchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        friendsChooseWidget = ((FriendsChooseWidget) hasViews.internalFindViewById(R.id.multi_choose_widget));
        tipsText = ((APTextView) hasViews.internalFindViewById(R.id.tv_tips));
        closeTipIcon = ((AUIconView) hasViews.internalFindViewById(R.id.au_icon_close_tip));
        maxTipsBanner = ((APRelativeLayout) hasViews.internalFindViewById(R.id.selectMaxTipsBanner));
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after super.onViewCreated, when contentView_ holds the finished
        // hierarchy.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns null until onCreateView has stored the content view.
     */
    public final View findViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public final void showSelectItemPopup(List<ContactAccount> selectedFriendMobileWrapper) {
        // Runs on the UI thread with no delay, because the popup touches views.
        UiThreadExecutor.runTask("", new MultiCombinedSelectListRunnable(this,
                selectedFriendMobileWrapper), 0L);
    }

    @Override
    public final void showSelectItem(List<ContactAccount> selectedFriendMobile) {
        UiThreadExecutor.runTask("", new MultiCombinedSelectUpdateRunnable(this, selectedFriendMobile),
                0L);
    }

    @Override
    public final void closeCursor(Cursor cursor) {
        // Cursor closing runs on the background executor so the UI thread does not wait on it.
        BackgroundExecutor.execute(new MultiCombinedSelectCursorTask(this, "", "", cursor));
    }

    @Override
    public final void getContactSearched(String paramString) {
        // Contact search runs on the background executor.
        BackgroundExecutor.execute(new MultiCombinedSelectStringTask(this, "", "", paramString));
    }

    @Override
    public final void refreshSelection(boolean paramBoolean1, ContactAccount paramContactAccount,
            boolean paramBoolean2) {
        // Moves the completion of the asynchronous selection onto the UI thread, because it
        // updates views and the adapter.
        UiThreadExecutor.runTask("", new MultiCombinedSelectRefreshRunnable(this, paramBoolean1,
                paramContactAccount, paramBoolean2), 0L);
    }

    @Override
    public final void tryToRefreshData() {
        BackgroundExecutor.execute(new MultiCombinedSelectReloadTask(this, "", ""));
    }

    /**
     * Each static helper reaches the superclass implementation through a private wrapper, so the
     * call skips the thread routing in this class's overrides.
     */
    static void applyList(MultiCombinedSelectFragment_ fragment, List<ContactAccount> selectedFriendMobileWrapper) {
        fragment.superShowSelectItemPopup(selectedFriendMobileWrapper);
    }

    private void superShowSelectItemPopup(List<ContactAccount> selectedFriendMobileWrapper) {
        super.showSelectItemPopup(selectedFriendMobileWrapper);
    }

    static void updateList(MultiCombinedSelectFragment_ fragment, List<ContactAccount> selectedFriendMobile) {
        fragment.superShowSelectItem(selectedFriendMobile);
    }

    private void superShowSelectItem(List<ContactAccount> selectedFriendMobile) {
        super.showSelectItem(selectedFriendMobile);
    }

    static void applyCursor(MultiCombinedSelectFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void searchByQuery(MultiCombinedSelectFragment_ fragment, String paramString) {
        fragment.superGetContactSearched(paramString);
    }

    private void superGetContactSearched(String paramString) {
        super.getContactSearched(paramString);
    }

    static void refreshSelection(MultiCombinedSelectFragment_ fragment, boolean paramBoolean1, ContactAccount paramContactAccount, boolean paramBoolean2) {
        fragment.superRefreshSelection(paramBoolean1, paramContactAccount, paramBoolean2);
    }

    private void superRefreshSelection(boolean paramBoolean1, ContactAccount paramContactAccount, boolean paramBoolean2) {
        super.refreshSelection(paramBoolean1, paramContactAccount, paramBoolean2);
    }

    static void reloadData(MultiCombinedSelectFragment_ fragment) {
        fragment.superTryToRefreshData();
    }

    private void superTryToRefreshData() {
        super.tryToRefreshData();
    }

    /**
     * The cast is unchecked: the caller's expected type decides T, and a mismatch fails only when
     * the result is used.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
