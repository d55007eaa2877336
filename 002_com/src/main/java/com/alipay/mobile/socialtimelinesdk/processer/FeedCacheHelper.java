/*
 * Holds one in-memory FriendFeedsData snapshot and keeps it current until it expires or is
 * released. A save stamps the data and strips each card's template JSON. It then schedules an
 * auto-removal task after the configured duration and, once per registration cycle, registers
 * three content observers and memory callbacks. handleChange edits the cached card list in place
 * for add, remove and update events, and refreshUserAccount merges account data into the snapshot,
 * with refreshUserAccountAsync handing that work to an IO executor. Each method that touches
 * cacheData runs under the instance lock, and release undoes the registrations and drops the
 * snapshot.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.content.ComponentCallbacks;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.base.model.FriendFeedsData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.NotifyContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 缓存好友动态数据，卡片或账户变化时更新缓存
 */
public class FeedCacheHelper {

    private static final String TAG = "tm_FeedCacheHelper";
    /**
     * The single cached snapshot; null means nothing is cached, or it expired or was released, and
     * every mutating path then does nothing.
     */
    private FriendFeedsData cacheData;
    //缓存默认有效期10分钟
    private long cacheDurationMillis = 10 * 60 * 1000;

    /**
     * Lazily acquired IO executor, set on the first refreshUserAccountAsync call outside any lock.
     */
    ThreadPoolExecutor executor;
    private DataSetNotificationService notificationService;
    /**
     * Created lazily by getHandler; a no-argument Handler binds to the calling thread's Looper, so
     * the first save decides which thread runs the auto-removal task.
     */
    private Handler handler;

    private ComponentCallbacks memoryCallbacks;
    /**
     * Guards against registering the observers and memory callbacks twice; only release sets it
     * back to false, so the next save registers them again.
     */
    private boolean observersRegistered;
    /**
     * One shared instance, so removeCallbacks can cancel the pending auto-removal by identity.
     */
    private Runnable autoRemoveTask;

    protected DataContentObserver changeObserver;
    private final DataContentObserver batchObserver;
    protected DataContentObserver refreshObserver;

    /**
     * Event type codes understood by handleChange; any other value is logged and ignored.
     */
    private static final int ADD = 1;//添加卡片
    private static final int REMOVE = 2;//删除卡片
    private static final int UPDATE = 3;//更新卡片

    /**
     * Each observer and callback gets a back-reference to this helper, and initConfig runs last so
     * the duration is set before any save.
     */
    public FeedCacheHelper() {
        changeObserver = new FeedCacheChangeObserver(this);
        batchObserver = new FeedCacheBatchObserver(this);
        refreshObserver = new FeedCacheRefreshObserver(this);
        memoryCallbacks = new FeedCacheMemoryCallbacks(this);
        autoRemoveTask = new FeedCacheAutoRemoveTask(this);
        initConfig();//读取配置
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }

