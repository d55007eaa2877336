/*
 * Keeps one user's timeline data in step with sync messages and social option results.
 * Construction looks up the sync, social option and notification services, registers a card change
 * observer on the home card content URI and, when the option service exists, a result listener for
 * the LFC scene code; release removes both. Delete sync messages are parsed item by item and
 * matching feeds are removed through the card database service, while option result messages are
 * grouped by scene code and handed back to the option service. Both handlers report the message as
 * received to the sync service, even when parsing throws partway.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardwidget.base.model.SyncOptionDownResult;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.data.SocialFeedSyncDownModel;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.SocialCardDaoOp;
import com.alipay.mobile.socialtimelinesdk.utils.SocialDbHelper;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据的同步操作
 */
public class TlDataProcesser  {
    /**
     * Scene code under which this class registers and removes its social option result listener.
     */
    public final static String SCENECODE_SOCIAL = "LFC";
    private final LongLinkSyncService syncService;
    private final SocialOptionService socialOptionService;
    /**
     * Kept so release removes the same listener it registered; stays null when the option service
     * is absent.
     */
    private SocialOptionService.OnSocialOptionResultListener optionResultListener;
    private DataSetNotificationService notificationService;
    final String userId;

    /**
     * Created at field initialisation, before the constructor body runs, so it already exists when
     * registered there.
     */
    protected DataContentObserver contentObserver = new TlCardChangeObserver(this);

    public TlDataProcesser(String userId) {
        this.userId = userId;
        // Services come from the application's micro application context; only the option service
        // is checked for null before use.
        MicroApplicationContext mAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
        syncService = (LongLinkSyncService)mAppContext.findServiceByInterface(LongLinkSyncService.class.getName());
        socialOptionService = (SocialOptionService)mAppContext.findServiceByInterface(SocialOptionService.class.getName());
        notificationService = (DataSetNotificationService) mAppContext.findServiceByInterface(DataSetNotificationService.class.getName());

        //注册首页卡片更新通知广播
        String basecardDBUrlStr = "content://homecarddb/basecard_home";
        Uri basecardDBUri = Uri.parse(basecardDBUrlStr);
        // This registration is undone by unregisterContentObserver in release.
        notificationService.registerContentObserver(basecardDBUri, true, contentObserver);

        if(socialOptionService != null){
            optionResultListener = new SocialOptionResultListener(this);
            socialOptionService.registerSocialOptionsResultlistener(SCENECODE_SOCIAL, optionResultListener);
        }
    }

    // 在后台线程处理卡片列表
    static void handleSocialOptionResult(TlDataProcesser processer, List list) {
        // Called with the processor and the result list; the list is handled by
        // OptionStatusUpdateTask on a background executor thread, not on the caller's thread.
        BackgroundExecutor.execute(new OptionStatusUpdateTask(processer, list));
    }

    /**释放资源*/
    public void release(){
        SocialLogger.info("tm_TlDataProcesser", " 反注册resume广播");
        if(socialOptionService != null) {
            // Removal uses the same scene code and listener object as registration.
            socialOptionService.removeSocialOptionsResultListener(SCENECODE_SOCIAL, optionResultListener);
        }
        notificationService.unregisterContentObserver(contentObserver);
    }

