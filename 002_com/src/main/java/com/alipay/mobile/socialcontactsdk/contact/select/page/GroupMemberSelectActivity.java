/*
 * Lets the user pick members of one group, shown as a cursor-backed list with an optional letter
 * index, search bar and select-all row. onExtrasParsed reads the settings and may prefill
 * groupMembers, then isReady runs loadMembers to build groupCursor from the group DAO,
 * pinyin-sorting the members first when indexing is on. updateListView swaps cursors into the
 * adapter and keeps groupCursor for restoring the full list after a search. Search results come
 * back through onCursorLoaded, and each selection change ends in prepareSession, which re-syncs
 * the choose bar, the confirm button and the select-all box.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.GroupMemberListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.util.PinyinHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The static helpers below take the activity explicitly and give outside classes access to its
 * private members; the multi-select flag is the inherited loaded field, set from the
 * m_multi_select extra.
 */
public class GroupMemberSelectActivity extends BaseSelectActivity {
	private static final String LOG_TAG = "GroupMember";
    /**
     * 群ID
     */
    String groupId;

    /**
     * 群信息
     */
    Cursor groupCursor;

    private final List<ContactAccount> groupMembers = new ArrayList<ContactAccount>();
    /**
     * Filled by the DAO when it builds the member cursor and read by getRelationName and by the
     * search query; loadMembers clears it on every load.
     */
    private final HashMap<String, DataRelation> memberRelations = new LinkedHashMap<String, DataRelation>();
    private ChooseBarViewHolder chooseBarViewHolder;
    private LettersViewHolder lettersViewHolder;
    
    GroupMemberListAdapter adapter;
    private int pageType;
    private String searchString;
    boolean callbackGroupId;
    private String genericButtonText;
    protected boolean registerObserver;
    private boolean showSelectAll;
    private boolean defaultSelectAll;
    private String selectAllText;
    private String groupLogo;
    private String selectAllTips;
    private boolean enableSelectAll;
    /**
     * Makes the default selection in loadMembers run only once, so later reloads such as observer
     * refreshes do not override what the user changed.
     */
    private boolean selectionInitialized;
    private boolean loadOriginInGroup;
    private String userId;
    private boolean withIndex;
    private boolean withSearch;
    private String title;
    
    /**
    *  可选择（非固定）的群成员ID
    */
    Set<String> pendingMemberIds = new LinkedHashSet<String>();
    /**
     * userId to account for the current members, rebuilt on each indexed multi-select load and
     * used to look up accounts while seeding the selection.
     */
    HashMap<String, ContactAccount> memberMap = new LinkedHashMap<String, ContactAccount>();
    
    /**
     * Registered in initData and unregistered in onDestroy, both only when registerObserver is
     * set.
     */
    private DataContentObserver groupObserver = new GroupMemberContentObserver(this);
    
    /**
     * 更新列表数据
     * @param fromFilter 如果是来自搜索的调用，必须保证搜索字符串和传入的cursor匹配
     */
    private void updateListView(Cursor filterCursor, final boolean fromFilter) {
        // Skips a filter result that arrives after the search bar was cleared, so a late search
        // cursor cannot replace the full list; a full-list call always proceeds.
        if(chooseBarViewHolder.getSearchString().length() != 0 || !fromFilter){
            if(filterCursor != null) {
                // The empty hint is shown only for an empty full list; a search with no hits
                // leaves it hidden.
                emptyTextView.setVisibility((filterCursor.getCount() == 0 && !fromFilter) ? View.VISIBLE : View.GONE);
            }
            if(withIndex){
                // The section indexer is built on the full groupCursor, so the letter bar is
                // hidden while search results are shown, whose positions would not match it.
                letterGuideView.setVisibility((!groupMembers.isEmpty() && !fromFilter) ? View.VISIBLE : View.GONE);
            }else{
                letterGuideView.setVisibility(View.GONE);
            }
            chooseBar.setVisibility(withSearch ? View.VISIBLE : View.GONE);
            if (filterCursor != null) {
                if (adapter == null) {
                    // The first cursor creates the adapter; the multi-select flag and withIndex
                    // decide how it renders rows.
                    adapter = new GroupMemberListAdapter(this, filterCursor, loaded, withIndex);
                    listView.setAdapter(adapter);
                    getImageService().optimizeView(listView, null);
                } else {
                    // setCursorWithMode hands back the replaced cursor. groupCursor is never
                    // closed here because it is reused when the search is cleared, while a
                    // replaced search cursor is closed, for example when going from search results
                    // back to the full list.
                    Cursor oldCursor = adapter.setCursorWithMode(filterCursor, fromFilter);
                    if (groupCursor != oldCursor && oldCursor != null) {
                        CursorMover.closeCursor(oldCursor);
                    }
                }
                prepareSession();
            }
        }
    }

