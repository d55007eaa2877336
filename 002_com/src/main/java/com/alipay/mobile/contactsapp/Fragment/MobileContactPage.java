/*
 * A fragment that lists the user's phone-contact records, with a search box, an A–Z# side index
 * and several empty-state layouts that include a permission prompt. init() must run after the view
 * fields are assigned, since it dereferences them. It registers data observers, starts a
 * "datarefresh" HandlerThread, and sends message 1001 to a LoadDataProcessHandler built with this
 * page as its DataLoadInterface. loadData() queries the contact cursor, builds the section index
 * and posts a UI refresh, or arms a 12-second timeout when the contact list is not ready. Text
 * edits are debounced into a search whose cursor is swapped into the same adapter by
 * refreshListUi.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.MobileAccountListAdapter;
import com.alipay.mobile.contactsapp.adapter.MobileContactCursorAdapter;
import com.alipay.mobile.contactsapp.adapter.MobileContactCursorAdapter.MobileRecordOp;
import com.alipay.mobile.contactsapp.util.PhoneNumUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListView;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MobileContactPage extends Fragment implements TextWatcher, MobileRecordOp, DataLoadInterface {
    /**
     * Set only in onDetach; afterTextChanged, init, loadData and showSelectItem check it so that
     * no UI or dialog work happens after the fragment has left its activity.
     */
    boolean detached = false;
    /**
     * True while the adapter shows search results; refreshListUi sets it, and it picks the adapter
     * swap mode and whether the "has more" footer is shown.
     */
    boolean searching = false;
    protected AUSearchInputBox searchBox;
    protected InfiniteScrollListView listView;
    protected CustomBladeView bladeView;
    /**
     * Removed and re-posted with a 100 ms delay on every non-empty edit, so only the last edit in
     * a burst reaches it.
     */
    protected Runnable searchRunnable = new MobileContactSearchRunnable(this);
    /**
     * The order must match the lookup string in makeSectionIndexer, because a row's section is its
     * character's position in that string; 26 letters plus "#" give 27 sections.
     */
    protected static final String[] sectionLetters = new String[]{"A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    protected APLinearLayout inviteLayout;
    protected AUEditText searchEditText;
    /**
     * Bound to loadThread's looper in init; released in onDestroy after the thread is quit.
     */
    protected LoadDataProcessHandler loadHandler;
    protected HandlerThread loadThread;
    /**
     * Registered on two content URIs in init and unregistered in onDestroy.
     */
    public DataContentObserver dataObserver = new MobileContactDataObserver(this);
    protected APTextView emptyTitleView;
    protected APLinearLayout emptyPermissionLayout;
    protected APTextView emptyTipView;
    protected APTextView emptyContentView;
    protected AUButton actionButton;
    /**
     * Rebuilt by makeSectionIndexer inside synchronized(this).
     */
    APContactSectionIndexer sectionIndexer;
    private MobileContactCursorAdapter cursorAdapter;
    private DataSetNotificationService dataSetService;
    /**
     * Main (non-search) list cursor from loadData. refreshListUi never closes it when it is
     * swapped out, so it can be shown again after a search; onDestroy closes it through
     * closeCursor.
     */
    Cursor cursor;
    /**
     * Negation of contactService.isAllMobileListLoaded() at the last load; while true and not
     * searching, the adapter is told more rows may follow.
     */
    private boolean hasMoreMobile;
    /**
     * Negation of contactService.isLocalMobileEmpty() at the last load; it picks among the
     * empty-state texts.
     */
    private boolean hasLocalMobile;
    private Handler handler;
    BaseFragmentActivity activity;
    private MultimediaImageService imageService;
    private SocialSdkContactService contactService;
    private MobileRecordDaoOp recordDaoOp;

    /**
     * Fetched from UserIndependentCache on first use and kept in the field after that.
     */
    final MobileRecordDaoOp getRecordDaoOp() {
        if (recordDaoOp == null) {
            recordDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        }
        return recordDaoOp;
    }

    /**
     * setText fires afterTextChanged, which restores the full list; a field holding only
     * whitespace is left as is.
     */
    final void clearSearchText() {
        if (searchEditText.getText().toString().trim().length() != 0)
            searchEditText.setText("");
    }


    /**
     * Tags the account for statistics: a source equal, ignoring case, to
     * "by_potential_friend_to_contacts" gives the "_profilepage" variant; any other source, null
     * included, gives "by_mobilecontact".
     */
    final void openProfilePage(ContactAccount account) {
        //消息统计的数据
        if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("by_potential_friend_to_contacts")) {
            account.sourceDec = "by_potential_friend_to_contacts_profilepage";
        } else {
            account.sourceDec = "by_mobilecontact";
        }
        Bundle params = new Bundle();
        params.putSerializable("key_aliaccount", account);
        params.putBoolean("from_contact_main_page", true);
        contactService.openPersonalProfilePage(params);
    }

    /**
     * A permission check that throws leaves the result at its initial true, so such a failure
     * counts as granted.
     */
    private static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = true;
        try {
            final int hasEnable = ContextCompat.checkSelfPermission(context, permission);
            hasPermission = (hasEnable == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
        }
        return hasPermission;
    }

    /**
     * The operations set is the same instance handed to the adapter, so the redraw picks up the
     * new entry; null or empty strings are ignored, and a duplicate leaves the set unchanged.
     */
    public void addOperationList(String operation) {
        if (!TextUtils.isEmpty(operation)) {
            operations.add(operation);

            if (cursorAdapter != null) {
                cursorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Blank text restores the main cursor and scrolls to the top. Other text hides the blade and
     * schedules the search. Example: keys typed at 0, 50 and 90 ms each cancel the pending run, so
     * the search runs once, at about 190 ms.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //销毁之后不应该再做动作
        if (activity != null && !detached) {
            // Blank here means nothing but whitespace; a pending search is cancelled so a late
            // result cannot replace the restored list.
            if (s.toString().trim().length() == 0) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                handler.removeCallbacks(searchRunnable);
                refreshListUi(cursor, false);

                listView.setSelection(0);

            } else {
                // Resize mode lets the keyboard shrink the list while searching; pan mode is put
                // back when the box is cleared.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                bladeView.setVisibility(View.GONE);
                //有输入之后，延迟100ms搜索，停止输入就开始搜索
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 100);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * A row tap opens the profile; the operation button below asks for friend verification
     * instead.
     */
    @Override
    public void ClickItem(int position) {
        selectItem(position, false);
    }

    @Override
    public void ClickOperation(int position) {
        selectItem(position, true);
    }

    /**
     * Closes both the cursor passed in (in onDestroy, the one that swapCursor(null) returned) and
     * the main cursor.
     */
    protected void closeCursor(Cursor newCsr) {
        if (newCsr != null) {
            newCsr.close();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * The input is normalised by PhoneNumUtil before the query. The result cursor and the raw
     * input go to a runnable that runs on the UI thread, so the query itself may run on any
     * thread.
     */
    protected void getContactSearched(String string) {
        Cursor cNewSearchedCursor = null;

        final MobileRecordDaoOp recordDaoOp = getRecordDaoOp();

        //是否是电话号码搜索
        String searchKey = PhoneNumUtil.formatPhoneNum(string);
        cNewSearchedCursor = recordDaoOp.doSearchMobileCursor(searchKey, true);

        activity.runOnUiThread(new MobileContactCursorRunnable(this, string, cNewSearchedCursor));
    }

    /**
     * The Handler is bound to the looper of the calling thread. The debounce, the 12 s timeout and
     * the soft-input runnable all post to it.
     */
    protected void init() {
        handler = new Handler();

        this.activity = (BaseFragmentActivity) getActivity();

        //使用微应用上下文获取服务
        MicroApplicationContext sMicroAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        dataSetService = sMicroAppContext.findServiceByInterface(DataSetNotificationService.class.getName());

        // The second argument, true, also delivers changes on URIs below each of these paths.
        dataSetService.registerContentObserver(Uri.parse("content://socialmobiledb/mobile_record"), true, dataObserver);
        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true, dataObserver);

        imageService = sMicroAppContext.findServiceByInterface(MultimediaImageService.class.getName());
        contactService = sMicroAppContext.findServiceByInterface(SocialSdkContactService.class.getName());

        searchEditText = searchBox.getSearchEditView();
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        searchEditText.setOnKeyListener(new MobileContactKeyListener(this));

        // The clear button starts hidden; its listener is attached here.
        searchBox.getClearButton().setVisibility(View.GONE);
        searchBox.getClearButton().setOnClickListener(new ClearSearchClickListener(this));
        searchEditText.clearFocus();

        //申请权限
        actionButton.setOnClickListener(new PermissionGuideClickListener(this));


        //弹出首字母提示
        int popSize = DensityUtil.dip2px(activity, 80);
        View popView = LayoutInflater.from(activity).inflate(R.layout.blade_char_layout, null);
        final APTextView first_char = (APTextView) popView.findViewById(R.id.tv_first_char);
        final APPopupWindow mPopWindow = new APPopupWindow(popView, popSize, popSize, false);

        bladeView.setOnItemClickListener(new BladeViewItemClickListener(this, mPopWindow, first_char));

        inviteLayout.setOnClickListener(new EmptyClickListener(this));
        LayoutInflater inflate = LayoutInflater.from(activity);
        View loadingView = inflate.inflate(R.layout.loading_more_layout, null);

        listView.setLoadingView(loadingView);

        // Loading runs on this dedicated thread, off the UI thread; onDestroy quits it.
        loadThread = new HandlerThread("datarefresh");
        loadThread.start();

        loadHandler = new LoadDataProcessHandler(loadThread.getLooper(), this);

        //获取数据
        if (!detached) {
            WeakReference<DialogCancelListener> cancelListener = new WeakReference<DialogCancelListener>(new DialogCancelListener(this));
            activity.showProgressDialog(getString(R.string.loading_more), true, cancelListener.get());

            sendLoadMessage();
            // Runs 300 ms later, after the first layout.
            handler.postDelayed(new SoftInputModeRunnable(this), 300);
        }
    }

    /**
     * Shows data at once when the upload timed out, local contacts are empty, uploading is
     * forbidden, or the list is loaded and either fully loaded or non-empty. Example: list loaded
     * with 5 rows shows now; list loaded with 0 rows and more pending waits for the timeout.
     */
    @Override
    public void loadData(Bundle data) {
        if (detached) {
            activity.dismissProgressDialog();
            return;
        }

        if (userId == null) {
            // Looked up once and reused for the preference key and the upload report.
            userId = BaseHelperUtil.obtainUserId();
        }
        //是否禁止了上传联系人
        uploadForbidden = "y".equalsIgnoreCase(SocialPreferenceManager.getString(1, "upload_contact_forbid_" + userId, ""));
        LoggerFactory.getTraceLogger().info("SocialSdk_PersonalBase", "禁止上传联系人" + uploadForbidden);
        if (uploadForbidden) {
            ContactCommonUtils.getInstance().reportForbidUploadContact();
        }
        // The same accountMap is consulted by showSelectItem, and excludedIds is handed to the
        // adapter.
        this.cursor = getRecordDaoOp().loadMobileAccountCursor(accountMap, excludedIds);

        hasLocalMobile = contactService.isLocalMobileEmpty() ? false : true;
        hasMoreMobile = contactService.isAllMobileListLoaded() ? false : true;

        boolean isMobileEmpty = contactService.isLocalMobileEmpty();
        if (uploadTimedOut || isMobileEmpty || ((!hasMoreMobile || cursor.getCount() != 0) && contactService.isMobileListLoaded()) || uploadForbidden) {

            // Checked again because the query above can take long enough for the fragment to
            // detach.
            if (detached) {
                activity.dismissProgressDialog();
                return;
            }
            //准备索引
            makeSectionIndexer();

            activity.dismissProgressDialog();
            //刷新UI
            activity.runOnUiThread(new MobileContactRefreshRunnable(this));

            if (!uploadForbidden && hasLocalMobile) {
                ContactCommonUtils.getInstance().reportUploadedMobileEvent(userId, getRecordDaoOp(), !hasMoreMobile);
            }
        } else {
            //联系人尚未加载完成，等待加载并设置超时

            final String userId = BaseHelperUtil.obtainUserId();
            final Runnable timeoutRunnable = new LoadTimeoutRunnable(this, userId);
            // uploadTimedOut is set before the timeout runnable runs, so a later loadData takes
            // the show branch and refreshListUi shows the timeout text.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadTimedOut = true;
                    timeoutRunnable.run();
                }
            }, 12000L);

            ContactCommonUtils.getInstance().reportUploadedMobileEvent(this.userId, getRecordDaoOp(), !hasMoreMobile);
        }
    }

    /**
     * Flags a load failure under "mobile_load_fail" followed by the key.
     */
    protected void loadFailPutPreference(String key) {
        SocialPreferenceManager.putBoolean("mobile_load_fail" + key, true);
    }

    /**
     * Counts rows per section for APContactSectionIndexer. Slot 0 starts at the header count, so
     * section A's offset includes the header rows. Example: 1 header and first chars A, A, B give
     * counts[0]=3 and counts[1]=1. An empty cursor returns early and keeps the previous indexer.
     */
    protected void makeSectionIndexer() {

        synchronized (this) {
            if (cursor.getCount() == 0)
                return;
            String[] sectionsp = sectionLetters;
            int[] counts = new int[sectionsp.length];
            // 0位是header
            counts[0] = listView.getHeaderViewsCount();
            // Each row's "mobileFirstChar" must be exactly one of the 27 labels for the indexOf
            // lookup to land on its section.
            int column = cursor.getColumnIndex("mobileFirstChar");
            cursor.moveToFirst();
            if (cursor != null) {
                do {
                    String currentstr = cursor.getString(column);
                    int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(currentstr);
                    counts[index] = counts[index] + 1;
                } while (cursor.moveToNext());
                // Leaves the cursor on its first row for the adapter.
                cursor.moveToFirst();
            }

            sectionIndexer = new APContactSectionIndexer(sectionsp, counts);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "source" argument picks the tags used by openProfilePage and startFriendVerify.
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getString("source");
        }
    }

    /**
     * The loader thread is stopped and the observer removed first, so no load or change callback
     * touches the cursors while they are being closed.
     */
    @Override
    public void onDestroy() {
        if (loadThread != null) {
            loadThread.quit();
        }
        if (loadHandler != null) {
            loadHandler.release();
        }
        if (dataSetService != null) {
            dataSetService.unregisterContentObserver(dataObserver);
        }

        Cursor newCsr = null;
        if (cursorAdapter != null) {
            // A failed swap is only logged, so closeCursor and super.onDestroy still run.
            try {
                newCsr = cursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        }

        closeCursor(newCsr);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The flag is set after super.onDetach(); the background load and later callbacks read it.
        detached = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b378", this, "SocialChat", null);
    }

    /**
     * Reloads at most once after the user grants contacts access outside the app: refreshListUi
     * set the pending flag when it showed the no-permission layout.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (pendingPermissionLoad && hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
            pendingPermissionLoad = false;
            // 授权后重新加载
            sendLoadMessage();
        }

        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b378", this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 这里无非就是搜索/非搜索的ui列表的转化
     */

    protected void refreshListUi(Cursor newCsr, boolean search) {

        if (this.searchBox != null && searchEditText != null) {
            if (searchEditText.getText().toString().trim().length() == 0 && search) {
                return;
            }
            if (newCsr == null) {
                newCsr = new MatrixCursor(new String[]{"_id"});
            }
            searching = search;
            boolean bEmpty = newCsr.getCount() == 0;
            //是否可见
            searchBox.setVisibility(
                    search ? View.VISIBLE :
                            bEmpty ? View.GONE : View.VISIBLE);
            bladeView.setVisibility(
                    search || bEmpty ? View.GONE : View.VISIBLE);
            if (!bEmpty) {
                inviteLayout.setVisibility(View.GONE);
            } else {
                // Empty-list layouts: a search shows only the title. With permission, it shows the
                // forbid notice, the timeout or empty text, or a permission tip with a button.
                // Without permission, it shows tips with a button and marks a reload for onResume.
                inviteLayout.setVisibility(View.VISIBLE);
                boolean isPermissionEnd = hasPermission(getActivity(), Manifest.permission.READ_CONTACTS);
                // 埋点
                ContactCommonUtils.getInstance().reportContactEmpty(! hasLocalMobile, isPermissionEnd);

                if (search) {
                    emptyTitleView.setVisibility(View.VISIBLE);
                    emptyPermissionLayout.setVisibility(View.GONE);
                } else if (isPermissionEnd) {

                    emptyTitleView.setVisibility(View.GONE);
                    emptyPermissionLayout.setVisibility(View.VISIBLE);

                    if (hasLocalMobile && uploadForbidden) {
                        emptyTipView.setVisibility(View.VISIBLE);
                        emptyContentView.setVisibility(View.VISIBLE);
                        actionButton.setVisibility(View.GONE);

                        emptyTipView.setText(R.string.empty_phone_forbid_title);
                        emptyContentView.setText(R.string.empty_phone_forbid_content);

                    } else if (uploadTimedOut || hasLocalMobile) {
                        emptyTipView.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);

                        emptyContentView.setVisibility(View.VISIBLE);

                        emptyContentView.setText(uploadTimedOut ? R.string.mobile_record_contact_emptytimeout : R.string.mobile_record_contact_empty);
                    } else {
                        emptyTipView.setVisibility(View.VISIBLE);
                        actionButton.setVisibility(View.VISIBLE);
                        emptyContentView.setVisibility(View.GONE);

                        emptyTipView.setText(R.string.permission_tip);
                    }
                } else {
                    emptyTitleView.setVisibility(View.GONE);
                    emptyPermissionLayout.setVisibility(View.VISIBLE);

                    emptyTipView.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.VISIBLE);

                    emptyContentView.setVisibility(View.GONE);
                    emptyTipView.setText(R.string.mobile_empty_tips_title);

                    // 标记为等待，授权回来再加载
                    pendingPermissionLoad = true;
                }
            }
            // The first call creates the adapter, which shares the operations and excludedIds
            // sets. Later calls swap cursors, and the old one is closed unless it is the main
            // cursor. Example: clearing a search closes the search cursor, while starting a search
            // keeps the main one.
            if (cursorAdapter == null) {
                cursorAdapter = new MobileContactCursorAdapter(this.activity, imageService, newCsr, operations, excludedIds);
                listView.setAdapter(cursorAdapter);

                imageService.optimizeView(listView, null);

                cursorAdapter.setRecordOp(this);
            } else {
                //是否要关闭
                final Cursor oldCursor = cursorAdapter.swapCursorWithMode(newCsr, searching);
                if (cursor != oldCursor && oldCursor != null) {
                    CursorMover.closeCursor(oldCursor);
                }
            }

            // The load-more footer shows only for the main list while more records may exist.
            if ((hasMoreMobile && !searching)) {
                cursorAdapter.notifyHasMore();
            } else {
                cursorAdapter.notifyEndOfList();
            }
        }
    }



    /**
     * The adapter item is a cursor on the tapped row. Its "_id" becomes mobileId. More than one
     * matched account starts a background lookup; otherwise one account opens its profile or the
     * verify flow, and the search text is cleared.
     */
    public void selectItem(int position, boolean friendVerify) {
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        if (cursor != null) {
            String mobileId = cursor.getString(cursor.getColumnIndex("_id"));
            MobileRecordAccount item = (MobileRecordAccount) CursorVoHelper.cursor2VO(cursor, MobileRecordAccount.class);
            if (item != null) {
                item.mobileId = mobileId;
                //隐藏键盘
                KeyBoardUtil.hideKeyBoard(AlipayApplication.getInstance().getApplicationContext(), searchEditText);
                if (item.matchedAccounts > 1) {
                    //查找多个绑定信息
                    BackgroundExecutor.execute(new MobileContactAccountRunnable(this, item, mobileId, friendVerify));
                } else {

                    ContactAccount account = new ContactAccount();
                    account.initByMobile(item);

                    if (friendVerify) {
                        startFriendVerify(account, mobileId);
                    } else {
                        openProfilePage(account);
                    }
                    clearSearchText();
                }
            }
        }
    }

    protected void sendLoadMessage() {
        Bundle bundle = new Bundle();
        // Message 1001 with an empty bundle is handled on loadThread by loadHandler.
        Message msg = loadHandler.obtainMessage(1001, bundle);
        loadHandler.sendMessage(msg);
    }

    /**
     * A failure to find or start the permission guide is only logged.
     */
    protected void showPermissionGuider() {
        // 跳转权限引导
        try {
            LoggerFactory.getTraceLogger().info("SocialSdk_PersonalBase", "添加朋友调用权限引导");
            PermissionGuideService permissionService = (PermissionGuideService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PermissionGuideService.class.getName());
            permissionService.startPermissionGuide(getActivity(), "socialaddresspg", new PermissionType[]{PermissionType.ADDRESSBOOK}, new PermissionGuideResultCallback(this), true);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
        }

    }

    /**
     * Nothing is shown when the activity is gone or finishing, the fragment is detached, or less
     * than 500 ms have passed since the last dialog. Example: calls at 1000 and 1300 ms show one
     * dialog, and a call at 1600 ms shows another.
     */
    protected void showSelectItem(final String mobileId, final List res, final boolean isMobile) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (detached) {
            return;
        }

        //防止对话框频繁弹出
        if (System.currentTimeMillis() - lastDialogTime < 500) {
            return;
        }

        List<ContactAccount> accountList = new ArrayList<ContactAccount>(res.size());
        for (MobileRecordAccount def : (List<MobileRecordAccount>) res) {
            //已在accountMap里的账户，更新active状态
            if (accountMap.containsKey(def.mobileId)) {
                ContactAccount account = (ContactAccount) accountMap.get(def.mobileId);
                account.active = def.showAsActive;

                accountList.add(account);
            } else {
                ContactAccount account = new ContactAccount();
                account.initByMobile(def);
                accountList.add(account);
            }
        }

        // The timestamp is stamped only after all guards pass, so rejected calls do not extend the
        // 500 ms window.
        lastDialogTime = System.currentTimeMillis();
        ListAdapter adapter = new MobileAccountListAdapter(activity, accountList, imageService);

        // 设置对话框标题
        String title = activity.getString(R.string.mobile_binding_2);

        // The first account starts checked; the listener receives the list, isMobile and mobileId.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(Html.fromHtml(
                        "<font color='#F96268'>" + title + "</font>")
                )
                .setOnCancelListener(null)
                .setSingleChoiceItems(adapter, 0, new MobileContactSelectListener(this, accountList, isMobile, mobileId)).show();
    }

    /**
     * The friend request carries the account's userId and account as "loginId". "source" falls
     * back to "by_mobilecontact" when none was passed in the arguments.
     */
    public void startFriendVerify(ContactAccount account, String mobileId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", account.userId);
        bundle.putString("loginId", account.account);
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source);
        } else {
            bundle.putString("source", "by_mobilecontact");
        }
        contactService.addFriend(bundle, new MobileContactVerifyCallBack(this));
    }

    /**
     * Shared by reference with the adapter and filled by addOperationList; as a set it ignores
     * duplicates.
     */
    private HashSet operations = new HashSet();
    /**
     * Keyed by mobile id, so showSelectItem can look entries up with a record's mobileId.
     */
    private HashMap accountMap = new HashMap();
    private HashSet excludedIds = new HashSet();
    private long lastDialogTime = 0l;
    /**
     * Set only by the 12 s timeout; afterwards loadData shows the data and the empty state shows
     * the timeout text.
     */
    private boolean uploadTimedOut = false;
    private String source;
    private String userId;
    /**
     * Set when the empty list is shown without contacts permission; onResume clears it on reload.
     */
    private boolean pendingPermissionLoad;
    /**
     * Read from preferences on each loadData; it selects the forbid notice and skips the upload
     * report.
     */
    private boolean uploadForbidden;

}
