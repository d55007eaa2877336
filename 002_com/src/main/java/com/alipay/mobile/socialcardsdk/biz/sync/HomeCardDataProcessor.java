/*
 * Turns normal home-card sync payloads for one user into HomeCard records, stores them, and
 * publishes remind-change notifications. handleNormalCardSync parses the message data as a JSON
 * array, decodes each binary entry as a protobuf SyncFeedVO with Wire, and sorts op A entries into
 * feed cards and op UC entries into category cards. mergeCard deduplicates each list by keeping
 * the newest version of a card. Both lists are then written through the user's HomeCardDaoOp, the
 * stored last-query time is moved forward to the newest feed create time, and the message is
 * reported received to the long-link service. The user id and both framework services are fixed at
 * construction.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.Model.SyncFeedVO;
import com.alipay.mobile.socialcardsdk.bizdata.data.HomeCardDaoOp;
import com.alipay.mobile.socialcardsdk.bizdata.data.HomeMsgSpOp;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 首页card sync数据的处理器
 */
public  final class HomeCardDataProcessor {

    /**
     * Owner of this processor; messages for any other user are rejected, and cached DAO and
     * last-query-time lookups are keyed by it.
     */
    public final String userId;

    public final LongLinkSyncService longLinkSyncService;

    public final DataSetNotificationService dataSetNotificationService;

    public HomeCardDataProcessor(String userId){
        this.userId = userId;
        MicroApplicationContext ctx =  AlipayApplication.getInstance().getMicroApplicationContext();
        // Both services are looked up once here; notifyRemindChanges tolerates a null
        // dataSetNotificationService.
        longLinkSyncService = (LongLinkSyncService) ctx.findServiceByInterface(LongLinkSyncService.class.getName());
        dataSetNotificationService = (DataSetNotificationService) ctx.findServiceByInterface(DataSetNotificationService.class.getName());
    }
    /**
     * Returns the traceId string from a JSON extend field, or null when the input is empty, the
     * parse yields null or throws, or the key is absent; for {"traceId":"t1"} it returns t1.
     */
    public static String extractTraceId(String externInfo){
        String traceId = null;
        try {
            if (!TextUtils.isEmpty(externInfo)){
                JSONObject  extend = JSON.parseObject(externInfo);
                if (extend != null){
                    traceId = extend.getString("traceId");
                }
            }
        }catch (Exception e){
            // Parse errors are logged and swallowed, so a malformed extend does not abort the card
            // conversion that calls this.
            SocialLogger.error("casd_HomeCardDataProcesser",e);
        }
        return traceId;
    }

    /**
     * Adds homeCard to cardResults, or, when an equal card is already there, keeps whichever has
     * the larger lastModifyTime; a null card is ignored.
     */
    private static void mergeCard(HomeCard homeCard,List<HomeCard> cardResults) {
        if (null == homeCard){
            return;
        }
        // indexOf relies on HomeCard's equals to decide which cards count as the same card.
        int index=cardResults.indexOf(homeCard);
        if (-1 == index){
            cardResults.add(homeCard);
        }else {
            HomeCard card = cardResults.get(index);
            // Example: existing 100 and incoming 150 replaces the card; incoming 100 or less keeps
            // the existing one, so on a tie the first card seen wins.
            if (card.lastModifyTime < homeCard.lastModifyTime){
                cardResults.set(index, homeCard);
                SocialLogger.info("casd_HomeCardDataProcesser", " 替换为本包中更加新的card ");
            }else {
                SocialLogger.error("casd_HomeCardDataProcesser", " 本包中下发了时间更早的同个card，忽略掉");
            }
        }
    }

    /**
     * Writes one list under the given bizType through the user's cached HomeCardDaoOp; an empty
     * list skips the lookup entirely, and a missing DAO drops the cards after logging.
     */
    private void saveNormalCards(List<HomeCard> homeCards,int bizType,long lastQueryTime){
        if (!homeCards.isEmpty()) {
            HomeCardDaoOp homeCardDaoOp = UserIndependentCache.getCacheObj(this.userId,HomeCardDaoOp.class);
            if (homeCardDaoOp != null){
                homeCardDaoOp.updateSyncNoramlCard(homeCards,bizType,lastQueryTime,this.userId);
            }else {
                SocialLogger.error("casd_HomeCardDataProcesser", " homecarddaoop is null must be something wrong");

            }
        }
    }