        return handler;
    }

    /**
     * If notificationService was never found, the observers are skipped but the memory callbacks
     * are still unregistered. The service reference itself is kept for the next save.
     */
    public void release(String reason) {
        synchronized (this) {
            try {
                SocialLogger.info(TAG, " unRegisterInMessageCenter and release" + reason);
                if (notificationService != null) {
                    notificationService.unregisterContentObserver(changeObserver);
                    notificationService.unregisterContentObserver(batchObserver);
                    notificationService.unregisterContentObserver(refreshObserver);
                } else {
                    SocialLogger.info(TAG, "notification is null " + reason);
                }
                AlipayApplication.getInstance().getApplicationContext().unregisterComponentCallbacks(memoryCallbacks);
                observersRegistered = false;
                if (handler != null) {
                    handler.removeCallbacks(autoRemoveTask);
                }
                cacheData = null;
                SocialLogger.info(TAG, "release");
            } catch (Throwable t) {
                SocialLogger.error(TAG, t);
            }
        }
    }

    public void clearFriendFeedCache() {
        release(" 用户进入页面主动清除");
    }

    /**
     * The config value is read as seconds; an empty value keeps the 10-minute default.
     */
    public void initConfig() {
        String configData = SocialConfigManager.getInstance().getString("FEED_CACHE_VALID_DURATION", "");
        SocialLogger.info(TAG, "初始化 configData " + configData);
        setCacheDuration(configData);
    }

    /**
     * 有效时间
     */
    private void setCacheDuration(String configData) {
        synchronized (this) {
            try {
                if (!TextUtils.isEmpty(configData)) {
                    // For example, "300" gives 300 * 1000 = 300000 ms. A non-numeric value throws
                    // NumberFormatException, which is logged, and the previous duration stays.
                    cacheDurationMillis = Long.valueOf(configData) * 1000;
                } else {//使用默认的十分钟
                    SocialLogger.info(TAG, "未配置缓存有效时间");
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            }
        }
    }

    /**
     * A null argument is ignored without logging; the cache then keeps whatever it held before.
     */
    public void saveFriendFeedData2Cache(FriendFeedsData friendFeedsData) {
        synchronized (this) {
            try {
                if (friendFeedsData != null) {
                    // Stamps the data before caching it; the read path later asks the data itself
                    // whether it is still valid for cacheDurationMillis.
                    friendFeedsData.setCacheBeginTime();
                    cacheData = friendFeedsData;
                    SocialLogger.info(TAG, " 缓存feedData 2 cache");

                    //清除模板数据
                    if (cacheData.baseCardList != null) {
                        // The cached object is the caller's own instance, so its cards lose their
                        // template JSON too.
                        for (BaseCard baseCard : cacheData.baseCardList) {
                            baseCard.clearTemplateDataJsonObj();
                        }
                    }
                    // Removing first keeps only one auto-removal pending, so each new save
                    // restarts the full expiry window.
                    getHandler().removeCallbacks(autoRemoveTask);//取消之前的消息
                    getHandler().postDelayed(autoRemoveTask, cacheDurationMillis);//有效期到后执行自动清除任务
                    if (notificationService == null) {
                        // Looked up once and kept; if the lookup yields null, the next save tries
                        // again and registration is skipped until then.
                        notificationService = (DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
                    }
                    if (notificationService != null && !observersRegistered) {
                        SocialLogger.info(TAG, " 注册 card 人变化通知，增加  lowmemory 回调");
                        // Observers and memory callbacks are registered once after a successful save
                        // and unregistered together in release.
                        notificationService.registerContentObserver(Uri.parse("content://socialcarddb/friend_feed"), true, changeObserver);
                        notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"), true, batchObserver);
                        notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_sync_praise"), true, refreshObserver);
                        AlipayApplication.getInstance().getApplicationContext().registerComponentCallbacks(memoryCallbacks);
                        observersRegistered = true;
                    } else if (notificationService == null) {
                        SocialLogger.info(TAG, " service is  null");
                    }
                }
            } catch (Throwable t) {
                SocialLogger.error(TAG, t);
            }
        }
    }

    /**
     * 是否缓存过
     * 注意会删除过期缓存
     */
    public FriendFeedsData getCachedFriendFeedData() {
        // An expired snapshot is dropped here, so later handleChange or refreshUserAccount calls
        // leave it alone. The returned object is the live cached instance, not a copy.
        synchronized (this) {
            //有缓存
            if (cacheData != null) {
                //缓存未过期
                if (cacheData.isCacheValid(cacheDurationMillis)) {
                    SocialLogger.info(TAG, " 返回缓存过feeddata");
                } else {//缓存过，但有效期过了
                    SocialLogger.info(TAG, " 未缓存过，或者已过期");
                    cacheData = null;
                }
            } else {
                SocialLogger.info(TAG, " 未缓存过，或者已过期");
                cacheData = null;
            }

            return cacheData;
        }
    }

    /**
     * 在IO线程中刷新账户信息
     */
    void refreshUserAccountAsync(Object msg) {
        if (executor == null) {
            executor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.IO);
        }
        // The task holds this helper and the raw message, so the merge runs off the caller's
        // thread.
        executor.execute(new FeedCacheUpdateTask(this, msg));
    }

    /**
     * Accepts two message shapes. A Map is merged whole into accountMap and its keys into
     * allAccountSet. A NotifyContainer only triggers a query for changed users the snapshot
     * already knows about, plus the current user.
     */
    void refreshUserAccount(Object msg) {
        synchronized (this) {
            if (cacheData == null) {//缓存没有，不用更新
                return;
            }
            SocialLogger.info(TAG, "refreshUserAccount begin");
            try {
                // Both collections are created on demand so the merges below cannot hit null.
                if (cacheData.accountMap == null) {//先初始化
                    cacheData.accountMap = new HashMap();
                }
                if (cacheData.allAccountSet == null) {
                    cacheData.allAccountSet = new HashSet();
                }

                if (msg instanceof Map) {
                    cacheData.accountMap.putAll((Map)msg);
                    cacheData.allAccountSet.addAll(((Map)msg).keySet());
                } else if (msg instanceof NotifyContainer) {
                    SocialSdkContactService service = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                        SocialSdkContactService.class.getName());
                    if (service != null) {
                        HashSet<String> all4 = null;
                        // Copies allAccountSet so adding the current user's id does not alter the
                        // cached set.
                        if (cacheData.allAccountSet.isEmpty()) {
                            all4 = new HashSet<String>();
                        } else {
                            all4 = new HashSet<String>(cacheData.allAccountSet.size());
                            all4.addAll(cacheData.allAccountSet);
                        }

                        SocialLogger.info(TAG, "mAllUserIds size " + cacheData.allAccountSet.size());

                        NotifyContainer container = (NotifyContainer)msg;
                        HashSet<String> userIds = container.getUserIds();

                        all4.add(BaseHelperUtil.obtainUserId());//加入自己
                        // retainAll edits the container's own id set. For example, ids {a, b, x}
                        // with known {a, b} and self s leave {a, b}.
                        userIds.retainAll(all4);
                        if (userIds.isEmpty()) {
                            SocialLogger.error(TAG, "refreshUserAccount 合并无交集");
                            // Returning here skips the "end" log; nothing in the cache has changed
                            // at this point.
                            return;
                        }
                        // A null or empty result is ignored, and existing entries for the same
                        // keys are overwritten by putAll.
                        HashMap accountMap = service.queryExistingAccounts(userIds, true);
                        if (accountMap != null && !accountMap.isEmpty()) {
                            cacheData.accountMap.putAll(accountMap);
                        }
                    }
                } else {
                    SocialLogger.error(TAG, "refreshUserAccount obj " + msg);
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            }
            SocialLogger.info(TAG, "refreshUserAccount end");
        }
    }

    /**
     * Normalises msg to a card list: a single BaseCard is wrapped, and a non-empty List whose
     * first element is a BaseCard is cast unchecked. Any other value, including null, leaves cards
     * null, so each branch below logs and does nothing.
     */
    void handleChange(int type, Object msg) {
        synchronized (this) {
            SocialLogger.info(TAG, " cache friend feed change type = " + type);
            try {
                List<BaseCard> cards = null;
                if (msg == null) {
                    SocialLogger.info(TAG, "通知的内容为空");
                } else {
                    if (msg instanceof BaseCard) {
                        cards = new ArrayList<BaseCard>(1);
                        cards.add((BaseCard)msg);
                    } else if (msg instanceof List && !((List)msg).isEmpty() && ((List)msg).get(0) instanceof BaseCard) {
                        cards = (List<BaseCard>)msg;
                    } else {//非BaseCard
                        SocialLogger.error(TAG, "通知的类型错误");
                    }
                }

                switch (type) {
                    case ADD:
                        addTopCards(cards);//插入到置顶卡片之后
                        break;
                    case REMOVE:
                        if (cards != null && cacheData != null && cacheData.baseCardList != null) {
                            // removeAll matches by BaseCard.equals, so the notified cards need not
                            // be the same instances as the cached ones.
                            cacheData.baseCardList.removeAll(cards);//删除
                        } else {
                            SocialLogger.info(TAG, " 无cache或者无更新数据，不需要删除");
                        }
                        break;
                    case UPDATE:
                        updateCards(cards);//更新
                        break;
                    default:
                        break;
                }
            } catch (Throwable t) {
                SocialLogger.error(TAG, t);
            }
        }
    }

    /**
     * Counts the leading run of top cards and inserts the new cards right after it, keeping their
     * order. For [top, top, normal, top], i is 2, so insertion is at index 2. A null card ends the
     * run.
     */
    private void addTopCards(List<BaseCard> cards) {
        if (cards == null || cacheData == null || cacheData.baseCardList == null) {
            SocialLogger.info(TAG, " 无cache或者无更新数据，不需要增加");
            return;
        }

        //找到最后一个置顶卡片
        int i = 0;
        for (BaseCard card : cacheData.baseCardList) {
            if (card != null && card.isTopCard()) {
                i++;
            } else {
                break;
            }
        }
        cacheData.baseCardList.addAll(i, cards);
    }

    /**
     * 若父卡片，直接替换；若子卡片，在父卡片的子卡片列表中替换
     */
    private void updateCards(List<BaseCard> cards) {
        if (cards == null || cacheData == null || cacheData.baseCardList == null) {
            SocialLogger.info(TAG, " 无cache或者无更新数据，不需要更新");
            return;
        }

        // Member cards are replaced inside the sub-card list of a parent, and all other cards are
        // replaced in the top-level list. Cards not found in the cache are skipped, not added.
        for (BaseCard updateCard : cards) {
            if (updateCard.isMemberCard()) {//子卡片
                String memberCardId = updateCard.clientCardId;
                BaseCard parentCard = null;
                for (BaseCard baseCard : cacheData.baseCardList) {
                    // The parent is the first top-level card whose clientCardId equals the member
                    // card's own clientCardId, exactly as compared here.
                    if (TextUtils.equals(baseCard.clientCardId, memberCardId)) {//找到父卡片
                        parentCard = baseCard;
                        break;
                    }
                }

                if (parentCard != null) {
                    List<BaseCard> subCardList = parentCard.getSubCardList();
                    if (subCardList != null && !subCardList.isEmpty()) {
                        // An empty or null sub-card list means the member card is dropped from the
                        // update.
                        replaceCard(subCardList, updateCard);
                    }
                }
            } else {//父卡片
                replaceCard(cacheData.baseCardList, updateCard);
            }
        }
    }

    private static void replaceCard(List<BaseCard> cardList, BaseCard baseCard) {
        // indexOf uses equals, so the incoming card takes the old card's position. resetCacheData
        // runs only on the incoming card, and only when a match is found.
        int index = cardList.indexOf(baseCard);
        if (index >= 0) {
            baseCard.resetCacheData();//重置缓存数据
            cardList.remove(index);
            cardList.add(index, baseCard);
        }
    }
}
