package com.alipay.mobile.socialcardsdk.biz.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.Model.DeleteUpdateMsgModel;
import com.alipay.mobile.socialcardsdk.biz.sync.HomeCardDataProcessor;
import com.alipay.mobile.socialcardsdk.bizdata.data.HomeCardDaoOp;
import com.alipay.mobile.socialcardsdk.bizdata.data.RemindDaoOp;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.Remind;
import com.alipay.mobile.socialcardwidget.db.model.DeleteCardModel;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 首页card数据管理，每个登录用户一个实例。sync任务按userId核对后把消息交给这里处理。
 */
public class HomeCardDataManager {
    private static HomeCardDataManager sInstance;

    /**
     * The user this manager was created for. The sync tasks compare it with each message's userId.
     */
    public final String userId;
    public final HomeCardDataProcessor cardDataProcessor;
    /**
     * Cleared by HomeCardLoadServiceImpl before the comment callback is registered.
     */
    public boolean avatarView = true;
    /**
     * Context of the latest RPC, handed over by the lifecycle callbacks before each call.
     */
    public RpcInvokeContext rpcInvokeContext;

    private HomeCardDataManager(String userId) {
        this.userId = userId;
        this.cardDataProcessor = new HomeCardDataProcessor(userId);
    }

    /**
     * Binds a new manager to the login user, replacing any earlier one.
     */
    public static synchronized void init(String userId) {
        SocialLogger.info("casd", "HomeCardDataManager:init " + userId);
        sInstance = new HomeCardDataManager(userId);
    }

    /**
     * Null until init has run.
     */
    public static synchronized HomeCardDataManager getInstance() {
        return sInstance;
    }

    /**
     * 普通card和feed流点赞的下行sync
     */
    public void handleNormalCardSync(SyncMessage syncMessage) {
        this.cardDataProcessor.handleNormalCardSync(syncMessage);
    }

    /**
     * 卡片更新删除（含全局撤销）的下行sync。msgData is a JSON array whose items carry a "pl"
     * string, each a DeleteUpdateMsgModel: feeds holds the cards to delete as a JSON array of
     * DeleteCardModel, categories the category card ids to update.
     */
    public void handleCardUpdateDelete(SyncMessage syncMessage) {
        if (syncMessage.msgData == null) {
            SocialLogger.error("casd_HomeCardDataManager", "handleCardUpdateDelete:接收sync消息错误");
            return;
        }
        SocialLogger.info("casd_HomeCardDataManager", "user:" + this.userId + " receive 删除更新 sync biz:" + syncMessage.biz + "data:" + syncMessage.msgData);
        try {
            JSONArray array = JSON.parseArray(syncMessage.msgData);
            int size = array.size();
            List<DeleteCardModel> bizNoList = new ArrayList<>();
            List<DeleteCardModel> bizTypeList = new ArrayList<>();
            List<DeleteCardModel> conIdList = new ArrayList<>();
            List<String> categoryList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String pl = array.getJSONObject(i).getString("pl");
                DeleteUpdateMsgModel model = JSON.parseObject(pl, DeleteUpdateMsgModel.class);
                if (model == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(model.feeds)) {
                    List<DeleteCardModel> deleteModels = JSON.parseArray(model.feeds, DeleteCardModel.class);
                    if (deleteModels != null) {
                        for (DeleteCardModel deleteModel : deleteModels) {
                            // type 1 matches by bizNo, 2 by bizType and time range, 3 by content id.
                            if (deleteModel.type == 3 || !TextUtils.isEmpty(deleteModel.conId)) {
                                conIdList.add(deleteModel);
                            } else if (deleteModel.type == 2) {
                                bizTypeList.add(deleteModel);
                            } else {
                                bizNoList.add(deleteModel);
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(model.categories)) {
                    List<String> categories = JSON.parseArray(model.categories, String.class);
                    if (categories != null) {
                        categoryList.addAll(categories);
                    }
                }
            }
            HomeCardDaoOp homeCardDaoOp = UserIndependentCache.getCacheObj(this.userId, HomeCardDaoOp.class);
            if (homeCardDaoOp == null) {
                SocialLogger.error("casd_HomeCardDataManager", " homecarddaoop is null must be something wrong");
            } else {
                if (!bizNoList.isEmpty() || !bizTypeList.isEmpty() || !conIdList.isEmpty()) {
                    homeCardDaoOp.deleteByDeleteModel(bizNoList, bizTypeList, conIdList, true);
                }
                if (!categoryList.isEmpty()) {
                    homeCardDaoOp.globaleUpdateCategory(categoryList);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("casd_HomeCardDataManager", e);
        }
        reportReceived(syncMessage);
    }

    /**
     * 评论提醒的下行sync。Each "pl" item is one Remind; they are saved and the changed remind
     * ids are notified.
     */
    public void handleRemind(SyncMessage syncMessage) {
        if (syncMessage.msgData == null) {
            SocialLogger.error("casd_HomeCardDataManager", "handleRemind:接收sync消息错误");
            return;
        }
        try {
            JSONArray array = JSON.parseArray(syncMessage.msgData);
            int size = array.size();
            List<Remind> reminds = new ArrayList<>(size);
            HashSet<String> idsSet = new HashSet<>();
            for (int i = 0; i < size; i++) {
                String pl = array.getJSONObject(i).getString("pl");
                Remind remind = JSON.parseObject(pl, Remind.class);
                if (remind == null || TextUtils.isEmpty(remind.messageId)) {
                    SocialLogger.error("casd_HomeCardDataManager", " 提醒sync 下发的消息id为空");
                    continue;
                }
                reminds.add(remind);
                idsSet.add(remind.messageId);
            }
            RemindDaoOp remindDaoOp = UserIndependentCache.getCacheObj(this.userId, RemindDaoOp.class);
            if (remindDaoOp != null && !reminds.isEmpty()) {
                remindDaoOp.saveSyncRemind(reminds);
                this.cardDataProcessor.notifyRemindChanges(idsSet);
            }
        } catch (Exception e) {
            SocialLogger.error("casd_HomeCardDataManager", e);
        }
        reportReceived(syncMessage);
    }

    // 报告已收到该sync消息
    private void reportReceived(SyncMessage syncMessage) {
        if (this.cardDataProcessor.longLinkSyncService != null) {
            this.cardDataProcessor.longLinkSyncService.reportMsgReceived(this.userId, syncMessage.biz, syncMessage.id);
            SocialLogger.info("casd_HomeCardDataManager", "报告sync收到" + syncMessage.biz + syncMessage.id);
        }
    }
}
