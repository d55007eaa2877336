/*
 * Reads and writes one user's contact account table through ORMLite, and turns local search index
 * hits into highlighted account lists and cursors. The constructor gets the encrypted helper for
 * that user, the table dao and a delegate dao wrapped around it. It also gets notification, pinyin
 * and local search services from the micro application context. Reads build QueryBuilder or raw
 * SQL queries and release wrapped iterables through the helper, while raw cursors go back to the
 * caller. Writes run as single update builders or as batch tasks on the dao, often between
 * loadPinyinLib and releasePinyinLib and inside the delegate's startBatchTask and commitBatchTask.
 * Many writes then announce the change on two channels: the table's own, and one that carries a
 * NotifyContainer of changed ids.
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
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBaseExt;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.NotifyContainer;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.SyncContactModel;
import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one user's database. The static merge helpers below reach pinyinService,
 * accountDao and delegateDao through the instance passed to them, which is why those fields are
 * package-private.
 */
public class AliAccountDaoOp implements DaoOpBase, DaoOpBaseExt {
    final PinyinSearchService pinyinService;
    private final LocalSearchService localSearchService;
    private final DataSetNotificationService notificationService;
    private final ContactEncryptOrmliteHelper dbHelper;
    /**
     * Raw ORMLite dao for the "ali_account" table, typed to ContactAccount. It stays null when no
     * helper exists for the user.
     */
    Dao accountDao;
    /**
     * Wrapper built over accountDao for the same user. Many writes go through it, and its
     * startBatchTask and commitBatchTask calls surround dao batch work.
     */
    AccountDelegateDao delegateDao;

    public AliAccountDaoOp(String userId) {
        dbHelper = ContactEncryptOrmliteHelper.getInstance(userId);
        // When getInstance returns null, accountDao and delegateDao stay null and checkIsGood
        // reports false. The services are still looked up below.
        if (dbHelper != null) {
            accountDao = dbHelper.getDbDao(ContactAccount.class, "ali_account");
            delegateDao = new AccountDelegateDao(accountDao, userId);
        }
        // The three services are looked up by interface name from the shared micro application
        // context, whether or not a helper was found.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        notificationService = (DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
        pinyinService = (PinyinSearchService) microApplicationContext.findServiceByInterface(PinyinSearchService.class.getName());
        localSearchService = (LocalSearchService) microApplicationContext.findServiceByInterface(LocalSearchService.class.getName());
        SocialLogger.info("cm", "AliAccountDaoOp创建userid=" + userId + "mDbHelper == null " + (dbHelper == null));
    }

    /**
     * Looks up id str in hashMap and asks the listener to highlight that account for the matched
     * field remarkName against query str3. Ids missing from the map, or given a null highlight,
     * are skipped. Slot 0 of the result becomes displayName, and slot 1 replaces searchDesc only
     * when it is non-null. The map's own object is changed and then appended, so the map and the
     * list share that instance.
     */
    private static void addHighlightedAccount(List<ContactAccount> list, String str, String remarkName, String str3,
                                              HashMap<String, ContactAccount> hashMap, SocialQueryListener socialQueryListener) {
        ContactAccount contactAccount = hashMap.get(str);
        if (contactAccount != null) {
            String[] highlightFriendsInfo = socialQueryListener.highLightAccountInfo(remarkName, str3, contactAccount);
            if (highlightFriendsInfo != null) {
                contactAccount.displayName = highlightFriendsInfo[0];
                if (highlightFriendsInfo[1] != null) {
                    contactAccount.searchDesc = highlightFriendsInfo[1];
                }
                list.add(contactAccount);
            }
        }
    }

    /**
     * Friends here means friendStatus above 0, not the signed-in user and not blacked. args limits
     * the selected columns, since getFriendCount and hasAnyFriends only need _id.
     */
    private Where buildFriendQuery(String... args) throws SQLException {
        String userId = BaseHelperUtil.obtainUserId();
        return accountDao.queryBuilder().selectColumns(args).where().gt("friendStatus", 0).and()
                .ne("_id", userId).and().eq("blacked", false);
    }

    /**
     * Returns blacked rows whose friendStatus is 0, in ascending matchedPinyinStr order. On any
     * failure it logs and returns the rows read so far, and the iterable is handed back to the
     * helper in finally either way.
     */
    private List queryBlacklist() {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            PreparedQuery prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq("blacked", true).and().eq("friendStatus", 0).prepare();
            closeableIterator = accountDao.getWrappedIterable(prepare);
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                arrayList.add((ContactAccount) it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        return arrayList;
    }

    /**
     * indexResult comes from the person index and str is the query. hashSet holds the allowed
     * member ids, and list with list2 holds the ids and weights of group nickname hits, matched by
     * position. hashMap maps ids to DataRelation, and output receives the results. A result from
     * any table other than ali_account adds nothing.
     */
    private void mergeSearchResults(IndexResult indexResult, String str, HashSet<String> hashSet, List<String> list, List<Integer> list2,
                                    HashMap hashMap, List<ContactAccount> output) {
        if ("ali_account".equals(indexResult.getTableName())) {
            List rowIdList = indexResult.getRowIdList();
            List fieldList = indexResult.getFieldList();
            List weightList = indexResult.getWeightList();
            // A result without row ids gives three empty lists, so only the group nickname hits
            // reach the merge below.
            if (rowIdList == null) {
                rowIdList = new ArrayList();
                fieldList = new ArrayList();
                weightList = new ArrayList();
            } else {
                // keep only the search hits that belong to the given members
                ArrayList arrayList = new ArrayList(rowIdList.size());
                ArrayList arrayList2 = new ArrayList(fieldList.size());
                ArrayList arrayList3 = new ArrayList(weightList.size());
                // The three index lists are read at the same position i, so each kept hit keeps
                // its own field and weight, and an id outside hashSet is dropped from all three
                // together.
                int size = rowIdList.size();
                int i = 0;
                while (i < size) {
                    String str3 = (String) rowIdList.get(i);
                    if (hashSet.contains(str3)) {
                        arrayList.add(str3);
                        arrayList2.add(fieldList.get(i));
                        arrayList3.add(weightList.get(i));
                    }
                    i++;
                }
                fieldList = arrayList2;
                rowIdList = arrayList;
                weightList = arrayList3;
            }
            // merge index hits and group nickname hits by weight; index hits win ties only on remarkName
            List arrayList4 = new ArrayList(rowIdList.size() + list.size());
            // The LinkedHashMap holds each id once, with the field of its first appearance, in
            // merge order. arrayList4 mirrors its keys and is the id list used for the database
            // read.
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            String str4;
            int size2 = rowIdList.size();
            int size3 = list.size();
            int tempstart = 0;
            String indexName = null;
            int i = 0;
            // Example: index hits A (weight 5, field name) and B (3, remarkName), nickname hits C
            // (5) and D (3). A 5 against C 5 is a tie on a non-remark field, so C is taken as
            // groupNickName. Next, A 5 beats D 3. Then B 3 ties D 3 on remarkName, so B is taken,
            // and the tail loop adds D. The order is C, A, B, D. If both inputs are sorted by
            // falling weight, the merged list is too.
            while (tempstart < size2 && i < size3) {
                String userId;
                String field;
                if (((Integer) weightList.get(tempstart)).intValue() > (list2.get(i)).intValue()) {
                    userId = (String) rowIdList.get(tempstart);
                    field = (String) fieldList.get(tempstart);
                    tempstart++;
                } else if (((Integer) weightList.get(tempstart)).intValue() >= list2.get(i).intValue()) {
                    field = (String) fieldList.get(tempstart);
                    if ("remarkName".equals(field)) {
                        userId = (String) rowIdList.get(tempstart);
                        tempstart++;
                    } else {
                        userId = list.get(i);
                        i++;
                        field = "groupNickName";
                    }
                } else {
                    userId = list.get(i);
                    i++;
                    field = "groupNickName";
                }
                if (!linkedHashMap.containsKey(userId)) {
                    arrayList4.add(userId);
                    linkedHashMap.put(userId, field);
                }
            }
            // After the main loop, at most one of the two tail loops still has entries. Leftover
            // index hits keep their own field names, and leftover nickname hits are tagged
            // groupNickName.
            while (tempstart < size2) {
                str4 = (String) rowIdList.get(tempstart);
                indexName = (String) fieldList.get(tempstart);
                tempstart++;
                if (!linkedHashMap.containsKey(str4)) {
                    arrayList4.add(str4);
                    linkedHashMap.put(str4, indexName);
                }
            }
            String str5 = "groupNickName";
            while (i < size3) {
                str4 = list.get(i);
                indexName = str5;
                i++;
                if (!linkedHashMap.containsKey(str4)) {
                    arrayList4.add(str4);
                    linkedHashMap.put(str4, indexName);
                }
            }
            // Loads the merged ids with the reduced column set and no friend filter, and sets
            // groupNickName from the DataRelation map. Ids that have no stored row drop out in
            // addHighlightedAccount.
            HashMap queryExistingAccounts = queryExistingAccounts(arrayList4, true, false, hashMap);
            SocialQueryListener searchListener = dbHelper.getSearchListener();
            // Walking the LinkedHashMap keeps the merged order in output.
            for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                addHighlightedAccount(output, entry.getKey(), entry.getValue(), str, queryExistingAccounts, searchListener);
            }
        }
    }

