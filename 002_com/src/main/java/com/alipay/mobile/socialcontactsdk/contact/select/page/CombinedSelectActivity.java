/*
 * Shows one selection list that mixes friend accounts with phone-book records, backed by a
 * combined record DAO and kept current by a content observer that initData registers and onDestroy
 * removes. isReady decides whether the combined data is complete enough to show. If neither the
 * friend part nor the mobile part is done, it forces one refresh and reload; otherwise it merges
 * the DAO cursors into a MergeCursor and builds the letter index. Taps go through onItemClick, and
 * toggleAccountSelection keeps selectedAccounts, friendInfoList and the phone-number sets in step.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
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
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.CombinedListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.SelectCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.AdvertisementHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.util.CombinedCreateGroupHelper;
import com.alipay.mobile.socialcontactsdk.contact.util.ContactCommonUtils;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 亲友和手机通讯录混排的选择页
 */
public class CombinedSelectActivity extends ContactSelectActivity {
    //存放不能取消的手机号码
    private final Set uncancelablePhones = new HashSet();
    //存放已选中的手机号码
    final Set mobileSelectedPhones = new HashSet();
    protected AdvertisementHolder advertisementHolder;
    private CombinedMobileRecordDaoOp recordDaoOp;
    private long startTime;
    /**
     * Set when isReady forces the one refresh; while true, showCursor neither closes the main-link
     * record nor logs load time.
     */
    private boolean needReload;
    private boolean friendDone;
    /**
     * friendDone and mobileDone are read from the DAO's "fm_done" and "mm_done" markers in
     * isReady; mobileDone also picks the tip in showCursor and the failure flag in onDestroy.
     */
    private boolean mobileDone;
    private boolean uploadContactForbidden;
    private boolean hasSystemContacts;
    /**
     * Makes onResume run the contact-permission check only once per activity instance.
     */
    private boolean permissionChecked;
    /**
     * True when the last merged cursor had no rows; onDestroy reads it for the no-data event.
     */
    private boolean emptyResult;
    private DataContentObserver combinedObserver = new CombinedContentObserver(this);
    /**
     * Guards showAccountChooser so a second tap cannot stack another chooser while one is open.
     */
    boolean dialogShowing;
    private boolean loadTimeLogged;
    /**
     * Limits the forced refresh in isReady to one time, so a reload that still finds nothing done
     * shows whatever data exists instead of looping.
     */
    private boolean refreshed;
    /**
     * Set either by the forced reload or on the first normal load, so CombinedRefreshFriendsTask
     * starts at most once.
     */
    private boolean headerShown;

    // 按手机号查询对应的账号，已选中的取消选中，否则弹出账号选择
    private void selectAccountByPhone(ContactAccount account) {
        // Several accounts can share one phone number; this returns all of them.
        List accounts = this.getRecordDao().queryAccountByPhoneNumber(account.phoneNo);
        this.dismissProgressDialog();
        // A null or empty result leaves the selection unchanged, with the progress dialog already
        // dismissed.
        if(accounts != null && !accounts.isEmpty()) {
            // In multi-select mode a tap on an already selected phone deselects the first matching
            // account found in selectedAccounts. If none of them is selected, it returns without
            // any change.
            if(this.loaded && this.mobileSelectedPhones.contains(account.phoneNo)) {
                Iterator iterator = accounts.iterator();

                while(iterator.hasNext()) {
                    ContactAccount matched = (ContactAccount)iterator.next();
                    if(this.selectedAccounts.containsKey(matched.userId)) {
                        this.toggleAccountSelection((ContactAccount)this.selectedAccounts.get(matched.userId));
                        return;
                    }
                }

                return;
            }

            // Otherwise the matched accounts are handed to the main thread, because this method
            // can be reached from a background task.
            this.postToMainThread(new CombinedListUpdateTask(this, accounts));
        }
    }

    /**
     * Runs when the account chooser is picked from or cancelled, so a later tap may open it again.
     */
    void onDialogDismissed() {
        this.dialogShowing = false;
    }

