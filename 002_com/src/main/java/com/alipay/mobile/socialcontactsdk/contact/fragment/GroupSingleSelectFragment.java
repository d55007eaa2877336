/*
 * Shows the members of one group in a list with a search box and returns the single member the
 * user taps. afterViews reads the arguments (group id, optional "select all" row, logo, whether to
 * include the current user) and calls prepareDataSource, which opens the member cursor and passes
 * it to refreshListUi. Typing schedules searchTask after a 100 ms pause, and search results
 * replace the adapter's cursor while the full list stays in the cursor field, ready for when the
 * text is cleared. A tap turns the row into a ContactAccount, and selectItem either leaves the
 * page or hands a one-item list to opCallback. relationMap is passed into every member query and
 * read on tap for the group nickname.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberSingleCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.ui.ActivityOpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群单选页面
 */
public class GroupSingleSelectFragment extends BackHandledFragment implements TextWatcher, OnItemClickListener {
    private static final String TAG = "SocialSdk_Sdk";
    
    protected APListView listView;
    protected APTitleBar titleBar;
    protected Cursor cursor;
    
    protected String userId; // 当前用户ID
    protected String groupId; // 当前群ID
    protected AUSearchInputBox searchInputBox;
    protected AUEditText searchEditView;
    protected MultimediaImageService imageService;
    protected BaseFragmentActivity activity;
    protected Handler handler;
    private MemberSingleCursorAdapter memberAdapter;
    /**
     * True while the adapter shows search results rather than the full member list.
     */
    protected boolean searchActive = false;
    protected AliAccountDaoOp aliAccountDao;
    protected GroupInfoDaoOp groupInfoDao;
    /**
     * When true the member queries receive null instead of userId.
     */
    protected boolean withMe;
    /** 关系映射表 */
    protected HashMap relationMap = new HashMap();
    /** 是否启用“全员” */
    private boolean selectAllEnabled;
    /** “全员”或“全部”文字 */
    private String selectAllText;
    
    private String groupLogoUrl;
    
