/*
 * Shows the phone-book contact list so the user can pick one contact, with a debounced search box,
 * an A–Z section index, and several empty and permission states. init wires the views and
 * services, registers a content observer, starts a background "datarefresh" thread and sends the
 * first load message. loadData builds the main contact cursor and, unless a reload is scheduled,
 * posts a UI refresh. Search queries produce separate cursors that refreshListUi swaps into the
 * adapter. A tapped row becomes a ContactAccount, which goes to a share dialog, an account
 * chooser, the callback or a back press.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import android.widget.ListAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APContactSectionIndexer;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListView;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.PhoneBookAccountListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.adapter.PhoneBookCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.ui.ActivityOpCallback;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements TextWatcher for the search box, OnItemClickListener for the list, and
 * DataLoadInterface as the target of the background load handler built in init.
 */
public class PhoneBookSingleFragment extends Fragment implements TextWatcher, AdapterView.OnItemClickListener, DataLoadInterface {

    /**
     * Set in onDetach; loadData, afterTextChanged, showLoadingProgress, selectItem and
     * showSelectItem all stop early once it is true.
     */
    boolean detached = false;
	@SuppressWarnings("unused")
	boolean searchMode = false;

	/**
	 * 扩展，需要编号信息
	 */
	private boolean needAccount = false;

	/**
	 * 手机号ID对应的联系人账户
	 */
	private final HashMap accountMap = new HashMap();

	/**
	 * 回调函数
	 */
	protected ActivityOpCallback opCallback;
	/**
	 * Time of the last account chooser shown by showSelectItem, used to drop requests that arrive
	 * within 500 ms.
	 */
	private long lastSelectTime = 0;
    private String userId;

    /**
     * True when the contact service reports local mobile numbers; it decides between the
     * upload-wait path and the permission-tip empty state.
     */
    private boolean hasLocalMobile;
    /**
     * Set when the list is shown empty for lack of READ_CONTACTS; onResume then reloads once the
     * permission has been granted.
     */
    private boolean permissionPending;

    /**
     * From the "accountOnly" argument; chooses the account-only DAO load and is passed to the
     * search query.
     */
    private boolean accountOnly = false;
    /**
     * From the "accountIcon" argument (default true) and copied to the adapter's
     * showAliAccountIcon when the adapter is created.
     */
    private boolean accountIcon = true;
    boolean shareDialog = false;

    protected BaseFragmentActivity hostActivity;

    protected Bundle arguments;

    /**
     * True when the per-user preference "upload_contact_forbid_<userId>" equals "y" in any case,
     * so "Y" also counts; it blocks the reload path and selects the forbidden empty message.
     */
    private boolean uploadForbidden;

    /**
     * Looks the DAO up lazily from UserIndependentCache on first use and reuses it afterwards.
     */
    final MobileRecordDaoOp getRecordDaoOp() {
        if (recordDaoOp == null) {
            recordDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        }
        return recordDaoOp;
    }

    protected APTitleBar titleBar;

    protected AUSearchInputBox searchInputBox;

    protected AUEditText searchEditText;

    protected APLinearLayout emptyLayout;

    protected APTextView searchEmptyText;

    protected InfiniteScrollListView contactListView;

    protected CustomBladeView indexBladeView;

    protected APLinearLayout permissionLayout;

    protected APTextView permissionTitleText;

    protected APTextView permissionContentText;

    protected AUButton permissionButton;

    /**
     * The main (non-search) cursor, owned by the fragment; it is replaced in loadData and closed
     * in onDestroy through closeCursor.
     */
    Cursor contactCursor;
    /**
     * Latched to true once loadData starts waiting for the contact upload, so that wait with its
     * 12 second timeout is started at most once; refreshListUi also uses it to pick the timeout
     * message.
     */
    private boolean reloadScheduled = false;

    /**
     * Main-thread handler created in init; it runs the search debounce and the load timeout.
     */
    private Handler uiHandler;

