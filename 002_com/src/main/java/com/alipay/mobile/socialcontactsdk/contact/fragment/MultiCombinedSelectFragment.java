/*
 * A multi-select contact picker built on the single-select fragment. initParams reads the title,
 * preselected user IDs, selection limit and over-limit tip style from the arguments. loadData
 * resolves the preselected IDs into originalSelectedAccounts and originalSelectedIds before the
 * list loads. Each row tap goes through selectItem, which may block it at the limit, then
 * processSelection, then refreshSelectionUi; that last step keeps selectedAccounts, selectedKeys
 * and selectedFriendInfos in step and refreshes the chip widget, adapter and confirm button.
 * Accounts whose phone number matches more than one account are handed to the executor behind a
 * progress dialog and finish through refreshSelection.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CombinedMultiCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.PhoneBookAccountListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiCombinedSelectFragment extends SingleCombinedSelectFragment {
    public FriendsChooseWidget friendsChooseWidget;
    public APRelativeLayout maxTipsBanner;
    public APTextView tipsText;
    public AUIconView closeTipIcon;

    /**
     * Message for reaching the limit, used by the toast, the alert and the banner; initParams
     * falls back to R.string.maxMultiHint when the argument is empty.
     */
    protected String multiMaxText;

    /**
     * 最大选择数量
     */
    public int multiMax = -1;

    /**
     * Chosen in selectItem when a new pick would pass the limit: 0 shows a toast and blocks, 1
     * shows an alert and blocks, 2 shows the banner and still lets the pick through, and any other
     * value blocks silently.
     */
    protected int overMaxTipType;

    /**
     * 界面上显示的已经选择好友
     */
    protected List<FriendInfo> selectedFriendInfos = new ArrayList<FriendInfo>();

    /**
     * 已经选择的帐户，以userId为key
     */
    public LinkedHashMap<String, ContactAccount> selectedAccounts = new LinkedHashMap<String, ContactAccount>();

    /**
     * 本身能带上来的已经选择好的好友的ID集合
     */
    public List<String> originUsers;
    /**
     * 原来已选中的帐户
     */
    public LinkedHashMap<String, ContactAccount> originalSelectedAccounts = new LinkedHashMap<String, ContactAccount>();
    /**
     * Filled together with originalSelectedAccounts by queryOriginalSelectedAccounts and passed to
     * the adapter when it is created.
     */
    public HashSet<String> originalSelectedIds = new HashSet<String>();

    /**
     * 已选中项的key（userId或手机号）
     */
    public HashSet<String> selectedKeys = new HashSet<String>();

    /**
     * Set from the two-element result of queryOriginalSelectedAccounts, and only when originUsers
     * is non-empty.
     */
    protected boolean hasOriginalSelectedMobile = false;
    protected boolean hasOriginalSelectedOther = false;

    public CombinedMultiCursorAdapter multiCursorAdapter;
    /**
     * Set when the account chooser dialog opens, so showSelectItem does not open a second one
     * while it is showing.
     */
    boolean selectDialogShowing;

    /**
     * When true, an over-limit pick with tip type 2 goes through without the banner being shown.
     */
    protected boolean suppressMaxTip = false;

    /**
     * Counts only selectedAccounts and ignores originUsers: with 3 picks the label is
     * confirm_with_num formatted with 3 and the button is enabled; with 0 it shows confirm_Done
     * and is disabled.
     */
    protected void updateSureButtonStatus() {
        if (isDetached()) {
            return;
        }
        if (titleBar == null) {
            return;
        }
        int selectedCount = selectedAccounts.size();
        if (selectedCount > 0) {
            String selectedCountStr = String.format(
                    getResources().getString(R.string.confirm_with_num), selectedCount);
            String confirmText = selectedCountStr;
            titleBar.setGenericButtonText(confirmText);
            titleBar.getGenericButton().setEnabled(true);
        } else {
            String confirmText = getResources().getString(R.string.confirm_Done);
            titleBar.setGenericButtonText(confirmText);
            titleBar.getGenericButton().setEnabled(false);
        }
    }

    @Override
    public void initParams() {
        // Without arguments, multiMax stays -1 (no limit) and originUsers is not assigned here.
        if (arguments != null) {
            String title = arguments.getString("title");
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitleText(title);
            }
            Serializable originUsers1 = arguments.getSerializable("extra_origin_user");
            if (originUsers1 != null) {
                originUsers = (ArrayList<String>) originUsers1;
            }
            if (originUsers == null) {
                originUsers = new ArrayList<String>(0);
            }
            // Defaults to 1, so the alert is the standard over-limit response.
            overMaxTipType = arguments.getInt("selectionOverMaxTipType", 1);

            // Any value of 0 or below turns the limit off, because isSelectedOverMax returns false
            // for it.
            multiMax = arguments.getInt("multiMax", -1);

            multiMaxText = arguments.getString("multiMaxText");
            if (TextUtils.isEmpty(multiMaxText)) {
                multiMaxText = getString(R.string.maxMultiHint);
            }
            withMe = arguments.getBoolean("withMe", false);
            callerSource = arguments.getString("caller_source");
            dataType = arguments.getString("dataType");
            if (TextUtils.equals("withKnownMobile", dataType)) {
                friendsChooseWidget.setIconType(1);
            }
            // The URGENT executor is used by processSelection for accounts that need the
            // asynchronous step.
            executor = ((TaskScheduleService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(
                    TaskScheduleService.ScheduleType.URGENT);
        }
    }

    @Override
    public void initMoreViews() {
        // The button starts disabled with the done text, which matches what updateSureButtonStatus
        // shows for an empty selection.
        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonText(activity.getString(R.string.confirm_Done));
        titleBar.getGenericButton().setEnabled(false);
        titleBar.setGenericButtonListener(new MultiCombinedSelectSureListener(this));
        TitlebarGenericButtonUtil.setGenericButtonBg(titleBar,
                com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
        titleBar.requestFocus();

        // The search box belongs to the chooser widget; this fragment watches its text to drive
        // searching.
        searchEditText = friendsChooseWidget.getmSearchBarInputBox();
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditText.clearFocus();

        friendsChooseWidget.setOnIconSelectListener(new MultiCombinedSelectIconListener(this),
                false);
        tipsText.setText(multiMaxText);
        closeTipIcon.setOnClickListener(new MultiCombinedSelectShowListener(this));
        emptyLayout.setOnClickListener(new MultiCombinedSelectEmptyClickListener(this));

        searchView = friendsChooseWidget;
    }

    /**
     * Counts the current picks plus the preselected originUsers and reports the limit as soon as
     * the count reaches it, because the check runs before a new pick is added. Example: multiMax
     * 5, 2 origin users and 3 picks give 5 >= 5, so a sixth pick is stopped.
     */
    protected boolean isSelectedOverMax() {
        if (multiMax <= 0) {
            return false;
        }
        int count = 0;
        if (originUsers == null) {
            count = selectedAccounts.size();
        } else {
            count = selectedAccounts.size() + originUsers.size();
        }
        if (count >= multiMax) {
            return true;
        }
        return false;
    }


    @Override
    public void loadData(Bundle bundle) {
        if (activity == null || activity.isFinishing() || isDetached()) {// 健壮性考虑，已经finishing的页面就不需要执行后续的逻辑了
            return;
        }
        // The preselected accounts are resolved before super.loadData so the original maps and
        // flags are ready when the list loads.
        if (!originUsers.isEmpty()) {
            Boolean[] results = (UserIndependentCache
                    .getCacheObj(CombinedMobileRecordDaoOp.class))
                    .queryOriginalSelectedAccounts(originUsers, originalSelectedAccounts,
                            originalSelectedIds);
            hasOriginalSelectedMobile = results[0];
            hasOriginalSelectedOther = results[1];
        }
        super.loadData(bundle);
    }

    @Override
    public void onDestroy() {
        // The cursor is swapped out of the adapter before it is closed. If there is no adapter or
        // the swap throws, closeCursor receives null.
        Cursor cursor = null;
        if (multiCursorAdapter != null) {
            checkNoDataAndRecord(multiCursorAdapter);
            try {
                cursor = multiCursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(cursor);
        super.onDestroy();
    }

    @Override
    public void refreshAdapter(Cursor combinedCursor) {
        // The first call creates the adapter and binds it to the list; later calls swap the new
        // cursor into the same adapter.
        if (multiCursorAdapter == null) {
            multiCursorAdapter = new CombinedMultiCursorAdapter(activity, imageService, combinedCursor,
                    friendCursor.getCount(), selectedKeys, originalSelectedIds, getLoadCombinedType());
            listView.setAdapter(multiCursorAdapter);
            imageService.optimizeView(listView, null);
            multiCursorAdapter.notifyDataSetChanged();
        } else {
            // 替换出来的旧cursor若不是当前在用的，需要关闭
            Cursor oldCursor = multiCursorAdapter.updateCursor(combinedCursor, friendCursor.getCount(),
                    isSearching, getLoadCombinedType());
            // The old cursor is closed only when it differs from the one just installed, so the
            // live cursor is never closed.
            if (combinedCursor != oldCursor && oldCursor != null) {
                CursorMover.closeCursor(oldCursor);
            }
        }
    }

    /**
     * Without a callback, the confirm button just goes back. With one, it passes the picks in the
     * LinkedHashMap's insertion order, so the earliest pick comes first.
     */
    protected void processSureButton() {
        KeyBoardUtil.hideKeyBoard(activity, searchEditText);
        if (mOpCallback == null) {
            activity.onBackPressed();
        } else {
            List<ContactAccount> resultFriends = new ArrayList<ContactAccount>();
            for (ContactAccount account : selectedAccounts.values()) {
                resultFriends.add(account);
            }
            mOpCallback.onListAction(resultFriends, listView);
        }
    }

    protected void processSelection(boolean checked, ContactAccount account,
            boolean isNeedCleanSearchKey) {
        // A phone number that matches more than one account is handed to a runnable on the
        // executor behind a progress dialog; refreshSelection later dismisses the dialog and
        // applies the change.
        if (account.mobileMatched > 1) {
            activity.showProgressDialog("");
            executor.execute(new MultiCombinedSelectAccountRunnable(this, account,
                    isNeedCleanSearchKey));
        } else {
            refreshSelectionUi(checked, account, isNeedCleanSearchKey);
        }
    }

    @Override
    protected void selectItem(Cursor cursor, View view) {
        // Taps on rows whose checkbox is disabled are ignored.
        APCheckBox checkbox = (APCheckBox) view.findViewById(R.id.selected_check_box);
        if (!checkbox.isEnabled()) {
            return;
        }
        // The checkbox state before the tap: true means this tap deselects the row.
        boolean checked = checkbox.isChecked();
        KeyBoardUtil.hideKeyBoard(activity, searchEditText);
        final ContactAccount account = listItemConvertToAccount(cursor);
        // The banner is hidden on every tap, so it stays up only after the tap that hit the limit.
        maxTipsBanner.setVisibility(View.GONE);
        // Only new picks are limited; deselecting is always allowed, even at or past the limit.
        if (!checked && isSelectedOverMax()) {
            // 超过最大值，原来没选中的需要拦截超出的
            switch (overMaxTipType) {
                case 0:
                    activity.toast(multiMaxText, Toast.LENGTH_SHORT);
                    return;
                case 1:
                    activity.alert(null, multiMaxText, getString(R.string.confirm), null, null, null);
                    return;
                // break leaves the switch, so processSelection still runs and the selection can
                // grow past multiMax.
                case 2:
                    if (!suppressMaxTip) {
                        maxTipsBanner.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    return;
            }
        }
        processSelection(checked, account, true);
    }

    /**
     * Completion path for the asynchronous selection: it closes the progress dialog opened in
     * processSelection, then applies the change.
     */
    public void refreshSelection(boolean checked, ContactAccount account,
            boolean isNeedCleanSearchKey) {
        activity.dismissProgressDialog();
        refreshSelectionUi(checked, account, isNeedCleanSearchKey);
    }

    /**
     * The friend counts as not a friend when friendStatus is 0 or below. selectedAccounts is keyed
     * by userId, while selectedKeys holds the phone number for multi-match accounts and the userId
     * otherwise. Adding is skipped when the userId is already selected, so no duplicates enter the
     * three collections.
     */
    protected void refreshSelectionUi(boolean checked, ContactAccount account,
            boolean isNeedCleanSearchKey) {
        String userId = account.userId;
        String headImageUrl = account.headImageUrl;
        boolean isNotFriend = account.friendStatus <= 0 ? true
                : false;
        String userName = account.getDisplayName();
        FriendInfo friendInfo = new FriendInfo(userId, headImageUrl, isNotFriend, userName);
        if (checked) {
            selectedFriendInfos.remove(friendInfo);
            selectedAccounts.remove(account.userId);
            if (account.mobileMatched > 1) {
                selectedKeys.remove(account.phoneNo);
            } else {
                selectedKeys.remove(account.userId);
            }
        } else {
            if (!selectedAccounts.containsKey(account.userId)) {
                selectedFriendInfos.add(friendInfo);
                selectedAccounts.put(account.userId, account);
                if (account.mobileMatched > 1) {
                    selectedKeys.add(account.phoneNo);
                } else {
                    selectedKeys.add(account.userId);
                }
            }
        }
        friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
        multiCursorAdapter.notifyDataSetChanged();
        // The search text is cleared only while searching and when the caller asks for it.
        if (isSearching && isNeedCleanSearchKey) {// 如果是搜索状态，且清理搜索词，这时候要清空搜索框里面的过程字词
            searchEditText.setText("");
        }
        updateSureButtonStatus();
    }

    /**
     * Resets all three selection collections. The widget and adapter are null-checked because this
     * may run before they exist; the confirm button then returns to its disabled state.
     */
    public void clearAllSelectItem() {
        selectedFriendInfos.clear();
        selectedAccounts.clear();
        selectedKeys.clear();
        if (friendsChooseWidget != null) {
            friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
        }
        if (multiCursorAdapter != null) {
            multiCursorAdapter.notifyDataSetChanged();
        }
        updateSureButtonStatus();
    }

    /**
     * Shows a single-choice dialog of the matching accounts with the first entry preselected, only
     * if the activity is alive and no chooser is already open. The title is coloured through an
     * HTML font tag.
     */
    public void showSelectItem(List<ContactAccount> selectedFriendMobile) {
        activity.dismissProgressDialog();
        if (activity != null && !activity.isFinishing() && !isDetached() && !selectDialogShowing) {
            selectDialogShowing = true;
            PhoneBookAccountListAdapter adapter = new PhoneBookAccountListAdapter(activity,
                    selectedFriendMobile, imageService);
            String title = activity.getString(R.string.mobile_binding_2);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
                    .setOnCancelListener(new MultiCombinedSelectCancelListener(this));
            builder.setSingleChoiceItems(adapter, 0,
                    new MultiCombinedSelectDialogListener(this, selectedFriendMobile)).show();
        }
    }

}