    /**
     * Keeps index hits from the ali_account table whose stored row has friendStatus 1 or 2 and
     * passes isMyFriend. Each one is highlighted on the field that hit matched, and output follows
     * the index result order.
     */
    private void appendHighlightedFriends(IndexResult indexResult, String queryString, List<ContactAccount> accounts, boolean includeMeInResult) {
        if ("ali_account".equals(indexResult.getTableName())) {
            SocialQueryListener searchListener = dbHelper.getSearchListener();
            List<String> rowIdList = indexResult.getRowIdList();
            if (rowIdList != null) {
                HashMap queryExistingAccounts = queryExistingAccounts(rowIdList, true, true, null);
                // Taking the signed-in user out of the map makes the lookup below return null, so
                // that user is skipped.
                if (!includeMeInResult) {
                    queryExistingAccounts.remove(BaseHelperUtil.obtainUserId());
                }
                int size = rowIdList.size();
                for (int i = 0; i < size; i++) {
                    ContactAccount contactAccount = (ContactAccount) queryExistingAccounts.get(rowIdList.get(i));
                    if (contactAccount != null && contactAccount.isMyFriend()) {
                        // getFieldList is read at the same index as the row ids, so the two lists
                        // are expected to line up by position.
                        String[] highLightAccountInfo = searchListener.highLightAccountInfo(indexResult.getFieldList().get(i), queryString, contactAccount);
                        if (highLightAccountInfo != null) {
                            contactAccount.displayName = highLightAccountInfo[0];
                            if (highLightAccountInfo[1] != null) {
                                contactAccount.searchDesc = highLightAccountInfo[1];
                            }
                            accounts.add(contactAccount);
                        } else {
                            // A null highlight ends the whole scan, and accounts added before it
                            // stay in the list.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when the index gave no result. Every group nickname hit is loaded, given its group nick
     * name from the DataRelation map, and highlighted on groupNickName in the order of userIds.
     */
    private void appendLocalMatches(String queryString, List<String> userIds, HashMap queryListener, List<ContactAccount> queryTriplets) {
        HashMap queryExistingAccounts = queryExistingAccounts(userIds, true, false, queryListener);
        int size = userIds.size();
        for (int i = 0; i < size; i++) {
            addHighlightedAccount(queryTriplets, userIds.get(i), "groupNickName", queryString,
                    queryExistingAccounts, dbHelper.getSearchListener());
        }
    }

    /**
     * Marks a friend as removed by setting friendStatus to 0, and the row itself stays in the
     * table. The reloaded row then goes to the delegate's updateWithoutOp. Notifications go out
     * only when a row changed and z is true. userId is appended to notifyUserIds after any run
     * that completes, even when no row matched, while an exception skips the append.
     */
    private void deleteAccountInternal(String userId, boolean z, ArrayList<String> notifyUserIds) {
        try {
            UpdateBuilder updateBuilder = accountDao.updateBuilder();
            updateBuilder.where().eq("_id", userId);
            updateBuilder.updateColumnValue("friendStatus", Integer.valueOf(0));
            int update = updateBuilder.update();
            SocialLogger.info("cm", "deleteAccountById:删除" + userId + "结果" + update);
            // Reading the row back after the update gives the delegate the stored state with
            // friendStatus already at 0.
            ContactAccount accountById = getAccountById(userId);
            if (accountById != null) {
                delegateDao.updateWithoutOp(accountById);
            }
            if (update > 0 && z) {
                notificationService.notifyChange("contactsdb", "ali_account", userId, null, 0, "deleteFriend");
                HashSet hashSet = new HashSet(1);
                hashSet.add(userId);
                notifyAccountsChanged(hashSet);
            }
            notifyUserIds.add(userId);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Sends only the id set, with no single id, extra string or type.
     */
    private void notifyAccountsChanged(HashSet<String> userIds) {
        notifyContactChange(userIds, null, null, 0);
    }

    /**
     * Publishes on the "ali_account_135" channel of "contactsdb" and wraps the changed ids in a
     * NotifyContainer. str, str2 and i go in the same positions as in the plain "ali_account"
     * notifications.
     */
    private void notifyContactChange(HashSet<String> hashSet, String str, String str2, int i) {
        NotifyContainer notifyContainer = new NotifyContainer(hashSet);
        this.notificationService.notifyChange("contactsdb", "ali_account_135", str, str2, i, notifyContainer);
    }

    // Stores accounts through the raw dao; known non-friend accounts get the new profile data,
    // known accounts only take over the stored remark name.
    static void saveStrangerAccounts(AliAccountDaoOp op, HashMap map, List list) throws SQLException {
        // groupNickName is cleared on the incoming account before the copy, so a non-friend row is
        // stored with a null groupNickName. These writes go straight to accountDao, not through
        // delegateDao.
        for (ContactAccount account : (List<ContactAccount>) list) {
            if (map.containsKey(account.userId)) {
                account.groupNickName = null;
                ContactAccount existing = (ContactAccount) map.get(account.userId);
                // Friend rows keep their stored values, and only their remark name flows back into
                // the incoming object. An id mapped to null in the map is neither written nor
                // given a remark name.
                if (existing != null && !existing.isMyFriend()) {
                    existing.userId = account.userId;
                    existing.account = account.account;
                    existing.name = account.name;
                    existing.gender = account.gender;
                    existing.headImageUrl = account.headImageUrl;
                    existing.groupNickName = account.groupNickName;
                    existing.nickName = account.nickName;
                    // Pinyin is rebuilt on the stored object after its names are replaced, and
                    // before the update writes it.
                    existing.initPinyin(op.pinyinService);
                    op.accountDao.update(existing);
                }
                if (existing != null) {
                    // The incoming object in the caller's list gets the locally stored remark
                    // name.
                    account.remarkName = existing.remarkName;
                }
            } else {
                // Unknown ids get their pinyin set and are written with createOrUpdate, which
                // inserts the row or replaces it by id.
                account.initPinyin(op.pinyinService);
                op.accountDao.createOrUpdate(account);
            }
        }
    }

    // Deleted accounts lose their friend status; others are stored, keeping stored values for unset fields.
    static void mergeRefreshedAccounts(AliAccountDaoOp op, HashMap map, List list, ArrayList deletedIds) throws SQLException {
        // Deleted entries go through deleteAccountInternal with notifications turned off, so their
        // ids collect in deletedIds rather than being announced here.
        for (ContactAccount account : (List<ContactAccount>) list) {
            if (account.isDelete) {
                op.deleteAccountInternal(account.userId, false, deletedIds);
            } else if (map.containsKey(account.userId)) {
                ContactAccount existing = (ContactAccount) map.get(account.userId);
                // Each field in this run that is null in the incoming record is filled from the
                // stored row before the update, so the stored value is written back instead of
                // null. Fields not listed here, such as name, take the incoming value as it is.
                if (account.remarkName == null) {
                    account.remarkName = existing.remarkName;
                }
                if (account.zmCreditText == null) {
                    account.zmCreditText = existing.zmCreditText;
                }
                if (account.zmCreditUrl == null) {
                    account.zmCreditUrl = existing.zmCreditUrl;
                }
                if (account.lifeCircleType == null) {
                    account.lifeCircleType = existing.lifeCircleType;
                }
                if (account.realNameStatus == null) {
                    account.realNameStatus = existing.realNameStatus;
                }
                if (account.userGrade == null) {
                    account.userGrade = existing.userGrade;
                }
                if (account.accountType == null) {
                    account.accountType = existing.accountType;
                }
                if (account.showAsEnterprise == null) {
                    account.showAsEnterprise = existing.showAsEnterprise;
                }
                if (account.unusual == null) {
                    account.unusual = existing.unusual;
                }
                if (account.notShareMyMoments == null) {
                    account.notShareMyMoments = existing.notShareMyMoments;
                }
                if (account.hideFriendMoments == null) {
                    account.hideFriendMoments = existing.hideFriendMoments;
                }
                if (account.extSocialInfo == null) {
                    account.extSocialInfo = existing.extSocialInfo;
                }
                if (account.signature == null) {
                    account.signature = existing.signature;
                }
                if (account.source == null) {
                    account.source = existing.source;
                }
                if (account.exposedAlipayAccount == null) {
                    account.exposedAlipayAccount = existing.exposedAlipayAccount;
                }
                // Pinyin is built after remarkName may have been filled in from the stored row.
                account.initPinyin(op.pinyinService);
                op.delegateDao.update(account);
            } else {
                account.initPinyin(op.pinyinService);
                op.delegateDao.createOrUpdate(account);
            }
        }
    }

    // Stores new accounts and updates known ones only while they are not friends.
    static void saveNonFriendAccounts(AliAccountDaoOp op, HashMap map, List list) throws SQLException {
        // Deleted entries are skipped. A known id whose stored row is a friend, or whose map value
        // is null, is not written.
        for (ContactAccount account : (List<ContactAccount>) list) {
            if (!account.isDelete) {
                if (map.containsKey(account.userId)) {
                    ContactAccount existing = (ContactAccount) map.get(account.userId);
                    if (existing != null && !existing.isMyFriend()) {
                        account.initPinyin(op.pinyinService);
                        // Only the remark name is carried over, and the other incoming fields
                        // replace the stored row's values.
                        if (account.remarkName == null) {
                            account.remarkName = existing.remarkName;
                        }
                        op.delegateDao.update(account);
                    }
                } else {
                    account.initPinyin(op.pinyinService);
                    op.delegateDao.createOrUpdate(account);
                }
            }
        }
    }

    /**
     * Same scan as appendHighlightedFriends, but limited to friends whose unusual flag is present
     * and is not "N" in any case. For example, "Y" and "y" pass, while null, empty and "n" do not.
     */
    private void appendUnusualFriends(IndexResult indexResult, String queryString, List<ContactAccount> accounts, boolean includeMeInResult) {
        if ("ali_account".equals(indexResult.getTableName())) {
            SocialQueryListener searchListener = dbHelper.getSearchListener();
            List<String> rowIdList = indexResult.getRowIdList();
            if (rowIdList != null) {
                HashMap queryExistingAccounts = queryExistingAccounts(rowIdList, true, true, null);
                if (!includeMeInResult) {
                    queryExistingAccounts.remove(BaseHelperUtil.obtainUserId());
                }
                int size = rowIdList.size();
                for (int i = 0; i < size; i++) {
                    ContactAccount contactAccount = (ContactAccount) queryExistingAccounts.get(rowIdList.get(i));
                    if (contactAccount != null && contactAccount.isMyFriend() && !TextUtils.isEmpty(contactAccount.unusual) && !contactAccount.unusual.equalsIgnoreCase("N")) {
                        String[] highLightAccountInfo = searchListener.highLightAccountInfo(indexResult.getFieldList().get(i),
                                queryString, contactAccount);
                        if (highLightAccountInfo != null) {
                            contactAccount.displayName = highLightAccountInfo[0];
                            if (highLightAccountInfo[1] != null) {
                                contactAccount.searchDesc = highLightAccountInfo[1];
                            }
                            accounts.add(contactAccount);
                        } else {
                            // As in the full friend scan, a null highlight stops the loop and
                            // keeps earlier matches.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether the constructor got both the helper and the table dao. Most methods here use
     * accountDao without a null check.
     */
    public boolean checkIsGood() {
        return (dbHelper == null || accountDao == null) ? false : true;
    }

    /**
     * Resets every friend with status above 0 to 0 in one statement. Rows are kept, no
     * notification is sent and the delegate is not called. Failures are only logged.
     */
    public void clearAllFriendStatus() {
        UpdateBuilder updateBuilder = accountDao.updateBuilder();
        try {
            updateBuilder.where().gt("friendStatus", Integer.valueOf(0));
            updateBuilder.updateColumnValue("friendStatus", Integer.valueOf(0));
            updateBuilder.update();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Builds a cursor from in-memory accounts rather than from the database, so the displayName
     * and searchDesc set during a search reach the caller.
     */
    public MatrixCursor composeAccountCursor(List<ContactAccount> contactAccountList) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id"});
        // Empty input, or a field missing below, gives a cursor with the single _id column and no
        // rows.
        if (contactAccountList.isEmpty()) {
            return matrixCursor;
        }
        List arrayList = new ArrayList(contactAccountList.size());
        for (ContactAccount contactAccount : contactAccountList) {
            arrayList.add(contactAccount.userId);
        }
        try {
            // getField only finds public fields, so these nine ContactAccount members need to stay
            // public. The id list is passed in the same order as the accounts.
            Field[] fieldArr = new Field[]{ContactAccount.class.getField("name"), ContactAccount.class.getField("headImageUrl"),
                    ContactAccount.class.getField("nickName"), ContactAccount.class.getField("remarkName"),
                    ContactAccount.class.getField("notDisturb"), ContactAccount.class.getField("friendStatus"),
                    ContactAccount.class.getField("account"), ContactAccount.class.getField("displayName"), ContactAccount.class.getField("searchDesc")};

            return CursorVoHelper.createNewCursorFromObj(fieldArr, arrayList, contactAccountList);
        } catch (NoSuchFieldException e) {
            return matrixCursor;
        }
    }

    /**
     * Loads the pinyin library for this call and releases it in finally, even on failure. The
     * display name and pinyin are computed before the delegate batch starts. The dao then runs the
     * save task, and the commit happens only if nothing threw. Both channels then get a type 1
     * notification carrying the userId.
     */
    public void createOrUpdateAccountBatchTask(ContactAccount contactAccount) {
        try {
            pinyinService.loadPinyinLib();
            contactAccount.getDisplayName();
            contactAccount.initPinyin(this.pinyinService);
            delegateDao.startBatchTask();
            accountDao.callBatchTasks(new SingleAccountSaveTask(this, contactAccount));
            delegateDao.commitBatchTask();
            notificationService.notifyChange("contactsdb", "ali_account", contactAccount.userId, null, 1, contactAccount);
            HashSet hashSet = new HashSet(1);
            hashSet.add(contactAccount.userId);
            notifyContactChange(hashSet, contactAccount.userId, null, 1);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            pinyinService.releasePinyinLib();
        }
    }

    public void createOrUpdateAccountInfo(ContactAccount contactAccount) {
        createOrUpdateAccountInfo(contactAccount, null);
    }

    /**
     * str is passed on as the extra string of both notifications, and the one-argument form passes
     * null.
     */
    public void createOrUpdateAccountInfo(ContactAccount contactAccount, String str) {
        try {
            pinyinService.loadPinyinLib();
            contactAccount.getDisplayName();
            contactAccount.initPinyin(this.pinyinService);
            delegateDao.startBatchTask();
            delegateDao.createOrUpdate(contactAccount);
            delegateDao.commitBatchTask();
            notificationService.notifyChange("contactsdb", "ali_account", contactAccount.userId, str, 1, contactAccount);
            HashSet hashSet = new HashSet(1);
            hashSet.add(contactAccount.userId);
            notifyContactChange(hashSet, contactAccount.userId, str, 1);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            pinyinService.releasePinyinLib();
        }
    }

    /**
     * Does not load the pinyin library itself, and the given pinyinService goes to the task. The
     * table notification carries no id, while the id channel gets syncContactModel.msg.userId.
     */
    public void createOrUpdateAccountInfoForSync(int i, SyncContactModel syncContactModel, PinyinSearchService pinyinService) {
        try {
            delegateDao.startBatchTask();
            accountDao.callBatchTasks(new SyncModelUpdateTask(this, syncContactModel, i, pinyinService));
            delegateDao.commitBatchTask();
            notificationService.notifyChange("contactsdb", "ali_account", null, null, 1, null);
            HashSet hashSet = new HashSet(1);
            hashSet.add(syncContactModel.msg.userId);
            notifyAccountsChanged(hashSet);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * z is fixed to true, so a real change is always announced. The delegate batch surrounds the
     * work only when a delegate exists.
     */
    public void deleteAccountById(String str) {
        boolean z = true;
        if (delegateDao != null) {
            delegateDao.startBatchTask();
        }
        // The one-element list collects the id but is dropped afterwards.
        deleteAccountInternal(str, z, new ArrayList(1));
        if (delegateDao != null) {
            delegateDao.commitBatchTask();
        }
    }

    /**
     * Sets column str to str2 on every row, because the update builder gets no where clause. The
     * logged count is the number of rows touched, and no notification is sent.
     */
    public void deleteExposedLoginId(String str, String str2) {
        try {
            UpdateBuilder updateBuilder = accountDao.updateBuilder();
            updateBuilder.updateColumnValue(str, str2);
            SocialLogger.info("cm", "deleteExposedLoginId:删除结果" + updateBuilder.update());
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Searches the friend index for up to 2000 hits from offset 0 and uses only the first
     * IndexResult. z keeps the signed-in user in the result. Any exception gives an empty cursor
     * with the _id column, so the result is never null.
     */
    public Cursor doSearchAllFriendCursor(String str, boolean z) {
        SocialLogger.info("cm", "doSearchAllFriendCursor:搜索" + str);
        try {
            List doSearchWithSort = localSearchService.doSearchWithSort(dbHelper.INDEX_NAME_PERSONFRIEND, str, 0, 2000);
            ArrayList arrayList = new ArrayList();
            if (!(doSearchWithSort == null || doSearchWithSort.isEmpty())) {
                appendHighlightedFriends((IndexResult) doSearchWithSort.get(0), str, arrayList, z);
            }
            return composeAccountCursor(arrayList);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new MatrixCursor(new String[]{"_id"});
        }
    }

    /**
     * Same flow as doSearchAllFriendCursor, except that appendUnusualFriends does the filtering,
     * so the cursor holds only friends whose unusual flag is set to something other than N.
     */
    public Cursor doSearchAllNotFrequentlyFriendCursor(String str, boolean z) {
        SocialLogger.info("cm", "doSearchAllFriendCursor:搜索" + str);
        try {
            List doSearchWithSort = localSearchService.doSearchWithSort(dbHelper.INDEX_NAME_PERSONFRIEND, str, 0, 2000);
            ArrayList arrayList = new ArrayList();
            if (!(doSearchWithSort == null || doSearchWithSort.isEmpty())) {
                appendUnusualFriends((IndexResult) doSearchWithSort.get(0), str, arrayList, z);
            }
            return composeAccountCursor(arrayList);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return new MatrixCursor(new String[]{"_id"});
        }
    }

    /**
     * groupId is the search text: it goes to the person index and is the query passed for
     * highlighting. hashSet limits index hits to members, and userIds with wrappedIterable are the
     * ids and weights of group nickname hits, matched by position. queryListener maps ids to
     * DataRelation, and results are appended to queryTriplets.
     */
    public void doSearchMemberAccounts(String groupId, HashSet<String> hashSet, List<String> userIds, List<Integer> wrappedIterable, HashMap queryListener,
                                       List<ContactAccount> queryTriplets) {
        SocialLogger.info("cm", "doSearchMemberAccounts:搜索" + groupId);
        try {
            // Asks for up to 5000 hits. When the index returns nothing and there are nickname
            // hits, appendLocalMatches lists those hits alone, in the order given.
            List doSearch = localSearchService.doSearch(dbHelper.INDEX_NAME_PERSON, groupId, 0, 5000);
            if (doSearch != null && !doSearch.isEmpty()) {
                mergeSearchResults((IndexResult) doSearch.get(0), groupId, hashSet, userIds, wrappedIterable, queryListener, queryTriplets);
            } else if (!userIds.isEmpty()) {
                appendLocalMatches(groupId, userIds, queryListener, queryTriplets);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Returns null both when the id is absent, as ORMLite's queryForId does, and when the query
     * fails.
     */
    public ContactAccount getAccountById(String str) {
        try {
            return (ContactAccount) accountDao.queryForId(str);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return null;
        }
    }

    /**
     * Returns non-blacked rows with friendStatus above 0, including the signed-in user, in
     * ascending matchedPinyinStr order. A failure returns the rows read so far.
     */
    public List getAllFriends() {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            PreparedQuery prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).
                    where().eq("blacked", false).and().gt("friendStatus", 0).prepare();
            closeableIterator = accountDao.getWrappedIterable(prepare);
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                arrayList.add((ContactAccount) it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        return arrayList;
    }

    /**
     * Like getAllFriends, but the signed-in user's row is left out by _id.
     */
    public List getAllFriendsWithoutMe() {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            String userId = BaseHelperUtil.obtainUserId();
            PreparedQuery prepare = this.accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq("blacked", false).and().gt("friendStatus", Integer.valueOf(0)).and().ne("_id", userId).prepare();
            closeableIterator = this.accountDao.getWrappedIterable(prepare);
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                arrayList.add((ContactAccount) it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(closeableIterator);
            }
        }
        return arrayList;
    }

    /**
     * Returns the helper from the constructor, which is null when the user had none.
     */
    public EncryptOrmliteSqliteOpenHelper getDbHelper() {
        return this.dbHelper;
    }

    /**
     * Counts through buildFriendQuery, so the signed-in user and blacked rows are left out, unlike
     * queryAllFriendsNum. Returns 0 on failure.
     */
    public long getFriendCount() {
        long j = 0;
        try {
            return buildFriendQuery("_id").countOf();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return j;
        }
    }

    /**
     * Fetches at most the first friend's _id. A failure is logged and reported as false.
     */
    public boolean hasAnyFriends() {
        ContactAccount contactAccount = null;
        try {
            contactAccount = (ContactAccount) buildFriendQuery("_id").queryForFirst();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return contactAccount != null ? true : false;
    }

    /**
     * The set is handed to the insert task and then sent on the id channel, so it carries whatever
     * ids the task added. No delegate batch surrounds this write.
     */
    public void insertNewAccountFromCombined(List list) {
        SocialLogger.info("cm", "insertNewAccountFromCombined:搬迁陌生人数据" + list.size());
        try {
            HashSet hashSet = new HashSet(list.size());
            accountDao.callBatchTasks(new NonFriendInsertTask(this, list, hashSet));
            notificationService.notifyChange("contactsdb", "ali_account", null, null, 0, null);
            notifyAccountsChanged(hashSet);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Returns every row whose column str equals obj, ordered by matchedPinyinStr, with no friend
     * or blacklist filter. A failure returns the rows read so far.
     */
    public List loadCertainFriendList(String str, Object obj) {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            PreparedQuery prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq(str, obj).prepare();
            closeableIterator = accountDao.getWrappedIterable(prepare);
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                arrayList.add((ContactAccount) it.next());
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        return arrayList;
    }

    public android.database.Cursor[] loadFriendsCursor(boolean z) {
        PreparedQuery prepare;
        PreparedQuery prepare2;
        Exception e;
        // When z is true, the signed-in user stays in both lists; when false, both queries add an
        // _id filter against the current user id. Both lists require friendStatus above 0 and
        // blacked not true.
        if (z) {
            try {
                prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().gt("friendStatus", Integer.valueOf(0)).and()
                        .ne("blacked", true).prepare();
                prepare2 = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq("starFriend", true).and().gt("friendStatus", Integer.valueOf(0)).and().ne("blacked", true).prepare();
            } catch (Exception e2) {
                e = e2;
                SocialLogger.error("cm", e);
                return null;
            }
        } else {
            try {
                String userId = BaseHelperUtil.obtainUserId();
                prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().gt("friendStatus", Integer.valueOf(0)).and().ne("_id", userId).and().ne("blacked", true).prepare();
                prepare2 = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().eq("starFriend", true).and().gt("friendStatus", Integer.valueOf(0)).and().ne("_id", userId).and().ne("blacked", true).prepare();
            } catch (Exception e2) {
                e = e2;
                SocialLogger.error("cm", e);
                return null;
            }
        }
        // Both queries are prepared before any cursor opens, so a failure while preparing returns
        // null with nothing open.
        Cursor rawCursor = null;
        try {
            rawCursor = ((AndroidDatabaseResults) accountDao.iterator(prepare).getRawResults()).getRawCursor();
            Cursor rawCursor2 = ((AndroidDatabaseResults) accountDao.iterator(prepare2).getRawResults()).getRawCursor();
            SocialLogger.info("cm", "loadFriendCursor:读取好友列表" + rawCursor.getCount() + "星标" + rawCursor2.getCount() + "包括我" + z);
            // The array holds the starred friends first and all friends second. Both are raw
            // cursors that the caller must close. Any failure returns null.
            return new Cursor[]{rawCursor2, rawCursor};
        } catch (Exception e3) {
            e = e3;
            SocialLogger.error("cm", e);
            // When a later step fails, the first cursor is closed here before null is returned.
            if (rawCursor != null) {
                rawCursor.close();
            }
            return null;
        }

    }

    /**
     * Returns friends other than the signed-in user whose unusual column is exactly Y, and blacked
     * rows are not filtered out. The raw cursor belongs to the caller, and the result is null on
     * failure.
     */
    public android.database.Cursor loadNotFrequentlyFriendsCursor() {
        android.database.Cursor rawCursor;
        try {
            PreparedQuery prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().gt("friendStatus", Integer.valueOf(0)).and().ne("_id", BaseHelperUtil.obtainUserId()).and().eq("unusual", "Y").prepare();
            rawCursor = ((AndroidDatabaseResults) accountDao.iterator(prepare).getRawResults()).getRawCursor();
            SocialLogger.info("cm", "loadNotFrequentlyFriendsCursor:读取不常用联系人列表" + rawCursor.getCount());
        } catch (Exception e2) {
            SocialLogger.error("cm", e2);
            rawCursor = null;
        }
        return rawCursor;
    }

    /**
     * Counts with raw COUNT(*) every row whose friendStatus is above 0, including the signed-in
     * user and blacked rows. The first column of the first row is parsed, and a null or empty
     * result counts as 0.
     */
    public int queryAllFriendsNum() {
        String[] result = null;
        try {
            QueryBuilder queryBuilder = this.accountDao.queryBuilder();
            queryBuilder.selectRaw("COUNT(*)").where().gt("friendStatus", 0);
            result = (String[]) this.accountDao.queryRaw(queryBuilder.prepareStatementString()).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        int parseInt = (result == null || result.length == 0 || result[0] == null) ? 0 : Integer.parseInt(result[0]);
        SocialLogger.info("cm", "tryToRefreshData:本地好友数量" + parseInt);
        return parseInt;
    }

    /**
     * Returns non-starred, non-blacked friends among the given ids, keyed by userId, and ids
     * without such a row are absent. A null list gives an empty map without a query.
     */
    public HashMap queryByUserIdsIgnoreStars(List<String> list) {
        HashMap hashMap = new HashMap();
        if (list == null) {
            return hashMap;
        }
        CloseableWrappedIterable closeableIterator = null;
        try {
            PreparedQuery prepare = this.accountDao.queryBuilder().where().in("_id", list).and().ne("starFriend", true).and().gt("friendStatus", Integer.valueOf(0)).and().ne("blacked", true).prepare();
            closeableIterator = this.accountDao.getWrappedIterable(prepare);
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                ContactAccount contactAccount = (ContactAccount) it.next();
                hashMap.put(contactAccount.userId, contactAccount);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (this.dbHelper != null) {
                this.dbHelper.closeIterable(closeableIterator);
            }
        }
        SocialLogger.info("cm", "queryByUserIdsIgnoreStars:获取指定userId账户,大小:" + hashMap.size());
        return hashMap;
    }

    /**
     * The shorter overloads default to full rows (z false), no friend filter (z2 false) and no
     * DataRelation map.
     */
    public HashMap queryExistingAccounts(HashSet<String> hashSet, boolean z) {
        return queryExistingAccounts(new ArrayList(hashSet), z);
    }

    public HashMap queryExistingAccounts(List<String> list) {
        return queryExistingAccounts(list, false);
    }

    public HashMap queryExistingAccounts(List<String> list, boolean z) {
        return queryExistingAccounts(list, z, false, null);
    }

    public HashMap queryExistingAccounts(List<String> list, boolean z, boolean z2) {
        return queryExistingAccounts(list, z, z2, null);
    }

    /**
     * When z is true, only the fourteen listed columns are read from the table, and z2 then also
     * requires friendStatus 1 or 2. A non-null hashMap of DataRelation by id sets groupNickName
     * from data3 on each matching row. Null or empty ids give an empty map without a query, and a
     * failure returns what was read so far.
     */
    public HashMap queryExistingAccounts(List<String> list, boolean z, boolean z2, HashMap hashMap) {
        CloseableWrappedIterable closeableIterator = null;
        String userId = BaseHelperUtil.obtainUserId();
        HashMap hashMap2 = new HashMap();
        if (list == null || list.isEmpty()) {
            return hashMap2;
        }
        HashMap hashMap3 = new HashMap();
        try {
            if (z) {
                QueryBuilder queryBuilder = accountDao.queryBuilder();
                queryBuilder.selectColumns("_id", "name", "headImageUrl", "nickName",
                        "remarkName", "notDisturb", "friendStatus", "account", "blacked", "isTop",
                        "gender", "realNameStatus", "realNameVisable", "unusual");
                Where where = queryBuilder.where();
                if (z2) {
                    where.and(where.in("_id", list), where.or(where.eq("friendStatus", 1), where.eq("friendStatus", 2)));
                } else {
                    where.in("_id", list);
                }
                closeableIterator = this.accountDao.getWrappedIterable(queryBuilder.prepare());
            } else {
                // Without z, whole rows are read and z2 has no effect.
                closeableIterator = this.accountDao.getWrappedIterable(this.accountDao.queryBuilder().where().in("_id", list).prepare());
            }
            if (hashMap == null) {
                Iterator it = closeableIterator.iterator();
                while (it.hasNext()) {
                    ContactAccount contactAccount = (ContactAccount) it.next();
                    // no remark name for the current user
                    if (TextUtils.equals(contactAccount.userId, userId)) {
                        contactAccount.remarkName = null;
                    }
                    hashMap3.put(contactAccount.userId, contactAccount);
                }
            } else {
                Iterator it2 = closeableIterator.iterator();
                while (it2.hasNext()) {
                    ContactAccount contactAccount2 = (ContactAccount) it2.next();
                    if (TextUtils.equals(contactAccount2.userId, userId)) {
                        contactAccount2.remarkName = null;
                    }
                    // Ids absent from hashMap keep the groupNickName read from the table, if that
                    // column was loaded.
                    if (hashMap.containsKey(contactAccount2.userId)) {
                        contactAccount2.groupNickName = ((DataRelation) hashMap.get(contactAccount2.userId)).data3;
                    }
                    hashMap3.put(contactAccount2.userId, contactAccount2);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                this.dbHelper.closeIterable(closeableIterator);
            }
        }
        SocialLogger.info("cm", "queryExistingAccounts:检查本地账户" + list.size() + "有" + hashMap3.size());
        return hashMap3;
    }

    /**
     * Returns rows for the given ids in ascending matchedPinyinStr order, with no friend filter.
     * The caller owns and closes the raw cursor, which is null on failure.
     */
    public Cursor queryExistingAccountsCursor(List<String> list) {
        android.database.Cursor rawCursor;
        try {
            PreparedQuery prepare = accountDao.queryBuilder().orderBy("matchedPinyinStr", true).where().in("_id", list).prepare();
            rawCursor = ((AndroidDatabaseResults) accountDao.iterator(prepare).getRawResults()).getRawCursor();
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            rawCursor = null;
        }
        return rawCursor;
    }

    /**
     * A null list returns null rather than an empty map. Each stored id maps to a Boolean from
     * isMyFriend, worked out from only _id and friendStatus, and ids without a row are absent.
     */
    public HashMap queryFriendStatus(List list) {
        HashMap hashMap = null;
        if (list != null) {
            HashMap hashMap2 = new HashMap(list.size());
            CloseableWrappedIterable closeableIterator = null;
            try {
                QueryBuilder queryBuilder = accountDao.queryBuilder();
                queryBuilder.selectColumns("_id", "friendStatus").where().in("_id", list);
                closeableIterator = accountDao.getWrappedIterable(queryBuilder.prepare());
                Iterator it = closeableIterator.iterator();
                while (it.hasNext()) {
                    ContactAccount contactAccount = (ContactAccount) it.next();
                    hashMap2.put(contactAccount.userId, Boolean.valueOf(contactAccount.isMyFriend()));
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            } finally {
                if (dbHelper != null) {
                    dbHelper.closeIterable(closeableIterator);
                }
            }
            SocialLogger.info("cm", "queryFriendStatus:查询数" + hashMap2.size());
            hashMap = hashMap2;
        }
        return hashMap;
    }

    /**
     * Loads friends with status 1 or 2, blacked or not, with the ten listed columns. When hashMap
     * is given, it is filled by userId as a side output next to the returned list.
     */
    public List queryFriendsForMobile(HashMap hashMap) {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            QueryBuilder queryBuilder = accountDao.queryBuilder();
            queryBuilder.selectColumns("_id", "name", "headImageUrl", "nickName",
                    "remarkName", "friendStatus", "account", "starFriend", "realNameStatus", "realNameVisable").where().eq("friendStatus", Integer.valueOf(1))
                    .or().eq("friendStatus", Integer.valueOf(2));
            closeableIterator = accountDao.getWrappedIterable(queryBuilder.prepare());
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                ContactAccount contactAccount = (ContactAccount) it.next();
                if (hashMap != null) {
                    hashMap.put(contactAccount.userId, contactAccount);
                }
                arrayList.add(contactAccount);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        SocialLogger.info("cm", "queryFriendsForMobile:好友列表有" + arrayList.size());
        return arrayList;
    }

    /**
     * Limits the result to the given ids and uses friendStatus above 0 rather than exactly 1 or 2.
     */
    public List queryFriendsForMobile(HashMap hashMap, List list) {
        List arrayList = new ArrayList();
        CloseableWrappedIterable closeableIterator = null;
        try {
            QueryBuilder queryBuilder = accountDao.queryBuilder();
            queryBuilder.selectColumns("_id", "name", "headImageUrl", "nickName",
                    "remarkName", "friendStatus", "account", "starFriend", "realNameStatus", "realNameVisable").where().in("_id", list).and().gt("friendStatus", Integer.valueOf(0));
            closeableIterator = accountDao.getWrappedIterable(queryBuilder.prepare());
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                ContactAccount contactAccount = (ContactAccount) it.next();
                if (hashMap != null) {
                    hashMap.put(contactAccount.userId, contactAccount);
                }
                arrayList.add(contactAccount);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        SocialLogger.info("cm", "queryFriendsForMobile:好友有" + arrayList.size() + "-" + list.size());
        return arrayList;
    }

    /**
     * Loads seven profile columns for each stored id, friend or not. A null list returns an empty
     * map without a query.
     */
    public HashMap queryGroupMembers(List<String> list) {
        HashMap hashMap = new HashMap();
        if (list != null) {
            HashMap hashMap2 = new HashMap();
            CloseableWrappedIterable closeableIterator = null;
            try {
                QueryBuilder queryBuilder = accountDao.queryBuilder();
                queryBuilder.selectColumns("_id", "name", "headImageUrl", "friendStatus", "nickName","remarkName", "account").where().in("_id", list);
                closeableIterator = accountDao.getWrappedIterable(queryBuilder.prepare());
                Iterator it = closeableIterator.iterator();
                while (it.hasNext()) {
                    ContactAccount contactAccount = (ContactAccount) it.next();
                    hashMap2.put(contactAccount.userId, contactAccount);
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            } finally {
                if (dbHelper != null) {
                    dbHelper.closeIterable(closeableIterator);
                }
            }
            hashMap = hashMap2;
            SocialLogger.info("cm", "queryGroupMembers:检查本地群成员" + list.size() + "有" + hashMap.size());
        }
        return hashMap;
    }

    /**
     * Maps each stored id to its remark name, which may be null. Empty or null input returns an
     * empty map.
     */
    public HashMap queryOnlyReMarkName(List<String> list) {
        HashMap hashMap = new HashMap();
        if (list == null || list.isEmpty()) {
            return hashMap;
        }
        HashMap hashMap2 = new HashMap();
        CloseableWrappedIterable closeableIterator = null;
        try {
            QueryBuilder queryBuilder = accountDao.queryBuilder();
            queryBuilder.selectColumns("_id", "remarkName").where().in("_id", list);
            closeableIterator = accountDao.getWrappedIterable(queryBuilder.prepare());
            Iterator it = closeableIterator.iterator();
            while (it.hasNext()) {
                ContactAccount contactAccount = (ContactAccount) it.next();
                hashMap2.put(contactAccount.userId, contactAccount.remarkName);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(closeableIterator);
            }
        }
        SocialLogger.info("cm", "queryExistingAccounts:检查本地账户" + list.size() + "有" + hashMap2.size());
        return hashMap2;
    }

    /**
     * Uses the full form with notifications on.
     */
    public boolean refreshDataSource(List<ContactAccount> list, boolean z, boolean z2) {
        return refreshDataSource(list, z, z2, true);
    }

    /**
     * Returns true when the list is null or empty, after logging, and also after a successful
     * write. It returns false only when the batch or the id collection throws. arrayList holds the
     * ids of entries not flagged isDelete, while hashSet holds every id and is what the id channel
     * receives. arrayList2 starts empty and goes to the task with the other inputs.
     */
    public boolean refreshDataSource(List<ContactAccount> list, boolean z, boolean z2, boolean notify) {
        boolean z3 = true;
        if (list == null || list.isEmpty()) {
            SocialLogger.error("cm", "refreshDataSource:更新人数据为空");
        } else {
            SocialLogger.info("cm", "refreshDataSource:更新账户" + list.size());
            HashSet hashSet = new HashSet(list.size());
            try {
                List arrayList = new ArrayList(list.size());
                for (ContactAccount contactAccount : list) {
                    if (!contactAccount.isDelete) {
                        arrayList.add(contactAccount.userId);
                    }
                    hashSet.add(contactAccount.userId);
                }
                ArrayList arrayList2 = new ArrayList();
                pinyinService.loadPinyinLib();
                // The inner finally releases the pinyin library even when the batch fails, before
                // the outer catch turns the failure into false.
                try {
                accountDao.callBatchTasks(new AccountBatchWriteTask(this, arrayList, z2, list, z, arrayList2));
                } finally {
                pinyinService.releasePinyinLib();
                }
                // With notify false, nothing is announced here.
                if (notify) {
                    notificationService.notifyChange("contactsdb", "ali_account", null, null, 0, null);
                    notifyAccountsChanged(hashSet);
                }
            } catch (Exception e) {
                SocialLogger.error("cm", e);
                z3 = false;
            }
        }
        return z3;
    }

    /**
     * Returns true for empty input and on success, and false when a step throws. No notification
     * is sent.
     */
    public boolean refreshDataSourceFromBlacklist(List<ContactAccount> list) {
        if (list != null && !list.isEmpty()) {
            SocialLogger.info("cm", "refreshDataSourceFromBlacklist:更新账户" + list.size());
            try {
                List arrayList = new ArrayList(list.size());
                // If a userId repeats, arrayList keeps every copy while hashMap keeps the last
                // account.
                HashMap hashMap = new HashMap(list.size());
                for (ContactAccount contactAccount2 : list) {
                    arrayList.add(contactAccount2.userId);
                    hashMap.put(contactAccount2.userId, contactAccount2);
                }
                // The current blacklist is read before the batch starts and handed to it with the
                // incoming lists.
                List queryBlacklist = queryBlacklist();
                pinyinService.loadPinyinLib();
                try {
                accountDao.callBatchTasks(new AccountMergeTask(this, arrayList, list, queryBlacklist, hashMap));
                } finally {
                pinyinService.releasePinyinLib();
                }
                return true;
            } catch (Exception e) {
                SocialLogger.error("cm", e);
                return false;
            }
        }
        SocialLogger.error("cm", "refreshDataSourceFromBlacklist:更新人数据为空");
        return true;
    }

    /**
     * Writes the incoming records in one batch with the pinyin library loaded. Failures are only
     * logged, and nothing is announced.
     */
    public void refreshStrangers(List<ContactAccount> contactAccounts) {
        SocialLogger.info("cm", "refreshStrangers start");
        if (contactAccounts == null || contactAccounts.isEmpty()) {
            SocialLogger.error("cm", "refreshStrangers:更新人数据为空");
            return;
        }
        try {
            pinyinService.loadPinyinLib();
            accountDao.callBatchTasks(new PinyinAccountSaveTask(this, contactAccounts));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        } finally {
            pinyinService.releasePinyinLib();
        }
        SocialLogger.info("cm", "refreshStrangers end size = " + contactAccounts.size());

    }

    /**
     * Asks the helper to rebuild its friend search index, and does nothing when there is no
     * helper.
     */
    public void updateAccountSearchIndex() {
        if (dbHelper != null) {
            dbHelper.updateFriendSearchIndex();
        }
    }

    /**
     * A null list is ignored. arrayList starts empty, goes to the task, and then becomes the id
     * set sent on the id channel.
     */
    public void updateAllFriendsStatus(List<ContactAccount> list) {
        if (list != null) {
            try {
                pinyinService.loadPinyinLib();
                ArrayList arrayList = new ArrayList(list.size());
                accountDao.callBatchTasks(new FriendStatusResetTask(this, list, arrayList));
                notificationService.notifyChange("contactsdb", "ali_account", null, null, 0, null);
                notifyAccountsChanged(new HashSet(arrayList));
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            } finally {
                pinyinService.releasePinyinLib();
            }
        }
    }

    /**
     * Sets column str2 to obj on row str. Both notifications go out whenever nothing throws, even
     * when no row matched.
     */
    public void updateCertainFriendStatus(String str, String str2, Object obj) {
        try {
            UpdateBuilder updateBuilder = accountDao.updateBuilder();
            updateBuilder.where().eq("_id", str);
            updateBuilder.updateColumnValue(str2, obj);
            int update = updateBuilder.update();
            SocialLogger.info("cm", "updateCertainFriendStatus:更新" + str + "结果" + update);
            notificationService.notifyChange("contactsdb", "ali_account", str, null, 0, str);
            HashSet hashSet = new HashSet(1);
            hashSet.add(str);
            notifyAccountsChanged(hashSet);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Runs the pinyin refresh task with the given service, with no delegate batch, no library
     * loading of its own and no notification. Null or empty lists do nothing.
     */
    public void updateCountactAccountsWithoutDelegate(List<ContactAccount> list, PinyinSearchService pinyinSearchService) {
        if (list != null && !list.isEmpty()) {
            try {
                accountDao.callBatchTasks(new PinyinRefreshTask(this, list, pinyinSearchService));
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
    }

    /**
     * Sets friendStatus to 1 for row str and notifies whatever the row count. After the
     * notifications, the delegate gets the reloaded row through updateWithoutOp inside its own
     * batch.
     */
    public void updateFriendStatusById(String str) {
        try {
            UpdateBuilder updateBuilder = accountDao.updateBuilder();
            updateBuilder.where().eq("_id", str);
            updateBuilder.updateColumnValue("friendStatus", Integer.valueOf(1));
            int update = updateBuilder.update();
            SocialLogger.info("cm", "updateFriendStatusById:更新" + str + "结果" + update);
            notificationService.notifyChange("contactsdb", "ali_account", str, null, 0, str);
            HashSet hashSet = new HashSet(1);
            hashSet.add(str);
            notifyAccountsChanged(hashSet);
            ContactAccount accountById = getAccountById(str);
            if (accountById != null) {
                delegateDao.startBatchTask();
                delegateDao.updateWithoutOp(accountById);
                delegateDao.commitBatchTask();
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * Runs ColumnUpdateTask over the ids with column str and the given value. No notification is
     * sent, and null or empty lists do nothing.
     */
    public void updateMultiFriendsStatus(List<String> userIds, String str, Object value) {
        if (userIds != null && !userIds.isEmpty()) {
            try {
                accountDao.callBatchTasks(new ColumnUpdateTask(this, userIds, str, value));
                SocialLogger.info("cm", "updateMultiFriendsStatus:更新" + userIds.size() + " " + str + " " + value);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }
    }

    /**
     * Changes the head image and, when given, the nickname of existing row str, then saves it
     * through the delegate. If there is no row, nothing is written and nothing is announced.
     */
    public void updateOwnerStatus(String str, String str2, String str3) {
        int i = 0;
        try {
            ContactAccount contactAccount = (ContactAccount) accountDao.queryForId(str);
            if (contactAccount != null) {
                // Adds the size suffix unless it is already there: "a.jpg" becomes
                // "a.jpg_160X160", and a value already containing _160X160 is kept. A null str2 is
                // stored as null.
                if (str2 != null && !str2.contains("_160X160")) {
                    str2 = str2 + "_160X160";
                }
                contactAccount.headImageUrl = str2;
                // An empty or null nickname leaves the stored one in place.
                if (!TextUtils.isEmpty(str3)) {
                    contactAccount.nickName = str3;
                }
                delegateDao.createOrUpdate(contactAccount);
                i = 1;
            }
            SocialLogger.info("cm", "updateOwnerStatus:更新自己结果" + i + "-" + str2);
            if (i > 0) {
                notificationService.notifyChange("contactsdb", "ali_account", str, null, 0, null);
                HashSet hashSet = new HashSet(1);
                hashSet.add(str);
                notifyAccountsChanged(hashSet);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

}
