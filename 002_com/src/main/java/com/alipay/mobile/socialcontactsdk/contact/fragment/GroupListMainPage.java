/*
 * Shows the user's saved group chats as a letter-indexed list with live search. afterViews binds
 * listeners, starts a "groupdatarefresh" HandlerThread and gives its LoadDataProcessHandler this
 * fragment as the DataLoadInterface. Its loadData queries the saved groups into currentCursor,
 * builds the section index and passes the cursor to refreshListUi, which sets view visibilities
 * and swaps the cursor into the adapter. Typing reschedules searchRunnable, and search results
 * arrive as separate cursors while currentCursor keeps the full list for when the box is cleared.
 * isDestroyed gates UI work, and onDestroy releases the change observer and the loader thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.GroupListMainCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.GroupConfigModifyReq;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 群列表主Fragment
 */
public class GroupListMainPage extends Fragment implements TextWatcher,
                                                           OnItemClickListener, OnItemLongClickListener, DataLoadInterface {

    /**
     * 28 labels in the same order as the lookup string in makeSectionIndexer, so a label's
     * position is its slot in the sections array; slot 0 (the up arrow) holds the list's header
     * rows and "#" collects rows with no first letter.
     */
    protected static final String[] sectionLabels = { "\u2191", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
    protected AUSearchInputBox searchInputBox;
    protected AUEditText searchEditView;
    protected CustomBladeView letterIndexView;
    /**分组列表**/
    protected APListView contactsListView; // 联系人列表
    protected APRelativeLayout emptyResultsLayout; // 没有搜索结果
    protected APTitleBar titleBar; // 头部Title
    protected BaseFragmentActivity hostActivity;
    protected Handler uiHandler;
    /**
     * Posted with a 100 ms delay by afterTextChanged and loadData; removing it before each post
     * means fast typing leads to one run after the last change.
     */
    protected Runnable searchRunnable = new GroupSearchTask(this);

    protected GroupListMainCursorAdapter cursorAdapter;
    protected GroupInfoDaoOp groupDaoOp;
    protected SocialSectionIndexer sectionIndexer; // 拼音索引
    /**
     * Full saved-group list from loadData or removeFromContact; kept open while search cursors are
     * swapped into the adapter, so clearing the search box can show it again without a new query.
     */
    protected Cursor currentCursor;
    protected SingleChoiceContextMenu contextMenu;
    /**
     * Mode last applied by refreshListUi; the long-click menu is offered only while it is false.
     */
    private boolean isSearchMode = false;
    /**
     * True until onActivityCreated and again from onDestroy; refreshListUi, afterTextChanged,
     * getGroupSearched and showLoadingProgress do nothing while it is set.
     */
    private boolean isDestroyed = true;

    protected HandlerThread loaderThread;
    protected LoadDataProcessHandler loadDataHandler;
    protected DataSetNotificationService dataSetNotificationService;
    private APTextView totalCountView;
    private APTextView emptyContentView;
    /**
     * Filled together with memberGroupMap by composeMemberMappingGroup and handed to every group
     * search; an empty memberGroupMap is taken to mean the maps still need building.
     */
    final private HashMap<String, Set<GroupInfo>> groupMemberMap = new HashMap<String, Set<GroupInfo>>();
    final private HashMap<String, GroupInfo> memberGroupMap = new HashMap<String, GroupInfo>();
    private MultimediaImageService imageService;

    public GroupListMainPage() {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores edits before the first load has produced currentCursor and after the page is
        // destroyed.
        if (currentCursor != null && !isDestroyed) {
            String searchStr = s.toString().trim();
            // Whitespace-only input counts as empty: the full list comes back at once, scrolled to
            // the top, and no search is scheduled.
            if (searchStr.length() == 0) {
                refreshListUi(currentCursor, false);
                contactsListView.setSelection(0);
            } else {
                // The total-count footer describes only the full list, so it is hidden as soon as
                // a search is pending.
                totalCountView.setVisibility(View.GONE);
                uiHandler.removeCallbacks(searchRunnable);
                uiHandler.postDelayed(searchRunnable, 100);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Closes both the given cursor and currentCursor; onDestroy passes the cursor taken out of the
     * adapter, so the full list is closed even when a search cursor was on screen.
     */
    protected void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (currentCursor != null) {
            currentCursor.close();
        }
    }

    protected void refreshListUi(final Cursor cursor, final boolean isSearchMode) {
        if (isDestroyed) {
            return;
        }
        // Pairs with showLoadingProgress: the spinner stops whether the result is applied or
        // dropped.
        titleBar.stopProgressBar();
        // Drops a search result that arrives after the box was emptied, e.g. a search for "ab"
        // finishing once the text is blank; full-list refreshes always pass.
        if (getInputLength() != 0 || !isSearchMode) {
            this.isSearchMode = isSearchMode;
            final int count = cursor.getCount();
            // Example: a full list with 0 rows hides the search box, count and letter index and
            // shows the empty-content footer; a search with 0 rows keeps the box and shows
            // emptyResultsLayout instead.
            searchInputBox.setVisibility((isSearchMode || count != 0) ? View.VISIBLE : View.GONE);
            totalCountView.setVisibility(!isSearchMode && count != 0 ? View.VISIBLE : View.GONE);
            totalCountView.setText(String.format(getString(R.string.total_groups), cursor.getCount()));
            emptyContentView.setVisibility(!isSearchMode && count == 0 ? View.VISIBLE : View.GONE);
            emptyResultsLayout.setVisibility(isSearchMode && count == 0 ? View.VISIBLE : View.GONE);
            letterIndexView.setVisibility(!isSearchMode && count != 0 ? View.VISIBLE : View.GONE);
            contactsListView.setVisibility(View.VISIBLE);

            // The first cursor creates the adapter, which also serves as the list's scroll
            // listener.
            if (cursorAdapter == null) {
                cursorAdapter = new GroupListMainCursorAdapter(hostActivity, imageService, cursor);
                contactsListView.setAdapter(cursorAdapter);
                contactsListView.setOnScrollListener(cursorAdapter);
                //优化
                imageService.optimizeView(contactsListView, null);
                cursorAdapter.notifyDataSetChanged();
            } else {
                // The replaced cursor is closed unless it is currentCursor, which must stay open
                // as the full list: a search result replaced by the full list is closed, the full
                // list replaced by a search result is not.
                Cursor closeCursor = cursorAdapter.swapCursorWithSearching(cursor, this.isSearchMode);
                if (currentCursor != closeCursor && closeCursor != null) {
                    CursorMover.closeCursor(closeCursor);
                }
            }
        }
    }

    /**
     * Needs the view fields already bound. The footer carries the total count and empty-content
     * text, and the 80 dp square popup is handed to the letter index listener.
     */
    protected void afterViews() {
        FragmentActivity activity = this.getActivity();
        if ((activity != null) && (activity instanceof BaseFragmentActivity)) {
            this.hostActivity = (BaseFragmentActivity) activity;

            LayoutInflater inflater = LayoutInflater.from(hostActivity);
            MicroApplicationContext act = AlipayApplication.getInstance().getMicroApplicationContext();
            imageService = (MultimediaImageService) act.findServiceByInterface(MultimediaImageService.class.getName());
            View footerView = inflater.inflate(R.layout.group_list_main_foot, null);
            totalCountView = (APTextView) footerView.findViewById(R.id.tv_total_count);
            emptyContentView = (APTextView) footerView.findViewById(R.id.empty_content);
            contactsListView.addFooterView(footerView);
            final int dialogDimen = DensityUtil.dip2px(hostActivity, 80.0f);
            View popupView = LayoutInflater.from(hostActivity).inflate(R.layout.firstchar_dialog_layout, null);
            final APTextView popupRootView = (APTextView) popupView.findViewById(R.id.tv_first_char);
            final APPopupWindow popupWindow = new APPopupWindow(popupView, dialogDimen, dialogDimen, false);

            letterIndexView.setOnItemClickListener(new GroupListBladeItemListener(this, popupWindow, popupRootView));
            titleBar.setTitleText(hostActivity.getString(R.string.group_chat));

            uiHandler = new Handler();
            searchInputBox.setVisibility(View.GONE);
            searchEditView = searchInputBox.getSearchEditView();// 处理搜索事件
            searchEditView.addTextChangedListener(this);
            searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);

            searchInputBox.getClearButton().setVisibility(View.GONE);
            searchEditView.clearFocus();

            contactsListView.setOnItemClickListener(this);
            contactsListView.setOnItemLongClickListener(this);

            emptyResultsLayout.setOnClickListener(new GroupListMainPageOnClickListener(this));

            showLoadingProgress();   //显示加载进度

            // Loading runs on a dedicated HandlerThread whose looper backs loadDataHandler;
            // onDestroy quits the thread and releases the handler.
            loaderThread = new HandlerThread("groupdatarefresh");
            loaderThread.start();
            loadDataHandler = new LoadDataProcessHandler(loaderThread.getLooper(), this);
            // Must come after loadDataHandler is created, since sendLoadMessage obtains its
            // message from it.
            sendLoadMessage();

            // Registered last; registerContentObserver does nothing on later calls.
            registerContentObserver();
        }
    }

    /**
     * Returns silently before loadData has set groupDaoOp or when the dao offers no search
     * listener.
     */
    protected void getGroupSearched(String searchStr) {
        if (!isDestroyed && groupDaoOp != null) {
            // Builds the maps lazily if loadData has not filled them; if they stay empty, every
            // search tries again.
            if (memberGroupMap.isEmpty()) {
                groupDaoOp.composeMemberMappingGroup(true, false, groupMemberMap, memberGroupMap);
            }

            SocialQueryListener searchListener = groupDaoOp.getSearchListener();
            if (searchListener != null) {
                Cursor c = searchListener.doSearchGroup(searchStr, groupMemberMap, memberGroupMap);

                // Compares with the box's current text so only the latest query is shown; e.g.
                // results for "ab" while the box now reads "abc" are closed instead of displayed.
                String filterStr = searchEditView.getEditableText().toString().trim();
                if (!TextUtils.isEmpty(filterStr) && filterStr.equals(searchStr)) {
                    refreshListUi(c, true);
                } else if (c != null) {
                    c.close();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        isDestroyed = false;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Set first so any refresh or search still queued sees the page as gone and leaves the
        // views alone.
        isDestroyed = true;
        unRegisterContentObserver();
        if (loaderThread != null) {
            loaderThread.quit();
        }
        if (loadDataHandler != null) {

            loadDataHandler.release();
        }
        Cursor cursor = null;
        // swapCursor(null) detaches the adapter's cursor and returns it; a failure is logged and
        // teardown continues.
        if (cursorAdapter != null) {
            try {
                cursor = cursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(cursor);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Items are cursors positioned at the tapped row; a footer row yields null and is ignored.
        Cursor c = (Cursor) adapterView.getAdapter().getItem(i);
        if (c != null) {
            // The row's _id is the group id, passed as tUserId together with user type "2" and
            // targetAppId "back" to the started app.
            String groupId = c.getString(c.getColumnIndex("_id"));
            Bundle bundle = new Bundle();
            bundle.putString("tUserId", groupId);
            bundle.putString("tUserType", "2");
            bundle.putString("targetAppId", "back");
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microApplicationContext.startApp(null, "20000167", bundle);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Always returns true, so the long click is consumed even in search mode, where no menu
        // appears.
        boolean handled = true;
        if (!isSearchMode) {
            Cursor c = (Cursor) adapterView.getAdapter().getItem(i);
            if (c != null) {
                String groupId = c.getString(c.getColumnIndex("_id"));
                String title = c.getString(c.getColumnIndex("groupName"));
                // Falls back to aliasGroupName when groupName is empty.
                if (TextUtils.isEmpty(title)) {
                    title = c.getString(c.getColumnIndex("aliasGroupName"));
                }
                // The menu is built once and reused; each long click shows a single remove item
                // bound to this row's group id.
                if (contextMenu == null) {
                    contextMenu = new SingleChoiceContextMenu(hostActivity);
                }
                SingleChoiceContextMenu.MenuItem menuItem = new SingleChoiceContextMenu.MenuItem();
                menuItem.mItemId = 1;
                menuItem.mItemText = hostActivity.getString(R.string.remove_group_contact);
                List<SingleChoiceContextMenu.MenuItem> menus = new ArrayList<SingleChoiceContextMenu.MenuItem>();
                menus.add(menuItem);
                contextMenu.showDialog(title, menus, new GroupListRemoveContactListener(this, groupId));
            }
        }
        return handled;
    }



    protected void registerContentObserver() {
        // Looked up and registered only once; the content URI is watched with its descendants
        // included.
        if (dataSetNotificationService == null) {
            MicroApplicationContext act = AlipayApplication.getInstance().getMicroApplicationContext();
            dataSetNotificationService = (DataSetNotificationService) act.findServiceByInterface(DataSetNotificationService.class.getName());
            dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/chatgroup_info"), true, contentObserver);
        }
    }

    /**
     * Asks the server to unset saveInContacts for the group; result code 100 leads to local
     * removal, a requery, re-indexing and a full-list refresh, while any other code or a null
     * result shows a failure toast; RpcException propagates to the caller.
     */
    protected void removeFromContact(final String groupId) {
        try {
            GroupConfigModifyReq modifyReq = new GroupConfigModifyReq();
            modifyReq.groupId = groupId;
            modifyReq.bizType = "saveInContacts";
            modifyReq.saveInContacts = false;
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                                                                               .getMicroApplicationContext();
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            GroupRpcService groupRpcService = rpcService.getRpcProxy(GroupRpcService.class);
            CommonResult result = groupRpcService.modifyGroupConfig(modifyReq);
            if (result != null) {
                int resultCode = result.resultCode;
                if (resultCode == 100) {
                    //modify ui
                    groupDaoOp.removeGroupFromContact(groupId);
                    // The new cursor replaces currentCursor; refreshListUi then closes the
                    // adapter's previous cursor because it differs from the new one.
                    currentCursor = groupDaoOp.queryGroupsInContactCursor();
                    makeSectionIndexer(currentCursor);
                    refreshListUi(currentCursor, false);
                    return;
                }
            }
            hostActivity.toast(hostActivity.getString(R.string.operation_failed), Toast.LENGTH_SHORT);
        } catch (RpcException e) {
            throw e;
        }
    }

    protected void unRegisterContentObserver() {
        if (dataSetNotificationService != null) {
            dataSetNotificationService.unregisterContentObserver(contentObserver);
        }
    }

    /**
     * Order: dao, member maps, saved-group cursor, section index, then display. If the box already
     * holds text, the search is rescheduled instead of showing the full list; a remote refresh of
     * joined groups is requested last.
     */
    @Override
    public void loadData(Bundle data) {
        groupDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        groupDaoOp.composeMemberMappingGroup(true, false, groupMemberMap, memberGroupMap);
        Cursor c = groupDaoOp.queryGroupsInContactCursor();
        makeSectionIndexer(c);
        currentCursor = c;
        //如果当前有文字,则尝试去刷一下
        if (searchEditView.getText() == null || TextUtils.isEmpty(searchEditView.getText().toString())) {
            refreshListUi(currentCursor, false);
        } else {
            uiHandler.removeCallbacks(searchRunnable);
            uiHandler.postDelayed(searchRunnable, 100);
        }
        //从远程刷一下群组信息
        MicroApplicationContext act = AlipayApplication.getInstance().getMicroApplicationContext();
        SocialSdkContactService contactService = (SocialSdkContactService) act.findServiceByInterface(SocialSdkContactService.class.getName());
        contactService.tryToRefreshJoinedGroup();
    }

    /**
     * Trimmed length of the search text; refreshListUi treats 0 as a sign that a search result is
     * stale.
     */
    protected int getInputLength() {
        return this.searchEditView.getText().toString().trim().length();
    }

    /**
     * Counts rows per first letter into 28 slots, with slot 0 starting at the number of list
     * headers. Example: no headers and rows A, A, B, null give sections[0]=0, [1]=2, [2]=1,
     * [27]=1. A null or empty cursor leaves the previous indexer in place.
     */
    protected void makeSectionIndexer(Cursor cursor) {
        // Synchronized on the fragment so concurrent callers build and publish the indexer one at
        // a time.
        synchronized (this) {
            if (cursor != null && cursor.getCount() > 0) {
                int[] sections = new int[sectionLabels.length];
                sections[0] = contactsListView.getHeaderViewsCount();
                int firstCharColumn = cursor.getColumnIndex("firstAlphaChar");
                cursor.moveToFirst();
                do {
                    String firstChar = cursor.getString(firstCharColumn);
                    if (firstChar == null) {
                        firstChar = "#";
                    }
                    sections["\u2191ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(firstChar)]++;
                } while (cursor.moveToNext());
                // Rewinds so the cursor is back at its first row before it is displayed.
                cursor.moveToFirst();
                sectionIndexer = new SocialSectionIndexer(sectionLabels, sections);
            }
        }
    }

    protected void sendLoadMessage() {
        Bundle bundle = new Bundle();
        Message msg = loadDataHandler.obtainMessage(200, bundle);
        loadDataHandler.sendMessage(msg);
    }

    /**
     * 显示加载进度
     */
    protected void showLoadingProgress() {
        if (!this.isDestroyed) {
            titleBar.startProgressBar();         //显示加载进度
        }
    }

    /**
     * Built with this fragment when the instance is created; registered in registerContentObserver
     * and removed in onDestroy.
     */
    public DataContentObserver contentObserver = new GroupChangeObserver(this);
}
