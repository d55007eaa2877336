/*
 * Reads and writes FriendFeed rows in the "friend_feed" table through an ORMLite Dao that it gets
 * from SocialCardEncryptOrmliteHelper, and tells the UI about changes through
 * DataSetNotificationService. Bulk saves, replaces, remind syncs and list updates are handed to
 * helper task objects that receive this instance and run inside dao.callBatchTasks. The shared
 * state is the dao, set once in the constructor, and a notification service that is looked up on
 * first use. Most methods catch every exception, log it, and return a default instead of throwing.
 * Loading a page goes through loadAllFeeds, which first gathers unfinished and member cards and
 * then appends successful ones.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.DaoOpBase;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.db.SocialCardEncryptOrmliteHelper;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 朋友Feed对象在DB操作
 * 
 */
public class FriendFeedDaoOp implements DaoOpBase {
    /** SQLLite数据库对象 */
    private final SocialCardEncryptOrmliteHelper dbHelper = SocialCardEncryptOrmliteHelper.getInstance();
    /** 获取数据库dao 操作对象 */
    Dao dao;
    /** 数据变化通知服务 */
    private DataSetNotificationService notificationService;

    /**
     * The dao stays null when the helper is missing, and checkIsGood and the explicit dao null
     * checks in several methods depend on that.
     */
    public FriendFeedDaoOp() {
        if (dbHelper != null) {
            dao = dbHelper.getDbDao(FriendFeed.class, "friend_feed");
        }
    }

    @Override
    public boolean checkIsGood() {
        // Reports true only when both the helper and the dao are present.
        boolean isok = true;
        if (dbHelper == null || dao == null) {
            isok = false;
        }
        return isok;
    }

    /**
     * 删除 发送失败 的card
     *
     * @param notify 是否广播通告 true，通告
     * @param fromPage 通告来源
     */
    public boolean clearAllSendFailedFeed(boolean notify, String fromPage) {
        List<String> deleteList;
        List<FriendFeed> deleteFeeds;
        CloseableWrappedIterable<FriendFeed> iterable = null;
        // Returns false before any work, so neither the feed table nor the profile side is
        // touched.
        if (dao == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "数据库未初始化");
            return false;
        }
        try {
            deleteList = new ArrayList<String>();
            deleteFeeds = new ArrayList<FriendFeed>();
            // Only clientCardId is selected, so the FriendFeed objects collected here and sent in
            // the delete notification carry just that key.
            PreparedQuery<FriendFeed> query = dao.queryBuilder().selectColumns("clientCardId").where()
                    .eq("state", 2).prepare();
            iterable = dao.getWrappedIterable(query);
            for (FriendFeed friendfeed : iterable) {
                deleteList.add(friendfeed.clientCardId);
                deleteFeeds.add(friendfeed);
            }
            if (!deleteList.isEmpty()) {
                // Deletes by primary key in one call, since the ids come from the rows just read.
                dao.deleteIds(deleteList);
                // 通知界面
                if (notify) {
                    SocialLogger.info("tm_FriendFeedDaoOp", " 通知朋友动态页更新 from"
                            + fromPage);
                    getNotificationService().notifyChange("socialcarddb",
                            "friend_feed", "delete",
                            fromPage, 2, deleteFeeds);
                }
            }
            // 从profile页 移除，失败不影响结果
            try {
                SocialLogger.info("tm_FriendFeedDaoOp", "清理profile页发送失败的card");
                // The profile cleanup runs even when deleteList is empty, and its failure is
                // caught separately so the method still returns true.
                SocialCardDaoOp socialOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
                socialOp.deleteFeeds(deleteList, true);
            } catch (Exception e) {
                SocialLogger.error("tm_FriendFeedDaoOp", e);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
            return false;
        } finally {
            // The iterable holds an open cursor, so it is closed here on every path, including
            // when the query itself threw.
            if (dbHelper != null) {
                dbHelper.closeIterable(iterable);
            }
        }
        return true;
    }

