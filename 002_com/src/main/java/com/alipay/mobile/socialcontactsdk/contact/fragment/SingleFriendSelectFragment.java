/*
 * Shows a searchable, letter-indexed friend list from which one friend is picked. afterViews reads
 * the arguments, wires the search box, blade and list, shows a progress dialog and calls loadData,
 * which starts a SingleFriendLoader on the main thread. loadCursorsInBackground merges the starred
 * and ordinary friend cursors, builds the section indexer and schedules one refresh task, or first
 * requests a friend refresh when the list is not loaded yet. Typing switches between the merged
 * cursor and a search loader through refreshListUi, a tap hands one ContactAccount to a callback,
 * and onDestroy closes every cursor.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.FriendSingleCursorAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class SingleFriendSelectFragment extends BackHandledFragment implements TextWatcher,
         AdapterView.OnItemClickListener {
    protected BaseFragmentActivity mActivity;
    
    protected MultimediaImageService mImageService;
    protected SocialSdkContactService mContactService;
    protected DataSetNotificationService mNotificationService;
    protected AliAccountDaoOp mAccountDaoOp;

    protected APListView mListView;
    protected APRelativeLayout mEmptyView;
    protected APTextView mEmptyContentText;
    protected APTitleBar mTitleBar;
    protected AUSearchInputBox mSearchBar;
    protected AUEditText mSearchInput;

    protected CustomBladeView mLetters;

    /**
     * Starred-friend rows; they come first in mMergeCursor, and their count is passed to the
     * adapter and the indexer.
     */
    protected Cursor mStarCursor;
    protected Cursor mFriendCursor;
    /**
     * Star rows followed by friend rows; kept open during a search so that clearing the search box
     * can restore it.
     */
    protected Cursor mMergeCursor;
    protected SocialSectionIndexer mAllSectionsIndexer;

    /**
     * Same symbols in the same order as SECTIONS_WITHSTAR, so indexOf on this string gives a
     * section's slot in the starts array; the two leading symbols take slots 0 and 1, which hold
     * the header and starred counts.
     */
    protected static final String ALL_CHARACTER_WITHSTAR = "\u2191\u2606ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    protected static final String[] SECTIONS_WITHSTAR = {"\u2191", "\u2606", "A", "B", "C", "D",
            "E", "F", "G", "H",
            "I", "J", "K", "L",
            "M", "N", "O", "P",
            "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y",
            "Z", "#"};
    protected Bundle mParams;

    protected boolean mIsSearching = false;
    protected boolean mWithMe;

    /**
     * Static, so every instance shares it; set on each load from the logged-in account's
     * realNameStatus, and true only for "Y" in any letter case.
     */
    public static boolean mHadRealName;
    
    /**
     * Set in onDetach; once it is true, loadData, cursor loading, search and the progress dialog
     * all return early.
     */
    protected boolean mDetachedFromWindow = false;
    
    /**
     * Set when loading had to wait for a friend refresh; after that, loadCursorsInBackground reads
     * the database even if the contact service still reports the list as unloaded.
     */
    protected boolean mIsWaittingLoading = false;
    
    /**
     * Limits the refresh runnable to one scheduling per fragment instance, even when cursors are
     * loaded again.
     */
    private boolean hasScheduledRefresh = false;
    
    private ThreadPoolExecutor urgentExecutor;
    
    protected long mStartTime;
    
    private boolean fromRecentList = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Relies on mTitleBar, mSearchBar, mListView and mLetters already being bound, because they
     * are used without null checks. Without a BaseFragmentActivity nothing is set up, and without
     * the image service the page closes at once.
     */
    protected void afterViews() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null || !(fragmentActivity instanceof BaseFragmentActivity)) {
            return;
        }

        mActivity = (BaseFragmentActivity) fragmentActivity;
        MicroApplicationContext mMicroApplicationContext = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        mImageService = (MultimediaImageService) mMicroApplicationContext
            .findServiceByInterface(MultimediaImageService.class.getName());
        if (mImageService == null) {
            mActivity.onBackPressed();
            return;
        }
        mContactService = (SocialSdkContactService) mMicroApplicationContext
            .findServiceByInterface(SocialSdkContactService.class.getName());

        mParams = getArguments();
        if (mParams != null) {
            // This flag decides both the title and whether back switches to the recent-friends
            // fragment.
            fromRecentList = mParams.getBoolean("from_recentlsit_fragment",false);
            if(fromRecentList){
            	mTitleBar.setTitleText(getString(R.string.title_contact));
            }else{
            	String title = mParams.getString("title");//标题
            	if (!TextUtils.isEmpty(title)) {
            		mTitleBar.setTitleText(title);
            	}
            }
            final String titleButtonText = mParams.getString("titleButtonText");
            if (!TextUtils.isEmpty(titleButtonText)) {
                mTitleBar.setGenericButtonVisiable(true);
                mTitleBar.setGenericButtonText(titleButtonText);
                mTitleBar.setGenericButtonListener(new SingleFriendAdditionalClickListener(this, mMicroApplicationContext, titleButtonText));
            }
            // withMe is passed to the friend query and, when the result is empty, marks the
            // refresh as dummy.
            mWithMe = mParams.getBoolean("withMe", false);
        }
        mSearchInput = mSearchBar.getSearchEditView();
        mSearchInput.addTextChangedListener(this);
        mSearchInput.setImeOptions(EditorInfo.IME_ACTION_DONE); // 设置键盘回车键为完成
        mSearchInput.setOnKeyListener(new SingleFriendKeyListener(this));//读取回车键的点击事件

        mSearchBar.getClearButton().setVisibility(View.GONE); // 直接隐藏清除按钮
        mSearchInput.clearFocus();

        // Headers are added before loading, so makeSectionIndexer sees the final header count.
        initHeaderOrFooterView();
        
        mListView.setOnItemClickListener(this);
        
        mImageService.optimizeView(mListView, null);
        
        afterViewsCommon();
        
        showLoadingProgress();

        loadData();
        
        registerContentObserver();
    }
    
    protected void afterViewsCommon() {
        // The letter popup is an 80dp square, built once and reused for every blade press.
        int dialogHeight = DensityUtil.dip2px(mActivity, 80f);
        
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.firstchar_dialog_layout,null);
        final APTextView tvFirstChar = (APTextView) view.findViewById(R.id.tv_first_char);
        final APPopupWindow popupWindow = new APPopupWindow(view,dialogHeight,dialogHeight,false);
        
        mLetters.setOnItemClickListener(new SingleFriendBladeItemClickListener(this, popupWindow, tvFirstChar));
    }
    

    /**
     * Hook that runs after the cursors load and before the progress dialog closes; empty here.
     */
    protected void initFriendChooseWidgetForOriginalData() {
    }
    
    /**
     * Observer hooks paired with afterViews and onDestroy; empty here.
     */
    protected void registerContentObserver() {
    }
    
    protected void unRegisterContentObserver() {
    }
    
    /**
     * Skipped after detach, so no dialog appears for a fragment that is gone.
     */
    protected void showLoadingProgress() {
        if (!mDetachedFromWindow) {
            WeakReference<DialogInterface.OnCancelListener> cancelListener =
                new WeakReference<DialogInterface.OnCancelListener>(new SingleFriendCancelListener(this));
            mActivity.showProgressDialog("", true, cancelListener.get());
        }
    }
    
    /**
     * Logs and swallows any failure, so one bad cursor does not stop the others from being closed.
     */
    private static void closeCursorQuietly(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            LogCatLog.e("SocialSdk_Sdk", "Close cursor error", e);
        }
    }

    /**
     * Closes the given cursor plus the star, friend and merged cursors; the fields are not reset
     * to null.
     */
    protected void closeCursor(Cursor usingCursor) {
        SingleFriendSelectFragment.closeCursorQuietly(usingCursor);
        
        SingleFriendSelectFragment.closeCursorQuietly(mFriendCursor);
        SingleFriendSelectFragment.closeCursorQuietly(mStarCursor);
        SingleFriendSelectFragment.closeCursorQuietly(mMergeCursor);
    }
    
    /**
     * Returns the [star, friend] cursor pair from the database; returns null when detached, when
     * the query gave nothing, or when loading must first wait for a friend refresh.
     */
    final Cursor[] loadCursorsInBackground() {
    	if (mDetachedFromWindow) {
            return null;
        }
        printTestTimeCost("contact begin load");
        SocialLogger.info("ca", "SingleFriendLoader loadInBg");
        
        // Reads the database either when the service already has friends or on the pass after a
        // refresh was requested.
        if (mIsWaittingLoading || mContactService.isFriendListLoaded()) {
            if (mAccountDaoOp == null) {
                mAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            }

            String myUserId = BaseHelperUtil.obtainUserId();
            // 使用当前登录账号的realNameStatus值
            ContactAccount ca = mAccountDaoOp.getAccountById(myUserId);
            if (ca != null && "Y".equalsIgnoreCase(ca.realNameStatus)) {
                mHadRealName = true;
            } else {
                mHadRealName = false;
            }

            // Index 0 holds starred friends and index 1 the rest; MergeCursor returns their rows
            // in that order.
            Cursor[] cursors =  mAccountDaoOp.loadFriendsCursor(mWithMe);
            boolean isDummy = false;
            if (cursors != null) {
                mStarCursor = cursors[0];
                mFriendCursor = cursors[1];
                mMergeCursor = new MergeCursor(cursors);
                mMergeCursor.moveToFirst();
                // The indexer is built only when there is at least one row.
                if (mMergeCursor.getCount() > 0) {
                    makeSectionIndexer();
                }else{
                	// An empty result counts as dummy only when withMe was requested.
                	isDummy = mWithMe;
                }
            } else {
                // One-column placeholders mean later getCount calls and the adapter never receive
                // null.
                mMergeCursor = new MatrixCursor(new String[] { "_id" });
                mStarCursor = new MatrixCursor(new String[] { "_id" });
                mFriendCursor = new MatrixCursor(new String[] { "_id" });
            }
            
            initFriendChooseWidgetForOriginalData();
            
            // The dialog opened in afterViews closes here, once the cursors exist.
            mActivity.dismissProgressDialog();
            printTestTimeCost("contact prepare refresh");

            if (!hasScheduledRefresh) {
            	hasScheduledRefresh = true;
            	Runnable refreshRunnable = new SingleFriendRefreshRunnable(this, isDummy);
                getUrgentExecutor().execute(refreshRunnable);
			}
            return cursors;
        } else {
            // Marks the next pass to read the database, requests a friend refresh, and then starts
            // loading again; refresh errors are only logged, so the reload still happens.
            mIsWaittingLoading = true;
            mHadLoadByRpc = true;
        	try {
        		tryToFreshMyFriends();
			} catch (Exception e) {
				SocialLogger.error("ca", e);
			}
            loadData();
            return null;
        }
    }
    
    protected void printTestTimeCost(String point) {
        // Logs the milliseconds elapsed since onCreate.
        LoggerFactory.getTraceLogger().info("SocialSdk_contact_cost", point + " cost:" + (System.currentTimeMillis() - mStartTime));
    }
    
    protected boolean mHadLoadByRpc = false;

    protected void loadData() {
        if (mDetachedFromWindow) {
            return;
        }
        {
            // Compares thread ids so the loader always starts on the main thread; from any other
            // thread the work is posted to the list view.
            if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
                mListView.post(new SingleFriendProcessRunnable(this));
            } else {
                SingleFriendLoader loader = getSingleFriendLoader();
                loader.process();
            }
        }
    }
    
    /**
     * Both refresh methods load the extra SDK first; they differ only in whether the contact
     * service is asked to try or to force the refresh.
     */
    protected void tryToFreshMyFriends() {

        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        mContactService.tryToRefreshMyFriends();
    }

    protected void forceRefreshMyFriends() {
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        mContactService.forceRefreshMyFriends();
    }

    protected void refreshListUi(Cursor cursor, boolean searchResult) {
        // Drops search results that arrive after the box is emptied, so a late search cannot
        // replace the full list; full-list refreshes always apply. Example: type "a" and clear the
        // box, then the search result comes back with input length 0 and searchResult true, so
        // nothing changes.
        if (getInputLength() != 0 || !searchResult) { // 刷新有内容时才响应
            mIsSearching = searchResult;
            if (cursor == null) {
                // A null cursor becomes an empty one-column cursor, and the code below treats it
                // as having no rows.
                cursor = new MatrixCursor(new String[] { "_id" });
            }

            mListView.setVisibility(View.VISIBLE);
            // With no rows, the blade hides and the empty view shows the no-results or no-contacts
            // text; the search bar stays visible only during a search.
            if (cursor.getCount() == 0) {
                mLetters.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyContentText.setText(mIsSearching ? R.string.search_no_results : R.string.empty_contact);
                mSearchBar.setVisibility(mIsSearching ? View.VISIBLE : View.GONE);
            } else {
                mLetters.setVisibility(mIsSearching ? View.GONE : View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                mSearchBar.setVisibility(View.VISIBLE);
            }

            FriendSingleCursorAdapter adapter;
            if (friendSingleAdapter == null) {
                // The first call builds the adapter with the starred-row count; later calls swap
                // cursors.
                friendSingleAdapter = adapter = new FriendSingleCursorAdapter(mActivity, mImageService, cursor, mStarCursor.getCount());
                mListView.setAdapter(adapter);
                mImageService.optimizeView(mListView, null);
                adapter.notifyDataSetChanged();
            } else {
                adapter = friendSingleAdapter;
                // The adapter returns its previous cursor, which is closed here unless it is
                // mMergeCursor; that one must stay open so clearing the search can restore it.
                Cursor resultCursor = adapter.swapCursorWithSearching(cursor, mStarCursor.getCount(), mIsSearching);
                if (mMergeCursor != resultCursor && resultCursor != null) {
                    CursorMover.closeCursor(resultCursor);
                }
            }
        }
    }
    
    protected int getInputLength() {
        // Trimmed, so a box holding only spaces counts as empty.
        return mSearchInput.getText().toString().trim().length();
    }
    
    /** 取得可用的一个线程池的入口 */
    protected ThreadPoolExecutor getUrgentExecutor() {
        // Looked up once and cached for all later loads and searches.
        if (urgentExecutor == null) {
            TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            urgentExecutor = service.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }
        return urgentExecutor;
    }
    
    private FriendSingleCursorAdapter friendSingleAdapter;
    SingleFriendLoader mSingleFriendLoader;
    SingleFriendSearchLoader mSearchLoader;
    
    public DataContentObserver mDataObserver = new SingleFriendDataObserver(this);

    protected void makeSectionIndexer() {
        // Locks the fragment while the friend cursor is walked and repositioned.
        synchronized (this) { // 加锁
            int[] starts = new int[SECTIONS_WITHSTAR.length];
            // Counts rows per section: slot 0 gets the header count, slot 1 the starred count, and
            // each friend adds one to its first-letter slot, with null letters going to #.
            // Example: 1 header, 2 starred, and friends starting A, A, B give [1, 2, 2, 1, 0,
            // ...].
            starts[0] = mListView.getHeaderViewsCount();
            starts[1] = mStarCursor.getCount();
            int columnIndex = mFriendCursor.getColumnIndex("firstAlphaChar");
            mFriendCursor.moveToFirst();
            do {
                String sectionOfAccount = mFriendCursor.getString(columnIndex);
                if (sectionOfAccount == null) { // 为空时归到#组
                    sectionOfAccount = "#";
                }
                int sectionIndex = ALL_CHARACTER_WITHSTAR.indexOf(sectionOfAccount);
                starts[sectionIndex]++;
            } while (mFriendCursor.moveToNext());

            // Rewound so later readers of mFriendCursor start at the first row.
            mFriendCursor.moveToFirst();
            mAllSectionsIndexer = new SocialSectionIndexer(SECTIONS_WITHSTAR, starts);
        }
    }
    
    /** 排队处理联系人搜索 */
    protected void getContactSearched() {
        if (mDetachedFromWindow) {
            return;
        }
        
        // One search loader is reused; each call restarts it on the urgent executor with a 100 ms
        // minimum execute time.
        if (mSearchLoader == null) {
            mSearchLoader = new SingleFriendSearchLoader(this);
        }
        mSearchLoader.setMinExecuteTime(100);
        mSearchLoader.setExecuter(getUrgentExecutor());
        mSearchLoader.process();
    }
    
    private SingleFriendLoader getSingleFriendLoader() {
        if (mSingleFriendLoader == null) {
            mSingleFriendLoader = new SingleFriendLoader(this);
        }
        // The executor is set on every fetch, not only when the loader is created.
        mSingleFriendLoader.setExecuter(getUrgentExecutor());
        return mSingleFriendLoader;
    }

    /** Gives the other classes of this package access to the friend loader. */
    static SingleFriendLoader accessSingleFriendLoader(SingleFriendSelectFragment fragment) {
        return fragment.getSingleFriendLoader();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter item is the cursor moved to the tapped row; its _id column then replaces
        // userId on the converted account.
        Cursor cursor = (Cursor) mListView.getAdapter().getItem(position);
        if (cursor != null) {
            String userId = cursor.getString(cursor.getColumnIndex("_id"));
            ContactAccount ca = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
            ca.userId = userId;
            String name = ca.getDisplayName();
            LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "选择 " + ca.userId + "-" + name);

            selectItem(ca);
        }
    }
    
    /**
     * Hides the keyboard, then passes a one-element list to mOpCallback if it is set, otherwise to
     * the service's next-operation callback. If that callback does not handle it, the activity
     * finishes and the callback is cleared; with no callback at all, the page just goes back.
     */
    protected void selectItem(ContactAccount ca) {
    	KeyBoardUtil.hideKeyBoard(mActivity, mSearchInput);//隐藏键盘
    	SocialSdkContactService service = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
    	NextOperationCallback callback = service.getNextOperationCallback();
    	//没有回调时直接返回
    	if(callback == null){
    		mActivity.onBackPressed();
    		return;
    	}
    	ArrayList<ContactAccount> matchAccounts = new ArrayList<ContactAccount>();//选中的联系人
    	
    	matchAccounts.add(ca);
    	
    	if(mOpCallback != null){
    		mOpCallback.onListAction(matchAccounts, null);
    	}else{
	    	boolean handled = callback.handleNextOperation(1, mActivity, mListView, matchAccounts);
	    	if(!handled) {
	    		mActivity.finish();
	    		service.clearCallback();
	    	}
    	}
	}
    
    @Override
    public boolean onBackPressed() {
	   // When opened from the recent list, back returns there with the same arguments and the
	   // event is consumed; otherwise the default back handling runs.
	   if(fromRecentList){
		   mOpCallback.switchFragment("TAG_RECENT_FRIEND_SELECT", mParams, false);
		   return true;
	   }
	   return false;
   }

    @Override
    public void onResume() {
        super.onResume();
        
        // The back listener is set only when the title bar has an image back button.
        if (mTitleBar.getImageBackButton() != null) {
            mTitleBar.setBackButtonListener(new SingleFriendBackClickListener(this));
        }
        
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(SocialSdkContactService.class.getName());
        // Requests an asynchronous rebuild of the account search index each time the page resumes.
        contactService.updateAccountSearchIndexAsync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterContentObserver();
        Cursor oldCursor = null;
        if(friendSingleAdapter != null){
        	try{
        		// Detaching the cursor first keeps the adapter from using it after it is closed;
        		// any failure is only logged.
        		oldCursor = friendSingleAdapter.swapCursor(null);
        	}catch(Exception e){
        		LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        	}
        }
        	
        closeCursor(oldCursor); // 记得离开页面时释放游标
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    
    @Override
    public void afterTextChanged(Editable s) {
    	// Ignores edits made before the merged cursor exists or after detach.
    	if (mMergeCursor != null && mActivity != null && !mDetachedFromWindow) {
    		if (s.toString().trim().length() == 0) { // 为空判定时需要trim，如果上一次查询有结果这次为空则要重置数据源
            	refreshListUi(mMergeCursor, false);  // 刷新列表
            	mListView.setSelection(0);//列表回到顶部
            } else {
            	// The blade hides while typing, and refreshListUi keeps it hidden for search
            	// results.
            	mLetters.setVisibility(View.GONE);
            	getContactSearched();
            }
    	}
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mDetachedFromWindow = true;
    }

    /**
     * Hook for subclasses to add list headers or footers; empty here.
     */
    protected void initHeaderOrFooterView() {
    	
    }
}
