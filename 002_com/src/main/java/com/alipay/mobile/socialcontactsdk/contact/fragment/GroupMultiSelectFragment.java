/*
 * Lets the user pick several group members from a contact list, building on the single-select
 * fragment. afterViews reads the arguments (title, group id, user ids already in the group), wires
 * the title bar, search box, list and chip widget, and then starts prepareDataSource.
 * refreshListUi either creates the multi-select adapter or swaps in a new search cursor.
 * selectItem toggles a contact in selectedAccounts and selectedFriendInfos, which are kept in
 * step, and pushes both to the adapter and chip widget. processSureButton returns the selected
 * accounts through opCallback.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberMultiCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberSingleCursorAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMultiSelectFragment extends GroupSingleSelectFragment {
    /**
     * User ids passed in "extra_origin_user"; the adapter shows them as disabled and selectItem
     * ignores taps on them.
     */
    protected List originUserIds;

    final HashMap selectedAccounts = new HashMap();
    /**
     * Chip entries that mirror selectedAccounts; removal passes a newly built FriendInfo, so it
     * relies on FriendInfo equality matching on its contents.
     */
    private final List selectedFriendInfos = new ArrayList();
    protected FriendsChooseWidget friendsChooseWidget;
    /**
     * Created lazily on the first refreshListUi that passes its guard, so getListAdapter returns
     * null until then.
     */
    MemberMultiCursorAdapter memberAdapter2;

    /**
     * Initialize.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    protected void afterViews() {
        FragmentActivity activityBase = getActivity();
        // Only a BaseFragmentActivity host is supported; any other host stops setup before any
        // view is wired.
        if (activityBase != null && activityBase instanceof BaseFragmentActivity) {
            activity = (BaseFragmentActivity) activityBase;
            userId = BaseHelperUtil.obtainUserId();
            // Without a logged-in user id the screen closes at once.
            if (TextUtils.isEmpty(userId)) {
                activity.onBackPressed();
                return;
            }
        } else {
            return;
        }

        // Parameters.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Title bar.
            String title = arguments.getString("title");
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitleText(title);
            }

            groupId = arguments.getString("group_id");
            Serializable serializable = arguments.getSerializable("extra_origin_user");
            if (serializable != null) {
                // Unchecked cast: a serializable that is not an ArrayList throws
                // ClassCastException here.
                originUserIds = (ArrayList<String>) serializable;
            }
        } else {
            // Without arguments there is no group id, so the screen closes.
            activity.onBackPressed();
            return;
        }

        // Title bar generic button.
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonText(activity.getString(R.string.confirm));
        // Confirm starts disabled; updateSureButtonStatus changes it after each selection toggle.
        titleBar.getGenericButton().setEnabled(false);
        titleBar.setGenericButtonListener(new GroupMultiSelectSureClickListener(this));
        TitlebarGenericButtonUtil.setGenericButtonBg(titleBar,
                com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);

        // Set search bar edit box content change listener.
        searchEditView = friendsChooseWidget.getmSearchBarInputBox();
        // The search input is taken from the chip widget, and its text changes drive this
        // fragment's search through the TextWatcher callbacks.
        searchEditView.addTextChangedListener(this);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditView.clearFocus();

        // List.
        listView.setOnItemClickListener(this);
        friendsChooseWidget.setOnIconSelectListener(new GroupMultiSelectIconSelectListener(this));
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        // Runs last because refreshListUi needs imageService, listView and the listeners already
        // in place.
        prepareDataSource();
    }

    @Override
    protected void closeCursor(Cursor cursor) {
        // Closes both the cursor passed in and the fragment's own cursor field.
        if (cursor != null) {
            cursor.close();
        }

        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    @Override
    protected MemberSingleCursorAdapter getListAdapter() {
        return memberAdapter2;
    }

    /**
     * Contact loading complete.
     */
    @Override
    protected void refreshListUi(Cursor searchResult, boolean updateOnly) {
        // An updateOnly call with an empty search box is ignored; for example, clearing the query
        // with updateOnly true leaves the list unchanged.
        if (getInputLength() != 0 || !updateOnly) {
            friendsChooseWidget.setVisibility(View.VISIBLE);

            // Record the state.
            searchActive = updateOnly;

            // On the first call the adapter is built with the disabled ids; on later calls only
            // the search cursor is swapped.
            if (memberAdapter2 == null) {
                // +++ the adapter.
                memberAdapter2 = new MemberMultiCursorAdapter(activity, imageService, searchResult, relationMap);
                memberAdapter2.setDisabledKeys(originUserIds);
                listView.setAdapter(memberAdapter2);
                imageService.optimizeView(listView, null);
                memberAdapter2.notifyDataSetChanged();
                // --- the adapter.
            } else {
                Cursor oldCursor = memberAdapter2.swapSearchCursor(searchResult, searchActive);
                // The replaced cursor is closed unless it is the main cursor, which closeCursor
                // closes on destroy.
                if (cursor != oldCursor && oldCursor != null) {
                    CursorMover.closeCursor(oldCursor);
                }
            }
        }
    }

    /**
     * @param accountContact the tapped contact.
     */
    @Override
    protected void selectItem(ContactAccount accountContact) {
        // Existing members cannot be selected or deselected.
        if ((originUserIds != null) && (originUserIds.contains(accountContact.userId))) {
            return;
        }
        String key = accountContact.userId;
        boolean contac = selectedAccounts.containsKey(key);

        FriendsChooseWidget.FriendInfo friendInfo = new FriendsChooseWidget.FriendInfo(key,
                accountContact.headImageUrl);
        // Tapping a contact that is already selected deselects it; otherwise the contact is added
        // to both collections.
        if (contac) {
            selectedAccounts.remove(key);
            selectedFriendInfos.remove(friendInfo);
        } else {
            selectedAccounts.put(key, accountContact);
            selectedFriendInfos.add(friendInfo);
        }

        // After a pick made during a search, the query is cleared.
        if (searchActive) {
            searchEditView.setText("");
        }

        memberAdapter2.setCheckedKeys(selectedAccounts.keySet());
        friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
        updateSureButtonStatus();
    }

    /**
     * Updates the sure button state on the UI thread.
     */
    protected void updateSureButtonStatus() {
        // runOnUiThread runs the update at once when already on the UI thread; otherwise it posts
        // the update to that thread.
        activity.runOnUiThread(new GroupMultiSelectButtonUpdater(this));
    }

    @Override
    public void onDestroy() {
        Cursor oldCursor = null;
        if (memberAdapter2 != null) {
            try {
                // Detaches the adapter's cursor and returns it so closeCursor can close it. Errors
                // are logged so that super.onDestroy still runs.
                oldCursor = memberAdapter2.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }

        }
        closeCursor(oldCursor);

        super.onDestroy();
    }

    /**
     * click sure, return choose friends
     */
    protected void processSureButton() {
        KeyBoardUtil.hideKeyBoard(activity, searchEditView);
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // With no next-operation callback registered, confirm just closes the screen. Otherwise
        // the selection goes to opCallback, and nothing happens if opCallback is null.
        if (contactService.getNextOperationCallback() == null) {
            activity.onBackPressed();
        } else {
            if (opCallback != null) {
                // Values come out in HashMap order, not in the order they were selected.
                List<ContactAccount> mViewContactInfos = new ArrayList<ContactAccount>();
                for (Object contactAccount : selectedAccounts.values()) {
                    mViewContactInfos.add((ContactAccount) contactAccount);
                }
                opCallback.onListAction(mViewContactInfos, listView);
            }
        }
    }

}