    /**
     * 普通card 下行的sync
     */
    public void handleNormalCardSync(SyncMessage syncMessage) {
        // The message must belong to this processor's user, compared null-safely; a mismatch
        // returns before parsing and also before the acknowledgement, so the message is not
        // reported received.
        if (!TextUtils.equals(this.userId, syncMessage.userId)) {
            SocialLogger.error("casd_HomeCardDataProcesser", "HomeCardDataProcessor:responseScSyncTopAndUpdate:接收sync消息错误 currentUserId =" + this.userId + "; msgUserId ="+syncMessage.userId);
            return;
        }
        try {
            // msgData is a JSON array of objects, each holding a pl payload and an isB flag.
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            Wire wire = new Wire();
            int length=jsonArray.size();
            // Capacity is the entry count, the most either list can hold.
            List<HomeCard> progressiveFeedCards =new ArrayList<>(length);
            List<HomeCard> categoryCards =new ArrayList<>(length);
            JSONObject jsonObject;
            String jsonData;
            // Tracks the newest feed createTime seen in op A entries; it stays 0 if none carries
            // one.
            long maxCreateTime= 0;
            for (int i = 0; i < length; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                jsonData = jsonObject.getString("pl");
                // Only entries whose isB is "1" are processed, with pl as Base64 text of a
                // SyncFeedVO; any other entry is skipped silently.
                if ("1".equals(jsonObject.getString("isB"))) {
                    byte[] syncModelBytes = Base64.decode(jsonData, Base64.DEFAULT);
                    SyncFeedVO syncFeedVO = wire.parseFrom(syncModelBytes,
                            SyncFeedVO.class);
                    SocialLogger.error("casd_HomeCardDataProcesser"," 收到sync op ="+syncFeedVO.op);
                    // Op A carries a feed card; the entry is skipped when feed is null or its
                    // clientId is empty, and ops other than A and UC are ignored.
                    if (TextUtils.equals(syncFeedVO.op,"A")){
                        if (syncFeedVO.feed == null){
                            SocialLogger.error("casd_HomeCardDataProcesser", " card sync 下发的feed 为空");
                            continue;
                        }
                        // A null ct becomes 0 before conversion.
                        long ct = null == syncFeedVO.ct?0:syncFeedVO.ct;
                        if (TextUtils.isEmpty(syncFeedVO.feed.clientId)){
                            SocialLogger.error("casd_HomeCardDataProcesser", " card 下发了主键为空的卡片,cardId ："+syncFeedVO.feed.feedId);
                            continue;
                        }
                        // Example: createTimes 300 and 700 leave maxCreateTime at 700; a null
                        // createTime is ignored.
                        if (syncFeedVO.feed.createTime != null && syncFeedVO.feed.createTime > maxCreateTime){
                            maxCreateTime =syncFeedVO.feed.createTime;
                        }

                        // The converted record gets ct, 0 and 0L, and the traceId from extend,
                        // then is merged so that duplicates in one packet keep the newest version.
                        HomeCard homeCard = HomeCard.createHomeCard(DataConvertUtil.convertVo2DbModel(syncFeedVO.feed,ct,0,0L,extractTraceId(syncFeedVO.extend)));
                        mergeCard(homeCard,progressiveFeedCards);

                    }
                    else if (TextUtils.equals(syncFeedVO.op,"UC")){
                        // Op UC carries a category card, checked the same way on category;
                        // category cards do not affect maxCreateTime.
                        if (syncFeedVO.category == null){
                            SocialLogger.error("casd_HomeCardDataProcesser", " 栏目card sync 下发的栏目卡片category为空");
                            continue;
                        }
                        long ct = null == syncFeedVO.ct?0:syncFeedVO.ct;
                        if (TextUtils.isEmpty(syncFeedVO.category.clientId)){
                            SocialLogger.error("casd_HomeCardDataProcesser", " 栏目card 下发了主键为空的卡片,cardId ："+syncFeedVO.category.feedId);
                            continue;
                        }

                        HomeCard homeCard = HomeCard.createHomeCard(DataConvertUtil.convertVo2DbModel(syncFeedVO.category,ct,0,0L,extractTraceId(syncFeedVO.extend)));
                        mergeCard(homeCard,categoryCards);
                    }

                }
            }
            // Both saves receive the last-query time read before this packet updates it.
            long lastQueryTime = HomeMsgSpOp.getLastQueryTime(this.userId);
            // Feed cards are saved with bizType 2 and category cards with bizType 1.
            saveNormalCards(progressiveFeedCards,2,lastQueryTime);
            saveNormalCards(categoryCards,1,lastQueryTime);
            // Example: a stored 500 and a maxCreateTime of 700 store 700; a packet whose newest
            // card is older, or that has none, leaves the value alone, so this method never moves
            // it backwards.
            if (maxCreateTime > 0 && maxCreateTime > lastQueryTime){
                HomeMsgSpOp.setLastQueryTime(maxCreateTime,this.userId);
            }
        } catch (Exception e) {
            // Any failure, such as bad JSON, Base64 or protobuf data, abandons the rest of the
            // packet including both saves, but the acknowledgement after the catch still runs.
            SocialLogger.error("casd_HomeCardDataProcesser_normalCardUpdate", e);
        }
        // 报告已收到该sync消息
        this.longLinkSyncService.reportMsgReceived(this.userId, syncMessage.biz, syncMessage.id);

        // The report above is made whether or not parsing threw, so a malformed packet is
        // acknowledged like a good one.
        SocialLogger.info("casd_HomeCardDataProcesser_normalCardUpdate", "TlDataManager:responseScSyncNormalCardaAddUpdate:报告sync收到" + syncMessage.biz + syncMessage.id);
    }

    /**
     * 提醒变化刷新
     * @param idsSet 发生变化的提醒id
     */
    public void notifyRemindChanges(HashSet<String> idsSet){
        // Without the notification service nothing is sent.
        if (dataSetNotificationService == null){
            return;
        }
        for (String id:idsSet){
            // Sends one change notification per remind id, with the id passed both as the item key
            // and as the payload; an empty set sends none.
            dataSetNotificationService.notifyChange("homecarddb",
                    "remind", id, "changed",
                    3, id);
            SocialLogger.info("casd_HomeCardDataProcesser", " 提醒"+id+" 更新了");

        }
    }


}
