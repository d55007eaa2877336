/*
 * Drives a contact picker that lists friends and phone-book contacts in one combined list and lets
 * the user select accounts from it. isReady reads the friend and mobile completion flags from the
 * mobile record DAO, loads the combined cursors and merges them through a RelationOperator picked
 * in onExtrasParsed, so that call must come before isReady, onChooseModeChanged, showLoadingDialog
 * or onDestroy. A tap on a row goes through onItemClick, which either toggles the account directly
 * or, when several accounts share the phone number, starts AddAccountTask. Two phone-number sets
 * filled in onItemsResolved lock or release those multi-account rows.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.PhoneBookAccountListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.MarkerOperatorImpl;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.RelationOperator;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.StickyOperatorImpl;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.AdvertisementHolder;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CombinedRelationSelectActivity extends ContactRelationActivity {
    /**
     * Completion flags read from the DAO in isReady; mobileDone also decides the tip in
     * refreshList and the load-failure flag written in onDestroy.
     */
    private boolean friendDone;
    private boolean mobileDone;
    private boolean hasSystemContacts;
    private boolean uploadContactForbidden;
    /**
     * Set once the friend list refresh has been requested, so later isReady calls go on to load
     * cursors even if neither done flag is set.
     */
    private boolean myFriendsRefreshed;
    private boolean dataReloadTriggered;
    private boolean contactPermissionChecked;
    private boolean emptyResult;
    /**
     * Set in showAccountChoiceDialog and cleared in onPickDialogClosed, so only one account choice
     * dialog is open at a time.
     */
    boolean accountDialogShowing;
    private long createTime;

    protected AdvertisementHolder advertisementHolder;
    private RelationOperator relationOperator;
    /**
     * Phone numbers shared by several accounts (mobileMatched above 1) whose original selection
     * may not be undone; onPairSelected treats any row with such a number as locked.
     */
    private final Set nonCancelablePhoneNos = new HashSet();
    /**
     * Multi-account phone numbers that currently have a selected account which can be undone;
     * toggleAccountSelection adds and removes entries as the selection changes.
     */
    final Set cancelablePhoneNos = new HashSet();

    /**
     * Registered on the combined mobile account URI in initData and unregistered in onDestroy.
     */
    private DataContentObserver dataObserver = new ContactDataObserver(this);

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Copies the tapped row into a ContactAccount; combinedMatched becomes mobileMatched, the
        // count that picks the multi-account path below.
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        if (cursor != null) {
            ContactAccount contactAccount = new ContactAccount();
            contactAccount.userId = cursor.getString(cursor.getColumnIndex("_id"));
            contactAccount.name = cursor.getString(cursor.getColumnIndex("name"));
            contactAccount.headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl"));
            contactAccount.account = cursor.getString(cursor.getColumnIndex("account"));
            contactAccount.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
            contactAccount.remarkName = cursor.getString(cursor.getColumnIndex("remarkName"));
            contactAccount.phoneNo = cursor.getString(cursor.getColumnIndex("phoneNo"));
            contactAccount.phoneName = cursor.getString(cursor.getColumnIndex("phoneName"));
            contactAccount.friendStatus = cursor.getInt(cursor.getColumnIndex("friendStatus"));
            contactAccount.mobileMatched = cursor.getInt(cursor.getColumnIndex("combinedMatched"));
            boolean isMobileSelectable = onPairSelected(contactAccount.userId, contactAccount.phoneNo);
            // Locked rows are ignored. Otherwise the tap goes ahead when the list is not loaded,
            // when the row is already selected (so deselecting stays possible at the limit), or
            // when the maximum has not been reached.
            if (!isMobileSelectable && (!loaded || onPairDeselected(contactAccount.userId, contactAccount.phoneNo) || !isOverMaxSelection())) {
                // A phone number matched by more than one account (for example mobileMatched 2)
                // needs a lookup first, so a progress dialog is shown while AddAccountTask runs.
                if (contactAccount.mobileMatched > 1) {
                    showProgressDialog("");
                    executeTask(new AddAccountTask(this, contactAccount));
                } else {
                    toggleAccountSelection(contactAccount);
                }
            }
        }
    }

    // Several accounts share this phone number: unselect the selected one, or let the user pick one
    void queryPhoneAccounts(ContactAccount account) {
        List list = getMobileRecordDao().queryAccountByPhoneNumber(account.phoneNo);
        // The progress dialog opened in onItemClick is dismissed before the result is checked, so
        // a null or empty list closes it and does nothing else.
        dismissProgressDialog();
        if (list != null && !list.isEmpty()) {
            if (this.loaded && this.cancelablePhoneNos.contains(account.phoneNo)) {
                // Only the first matched account that is selected gets toggled; since its phone
                // number is cancelable, toggleAccountSelection removes it.
                for (Object o : list) {
                    ContactAccount matched = (ContactAccount) o;
                    if (this.selectedAccounts.containsKey(matched.userId)) {
                        toggleAccountSelection((ContactAccount) this.selectedAccounts.get(matched.userId));
                        return;
                    }
                }
                return;
            }
            // Otherwise the dialog work is posted to the main thread with the matched accounts.
            postToMainThread(new ListUpdateTask(this, list));
        }
    }

    /**
     * Runs when the account choice dialog is picked from or cancelled, so a later tap may open it
     * again.
     */
    void onPickDialogClosed() {
        this.accountDialogShowing = false;
    }

    void showAccountChoiceDialog(List list) {
        // Skips the dialog while finishing or while one is already open; DialogCancelListener and
        // AccountPickListener receive this activity.
        if (!isFinishing() && !this.accountDialogShowing) {
            this.accountDialogShowing = true;
            PhoneBookAccountListAdapter accountListAdapter = new PhoneBookAccountListAdapter(this, list, getImageService());
            String title = getString(R.string.mobile_binding_2);
            // The title is rendered through Html.fromHtml inside a colored font tag, and the first
            // account starts checked.
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
                    .setOnCancelListener(new DialogCancelListener(this))
                    .setSingleChoiceItems(accountListAdapter, 0, new AccountPickListener(this, list))
                    .show();
        }
    }

    @Override
    protected final String getLogTag() {
        return "CombinedRelationSelect";
    }

    @Override
    protected final void buildHeaders() {
        // The adapter gets the loaded flag, which elsewhere here separates multi-select (true)
        // from single-select handling.
        this.adapter = new CombinedRelationListAdapter(this, this.loaded);
        this.listView.setAdapter(this.adapter);
        getImageService().optimizeView(this.listView, null);
    }

    @Override
    protected final void initData() {
        super.initData();
        this.advertisementHolder = new AdvertisementHolder(this);
        SocialLogger.info("select", "混排表数据变化监听");
        // The second argument asks for changes below this URI as well.
        getDataSetNotificationService().registerContentObserver(Uri.parse("content://socialmobiledb/combined_mobile_account"), true, this.dataObserver);
    }

    @Override
    protected final void onAccountsResolved(List items, HashMap indexedItems) {
        CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        // Queries only when the combined DAO reports it is usable; the third argument is a fresh
        // empty set that this method never reads back.
        if (combinedMobileRecordDaoOp.checkIsGood()) {
            combinedMobileRecordDaoOp.queryOriginalSelectedAccounts(items, indexedItems, new HashSet());
        }
    }

    @Override
    protected final void onItemsResolved(List originalItems, HashMap selectedFriends, HashMap mobileContacts) {
        super.onItemsResolved(originalItems, selectedFriends, mobileContacts);
        // For each original selection whose account shares its phone number with others, the
        // number goes into the cancelable or non-cancelable set according to the item flag; for
        // example an item with cancelable false and mobileMatched 2 locks every row with that
        // number.
        for (Object o : originalItems) {
            OriginSelectedItem selectedItem = (OriginSelectedItem) o;
            ContactAccount account = (ContactAccount) selectedFriends.get(selectedItem.id);
            if (account != null && account.mobileMatched > 1) {
                if (selectedItem.cancelable) {
                    this.cancelablePhoneNos.add(account.phoneNo);
                } else {
                    this.nonCancelablePhoneNos.add(account.phoneNo);
                }
            }
        }
    }

    @Override
    public final void onChooseModeChanged(boolean chooseMode) {
        // Entering choose mode redraws the current cursor unless a search is showing; the
        // operator's loading state follows the mode either way.
        if (chooseMode && !this.searchActive) {
            refreshList(this.cursor, false);
        }
        this.relationOperator.setLoading(chooseMode);
    }

    @Override
    public final boolean isReady() {
        if (isFinishing()) {
            return false;
        }
        // The operator is refreshed before the stale check, so it runs even when isReady then
        // returns false.
        this.relationOperator.refresh();
        if (!isParentStale()) {
            return false;
        }
        boolean z = true;
        if (MobileRecordDaoOp.getSystemContactCount() == 0) {
            z = false;
        }
        this.hasSystemContacts = z;
        // Upload is forbidden only when the per-user preference equals "y" ignoring case; a
        // missing value defaults to the empty string and counts as allowed.
        this.uploadContactForbidden = "y".equalsIgnoreCase(SocialPreferenceManager.getString(1, new StringBuilder("upload_contact_forbid_").append(BaseHelperUtil.obtainUserId()).toString(), ""));
        SocialLogger.info("select", "禁止上传联系人 : " + this.uploadContactForbidden);
        if (this.uploadContactForbidden) {
            ContactCommonUtils.getInstance().reportForbidUploadContact();
        }
        // A DAO that is not usable closes the activity instead of showing an empty list.
        if (!getMobileRecordDao().checkIsGood()) {
            SocialLogger.error("select", "CombinedMobileRecordDaoOp异常退出");
            finish();
            return false;
        }
        this.friendDone = getMobileRecordDao().isCombinedDone("fm_done");
        this.mobileDone = getMobileRecordDao().isCombinedDone("mm_done");
        // With no system contacts there is nothing to match, so the mobile step is marked done and
        // saved in the DAO.
        if (!this.hasSystemContacts) {
            this.mobileDone = true;
            getMobileRecordDao().setCombinedDone("mm_done");
        }
        SocialLogger.info("select", "friend done : " + this.friendDone + " mobile done : " + this.mobileDone);
        if ((this.friendDone || this.mobileDone) || this.myFriendsRefreshed) {
            // The pending-result code decides what loadCombinedCursor returns; relationMode is the
            // row count of the first cursor, taken before the operator merges the cursors.
            Cursor[] cursors = getMobileRecordDao().loadCombinedCursor(this.selectWithMe, hasPendingResult());
            this.relationMode = cursors[0].getCount();
            this.cursor = this.relationOperator.mergeCursors(cursors);
            if (this.cursor == null) {
                dismissProgressDialog();
                return false;
            }
            // RefreshFriendsTask runs at most once per activity, and never after the reload branch
            // below, which sets the same flag.
            if (!this.dataReloadTriggered) {
                this.dataReloadTriggered = true;
                executeTask(new RefreshFriendsTask(this));
            }
            int count = this.cursor.getCount();
            SocialLogger.info("select", "CombinedRelationSelect加载结果" + count);
            // Kept for onDestroy, which logs a behavior event when the final result was empty.
            this.emptyResult = count == 0;
            dismissProgressDialog();
            return true;
        }
        SocialLogger.info("select", "reload数据");
        // Neither step is done yet: a friend refresh is requested and the data reloaded; because
        // myFriendsRefreshed is now true, the next isReady call takes the loading branch.
        getContactService().tryToRefreshMyFriends();
        this.myFriendsRefreshed = true;
        this.dataReloadTriggered = true;
        loadSelectData();
        return false;
    }

    @Override
    protected final boolean getActiveParent() {
        // The parent's result is ignored; this override always returns false and starts
        // SelectedAccountsTask.
        super.getActiveParent();
        executeTask(new SelectedAccountsTask(this));
        return false;
    }

    @Override
    public final boolean onPairSelected(String uid, String pn) {
        // True means the row is locked: the account is fixed or its phone number has a selection
        // that cannot be undone.
        if (isItemFixed(uid) || this.nonCancelablePhoneNos.contains(pn)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onPairDeselected(String uid, String pn) {
        // True means the row counts as selected: the account is chosen or its phone number holds a
        // cancelable selection.
        if (containsAccount(uid) || this.cancelablePhoneNos.contains(pn)) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onExtrasParsed(Bundle params) {
        super.onExtrasParsed(params);
        // Value 1 picks the sticky operator; any other value, including an absent key (read as 0),
        // picks the marker operator. Parsing always reports success.
        if (params.getInt("relation_operator") == 1) {
            this.relationOperator = new StickyOperatorImpl(1);
            return true;
        }
        this.relationOperator = new MarkerOperatorImpl(1);
        return true;
    }

    @Override
    public final void showLoadingDialog() {
        // Instead of showing a dialog, attaches the operator to the current query; it is detached
        // in onDestroy.
        this.relationOperator.attach(this.relationQueryId, this);
    }

    @Override
    public final Cursor getSearchCursor() {
        Cursor res = null;
        // The keyword is stored in the field as well as used here; a DAO that is not usable gives
        // a null cursor.
        this.searchKeyword = this.chooseBarViewHolder.getSearchString();
        if (getMobileRecordDao().checkIsGood()) {
            res = getMobileRecordDao().doSearchCombinedCursor(this.searchKeyword, this.selectWithMe, hasPendingResult());
        }
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission check and sync attempt run once per activity instance, on the first
        // resume.
        if (!this.contactPermissionChecked) {
            this.contactPermissionChecked = true;
            SocialLogger.info("select", "检查手机通讯录权限并尝试同步");
            getContactService().checkMobileContactPermission(this, "select", null);
        }
    }

    @Override
    public final int hasPendingResult() {
        // Returns 2 when there are no system contacts, 1 when dataSource is 1, and 0 otherwise.
        // hasSystemContacts stays false until isReady sets it, so earlier calls return 2.
        if (!this.hasSystemContacts) {
            return 2;
        }
        if (this.dataSource == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start time used in onDestroy to skip logging for screens closed within two seconds.
        this.createTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        String dataSourceType = "unknown";
        super.onDestroy();
        try {
            // Logs only when the screen lived more than 2000 ms and the last load was empty;
            // dataSource 1 maps to withKnownMobile, 0 to withMobile, any other value stays
            // unknown.
            if (System.currentTimeMillis() - this.createTime > 2000 && this.emptyResult) {
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("SocialChat");
                behavor.setUserCaseID("SO-RM-201706091030");
                behavor.setSeedID("fiendComponentsNoData");
                behavor.setParam1(this.loaded ? "multi" : "single");
                if (1 == this.dataSource) {
                    dataSourceType = "withKnownMobile";
                } else if (this.dataSource == 0) {
                    dataSourceType = "withMobile";
                }
                behavor.setParam2(dataSourceType);
                LoggerFactory.getBehavorLogger().event(null, behavor);
            }
        } catch (Exception e) {
            SocialLogger.error("select", "不可用埋点失败", e);
        }
        this.advertisementHolder.release();
        // Records a mobile load failure for the user when the mobile step never finished, unless
        // upload was forbidden.
        if (!(this.mobileDone || this.uploadContactForbidden)) {
            SocialPreferenceManager.putBoolean("mobile_load_fail" + BaseHelperUtil.obtainUserId(), true);
        }
        getDataSetNotificationService().unregisterContentObserver(this.dataObserver);
        this.relationOperator.detach();
    }

    @Override
    protected final void refreshList(Cursor cursor, boolean searchFinished) {
        super.refreshList(cursor, searchFinished);
        // After each redraw the announcement is cleared and the tip shown or hidden according to
        // mobileDone.
        this.advertisementHolder.clearAnnouncement();
        this.advertisementHolder.showTipIfNeeded(this.mobileDone);
    }

    void toggleAccountSelection(ContactAccount account) {
        boolean add;
        int stranger = 0;
        if (this.loaded) {
            // In multi-select mode the tap flips the selection: a row that counts as selected is
            // removed from the chosen list, the selected map and, for multi-account numbers, the
            // cancelable set; otherwise it is added to all three.
            add = onPairDeselected(account.userId, account.phoneNo);
            FriendInfo info = new FriendInfo(account.userId, account.headImageUrl, account.friendStatus <= 0, account.getDisplayName());
            if (add) {
                this.friendInfoList.remove(info);
                this.selectedAccounts.remove(account.userId);
                if (account.mobileMatched > 1) {
                    this.cancelablePhoneNos.remove(account.phoneNo);
                }
            } else {
                this.friendInfoList.add(info);
                this.selectedAccounts.put(account.userId, account);
                if (account.mobileMatched > 1) {
                    this.cancelablePhoneNos.add(account.phoneNo);
                }
            }
            this.chooseBarViewHolder.refreshFriends(this.friendInfoList);
            prepareSession();
            return;
        }
        // In single-select mode the tap confirms at once; friendStatus above 0 counts as a friend.
        // For example friendStatus 1 gives add false, so the log gets friend 1 and stranger 0,
        // while friendStatus 0 gives friend 0 and stranger 1.
        add = true;
        if (account.friendStatus > 0) {
            add = false;
        }
        executeTask(new SelectedAccountsUpdater(this));
        String str = this.callerSource;
        int friend = add ? 0 : 1;
        if (add) {
            stranger = 1;
        }
        LogAgentUtil.UC_HB_2016_39(str, friend, stranger);
        confirmSelection();
    }
}