    void showAccountChooser(List accounts) {
        // Skipped while the activity is finishing or a chooser is already showing; dialogShowing
        // is cleared again through onDialogDismissed.
        if(!this.isFinishing() && !this.dialogShowing) {
            this.dialogShowing = true;
            PhoneBookAccountListAdapter adapter = new PhoneBookAccountListAdapter(this, accounts, this.getImageService());
            String title = this.getString(R.string.mobile_binding_2);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + title + "</font>"))
                    .setOnCancelListener(new CombinedDialogCancelListener(this));
            // Item 0 is preselected. Both listeners get this activity so they can report back to
            // it.
            builder.setSingleChoiceItems(adapter, 0, new CombinedAccountDialogListener(this, accounts)).show();
        }
    }

    final void refreshSelectedMembers(List accounts) {
        // Writes only when the account DAO passes checkIsGood; otherwise the list is dropped
        // without an error.
        if(this.getAccountDao().checkIsGood()) {
            this.getAccountDao().insertNewAccountFromCombined(accounts);
        }
    }

    final CombinedMobileRecordDaoOp getRecordDao() {
        // Lazily fetched from UserIndependentCache on first use and then kept in the field.
        if(this.recordDaoOp == null) {
            this.recordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        }

        return this.recordDaoOp;
    }

    @Override
    protected final void initData() {
        super.initData();
        this.advertisementHolder = new AdvertisementHolder(this);
        SocialLogger.info("select", "\u6df7\u6392\u8868\u6570\u636e\u53d8\u5316\u76d1\u542c");
        // Watches the combined table and its descendant URIs; onDestroy unregisters the same
        // observer, so the two must stay paired.
        this.getDataSetNotificationService().registerContentObserver(Uri.parse("content://socialmobiledb/combined_mobile_account"), true, this.combinedObserver);
    }

    @Override
    protected final void showCursor(Cursor cursor, boolean resetSelection) {
        super.showCursor(cursor, resetSelection);
        // Each new cursor clears the old announcement before the tip is chosen from mobileDone.
        this.advertisementHolder.clearAnnouncement();
        this.advertisementHolder.showTipIfNeeded(this.mobileDone);
        if(!this.needReload) {
            //结束并提交主链路记录
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL_COMBINED", "PHASE_SOCIAL_COMBINED");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_COMBINED");
            long loadTime = System.currentTimeMillis() - this.startTime;
            // startTime is set in onCreate. A load of 1500 ms logs param1 "1500", while 800 ms
            // logs nothing. Either way loadTimeLogged becomes true, so later cursors never log.
            if(loadTime > 1000L && !this.loadTimeLogged) {
                Behavor behavor = new Behavor();
                //设置行为的产品名称
                behavor.setBehaviourPro("SocialChat");
                //设置日志标识
                behavor.setUserCaseID("SO-EX-201607270003");
                //设置action
                behavor.setSeedID("combinedSelectFragmentInit");
                behavor.setParam1(String.valueOf(loadTime));
                LoggerFactory.getBehavorLogger().event((String)null, behavor);
            }

            this.loadTimeLogged = true;
        }

    }

    @Override
    protected final void onAccountsResolved(List friendList, HashMap settingMap) {
        // Fetches the DAO straight from the cache rather than through getRecordDao, and passes a
        // fresh empty set on each call.
        CombinedMobileRecordDaoOp checkOperator = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        if(checkOperator.checkIsGood()) {
            checkOperator.queryOriginalSelectedAccounts(friendList, settingMap, new HashSet());
        }

    }

    @Override
    protected final void onItemsResolved(List selectedItems, HashMap settingMap, HashMap accountMap) {
        super.onItemsResolved(selectedItems, settingMap, accountMap);
        // Reset before counting so a repeated resolve does not add to an old total. For example,
        // three items with one non-cancelable give 1.
        this.nonCancelableCount = 0;
        Iterator iterator = selectedItems.iterator();

        while(iterator.hasNext()) {
            OriginSelectedItem item = (OriginSelectedItem)iterator.next();
            ContactAccount account = (ContactAccount)settingMap.get(item.id);
            // Only rows whose number matches more than one account go into the phone sets; an item
            // with no entry in settingMap is skipped here but still counted below.
            if(account != null && account.mobileMatched > 1) {
                if(item.cancelable) {
                    this.mobileSelectedPhones.add(account.phoneNo);
                } else {
                    this.uncancelablePhones.add(account.phoneNo);
                }
            }

            if(!item.cancelable) {
                ++this.nonCancelableCount;
            }
        }

    }

    @Override
    protected final boolean onAccountSelected(ContactAccount account) {
        super.onAccountSelected(account);
        this.executeTask(new CombinedSelectedMembersRefreshTask(this));
        // A friendStatus of 0 or less counts as a non-friend, and the two log flags are set as
        // opposites of each other.
        boolean isNonFriend = account.friendStatus <= 0;
        LogAgentUtil.UC_HB_2016_39(this.callerSource, isNonFriend?0:1, isNonFriend?1:0);
        boolean selectionChanged = true;
        // The return value tells toggleAccountSelection whether this page type already handled the
        // pick. Types 4 and 5 return true; any other type returns false, so the caller goes on to
        // confirmSelection.
        if(this.pageType == 4) {
            this.finishSelectionChain();
        } else if(this.pageType == 5) {
            this.getMainHandler();
            this.executeTask(new CombinedWidgetInitTask(this));
        } else {
            selectionChanged = false;
        }

        return selectionChanged;
    }

    public final boolean isAccountLocked(String userId, String mobile) {
        // A row is locked if its user id is fixed or its phone number was marked non-cancelable in
        // onItemsResolved; onItemClick ignores taps on locked rows.
        return isItemFixed(userId) || uncancelablePhones.contains(mobile);
    }

    @Override
    protected final SelectCursorAdapter createAdapter(Cursor dataCursor) {
        // loaded is passed through as the adapter's mode flag; onDestroy reports it as "multi"
        // when true and "single" when false.
        return new CombinedListAdapter(this, dataCursor, this.loaded);
    }

    @Override
    protected final boolean isBusy() {
        super.isBusy();
        this.executeTask(new CombinedSelectedMembersTask(this));
        boolean defaultSelection = true;
        // Only page types 3 and 1 start mixed group creation and return true; every other type
        // returns false.
        if(this.pageType != 3 && this.pageType != 1) {
            defaultSelection = false;
        } else {
            CombinedCreateGroupHelper.startMixedGroupCreation(this);
        }

        return defaultSelection;
    }

    public final boolean isAccountSelected(String userId, String phoneNo) {
        // An account counts as selected by user id or by its phone number, because rows whose
        // number matches several accounts are tracked through mobileSelectedPhones.
        return this.containsAccount(userId) || this.mobileSelectedPhones.contains(phoneNo);
    }

    @Override
    protected final String getLogTag() {
        return "Combined";
    }

    @Override
    public final boolean isReady() {
        // Returns false without loading when the activity is finishing or no result is pending.
        if(!this.isFinishing() && this.hasPendingResult()) {
            this.hasSystemContacts = MobileRecordDaoOp.getSystemContactCount() != 0;
            // The key is per user, and only a stored "y", in any letter case, sets the flag.
            this.uploadContactForbidden = "y".equalsIgnoreCase(SocialPreferenceManager.getString(1, "upload_contact_forbid_" + BaseHelperUtil.obtainUserId(), ""));
            SocialLogger.info("select", "\u7981\u6b62\u4e0a\u4f20\u8054\u7cfb\u4eba : " + this.uploadContactForbidden);
            if(this.uploadContactForbidden) {
                ContactCommonUtils.getInstance().reportForbidUploadContact();
            }

            // An unusable DAO ends the page, since neither the loading nor the search below can
            // run without it.
            if(!this.getRecordDao().checkIsGood()) {
                SocialLogger.error("select", "CombinedMobileRecordDaoOp\u5f02\u5e38\u9000\u51fa");
                this.finish();
                return false;
            } else {
                this.friendDone = this.getRecordDao().isCombinedDone("fm_done");
                this.mobileDone = this.getRecordDao().isCombinedDone("mm_done");
                // With no system contacts there is nothing to wait for on the mobile side, so the
                // marker is also stored in the DAO.
                if(!this.hasSystemContacts) {
                    this.mobileDone = true;
                    this.getRecordDao().setCombinedDone("mm_done");
                }

                SocialLogger.info("select", "friend done : " + this.friendDone + " mobile done : " + this.mobileDone);
                boolean reloadNeeded = true;
                // A reload is needed only when both parts are unfinished. For example, friendDone
                // true and mobileDone false still shows the list.
                if(!this.friendDone && !this.mobileDone) {
                    reloadNeeded = true;
                } else {
                    reloadNeeded = false;
                }

                if(reloadNeeded && !this.refreshed) {
                    SocialLogger.info("select", "reload\u6570\u636e");
                    this.getContactService().tryToRefreshMyFriends();
                    this.needReload = true;
                    this.refreshed = true;
                    this.headerShown = true;
                    // Returns false so nothing is shown yet; headerShown is already true, so the
                    // friends refresh in the other branch is skipped later.
                    this.loadSelectData();
                    return false;
                } else {
                    //再显示混排列表
                    Cursor[] cursors = this.getRecordDao().loadCombinedCursor(this.selectWithMe, this.getActiveParent());
                    // firstCursorCount is the number of rows in cursors[0]. The letter index is
                    // built from cursors[1] alone, using the header view count and
                    // firstCursorCount, and only when the merged cursor has rows.
                    this.firstCursorCount = cursors[0].getCount();
                    this.currentCursor = new MergeCursor(cursors);
                    if(this.currentCursor.getCount() > 0) {
                        this.lettersHolder.buildSectionIndexerSimple(cursors[1], this.listView.getHeaderViewsCount(), this.firstCursorCount, "mobileFirstChar");
                    }

                    if(!this.headerShown) {
                        this.headerShown = true;
                        this.executeTask(new CombinedRefreshFriendsTask(this));
                    }

                    int count = this.currentCursor.getCount();
                    SocialLogger.info("select", "Combined\u52a0\u8f7d\u7ed3\u679c" + count);
                    // Stored for onDestroy, which logs a no-data event only when this is true.
                    this.emptyResult = count == 0;
                    this.dismissProgressDialog();
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final Cursor getSearchCursor() {
        this.searchKeyword = this.chooseBarHolder.getSearchString();
        Object cursor = null;
        if(this.getRecordDao().checkIsGood()) {
            // Uses the same selectWithMe and getActiveParent values as the main load. When the DAO
            // is unusable, the method returns null.
            cursor = this.getRecordDao().doSearchCombinedCursor(this.searchKeyword, this.selectWithMe, this.getActiveParent());
        }

        return (Cursor)cursor;
    }

    public final int getActiveParent() {
        // 2 when the device has no contacts; otherwise 1 when dataSource is 1, else 0.
        return !this.hasSystemContacts?2:(this.dataSource == 1?1:0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_COMBINED");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_COMBINED", "PHASE_SOCIAL_COMBINED");
        // Anchors both the load-time check in showCursor and the stay-time check in onDestroy.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            //可用埋点，页面停留超过2s且无数据时记录一次
            long timeSpend = System.currentTimeMillis() - this.startTime;
            // Logged only after more than 2000 ms with an empty result. With dataSource 1, for
            // example, param2 is "withKnownMobile"; values other than 0 and 1 give "unknown".
            if(timeSpend > 2000L && this.emptyResult) {
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("SocialChat");
                behavor.setUserCaseID("SO-RM-201706091030");
                behavor.setSeedID("fiendComponentsNoData");
                behavor.setParam1(this.loaded?"multi":"single");
                String position = "unknown";
                if(1 == this.dataSource) {
                    position = "withKnownMobile";
                } else if(this.dataSource == 0) {
                    position = "withMobile";
                }

                behavor.setParam2(position);
                LoggerFactory.getBehavorLogger().event((String)null, behavor);
            }
        } catch (Exception e) {
            SocialLogger.error("select", "\u4e0d\u53ef\u7528\u57cb\u70b9\u5931\u8d25", e);
        }

        this.advertisementHolder.release();
        // Marked only when the mobile part never finished and uploading contacts was not
        // forbidden.
        if(!this.mobileDone && !this.uploadContactForbidden) {
            //手机通讯录未加载完成，标记一次
            SocialPreferenceManager.putBoolean("mobile_load_fail" + BaseHelperUtil.obtainUserId(), true);
        }

        this.getDataSetNotificationService().unregisterContentObserver(this.combinedObserver);
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position comes from the list's own adapter, and a null item is ignored.
        Cursor cursor = (Cursor)this.listView.getAdapter().getItem(position);
        if(cursor != null) {
            ContactAccount account = new ContactAccount();
            account.userId = cursor.getString(cursor.getColumnIndex("_id"));
            account.name = cursor.getString(cursor.getColumnIndex("name"));
            account.headImageUrl = cursor.getString(cursor.getColumnIndex("headImageUrl"));
            account.account = cursor.getString(cursor.getColumnIndex("account"));
            account.nickName = cursor.getString(cursor.getColumnIndex("nickName"));
            account.remarkName = cursor.getString(cursor.getColumnIndex("remarkName"));
            account.phoneNo = cursor.getString(cursor.getColumnIndex("phoneNo"));
            account.phoneName = cursor.getString(cursor.getColumnIndex("phoneName"));
            account.friendStatus = cursor.getInt(cursor.getColumnIndex("friendStatus"));
            // The combinedMatched column becomes mobileMatched, which decides below between a
            // direct toggle and an account lookup.
            account.mobileMatched = cursor.getInt(cursor.getColumnIndex("combinedMatched"));
            if(!this.isAccountLocked(account.userId, account.phoneNo)) {
                // In single mode any unlocked tap goes through. In multi mode a tap goes through
                // only to deselect or while the selection is under its limit.
                if(!this.loaded || this.isAccountSelected(account.userId, account.phoneNo) || !this.isOverMaxSelection()) {
                    if(account.mobileMatched > 1) {
                        // A number shared by several accounts needs a DAO lookup, so a progress
                        // dialog is shown and the work is run as a task; selectAccountByPhone
                        // dismisses that dialog.
                        this.showProgressDialog("");
                        this.executeTask(new CombinedAccountSelectTask(this, account));
                    } else {
                        this.toggleAccountSelection(account);
                    }
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!this.permissionChecked) {
            this.permissionChecked = true;
            SocialLogger.info("select", "\u68c0\u67e5\u624b\u673a\u901a\u8baf\u5f55\u6743\u9650\u5e76\u5c1d\u8bd5\u540c\u6b65");
            // Passes no handler, so no callback comes back to this page.
            this.getContactService().checkMobileContactPermission(this, "select", (Handler)null);
        }

    }

    void toggleAccountSelection(ContactAccount account) {
        // In single mode the pick goes to onAccountSelected, and confirmSelection runs only when
        // that returns false.
        if(!this.loaded) {
            boolean handled = this.onAccountSelected(account);
            if(!handled) {
                this.confirmSelection();
            }
        } else {
            boolean select = this.isAccountSelected(account.userId, account.phoneNo);
            FriendInfo curInfo = new FriendInfo(account.userId, account.headImageUrl, account.friendStatus <= 0, account.getDisplayName());
            if(select) {
                this.friendInfoList.remove(curInfo);
                this.selectedAccounts.remove(account.userId);
                // The phone set changes only for rows whose number matches more than one account,
                // the same rule onItemsResolved uses, so isAccountSelected stays consistent.
                if(account.mobileMatched > 1) {
                    this.mobileSelectedPhones.remove(account.phoneNo);
                }
            } else {
                this.friendInfoList.add(curInfo);
                this.selectedAccounts.put(account.userId, account);
                if(account.mobileMatched > 1) {
                    this.mobileSelectedPhones.add(account.phoneNo);
                }
            }

            // Refreshes the choose bar and session after every toggle, whether it selected or
            // deselected.
            this.chooseBarHolder.refresh();
            this.prepareSession();
        }
    }
}