    /**
     * Runs GroupMemberLoadTask through the inherited task executor.
     */
    static void refreshMembersAsync(GroupMemberSelectActivity activity) {
        activity.executeTask(new GroupMemberLoadTask(activity));
    }

    static void showMembers(GroupMemberSelectActivity activity, Cursor cursor) {
        activity.updateListView(cursor, false);
    }

    /**
     * 搜索内容变化：为空时恢复完整列表，否则进行搜索
     */
    static void onSearchTextChanged(GroupMemberSelectActivity activity, String searchText) {
        // Does nothing until a non-empty member list exists, because there is nothing to restore
        // to or search in.
        if (activity.groupCursor != null && activity.groupCursor.getCount() != 0) {
            if (TextUtils.isEmpty(searchText)) {
                activity.updateListView(activity.groupCursor, false);
                // Jumps back to the top after restoring the full list.
                activity.listView.setSelection(0);
            } else {
                activity.loadSearchData();
            }
        }
    }

    static boolean exceedsMaxSelection(GroupMemberSelectActivity activity, Set<String> accountIds) {
        return activity.wouldExceedMax(accountIds);
    }

    /**
     * 需要回调群ID时，把群本身放到已选列表的最前面
     */
    static boolean addGroupToSelection(GroupMemberSelectActivity activity) {
        // Rebuilds selectedAccounts through a new LinkedHashMap so the group pseudo-account comes
        // first in iteration order, ahead of the members the user picked. The method always
        // returns false.
        if (activity.callbackGroupId) {
            Map<String, ContactAccount> accounts = new LinkedHashMap<String, ContactAccount>();
            ContactAccount groupAccount = new ContactAccount();
            groupAccount.accountType = "group";
            groupAccount.userId = activity.groupId;
            accounts.put(activity.groupId, groupAccount);
            accounts.putAll(activity.selectedAccounts);
            activity.selectedAccounts.clear();
            activity.selectedAccounts.putAll(accounts);
        }
        return false;
    }

    /**
     * 从缓存（数据库）中重新读取群成员
     */
    final void reloadGroupMembers() {
        // Holds the activity's lock so groupMembers is not replaced while loadMembers sorts it.
        // When the group is not found, the current list is left unchanged.
        synchronized (this) {
            GroupInfoDaoOp dao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            if (dao.checkIsGood()) {
                String wMeId;
                if(selectWithMe){
                    wMeId = null;
                }else{
                    wMeId = userId;
                }
                GroupInfo groupInfo = dao.getGroupInfoWithAccount(wMeId, groupId);
                if (groupInfo != null) {
                    groupMembers.clear();
                    groupMembers.addAll(groupInfo.memberAccounts);
                }
            }
        }
    }
    
