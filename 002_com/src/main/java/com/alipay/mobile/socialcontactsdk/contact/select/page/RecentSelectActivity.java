/*
 * Shows a recent-contacts list for selection and reads it into a cursor: recent friends and groups
 * for dataSource 1, or recent friends for dataSource 2. isReady loads that base cursor and, for
 * source 1, the member-to-group maps used by group search. updateCursor swaps the list between the
 * base cursor and search results while keeping the base cursor open. getSearchCursor runs the
 * queries and posts results back through tasks, and showSearchResult applies them only if the
 * keyword has not changed. Taps become a RecentSession or ContactAccount handed to tasks, and
 * onDestroy detaches the shown cursor for closing.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.RecentFriendListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.RecentListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.SelectCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentSelectActivity extends BaseSelectActivity {

    
    /**
     * 1 and 2 are the only handled values; any other leaves cursor null, so isReady reports not
     * ready.
     */
    private int               dataSource;
    private String            title;
    private boolean           cancelOnBackPressed;
    private boolean           startActivityWithAnim;

    private SelectCursorAdapter cursorAdapter;
    private Bundle            params;
    private boolean           searching;

    /**
     * Base list cursor; updateCursor never closes it, so clearing a search can switch back to it.
     */
    Cursor     cursor;
    public int                cursorOffset;
    /**
     * Keyword the latest search started with, compared against the current search text before its
     * result is shown.
     */
    String                    searchKeyword;

    ChooseBarViewHolder       chooseBar2;

    /**
     * Both maps are filled by composeMemberMappingGroup for source 1 and passed to doSearchGroup
     * when searching.
     */
    private final HashMap     memberToGroups = new HashMap();
    private final HashMap     groupToMembers = new HashMap();

    @Override
    protected final List getHeaderItems() {
        if (params.containsKey("r_header")) {
            final Serializable header = params.getSerializable("r_header");

            // A value that is not a List throws ClassCastException here, which is logged and leads
            // to no header items.
            try {
                final List items = (List) header;
                return items;
            } catch (Exception e) {
                SocialLogger.error("select", "Recent header解析错误");
            }
        }

        return null;
    }

    @Override
    protected final boolean onExtrasParsed(final Bundle params) {
        this.params = params;

        // Defaults to source 1; source 2 gets a friend-selection title, and every other value gets
        // the recent-chat title.
        this.dataSource = params.getInt("r_data_source", 1);
        if (this.dataSource == 2) {
            // 所有好友
            this.title = params.getString("r_title", getString(R.string.title_select_friend));
        } else {
            this.title = params.getString("r_title", getString(R.string.recent_chat_title));
        }

        this.cancelOnBackPressed = params.getBoolean("cancel_on_back_pressed", false);
        // getBoolean without a default yields false when the key is missing.
        this.startActivityWithAnim = params.getBoolean("start_activity_with_anim");

        SocialLogger.info("select", "Param : dataSource=" + this.dataSource + ",withMe=" + selectWithMe);
        return true;
    }

    @Override
    protected final String getLogTag() {
        return "Recent";
    }

    @Override
    protected final void initData() {
        titleBar.setTitleText(title);

        // chooseBar2 wraps the inherited chooseBar widget; its search text drives updateCursor and
        // searchKeyword.
        chooseBar2 = new ChooseBarViewHolder(this);
        chooseBar2.bindWidget(this.chooseBar);
        chooseBar2.eventListener = new RecentChooseBarListener(this);

        emptyTextView.setOnClickListener(new RecentHideClickListener(this));
    }

    @Override
    public final boolean isReady() {
        if (this.dataSource == 1) {
            RecentSessionDaoOp recentDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (recentDao.checkIsGood()) {
                this.cursor = recentDao.loadRecentFriendAndGroupCursor(selectWithMe);
                SocialLogger.info("select", "Recent加载RecentSession结果" + this.cursor.getCount());
            }

            GroupInfoDaoOp groupDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            if (groupDao.checkIsGood()) {
                groupDao.composeMemberMappingGroup(false, true, memberToGroups, groupToMembers);
            }
        } else if (this.dataSource == 2){
            RecentSessionDaoOp recentDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (recentDao.checkIsGood()) {
                this.cursor = recentDao.loadRecentFriendsCursor(selectWithMe);
                SocialLogger.info("select", "Recent加载RecentFriend结果" + this.cursor.getCount());
            }
        }

        dismissProgressDialog();
        // Not ready when the store check failed, since cursor stays null.
        return this.cursor != null;
    }

    final void updateCursor(final Cursor cursor, final boolean isSearch, final int nextCursorOffset, final boolean closeOldCursor) {
        // A search result that arrives after the search box was cleared is dropped, so the list
        // stays on the base cursor.
        if (this.chooseBar2.getSearchString().length() <= 0 && isSearch) {
            return;
        }

        this.searching = isSearch;
        this.cursorOffset = nextCursorOffset;

        // 跟SearchView相关
        if (isSearch) {
            this.headerLayout.hideChildren();
        } else {
            this.headerLayout.showChildren();
        }

        Cursor tmpCursor = cursor;
        // A null result becomes an empty one-column cursor, so the adapter always has a cursor to
        // show.
        if (tmpCursor == null) {
            tmpCursor = new MatrixCursor(new String[] { "_id" });
        }

        this.listView.setVisibility(View.VISIBLE);

        // 判断空
        final int count = tmpCursor.getCount();
        // The empty message shows only for a search with zero rows; an empty base list shows a
        // blank list instead.
        if (!isSearch || count != 0) {
            this.emptyTextView.setVisibility(View.GONE);
        } else {
            this.emptyTextView.setText(R.string.empty_friend);
            this.emptyTextView.setVisibility(View.VISIBLE);
        }

        // The adapter type is fixed by dataSource at first use; later calls only swap cursors.
        if (this.cursorAdapter == null) {
            if(this.dataSource == 2){
                // 所有好友
                this.cursorAdapter = new RecentFriendListAdapter(this, tmpCursor, loaded);
            }else{
                this.cursorAdapter = new RecentListAdapter(this, tmpCursor, loaded);
            }
            
            listView.setAdapter(this.cursorAdapter);

            getImageService().optimizeView(this.listView, null);
        } else {
            final Cursor oldCursor = this.cursorAdapter.setCursorWithMode(tmpCursor, isSearch);
            // The replaced cursor is closed unless it is the base cursor or closeOldCursor is
            // false. For example, clearing a search closes the search cursor and shows the base
            // one again.
            if (this.cursor != oldCursor && oldCursor != null && closeOldCursor) {
                CursorMover.closeCursor(oldCursor);
            }
        }

        prepareSession();
    }

    // 搜索结果仅在关键字未变化时展示
    static void showSearchResult(RecentSelectActivity activity, Cursor cursor, int cursorOffset, boolean closeOldCursor) {
        // A null result is ignored and closes nothing.
        if (cursor != null) {
            String keyword = activity.chooseBar2.getSearchString();
            // Example: a search started for li, while the box now reads lin, compares unequal, so
            // that result is not shown.
            if (!TextUtils.isEmpty(keyword) && keyword.equals(activity.searchKeyword)) {
                activity.updateCursor(cursor, true, cursorOffset, closeOldCursor);
            } else if (!(cursor instanceof MergeCursor)) {
                // A stale merge stays open: its friend part may be the cursor the list shows now.
                CursorMover.closeCursor(cursor);
            }
        }
    }

    static void selectSession(RecentSelectActivity activity, RecentSession session) {
        // Item type 2 is handled as a group; every other type is handled as an account.
        if (session.itemType == 2) {
            GroupInfo groupInfo = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class)
                            .queryGroupById(session.itemId);
            // A group missing from the store is built from the session's id, name and icon, with
            // empty member lists rather than null.
            if (groupInfo == null) {
                groupInfo = new GroupInfo();
                groupInfo.groupId = session.itemId;
                groupInfo.groupName = session.displayName;
                groupInfo.groupImg = session.icon;
                groupInfo.memberAccounts = new ArrayList<>();
                groupInfo.groupMemberIds = new ArrayList<>();
            }
            activity.getSelectedGroups().put(groupInfo.groupId, groupInfo);
        } else {
            ContactAccount account = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(session.itemId);
            // Likewise, an unknown account is built from the session's fields.
            if (account == null) {
                account = new ContactAccount();
                account.userId = session.itemId;
                account.displayName = session.displayName;
                account.headImageUrl = session.icon;
            }
            activity.selectedAccounts.put(account.userId, account);
        }
        // The refresh is posted only after the selection maps are updated.
        activity.postToMainThread(new RecentTabsRefreshTask(activity));
    }

    static void onSearchTextChanged(RecentSelectActivity activity, String keyword) {
        // Search text changes made before the base cursor loads are ignored.
        if (activity.cursor != null) {
            if (TextUtils.isEmpty(keyword)) {
                // Clearing the text restores the base cursor from the top and closes the search
                // cursor it replaces.
                activity.updateCursor(activity.cursor, false, 0, true);
                activity.listView.setSelection(0);
            } else {
                activity.loadSearchData();
            }
        }
    }

    @Override
    public final void onChooseModeChanged(final boolean multiple) {
        updateCursor(this.cursor, false, 0, true);
    }

    @Override
    public final void prepareSession() {
        if (this.cursorAdapter != null) {
            this.cursorAdapter.notifyDataSetChanged();
        }

        chooseBar2.refreshFriends(this.friendInfoList);
    }

    @Override
    public void onBackPressed() {
        // On the animated path the session is marked not completed, and it is cancelled only when
        // requested and no caller id is set.
        if (this.startActivityWithAnim) {
            if (session != null) {
                session.completed = false;
                if (cancelOnBackPressed && !this.hasCallerId()) {
                    session.cancel();
                }
            }

            // getIdentifier returns 0 when the animation is not found, which gives no exit
            // animation; the transition is set right after finish so it applies to this close.
            final int oldActivityAnimId = getResources().getIdentifier("push_down_out",
                            "anim", "com.eg.android.AlipayGphone");
            finish();
            this.overridePendingTransition(0, oldActivityAnimId);
        } else {
            super.onBackPressed();
            // The plain path leaves session.completed untouched and cancels after the default back
            // handling.
            if (cancelOnBackPressed && !this.hasCallerId()) {
                if (session != null) {
                    session.cancel();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            Cursor lastCursor = null;
            if (this.cursorAdapter != null) {
                // swapCursor(null) detaches the shown cursor and returns it for
                // RecentCloseCursorsTask to handle.
                lastCursor = this.cursorAdapter.swapCursor(null);
            }

            this.executeTask(new RecentCloseCursorsTask(this, lastCursor));
        } catch (Exception e) {
            SocialLogger.error("select", "close cursor error", e);
        }
    }

    @Override
    protected void onResume() {
      super.onResume();
      TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b368", this);
    }
    
    @Override
    protected void onPause() {
      super.onPause();
      final HashMap bizparamMap = new HashMap(1);
      // callerSource is sent with the page-end event as entityContentTagId.
      bizparamMap.put("entityContentTagId", callerSource);
      TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b368", this, "SocialChat", bizparamMap);
    }

    @Override
    public final void onCursorLoaded(final Cursor cursor) {}

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item is a cursor at the tapped row; null means there is nothing to select.
        final Cursor clickedCursor = (Cursor) adapterView.getAdapter().getItem(position);
        if (clickedCursor == null) {
            return;
        }

        // 单选模式，需要先清空所有的选中对象
        if (!this.loaded) {
            this.clearSelectedAccounts();
        }

        String itemId = clickedCursor.getString(clickedCursor.getColumnIndex("_id"));
        if (this.dataSource == 1) {
            RecentSession recentSession = null;

            // A search row yields a RecentSession built only from _id and itemType; a normal row
            // is mapped whole, and _id is also kept as sessionId.
            if (this.searching) {
                recentSession = new RecentSession();
                recentSession.itemId = itemId;
                recentSession.itemType = RecentSession.getItemType(clickedCursor.getString(clickedCursor.getColumnIndex("itemType")));
            } else {
                recentSession = (RecentSession) CursorVoHelper.cursor2VO(clickedCursor, RecentSession.class);
                recentSession.sessionId = itemId;
            }

            this.executeTask(new RecentSessionRefreshTask(this, recentSession));
        } else if (this.dataSource == 2) {
            // 所有好友
            if (this.searching) {
                // A search hit in source 2 is selected and confirmed at once, without a task.
                ContactAccount contactAccount = (ContactAccount) CursorVoHelper.cursor2VO(clickedCursor, ContactAccount.class);
                contactAccount.userId = itemId;
                this.selectedAccounts.put(contactAccount.userId, contactAccount);
                this.confirmSelection();
            } else {
                RecentSession recentSession = (RecentSession) CursorVoHelper.cursor2VO(clickedCursor, RecentSession.class);
                this.executeTask(new RecentSessionReloadTask(this, recentSession));
            }

        }
    }

    @Override
    public final Cursor getSearchCursor() {
        // Recording the keyword first lets showSearchResult drop results once the text changes.
        this.searchKeyword = this.chooseBar2.getSearchString();

        if (this.dataSource == 1) {
            RecentSessionDaoOp recentDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (recentDao.checkIsGood()) {
                Cursor friendCursor = recentDao.getSearchListener().doSearchFriend(searchKeyword, selectWithMe);
                // Counted before merging. Friend rows come first in the merge, so this count is
                // the index of the first group row; for example, 3 friends and 2 groups put the
                // group rows at 3 and 4.
                int friendCount = friendCursor.getCount();

                // 切到UI线程更新Cursor
                this.postToMainThread(new RecentCursorRefreshTask(this, friendCursor));

                Cursor groupCursor = recentDao.getSearchListener().doSearchGroup(searchKeyword, memberToGroups, groupToMembers);

                Cursor mergeCursor = new MergeCursor(new Cursor[] { friendCursor, groupCursor });

                this.postToMainThread(new RecentCursorPositionTask(this, mergeCursor, friendCount));
            }
        } else if (this.dataSource == 2) {
            AliAccountDaoOp daoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            if (daoOp.checkIsGood()) {
                Cursor friendCursor = daoOp.doSearchAllFriendCursor(this.searchKeyword, this.selectWithMe);
                this.postToMainThread(new RecentCursorDisplayTask(this, friendCursor));
            }
        }

        // Always null; results reach the list only through the posted tasks.
        return null;
    }

}