    protected ActivityOpCallback opCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Used only to debounce searchTask, which afterTextChanged posts and cancels.
        handler = new Handler();
    }

    /**
     * 选中一个群成员后回调
     */
    protected void selectItem(ContactAccount item) {
        // 隐藏软键盘
        KeyBoardUtil.hideKeyBoard(activity, searchEditView);
        SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // With no next-operation callback registered, the page just goes back without reporting
        // the choice.
        Object opCallback2 = sdkContactService.getNextOperationCallback();
        
        if (opCallback2 == null) {
            activity.onBackPressed();
            return;
        }
        
        // If opCallback was never set, the selection is dropped once the keyboard is hidden.
        if (opCallback != null) {
            List<ContactAccount> selectList = new ArrayList<ContactAccount>();
            selectList.add(item);
            opCallback.onListAction(selectList, listView);
        }
    }

    @Override
    public boolean onBackPressed() {
        // When the base class allows popping, the back press goes to opCallback and is reported as
        // handled.
        if (isCanPopup) {
            opCallback.onOperationRequested();
            return true;
        } else {
          return false;
        }
    }

    @Override
    public void onDestroy() {
        Cursor oldCursor = null;
        if (memberAdapter != null)
            try {
                // Swapping in null detaches the adapter's cursor so it can be closed here; a
                // failing swap is only logged so that super.onDestroy still runs.
                oldCursor = memberAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        closeCursor(oldCursor);
        super.onDestroy();
    }

    /**
     * 关闭游标
     */
    protected void closeCursor(Cursor oldCursor) {
        if (oldCursor != null) {
            oldCursor.close();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    protected void afterViews() {
        FragmentActivity fragmentActivity = getActivity();
        // Without a BaseFragmentActivity host nothing is set up, so activity and searchEditView
        // stay unset.
        if (fragmentActivity == null || !(fragmentActivity instanceof BaseFragmentActivity)) {
            return;
        }
        activity = (BaseFragmentActivity) fragmentActivity;
        userId = BaseHelperUtil.obtainUserId();
        // With no logged-in user there is nothing to query, so the page closes.
        if (TextUtils.isEmpty(userId)) {
            activity.onBackPressed();
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitleText(title);
            }
            groupId = bundle.getString("group_id");
            selectAllEnabled = bundle.getBoolean("enable_select_all");
            selectAllText = bundle.getString("select_all_text");
            groupLogoUrl = bundle.getString("groupLogo");
            withMe = bundle.getBoolean("withMe", false);
        }
        else {
            // Without arguments there is no group id, so the page closes.
            activity.onBackPressed();
            return;
        }
        // Kept hidden until refreshListUi makes it visible once data is ready.
        searchInputBox.setVisibility(View.GONE);
        searchEditView = searchInputBox.getSearchEditView();
        searchEditView.addTextChangedListener(this);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        
        searchInputBox.getClearButton().setVisibility(View.GONE);
        searchEditView.clearFocus();
        listView.setOnItemClickListener(this);
        imageService = (MultimediaImageService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        prepareDataSource();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns its cursor moved to the tapped row.
        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        if (cursor == null)
            return;
        // For the synthetic "select all" row this is "-1".
        String itemUserId = cursor.getString(cursor.getColumnIndex("_id"));
        ContactAccount item = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
        item.userId = itemUserId;
        // The group nickname comes from relation data3 only when the member has an entry in
        // relationMap.
        if (relationMap.containsKey(itemUserId)) {
          item.groupNickName = ((DataRelation) this.relationMap.get(itemUserId)).data3;
        }
        selectItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only when the title bar has an image back button.
        if (titleBar.getImageBackButton() != null) {
            titleBar.setBackButtonListener(new GroupSingleSelectBackClickListener(this));
        }
        SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        sdkContactService.updateAccountSearchIndexAsync();
    }

    /**
     * 准备数据源
     */
    protected void prepareDataSource() {
        groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        // A fresh map per load keeps relations from an earlier load out of the new list.
        relationMap = new HashMap();
        // Must run before refreshListUi because it fills the cursor field passed there.
        getListCursor();
        refreshListUi(cursor, false);
    }

    /**
     * 获取列表游标
     */
    protected void getListCursor() {
        Cursor mCursor = groupInfoDao.getGroupMembersCursor(withMe ? null : userId, groupId, relationMap);
        // Example: with enable_select_all true and select_all_text empty, a first row is built
        // with nickName from R.string.all_people, _id "-1", headImageUrl groupLogoUrl and every
        // other column null, and MergeCursor places it above the members.
        if (selectAllEnabled) {
            String[] columnNames = mCursor.getColumnNames();
            MatrixCursor allMemCursor = new MatrixCursor(columnNames);
            // The member cursor must contain these three columns, since each index is used to
            // write into values.
            int nickNameIdx = mCursor.getColumnIndex("nickName");
            int idIdx = mCursor.getColumnIndex("_id");
            int headImageUrlIdx = mCursor.getColumnIndex("headImageUrl");
            String allName = TextUtils.isEmpty(selectAllText) ? getString(R.string.all_people) : selectAllText;
            Object[] values = new Object[columnNames.length];
            values[nickNameIdx] = allName;
            values[idIdx] = "-1";
            values[headImageUrlIdx] = groupLogoUrl;
            allMemCursor.addRow(values);
            cursor = new MergeCursor(new Cursor[] {
                    allMemCursor, mCursor
            });
        } else {
            cursor = mCursor;
        }
    }

    /**
     * 刷新ListView界面
     */
    protected void refreshListUi(Cursor newCursor, boolean sActive) {
        int inputLength = getInputLength();
        // Applies when text is typed or when the full list is requested; a search result arriving
        // after the box was cleared is ignored.
        if ((inputLength != 0) || (!sActive)) {
            searchInputBox.setVisibility(View.VISIBLE);
            searchActive = sActive;
            // The first call creates the adapter and registers the list with the image service.
            if (memberAdapter == null) {
                memberAdapter = new MemberSingleCursorAdapter(activity, imageService, newCursor, relationMap);
                listView.setAdapter(memberAdapter);
                imageService.optimizeView(listView, null);
                memberAdapter.notifyDataSetChanged();
            }
            else {
                // Later calls swap cursors; the returned one is closed unless it is the stored
                // full-list cursor, which must stay open so clearing the search can restore it.
                Cursor oldCursor = memberAdapter.swapSearchCursor(newCursor, searchActive);
                if ((cursor != oldCursor) && (oldCursor != null)) {
                    CursorMover.closeCursor(oldCursor);
                }
            }
        }
    }

    protected int getInputLength() {
        return searchEditView.getText().toString().trim().length();
    }

    protected MemberSingleCursorAdapter getListAdapter() {
        return memberAdapter;
    }

    public void afterTextChanged(Editable editString) {
        LoggerFactory.getTraceLogger().debug(TAG, "群单选页面搜索开始");
        // An empty member list has nothing to search.
        if ((cursor == null) || (cursor.getCount() == 0))
            return;
        // Clearing the text restores the full list and scrolls back to the top.
        if (editString.toString().trim().length() == 0) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            refreshListUi(this.cursor, false);
            listView.setSelection(0);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Cancelling before reposting means fast typing such as "a", "ab", "abc" within 100 ms
            // runs only one search, for the latest text.
            handler.removeCallbacks(searchTask);
            handler.postDelayed(searchTask, 100);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected Runnable searchTask = new GroupSingleSelectSearchRunnable(this);

    protected void getContactSerched(String pinyin) {
        // groupInfoDao is null until prepareDataSource has run.
        if(groupInfoDao != null){
            Cursor searchCursor = groupInfoDao.doSearchGroupMembersCursor(withMe ? null : userId, groupId, relationMap, pinyin);
            String localString = searchEditView.getEditableText().toString().trim();
            // Results are shown only if the box still holds the searched text; a search for "ab"
            // finishing after the user typed "abc" has its cursor closed instead.
            if ((!TextUtils.isEmpty(localString)) && (localString.equals(pinyin)))
                refreshListUi(searchCursor, true);
            else if (searchCursor != null)
                searchCursor.close();
        }
    }
    
    @Override
    public void setOpCallback(ActivityOpCallback opCallback) {
        this.opCallback = opCallback;
    }
}
