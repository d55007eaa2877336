/*
 * Shows a group's members as a letter-indexed list with search, an optional select-all box and an
 * optional cap on how many can be picked, and returns the picked accounts when the confirm button
 * is pressed. afterViews reads the arguments bundle, sets up the title bar, search box and side
 * letter bar, then calls prepareDataSource. getListCursor, the parent's loading hook, derives a
 * pinyin name and first letter for each member, sorts the members, and builds the list cursor and
 * section counts. It also seeds the starting selection. selectItem and onCheckedChanged keep
 * selectedAccounts, selectedFriendInfos and the adapter's checked keys in step, and
 * processSureButton hands selectedAccounts to opCallback.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberMultiIndexedCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberSingleCursorAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 分类型群成员多选器
 *
 */
public class GroupMultiSelectIndexedFragment extends GroupSingleSelectFragment implements OnCheckedChangeListener {
    /**
     * Shown only when the "showSelectAll" argument is true; clicks on the area go to
     * GroupMultiSelectIndexedCheckAllListener.
     */
    protected APRelativeLayout selectAllArea;
    protected APCheckBox selectAllCheckBox;
    
    protected FriendsChooseWidget friendsChooseWidget;
    /** 可选用户ID集合 */
    private Set selectableUserIds = new HashSet();
    /**
     * userId to ContactAccount for every loaded member, including disabled ones; used to turn ids
     * back into accounts.
     */
    private HashMap accountMap = new HashMap();