    /**
     * 从缓存（数据库）中查询群成员，构造列表游标
     */
    final void loadMembers() {
        // 缓存用户群成员数据
        memberRelations.clear();
        // Without a usable DAO, groupCursor keeps its previous value, so isReady reports not ready
        // on a first load.
        GroupInfoDaoOp dao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        if(!dao.checkIsGood()){
            SocialLogger.error("select", "GroupInfoDao异常");
        }else{
            // Without an index, the DAO supplies the list cursor directly and also fills
            // memberRelations.
            if(!withIndex){
                // 查询指定群组的成员游标
                Cursor cursor = dao.getGroupMembersCursor(userId, groupId, memberRelations);
                // A cursor with at most one column is treated as a bad group id. It is closed and
                // the finish task is posted to the UI thread, and groupCursor is left as it was.
                if(cursor.getColumnCount() <= 1){
                    SocialLogger.error("select", "mGroupId 参数异常");
                    CursorMover.closeCursor(cursor);
                    runOnUiThread(new GroupMemberFinishTask(this));
                }else{
                    Cursor newCursor = cursor;
                    // Builds a one-row cursor with the same columns as the member cursor, filling
                    // only nickName, _id "-1" and headImageUrl, then merges it in front of the
                    // members so the all-people row is at position 0.
                    if (this.enableSelectAll) {
                    	String[] cols = cursor.getColumnNames();
        				MatrixCursor matrixCursor = new MatrixCursor(cols);
        				int nickIndex = cursor.getColumnIndex("nickName");
        				int idIndex = cursor.getColumnIndex("_id");
        				int logoIndex = cursor.getColumnIndex("headImageUrl");
        				Object[] cellValue = new Object[cols.length];
        				String allPeopleText = TextUtils.isEmpty(selectAllText) ? getString(R.string.all_people) : selectAllText;
        				cellValue[nickIndex] = allPeopleText;
        				cellValue[idIndex] = "-1";
        				cellValue[logoIndex] = groupLogo;
        				matrixCursor.addRow(cellValue);
        				newCursor = new MergeCursor(new Cursor[] { matrixCursor, cursor });
                    }
                    groupCursor = newCursor;
                }
            }else{
                // Members may already exist from the m_group_accounts extra or from
                // reloadGroupMembers; the DAO is only queried when the list is empty.
                if(groupMembers.isEmpty()){
                    SocialLogger.info("select", "GroupMember外面传进来的群成员数据为空");
                    // 查询指定群组账户信息
                    String wMeId;
                    if(selectWithMe){
                        wMeId = null;
                    }else{
                        wMeId = userId;
                    }
                    GroupInfo groupInfo = dao.getGroupInfoWithAccount(wMeId, groupId);
                    if(groupInfo == null){
                    	SocialLogger.info("select", "GroupMember外面传进来的群成员mGroupId,未查到该群");
                        // When the group cannot be found, the exit task is posted and groupCursor
                        // stays unset.
                        runOnUiThread(new GroupMemberExitTask(this));
                        return;
                    }else{
                        groupMembers.addAll(groupInfo.memberAccounts);
                    }
                }
                SocialLogger.info("select", "GroupMember加载群成员结果" + groupMembers.size());

                // 汉字转拼音
                synchronized (this) {
                    // Sorts in place under the same lock as reloadGroupMembers.
                    PinyinHelper.sortByPinyin(groupMembers, getPinyinSearchService());
                }

                // 构造游标
                List<String> userIds = new ArrayList<String>();
                for(ContactAccount account : groupMembers){
                    userIds.add(account.userId);
                }
                // The cursor rows follow the sorted member order, with userIds supplied alongside
                // the member objects.
                groupCursor = CursorVoHelper.createNewCursorFromObj(ContactAccount.class,
                        userIds, groupMembers);

                // The section index reads the firstChar column and is offset by the list's header
                // count, so letter positions line up with the actual list rows.
                lettersViewHolder.buildSectionIndexerSimple(groupCursor,
                        listView.getHeaderViewsCount(), 0, "firstChar");
                // Multi-select only: pendingMemberIds collects the members whose state the user
                // can change, with fixed items left out, and is what select-all acts on.
                if(loaded) {
                    memberMap.clear();
                    pendingMemberIds.clear();
                    for (ContactAccount memberAccount : groupMembers) {
                        memberMap.put(memberAccount.userId, memberAccount);
                        if(!isItemFixed(memberAccount.userId)) {
                        	pendingMemberIds.add(memberAccount.userId);
                        }
                    }
                    // One-time seeding. originItemIds holds the preselected items that are
                    // cancelable and are members of this group. If select-all is off, or selecting
                    // every pending member would pass the limit, those items are dropped when they
                    // alone pass the limit; otherwise defaultSelectAll becomes true only when they
                    // cover every pending member. If select-all is on and fits, every pending
                    // member is selected. For example, with a limit of 5, 2 already selected and 4
                    // unselected pending members, 2 + 4 = 6 > 5, so select-all is not applied.
                    if (!selectionInitialized) {
                    	Set<String> originItemIds = new LinkedHashSet<String>();
                    	for (OriginSelectedItem originItem : (Collection<OriginSelectedItem>) originItems.values()) {
							if (originItem.cancelable && memberMap.containsKey(originItem.id)) {
								originItemIds.add(originItem.id);
							}
						}
						if (!defaultSelectAll || wouldExceedMax(pendingMemberIds)) {
							if (wouldExceedMax(originItemIds)) {
	                    		for (String originItemId : originItemIds) {
	                    			ContactAccount selectAccount = memberMap.get(originItemId);
	                    			FriendsChooseWidget.FriendInfo unSelectFriendInfo = new FriendInfo(originItemId, selectAccount.headImageUrl, selectAccount.getDisplayName());
		                			friendInfoList.remove(unSelectFriendInfo);
	                    			selectedAccounts.remove(originItemId);
	                    		}
	                    		defaultSelectAll = false;
							} else {
								if (originItemIds.size() == pendingMemberIds.size()) {
									defaultSelectAll = true;
								} else {
									defaultSelectAll = false;
								}
							}
						} else {
							// Each entry is removed and then added again so the chooser holds it
							// once, at the end.
							for (String pendingMemberId : pendingMemberIds) {
								ContactAccount selectAccount = memberMap.get(pendingMemberId);
								selectedAccounts.put(pendingMemberId, selectAccount);
								FriendsChooseWidget.FriendInfo selectedFriendInfo = new FriendInfo(pendingMemberId, selectAccount.headImageUrl, selectAccount.getDisplayName());
								friendInfoList.remove(selectedFriendInfo);
								friendInfoList.add(selectedFriendInfo);
							}
						}
                    	selectionInitialized = true;
                    }
                }
            }
        }
    }