    /**
     * 分批保存发送过来的card
     *
     * @param cards 待保存的card list
     * @param clear 是否先删除成功的card
     */
    public void clearAndSaveCards(List<FriendFeed> cards, boolean clear) {
        if (dao == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "数据库未初始化");
            return;
        }
        try {
            // callBatchTasks runs the replace task with auto-commit turned off, so its many writes
            // are committed together. Any failure is only logged, and the caller gets no signal.
            dao.callBatchTasks(new FriendFeedBatchReplace(this, clear, cards));
            SocialLogger.info("tm_FriendFeedDaoOp", "是否删除成功的card " + clear + " 并保存结束");
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 分批处理同步的提醒数据，有变化时通知动态列表更新
     *
     * @param cards 同步的提醒数据
     */
    public void dealSyncRemindOption(List cards) {
        if (cards == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "social dealSyncRemindOption:数据空");
            return;
        }
        try {
            HashMap<String, FriendFeed> changedMap = new HashMap<String, FriendFeed>();
            // FriendFeedRemindSync fills changedMap with feeds it changed, keyed by string, so
            // each changed feed is reported once however many sync items touched it.
            dao.callBatchTasks(new FriendFeedRemindSync(this, cards, changedMap));
            int size = changedMap.size();
            if (size > 0) {
                SocialLogger.info("tm_FriendFeedDaoOp", "通知朋友动态列表 更新cardlist size =" + size);
                // The map values are copied into a list because notifyChange is given a list of
                // cards.
                List<BaseCard> changedList = new ArrayList<BaseCard>(size);
                for (Map.Entry<String, FriendFeed> entry : changedMap.entrySet()) {
                    changedList.add(entry.getValue());
                }
                // 通知界面
                getNotificationService().notifyChange("socialcarddb",
                        "friend_feed", "update",
                        "from_page_friend_feeds", 3, changedList);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 根据clientCardId 删除 card
     *
     * @param deleteList 待删除 card的clientcardid
     * @param notify 是否通知界面
     * @param fromPage 通告来源
     */
    public void deleteFeeds(List<String> deleteList, boolean notify, String fromPage) {
        // A null list is rejected before the dao check, and an empty list reaches deleteIds.
        if (deleteList == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "deleteList:数据空");
            return;
        }
        if (dao == null) {
            SocialLogger.info("tm_FriendFeedDaoOp", " 数据库未初始化");
            return;
        }
        try {
            // num is the count of rows actually removed, and a notification is sent only if at
            // least one row went.
            int num = dao.deleteIds(deleteList);
            if (num > 0 && notify) {
                // Every requested id is reported, not only the ones that existed. For example,
                // deleting [a, b] when only a is stored gives num = 1, yet both a and b are sent
                // as placeholder BaseCards holding just a clientCardId.
                List<BaseCard> deleteBaseCards = new ArrayList<BaseCard>();
                for (String cardid : deleteList) {
                    BaseCard deCard = new BaseCard();
                    deCard.clientCardId = cardid;
                    deleteBaseCards.add(deCard);
                }
                SocialLogger.info("tm_FriendFeedDaoOp", " 通知朋友列表更新 from" + fromPage);
                // 通知界面
                getNotificationService().notifyChange("socialcarddb",
                        "friend_feed", "delete", fromPage,
                        2, deleteBaseCards);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 查询发送失败的FriendFeed 已经发送状态的
     *
     * @return 发送失败的动态集合
     */
    public List<FriendFeed> getAllSendFailFeed() {
        ArrayList<FriendFeed> list = new ArrayList<FriendFeed>();
        CloseableWrappedIterable<FriendFeed> iterable = null;
        try {
            // Unlike clearAllSendFailedFeed, full rows are loaded here, so callers get complete
            // feeds in state 2.
            PreparedQuery<FriendFeed> query = dao.queryBuilder().where().eq("state", 2)
                    .prepare();
            iterable = dao.getWrappedIterable(query);
            for (FriendFeed friendfeed : iterable) {
                list.add(friendfeed);
            }
        } catch (Exception e) {
            // On any failure the feeds collected so far are still returned, possibly an empty
            // list, never null.
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(iterable);
            }
        }
        SocialLogger.info("tm_FriendFeedDaoOp", " 查询发送失败friendfeed 结束 size=" + list.size());
        return list;
    }

    /**
     * 根据bizno 查询组合card
     *
     * @param bizno 业务编号
     * @param sceneCode 场景编号
     * @param bizType 业务类型
     * @return 成功 组合card 否则null
     */
    public FriendFeed getFriendFeedByBizNo(String bizno, String sceneCode, String bizType) {
        FriendFeed feed = null;
        try {
            // All three keys must be non-empty, otherwise null is returned without querying.
            if (TextUtils.isEmpty(bizno) || TextUtils.isEmpty(sceneCode) || TextUtils.isEmpty(bizType)) {
                return null;
            }
            Where<FriendFeed, String> where = dao.queryBuilder().where();
            // queryForFirst returns only the first matching row, or null when none match.
            feed = where.eq("bizNo", bizno).and().eq("sceneCode", sceneCode).and().eq("bizType", bizType)
                    .queryForFirst();
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
        return feed;
    }

    /**
     * 根据主键查询friendfeed
     *
     * @param feedId 主键 clientCardId
     * @return 查询成功 单个friendfeed 否则null
     */
    public FriendFeed getFriendFeedById(String feedId) {
        FriendFeed feed = null;
        try {
            if (TextUtils.isEmpty(feedId)) {
                return null;
            }
            // The lookup is by primary key clientCardId, and a missing row gives null.
            feed = (FriendFeed) dao.queryForId(feedId);
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
        return feed;
    }

    /**
     * friendfeed 数据库中cards 最大的localid
     *
     * @return 最大的localId
     */
    public long getMaxLocalId() {
        long maxLocalId = 0;
        try {
            // MAX(localId) returns one row with one column, read back as strings.
            GenericRawResults<String[]> results = dao.queryRaw(dao.queryBuilder().selectRaw("MAX(localId)")
                    .prepareStatementString());
            String[] localIds = results.getFirstResult();
            if (localIds != null && localIds.length != 0) {
                // On an empty table MAX yields SQL NULL, so the current time is used instead. A
                // stored maximum of 5000 gives 5100. If the query throws, the result stays 0.
                if (localIds[0] != null) {
                    maxLocalId = Long.parseLong(localIds[0]) + 100;
                } else {
                    maxLocalId = System.currentTimeMillis();
                }
            } else {
                maxLocalId = System.currentTimeMillis();
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
        SocialLogger.info("tm_FriendFeedDaoOp", "朋友动态列表最大localid" + maxLocalId);
        return maxLocalId;
    }

    /**
     * 通知服务只初始化一次
     */
    public DataSetNotificationService getNotificationService() {
        // A null lookup result is not cached, so the lookup is repeated on the next call until the
        // service is found.
        if (notificationService == null) {
            notificationService = (DataSetNotificationService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(DataSetNotificationService.class.getName());
        }
        return notificationService;
    }

    /**
     * 本地加载朋友动态
     *
     * @param referedFriends 收集card中涉及的用户id
     * @param baseMap 子card
     * @return 动态列表，数据库未初始化时为null
     */
    public List<FriendFeed> loadAllFeeds(HashSet<String> referedFriends, Map<String, BaseCard> baseMap) {
        // Returns null only when the dao is missing. A query failure still returns whatever was
        // gathered.
        List<FriendFeed> feedList = new ArrayList<FriendFeed>();
        List<FriendFeed> normalCards = new ArrayList<FriendFeed>();
        if (dao == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", " friendFeed数据库初始化失败");
            return null;
        } else {
            CloseableWrappedIterable<FriendFeed> iterable = null;
            try {
                // Must run first. It fills baseMap with member cards and puts unfinished and group
                // feeds, newest first, ahead of the successful ones appended at the end.
                feedList.addAll(queryUnfinishedFeeds(referedFriends, baseMap));
                // 成功且非子card、非置顶，按localId升序、createTime降序
                PreparedQuery<FriendFeed> query = dao.queryBuilder()
                        .orderBy("localId", true)
                        .orderBy("createTime", false)
                        .where()
                        .eq("state", 0).and()
                        .ne("cardType", 2).and()
                        .ne("top", true).prepare();
                iterable = dao.getWrappedIterable(query);
                for (FriendFeed feed : iterable) {
                    // Called only for its side effect, and the return value is discarded.
                    feed.getTemplateDataJsonObj();
                    // 用户collection
                    if (referedFriends != null) {
                        referedFriends.addAll(DataConvertUtil.getUserIdSetFromBaseCard(feed));
                    }
                    // 非组合card
                    if (feed.isNormalCard()) {
                        normalCards.add(feed);
                    } else if (feed.isGroupCard()) {
                        SocialLogger.info("tm_FriendFeedDaoOp", " 发现组合card");
                        // 非子card
                        normalCards.add(feed);
                    } else if (feed.isMemberCard()) {
                        SocialLogger.error("tm_FriendFeedDaoOp", " 不应该有成员card出现了");
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("tm_FriendFeedDaoOp", e);
            } finally {
                if (dbHelper != null) {
                    dbHelper.closeIterable(iterable);
                }
            }
            // Runs after the finally block, so feeds read before an exception are still included.
            feedList.addAll(normalCards);
        }
        SocialLogger.info("tm_FriendFeedDaoOp", " 本地查询首页card结束 size=" + feedList.size());
        return feedList;
    }

    /**
     * 分批保存card
     *
     * @param cards 待保存的集合
     */
    public void saveCards(List<FriendFeed> cards) {
        if (cards == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "saveHomeCards:数据空");
            return;
        }
        try {
            // FriendFeedBatchSaver performs the writes inside one batch. Nothing is notified here.
            dao.callBatchTasks(new FriendFeedBatchSaver(this, cards));
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 保存单个 card （简洁版 直接保存）
     *
     * @param friendFeed 待保存的card
     * @param outSideUpdate true 保存后通知界面
     */
    public void saveSingleCard(FriendFeed friendFeed, boolean outSideUpdate) {
        if (friendFeed == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "saveSinglecard:数据空");
            return;
        }
        try {
            // createOrUpdate inserts the row or overwrites it when the clientCardId already
            // exists.
            dao.createOrUpdate(friendFeed);
            // Without outSideUpdate the method ends after the write, with no notifications.
            if (!outSideUpdate) {
                return;
            }
            Map accountMap = null;
            HashSet<String> listRefer = new HashSet<String>();
            listRefer.addAll(DataConvertUtil.getUserIdSetFromBaseCard(friendFeed));
            // The contact service is queried only when the card refers to at least one user, and
            // accountMap stays null if the service cannot be found.
            if (listRefer.size() > 0) {
                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(SocialSdkContactService.class.getName());
                if (contactService != null) {
                    accountMap = contactService.queryExistingAccounts(listRefer, true);
                }
            }

            // The account information notification is sent before the feed notification, and only
            // when some accounts were found.
            if (accountMap != null && accountMap.size() > 0) {
                // feedid对应的 赞账号信息
                getNotificationService().notifyChange("contactsdb",
                        "ali_account_sync_praise",
                        "", "", 3, accountMap);
                SocialLogger.info("tm_FriendFeedDaoOp", "新增了card或者option，通知界面accountmap "
                        + accountMap.size());
            }

            SocialLogger.info("tm_FriendFeedDaoOp",
                    " friend list保存更新了一条card，应为客户端产生 clientCardId =" + friendFeed.clientCardId);
            // The single saved feed is wrapped in a list, and the call below passes its
            // clientCardId where other calls pass an action name.
            List<BaseCard> changedList = new ArrayList<BaseCard>(1);
            changedList.add(friendFeed);
            // 通知界面
            getNotificationService().notifyChange("socialcarddb",
                    "friend_feed",
                    friendFeed.clientCardId, "from_page_friend_feeds", 1, changedList);
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 根据baseCard 更新 friendfeed
     *
     * @param baseCard 更新的数据
     * @param onlyAction true 只更新模板action
     * @param notify 是否通知界面
     */
    public void updateFriendFeed(BaseCard baseCard, boolean onlyAction, boolean notify) {
        if (baseCard == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "updateFriendFeed:数据空");
            return;
        }
        try {
            List<BaseCard> changedFeeds = new ArrayList<BaseCard>(1);
            // The stored row is found by the incoming card's clientCardId. If it is absent,
            // nothing is written and no notification is sent.
            FriendFeed friendFeed = (FriendFeed) dao.queryForId(baseCard.clientCardId);
            if (friendFeed != null) {
                // onlyAction selects a partial merge through updateTemplateAction over the full
                // updateCard, but the whole row is written back either way.
                if (onlyAction) {
                    friendFeed.updateTemplateAction(baseCard);
                } else {
                    friendFeed.updateCard(baseCard);
                }
                dao.update(friendFeed);
                changedFeeds.add(friendFeed);
            }
            if (notify && !changedFeeds.isEmpty()) {
                SocialLogger.info("tm_FriendFeedDaoOp", "通知 朋友列表更新 only action =" + onlyAction);
                // 通知界面
                getNotificationService().notifyChange("socialcarddb",
                        "friend_feed", "updatefrom", "from_page_friend_feeds",
                        3, changedFeeds);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 分批更新 动态列表
     *
     * @param baseCards 更新的数据
     * @param isNotify 是否通知界面
     */
    public void updateFriendFeedList(List<BaseCard> baseCards, boolean isNotify) {
        if (baseCards == null) {
            SocialLogger.error("tm_FriendFeedDaoOp", "updateHomeCards:数据空");
            return;
        }
        try {
            List<BaseCard> changedFeeds = new ArrayList<BaseCard>(baseCards.size());
            // FriendFeedCardUpdate appends each feed it changed to changedFeeds, and that list
            // decides whether a notification goes out.
            dao.callBatchTasks(new FriendFeedCardUpdate(this, baseCards, changedFeeds));
            if (isNotify && changedFeeds.size() > 0) {
                SocialLogger.info("tm_FriendFeedDaoOp", "通知朋友列表动态更新 cardlist size =" + changedFeeds.size());
                // 通知界面
                getNotificationService().notifyChange("socialcarddb",
                        "friend_feed", "updatefrom", "from_page_friend_feeds",
                        3, changedFeeds);
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        }
    }

    /**
     * 将发送中的动态更新为发送失败；读取失败时删除所有非成功的动态
     *
     * @param isrefresh true： 刷新列表
     */
    public void updateSending2fail(boolean isrefresh) {
        List<FriendFeed> changeCard = new ArrayList<FriendFeed>();
        CloseableWrappedIterable<FriendFeed> iterable = null;
        try {
            // Loads every row whose state is not 0. Only those in state 1 are switched to 2, and
            // the in-memory changes only feed the notification list.
            PreparedQuery<FriendFeed> query = dao.queryBuilder().where().ne("state", 0)
                    .prepare();
            try {
                iterable = dao.getWrappedIterable(query);
                for (FriendFeed feed : iterable) {
                    if (feed.state == 1) {
                        feed.state = 2;
                        changeCard.add(feed);
                    }
                }
            } catch (IllegalStateException e) {
                SocialLogger.error("tm_FriendFeedDaoOp", e);
                DeleteBuilder<FriendFeed, String> deleteBuilder = dao.deleteBuilder();
                deleteBuilder.where().ne("state", 0);
                int count = deleteBuilder.delete();
                SocialLogger.info("tm_FriendFeedDaoOp", "删除非成功动态 num=" + count);
                return;
            }
            if (!changeCard.isEmpty()) {
                SocialLogger.info("tm_FriendFeedDaoOp", "朋友动态列表中有发送中数据，更新db");
                // The database is changed by a single UPDATE over state 1 rather than by saving
                // each collected object. For example, rows in states 1, 2 and 1 give two changed
                // feeds and one UPDATE touching those two rows.
                UpdateBuilder<FriendFeed, String> builder = dao.updateBuilder();
                builder.where().eq("state", 1);
                builder.updateColumnValue("state", 2);
                builder.update();
                // The notification is sent only when the caller asks for a refresh, and the
                // database update happens either way.
                if (isrefresh) {
                    getNotificationService().notifyChange("socialcarddb",
                            "friend_feed",
                            "update",
                            "from_page_friend_feeds", 3, changeCard);

                }
            }
        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(iterable);
            }
        }
        SocialLogger.info("tm_FriendFeedDaoOp",
                " 更新FriendFeeds 状态结束 size=" + changeCard.size());
    }

    /**
     * Returns non-member feeds that are unfinished, while member cards go into cardsMap keyed by
     * clientCardId instead of the returned list. cardsMap must be non-null, or the first member
     * card stops the loop in the catch block.
     */
    private List<FriendFeed> queryUnfinishedFeeds(HashSet<String> referedFriends, Map<String, BaseCard> cardsMap) {
        CloseableWrappedIterable<FriendFeed> iterable = null;
        List<FriendFeed> cards = new ArrayList<FriendFeed>();
        try {
            // 非置顶，且未成功或为子card
            QueryBuilder<FriendFeed, String> builder = dao.queryBuilder();
            Where<FriendFeed, String> where = builder.where();
            // Each where call adds a clause, and or/and with arguments combine earlier clauses,
            // giving top != true AND (state != 0 OR cardType = 2).
            Where<FriendFeed, String> notTop = where.ne("top", true);
            Where<FriendFeed, String> unfinished = where.or(where.ne("state", 0), where.eq("cardType", 2));
            where.and(notTop, unfinished);
            // Ordering is by createTime only, newest first, unlike the localId-first order in
            // loadAllFeeds.
            PreparedQuery<FriendFeed> preparedQuery = builder.orderBy("createTime", false).prepare();
            iterable = dao.getWrappedIterable(preparedQuery);
            for (FriendFeed feed : iterable) {
                // As in loadAllFeeds, this is called only for its side effect before the card is
                // used.
                feed.getTemplateDataJsonObj();
                // 用户collection
                if (referedFriends != null) {
                    referedFriends.addAll(DataConvertUtil.getUserIdSetFromBaseCard(feed));
                }
                if (feed.isMemberCard()) {
                    cardsMap.put(feed.clientCardId, feed);
                } else {
                    // 组合 或 普通card
                    cards.add(feed);
                }
            }

        } catch (Exception e) {
            SocialLogger.error("tm_FriendFeedDaoOp", e);
        } finally {
            if (dbHelper != null) {
                dbHelper.closeIterable(iterable);
            }
        }
        SocialLogger.info("tm_FriendFeedDaoOp", " 查询所有未成功 和子card结束 未成功 size=" + cards.size()
                + "； 子card数目 = " + cardsMap.size());
        return cards;
    }

}
