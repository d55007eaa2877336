/*
 * Keeps a per-user table, combined_mobile_account, that merges phone-book records with friend
 * contacts, and serves counts, lists, cursors, search and lookups from it. Four synchronized entry
 * points rebuild rows. Each loads the pinyin library and gathers incoming and stored records into
 * maps keyed by id or grouped by phone number. It then runs mergeFriendAccounts or
 * addNoBindingFriends, then applyCombinedMatches, to set friendStatus, combinedMatched and
 * showAsMobile, and hands the result to updateMergedList for one batch task and a change
 * notification. Per-user completion flags, keyed by fm_done or mm_done plus the user id, record
 * whether the friend and phone-book merges have run.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.R;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.MobileEncryptOrmliteHelper;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CombinedMobileRecordDaoOp implements DaoOpBase {
    /**
     * Prefix of the friend-merge completion flag; the stored preference key is this prefix
     * followed by userId, and combineFriendList uses the same literal.
     */
    public static final String FRIEND_COMBINED = "fm_done";
    /**
     * Prefix of the phone-book-merge completion flag, built into a key the same way and used as a
     * literal by combineMobileList.
     */
    public static final String MOBILE_COMBINED = "mm_done";
    /**
     * Owner of the database, suffix of both completion-flag keys, and the _id that reads exclude
     * when their filter argument is false.
     */
    private final String userId;
    private final MobileEncryptOrmliteHelper dbHelper;
    /**
     * Left null when the helper lookup returns null; checkIsGood reports this, and the query
     * methods below use the DAO without checking it themselves.
     */
    Dao dao;
    private final PinyinSearchService pinyinService;
    private final LocalSearchService localSearchService;
    private final DataSetNotificationService dataSetNotifier;

    /**
     * True only when both the per-user helper and the DAO were obtained in the constructor.
     */
    public boolean checkIsGood() {
        if ((this.dbHelper == null) || (this.dao == null)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the per-user encrypted helper and binds the DAO to the combined_mobile_account table,
     * then looks up the notification, pinyin and local-search services by interface name; the
     * service lookups run even when no helper was returned.
     */
    public CombinedMobileRecordDaoOp(String userId) {
        this.userId = userId;

        this.dbHelper = MobileEncryptOrmliteHelper.getInstance(userId);
        if (this.dbHelper != null) {
            this.dao = this.dbHelper.getDbDao(MobileRecordAccount.class, "combined_mobile_account");
        }

        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        this.dataSetNotifier = ((DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName()));
        this.pinyinService = ((PinyinSearchService) microApplicationContext.findServiceByInterface(PinyinSearchService.class.getName()));
        this.localSearchService = ((LocalSearchService) microApplicationContext.findServiceByInterface(LocalSearchService.class.getName()));

        SocialLogger.info("cm", "CombinedMobileRecordDaoOp创建_userid=" + userId);
    }

    /**
     * Projection shared by the list, cursor and id-list reads; mobilePinyinStr is not in it, so
     * rows are sorted by that column without it being loaded.
     */
    private static List listAccountColumns() {
        List selectColumns = new ArrayList();
        selectColumns.add("_id");
        selectColumns.add("name");
        selectColumns.add("headImageUrl");
        selectColumns.add("account");
        selectColumns.add("nickName");
        selectColumns.add("remarkName");
        selectColumns.add("phoneNo");
        selectColumns.add("phoneName");
        selectColumns.add("friendStatus");
        selectColumns.add("mobileFirstChar");
        selectColumns.add("combinedMatched");
        selectColumns.add("matchedAccounts");
        selectColumns.add("realNameStatus");
        selectColumns.add("realNameVisable");
        selectColumns.add("twoWayOfContact");
        return selectColumns;
    }

    /**
     * Returns the ids of stored rows whose phoneNo is in phoneNos; only _id is selected, so only
     * mobileId is read per row. The list is mutable and updateMobileList appends to it. On a query
     * error the failure is logged and the ids collected so far are returned.
     */
    private List queryMobileIdsByPhoneNumbers(Collection phoneNos) {
        List mobileIds = new ArrayList();
        CloseableWrappedIterable phoneIdIterable = null;
        try {
            QueryBuilder idQuery = this.dao.queryBuilder();
            PreparedQuery idsQuery = idQuery.selectColumns(new String[]{"_id"}).where().in("phoneNo", phoneNos).prepare();
            phoneIdIterable = this.dao.getWrappedIterable(idsQuery);
            for (Iterator iterator = phoneIdIterable.iterator(); iterator.hasNext(); ) {
                MobileRecordAccount mobileRecordAccount = (MobileRecordAccount) iterator.next();
                mobileIds.add(mobileRecordAccount.mobileId);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            // Runs whether or not the query succeeded, so the iterable's cursor is released on
            // both paths.
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(phoneIdIterable);
            }
        }
        return mobileIds;
    }

    /**
     * Reloads the rows behind a search hit list and decides, per hit, what text to show and
     * whether to keep it. phoneRowIdList and fieldList are parallel: the i-th id matched on the
     * i-th column name. Kept records get searchPhoneName and possibly searchPhoneNo set, and their
     * ids are appended to allPhoneIds in the same order as the returned list, so the two can be
     * zipped into one cursor.
     */
    private List searchByRowIds(List phoneRowIdList, List fieldList, String keyword, boolean filter, int loadType, List allPhoneIds) {
        PreparedQuery sql;
        QueryBuilder idQuery;
        CloseableWrappedIterable mobileIDIterable = null;
        List result = new ArrayList();
        try {
            idQuery = this.dao.queryBuilder();

            //增加通讯录显示判定和个人比较判定
            Where where = idQuery.where();
            // loadType 0 keeps rows shown as mobile entries. 1 keeps rows with twoWayOfContact 1
            // or a positive friendStatus, and also requires showAsMobile; ORMLite's or(...)
            // consumes the two clauses just added, giving (twoWay OR friend) AND showAsMobile. 2
            // keeps positive friendStatus together with showAsMobile.
            switch (loadType) {
                case 0:
                    where.eq("showAsMobile", true);
                    break;
                case 1:
                    Where twoWayCondition = where.eq("twoWayOfContact", 1);
                    where.or(twoWayCondition, where.gt("friendStatus", 0)).and().eq("showAsMobile", true);
                    break;
                case 2:
                    where.gt("friendStatus", 0).and().eq("showAsMobile", true);
            }
            //过滤自己
            if (!filter) {
                where.and().ne("_id", this.userId);
            }

            // All rows for the hits are fetched in one IN query and indexed by mobileId, so the
            // loop below walks hits in search order rather than database order.
            sql = where.and().in("_id", phoneRowIdList).prepare();
            mobileIDIterable = this.dao.getWrappedIterable(sql);
            Map keyMapper = new HashMap();
            for (MobileRecordAccount mobileRecordAccount : (Iterable<MobileRecordAccount>) mobileIDIterable) {
                keyMapper.put(mobileRecordAccount.mobileId, mobileRecordAccount);
            }
            int sqlCount = phoneRowIdList.size();
            // At most 300 hits are examined: with 450 hits only indices 0 to 299 are read. Ids
            // absent from keyMapper because the filters above removed them are skipped without
            // shifting the parallel index into fieldList.
            int minCount = sqlCount > 300 ? 300 : sqlCount;
            for (int i = 0; i < minCount; i++) {
                String mobileRecordId = (String) phoneRowIdList.get(i);
                if (keyMapper.containsKey(mobileRecordId)) {
                    String field = (String) fieldList.get(i);
                    MobileRecordAccount record = (MobileRecordAccount) keyMapper.get(mobileRecordId);
                    // Phone-number hits are suppressed only for loadType 2, and only in the branch
                    // for records whose combinedMatched is 1 or less.
                    boolean isMobileNo = loadType != 2;
                    boolean shouldPut = false;
                    // combinedMatched above 1 is set by applyCombinedMatches on unbound records
                    // that share a phone number with other unbound records, so the phone-book name
                    // and number are what get shown for them.
                    if (record.combinedMatched > 1) {
                        if ("phoneName".equals(field)) {
                            record.searchPhoneName = this.localSearchService.highlightAbstract(record.phoneName, keyword, record.phoneName.length(), "#108EE9");
                            shouldPut = true;
                        } else if ("phoneNo".equals(field)) {
                            record.searchPhoneNo = (StringUtil.getStringByBundle(R.string.contacts_search, "手机联系人: ") + this.localSearchService.highlightAbstract(record.phoneNo, keyword, record.phoneNo.length(), "#108EE9"));
                            // The title falls back to the number itself when the phone-book name
                            // is empty.
                            record.searchPhoneName = (TextUtils.isEmpty(record.phoneName) ? record.phoneNo : record.phoneName);
                            shouldPut = true;
                        } else {
                            // A hit on any other column is kept only if the highlighted text
                            // differs from phoneName; otherwise the record is dropped for this
                            // hit.
                            String content = this.localSearchService.highlightAbstract(record.phoneName, keyword, record.phoneName.length(), "#108EE9");
                            if (!TextUtils.equals(record.phoneName, content)) {
                                record.searchPhoneName = content;
                                shouldPut = true;
                                SocialLogger.error("cm", "highLightSearchResult:命中账户但号码高亮" + record.phoneName);
                            }
                        }
                    } else {
                        // Title precedence is remarkName, then nickName, then name. displayName
                        // records which column supplied the title, so a hit on that column can be
                        // highlighted in place. If all three are empty, the title stays the
                        // nickName value.
                        String displayName = "nickName";
                        String displayValue = record.nickName;
                        if (!TextUtils.isEmpty(record.remarkName)) {
                            displayName = "remarkName";
                            displayValue = record.remarkName;
                        } else if (!TextUtils.isEmpty(record.nickName)) {
                            displayName = "nickName";
                            displayValue = record.nickName;
                        } else if (!TextUtils.isEmpty(record.name)) {
                            displayName = "name";
                            displayValue = record.name;
                        }
                        // A record bound to exactly one account that has a phone-book name is
                        // titled with both: phoneName Office and remarkName Boss give
                        // Office(Boss).
                        if ((record.combinedMatched == 1) && (!TextUtils.isEmpty(record.phoneName))) {
                            displayValue = record.phoneName + "(" + displayValue + ")";
                        }

                        // A hit on the title column or on phoneName is highlighted inside the
                        // title. A hit elsewhere keeps the plain title and puts a labelled,
                        // highlighted second line into searchPhoneNo.
                        if ((field.equals(displayName)) || ("phoneName".equals(field))) {
                            record.searchPhoneName = this.localSearchService.highlightAbstract(displayValue, keyword, displayValue.length(), "#108EE9");
                            shouldPut = true;
                        } else {
                            record.searchPhoneName = displayValue;
                            if ("nickName".equals(field)) {
                                record.searchPhoneNo = StringUtil.getStringByBundle(R.string.nickname_search, "昵称: ") + this.localSearchService.highlightAbstract(record.nickName, keyword, record.nickName.length(), "#108EE9");
                                shouldPut = true;
                            } else if ("name".equals(field)) {
                                // A name containing an asterisk produces no second line, so a hit
                                // on name drops such a record.
                                if (!record.name.contains("*")) {
                                    record.searchPhoneNo = StringUtil.getStringByBundle(R.string.realname_search, "真实姓名: ") + this.localSearchService.highlightAbstract(record.name, keyword, record.name.length(), "#108EE9");
                                    shouldPut = true;
                                }
                            } else if (("phoneNo".equals(field)) && (isMobileNo)) {
                                record.searchPhoneNo = (StringUtil.getStringByBundle(R.string.contacts_search, "手机联系人: ") + this.localSearchService.highlightAbstract(record.phoneNo, keyword, record.phoneNo.length(), "#108EE9"));
                                shouldPut = true;
                            }
                        }
                    }

                    // In the single-account branch, a hit on a column not handled above, such as
                    // account, or on phoneNo under loadType 2, leaves shouldPut false and the
                    // record out of both lists.
                    if (shouldPut) {
                        allPhoneIds.add(record.mobileId);
                        result.add(record);
                    }
                }
            }
            SocialLogger.info("cm", "queryItemByIds:查询结果" + result.size());
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(mobileIDIterable);
            }
        }
        return result;

    }

    /**
     * Runs MobileRecordReplaceTask inside one dao.callBatchTasks call. The task receives the
     * optional delete condition, the matchAll flag, the merged records, and a one-element array
     * through which it reports a deletion count for the log. Listeners of
     * socialmobiledb/combined_mobile_account are notified only after the batch returns; if it
     * throws, the error is logged and no notification is sent.
     */
    private void updateMergedList(Where phoneBindIdsWhere, boolean matchAll, List updatedList) {
        try {
            int[] delCount = {0};
            this.dao.callBatchTasks(new MobileRecordReplaceTask(this, matchAll, phoneBindIdsWhere, delCount, updatedList));
            this.dataSetNotifier.notifyChange("socialmobiledb", "combined_mobile_account", null, null, 0, null);
            SocialLogger.info("cm", "updateMergedList:更新混合数据" + updatedList.size() + "-" + delCount[0]);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Loads the stored rows whose _id is in userIds into the map, keyed by mobileId. Ids with no
     * row are absent from the map, which later makes addNoBindingFriends build fresh records for
     * them.
     */
    private void fillAccountsById(Collection userIds, HashMap newMergeMobileIds) {
        CloseableWrappedIterable mobileIdIterable = null;
        try {
            PreparedQuery<MobileRecordAccount> mobileIdPreparedQuery = this.dao.queryBuilder().where().in("_id", userIds).prepare();
            mobileIdIterable = this.dao.getWrappedIterable(mobileIdPreparedQuery);
            for (MobileRecordAccount mobile1 : (Iterable<MobileRecordAccount>) mobileIdIterable) {
                newMergeMobileIds.put(mobile1.mobileId, mobile1);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(mobileIdIterable);
            }
        }
    }

    /**
     * Appends a new record, built by initNoBindingFriend, for each contact that isMyFriend and has
     * no entry in exsitMobileRecords; existing entries and non-friends are left to the other merge
     * steps.
     */
    private void addNoBindingFriends(HashMap allFriends, HashMap exsitMobileRecords, List newMergeMobileIds) {
        for (Map.Entry entry : (Set<Map.Entry>) allFriends.entrySet()) {
            String userId = (String) entry.getKey();
            ContactAccount contactAccount = (ContactAccount) entry.getValue();
            if ((exsitMobileRecords.containsKey(userId)) || (!contactAccount.isMyFriend())) {
                continue;
            }
            MobileRecordAccount mobileRecordAccount = new MobileRecordAccount();
            mobileRecordAccount.initNoBindingFriend(this.pinyinService, contactAccount);
            newMergeMobileIds.add(mobileRecordAccount);
        }
    }

    /**
     * Classifies each stored record by matchedAccounts, using its contact (if any) to decide
     * whether it is still a friend. Records settled here go into newMergeMobileIds, ids to drop go
     * into nonExistAccounts, and phone numbers needing a per-number decision go into
     * phoneNoMayHasBinding for groupByPhoneNo and applyCombinedMatches.
     */
    private void mergeFriendAccounts(HashMap newFriendsForMobile, HashMap noDeleteMobileAccounts, List newMergeMobileIds, HashSet phoneNoMayHasBinding, HashSet nonExistAccounts) {
        for (Map.Entry mergeEntry : (Set<Map.Entry>) noDeleteMobileAccounts.entrySet()) {
            String accountId = (String) mergeEntry.getKey();
            MobileRecordAccount mobileRecordAccount = (MobileRecordAccount) mergeEntry.getValue();
            boolean isFriend = newFriendsForMobile.containsKey(accountId);
            ContactAccount contactAccount = (ContactAccount) newFriendsForMobile.get(accountId);
            if (contactAccount != null) {
                isFriend = contactAccount.isMyFriend();
            }
            // Case 0: the record becomes a friend-only entry if still a friend, otherwise its id
            // is queued for the caller's delete condition. Case 1: a friend is rebound to the
            // contact; a non-friend keeps its phone entry with friendStatus 0 and combinedMatched
            // 1. Both are kept. Any other count defers the record's phone number to the regrouping
            // and adds nothing here.
            switch (mobileRecordAccount.matchedAccounts) {
                case 0:
                    if (isFriend) {
                        mobileRecordAccount.initNoBindingFriend(this.pinyinService, contactAccount);
                        newMergeMobileIds.add(mobileRecordAccount);
                    } else {
                        nonExistAccounts.add(accountId);
                    }
                    break;
                case 1:
                    if (isFriend) {
                        mobileRecordAccount.initOneBindingFriend(this.pinyinService, contactAccount);
                    } else {
                        if (contactAccount != null) {
                            mobileRecordAccount.nickName = contactAccount.nickName;
                            mobileRecordAccount.remarkName = contactAccount.remarkName;
                            mobileRecordAccount.headImageUrl = contactAccount.headImageUrl;
                            mobileRecordAccount.account = contactAccount.account;
                            mobileRecordAccount.name = contactAccount.name;
                        }

                        String combineDisplayName = mobileRecordAccount.nickName;
                        if (!TextUtils.isEmpty(mobileRecordAccount.remarkName)) {
                            combineDisplayName = mobileRecordAccount.remarkName;
                        }
                        // With empty remarkName, nickName Boss and phoneName Office, the title is
                        // Office(Boss); this string is what initNamePinyin receives.
                        combineDisplayName = mobileRecordAccount.phoneName + "(" + combineDisplayName + ")";

                        mobileRecordAccount.initNamePinyin(this.pinyinService, combineDisplayName);
                        mobileRecordAccount.friendStatus = 0;
                        mobileRecordAccount.combinedMatched = 1;
                    }

                    newMergeMobileIds.add(mobileRecordAccount);
                    break;
                default:
                    phoneNoMayHasBinding.add(mobileRecordAccount.phoneNo);
            }
        }

        // Runs after the loop so friends with no stored record at all are also added.
        addNoBindingFriends(newFriendsForMobile, noDeleteMobileAccounts, newMergeMobileIds);
    }

    /**
     * Reloads every stored row whose phoneNo is in the set and whose phoneName is not null, and
     * groups them into one HashSet per number. This lets applyCombinedMatches weigh all accounts
     * behind a number at once; rows with a null phoneName are left out of the groups.
     */
    private void groupByPhoneNo(HashSet phoneNoMayHasBinding, HashMap groupPhoneNoAccounts) {
        CloseableWrappedIterable queryable = null;
        try {
            PreparedQuery phoneNoPreparedQuery = this.dao.queryBuilder().where().in("phoneNo", phoneNoMayHasBinding).and().isNotNull("phoneName").prepare();
            queryable = this.dao.getWrappedIterable(phoneNoPreparedQuery);
            for (MobileRecordAccount mobileRecordAccount : (Iterable<MobileRecordAccount>) queryable) {
                Object set;

                if (groupPhoneNoAccounts.containsKey(mobileRecordAccount.phoneNo)) {
                    set = (HashSet) groupPhoneNoAccounts.get(mobileRecordAccount.phoneNo);
                } else {
                    set = new HashSet();
                }
                ((HashSet) set).add(mobileRecordAccount);

                groupPhoneNoAccounts.put(mobileRecordAccount.phoneNo, set);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(queryable);
            }
        }
    }

    /**
     * Loads rows whose _id is in mobileIds plus every row with friendStatus 1, 2 or 3 regardless
     * of the id list, keyed by mobileId.
     */
    private void fillFriendAccounts(List mobileIds, HashMap newFriendsForMobile) {
        CloseableWrappedIterable iterable = null;
        try {
            PreparedQuery<MobileRecordAccount> userIdsPreparedQuery = this.dao.queryBuilder().
                    where().in("_id", mobileIds).or().eq("friendStatus", 1).or().
                    eq("friendStatus", 2).or().eq("friendStatus", 3).prepare();
            iterable = this.dao.getWrappedIterable(userIdsPreparedQuery);
            for (MobileRecordAccount mobileRecordAccount : (Iterable<MobileRecordAccount>) iterable) {
                newFriendsForMobile.put(mobileRecordAccount.mobileId, mobileRecordAccount);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(iterable);
            }
        }
    }

    /**
     * For each phone-number group, records bound to a contact that is still a friend go straight
     * into the merged list. All other records are collected as unbound, marked, and appended after
     * the group is scanned.
     */
    private void applyCombinedMatches(List newMergeMobileIds, HashMap newFriendsForMobile, HashMap groupPhoneNoAccounts) {
        for (Iterator entryIterator = groupPhoneNoAccounts.entrySet().iterator(); entryIterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            HashSet hisAccounts = (HashSet) entry.getValue();
            // The full group size, taken before any split, becomes matchedAccounts on every record
            // that has a contact entry.
            int needMatchCount = hisAccounts.size();
            List<MobileRecordAccount> nonBindingMobileAccounts = new ArrayList<>();
            for (Iterator accountIterator = hisAccounts.iterator(); accountIterator.hasNext(); ) {
                MobileRecordAccount mobileRecordAccount = (MobileRecordAccount) accountIterator.next();
                ContactAccount newFriendRecord = (ContactAccount) newFriendsForMobile.get(mobileRecordAccount.mobileId);
                if (newFriendRecord != null) {
                    mobileRecordAccount.initOneBindingFriend(this.pinyinService, newFriendRecord);
                    mobileRecordAccount.matchedAccounts = needMatchCount;
                    if (!newFriendRecord.isMyFriend()) {
                        mobileRecordAccount.showAsMobile = false;
                        nonBindingMobileAccounts.add(mobileRecordAccount);
                    } else {
                        newMergeMobileIds.add(mobileRecordAccount);
                    }
                } else {
                    // A record with no contact entry loses any friend status and is hidden until
                    // the decision below.
                    mobileRecordAccount.friendStatus = 0;
                    mobileRecordAccount.showAsMobile = false;
                    nonBindingMobileAccounts.add(mobileRecordAccount);
                }
            }

            int nomatchAccountCount = nonBindingMobileAccounts.size();
            // if no record of this number is a friend, only the first one is shown as a mobile entry
            boolean showAllMobile1 = nomatchAccountCount == hisAccounts.size();
            // Three records of one number with no friend among them give a count of 3: the first
            // record from the HashSet iterator gets showAsMobile true and the other two false.
            // With one friend among three, the friend is added as bound, the other two get
            // combinedMatched 2, and neither is shown. This loop overwrites showAsMobile set
            // earlier.
            for (MobileRecordAccount mobileRecordAccount : nonBindingMobileAccounts) {
                mobileRecordAccount.combinedMatched = nomatchAccountCount;
                mobileRecordAccount.showAsMobile = showAllMobile1;
                if (showAllMobile1) {
                    showAllMobile1 = false;
                }
            }

            newMergeMobileIds.addAll(nonBindingMobileAccounts);
        }
    }

    /**
     * Counts rows with a non-null, non-empty account under the loadType filter: 0 means
     * friendStatus of at least 0, 1 means twoWayOfContact 1 or friendStatus above 0, and 2 means
     * friendStatus above 0. It ignores showAsMobile and does not exclude the user's own row. A
     * SQLException is logged and yields 0.
     */
    public long querySize(int loadType) {
        long size = 0L;
        try {
            QueryBuilder qb = this.dao.queryBuilder();
            Where<MobileRecordAccount,String> where = qb.selectColumns(new String[]{"_id"}).where();
            //增加通讯录显示判定
            switch (loadType) {
                case 0:
                    where.ge("friendStatus", 0);
                    break;
                case 1:
                    where.or(where.eq("twoWayOfContact", 1), where.gt("friendStatus", 0));
                    break;
                case 2:
                    where.gt("friendStatus", 0);
            }

            where.and().isNotNull("account").and().ne("account", "");
            size = where.countOf();
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
        }
        return size;
    }

    /**
     * Merges changed phone-book records for the given phone numbers. Ids already stored under
     * those numbers, plus ids of incoming records with non-negative friendStatus, are passed to
     * AliAccountDaoOp.queryFriendsForMobile together with newFriendsForMobile. Incoming records
     * are grouped by number for applyCombinedMatches, and the delete condition covers every phone
     * number passed in.
     */
    public void updateMobileList(Collection phoneNos, List newList) {
        synchronized (this) {
        SocialLogger.info("cm", "updateMobileList:通讯录更新混合" + newList.size());
        // Paired with releasePinyinLib in the finally block, so the library is released even when
        // a merge step throws.
        this.pinyinService.loadPinyinLib();
        try {
        List noDeleteMobileIds = queryMobileIdsByPhoneNumbers(phoneNos);

        HashMap newFriendsForMobile = new HashMap();
        HashMap noDeleteMobileAccounts = new HashMap();
        HashMap groupPhoneNoAccounts = new HashMap();
        for (Iterator accountIterator = newList.iterator(); accountIterator.hasNext(); ) {
            MobileRecordAccount mobileRecordAccount = (MobileRecordAccount) accountIterator.next();
            // A negative friendStatus keeps the incoming record out of the merge entirely,
            // including the friend lookup and the grouping.
            if (mobileRecordAccount.friendStatus < 0) {
                continue;
            }
            noDeleteMobileAccounts.put(mobileRecordAccount.mobileId, mobileRecordAccount);
            noDeleteMobileIds.add(mobileRecordAccount.mobileId);

            HashSet set = groupPhoneNoAccounts.containsKey(mobileRecordAccount.phoneNo) ? (HashSet) groupPhoneNoAccounts.get(mobileRecordAccount.phoneNo) : new HashSet();
            set.add(mobileRecordAccount);

            groupPhoneNoAccounts.put(mobileRecordAccount.phoneNo, set);
        }

        // Must follow the loop, because only then does noDeleteMobileIds hold the incoming ids as
        // well as the stored ones.
        UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryFriendsForMobile(newFriendsForMobile, noDeleteMobileIds);

        List newMergeMobileIds = new ArrayList(newFriendsForMobile.size() + noDeleteMobileAccounts.size());

        // Adds friend contacts that have no incoming record before the per-number decisions, so
        // each group in groupPhoneNoAccounts holds only incoming records.
        addNoBindingFriends(newFriendsForMobile, noDeleteMobileAccounts, newMergeMobileIds);
        applyCombinedMatches(newMergeMobileIds, newFriendsForMobile, groupPhoneNoAccounts);
        // Stays null when phoneNos is empty, so updateMergedList then receives no delete
        // condition.
        Where deletePhoneNos = null;
        try {
            if (!phoneNos.isEmpty()) {
                deletePhoneNos = this.dao.deleteBuilder().where();
                deletePhoneNos.in("phoneNo", phoneNos);
            }
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
        }
        updateMergedList(deletePhoneNos, false, newMergeMobileIds);
        } finally {
        this.pinyinService.releasePinyinLib();
        }
        SocialLogger.info("cm", "updateMobileList:通讯录更新混合Done");
    }
    }

    /**
     * Merges a changed set of friend contacts keyed by user id. Stored rows for those ids are
     * classified by mergeFriendAccounts. Numbers behind several accounts are then resolved by
     * reloading every row under them. Ids of friend-only rows whose contact is no longer a friend
     * form the delete condition on _id.
     */
    public void updateFriendList(HashMap newFriends) {
        synchronized (this) {
        SocialLogger.info("cm", "updateFriendList:好友更新混合" + newFriends.size());
        HashMap noDeleteMobileAccounts = new HashMap(newFriends.size());
        this.pinyinService.loadPinyinLib();
        try {
        fillAccountsById(newFriends.keySet(), noDeleteMobileAccounts);
        List newMergeMobileIds = new ArrayList(newFriends.size() + noDeleteMobileAccounts.size());
        HashSet phoneNoMayHasBinding = new HashSet();
        HashSet nonExistAccounts = new HashSet();
        mergeFriendAccounts(newFriends, noDeleteMobileAccounts, newMergeMobileIds, phoneNoMayHasBinding, nonExistAccounts);
        // The ids behind deferred numbers go to queryFriendsForMobile with newFriends before
        // grouping, so applyCombinedMatches sees whatever that call places in the map.
        List mobileIds = queryMobileIdsByPhoneNumbers(phoneNoMayHasBinding);
        UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryFriendsForMobile(newFriends, mobileIds);

        HashMap groupPhoneNoAccounts = new HashMap();
        groupByPhoneNo(phoneNoMayHasBinding, groupPhoneNoAccounts);
        applyCombinedMatches(newMergeMobileIds, newFriends, groupPhoneNoAccounts);
        Where deleteNonExist = null;
        try {
            if (!nonExistAccounts.isEmpty()) {
                deleteNonExist = this.dao.deleteBuilder().where();
                deleteNonExist.in("_id", nonExistAccounts);
            }
        } catch (SQLException e) {
            SocialLogger.error("cm", e);
        }
        updateMergedList(deleteNonExist, false, newMergeMobileIds);
        } finally {
        this.pinyinService.releasePinyinLib();
        }
        SocialLogger.info("cm", "updateFriendList:好友更新混合Done");
    }
    }

    /**
     * Full rebuild from the complete friend list. Contacts flagged isDelete are dropped. Stored
     * rows for the remaining user ids, together with every stored row of friendStatus 1 to 3, are
     * classified and regrouped the same way as in updateFriendList.
     */
    public void combineFriendList(List allFriends) {
        synchronized (this) {
        // An empty list for a user whose friend merge never ran only sets the flag and skips the
        // merge; an empty list after the flag is set still runs the merge with an empty contact
        // map.
        if ((allFriends.isEmpty()) && (!isCombinedDone("fm_done"))) {
            SocialLogger.info("cm", "combineFriendList:无好友数据");
            SocialPreferenceManager.putBoolean("fm_done" + this.userId, true);
        } else {
            SocialLogger.info("cm", "combineFriendList:混合好友列表start");

            this.pinyinService.loadPinyinLib();
            try {
            List ownerUserIds = new ArrayList(allFriends.size());
            HashMap newFriendsForMobile = new HashMap(allFriends.size());
            for (ContactAccount contactAccount : (List<ContactAccount>) allFriends) {
                if (contactAccount.isDelete) {
                    continue;
                }
                ownerUserIds.add(contactAccount.userId);
                newFriendsForMobile.put(contactAccount.userId, contactAccount);
            }

            HashMap noDeleteMobileAccounts = new HashMap();
            fillFriendAccounts(ownerUserIds, noDeleteMobileAccounts);

            List newMergeMobileIds = new ArrayList(newFriendsForMobile.size() + noDeleteMobileAccounts.size());
            HashSet phoneNoMayHasBinding = new HashSet();
            HashSet nonExistAccounts = new HashSet();
            mergeFriendAccounts(newFriendsForMobile, noDeleteMobileAccounts, newMergeMobileIds, phoneNoMayHasBinding, nonExistAccounts);

            HashMap groupPhoneNoAccounts = new HashMap();
            groupByPhoneNo(phoneNoMayHasBinding, groupPhoneNoAccounts);

            applyCombinedMatches(newMergeMobileIds, newFriendsForMobile, groupPhoneNoAccounts);
            Where deleteMatchPhone = null;
            try {
                if (!nonExistAccounts.isEmpty()) {
                    deleteMatchPhone = this.dao.deleteBuilder().where();
                    deleteMatchPhone.in("_id", nonExistAccounts);
                }
            } catch (SQLException e) {
                SocialLogger.error("cm", e);
            }
            // The flag is set before the batch write, and updateMergedList catches its own errors,
            // so the flag stays set even if the write fails.
            SocialPreferenceManager.putBoolean("fm_done" + this.userId, true);
            updateMergedList(deleteMatchPhone, false, newMergeMobileIds);
            } finally {
            this.pinyinService.releasePinyinLib();
            }
            SocialLogger.info("cm", "combineFriendList:混合好友列表end");
        }
    }
    }

    /**
     * Full rebuild from the whole phone book. All friend contacts are fetched through
     * queryFriendsForMobile without an id list, and incoming records with non-negative
     * friendStatus are grouped by number. The merged list is written with matchAll true and no
     * delete condition.
     */
    public void combineMobileList(List mobileAccounts, boolean filter) {
        synchronized (this) {
        // An empty phone book for a user whose merge never ran only sets the flag; otherwise the
        // merge runs, even on an empty list.
        if ((mobileAccounts.isEmpty()) && (!isCombinedDone("mm_done"))) {
            SocialLogger.info("cm", "combineMobileList:无通讯录数据");
            SocialPreferenceManager.putBoolean("mm_done" + this.userId, true);
        } else {
            SocialLogger.info("cm", "combineMobileList:混合通讯录列表start");
            this.pinyinService.loadPinyinLib();
            try {
            HashMap newFriendsForMobile = new HashMap();
            UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryFriendsForMobile(newFriendsForMobile);

            HashMap noDeleteMobileAccounts = new HashMap();
            HashMap groupPhoneNoAccounts = new HashMap();
            for (Iterator accountIterator = mobileAccounts.iterator(); accountIterator.hasNext(); ) {
                MobileRecordAccount mobileRecordAccount = (MobileRecordAccount) accountIterator.next();
                if (mobileRecordAccount.friendStatus < 0) {
                    continue;
                }
                noDeleteMobileAccounts.put(mobileRecordAccount.mobileId, mobileRecordAccount);

                HashSet set = groupPhoneNoAccounts.containsKey(mobileRecordAccount.phoneNo) ? (HashSet) groupPhoneNoAccounts.get(mobileRecordAccount.phoneNo) : new HashSet();
                set.add(mobileRecordAccount);

                groupPhoneNoAccounts.put(mobileRecordAccount.phoneNo, set);
            }

            List newMergeMobileIds = new ArrayList(newFriendsForMobile.size() + noDeleteMobileAccounts.size());
            addNoBindingFriends(newFriendsForMobile, noDeleteMobileAccounts, newMergeMobileIds);

            applyCombinedMatches(newMergeMobileIds, newFriendsForMobile, groupPhoneNoAccounts);
            // The completion flag is set only when filter is true; with filter false the merge
            // runs but leaves the flag unchanged.
            if (filter) {
                SocialPreferenceManager.putBoolean("mm_done" + this.userId, true);
            }
            updateMergedList(null, true, newMergeMobileIds);
            } finally {
            this.pinyinService.releasePinyinLib();
            }

            SocialLogger.info("cm", "combineMobileList:混合通讯录列表end");
        }
    }
    }

    /**
     * Reads the per-user flag whose key is completeKey followed by userId, for example fm_done
     * plus the id; it is false until set.
     */
    public boolean isCombinedDone(String completeKey) {
        return SocialPreferenceManager.getBoolean(completeKey + this.userId, false);
    }

    /**
     * Writes true under the same per-user key that isCombinedDone reads.
     */
    public void setCombinedDone(String completeKey) {
        SocialPreferenceManager.putBoolean(completeKey + this.userId, true);
    }

    /**
     * Searches the combined index with arguments 0 and 500 and uses only the first IndexResult,
     * and only when it belongs to combined_mobile_account. Hits are filtered and highlighted by
     * searchByRowIds, and CursorVoHelper builds the cursor from the kept records and their ids in
     * hit order. Every miss or error returns an empty cursor whose single column is _id.
     */
    public Cursor doSearchCombinedCursor(String keyword, boolean filter, int loadType) {
        SocialLogger.info("cm", "doSearchCombinedCursor:搜索" + keyword + filter + loadType);
        MatrixCursor dataMatrixCursor = new MatrixCursor(new String[]{"_id"});
        try {
            List searchResult = this.localSearchService.doSearch(this.dbHelper.INDEX_NAME_COMBINED, keyword, 0, 500);

            if (searchResult == null) {
                return dataMatrixCursor;
            }
            if (searchResult.isEmpty()) {
                return dataMatrixCursor;
            }
            IndexResult phoneIndexResults = (IndexResult) searchResult.get(0);
            if (!"combined_mobile_account".equals(phoneIndexResults.getTableName())) {
                return dataMatrixCursor;
            }


            List sortResult = new ArrayList(phoneIndexResults.getRowIdList().size());
            // sortResult is filled by searchByRowIds with the ids of kept records, in the same
            // order as the returned accounts.
            List accounts = searchByRowIds(phoneIndexResults.getRowIdList(), phoneIndexResults.getFieldList(), keyword, filter, loadType, sortResult);
            dataMatrixCursor = new MatrixCursor(new String[]{"_id"});
            if (accounts.isEmpty()) {
                return dataMatrixCursor;
            }
            return CursorVoHelper.createNewCursorFromObj(MobileRecordAccount.class, sortResult, accounts);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            dataMatrixCursor = new MatrixCursor(new String[]{"_id"});
        }
        return dataMatrixCursor;
    }

    /**
     * changeFilter true maps to loadType 0, all rows shown as mobile entries; false maps to
     * loadType 2, friends shown as mobile entries.
     */
    public Cursor doSearchCombinedCursor(String keyword, boolean filter, boolean changeFilter) {
        int loadType = changeFilter ? 0 : 2;
        return doSearchCombinedCursor(keyword, filter, loadType);
    }

    /**
     * Loads the projected columns of every row with a non-empty account, under the same loadType
     * filter as querySize, sorted by mobilePinyinStr ascending. With filter false the user's own
     * row is left out. Errors are logged and the rows read so far are returned.
     */
    public List queryAllCombinedAccount(boolean filter, int loadType) {
        SocialLogger.info("cm", "queryAllCombinedAccount:开始读取混合列表" + filter);
        List list = new ArrayList();
        try {
            List selectColumns = listAccountColumns();
            QueryBuilder qb = this.dao.queryBuilder();
            qb.selectColumns(selectColumns).orderBy("mobilePinyinStr", true);

            //增加通讯录显示判定
            Where<MobileRecordAccount,String> where = qb.where();
            switch (loadType) {
                case 0:
                    where.ge("friendStatus", 0);
                    break;
                case 1:
                    where.or(where.eq("twoWayOfContact", 1), where.gt("friendStatus", 0));
                    break;
                case 2:
                    where.gt("friendStatus", 0);
            }

            where.and().isNotNull("account").and().ne("account", "");

            if (!filter) {
                where.and().ne("_id", this.userId);
            }

            PreparedQuery<MobileRecordAccount> preparedQuery = where.prepare();
            CloseableWrappedIterable queryable = this.dao.getWrappedIterable(preparedQuery);
            for (MobileRecordAccount mobileRecordAccount : (Iterable<MobileRecordAccount>) queryable) {
                list.add(mobileRecordAccount);
            }

            SocialLogger.info("cm", "queryAllCombinedAccount:读取混合列表" + list.size());

        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return list;
    }

    /**
     * Returns two raw database cursors, both limited to the shared projection and sorted by
     * mobilePinyinStr. Index 0 holds rows with friendStatus 3 that are shown as mobile entries;
     * index 1 holds the rows chosen by loadType. Neither is closed here on success, so the caller
     * owns both; on failure both slots hold empty single-column cursors.
     */
    public Cursor[] loadCombinedCursor(boolean filter, int loadType) {
        SocialLogger.info("cm", "loadCombinedCursor:开始读取混合列表" + filter);
        Cursor[] cursors = null;
        Cursor phoneCursor = null;
        try {
            List selectColumns = listAccountColumns();
            QueryBuilder qb = this.dao.queryBuilder();
            qb.selectColumns(selectColumns).orderBy("mobilePinyinStr", true);

            Where<MobileRecordAccount,String> where = qb.where();
            // Case 1 here is (showAsMobile AND twoWayOfContact 1) OR friendStatus above 0, so
            // friends are listed even when not shown as mobile entries, unlike in search.
            switch (loadType) {
                case 0:
                    where.eq("showAsMobile", true);
                    break;
                case 1:
                    Where showCondition = where.eq("showAsMobile", true);
                    Where twoWayCondition = where.eq("twoWayOfContact", 1);
                    where.or(where.and(showCondition, twoWayCondition), where.gt("friendStatus", 0));
                    break;
                case 2:
                    where.gt("friendStatus", 0).and().eq("showAsMobile", true);
            }

            PreparedQuery phonePreparedQuery;
            // With filter false, both queries leave out the user's own row; with filter true,
            // neither does.
            if (filter) {
                PreparedQuery qbf = this.dao.queryBuilder().selectColumns(selectColumns).orderBy("mobilePinyinStr", true).where().eq("friendStatus",3).and().eq("showAsMobile", true).prepare();
                phonePreparedQuery = qbf;
            } else {
                phonePreparedQuery = this.dao.queryBuilder().selectColumns(selectColumns).orderBy("mobilePinyinStr", true).where().eq("friendStatus",3).and().eq("showAsMobile", true).and().ne("_id", this.userId).prepare();
                 where.and().ne("_id", this.userId);
            }

            PreparedQuery preparedQuery = where.prepare();

            // The cursor is pulled from ORMLite's Android results rather than mapped to objects,
            // so rows stay in the database cursor.
            phoneCursor = ((AndroidDatabaseResults) this.dao.iterator(preparedQuery).getRawResults()).getRawCursor();
            Cursor friendCursor =
                    ((AndroidDatabaseResults) this.dao.iterator(phonePreparedQuery).getRawResults()).getRawCursor();


            SocialLogger.info("cm", "loadCombinedCursor:读取混合列表" + phoneCursor.getCount() + "-" + friendCursor.getCount());
            cursors = new Cursor[2];
            cursors[0] = friendCursor;
            cursors[1] = phoneCursor;
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            cursors = new Cursor[2];
            cursors[0] = new MatrixCursor(new String[]{"_id"});
            cursors[1] = new MatrixCursor(new String[]{"_id"});
        }
        return cursors;
    }

    /**
     * Primary-key lookup; yields null when no row has this id or the query fails.
     */
    public MobileRecordAccount queryAccountById(String userId) {
        MobileRecordAccount mobileRecordAccount;
        try {
            mobileRecordAccount = (MobileRecordAccount) this.dao.queryForId(userId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            mobileRecordAccount = null;
        }
        return mobileRecordAccount;
    }

    /**
     * Returns contact views of rows with this phone number and friendStatus 0, ordered by
     * activeAccount ascending. On error the contacts converted so far are returned.
     */
    public List queryAccountByPhoneNumber(String phoneNo) {
        List contactAccounts = new ArrayList();
        CloseableWrappedIterable iterable = null;
        try {
            PreparedQuery<MobileRecordAccount> preparedQuery = this.dao.queryBuilder().orderBy("activeAccount", true).where().eq("phoneNo", phoneNo).and().eq("friendStatus", 0).prepare();
            iterable = this.dao.getWrappedIterable(preparedQuery);
            for (MobileRecordAccount mobileRecordAccount : (Iterable<MobileRecordAccount>) iterable) {

                ContactAccount contactAccount = new ContactAccount();
                contactAccount.initByMobile(mobileRecordAccount);
                contactAccounts.add(contactAccount);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(iterable);
            }
        }
        return contactAccounts;
    }

    /**
     * Loads the projected rows among userIds that pass the loadType filter used by
     * loadCombinedCursor and whose friendStatus is not 3, keyed by mobileId. A null list returns
     * an empty map before any query runs.
     */
    public HashMap queryByUserIdsIgnoreStars(List userIds, int loadType) {
        HashMap friendAccounts = new HashMap();
        if (userIds == null) {
            return friendAccounts;
        }
        SocialLogger.info("cm", "queryByUserIdsIgnoreStars: loadType" +loadType+" userIds:" + userIds.size());
        CloseableWrappedIterable unstarIterable = null;
        try {
            List selectColumns = listAccountColumns();
            QueryBuilder qb = this.dao.queryBuilder();
            qb.selectColumns(selectColumns);

            Where<MobileRecordAccount,String> where = qb.where();
            switch (loadType) {
                case 0:
                    where.eq("showAsMobile", true);
                    break;
                case 1:
                    Where showCondition = where.eq("showAsMobile", true);
                    Where twoWayCondition = where.eq("twoWayOfContact", 1);
                    where.or(where.and(showCondition, twoWayCondition), where.gt("friendStatus", 0));
                    break;
                case 2:
                    where.gt("friendStatus", 0).and().eq("showAsMobile", true);
            }

            //获取指定userId的账户
            PreparedQuery unstarPreparedQuery = where.and().in("_id", userIds).and().ne("friendStatus", 3).prepare();
            unstarIterable = this.dao.getWrappedIterable(unstarPreparedQuery);
            for (MobileRecordAccount item : (Iterable<MobileRecordAccount>) unstarIterable) {
                friendAccounts.put(item.mobileId, item);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(unstarIterable);
            }
        }
        SocialLogger.info("cm", "queryByUserIdsIgnoreStars:获取指定userId账户,大小: " + friendAccounts.size());
        return friendAccounts;
    }

    /**
     * Loads the selected rows and puts a ContactAccount for each into contactAccounts, keyed by
     * its userId. Returns {hasPhone, hasFriend}: one row with friendStatus 0 and one with 2 give
     * {true, true}, and no matching rows give {false, false}.
     */
    public Boolean[] queryOriginalSelectedAccounts(List selectedItems, HashMap contactAccounts, HashSet accountIds) {
        CloseableWrappedIterable iterable = null;
        boolean hasPhone = false;
        boolean hasFriend = false;
        try {
            PreparedQuery qb = this.dao.queryBuilder().where().in("_id", selectedItems).prepare();
            iterable = this.dao.getWrappedIterable(qb);

            for (Iterator i = iterable.iterator(); i.hasNext(); ) {
                MobileRecordAccount account = (MobileRecordAccount) i.next();
                ContactAccount contactItem = new ContactAccount();
                contactItem.initByMobile(account);
                contactAccounts.put(contactItem.userId, contactItem);

                // The friend test reads friendStatus from the converted contact, not from the
                // stored row.
                if (contactItem.friendStatus > 0) {
                    hasFriend = true;
                } else {
                    hasPhone = true;
                }

                // A record sharing its number with other unbound records contributes its phone
                // number, so all accounts behind that number count as one selection; any other
                // record contributes its mobileId.
                if (account.combinedMatched > 1) {
                    accountIds.add(account.phoneNo);
                } else {
                    accountIds.add(account.mobileId);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(iterable);
            }
        }
        return new Boolean[]{Boolean.valueOf(hasPhone), Boolean.valueOf(hasFriend)};
    }
}