    /**
     * Counts only the ids that are not selected yet, and a maxSelection of 0 or less means no
     * limit. Example: limit 10, 8 selected, ids {a, b, c} with a already selected gives 8 + 2 =
     * 10, which is not above 10, so the result is false.
     */
    private boolean wouldExceedMax(Set<String> accountIds) {
		int size = accountIds.size();
		for (String accountId : accountIds) {
			if (selectedAccounts.containsKey(accountId)) {
				--size;
			}
		}
		return maxSelection > 0 && selectedAccounts.size() + size > maxSelection;
	}

	/**
	 * The box is checked only when every pending member is selected, and an empty pending set
	 * leaves it checked.
	 */
	private void refreshSelectAll() {
        if(showSelectAll) {
            boolean selectAll = true;
            for(String id : pendingMemberIds){
                if(!containsAccount(id)){
                    selectAll = false;
                    break;
                }
            }
            selectAllLayout.setChecked(selectAll);
        }
    }

    @Override
    protected final String getLogTag() {
        return LOG_TAG;
    }
    
    /**
     * 解析intent传入的参数
     */
    @Override
    protected final boolean onExtrasParsed(Bundle extras) {
        // The user id is read before anything else. A missing group id or user id returns false
        // and nothing else is parsed.
        userId = BaseHelperUtil.obtainUserId();
        // 获取群组ID
        groupId = extras.getString("m_group_id");
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId)) {
            return false;
        }

        // 标题
        title = extras.getString("m_title", getString(R.string.group_at_title));
        // 是否显示索引
        withIndex = extras.getBoolean("m_with_index", false);
      
        //是否显示搜索框
        withSearch = extras.getBoolean("m_with_search", false);
        // 是否显示全选
        enableSelectAll = extras.getBoolean("m_enable_select_all", false);
        // 全选项的标题内容
        selectAllText = extras.getString("m_select_all_text");
        
        groupLogo = extras.getString("m_group_logo");
        callbackGroupId = extras.getBoolean("m_callback_group_id", false);
        showSelectAll = extras.getBoolean("m_show_select_all", false);
        registerObserver = extras.getBoolean("m_observer_group_change", false);
        defaultSelectAll = extras.getBoolean("m_default_select_all", false);
        selectAllTips = extras.getString("m_select_all_tips", "");
        // 右上角按钮的文字
        genericButtonText = extras.getString("m_generic_btn_text", getString(R.string.confirm));
        // 是否多选
        loaded = extras.getBoolean("m_multi_select", false);
        // 页面类型
        pageType = extras.getInt("page_type", 0);
        
        loadOriginInGroup = extras.getBoolean("m_load_origin_in_group");
        
        // Only a GroupInfo value prefills members; any other serializable under this key is
        // ignored.
        if (extras.containsKey("m_group_accounts")) {
        	Serializable groupAccounts = extras.getSerializable("m_group_accounts");
        	if (groupAccounts instanceof GroupInfo) {
        		groupMembers.clear();
        		groupMembers.addAll(((GroupInfo)groupAccounts).memberAccounts);
                SocialLogger.info("select", "GroupMember外部传入群成员数据：m_group_accounts size：" + groupMembers.size());
               
        		// 移除自己
        		if (!selectWithMe) {
        			removeAccountById(groupMembers,	userId);
        			SocialLogger.info("select", "从传入的群成员中移除自己");
                }
        	}
        }
        return true;
    }

    @Override
    protected final List<ContactAccount> getHeaderItems() {
        // The list has no header items.
        return null;
    }

    @Override
    protected final void onAccountsResolved(List accountIds, HashMap resolvedAccounts) {
		// Resolves the given ids to group-member accounts keyed by userId. If the DAO is not
		// usable, resolvedAccounts is left untouched.
		GroupInfoDaoOp dao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        if (dao.checkIsGood()) {
            String wMeId;
            if(selectWithMe){
                wMeId = null;
            }else{
                wMeId = userId;
            }
            List<ContactAccount> accounts = dao.queryGroupMembersFromUidList(accountIds, groupId, loadOriginInGroup, wMeId);
            for (ContactAccount account : accounts) {
				resolvedAccounts.put(account.userId, account);
			}
        }
    }

    /**
     * Loads members synchronously and dismisses the progress dialog; ready means a list cursor now
     * exists.
     */
    @Override
    public final boolean isReady() {
        loadMembers();
        dismissProgressDialog();
        return groupCursor != null;
    }
    
    @Override
    public final void onChooseModeChanged(boolean chooseMode) {
        // A mode switch always redraws the full list, never the search results.
        updateListView(groupCursor, false);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
        // Detaches the adapter's cursor so the list stops reading it, then hands it to
        // GroupMemberCloseCursorsTask through the task executor.
        try {
        	Cursor cursor = null;
            if(adapter != null){
                cursor = adapter.swapCursor(null);
            }
            executeTask(new GroupMemberCloseCursorsTask(this, cursor));
        } catch (Exception e){
            SocialLogger.error("select", "close cursor error", e);
        }
        if (registerObserver) {
        	getDataSetNotificationService().unregisterContentObserver(groupObserver);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        getContactService().updateAccountSearchIndexAsync();//初始化联系人搜索
    }

    /**
     * 获得和用户的关系属性
     */
    public final String getRelationName(String userId) {
        // Returns the relation's data3 value for this user, or null when memberRelations has no
        // entry.
        return (memberRelations.containsKey(userId)) ? memberRelations.get(userId).data3 : null;
    }
    
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is read back into an account, and the userId comes from the _id column, so the
        // all-people row yields "-1".
        Cursor cursor = (Cursor) adapter.getItem(position);
        if (cursor != null) {
            ContactAccount account = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
            account.userId = cursor.getString(cursor.getColumnIndex("_id"));

            account.groupNickName = getRelationName(account.userId);

            // Fixed items ignore clicks in both modes.
            if (isItemFixed(account.userId)) {
                return;
            }

            // Single select: for page type 0 the clicked account replaces the selection before
            // confirming. Other page types confirm without adding it.
            if (!loaded) {
            	if (pageType == 0) {
            		if (!loaded) {
                        clearSelectedAccounts();
                    }
            		selectedAccounts.put(account.userId, account);
            	}
                confirmSelection();
            } else {
                // Multi-select toggles the item. Adding is refused once isOverMaxSelection reports
                // the limit is reached, while removing always proceeds.
                boolean selected = containsAccount(account.userId);
                FriendInfo friendInfo = new FriendInfo(account.userId, account.headImageUrl, account.getDisplayName());
                if (selected) {
                	friendInfoList.remove(friendInfo);
                	selectedAccounts.remove(account.userId);
                } else {
                	if (isOverMaxSelection()) {
						return;
                	}
                	friendInfoList.add(friendInfo);
                	selectedAccounts.put(account.userId, account);
                }
                // Clears the search bar after each toggle, then redraws the list and chooser.
                chooseBarViewHolder.clearSearch();
                prepareSession();
                
            }
        }
    }

    @Override
    public final void onCursorLoaded(Cursor cursor) {
        // Accepts a search result only if the bar still holds the query recorded in
        // getSearchCursor. For example, a result for "li" that arrives after the user typed "lin"
        // is closed and dropped.
        String filterString = chooseBarViewHolder.getSearchString();
        if (!TextUtils.isEmpty(filterString) && filterString.equals(searchString)) {
            updateListView(cursor, true);
        } else {
            CursorMover.closeCursor(cursor);
        }
    }

    @Override
    public final void prepareSession() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        // The confirm button shows the selected count, for example genericButtonText + "(3)", and
        // is disabled when nothing is selected.
        chooseBarViewHolder.refreshFriends(friendInfoList);
        int selectedSize = friendInfoList.size();
        String genericButtonStr;
        if (selectedSize > 0) {
            genericButtonStr = genericButtonText + "(" + selectedSize + ")";
            titleBar.getGenericButton().setEnabled(true);
        } else {
            genericButtonStr = genericButtonText;
            titleBar.getGenericButton().setEnabled(false);
        }
        titleBar.setGenericButtonText(genericButtonStr);
        refreshSelectAll();
    }

    @Override
    protected final void initData() {
        // 右上角按钮
        titleBar.setTitleText(title);
        // The confirm button is shown only in multi-select mode, and it starts enabled only if
        // something is already preselected.
        if (loaded) {
        	titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(genericButtonText);
            titleBar.getGenericButton().setEnabled(friendInfoList.size() > 0);
            titleBar.setGenericButtonListener(new GroupMemberConfirmClickListener(this));
            TitlebarGenericButtonUtil.setGenericButtonBg(titleBar, com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
        }

        chooseBarViewHolder = new ChooseBarViewHolder(this);
        chooseBarViewHolder.bindWidget(chooseBar);
        chooseBarViewHolder.eventListener = new GroupMemberChooseBarListener(this);
        lettersViewHolder = new LettersViewHolder();
        lettersViewHolder.bindBladeView(letterGuideView, this);
        lettersViewHolder.selectChangedListener = new GroupMemberLettersListener(this);
        emptyTextView.setText(R.string.assignManager_members_empty);

        // The select-all row appears only in multi-select mode, and its checked state starts from
        // defaultSelectAll.
        if (loaded && showSelectAll) {
            selectAllLayout.setVisibility(View.VISIBLE);
            selectAllLayout.setHintText(selectAllTips);
            selectAllLayout.setChecked(defaultSelectAll);
            selectAllLayout.setCheckBoxOnClickListener(selectAllClickListener);
        }
        if(registerObserver){
            SocialLogger.debug("select", "select group member register data observer");
            // Watches this group's info, the account table and the relation entries under segment
            // 3 for this group. Each is registered with descendants included, and all three share
            // one observer.
            String groupUri = "content://contactsdb/chatgroup_info/"+ groupId;
            getDataSetNotificationService().registerContentObserver(Uri.parse(groupUri), true, groupObserver);
            String accountUri = "content://contactsdb/ali_account";
            getDataSetNotificationService().registerContentObserver(Uri.parse(accountUri), true, groupObserver);
            String contactRelationUri = "content://contactsdb/contact_relation/3/"+ groupId ;
            getDataSetNotificationService().registerContentObserver(Uri.parse(contactRelationUri), true, groupObserver);
        }
    }


    private View.OnClickListener selectAllClickListener = new SelectAllClickListener(
            GroupMemberSelectActivity.this);

	@Override
	public final Cursor getSearchCursor() {
		Cursor cursor = null;
        // Records the query before running it, so onCursorLoaded can match the result against the
        // current text.
        searchString = chooseBarViewHolder.getSearchString();
        GroupInfoDaoOp dao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        if(dao.checkIsGood()){
            String wMeId;
            if(selectWithMe){
                wMeId = "";
            }else{
                wMeId = userId;
            }
            // Returns null when the DAO is not usable.
            cursor = dao.doSearchGroupMembersCursor(wMeId, groupId, memberRelations, searchString);
        }
        return cursor;
	}
	
	/**
	 * Removes only the first matching account and stops at once, so the for-each loop never
	 * advances its iterator after the list was changed.
	 */
	private static void removeAccountById(List<ContactAccount> accounts, String userId) {
		for (ContactAccount account : accounts) {
			if (TextUtils.equals(account.getUserId(), userId)) {
				accounts.remove(account);
				break;
			}
		}
	}
}
