/*
 * Wraps an ORMLite Dao for ContactAccount rows and keeps a copy of each account written through it
 * in accountCache, keyed by account.userId. startBatchTask empties that cache to begin a batch,
 * and createOrUpdate, update and updateWithoutOp fill it. commitBatchTask then hands this instance
 * to a FriendListSyncTask on an ordered executor. Before any database write, the signed-in user's
 * own remark name is blanked once per process.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.ConcurrentHashMap;

public class AccountDelegateDao {

    /**
     * Static, so it is shared by every instance: once any instance has blanked an owner remark, no
     * later write in this process blanks one again.
     */
    private static boolean remarkCleared = false;

    /**
     * Obtained from TaskScheduleService in the constructor; commitBatchTask submits its tasks
     * here.
     */
    private final OrderedExecutor executor;
    String userId;

    private Dao dao;

    RecommendationFriendDaoOp recommendationFriendDao;

    RecommendPersonDaoOp recommendPersonDao;

    /**
     * Starts false and is set only when isDiscussionDbCreated finds the database, so a negative
     * result is checked again on each call.
     */
    boolean dbCreated;

    MobileRecordDaoOp mobileRecordDao;

    CombinedMobileRecordDaoOp combinedMobileRecordDao;

    /**
     * Holds the accounts written since the last startBatchTask; a second write for the same userId
     * replaces the first.
     */
    ConcurrentHashMap accountCache = new ConcurrentHashMap();

    public AccountDelegateDao(Dao dao, String userId) {
        this.dao = dao;
        this.userId = userId;
        // The per-user DAO helpers are looked up in UserIndependentCache by this userId;
        // recommendPersonDao is not assigned in this constructor.
        recommendationFriendDao = UserIndependentCache.getCacheObj(userId, RecommendationFriendDaoOp.class);
        combinedMobileRecordDao = UserIndependentCache.getCacheObj(userId, CombinedMobileRecordDaoOp.class);
        mobileRecordDao = UserIndependentCache.getCacheObj(userId, MobileRecordDaoOp.class);

        TaskScheduleService taskScheduleService = (TaskScheduleService)
                AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireOrderedExecutor();
    }

    /**
     * The account is mutated before it is cached and written, so the stored row and the cached
     * entry both carry the empty remark; this applies only when account.userId equals this userId
     * and the remark is non-empty.
     */
    private void clearRemarkName(ContactAccount account)
    {
        //Clear remark of owner
        if (!remarkCleared && TextUtils.equals(userId, account.userId) && !TextUtils.isEmpty(account.remarkName)) {
            account.remarkName = "";
            ErrorReporter.mtBizReport("BIZ_ssdk", "100063", account.remarkName, null);
            remarkCleared = true;
        }
    }

    // Checks once whether the discussion contact db exists and remembers a positive result
    boolean isDiscussionDbCreated() {
        if (!dbCreated) {
            // The database name uses BaseHelperUtil.obtainUserId(), not this instance's userId
            // field.
            dbCreated = BaseHelperUtil.isDbCreated("discussioncontactdb" + BaseHelperUtil.obtainUserId());
        }
        return dbCreated;
    }

    public void commitBatchTask() {
        // The task receives this instance, so it can read the accounts collected in accountCache
        // since startBatchTask.
        executor.submit("AccountDbDelegate", new FriendListSyncTask(this));
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(ContactAccount account) throws SQLException
    {
        clearRemarkName(account);
        // The account is cached before the database call, so it stays in the batch even if
        // createOrUpdate throws SQLException.
        accountCache.put(account.userId, account);
        return dao.createOrUpdate(account);
    }

    public void startBatchTask() {
        // Call this before the writes that the next commitBatchTask should cover; otherwise
        // accounts from an earlier batch are carried over.
        accountCache.clear();
    }


    public int update(ContactAccount contactAccount) throws SQLException {
        clearRemarkName(contactAccount);
        accountCache.put(contactAccount.userId, contactAccount);
        return dao.update(contactAccount);
    }

    /**
     * Adds the account to the batch without touching the database.
     */
    public void updateWithoutOp(ContactAccount account) {
        accountCache.put(account.userId, account);
    }

}