    /**
     * Closes the given search cursor and the main cursor; either one may be null and is then
     * skipped.
     */
    protected void closeCursor(Cursor searchCursor) {
        if (searchCursor != null) {
            searchCursor.close();
        }
        if (contactCursor != null) {
            contactCursor.close();
        }
    }

    /**
     * CONTENT OBSERVER
     */
    public DataContentObserver contactObserver = new PhoneBookContactObserver(this);
    /**
     * Set in init and used in onDestroy to unregister contactObserver, so init must have run
     * before the fragment is destroyed.
     */
    private DataSetNotificationService dataSetService;

    private MultimediaImageService imageService;

    private SocialSdkContactService contactService;

    private PhoneBookCursorAdapter cursorAdapter;
    /**
     * Inverse of the service's "all mobile list loaded" flag; while true and not searching, the
     * adapter is told more rows may follow.
     */
    private boolean hasMoreData;
    private MobileRecordDaoOp recordDaoOp;

    private SocialSdkShareService shareService;

    /**
     * Delivers the selected contact, or alerts when an account is required but missing
     */
    final void finishWithAccount(ContactAccount contactAccount) {
        // A selection without an account is refused only when the "needAccount" argument asked for
        // one; for example, an empty account string with needAccount true shows the alert and
        // delivers nothing.
        if (needAccount && TextUtils.isEmpty(contactAccount.account)) {
        	hostActivity.alert(null, hostActivity.getString(R.string.transfer_single_phonebook_alert_text),
        			hostActivity.getString(R.string.transfer_single_phonebook_alert_button), new PhoneBookEmptyDialogListener(this), null, null);
        } else {
        	// The callback receives a one-element list; without a callback the host activity is
        	// simply backed out of.
        	List list = new ArrayList();
        	list.add(contactAccount);
        	if (opCallback != null) {
        		opCallback.onListAction(list, null);
        	} else {
				hostActivity.onBackPressed();
			}
        }
    }


    /**
     * A failing permission check is treated as granted, so the permission empty state is not shown
     * in that case.
     */
    private static boolean hasPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Caches the service only once found; while the lookup returns null, each call logs an error
     * and looks it up again.
     */
    final SocialSdkShareService getShareService() {
        if (shareService != null) {
            return shareService;
        }

        shareService = (SocialSdkShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkShareService.class.getName());
        if (shareService == null) {
            SocialLogger.error("cm", "代付,选人组件shareservice 为null");
        }
        return shareService;
    }

