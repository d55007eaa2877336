/*
 * Observes card changes and mirrors them into the friend feed store. The second URI path segment
 * names the change's source and the fourth its operation; changes tagged as coming from the friend
 * feed page are skipped, so its own writes are not applied twice. For other sources nothing
 * happens unless the processor's account has a social database, and then the payload's first
 * element picks the work: delete by local ids or by delete models, update from cards, or apply
 * remind options for code 4. The friend feed data operation is looked up from the user-independent
 * cache on each change, and the step is skipped when it is absent.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.db.model.DeleteCardModel;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.FriendFeedDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;
import com.alipay.mobile.socialtimelinesdk.utils.SocialDbHelper;

import java.util.ArrayList;
import java.util.List;

final class FriendFeedCardObserver implements DataContentObserver {
    final FriendFeedProcessor processor;

    FriendFeedCardObserver(FriendFeedProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onChanged(Uri uri, boolean b, Object o) {
        SocialLogger.info("tm_FriendFeedProcessor", "朋友动态监听到了card变化 uri = " + (uri != null ? uri : " null"));
        List<String> paths = uri.getPathSegments();

        // With fewer than four segments no source or operation can be read, so the change is
        // ignored.
        if (paths != null && paths.size() >= 4) {
            String fromTag = paths.get(1);
            String op = paths.get(3);
            if (TextUtils.equals("from_page_friend_feeds", fromTag)) {
                SocialLogger.info("tm_FriendFeedProcessor", "不需要处理自己通知的的变化，return");
            } else { //只处理社交相关的
                // Uses the account id held by the owning processor; without a social database
                // there are no local feeds to change.
                if (!SocialDbHelper.hasSocialDb(processor.accountId)) {
                    SocialLogger.info("tm_FriendFeedProcessor", " social db 没有创建过，不需更新，return");
                    return;
                }
                if (TextUtils.equals("2", op)) {
                    // 删除
                    if (o instanceof List && !((List<?>) o).isEmpty() && (((List<?>) o).get(0)) instanceof String) {
                        // A list of strings is taken as local feed ids and deleted directly,
                        // passing the source tag through.
                        List<String> localIds = (List<String>) o;
                        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
                        if(friendFeedDaoOp != null){
                            friendFeedDaoOp.deleteFeeds(localIds, true, fromTag);
                        }
                    } else if (o instanceof List && !((List<?>) o).isEmpty() && (((List<?>) o).get(0)) instanceof DeleteCardModel) {
                        // Delete models name a feed by biz number, scene code and biz type, so
                        // each is first resolved to a local feed; models with no matching feed are
                        // dropped.
                        List<DeleteCardModel> models = (List<DeleteCardModel>) o;
                        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
                        if(friendFeedDaoOp != null){
                            List<String> clientCardIds = new ArrayList<String>();
                            for(DeleteCardModel cardModel : models){
                                FriendFeed feed = friendFeedDaoOp.getFriendFeedByBizNo(cardModel.bizNo, cardModel.sceneCode, cardModel.bizType);
                                if(feed != null){
                                    // A delete stamped earlier than the local feed's last change
                                    // is skipped, e.g. delete time 100 against local 200; a delete
                                    // time of zero or less skips this check and deletes.
                                    if(cardModel.lastModifyTime > 0 && cardModel.lastModifyTime < feed.lastModifyTime){
                                        SocialLogger.error("tm_FriendFeedProcessor", " sync下发的删除比本地时间要早");
                                        continue;
                                    }
                                    clientCardIds.add(feed.clientCardId);
                                }
                            }
                            // Runs even when every model was skipped, with an empty id list.
                            friendFeedDaoOp.deleteFeeds(clientCardIds, true, fromTag);
                        }
                    }
                } else if (TextUtils.equals("3", op)) { // 更新
                    // The type of the first element stands for the whole list; an empty list or
                    // other payload does nothing.
                    if (o instanceof List && !((List<?>) o).isEmpty() && (((List<?>) o).get(0)) instanceof BaseCard) {
                        List<BaseCard> cards = (List<BaseCard>) o;
                        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
                        if(friendFeedDaoOp != null){
                            friendFeedDaoOp.updateFriendFeedList(cards, true);
                        }
                    }
                } else if (TextUtils.equals("4", op)) {
                    // Operation 4 carries remind options from sync, passed as a whole list to the
                    // data operation.
                    if (o instanceof List && !((List<?>) o).isEmpty() && (((List<?>) o).get(0)) instanceof SyncDownRemindOption) {
                        List<SyncDownRemindOption> option = (List<SyncDownRemindOption>) o;
                        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
                        if(friendFeedDaoOp != null){
                            friendFeedDaoOp.dealSyncRemindOption(option);
                        }
                    }
                }
            }
        }
    }
}
