/*
 * Shows a group's members as a single-select, alphabetically indexed list with an optional
 * debounced search, and passes the tapped member on. afterViews reads the arguments and wires the
 * views, then prepareDataSource calls getListCursor, which builds pinyin sort keys, sorts, builds
 * a cursor and a section indexer, and refreshListUi puts that cursor into the adapter. Typing
 * swaps in search cursors from getContactSerched and clearing the input brings back the full
 * cursor kept in the cursor field. Three content observers can trigger reloadData while the page
 * is open, and onDestroy closes the cursors and unregisters the observers.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.MemberSingleIndexedCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.ui.ActivityOpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GroupSingleSelectIndexedFragment extends Fragment implements TextWatcher, OnItemClickListener {
    /**
     * Order must match the lookup string in makeSectionIndexer, because a letter's index there is
     * its slot here: 0 is the arrow, 1 the star, 2 to 27 are A to Z, 28 is "#".
     */
    protected static final String[] sectionTitles = {"↑", "☆",
                                                     "A","B", "C",
                                                     "D","E", "F",
                                                     "G","H", "I",
                                                     "J","K", "L",
                                                     "M","N", "O",
                                                     "P","Q", "R",
                                                     "S","T", "U",
                                                     "V","W", "X",
                                                     "Y","Z","#"};
    /* View references */
    protected APTitleBar titleBar;
    protected APRelativeLayout emptyView;
    protected CustomBladeView contacts_letters_list;
    protected APListView account_contacts_list;
    protected AUSearchInputBox searchBar;
    protected AUEditText searchEditText;

    protected Handler handler;
    protected Cursor cursor;
    /**
     * Raw list of ContactAccount taken from the arguments or loaded from the DAO, then sorted in
     * place by getListCursor with "#" entries moved to the end.
     */
    private List accounts;//当前展示的人员列表
    private PinyinSearchService pinyinService;

    protected String userId;
    protected String groupId;//当前群组id
    protected GroupInfoDaoOp groupInfoDao;
    protected AliAccountDaoOp aliAccountDao;
    /**
     * Keyed by userId; onItemClick reads a member's group nickname from data3 of its entry.
     */
    protected HashMap<String, DataRelation> relationMap;
    protected BaseFragmentActivity activity;

    protected ActivityOpCallback opCallback;
    protected MultimediaImageService imageService;
    protected SocialSectionIndexer sectionIndexer;
    private MemberSingleIndexedCursorAdapter adapter;
    protected boolean isSearching = false;//当前是否在搜索状态
    protected boolean searchEnabled = false;//正常状态下，搜索框是否显示
    protected boolean includeMe;
    protected boolean observeChanges = true;//是否监听群变化

    private DataSetNotificationService dataSetService;
    /**
     * Re-posted on every non-empty edit with a 100 ms delay, so a burst of typing leads to one
     * run.
     */
    protected Runnable searchRunnable = new GroupSingleSelectIndexedSearchRunnable(this);

    public GroupSingleSelectIndexedFragment() {
        relationMap = new HashMap<String, DataRelation>();
    }

    /**
     * Runs once the views are bound; it leaves the page when there is no logged-in user or no
     * arguments, and it does nothing when the host is not a BaseFragmentActivity.
     */
    protected void afterViews() {
        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof BaseFragmentActivity)) {
            return;
        }
        activity = (BaseFragmentActivity) fragmentActivity;

        userId = BaseHelperUtil.obtainUserId();
        if (TextUtils.isEmpty(userId)) {
            activity.onBackPressed();
            return;
        }
        // Looked up before the argument checks because onDestroy unregisters through it whenever
        // observeChanges is true.
        dataSetService = (DataSetNotificationService) activity.getActivityApplication().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        //get bundle data
        Bundle bundle = getArguments();
        if (bundle == null) {
            activity.onBackPressed();
            return;
        } else {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitleText(title);
            }
            groupId = bundle.getString("group_id");
            // A member list passed in this object is used as is; otherwise getListCursor loads the
            // members from the database.
            GroupInfo groupInfo = (GroupInfo) bundle.getSerializable("group_member_accounts");
            if (groupInfo != null) {
                accounts = groupInfo.memberAccounts;
            }
            includeMe = bundle.getBoolean("withMe", false);
            searchEnabled = bundle.getBoolean("withSearch", false);
            observeChanges = bundle.getBoolean("observeGroupChange", true);
            LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "params: mGroupId="+groupId
                    +",mWithMe="+includeMe+",mWithSearch="+searchEnabled+",mObserveGroupChange="+observeChanges);
        }

        // Hidden until refreshListUi shows it, and only when searchEnabled is set.
        searchBar.setVisibility(View.GONE);
        searchEditText = searchBar.getSearchEditView();
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchBar.getClearButton().setVisibility(View.GONE);
        searchEditText.clearFocus();

        account_contacts_list.setOnItemClickListener(this);//handle list item event

        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        pinyinService = (PinyinSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PinyinSearchService.class.getName());
        // 设置显示首字母的控件
        int alphabetSize = DensityUtil.dip2px(activity, 80);
        View alphabetView = LayoutInflater.from(activity).inflate(R.layout.firstchar_dialog_layout, null);
        APTextView alphabetContentText = (APTextView) alphabetView.findViewById(R.id.tv_first_char);
        APPopupWindow alphabetWindow = new APPopupWindow(alphabetView, alphabetSize, alphabetSize, false);
        //添加a-z索引的点击监听事件
        contacts_letters_list.setOnItemClickListener(new GroupSingleSelectIndexedBladeListener(this, alphabetWindow, alphabetContentText));
        // Must come after all services and listeners are set, since it builds the cursor and fills
        // the list.
        prepareDataSource();
        // The three URIs cover this group's info row, all account rows and this group's relation
        // rows, so a change to any of them can reload the list.
        if (observeChanges) {
            LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "registerDateObserver()");
            String path = "contactsdb";
            Uri groupLocalUri = Uri.parse("content://" + path + "/chatgroup_info/" + groupId);
            dataSetService.registerContentObserver(groupLocalUri, true, groupInfoObserver);
            Uri allLocalUri = Uri.parse("content://" + path + "/ali_account");
            dataSetService.registerContentObserver(allLocalUri, true, aliAccountObserver);
            Uri contactRelationUri = Uri.parse("content://" + path + "/contact_relation/3/" + groupId);
            dataSetService.registerContentObserver(contactRelationUri, true, contactRelationObserver);
        }
    }

    /**
     * 页面扔给我的数据整理好，展示出来
     */
    protected void prepareDataSource() {
        // The fresh relationMap is passed to the member queries in getListCursor and to the
        // adapter on its first creation.
        groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        relationMap = new HashMap<String, DataRelation>();
        getListCursor();
        refreshListUi(cursor, false);
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter's cursor first, so the list stops reading it before the cursors are
        // closed.
        Cursor oldCursor = null;
        try {
            if (adapter != null) {
                oldCursor = adapter.swapCursor(null);
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", exception);
        }
        closeCursor(oldCursor);
        // Observers were only registered when observeChanges was set and the service was found, so
        // both are checked before unregistering.
        if (observeChanges && dataSetService != null) {
            dataSetService.unregisterContentObserver(groupInfoObserver);
            dataSetService.unregisterContentObserver(aliAccountObserver);
            dataSetService.unregisterContentObserver(contactRelationObserver);
        }
        super.onDestroy();
    }

    /**
     * Closes both the cursor handed in (the one the adapter held) and the full member cursor in
     * the field; either may be null.
     */
    protected void closeCursor(Cursor backCursor) {
        if (backCursor != null) {
            backCursor.close();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 从群组成员中搜索
     */
    protected void getContactSerched(String key) {
        // Excludes the user's own id unless includeMe is set, as the full list does.
        if (groupInfoDao != null) {
            String myId = includeMe ? null : userId;//先去掉自己
            Cursor cursor = groupInfoDao.doSearchGroupMembersCursor(myId, groupId, relationMap, key);
            String inputedContent = searchEditText.getEditableText().toString().trim();
            // A result is shown only if the trimmed input still equals the key it was searched
            // for; a stale result, e.g. for "ab" after the user typed "abc", is closed instead.
            if (!TextUtils.isEmpty(inputedContent) && inputedContent.equals(key)) {
                refreshListUi(cursor, true);
            } else if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Search results (isSearching true) that come back after the input was cleared are dropped, so
     * they can't replace the full list.
     */
    protected void refreshListUi(Cursor cursor, boolean isSearching) {
        // 搜索结果返回时输入已被清空，则忽略
        if (this.getInputLength() == 0 && isSearching) {
            return;
        }
        // The letter bar and the empty view depend on the member list, not on the cursor passed
        // in, so a search with no hits still shows the list area.
        if (null != accounts && accounts.size() > 0) {
            LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "refreshListUi : null != mListData && mListData.size()>0");
            contacts_letters_list.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            LoggerFactory.getTraceLogger().debug("GroupSingleSelectIndexedFragment", "refreshListUi : null == mListData || mListData.size() <= 0");
            contacts_letters_list.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        if (searchEnabled) {
            searchBar.setVisibility(View.VISIBLE);
        } else {
            searchBar.setVisibility(View.GONE);
        }
        this.isSearching = isSearching;
        // On the first call the adapter takes the cursor as is; later calls swap it in and close
        // the old one.
        if (adapter == null) {
            //optimize
            adapter = new MemberSingleIndexedCursorAdapter(activity, imageService, cursor, relationMap);
            account_contacts_list.setAdapter(adapter);
            imageService.optimizeView(account_contacts_list, null);
            adapter.notifyDataSetChanged();
        } else {
            Cursor oldCursor = adapter.swapSearchCursor(cursor, this.isSearching);
            // The full member cursor in the field is never closed here, because clearing the
            // search puts it back into the adapter.
            if (GroupSingleSelectIndexedFragment.this.cursor != oldCursor && oldCursor != null) {
                CursorMover.closeCursor(oldCursor);
            }
        }
    }

    /**
     * Builds the full member cursor: loads members if none were passed, derives each one's pinyin
     * name and first letter, sorts, and then builds the section indexer from the result.
     */
    protected void getListCursor() {
        if (accounts == null || accounts.isEmpty()) {
            String myId = includeMe ? null : userId;//先去掉自己
            // The user's own id is passed to leave the user out unless includeMe is set; a missing
            // group leaves the page.
            GroupInfo groupInfo = groupInfoDao.getGroupInfoWithAccount(myId, groupId);
            if (groupInfo == null) {
                activity.onBackPressed();
                return;
            }
            accounts = groupInfo.memberAccounts;
        }
        // The pinyin library is loaded just for this loop and released right after it.
        pinyinService.loadPinyinLib();//加载拼音库
        for(Iterator iterator =  accounts.iterator(); iterator.hasNext();){
            ContactAccount account = (ContactAccount) iterator.next();
            String name = account.getDisplayName();
            // A member with no display name gets "#" for both fields and sorts into the "#"
            // section.
            if (TextUtils.isEmpty(name)) {
                account.firstChar = "#";
                account.pinyinName = "#";
                continue;
            }
            String lastName = null;
            StringBuilder pinyin = new StringBuilder();
            // Each character of the upper-cased name adds its first pinyin reading, upper-cased,
            // or the character itself when it has none; e.g. "Tom" gives "TOM" and first letter
            // "T".
            for(int i=0; i<name.length(); i++){
                char character = name.toUpperCase().charAt(i);
                String[] array = pinyinService.getPinyinStringArray(character);
                if(array == null){
                    // A first character with no pinyin that is not a Latin letter, e.g. the "7" in
                    // "7up", makes the whole name "#" and ends the loop.
                    if(i==0){
                        lastName = String.valueOf(character);
                        if(TextUtils.isEmpty(lastName)){
                            pinyin.append("#");
                            break;
                        } else {
                            boolean regex = lastName == null ? false : lastName.matches("[a-zA-Z]+");
                            if(!regex){
                                pinyin.append("#");
                                break;
                            }
                        }
                    }
                    pinyin.append(character);
                } else {
                    pinyin.append(array[0].toUpperCase());
                }
            }
            // The first character of the built string becomes firstChar, which makeSectionIndexer
            // uses to pick the member's section.
            lastName = pinyin.toString();
            String firstChar = (TextUtils.isEmpty(lastName) || lastName.length() <=0 ) ? null : String.valueOf(lastName.charAt(0));
            account.firstChar = firstChar;
            account.pinyinName = lastName;
        }
        pinyinService.releasePinyinLib();
        Collections.sort(accounts, new GroupSingleSelectIndexedPinyinComparator(this));
        // Runs after the sort, so the "#" members keep their sorted order at the end.
        moveHashAccountsToEnd();
        // Member user ids are used as the row keys of the object-backed cursor.
        List keys = new ArrayList();
        for(Iterator iterator =  accounts.iterator(); iterator.hasNext();){
            ContactAccount account = (ContactAccount) iterator.next();
            keys.add(account.userId);
        }
        cursor = CursorVoHelper.createNewCursorFromObj(ContactAccount.class, keys, accounts);
        // The cursor this call returns is not read; it is closed right away.
        Cursor membersCursor = groupInfoDao.getGroupMembersCursor(includeMe ? null : userId, groupId, relationMap);
        if (membersCursor != null) {
            membersCursor.close();
        }
        makeSectionIndexer();
    }

    /**
     * 把首字母为#的人放到列表最后
     */
    private void moveHashAccountsToEnd() {
        // Keeps relative order: [#a, B, #c, D] becomes [B, D, #a, #c].
        List hashAccounts = new ArrayList();
        for(Iterator iterator =  accounts.iterator(); iterator.hasNext();){
            ContactAccount account = (ContactAccount) iterator.next();
            if("#".equals(account.firstChar)){
                hashAccounts.add(account);
                iterator.remove();
            }
        }
        accounts.addAll(hashAccounts);
    }

    /**
     * 将option内容转换成section 索引
     */
    protected void makeSectionIndexer() {
        // Walks the full cursor and counts the rows under each letter; slot 0 holds the list's
        // header count and slot 1 stays 0.
        synchronized(this) {
            try {
                String[] sectionLetters = sectionTitles;
                int[] sectionPositions = new int[sectionLetters.length];
                sectionPositions[0] = account_contacts_list.getHeaderViewsCount();
                sectionPositions[1] = 0;
                String currentLetter;
                int columnIndex = cursor.getColumnIndex("firstChar");
                // The cursor is rewound at the end so later readers start from the first row; any
                // exception, such as one from reading an empty cursor, is logged and the previous
                // indexer is kept.
                cursor.moveToFirst();
                boolean moved;
                do {
                    currentLetter = cursor.getString(columnIndex);
                    if (currentLetter == null) {
                        currentLetter = "#";
                    }
                    // A letter missing from this string gives -1, so the increment throws and
                    // falls into the catch.
                    int position = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(currentLetter);
                    sectionPositions[position]++;
                    moved = cursor.moveToNext();
                } while (moved);
                cursor.moveToFirst();
                sectionIndexer = new SocialSectionIndexer(sectionLetters, sectionPositions);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("GroupSingleSelectIndexedFragment", e);
            }
        }
    }

    /**
     * Called when an observed URI changes; refetches the members so getListCursor re-sorts them
     * and builds a new cursor.
     */
    protected void reloadData() {
        if (groupInfoDao == null) {
            groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        }
        String myId = includeMe ? null : userId;
        GroupInfo groupInfo = groupInfoDao.getGroupInfoWithAccount(myId, groupId);
        // If the group can't be loaded, the current member list is kept and re-sorted.
        if (groupInfo != null) {
            accounts = groupInfo.memberAccounts;
        }
        getListCursor();
        refreshListUi(cursor, false);
    }

    protected MemberSingleIndexedCursorAdapter getListAdapter() {
        return this.adapter;
    }

    public void setOpCallback(ActivityOpCallback callback) {
        opCallback = callback;
    }

    // 选择某一条好友信息
    protected void selectItem(final ContactAccount account) {
        // Hides the keyboard first, since the tap may come while the search box has focus.
        KeyBoardUtil.hideKeyBoard(activity, searchEditText);
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        // 没有后续操作回调时直接返回
        if (contactService.getNextOperationCallback() == null) {
            activity.onBackPressed();
        } else if (opCallback != null) {
            List<ContactAccount> accounts = new ArrayList<ContactAccount>();
            accounts.add(account);
            opCallback.onListAction(accounts, account_contacts_list);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * 返回输入框中已有输入内容的长度
     */
    protected int getInputLength() {
        // Trims spaces, so input of only spaces counts as empty.
        return searchEditText.getText().toString().trim().length();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "群单选页面搜索开始");
        // Does nothing until the full member cursor exists and has rows.
        if (cursor != null && cursor.getCount() != 0) {
            // Clearing the input brings back the full list, the letter bar and pan mode, and
            // scrolls to the top.
            if (editable.toString().trim().length() == 0) {
                contacts_letters_list.setVisibility(View.VISIBLE);
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                refreshListUi(cursor, false);
                account_contacts_list.setSelection(0);//将列表滚到最上面
            } else {
                contacts_letters_list.setVisibility(View.GONE);
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Removing the pending runnable before posting it again makes only the last edit
                // within 100 ms start a search.
                handler.removeCallbacks(searchRunnable);
                //keep 100ms refresh
                handler.postDelayed(searchRunnable, 100);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler is made here, before any view work, so afterTextChanged can always post to
        // it.
        super.onCreate(savedInstanceState);
        //初始化方法
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back listener is set only when the title bar has a back button.
        if (titleBar.getImageBackButton() != null) {
            titleBar.setBackButtonListener(new GroupSingleSelectIndexedBackListener(this));
        }
        //异步更新账户搜索索引
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        contactService.updateAccountSearchIndexAsync();
    }

    /**
     * Registered in afterViews for this group's info URI when observeChanges is true.
     */
    public DataContentObserver groupInfoObserver = new GroupSingleSelectIndexedInfoObserver(this);

    public DataContentObserver contactRelationObserver = new GroupSingleSelectIndexedNickObserver(this);


    public DataContentObserver aliAccountObserver =  new GroupSingleSelectIndexedFriendObserver(this);

    @Override
    public void onItemClick(AdapterView parent, View view, final int position, long rowId) {
        // The adapter returns the cursor moved to the tapped row; the member's id is read from its
        // "_id" column.
        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        if (null != cursor) {
            int columnIndex = cursor.getColumnIndex("_id");
            String userId = cursor.getString(columnIndex);
            ContactAccount user = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
            user.userId = userId;
            // Adds the group nickname from relationMap when the member has an entry there.
            if (relationMap.containsKey(user.userId)) {
                DataRelation relation = relationMap.get(user.userId);
                user.groupNickName = relation.data3;
            }
            GroupSingleSelectIndexedFragment.this.selectItem(user);
        }
    }
}