	/**
	 * TEXT WATCHER
	 */
    public void afterTextChanged(Editable s) {
        // Text changes before init or after detach are ignored, because hostActivity, uiHandler
        // and the views may not be usable then.
        if (hostActivity == null || detached) {
            return;
        }
        // Whitespace-only input such as "   " trims to length 0, so any pending search is
        // cancelled and the full list with its index returns, scrolled to the top.
        if (s.toString().trim().length() == 0) {
            uiHandler.removeCallbacks(searchRunnable);
            indexBladeView.setVisibility(View.VISIBLE);
            refreshListUi(contactCursor, false);
            contactListView.setSelection(0);
        } else {
            indexBladeView.setVisibility(View.GONE);
            // Debounce: each keystroke cancels the pending search and reschedules it 100 ms later,
            // so typing three letters within 100 ms of each other runs only one search for the
            // final text.
            uiHandler.removeCallbacks(searchRunnable);
            uiHandler.postDelayed(searchRunnable, 100);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Posted by afterTextChanged with the 100 ms delay.
     */
    protected Runnable searchRunnable = new PhoneBookSearchRunnable(this);

    /**
     * Runs the DAO search on the calling thread, then hands the cursor and the query text to the
     * UI thread for display.
     */
    protected void getContactSearched(String content) {
    	final Cursor cursor = getRecordDaoOp().doSearchMobileCursor(content,accountOnly ? true : false);
        hostActivity.runOnUiThread(new PhoneBookSearchRefreshRunnable(this, content, cursor));
    }



    /**
     * Length of the trimmed search text; refreshListUi uses it to discard search results that
     * arrive after the box has been cleared.
     */
    protected int getInputLength() {
        return this.searchEditText.getText().toString().trim().length();
    }

    /**
     * 27 section labels, A to Z then "#", in the same order as the string makeSectionIndexer uses
     * to map first characters to section slots.
     */
    protected static final String[] sectionLabels = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

    APContactSectionIndexer sectionIndexer;
    private HandlerThread dataThread;
    /**
     * Background handler on dataThread; it receives message 1001 from sendLoadMessage and is
     * released in onDestroy.
     */
    private LoadDataProcessHandler loadHandler;


    /**
     * Expects the view fields (titleBar, searchInputBox, permissionButton, indexBladeView,
     * contactListView, emptyLayout) to be assigned already, since it uses them directly.
     */
    protected void init() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Without a BaseFragmentActivity host nothing is initialised, so hostActivity, uiHandler
        // and loadHandler stay null.
        if (!(activity instanceof BaseFragmentActivity)) {
            return;
        }

        hostActivity = (BaseFragmentActivity)activity;

        // Created here, so it is bound to the thread that runs init, and it is used later by the
        // search debounce and the load timeout.
        uiHandler = new Handler();

        // Optional arguments: "title", plus the flags needAccount (default false), accountOnly
        // (default false), accountIcon (default true) and shareDialog (default false).
        arguments = getArguments();
        if (arguments != null) {
        	String title = arguments.getString("title");
        	if (!TextUtils.isEmpty(title))
			 titleBar.setTitleText(title);
        	needAccount = arguments.getBoolean("needAccount", false);
        	accountOnly = arguments.getBoolean("accountOnly");
        	accountIcon = arguments.getBoolean("accountIcon", true);
        	shareDialog = arguments.getBoolean("shareDialog");
		}

        MicroApplicationContext mAppCtx = AlipayApplication.getInstance().getMicroApplicationContext();
        dataSetService = (DataSetNotificationService) mAppCtx.findServiceByInterface(DataSetNotificationService.class.getName());
        // Observes the mobile_record URI including descendant URIs, so changes to the stored
        // records reach contactObserver.
        dataSetService.registerContentObserver(Uri.parse("content://socialmobiledb/mobile_record"), true, contactObserver);

        imageService = (MultimediaImageService) mAppCtx.findServiceByInterface(MultimediaImageService.class.getName());
        contactService = (SocialSdkContactService) mAppCtx.findServiceByInterface(SocialSdkContactService.class.getName());

        searchEditText = searchInputBox.getSearchEditView();
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        searchEditText.setOnKeyListener(new PhoneBookKeyListener(this));

        searchInputBox.getClearButton().setVisibility(View.GONE);
        searchInputBox.getClearButton().setOnClickListener(new PhoneBookClearSearchListener(this));

        searchEditText.clearFocus();

        permissionButton.setOnClickListener(new PhoneBookPermissionClickListener(this));

        // Index taps show the chosen letter in a popup 80 dp on each side, converted to pixels for
        // this display.
        int size = DensityUtil.dip2px(hostActivity, 80);
        View popView = LayoutInflater.from(hostActivity).inflate(R.layout.firstchar_dialog_layout, null);
        final APTextView firstCharView = (APTextView) popView.findViewById(R.id.tv_first_char);
        final APPopupWindow popupWindow = new APPopupWindow(popView, size, size, false);
        indexBladeView.setOnItemClickListener(new PhoneBookSectionItemClickListener(this, popupWindow, firstCharView));

        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        View loadingView = inflater.inflate(R.layout.loading_more_layout, null);
        contactListView.setLoadingView(loadingView);
        emptyLayout.setOnClickListener(new PhoneBookEmptyClickListener(this));

        this.contactListView.setOnItemClickListener(this);

        // Loading runs on its own looper thread; the handler built on it gets this fragment as its
        // DataLoadInterface.
        this.dataThread = new HandlerThread("datarefresh");
        this.dataThread.start();
        this.loadHandler = new LoadDataProcessHandler(this.dataThread.getLooper(), this);

        // The progress dialog shown here is dismissed by loadData only on its refresh path; while
        // a reload is scheduled it stays up.
        showLoadingProgress();

        sendLoadMessage();
    }

    /**
     * Refreshes the preference flag, swaps in a freshly loaded main cursor, and then either waits
     * for the contact upload or refreshes the UI.
     */
    public void loadData(Bundle param) {
        if (!detached) {
			if (userId == null) {
                userId = BaseHelperUtil.obtainUserId();
            }
            uploadForbidden = "y".equalsIgnoreCase(SocialPreferenceManager.getString(1, "upload_contact_forbid_" + userId, ""));
            LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "禁止上传联系人" + uploadForbidden);
            if (uploadForbidden) {
                ContactCommonUtils.getInstance().reportForbidUploadContact();
            }
            // The old cursor is kept so it can be closed after the new one is in place.
            Cursor previousCursor = this.contactCursor;
            if (accountOnly) {
                this.contactCursor = getRecordDaoOp().loadMobileAccountCursor(accountMap, null);
            } else {
                this.contactCursor = getRecordDaoOp().loadMobileCursor(accountMap);
            }
            // A previous cursor the adapter is not showing has no other owner, so it is closed here.
            if (previousCursor != null && previousCursor != contactCursor
                    && (cursorAdapter == null || cursorAdapter.getCursor() != previousCursor)) {
                previousCursor.close();
            }
            // The service flags are read after the cursor load, and both the branch below and the
            // empty-state text depend on them.
            this.hasMoreData = !contactService.isAllMobileListLoaded();
            this.hasLocalMobile = !contactService.isLocalMobileEmpty();

            // Waits for the upload only once, only with local numbers and no upload ban, and only
            // if either nothing is shown yet but more remains or the mobile list is not loaded;
            // for example, an empty cursor with more data pending schedules the 12 second timeout
            // instead of showing an empty list.
            if (!reloadScheduled && hasLocalMobile && ((hasMoreData && contactCursor.getCount() == 0) || !contactService.isMobileListLoaded()) && !uploadForbidden) {
                reloadScheduled = true;
                final String uid = BaseHelperUtil.obtainUserId();
                uiHandler.postDelayed(new PhoneBookLoadTimeoutRunnable(this, uid), 12000L);
                ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId, getRecordDaoOp(), !hasMoreData);
            } else {
                // The fragment may detach while the load is running; in that case only the
                // progress dialog is dismissed.
                if (detached) {
                    hostActivity.dismissProgressDialog();
                    return;
                }
                // The indexer is built here, before the refresh is posted to the UI thread.
                this.makeSectionIndexer();
                hostActivity.dismissProgressDialog();

                hostActivity.runOnUiThread(new PhoneBookRefreshRunnable(this));
                if (!uploadForbidden && hasLocalMobile) {
                    ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId,
                            getRecordDaoOp(), !hasMoreData);
                }
            }
        }
    }

    /**
     * Counts the rows under each section label so the index knows where every letter starts; it
     * holds the fragment's lock while it walks contactCursor.
     */
    protected void makeSectionIndexer() {
        synchronized (this) {
            if (contactCursor == null) {
                return;
            }
            if (contactCursor.getCount() == 0) {
                return;
            }
            try {
                int groupCount = sectionLabels.length;
                int[] counts= new int[groupCount];

                // Header views are added to the first section, so with 1 header and 3 "A" rows
                // counts[0] ends as 4.
                counts[0] = contactListView.getHeaderViewsCount();


                // Each row's "mobileFirstChar" value is looked up in the label string; "C" gives
                // slot 2 and "#" gives slot 26.
                final int columnIndex = this.contactCursor.getColumnIndex("mobileFirstChar");
                String f = null;
                contactCursor.moveToFirst();
                if (contactCursor != null) {
                    do {
                        f = contactCursor.getString(columnIndex);
                        counts["ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(f)]++;
                        boolean ret = contactCursor.moveToNext();
                        if (!ret) {
                            break;
                        }
                    } while (true);

                    // The cursor is moved back to the first row so later readers start from the
                    // top.
                    contactCursor.moveToFirst();
                }
                sectionIndexer = new APContactSectionIndexer(sectionLabels, counts);
            } catch (Exception e) {
            	LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
    }

    /**
     * Stops the data thread and releases its handler before the observer is unregistered and the
     * cursors are closed.
     */
    @Override
    public void onDestroy() {
        if (this.dataThread != null) {
            this.dataThread.quit();
        }

        if (this.loadHandler != null) {
            this.loadHandler.release();
        }

        dataSetService.unregisterContentObserver(contactObserver);

        Cursor searchCursor = null;

        // Swapping null into the adapter detaches its current cursor and returns it so it can be
        // closed along with the main cursor.
        if (cursorAdapter != null) {
            try {
                searchCursor = cursorAdapter.swapCursor(null);
            } catch (Exception e) {
            	LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(searchCursor);
        super.onDestroy();
    }

    /**
     * Only sets the flag; the pending loads and searches check it themselves.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

    /**
     * Turns the tapped row into a MobileRecordAccount and routes it to an account query, the share
     * dialog or direct delivery.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ListAdapter adapter = contactListView.getAdapter();

        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        // The adapter item is the cursor positioned at the tapped row, so its "_id" column is the
        // mobile record id.
        Cursor cursor = (Cursor)item;
        final String mobileId = cursor.getString(cursor.getColumnIndex("_id"));
        final MobileRecordAccount mobileAccount = (MobileRecordAccount)CursorVoHelper.cursor2VO(cursor,
        		MobileRecordAccount.class);
        // Rows that cannot be converted are ignored.
        if (mobileAccount == null) {
        	return;
        }
        mobileAccount.mobileId = mobileId;

        KeyBoardUtil.hideKeyBoard(AlipayApplication.getInstance().getApplicationContext(), searchEditText);
        // A number tied to several accounts needs a choice only when an account is required;
        // otherwise the record is used as is.
        if (mobileAccount.matchedAccounts > 1 && needAccount) {
            // several accounts share this number: query them in the background
            BackgroundExecutor.execute(new PhoneBookAccountQueryRunnable(this, mobileAccount, mobileId));
        } else {
            final ContactAccount contact = new ContactAccount();
            contact.initByMobile(mobileAccount);

            // In share mode the link comes from the "imgUrl", "shareTitle" and "content"
            // arguments, and the result handler receives the chosen contact.
            if(shareDialog){
                SocialMediaMessage message = new SocialMediaMessage();
                LinkObject linkObject = new LinkObject();
                linkObject.linkThumbUrl = arguments.getString("imgUrl");
                linkObject.linkTitle = arguments.getString("shareTitle");
                linkObject.linkDesc = arguments.getString("content");
                message.mediaObject = linkObject;

                Bundle options = new Bundle();
                ShareTarget shareTarget = new ShareTarget();
                shareTarget.setTargetLogo(contact.headImageUrl);
                // The target reads as phone name followed by the display name in parentheses, for
                // example "Anna(anna88)".
                shareTarget.setTargetName(contact.phoneName+"("+contact.getDisplayName()+")");
                options.putSerializable("shareTarget" , shareTarget);
                getShareService().showShareDialog(message, options, new PhoneBookAccountShareResultHandler(this, contact));
            }else{
                finishWithAccount(contact);
            }
        }
    }

    /**
     * The back-button listener is installed only when the title bar has an image back button.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (titleBar.getImageBackButton() != null) {
            titleBar.setBackButtonListener(new PhoneBookBackClickListener(this));
        }
        
        // The reload runs once: the flag is cleared before the load message is sent, and
        // refreshListUi sets it again only if permission is still missing.
        if (permissionPending && hasPermission(getActivity(), android.Manifest.permission.READ_CONTACTS)) {
            permissionPending = false;
            sendLoadMessage();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows a main or search cursor: it sets the visibility of the search box, index and empty
     * views, picks the empty message, and swaps the cursor into the adapter.
     */
    protected void refreshListUi(Cursor cursor, boolean search) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A search result that arrives after the box was cleared is dropped, so it cannot replace
        // the restored full list.
        if (getInputLength() == 0 && search) {
            return;
        }

        // A null cursor becomes an empty one-column cursor, so it counts as 0 rows and the empty
        // state is shown.
        if (cursor == null) {
            cursor = new MatrixCursor(new String[] { "_id" });
        }
        this.searchMode = search;

        int count = cursor.getCount();

        // An empty main list hides both the search box and the index; a search always keeps the
        // box visible and hides the index.
        this.searchInputBox.setVisibility(search ? View.VISIBLE : (count != 0 ? View.VISIBLE : View.GONE));
        this.indexBladeView.setVisibility(search ? View.GONE : (count != 0 ? View.VISIBLE : View.GONE));

        if (count != 0) {
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            // The empty state depends on whether READ_CONTACTS is granted, and that result
            // together with hasLocalMobile is reported.
            final boolean permissionGranted = hasPermission(getActivity(), android.Manifest.permission.READ_CONTACTS);
            ContactCommonUtils.getInstance().reportContactEmpty(!hasLocalMobile, permissionGranted);
            if (search) {
                searchEmptyText.setVisibility(View.VISIBLE);
                permissionLayout.setVisibility(View.GONE);
            } else if (permissionGranted) {
                searchEmptyText.setVisibility(View.GONE);
                permissionLayout.setVisibility(View.VISIBLE);
                // The upload ban takes precedence; then a missing local phone book with no pending
                // reload shows the tip and button; otherwise a text chosen by reloadScheduled is
                // shown.
                if (hasLocalMobile && uploadForbidden) {
                    permissionTitleText.setVisibility(View.VISIBLE);
                    permissionContentText.setVisibility(View.VISIBLE);
                    permissionButton.setVisibility(View.GONE);
                    permissionTitleText.setText(R.string.empty_phone_forbid_title);
                    permissionContentText.setText(R.string.empty_phone_forbid_content);
                } else if (!reloadScheduled && !hasLocalMobile) {
                    permissionTitleText.setVisibility(View.VISIBLE);
                    permissionButton.setVisibility(View.VISIBLE);
                    permissionContentText.setVisibility(View.GONE);
                    permissionTitleText.setText(R.string.mobile_permission_tip);
                } else {
                    permissionTitleText.setVisibility(View.GONE);
                    permissionButton.setVisibility(View.GONE);
                    permissionContentText.setVisibility(View.VISIBLE);
                    // When the upload wait was scheduled, the timeout text is shown instead of the
                    // plain empty text.
                    permissionContentText.setText(reloadScheduled? R.string.mobile_record_contact_emptytimeout:R.string.empty_phone_contact);
                }
            } else {
                // Missing permission shows the guidance with its button and marks
                // permissionPending so onResume can retry.
                searchEmptyText.setVisibility(View.GONE);
                permissionLayout.setVisibility(View.VISIBLE);
                permissionTitleText.setVisibility(View.VISIBLE);
                permissionButton.setVisibility(View.VISIBLE);
                permissionContentText.setVisibility(View.GONE);
                permissionTitleText.setText(R.string.mobile_empty_tips_title);
                permissionPending = true;
            }

        }

        // The adapter is created with the first cursor shown; later calls only swap cursors into
        // it.
        if (cursorAdapter == null) {
            cursorAdapter = new PhoneBookCursorAdapter(hostActivity, imageService, cursor);
            cursorAdapter.showAliAccountIcon = accountIcon;
            contactListView.setAdapter(cursorAdapter);
            imageService.optimizeView(contactListView, null);
        } else {
            // The cursor swapped out is closed unless it is the main cursor, which stays open for
            // returning from search.
            Cursor old = this.cursorAdapter.swapSearchCursor(cursor, search);
            if (contactCursor != old && old != null) {
				CursorMover.closeCursor(old);
			}
        }
        // The "more" footer is offered only for the main list while more data remains; search
        // results always end the list.
        if (hasMoreData && !search) {
            this.cursorAdapter.notifyHasMore();
        } else {
            this.cursorAdapter.notifyEndOfList();
        }

    }

	/**
	 * Shows the accounts as a single-choice dialog with the first one preselected and a red title;
	 * the choice goes to the share select listener with the same list.
	 */
	protected void selectItem(List list) {
        if (hostActivity != null && !hostActivity.isFinishing() && !detached) {
        	final PhoneBookAccountListAdapter adapter = new PhoneBookAccountListAdapter(hostActivity, list, imageService);
        	String title = hostActivity.getString(R.string.mobile_binding_2);
        	// set title color
        	new AlertDialog.Builder(hostActivity)
        			.setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
        			.setOnCancelListener(null)
        			.setSingleChoiceItems(adapter, 0, new PhoneBookShareSelectListener(this, list))
        			.show();
        }
    }



    /**
     * Requires init to have created loadHandler; message 1001 carries an empty Bundle.
     */
    protected void sendLoadMessage() {
        Bundle bundle = new Bundle();
        Message msg = loadHandler.obtainMessage(1001, bundle);
        loadHandler.sendMessage(msg);
    }

    /**
     * When set, finishWithAccount delivers selections here instead of pressing back.
     */
    public void setOpCallback(ActivityOpCallback opCallback) {
    	this.opCallback = opCallback;

    }


    /**
     * Shows a cancelable loading dialog with a cancel listener bound to this fragment, unless the
     * fragment is detached.
     */
    protected void showLoadingProgress() {
        if (!detached) {
            WeakReference<DialogInterface.OnCancelListener> weakListener = new WeakReference<DialogInterface.OnCancelListener>(new PhoneBookCancelListener(this));
            hostActivity.showProgressDialog(getString(com.alipay.mobile.socialcommonsdk.R.string.loading_more), true, weakListener.get());
        }
    }

    /**
     * Starts the address-book permission guide under the "socialaddresspg" tag; any failure,
     * including a missing service, is only logged.
     */
    protected void showPermissionGuider() {
        try {
            LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "外部调用通讯录权限引导");
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            PermissionGuideService service = (PermissionGuideService) context.findServiceByInterface(PermissionGuideService.class.getName());
            service.startPermissionGuide(getActivity(), "socialaddresspg", new PermissionType[]{PermissionType.ADDRESSBOOK}, new PhoneBookPermissionGuideCallback(this), true);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
    }

    /**
     * Builds the account list for a number with several matches and shows the chooser, dropping
     * calls within 500 ms of the last one shown.
     */
    protected void showSelectItem(String string, List mobileAccounts) {
        if (hostActivity == null || hostActivity.isFinishing() || detached) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // For example, with the last chooser at t=700 ms, a call at t=1000 ms is 300 ms later and
        // is ignored.
        if (currentTime - lastSelectTime < 500L) {
            return;
        }
        final List accounts = new ArrayList(mobileAccounts.size());
        for (Iterator iterator = mobileAccounts.iterator(); iterator.hasNext();) {
            final MobileRecordAccount mobile = (MobileRecordAccount) iterator.next();
			// An account already in accountMap is reused with its active flag taken from the
			// record; any other record becomes a new ContactAccount.
			if (accountMap.containsKey(mobile.mobileId)) {
				final ContactAccount cont = (ContactAccount)accountMap.get(mobile.mobileId);
				cont.active = mobile.showAsActive;
				accounts.add(cont);
			} else {
				final ContactAccount contact = new ContactAccount();
				contact.initByMobile(mobile);
				accounts.add(contact);
			}
		}
        // The timestamp is taken after the list is built, just before the dialog is requested.
        lastSelectTime = System.currentTimeMillis();
        selectItem(accounts);
    }
}