    private PinyinSearchService pinyinService;
    protected SocialSectionIndexer sectionIndexer;
    private boolean showSelectAll;
    String confirmText;
    MemberMultiIndexedCursorAdapter adapter;
    /**
     * Ids shown disabled in the list; selectItem ignores them and they are removed from
     * defaultSelectedUsers.
     */
    protected List originUsers = new ArrayList();
    private List accounts = new ArrayList();
    /**
     * userId to account for the current selection; its key set is the adapter's checked keys and
     * its values are what the confirm button returns.
     */
    final HashMap selectedAccounts = new HashMap();
    /**
     * Runs parallel to selectedAccounts and feeds the avatar strip in friendsChooseWidget; each
     * change to one is made to the other.
     */
    private final List selectedFriendInfos = new ArrayList();
    protected List defaultSelectedUsers = new ArrayList();
    private boolean defaultSelectAll;
    /**
     * Selection cap from the "multiMax" argument; -1 or any value of zero or less means no cap
     * (see exceedsMaxSelection).
     */
    private int multiMax = -1;
    private boolean callbackGroupId;
    protected String maxSelectedText;
    /**
     * 右侧滑条
     */
    protected CustomBladeView bladeView;
    /**
     * The order must match the string searched in makeSectionIndexer, because a letter's section
     * number is its position there.
     */
    protected final static String[] indexLetters = { "↑", "☆", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#" };
    protected APTextView selectAllHint;

    @Override
    protected void afterViews() {
        FragmentActivity fragmentActivity = getActivity();
        // Without a BaseFragmentActivity nothing is set up, not even prepareDataSource.
        if (fragmentActivity == null || !(fragmentActivity instanceof BaseFragmentActivity)) {
            return;
        }
        activity = (BaseFragmentActivity) fragmentActivity;

        userId = BaseHelperUtil.obtainUserId();
        // With no logged-in user id the screen is closed at once.
        if (TextUtils.isEmpty(userId)) {
            activity.onBackPressed();
            return;
        }

        String title = null;
        // A failure while reading arguments is only logged; setup continues with whatever fields
        // were set before it.
        try {
            Bundle bundle = getArguments();
            if (bundle == null) {
                activity.onBackPressed();
                return;
            } else {
                isCanPopup = bundle.getBoolean("canPopup", false);
                title = bundle.getString("title");
                // "title" wins over "groupMemberTitle"; the title bar keeps its text when both are
                // empty.
                if (TextUtils.isEmpty(title)) {
                    title = bundle.getString("groupMemberTitle");
                }
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setTitleText(title);
                }
                this.groupId = bundle.getString("group_id");
                showSelectAll = bundle.getBoolean("showSelectAll", false);
                defaultSelectAll = bundle.getBoolean("defaultSelectAll", false);
                if (bundle.getSerializable("extra_origin_user") != null) {
                    originUsers = (ArrayList) bundle.getSerializable("extra_origin_user");
                }
                if (bundle.getSerializable("extra_default_selected") != null) {
                    defaultSelectedUsers = (ArrayList) bundle.getSerializable("extra_default_selected");
                }
                if (defaultSelectedUsers == null) {
                    defaultSelectedUsers = new ArrayList();
                }
                // Disabled users cannot start selected, e.g. originUsers [a] and defaults [a, b]
                // leave [b].
                defaultSelectedUsers.removeAll(originUsers);

                // Members may arrive preloaded in the bundle; if not, getListCursor loads them
                // from groupInfoDao.
                GroupInfo groupInfo = (GroupInfo) bundle.getSerializable("group_member_accounts");
                if (groupInfo != null) {
                    accounts = groupInfo.memberAccounts;
                }

                confirmText = bundle.getString("generic_button_txt");
                if (TextUtils.isEmpty(confirmText)) {
                    confirmText = activity.getString(R.string.confirm);
                }
                multiMax = bundle.getInt("multiMax", -1);
                if (!TextUtils.isEmpty(bundle.getString("multiMaxText"))) {
                    maxSelectedText = bundle.getString("multiMaxText");
                }
                withMe = bundle.getBoolean("withMe", false);
                callbackGroupId = bundle.getBoolean("callbackGroupId", false);
                if(!TextUtils.isEmpty(bundle.getString("groupMemberSelectAllTips"))){
                    selectAllHint.setText(bundle.getString("groupMemberSelectAllTips"));
                }
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }

        titleBar.setGenericButtonVisiable(true);
        titleBar.setGenericButtonText(confirmText);
        // The confirm button starts disabled; updateSureButtonStatus later posts
        // GroupMultiSelectIndexedButtonUpdater to set its state.
        titleBar.getGenericButton().setEnabled(false);
        titleBar.setGenericButtonListener(new GroupMultiSelectIndexedSureClickListener(this));
        TitlebarGenericButtonUtil.setGenericButtonBg(this.titleBar,
                com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);

        // The search box belongs to friendsChooseWidget; its text changes reach this fragment as a
        // TextWatcher.
        searchEditView = friendsChooseWidget.getmSearchBarInputBox();
        searchEditView.addTextChangedListener(this);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditView.clearFocus();
        listView.setOnItemClickListener(this);
        friendsChooseWidget.setOnIconSelectListener(new GroupMultiSelectIndexedIconSelectListener(this));

        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        pinyinService = (PinyinSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PinyinSearchService.class.getName());

        // A square popup, 80dp each side, that the blade listener uses to show the touched letter.
        int firstCharWidth = DensityUtil.dip2px(activity, 80);
        int firstCharHeight = firstCharWidth;
        View view = LayoutInflater.from(activity).inflate(R.layout.firstchar_dialog_layout, null);
        final APTextView tvFirstChar = (APTextView) view.findViewById(R.id.tv_first_char);
        final APPopupWindow popupwindow = new APPopupWindow(view, firstCharWidth, firstCharHeight,
                false);
        bladeView.setVisibility(View.VISIBLE);

        bladeView.setOnItemClickListener(new GroupMultiSelectIndexedBladeListener(this, popupwindow, tvFirstChar));

        // Called last so that the views, services and arguments read above are ready before data
        // loading starts.
        prepareDataSource();

    }

    /**
     * 首字母为“#”的账号移动到最后显示
     */
    private void moveSpecialAccountsLast() {
        // Takes the "#" accounts out through the iterator, so the list can change during the loop,
        // then appends them in their sorted order, e.g. [#1, A, B, #2] becomes [A, B, #1, #2].
        List specialAccounts = new ArrayList();
        Iterator iter = accounts.iterator();
        while (iter.hasNext()) {
            ContactAccount account = (ContactAccount) iter.next();
            if ("#".equals(account.firstChar)) {
                specialAccounts.add(account);
                iter.remove();
            }
        }
        accounts.addAll(specialAccounts);
    }

    /**
     * 选择超过设定上限
     */
    private boolean exceedsMaxSelection(int size) {
        // True only when a positive cap is passed, e.g. with multiMax 3 a size of 3 is allowed and
        // 4 is not.
        if (multiMax > 0 && size > multiMax) {
            return true;
        }
        return false;
    }

    @Override
    protected void closeCursor(Cursor cursor) {
        // Closes both the given cursor and the fragment's own member cursor.
        if (cursor != null) {
            cursor.close();
        }

        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    @Override
    protected MemberSingleCursorAdapter getListAdapter() {
        return adapter;
    }

    @Override
    protected void getListCursor() {
        // Members come from the bundle if present, else from a blocking DAO query behind a
        // progress dialog; when withMe is set, null is passed instead of the user id.
        if (accounts == null || accounts.isEmpty()) {
            activity.showProgressDialog(null);
            GroupInfo groupInfo = this.groupInfoDao.getGroupInfoWithAccount(withMe ? null : userId,
                    this.groupId);
            activity.dismissProgressDialog();
            if (groupInfo == null) {
                activity.onBackPressed();
                return;
            }
            accounts = groupInfo.memberAccounts;
        }

        // The pinyin library is loaded once for the whole loop and released after it.
        pinyinService.loadPinyinLib();
        for (Iterator iterator = accounts.iterator(); iterator.hasNext();) {
            ContactAccount account = (ContactAccount) iterator.next();
            String displayName = account.getDisplayName();
            if (!TextUtils.isEmpty(displayName)) {
                StringBuilder builder = new StringBuilder();
                String pinyinStringArray[] = null;
                char ch;
                // Each character maps to the first reading of its pinyin in upper case; a leading
                // character with no pinyin that is not a Latin letter gives "#" and stops the
                // scan. For example "Tom" becomes "TOM" and "1abc" becomes "#".
                for (int i = 0; i < displayName.length(); i++) {
                    ch = displayName.toUpperCase().charAt(i);
                    pinyinStringArray = pinyinService.getPinyinStringArray(ch);
                    if (pinyinStringArray == null) {
                        // 非中文字符
                        if (i == 0) {
                            String fst_str = String.valueOf(ch);
                            if (TextUtils.isEmpty(fst_str)) {
                                builder.append("#");
                                break;
                            } else if (fst_str == null || !fst_str.matches("[a-zA-Z]+")) {
                                builder.append("#");
                                break;
                            } else {
                                builder.append(ch);
                            }
                        } else {
                            // Non-pinyin characters after the first are kept as they are, so "A1b"
                            // becomes "A1B".
                            builder.append(ch);
                        }
                    } else {
                        builder.append(pinyinStringArray[0].toUpperCase());
                        // 不考虑多音字取第一个
                    }
                }

                String pinyinName = builder.toString();
                String firstChar;
                // firstChar is the first character of pinyinName, so it is an upper-case letter or
                // "#", which makeSectionIndexer depends on.
                if (!TextUtils.isEmpty(pinyinName) && pinyinName.length() > 0) {
                    firstChar = String.valueOf(pinyinName.charAt(0));
                } else {
                    firstChar = null;
                }
                account.firstChar = firstChar;
                account.pinyinName = pinyinName;
            } else {
                // Members with an empty display name go to the "#" section.
                account.firstChar = "#";
                account.pinyinName = "#";
            }
            // 包括可选的和不可选的
            accountMap.put(account.userId, account);
            // 可选的
            if (!originUsers.contains(account.userId)) {
                selectableUserIds.add(account.userId);
            }

        }
        pinyinService.releasePinyinLib();
        // The comparator sorts first, then "#" members are pushed to the end regardless of where
        // the sort placed them.
        Collections.sort(accounts, new GroupMultiSelectIndexedPinyinComparator(this));
        moveSpecialAccountsLast();

        // Ids follow the sorted order so that the cursor rows line up with accounts.
        List accountIds = new ArrayList();
        for (Iterator iterator = accounts.iterator(); iterator.hasNext();) {
            ContactAccount contactAccount = (ContactAccount) iterator.next();
            accountIds.add(contactAccount.userId);
        }
        cursor = CursorVoHelper.createNewCursorFromObj(ContactAccount.class, accountIds, accounts);
        // 查询联系人的关系
        Cursor membersCursor = this.groupInfoDao.getGroupMembersCursor(withMe ? null : userId, groupId, this.relationMap);
        if (membersCursor != null) {
            membersCursor.close();
        }
        makeSectionIndexer();

        // If select-all is asked for and every selectable member fits the cap, all are
        // preselected. Otherwise, defaults over the cap are dropped, and defaults whose count
        // equals the selectable count turn select-all on. For example, with multiMax 5 and 8
        // selectable, a select-all request falls through to the count checks.
        if (defaultSelectAll && !exceedsMaxSelection(selectableUserIds.size())) {
            // 全选
            defaultSelectedUsers = new ArrayList(selectableUserIds);
        } else {
            if (exceedsMaxSelection(defaultSelectedUsers.size())) {
                defaultSelectedUsers = new ArrayList();
                defaultSelectAll = false;
            } else if (defaultSelectedUsers.size() == selectableUserIds.size()) {
                defaultSelectAll = true;
            } else {
                defaultSelectAll = false;
            }
        }
        // Default ids that are not members of the group are skipped.
        for (Iterator iterator = defaultSelectedUsers.iterator(); iterator.hasNext();) {
            String uid = (String) iterator.next();
            if (accountMap.containsKey(uid)) {
                ContactAccount bean = (ContactAccount) accountMap.get(uid);
                selectedAccounts.put(uid, accountMap.get(uid));
                FriendInfo userInfo = new FriendInfo(bean.userId, bean.headImageUrl);
                selectedFriendInfos.add(userInfo);
            }
        }
    }

    protected void makeSectionIndexer() {
        // Counts rows per index letter; the synchronized block keeps two builds from overlapping.
        synchronized (this) {
            int sections = indexLetters.length;
            int counts[] = new int[sections];

            // The "↑" section covers the list header views and "☆" is always empty.
            counts[0] = listView.getHeaderViewsCount();
            counts[1] = 0;

            int column;
            if (cursor.moveToFirst()) {
                column = cursor.getColumnIndex("firstChar");

                do {
                    String firstChar = cursor.getString(column);
                    if (firstChar == null) {
                        firstChar = "#";
                    }
                    // A first letter of "A" gives section 2 and "#" gives 28; null first letters
                    // are counted under "#".
                    int section = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(firstChar);
                    counts[section]++;
                } while (cursor.moveToNext());

                // The cursor is rewound so the adapter reads from the first row.
                cursor.moveToFirst();
            }

            this.sectionIndexer = new SocialSectionIndexer(indexLetters, counts);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // Only the select-all box is handled here.
        if (arg0 == this.selectAllCheckBox && adapter != null) {
            // When all selectable members exceed the cap, the box is unchecked with its listener
            // detached so this method does not run again, and the cap message is shown.
            if (arg1 && exceedsMaxSelection(selectableUserIds.size())) {
                this.selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.setOnCheckedChangeListener(this);
                String max = TextUtils.isEmpty(maxSelectedText) ? getString(R.string.maxMultiHint)
                        : maxSelectedText;
                activity.alert(null, max, getString(R.string.confirm), null, null, null);
            } else {
                // The selection is rebuilt from scratch: checking selects every selectable member
                // and unchecking leaves it empty.
                selectedFriendInfos.clear();
                selectedAccounts.clear();

                Set selectUser = new HashSet(); // 选中的联系人id

                if (arg1) {// 全选时选中所有可选成员
                    for (Iterator iter = selectableUserIds.iterator(); iter.hasNext();) {
                        String uid = (String) iter.next();
                        ContactAccount bean = (ContactAccount) accountMap.get(uid);
                        FriendInfo userInfo = new FriendInfo(uid, bean.headImageUrl);
                        selectUser.add(uid);
                        selectedFriendInfos.add(userInfo);
                        selectedAccounts.put(uid, bean);
                    }
                }
                adapter.setCheckedKeys(selectUser);
                friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
                updateSureButtonStatus();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Takes the cursor out of the adapter so it can be closed along with the fragment's own
        // cursor.
        Cursor cursor = null;
        if (adapter != null) {
            try {
                cursor = adapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(cursor);
        super.onDestroy();
    }

    protected void processSureButton() {
    	// The keyboard is hidden first so it does not stay open over the next screen.
    	KeyBoardUtil.hideKeyBoard(activity, this.searchEditView);
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        // With no next-operation callback registered, confirming just closes the screen.
        if (contactService.getNextOperationCallback() == null) {
            activity.onBackPressed();
        } else {
            // If opCallback is null, nothing is returned and the screen stays open.
            if (opCallback != null) {
                List<ContactAccount> accountList = new ArrayList<ContactAccount>();

                // When "callbackGroupId" is set, the list starts with a pseudo account whose
                // accountType is "group" and whose userId is the group id.
                if (callbackGroupId) {
                    //添加群ID到返回结果中
                    ContactAccount groupAccount = new ContactAccount();
                    groupAccount.accountType = "group";
                    groupAccount.userId = groupId;
                    accountList.add(groupAccount);
                }

                // The selected accounts follow HashMap iteration order, not the order in which
                // they were picked.
                for (ContactAccount value : (Collection<ContactAccount>) selectedAccounts.values()) {
                    accountList.add(value);
                }
                opCallback.onListAction(accountList, this.listView);
            }
        }
    }

    @Override
    protected void refreshListUi(Cursor accountCursor, boolean isSerchResult) {
        // A search result is ignored when the input is empty again.
        if (getInputLength() != 0 || !isSerchResult) {
            friendsChooseWidget.setVisibility(View.VISIBLE);
            searchActive = isSerchResult;
            // The letter bar is hidden while search results are shown.
            bladeView.setVisibility(searchActive ? View.GONE : View.VISIBLE);
            // The first call builds the adapter and applies the disabled ids, the preselection and
            // the select-all state. The checkbox listener is attached after setChecked, so the
            // starting state does not trigger onCheckedChanged.
            if (adapter == null) {
                adapter = new MemberMultiIndexedCursorAdapter(activity, imageService,
                        accountCursor, relationMap);
                adapter.setDisabledKeys(originUsers);
                listView.setAdapter(adapter);
                imageService.optimizeView(listView, null);
                adapter.notifyDataSetChanged();
                adapter.setCheckedKeys(selectedAccounts.keySet());
                friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
                if (showSelectAll) {
                    selectAllArea.setVisibility(View.VISIBLE);
                    selectAllCheckBox.setChecked(defaultSelectAll);
                    selectAllCheckBox.setOnCheckedChangeListener(this);
                    selectAllArea.setOnClickListener(new GroupMultiSelectIndexedCheckAllListener(this));
                }
                updateSureButtonStatus();
            } else {
                // Later calls swap in the new cursor; the old one is closed unless it is the main
                // member cursor.
                Cursor oldCursor = adapter.swapSearchCursor(accountCursor, searchActive);
                if (this.cursor != oldCursor && oldCursor != null) {
                    CursorMover.closeCursor(oldCursor);
                }
            }
        }
    }

    @Override
    protected void selectItem(ContactAccount bean) {
        // Disabled members cannot be toggled.
        if (originUsers != null && originUsers.contains(bean.userId)) {
            // 不可选的用户
            return;
        }
        String uid = bean.userId;
        boolean isRemove = selectedAccounts.containsKey(uid);
        // Removal from selectedFriendInfos matches by value against a new FriendInfo built from
        // the same id and image URL.
        FriendInfo userInfo = new FriendInfo(uid, bean.headImageUrl);
        if (isRemove) {
            selectedAccounts.remove(uid);
            selectedFriendInfos.remove(userInfo);
        } else {
            // The cap is checked against the size after adding, e.g. with multiMax 3 and 3 picked,
            // a fourth pick shows the alert and changes nothing.
            if (exceedsMaxSelection(selectedAccounts.size() + 1)) {
                String max = TextUtils.isEmpty(maxSelectedText) ? getString(R.string.maxMultiHint)
                        : maxSelectedText;
                activity.alert(null, max, getString(R.string.confirm), null, null, null);
                return;
            } else {
                selectedAccounts.put(uid, bean);
                selectedFriendInfos.add(userInfo);
            }
        }
        // Picking from search results clears the search text.
        if (searchActive) {
            searchEditView.setText("");
        }
        adapter.setCheckedKeys(selectedAccounts.keySet());
        friendsChooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
        updateSureButtonStatus();
        updateSelectAllStatus();
    }

    protected void updateSelectAllStatus() {
        // The box is checked only when showSelectAll is on and the selection count equals the
        // selectable count; its listener is detached so this update does not rebuild the
        // selection.
        Set selectKeys = new HashSet(selectedAccounts.keySet());
        selectAllCheckBox.setOnCheckedChangeListener(null);
        if (selectKeys.size() == selectableUserIds.size() && showSelectAll) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        selectAllCheckBox.setOnCheckedChangeListener(this);
    }

    protected void updateSureButtonStatus() {
        // The button update is posted to the UI thread, so callers on other threads can use it.
        activity.runOnUiThread(new GroupMultiSelectIndexedButtonUpdater(this));
    }
}
