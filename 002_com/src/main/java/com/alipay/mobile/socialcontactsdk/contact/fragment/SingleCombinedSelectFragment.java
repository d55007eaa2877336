/*
 * Shows a single-select contact list that merges friend accounts and phone-book contacts, with
 * live search, an alphabet blade index and an announcement tip. afterViews wires the views, shows
 * a progress dialog, starts a background HandlerThread and posts message 201 to a
 * LoadDataProcessHandler built around this fragment as its DataLoadInterface. loadData reads
 * readiness flags from the combined-record DAO, builds a MergeCursor of friend rows then mobile
 * rows, and hands it to the UI thread, where refreshListUi swaps it into the adapter. The fields
 * combinedCursor, friendCursor, mobileCursor and isSearching are shared between those threads. A
 * tap runs selectItem, then buildPersonCallback, then handleNextCallback and performNextOperation,
 * which may finish the activity stack.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.QuitCancelListener;
import com.alipay.mobile.socialcommonsdk.api.widget.SocialSectionIndexer;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CombinedSingleCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.PhoneBookAccountListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SocialBaseCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Implements DataLoadInterface so the load handler can call loadData, OnItemClickListener for row
 * taps on listView, and TextWatcher for the search box.
 */
public class SingleCombinedSelectFragment extends BackHandledFragment implements
		DataLoadInterface, OnItemClickListener, TextWatcher {

	// 对应布局中的控件
	public APListView listView;
	public APTextView emptyTextView;
	public APRelativeLayout emptyLayout;
	public CustomBladeView bladeView;
	public APTitleBar titleBar;
	public AUSearchInputBox searchInputBox;
	protected View searchView;
	public View hintView;
	
	public AUEditText searchEditText;
	private CombinedSingleCursorAdapter cursorAdapter;
	
	/**
	 * isFriendFlag and isStrangerFlag are always set as a 1/0 pair by handleSingleAccount and
	 * passed to LogAgentUtil in buildPersonCallback.
	 */
	public int isFriendFlag = 0;
	public int isStrangerFlag = 0;

	/**
	 * Copied in loadData from the DAO "fm_done" and "mm_done" flags. mobileDone is forced true
	 * when the device has no system contacts. A false mobileDone shows the loading tip in
	 * refreshListUi and makes closeCursor store a load-failure preference.
	 */
	protected boolean friendDone = false;
	protected boolean mobileDone = false;

	/**
	 * Set after the first loadData pass that finds no ready data, so the re-queued pass renders
	 * whatever the database holds instead of looping.
	 */
	protected boolean rpcFailed = false;
	/**
	 * Guards showSelectItemPopup so a second tap cannot open a second account-choice dialog on top
	 * of the first.
	 */
	protected boolean popupShowing = false;
	
	public BaseFragmentActivity activity;
	public SocialSdkContactService contactService;
	protected SocialSdkChatService chatService;
	protected SocialSectionIndexer sectionIndexer;
	/**
	 * loadHandler processes messages on loadThread's looper. handler is created in onCreate on the
	 * main thread and is used for the search delay and the tip timeout.
	 */
	protected HandlerThread loadThread;
	protected LoadDataProcessHandler loadHandler;
	protected Handler handler;
	public ThreadPoolExecutor executor;
	public MultimediaImageService imageService;
    public String callerSource;
	/**
	 * Read from the "withMe" argument (default false) and passed to every DAO load and search.
	 */
	protected boolean withMe;
    public String dataType;
	protected DataSetNotificationService dataSetNotificationService;
	public Bundle arguments;
	/**
	 * When true, refreshListUi skips the loading tip.
	 */
	protected boolean loadingTipShown;
	protected AdvertisementService advertisementService;
	/**
	 * Created in the constructor, posted 30000 ms after the loading tip is shown, and removed in
	 * onDestroy.
	 */
	protected Runnable timeoutRunnable;

	/**
	 * Ensures the data-ready branch of loadData calls tryToRefreshData only once per fragment
	 * instance.
	 */
	private boolean refreshRequested = false;

	// 是否有系统联系人
	protected boolean hasSystemContacts = false;
    /**
     * Set by the not-ready path of loadData. Once true, refreshListUi no longer ends or commits
     * the main-link record started in onCreate.
     */
    private boolean linkRecordEnded = false;
    private boolean initLogged = false;
    /**
     * Set in onCreate. It is the base for the 2000 ms no-data check and the 1000 ms slow-init
     * event.
     */
    protected long startTime;
	/**
	 * Static, so it is shared by every instance. loadData sets it from the current user's account
	 * realNameStatus, true only for "Y" in any case.
	 */
	public static boolean hasRealName;
	/**
	 * Has 29 labels: arrow, star, A to Z, then "#". makeSectionIndexer relies on its string
	 * indexItems holding the same characters in the same order, so a character's position there is
	 * its label index.
	 */
	protected static final String[] sectionIndexLabels = {
            "↑",
            "☆",
            "A","B","C","D","E","F","G","H","I","J",
            "K","L","M","N","O","P","Q","R","S","T",
            "U","V","W","X","Y","Z","#"};

    // 构造函数
    public SingleCombinedSelectFragment(){
        // The timeout runnable keeps a reference to this fragment, so onDestroy must remove it
        // from handler.
        timeoutRunnable = new SingleCombinedAdTimeoutRunnable(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // startTime and the link-record phase begun here are closed out by the first refreshListUi
        // that reaches its link-record block.
        startTime = System.currentTimeMillis();
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_COMBINED");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_COMBINED", "PHASE_SOCIAL_COMBINED");
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never claims the back press.
        return false;
    }

	/**
	 * Requires the view fields (listView, bladeView, titleBar, searchInputBox and others) to be
	 * bound before it runs. It returns silently without a BaseFragmentActivity, and it backs out
	 * of the activity if the image service cannot be found. startLoadThread must come before
	 * sendLoadMessage, because loadHandler is created there.
	 */
	public void afterViews() {
		FragmentActivity theActivity = getActivity();
		if (theActivity == null || !(theActivity instanceof BaseFragmentActivity)) {
			return;
		}

		activity = (BaseFragmentActivity) theActivity;
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
		if(imageService == null){
            activity.onBackPressed();
            return;
        }
		
		arguments = this.getArguments(); 
		initParams();
		
		listView.setOnItemClickListener(this);
		imageService.optimizeView(listView, null);  
		initPopup();

		initMoreViews();
		
		showLoadingProgress();

		startLoadThread();
		sendLoadMessage();
		registerContentObserver();
	}

    /**
     * Defaults to granted. If the permission check throws, it counts as granted only below Android
     * M (API 23), where runtime permissions do not apply.
     */
    protected static boolean hasPermission(Context context, String permission) {
        boolean b = true;
        try {
            b = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            // 检测权限异常，在6.0以上直接就不用了
            b = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
        }

        return b;
    }

    /**
     * searchView is pointed at the input box so refreshListUi can hide or show the whole search
     * bar. The key listener and the TextWatcher drive searching, and the clear button starts
     * hidden.
     */
    public void initMoreViews() {
        searchEditText = searchInputBox.getSearchEditView();
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEditText.setOnKeyListener(new SingleCombinedKeyListener(this));
        searchInputBox.getClearButton().setVisibility(View.GONE);
        searchEditText.clearFocus();
        searchView = searchInputBox;
    }

    /**
     * executor is acquired only when arguments exist. Selection, copying and next-step dispatch
     * all submit to it, so those paths depend on arguments having been supplied.
     */
    public void initParams() {
		if(arguments != null){
			String title = arguments.getString("title");
			if (!TextUtils.isEmpty(title)){
				titleBar.setTitleText(title);
			}

			withMe = arguments.getBoolean("withMe", false);
			callerSource = arguments.getString("caller_source");
            dataType = arguments.getString("dataType");
            executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
		}
	}

	protected void initPopup() {
		// The popup is an 80 dp square, non-focusable first-letter bubble. The blade listener
		// receives both the window and its text view so it can show the touched letter.
		final int popHeight = DensityUtil.dip2px(activity, 80);
		final View convertView = LayoutInflater.from(activity).inflate(R.layout.firstchar_dialog_layout, null);
		final APTextView part = (APTextView) convertView.findViewById(R.id.tv_first_char);
		final APPopupWindow popupWindow = new APPopupWindow(convertView, popHeight, popHeight, false);
        bladeView.setOnItemClickListener(new SingleCombinedBladeItemClickListener(this,popupWindow,part));
	}

	/**
	 * Tip flags are stored per user as key plus userId, for example "contact_permission_tip_"
	 * followed by the id, and default to false. saveTipTag writes them as true.
	 */
	protected boolean getTipTag(String key){
		String userId = BaseHelperUtil.obtainUserId();
		return SocialPreferenceManager.getBoolean(1, key + userId, false);
	}

    /**
     * Logs a no-data event only if the "recordNoData" argument is true, more than 2000 ms have
     * passed since onCreate, no search is active and the adapter is empty. Any exception is caught
     * and logged, so this cannot break onDestroy.
     */
    protected void checkNoDataAndRecord(SocialBaseCursorAdapter cursorAdapter){
        try {
            long curTime = System.currentTimeMillis();
            if (arguments != null && arguments.getBoolean("recordNoData") && (curTime - startTime) > 2000 && !isSearching && cursorAdapter != null  && cursorAdapter.getCount() == 0) {
                Behavor behavorLogBuilder = new Behavor();
                behavorLogBuilder.setBehaviourPro("SocialChat");
                behavorLogBuilder.setUserCaseID("SO-RM-201706091030");
                behavorLogBuilder.setSeedID("fiendComponentsNoData");
                behavorLogBuilder.setParam1(arguments.getString("recordNoDataType"));
                // Maps dataType to the logged category: "onlyFriend" becomes "friend",
                // "withKnownMobile" stays as is, and any other value, including null, becomes
                // "withMobile".
                behavorLogBuilder.setParam2(TextUtils.equals("onlyFriend", dataType)?"friend": (TextUtils.equals("withKnownMobile", dataType)?"withKnownMobile":"withMobile"));
                LoggerFactory.getBehavorLogger().event(null, behavorLogBuilder);
            }
        } catch (Exception e){
            SocialLogger.error("cm", e);
        }

    }
    
    /**
     * The null check on the service field makes registration happen once. The observer also
     * receives changes for descendant URIs of the combined mobile account table.
     */
    protected void registerContentObserver() {
        if (dataSetNotificationService == null) {
            dataSetNotificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                                                                                      .findServiceByInterface(DataSetNotificationService.class.getName());
            Uri uri = Uri.parse("content://socialmobiledb/combined_mobile_account");
            dataSetNotificationService.registerContentObserver(uri, true, contentObserver);
        }
    }

    protected void unRegisterContentObserver() {
        if (dataSetNotificationService != null) {
            dataSetNotificationService.unregisterContentObserver(contentObserver);
        }
    }

	/**
	 * Finds the announcement view under fragmentContainer by a tag equal to the activity's simple
	 * class name, then attaches a callback that carries tipTag so the matching preference flag can
	 * be saved.
	 */
	protected void handleTipClick(final String tipTag) {
		if (activity != null) {
			View convertView = activity.findViewById(R.id.fragmentContainer);
			if (convertView != null) {
				View advertisementView = convertView.findViewWithTag(activity.getClass().getSimpleName());
				if (advertisementView instanceof APAnnouncementView) {
					((APAnnouncementView) advertisementView).setCallBack(new SingleCombinedAnnouncementCallback(this,tipTag));
				}
			}
		}
	}

	/**
	 * Fills the send action only when the contact service has a next-operation callback, and then
	 * dispatches it. The chosen accounts are queued on executor to be copied into the account
	 * table whether or not a callback exists.
	 */
	public void buildPersonCallback(boolean hasStranger, boolean hasFriend, List<ContactAccount> personAlipayAccounts, boolean needSendFriendRequest) {
        final List<ContactAccount> selectAccounts = personAlipayAccounts;

        NextOpWithActionCallback.SendNextAction actionCallback = new SingleCombinedSendAction(this,selectAccounts);
		
		initContactService();
		
		NextOpWithActionCallback nextOpActionCallback = contactService.getNextOpActionCallback();
		if (nextOpActionCallback != null) {
			actionCallback.selectItemType = NextOpWithActionCallback.SelectItemType.PERSON;
            // Chooses the singular checkbox text when exactly one account is selected and the
            // plural text otherwise.
            actionCallback.requestCheckText = personAlipayAccounts.size() == 1 ? getString(R.string.add_friend_checkbox1) : getString(R.string.add_friend_checkbox2);
			actionCallback.hasFriend = hasFriend;
            actionCallback.hasStranger = hasStranger;
            actionCallback.needSendFriendRequest = needSendFriendRequest;
            actionCallback.accounts = selectAccounts;

            LogAgentUtil.UC_HB_2016_39(callerSource, isFriendFlag, isStrangerFlag);
			// 进入处理下一步操作的回调接口
            handleNextCallback(nextOpActionCallback,actionCallback);
		}

		Runnable runnable = new SingleCombinedCopyStrangerRunnable(this,personAlipayAccounts);
		executor.execute(runnable);
	}

    protected void initChatService() {
        if (chatService == null) {
            chatService = (SocialSdkChatService) AlipayApplication
                                                         .getInstance()
                                                         .getMicroApplicationContext()
                                                         .findServiceByInterface(
                                                                                 SocialSdkChatService.class
                                                                                                          .getName());
        }
    }

    /**
     * Called from an executor task started by buildPersonCallback. The single-account overload
     * below wraps its argument in a one-element list.
     */
    protected void copyStrangerToAccountDao(List<ContactAccount> accountList) {
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        aliAccountDaoOp.insertNewAccountFromCombined(accountList);
    }

    public  void copyStrangerToAccountDao(ContactAccount irAccount) {
        List<ContactAccount> list = new ArrayList<ContactAccount>();
        list.add(irAccount);
        copyStrangerToAccountDao(list);
    }

    /**
     * Runs the DAO search on the calling thread and posts the resulting cursor to the UI thread.
     * It does nothing once the fragment is detached.
     */
    public void getContactSearched(String keyword) {
        if (!isDetached()) {
            CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
            Cursor searchCursor = combinedMobileRecordDaoOp.doSearchCombinedCursor(keyword, withMe, getLoadCombinedType());
            activity.runOnUiThread(new SingleCombinedSearchResultRunnable(this, keyword, searchCursor));
        }
    }

    /**
     * 处理回调函数
     */
    public  void handleNextCallback(NextOpWithActionCallback nextOpActionCallback,NextOpWithActionCallback.SendNextAction actionCallback) {
        // If the thread check throws, isMainThread stays true, so the work goes to executor rather
        // than running on a possibly blocking thread. Off the main thread, the GO_NEXT_CLICK
        // operation runs directly.
        boolean isMainThread = true;
        try {
            Thread ct = Thread.currentThread();
            Thread mt = Looper.getMainLooper().getThread();
            isMainThread = ct == mt;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
        if (isMainThread) {
            executor.execute(new SingleCombinedNextOpRunnable(this,nextOpActionCallback,actionCallback));
        } else {
            performNextOperation(NextOpWithActionCallback.UserOperation.GO_NEXT_CLICK, nextOpActionCallback, actionCallback);
        }
    }

    /**
     * 做下一步操作
     *
     * @param userOperation
     *            用户操作
     * @param opCallback
     *            处理接口
     * @param actionCallback
     *            资源操作
     */
    void performNextOperation(NextOpWithActionCallback.UserOperation userOperation, NextOpWithActionCallback opCallback,NextOpWithActionCallback.SendNextAction actionCallback) {
        // Runs only while the activity is alive and the fragment attached. If the callback returns
        // true, it has handled the step and nothing else happens. Otherwise every activity still
        // held in activityRefs is finished, the list and the service callback are cleared, and
        // this activity finishes last.
        boolean canProcess = activity != null && !activity.isFinishing()
                && !isDetached();
        // 交给回调函数处理，如果有回调并且回调返回true的话，则不执行默认的finish()等动作
        if (canProcess
                && !opCallback.handleNextOperation(userOperation, activity, actionCallback)) {
            for(WeakReference<Activity> weakReference:(List<WeakReference<Activity>>) NextOpWithActionCallback.activityRefs){
                if(weakReference != null && weakReference.get() != null){
                    weakReference.get().finish();
                }
            }

            NextOpWithActionCallback.activityRefs.clear();
            contactService.clearCallback();
            activity.finish();
        }
    }

	/**
	 * Closes the cursor swapped out of the adapter and all three cursor fields. It also records a
	 * per-user "mobile_load_fail" flag when mobile data never finished and uploading was not
	 * forbidden.
	 */
	public void closeCursor(Cursor cursor) {
		if (cursor != null) {
            cursor.close();
        }
		if(mobileCursor != null){
			mobileCursor.close();
		}
		if(friendCursor != null){
			friendCursor.close();
		}
		if(combinedCursor != null){
			combinedCursor.close();
		}
        if (!mobileDone && !uploadContactForbidden) {
            String userId = BaseHelperUtil.obtainUserId();
            SocialPreferenceManager.putBoolean("mobile_load_fail" + userId, true); // 加载失败
        }
	}
	
	/**
	 * Creates a new thread on each call. onDestroy quits it and releases loadHandler.
	 */
	protected void startLoadThread() {
		loadThread = new HandlerThread("combineddatarefresh"); 
		loadThread.start();
		loadHandler = new LoadDataProcessHandler(loadThread.getLooper(), this);
	}
	
	protected void sendLoadMessage() {
		Bundle bundle = new Bundle();
		// Message 201 carries an empty bundle. onDestroy removes any pending 201 messages before
		// quitting the thread.
		Message msg = loadHandler.obtainMessage(201,bundle);
		loadHandler.sendMessage(msg);
		LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "请求刷新混合列表" + isSearching);
	}
	
	protected void showLoadingProgress() {
		if (!isDetached()) {
            // The dialog is cancelable, and cancelling it goes through QuitCancelListener for the
            // activity.
            activity.showProgressDialog("", true, new QuitCancelListener(activity));
        }
	}

	/**
	 * Set only by refreshListUi. loadData reads it on the load thread to decide between re-running
	 * the current search and showing the full list.
	 */
	public boolean isSearching = false;
	
    @Override
    public void loadData(Bundle bundle) {
        if(activity == null || activity.isFinishing() || isDetached()){
            return;
        }

        // 首先查看账号表
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        if(!aliAccountDaoOp.checkIsGood()){
            SocialLogger.error("cm", "AliAccountDaoOp checkGood false");
            activity.finish();
            return;
        }

        String obtainUserId = BaseHelperUtil.obtainUserId();
        ContactAccount irAccount = aliAccountDaoOp.getAccountById(obtainUserId);
        if (irAccount != null && "Y".equalsIgnoreCase(irAccount.realNameStatus)) {
            hasRealName = true;
        } else {
            hasRealName = false;
        }

        CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        if(!combinedMobileRecordDaoOp.checkIsGood()){
            SocialLogger.error("cm", "CombinedMobileRecordDaoOp checkGood false");
            activity.finish();
            return;
        }

        // 判断是否阻止上传手机联系人
        if(!TextUtils.equals(dataType, "onlyFriend")) {
            String upload_contact_forbid = SocialPreferenceManager.getString(1, "upload_contact_forbid_" + obtainUserId, "");
            uploadContactForbidden = "y".equalsIgnoreCase(upload_contact_forbid);
            LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "禁止上传联系人" + uploadContactForbidden);
            if (uploadContactForbidden) ContactCommonUtils.getInstance().reportForbidUploadContact();
        }

        friendDone = combinedMobileRecordDaoOp.isCombinedDone("fm_done");
        mobileDone = combinedMobileRecordDaoOp.isCombinedDone("mm_done");
        // With no system contacts there is nothing to merge, so mobile loading is treated as done
        // and persisted as "mm_done".
        hasSystemContacts = MobileRecordDaoOp.getSystemContactCount() != 0;
        if(!hasSystemContacts){
            mobileDone = true;
            combinedMobileRecordDaoOp.setCombinedDone("mm_done");
        }

        LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "刷新混合列表" + friendDone + mobileDone);

        // Renders when friends are ready, when mobile data is ready and the list is not
        // friends-only, or after a previous pass found nothing ready. For example, with
        // "onlyFriend", friendDone false and mobileDone true, this branch is taken only once
        // rpcFailed is set.
        if(friendDone || (!TextUtils.equals(dataType, "onlyFriend") && mobileDone) || rpcFailed) {
            // 刷新列表数据
            Cursor[] loadCombinedCursor = combinedMobileRecordDaoOp.loadCombinedCursor(withMe, getLoadCombinedType());
            // The old merged cursor is kept so it can be closed on the search path, where the
            // adapter no longer shows it.
            Cursor oldCombinedCursor = combinedCursor;
            if(loadCombinedCursor != null){
                friendCursor = loadCombinedCursor[0];
                mobileCursor = loadCombinedCursor[1];
                // The MergeCursor lists friend rows first, then mobile rows. makeSectionIndexer
                // and the adapter rely on that order through friendCursor.getCount().
                combinedCursor = new MergeCursor(loadCombinedCursor);
                combinedCursor.moveToFirst();
                if (combinedCursor.getCount() > 0) {
                    makeSectionIndexer();
                }
            } else {
                // Empty cursors with only "_id" stand in when the DAO returns nothing, so later
                // getCount calls on all three fields work.
                combinedCursor = new MatrixCursor(new String[]{"_id"});
                friendCursor = new MatrixCursor(new String[]{"_id"});
                mobileCursor = new MatrixCursor(new String[]{"_id"});
            }

            if(isSearching ){
                // The adapter holds the search cursor, so the previous merged cursor is no longer shown.
                if (oldCombinedCursor != null && oldCombinedCursor != combinedCursor) {
                    oldCombinedCursor.close();
                }
                activity.dismissProgressDialog();
                
                // Re-runs the search 100 ms later against the new data instead of replacing what
                // the user is searching.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 100);
            } else {
                activity.runOnUiThread(new SingleCombinedRefreshRunnable(this));
            }
            
            if(!refreshRequested){
            	refreshRequested = true;
            	tryToRefreshData();
            }
            
           return;
        }

        // On a pass with no ready data, the method requests a refresh and re-queues itself.
        // rpcFailed is set even without an RpcException, so the second pass always renders. For
        // example, if friendDone and mobileDone are both false on the first pass, the next message
        // 201 enters the render branch.
        linkRecordEnded = true;
        try{
            tryToRefreshData();
        } catch (RpcException e) {
            rpcFailed = true;
        }

        rpcFailed = true;
        sendLoadMessage();
    }

    /**
     * Returns 2 when there are no system contacts or the list is friends-only, 1 for
     * "withKnownMobile", and 0 otherwise. For example, with system contacts present and a null
     * dataType, it returns 0.
     */
    public int getLoadCombinedType(){
        return hasSystemContacts && !TextUtils.equals("onlyFriend", dataType)?TextUtils.equals(dataType, "withKnownMobile")?1:0:2;
    }
    
	/**
	 * 制作sectionindexer
	 */
	protected void makeSectionIndexer() {
		// Builds section row counts: index 0 holds the header views, index 1 ("☆") holds all
		// friend rows, and each mobile row adds one to its first-letter section, with null counted
		// as "#". For example, 1 header, 3 friends and mobile letters A, A and # give
		// realCounts[0]=1, [1]=3, [2]=2 and [28]=1.
		synchronized (this) {
			try {
			    String indexItems = "↑☆ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
                int[] realCounts = new int[sectionIndexLabels.length];
                realCounts[0] = listView.getHeaderViewsCount();
                realCounts[1] = friendCursor.getCount();
                int mobileFirstCharIndex = mobileCursor.getColumnIndex("mobileFirstChar");
                if (mobileCursor.moveToFirst()) {
                do {
                    String firstChar = mobileCursor.getString(mobileFirstCharIndex);
                    if(firstChar == null){
                        firstChar = "#";
                    }
                    // A first character that is not in indexItems gives -1, the array access
                    // throws, and the exception is logged, so sectionIndexer keeps its previous
                    // value.
                    int indexOf = indexItems.indexOf(firstChar);
                    realCounts[indexOf]++;
                }while (mobileCursor.moveToNext());
                }
                // Rewinds the cursor after the scan so the adapter reads from the first mobile
                // row.
                mobileCursor.moveToFirst();
                sectionIndexer = new SocialSectionIndexer(sectionIndexLabels, realCounts);
        	} catch (Exception e) {
                SocialLogger.error("cm", e);
			}
		}
	}

	protected void saveTipTag(String key){
        String userId = BaseHelperUtil.obtainUserId();
        SocialPreferenceManager.putBoolean(1, key + userId, true);
    }

    /**
     * The keyboard is hidden first. A row whose combinedMatched count is above 1 matches several
     * accounts, so they are resolved on executor behind a progress dialog instead of being
     * selected directly.
     */
    protected void selectItem(Cursor cursor, View view) {
        KeyBoardUtil.hideKeyBoard(activity, searchEditText);
        final ContactAccount irAccount = listItemConvertToAccount(cursor);
		if (irAccount.mobileMatched > 1) {
            activity.showProgressDialog("");
            executor.execute(new SingleCombinedPhonePopupRunnable(this,irAccount));
			return;
		}

		handleSingleAccount(irAccount);
    }

    void handleSingleAccount(ContactAccount irAccount) {
        List<ContactAccount> list = new ArrayList<ContactAccount>(1);
        list.add(irAccount);

        // friendStatus of 0 or below counts as a stranger. For example, friendStatus 1 sets
        // isFriendFlag 1 and isStrangerFlag 0, and the friend request flag is always false here.
        boolean hasStranger = irAccount.friendStatus <= 0;
        boolean hasFriend = !hasStranger;
        if(hasStranger){
            isFriendFlag = 0;
            isStrangerFlag = 1;
        } else{
            isFriendFlag = 1;
            isStrangerFlag = 0;
        }
        buildPersonCallback(hasStranger,hasFriend,list,false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is a Cursor positioned at the tapped row. A null item is ignored.
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        if (cursor != null) {
            selectItem(cursor, view);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The back listener is set only when the title bar has an image back button. The search
        // index update is asynchronous and runs on every resume.
        if(titleBar.getImageBackButton() != null){
            titleBar.setBackButtonListener(new SingleCombinedBackClickListener(this));
        }
        
        initContactService();
        contactService.updateAccountSearchIndexAsync();
    }
    
    @Override
    public void onDestroy() {
    	// The order matters. Pending tip and load work is cancelled first, then the load thread is
    	// stopped. checkNoDataAndRecord must read the adapter count before swapCursor(null)
    	// empties it, and the swapped-out cursor is closed together with the fields.
    	if(handler != null && timeoutRunnable != null){
    		handler.removeCallbacks(timeoutRunnable);
    	}
        removeAdView();
        super.onDestroy();
        unRegisterContentObserver();
        if (loadThread != null) {
            if (loadHandler != null) {
                loadHandler.removeMessages(201);
            }
            loadThread.quit();
        }
        
        if (loadHandler != null) {
            loadHandler.release();
        }
        
        if(cursorAdapter != null){
            checkNoDataAndRecord(cursorAdapter);
            Cursor swapCursor = null;
            try {
                swapCursor = cursorAdapter.swapCursor(null);
            } catch (Exception e){
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
            closeCursor(swapCursor);
        } else{
            closeCursor(null);
        }
    }

    protected void removeAdView() {
        try{
            if(advertisementService != null){
                advertisementService.removeAnnouncement(activity);
            }
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
		}
		LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "清掉广告条");
	}
    
    @Override
    public void afterTextChanged(Editable s) {
        // Edits are ignored until the first merged cursor exists.
        if(combinedCursor == null || activity == null || isDetached()){
            return;
        }

        String text = s.toString().trim();
        int length = text.length();
        // An empty query cancels any pending search and restores the full merged list at the top.
        // Non-empty text hides the blade and restarts the 100 ms delay. For example, typing "ab"
        // quickly runs one search, about 100 ms after the "b".
        if(length == 0){
            handler.removeCallbacks(searchRunnable);
            
            refreshListUi(combinedCursor, false);
            listView.setSelection(0); // 滑动到第一页
        } else {
            bladeView.setVisibility(View.GONE);
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 100);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 加载SDK并刷新好友数据
     */
    public void tryToRefreshData() {
        // The SDK is loaded before the contact service is looked up. Exceptions from the friend
        // refresh are only logged here.
        SocialSdkLoadService.getService().enableExtraSdk(); // 加载二方SDK
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        initContactService();
        try {
            contactService.tryToRefreshMyFriends();
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
    }

    public void initContactService() {
        if (contactService == null) {
            contactService = (SocialSdkContactService) AlipayApplication
                                                                        .getInstance()
                                                                        .getMicroApplicationContext()
                                                                        .findServiceByInterface(
                                                                                                SocialSdkContactService.class
                                                                                                                             .getName());
        }
    }

    /**
     * Registered against the combined mobile account URI in registerContentObserver and
     * unregistered in onDestroy.
     */
    public DataContentObserver contentObserver = new SingleCombinedChangeObserver(this);

    /**
     * The first call creates the adapter with the friend row count, which splits the merged cursor
     * into friend and mobile parts. Later calls swap the cursor in, and the cursor handed back is
     * closed unless it is combinedCursor, which must stay open so afterTextChanged can restore the
     * full list. friendCursor must already be set, which loadData ensures.
     */
    public void refreshAdapter(Cursor cursor) {
        if(cursorAdapter == null){
            cursorAdapter = new CombinedSingleCursorAdapter(activity, imageService, cursor, friendCursor.getCount(), getLoadCombinedType());
            listView.setAdapter(cursorAdapter);
            imageService.optimizeView(listView, null);
            cursorAdapter.notifyDataSetChanged();
        } else {
            Cursor updateCursor = cursorAdapter.updateCursor(cursor,friendCursor.getCount(),isSearching, getLoadCombinedType());

            if(combinedCursor != updateCursor && updateCursor != null){
                CursorMover.closeCursor(updateCursor);
            }
        }
    }

    public Cursor friendCursor;
    protected Cursor mobileCursor;
    private boolean uploadContactForbidden;


    /**
     * 此方法需要在UI线程操作
     */
    protected void refreshListUi(Cursor cursor, boolean searching) {
        if(!isAdded()){
            return;
        }
        
        if ((searchEditText != null && searchEditText.getText().toString().trim().length() != 0) || !searching) {
            if (cursor == null) {
                cursor = new MatrixCursor(new String[] { "_id" });
            }
    
            isSearching = searching;
            listView.setVisibility(View.VISIBLE);
            if(hintView != null){
                hintView.setVisibility(isSearching?View.GONE:View.VISIBLE);
            }
            if (cursor.getCount() == 0) {
                bladeView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                int textId = isSearching
                                                ? R.string.search_no_results
                                                : R.string.empty_contact;
                emptyTextView.setText(textId);
                // When the full list is empty, the search bar is hidden because there is nothing
                // to search. During a search it stays visible so the query can be edited.
                searchView.setVisibility(isSearching?View.VISIBLE:View.GONE);
            } else {
                bladeView.setVisibility(isSearching?View.GONE:View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
    
            refreshAdapter(cursor);
    
            activity.dismissProgressDialog(); // 关闭进度条
    
            if(advertisementService == null){
                advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
            }
            
            // The tips apply only to lists that include mobile contacts. A missing contacts
            // permission takes precedence, and the loading tip appears only while mobile data is
            // unfinished and the user has not dismissed it. The loading tip is removed again after
            // 30000 ms.
            if(!TextUtils.equals(dataType, "onlyFriend")) {
                removeAdView();
                if (!hasPermission(activity, "android.permission.READ_CONTACTS") && !getTipTag("contact_permission_tip_")) {
                    LogAgentUtil.UC_HB_2016_43();
                    String tipEntry = getString(R.string.permission_tip);
                    advertisementService.addAnnouncement(activity, tipEntry, true);
                    handleTipClick("contact_permission_tip_");
                } else if (!mobileDone && !getTipTag("contact_loading_tip_") && !loadingTipShown) {
                    String tipEntry = getString(R.string.loading_tip);
                    advertisementService.addAnnouncement(activity, tipEntry, true);
                    handleTipClick("contact_loading_tip_");
                    handler.removeCallbacks(timeoutRunnable);
                    handler.postDelayed(timeoutRunnable, 30000);
                }
            }
            
            if(!linkRecordEnded){
                MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL_COMBINED","PHASE_SOCIAL_COMBINED");
                MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_COMBINED");
                
                long curTime = System.currentTimeMillis();
                long initTime = curTime - startTime;
                // The slow-init event is sent at most once and only if the first render took more
                // than 1000 ms, for example 1500 ms after onCreate.
                if (!initLogged && initTime > 1000) {
                    Behavor behorLogBuilder = new Behavor();
                    behorLogBuilder.setBehaviourPro("SocialChat");
                    behorLogBuilder.setUserCaseID("SO-EX-201607270003");
                    behorLogBuilder.setSeedID("combinedSelectFragmentInit");
                    behorLogBuilder.setParam1(String.valueOf(initTime));
                    LoggerFactory.getBehavorLogger().event(null, behorLogBuilder);
                }
                initLogged = true;
            }
        } else {
            activity.dismissProgressDialog();
        }
    }

    /**
     * Posted with a 100 ms delay by afterTextChanged and loadData, and removed before each repost
     * so only the latest query runs.
     */
    protected Runnable searchRunnable = new SingleCombinedSearchRunnable(this);

    /**
     * Reads one row into a ContactAccount. "_id" becomes userId and "combinedMatched" becomes
     * mobileMatched, which selectItem uses to detect several matching accounts.
     */
    protected static ContactAccount listItemConvertToAccount(Cursor cursor) {
        ContactAccount irAccount = new ContactAccount();
        irAccount.userId = cursor.getString(cursor
                                                          .getColumnIndex("_id"));
        irAccount.name = cursor.getString(cursor
                                                         .getColumnIndex("name"));
        irAccount.headImageUrl = cursor.getString(cursor
                                                                  .getColumnIndex("headImageUrl"));
        irAccount.account = cursor.getString(cursor
                                                            .getColumnIndex("account"));
        irAccount.nickName = cursor.getString(cursor
                                                             .getColumnIndex("nickName"));
        irAccount.remarkName = cursor.getString(cursor
                                                               .getColumnIndex("remarkName"));
        irAccount.phoneNo = cursor.getString(cursor
                                                            .getColumnIndex("phoneNo"));
        irAccount.phoneName = cursor.getString(cursor
                                                              .getColumnIndex("phoneName"));
        irAccount.friendStatus = cursor.getInt(cursor
                                                              .getColumnIndex("friendStatus"));
        irAccount.mobileMatched = cursor.getInt(cursor
                                                               .getColumnIndex("combinedMatched"));
        return irAccount;
    }

    /**
	 * 显示多个可供选择的账号
	 */
    public void showSelectItemPopup(final List<ContactAccount> personAlipayAccounts) {
        activity.dismissProgressDialog();
        if (activity == null || activity.isFinishing() || isDetached()) {
            return;
        }
        if (popupShowing) {
            return;
        }

        popupShowing = true;
        final FragmentActivity activity2 = activity;
        PhoneBookAccountListAdapter adapter = new PhoneBookAccountListAdapter(activity,personAlipayAccounts,imageService);
        String title = activity2.getString(R.string.mobile_binding_2);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                     activity)
                                              .setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
                                              .setOnCancelListener(new SingleCombinedCancelListener(this));
        builder.setSingleChoiceItems(adapter, 0,new SingleCombinedAccountPickListener(this,personAlipayAccounts)).show();
    }

    /**
     * Always holds the latest merged cursor, which is replaced in loadData and reused by
     * afterTextChanged to restore the full list when the query is cleared.
     */
    public Cursor combinedCursor;
}