    /**
     * 删除回执
     */
    public void responseSocialFeedDelete(SyncMessage syncDownMsg) {
        // A message with no data is neither parsed nor reported as received.
        if (syncDownMsg.msgData == null) {
            SocialLogger.error("tm_TlDataProcesser", "TldataProcesser:responseSocialFeedDelete:接收sync消息错误");
            return;
        } else {
            SocialLogger.info("tm_TlDataProcesser", "user:" + userId + " receive 删除操作 sync biz:" + syncDownMsg.biz + "data:" + syncDownMsg.msgData);
            try {
                // msgData is a JSON array; each element holds its payload as a JSON string under
                // the key pl, which is parsed again into a sync-down model.
                JSONArray array = JSON.parseArray(syncDownMsg.msgData);
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    String pl = array.getJSONObject(i).getString("pl");
                    SocialFeedSyncDownModel syncModel = JSON.parseObject(pl, SocialFeedSyncDownModel.class);
                    // Only payloads of type FEED with operation D lead to a delete; anything else
                    // is skipped.
                    if (!TextUtils.equals("FEED", syncModel.tp)) {
                        SocialLogger.info("tm_TlDataProcesser", " 老版本其他的sync下行结果，本版不需处理");
                        continue;
                    }

                    if (!TextUtils.equals("D", syncModel.op)) {
                        continue;
                    }
                    // Any item from UCHAT-LCM is deleted, but one from UCHAT-LCO only when its
                    // code is 100; e.g. UCHAT-LCO with code 200 is skipped.
                    if ((TextUtils.equals("100", syncModel.code) && TextUtils.equals(syncDownMsg.biz, "UCHAT-LCO")) || TextUtils.equals(syncDownMsg.biz, "UCHAT-LCM")) {
                        // The card database service is looked up again for each deletable item,
                        // and nothing is deleted when it is missing.
                        MicroApplicationContext mAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
                        SocialCardDBService socialCardService = (SocialCardDBService) mAppContext.findServiceByInterface(SocialCardDBService.class.getName());
                        if (socialCardService != null) {
                            socialCardService.deleteCard(syncModel.cid, null, null, null, true, true);
                            SocialLogger.info("tm_TlDataProcesser", " 删除feed成功");
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops processing of the remaining items but still falls through to
                // the receipt report below.
                SocialLogger.error("tm_TlDataProcesser", e);
            }
            syncService.reportMsgReceived(userId, syncDownMsg.biz, syncDownMsg.id);
            SocialLogger.info("tm_TlDataProcesser", "TlDataManager:responseTlSyncDownMessage:报告sync收到" + syncDownMsg.biz + syncDownMsg.id);
        }
    }

    /**
     * 上行操作的同步结果下行
     */
    public void responseSocialOptonSyncDown(SyncMessage syncDownMsg) {
        // Rejects messages missing an id or data, and messages for a user other than this
        // processor's, without reporting receipt.
        if (syncDownMsg == null || syncDownMsg.id == null || syncDownMsg.msgData == null
            || userId == null|| !(userId.equals(syncDownMsg.userId))) {
            SocialLogger.error("tm_TlDataProcesser", "TlDataManager:responseTlSyncDownMessage:接收sync消息错误");
            return;
        } else {
            SocialLogger.info("tm_TlDataProcesser", "user:" + userId + " receive 上行对应的下行 sync:"+syncDownMsg.msgData);
            try {
                JSONArray array = JSON.parseArray(syncDownMsg.msgData);
                int size = array.size();
                // Results are grouped by scene code so each scene gets one callback carrying all
                // of its results.
                Map<String, List<SyncOptionDownResult>> resultMap = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    String pl = array.getJSONObject(i).getString("pl");
                    SyncOptionDownResult result = null;
                    // A payload that fails to parse leaves result null and is skipped by the next
                    // check instead of ending the loop.
                    try {
                        result = JSON.parseObject(pl, SyncOptionDownResult.class);
                    } catch (Exception e) {
                        SocialLogger.info("tm_TlDataProcesser", "user:" + userId + " 评论下行结果解析错误");
                    }
                    // Results without a scene code cannot be routed and are dropped.
                    if(result == null || TextUtils.isEmpty(result.sceneCode)){
                        SocialLogger.error("tm_TlDataProcesser", "user:" + userId + " 下行结果无scennecode");
                        continue;
                    }
                    // E.g. results with scene codes A, B, A end up as A mapped to two results and
                    // B to one.
                    if(resultMap.get(result.sceneCode) == null) {
                        List<SyncOptionDownResult> list = new ArrayList<>();
                        resultMap.put(result.sceneCode, list);
                    }
                    resultMap.get(result.sceneCode).add(result);
                }
                SocialLogger.info("tm_TlDataProcesser", "user:" + userId + " 处理下行数据结束");
                // Without the option service the grouped results are discarded, yet receipt is
                // still reported.
                if(socialOptionService != null){
                    for (Map.Entry<String, List<SyncOptionDownResult>> entry : resultMap.entrySet()) {
                        socialOptionService.responseResult(entry.getKey(), entry.getValue());
                        SocialLogger.info("tm_TlDataProcesser", "通知业务方回调：scenecode=" + entry.getKey());
                    }
                }
            } catch (Exception e) {
                SocialLogger.error("tm_TlDataProcesser", e);
            }

            syncService.reportMsgReceived(userId, syncDownMsg.biz, syncDownMsg.id);
            SocialLogger.info("tm_TlDataProcesser", "TlDataManager:responseTlSyncDownMessage:报告sync收到" + syncDownMsg.biz + syncDownMsg.id);
        }
    }

    /**
     * Marks cached entries still in sending state as failed by delegating to the social card data
     * operation, provided the social database exists and that operation is present in the
     * user-independent cache.
     */
    public void updateSending2Fail() {
        //把正在发送中的cache，都改成发送失败状态
        SocialLogger.info("tm_TlDataProcesser", " 开始重置失败数据");
        // Skips the work when this user's social database was never created, since it would hold
        // no sending entries.
        if(!SocialDbHelper.hasSocialDb(userId)){
            SocialLogger.info("tm_TlDataProcesser", " 社交db未创建，不处理了");
            return;
        }
        SocialCardDaoOp socialCardDaoOp = UserIndependentCache.getCacheObj(SocialCardDaoOp.class);
        if(socialCardDaoOp != null){
            socialCardDaoOp.updateSending2fail(true);
       }
    }
}
