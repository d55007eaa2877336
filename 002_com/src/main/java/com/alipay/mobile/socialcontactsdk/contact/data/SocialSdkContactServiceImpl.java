/*
 * Implements the social contact service. It wires the contact data module to the long-link sync
 * service, opens contact pickers and friend pages through intents, sends friend add and accept
 * requests over RPC, and answers queries from local DAOs and shared preferences. Loading runs in
 * two stages: initContactModule, reached through loadContactModule or refreshContactModule, then
 * loadMoreModule. The static moduleLoaded flag decides whether several picker entry points open a
 * page at once or first queue a load task on the executor acquired in onCreate. Picker callbacks
 * are kept in instance fields and exposed through getters, and several entry points first answer
 * and drop the previous callback. Many query methods fall back to null, an empty result or a log
 * line when ContactDataManager or a DAO is missing.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APCacheBitmapReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallbackOp;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.framework.service.ext.contact.ProfileSimplePickerCallbackOp;
import com.alipay.mobile.framework.service.ext.contact.SelfInfoCallback;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderStrategy;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.notify.NotifyBellService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;
import com.alipay.mobile.personalbase.model.SocialPushInfo;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.ConfigUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UserLabel;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.ContactPermissionFragment;
import com.alipay.mobile.socialcontactsdk.contact.processer.MobileContactUploader;
import com.alipay.mobile.socialcontactsdk.contact.select.SelectEntryHelper;
import com.alipay.mobile.socialcontactsdk.contact.select.session.SelectSession;
import com.alipay.mobile.socialcontactsdk.contact.ui.AddFriendDialogActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.ChatRoomSelectPeopleActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.ContactSelectPageActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.FriendVerifyActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.MultiCombinedSelectActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.RecentSelectPageActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.SignaturePageActivity_;
import com.alipay.mobile.socialcontactsdk.contact.ui.TransparentActivity;
import com.alipay.mobile.socialcontactsdk.contact.ui.simple.PerSimpleCampusView;
import com.alipay.mobile.socialcontactsdk.contact.ui.simple.PerSimpleDiscussionView;
import com.alipay.mobile.socialcontactsdk.contact.ui.simple.PerSimpleLiveView;
import com.alipay.mobile.socialcontactsdk.contact.ui.simple.PerSimplePrivateMsgView;
import com.alipay.mobile.socialcontactsdk.contact.util.AcceptFriendsRpcUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.MyAccountInfoUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.RecentSessionExternalMsgLog;
import com.alipay.mobilerelation.biz.shared.req.AddFriendReqPB;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResultPB;
import com.alipay.mobilerelation.biz.shared.resp.SingleQueryResult;
import com.alipay.mobilerelation.biz.shared.resp.SingleValueResult;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.biz.shared.rpc.AlipaySocilaInfoService;
import com.alipay.mobilerelation.core.model.req.SimpleCommonReq;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;
import com.alipay.mobilerelation.rpc.TagGroupInfoService;
import com.alipay.mobilerelation.rpc.protobuf.Property;
import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoRequest;
import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

public class SocialSdkContactServiceImpl extends SocialSdkContactService {
    /**
     * Class-wide lock for beginUpload. It is static while uploadStarted is per instance, so two
     * service instances serialize against each other but still keep separate started flags.
     */
    private static final Object sLock = new Object();
    /**
     * Cached sync service, filled lazily by getSyncService under the class monitor.
     * registerFriendSyncCallback and loadMoreModule read this field directly and only log an error
     * when it is null, so initContactModule (which calls getSyncService) has to run before them
     * for registration to happen.
     */
    static volatile LongLinkSyncService sSyncService = null;
    /**
     * Created on the first registration and then reused, so a repeated registration hands the same
     * object to the sync service. responseSyncFromOther forwards UCHAT-MRF data here and drops it
     * while this is still null.
     */
    static RecommendationDataSyncCallback sRecommendationCallback = null;
    /**
     * Paired with the UCHAT-MRFC topic in registerFriendSyncCallback; like the recommendation
     * callback, it is created on first registration and kept.
     */
    static FriendDataSyncCallback sFriendCallback = null;
    /**
     * Created in loadMoreModule on first need and registered for the UCHAT-CONTACT topic.
     */
    private static MobileDataSyncCallback sMobileCallback = null;
    /**
     * Static, so one value is shared by all instances. initContactModule sets it to true right
     * after queuing InitContactModuleTask, before that task has run. The select methods use it to
     * choose between opening a page now and queuing a load-then-open task.
     */
    private static boolean moduleLoaded = false;
    final TraceLogger logger = LoggerFactory.getTraceLogger();
    /**
     * Holds the latest addFriend callback. addFriend clears it before storing a new one and clears
     * it again after invoking it; getAddFriendCallback exposes it.
     */
    private AddFriendVerifyCallBack addFriendCallback;
    /**
     * Pending picker result callbacks. cancelPendingCallbacks answers them (code 2 or GO_BACK) and
     * nulls them before a new picker takes over. clearCallback drops them without answering.
     */
    private NextOperationCallback nextOperationCallback;
    private NextOpWithActionCallback nextOpActionCallback;
    /**
     * Callbacks for the search pages opened through TransparentActivity. Both startQuery forms
     * answer the old contactPickerCallback with null before replacing it. startQueryNoRemind does
     * the same for contactPickerCallbackOp with (null, false).
     */
    private ContactPickerCallback contactPickerCallback;
    private ContactPickerCallbackOp contactPickerCallbackOp;
    /**
     * Set by openProfileSimple for the popup views. openProfileSimple clears it again when the
     * opType matches no popup.
     */
    private ProfileSimplePickerCallbackOp profileSimplePickerCallbackOp;
    private SelfInfoCallback myInfoListener;
    /**
     * Handler handed in by checkMobileContactPermission. It stays until clearCallbackHandler runs
     * and is exposed through getCallbackHandler.
     */
    private Handler callbackHandler;
    /**
     * False until the first beginUpload call after construction or after refreshContactModule.
     * That first call only sets the flag and later calls start an append upload, so the first
     * beginUpload of each module load uploads nothing.
     */
    private boolean uploadStarted;
    /**
     * Urgent-priority executor taken in onCreate. initContactModule, the load-then-select tasks,
     * sendQueryFriendEntryRequestAsync and the main-thread branch of uploadSystemContactsAsync run
     * on it, so onCreate must have run before any of them.
     */
    private ThreadPoolExecutor executor;
    /**
     * Wall-clock millis of the last search-index refresh. The initial 0 lets the first
     * updateAccountSearchIndexAsync call pass the 20-minute gate.
     */
    private long lastSearchIndexUpdate = 0L;
    /**
     * Set by uploadSystemContactsAsync to whether the stored upload timestamp for the user was 0.
     * It is left unchanged when that method returns before reading the timestamp.
     */
    boolean neverUploaded;

    public SocialSdkContactServiceImpl() {
    }

    /**
     * Copies a recent session into a Bundle under fixed string keys for callers outside the
     * module, and returns null for a null session. Two keys differ from the field names:
     * lastOperateTime carries operationLocalId and markAction carries groupCount. Readers of the
     * bundle depend on the keys, not on the field names.
     */
    private static Bundle buildSessionBundle(RecentSession session) {
        int unread = 1;
        Bundle bizData = null;
        if (session != null) {
            bizData = new Bundle();
            bizData.putString("itemType", session.itemType + "");
            bizData.putString("itemId", session.itemId);
            bizData.putString("displayName", session.displayName);
            bizData.putString("bizMemo", session.lastBizMemo);
            bizData.putString("icon", session.icon);
            bizData.putLong("createTime", session.lastCreateTime);
            // An unread value of 1 passes through unchanged; any other value is halved with
            // integer division. For example, 6 gives 3, 3 gives 1 and 0 gives 0.
            if (session.unread != 1) {
                unread = session.unread / 2;
            }

            bizData.putInt("unread", unread);
            bizData.putString("uri", session.uri);
            bizData.putString("redPointStyle", session.redPointStyle);
            bizData.putBoolean("notDisturb", session.notDisturb);
            bizData.putBoolean("top", session.top);
            bizData.putLong("lastOperateTime", session.operationLocalId);
            bizData.putInt("markAction", session.groupCount);
            bizData.putString("bizRemind", session.bizRemind);
        }

        return bizData;
    }

    /**
     * Same bundle as buildSessionBundle plus bizMemoColor. For a null session the bundle stays
     * null and no color is added, so callers get null back.
     */
    private static Bundle buildSessionBundleWithColor(RecentSession session, int color) {
        Bundle bizData = buildSessionBundle(session);
        if (bizData != null) {
            bizData.putInt("bizMemoColor", color);
        }

        return bizData;
    }

    /**
     * Looks the sync service up on first use and caches it in the static field. The whole
     * check-and-assign runs under the class monitor, so concurrent first calls do a single lookup.
     * A failed lookup leaves the field null, and the next call tries again.
     */
    private static LongLinkSyncService getSyncService() {
        synchronized (SocialSdkContactServiceImpl.class) {
            if (sSyncService == null) {
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                sSyncService = (LongLinkSyncService) context.findServiceByInterface(LongLinkSyncService.class.getName());
            }

            return sSyncService;
        }
    }

    /**
     * Reads the social_showrecent switch (default "0") and the social_multimax limit (default 50)
     * from remote config. The limit goes into the bundle as multiMax only when the caller did not
     * supply one, so an explicit caller value wins. The switch is returned for the caller to act
     * on.
     */
    private static String resolveShowRecent(Bundle data) {
        SocialConfigManager configManager = SocialConfigManager.getInstance();
        String showRecent = configManager.getString("social_showrecent", "0");
        int multiMax = configManager.getInt("social_multimax", 50);
        SocialLogger.info("SocialSdk_Sdk_SCM", "social_showrecent = " + showRecent + " ," + "social_multimax = " + multiMax);
        if (!data.containsKey("multiMax")) {
            data.putInt("multiMax", multiMax);
        }

        return showRecent;
    }

    /**
     * Opens the recent-chat picker when the showrecent switch is not "0" and a recent chat session
     * exists; otherwise it falls through to the multi-combined picker. A null bundle is replaced
     * with an empty one so resolveShowRecent can write multiMax into it.
     */
    void startMultiCombinedWithRecent(Bundle data, NextOpWithActionCallback callback) {
        // Earlier picker callbacks are answered before the new one is stored. Swapping these two
        // steps would make cancelPendingCallbacks send GO_BACK to the new caller and then drop it.
        this.cancelPendingCallbacks();
        this.nextOpActionCallback = callback;
        if (data == null) {
            data = new Bundle();
        }

        String showRecent = resolveShowRecent(data);
        // Example: with social_showrecent "1" but no stored recent chat session, the recent page
        // is skipped and startMultiCombinedSelect opens instead.
        if (!"0".equals(showRecent) && this.hasRecentChatSession()) {
            LogAgentUtil.UC_HB_2016_33(data.getString("caller_source"));
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), RecentSelectPageActivity_.class);
            intent.putExtras(data);
            // FLAG_ACTIVITY_CLEAR_TOP is used by every page start in this class.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        } else {
            // startMultiCombinedSelect stores the callback again and reruns resolveShowRecent.
            // multiMax is already present by then, so the value written here is kept.
            this.startMultiCombinedSelect(data, callback);
        }

    }

    /**
     * Registers the recommendation (UCHAT-MRF) and friend (UCHAT-MRFC) sync topics along with
     * their callbacks. It relies on sSyncService having been filled by getSyncService; when the
     * field is null, only an error is logged and nothing is registered.
     */
    void registerFriendSyncCallback() {
        if (sSyncService == null) {
            this.logger.error("SocialSdk_Sdk", "registerFriendSyncCallback:syncService为空");
        } else {
            sSyncService.registerBiz("UCHAT-MRF");
            sSyncService.registerBiz("UCHAT-MRFC");
            if (sRecommendationCallback == null) {
                sRecommendationCallback = new RecommendationDataSyncCallback();
            }

            if (sFriendCallback == null) {
                sFriendCallback = new FriendDataSyncCallback();
            }

            sSyncService.registerBizCallback("UCHAT-MRF", sRecommendationCallback);
            sSyncService.registerBizCallback("UCHAT-MRFC", sFriendCallback);
            this.logger.debug("SocialSdk_Sdk", "registerFriendSyncCallback:注册联系人sync结束");
        }
    }

    /**
     * Restarts the contact module for a user. It resets moduleLoaded, makes sure the sync service
     * is looked up, replaces ContactDataManager's instance for this user, then queues
     * InitContactModuleTask on the urgent executor. A missing sync service is only logged, and
     * initialization goes on without it.
     */
    private void initContactModule(String userId) {
        moduleLoaded = false;
        if (getSyncService() == null) {
            this.logger.error("SocialSdk_Sdk", "initContactModuleForLoggin:syncService初始化失败");
        }

        // The manager for userId is set up before the task is queued. loadContactModule and
        // isContactDataManagerGood later compare its mCurrentUserId with a user id.
        ContactDataManager.refreshInstance(userId);
        this.executor.execute(new InitContactModuleTask(this));
        // moduleLoaded turns true as soon as the task is queued. A select call arriving right
        // after this can therefore open its page while initialization is still running on the
        // executor.
        moduleLoaded = true;
    }

    /**
     * Writes a local notice into the chat with the new friend, saying the user has added the
     * friend's display name and can start chatting now. The message is saved through
     * SocialSdkChatService as coming from the target user, with target type "1", template code
     * 8003, and the same text as the template's m field.
     */
    private void sendFriendAddedMessage(String userId, RecommendationFriend friend) {
        SocialSdkChatService chatService = (SocialSdkChatService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
        LocalTempMessage localTempMsg = new LocalTempMessage();
        localTempMsg.setTargetUserId(userId);
        localTempMsg.setTargetUserType("1");
        localTempMsg.setAction(0);
        String friendText = "你已经添加了" + friend.getDisplayName() + "，现在可以开始聊天了。";
        localTempMsg.setBizMemo(friendText);
        // The client message id is the lc_addfd_ prefix followed by the current time in millis.
        String clientMsgId = "lc_addfd_" + System.currentTimeMillis();
        localTempMsg.setClientMsgId(clientMsgId);
        localTempMsg.setTemplateCode("8003");
        localTempMsg.setTemplateData("{\"m\":\"" + friendText + "\"}");
        localTempMsg.setBizType("MR-F-ACC");
        chatService.saveLocalMessageFromTarget(localTempMsg);
    }

    /**
     * Clears the miui_permission_crash flag from the group-1 social preferences; when the flag is
     * not set, nothing happens. With delay true, the work goes to ClearMiuiPermissionFlagRunnable
     * on BackgroundExecutor. With delay false, the calling thread sleeps one second and then
     * removes the flag itself.
     */
    private void clearMiuiPermissionFlag(boolean delay) {
        APSharedPreferences sharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(1);
        if (sharedPreferences.getBoolean("miui_permission_crash", false)) {
            if (delay) {
                BackgroundExecutor.execute(new ClearMiuiPermissionFlagRunnable(this, sharedPreferences));
            } else {
                // The one-second wait blocks the caller's thread. uploadSystemContactsAsync
                // reaches this branch at its end, on its non-main-thread path.
                long delayTime = 1000L;

                try {
                    Thread.sleep(delayTime);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the flag is still removed afterwards.
                    this.logger.error("SocialSdk_Sdk", "延迟清除小米本地缓存标记位异常");
                }

                sharedPreferences.remove("miui_permission_crash");
                sharedPreferences.commit();
                this.logger.info("SocialSdk_Sdk", "已清除本地通讯录权限请求标记");
            }
        }

    }

    /**
     * Returns true unless the action number appears in the JSON integer array stored under
     * SOCIAL_FORBID_NEW_CONTACTS; an empty or unparsable config also gives true. Every caller
     * hands off to SelectEntryHelper on true (setupChatRoomFromCombined only when dataType is
     * onlyFriend) and opens its own page on false. Example: with config "[4,9]", action 4 returns
     * false, so selectMultiAccount opens ContactSelectPageActivity_. Action 10 returns true, so
     * startSingleCombinedSelect calls SelectEntryHelper.startContactSelect.
     */
    private static boolean isForbiddenNewContacts(int action) {
        String originalString = SocialConfigManager.getInstance().getString("SOCIAL_FORBID_NEW_CONTACTS", "");
        SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_FORBID_NEW_CONTACTS = " + originalString);
        if (!TextUtils.isEmpty(originalString)) {
            List action_data;
            try {
                // A parse failure is logged and replaced by an empty list, so bad config behaves
                // like no config.
                action_data = JSON.parseArray(originalString, Integer.class);
            } catch (Exception e) {
                SocialLogger.error("select", "解析 SOCIAL_FORBID_NEW_CONTACTS 异常");
                action_data = new ArrayList();
            }

            if (action_data.contains(action)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Tells pending picker callers that their page was abandoned before a new picker replaces it.
     * The NextOperationCallback receives code 2 with null data, and the NextOpWithActionCallback
     * receives GO_BACK. Each field is nulled right after its call, so each callback is answered
     * once.
     */
    private void cancelPendingCallbacks() {
        if (this.nextOperationCallback != null) {
            this.nextOperationCallback.handleNextOperation(2, null, null, null);
            this.nextOperationCallback = null;
        }

        if (this.nextOpActionCallback != null) {
            this.nextOpActionCallback.handleNextOperation(UserOperation.GO_BACK, null, null);
            this.nextOpActionCallback = null;
        }

    }

    /**
     * Opens MultiCombinedSelectActivity_ in multi mode and stores the action callback. Unlike
     * startMultiCombinedWithRecent, it does not call cancelPendingCallbacks, so an earlier
     * nextOpActionCallback is simply replaced.
     */
    final void startMultiCombinedSelect(Bundle data, NextOpWithActionCallback callback) {
        this.nextOpActionCallback = callback;
        Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), MultiCombinedSelectActivity_.class);
        if (data == null) {
            data = new Bundle();
        }

        // The page receives recordNoData=true with type multi. startSingleCombinedSelect sends the
        // same flag with type single, plus is_single.
        data.putBoolean("recordNoData", true);
        data.putString("recordNoDataType", "multi");
        resolveShowRecent(data);
        intent.putExtras(data);
        LogAgentUtil.UC_HB_2016_33(data.getString("caller_source"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
    }

    /**
     * Deletes the recommendation entry for the user. Any failure, including a missing DAO, is only
     * logged, so addFriend's return code is not affected.
     */
    private static void removeRecommendation(String userId) {
        try {
            RecommendPersonDaoOp recommendDaoOp = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
            recommendDaoOp.removeRecommendById(userId);
        } catch (Exception e) {
            LogCatLog.e("SocialSdk_Sdk", e);
        }

    }

    /**
     * Answers the pending picker callback with a null account and then drops it, so the earlier
     * caller is not left waiting when a new query starts.
     */
    private void cancelContactPicker() {
        if (this.contactPickerCallback != null) {
            this.contactPickerCallback.onAccountReturned((ContactAccount) null);
            this.contactPickerCallback = null;
        }

    }

    /**
     * Single-select counterpart of startMultiCombinedSelect. When the action-10 check returns
     * true, the request goes to SelectEntryHelper.startContactSelect and the callback is not
     * stored here. Otherwise the same multi-combined page opens with is_single=true and
     * recordNoDataType single.
     */
    final void startSingleCombinedSelect(Bundle data, NextOpWithActionCallback callback) {
        if (isForbiddenNewContacts(10)) {
            SelectEntryHelper.startContactSelect(data, callback);
        } else {
            this.nextOpActionCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), MultiCombinedSelectActivity_.class);
            if (data == null) {
                data = new Bundle();
            }

            resolveShowRecent(data);
            data.putBoolean("is_single", true);
            data.putBoolean("recordNoData", true);
            data.putString("recordNoDataType", "single");
            intent.putExtras(data);
            LogAgentUtil.UC_HB_2016_33(data.getString("caller_source"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Accepts a pending friend request over RPC and mirrors the result locally. The bundle needs
     * userId and account; without them, or with a null bundle, nothing is sent and null is
     * returned. RpcException propagates to the caller. Any other exception is swallowed, and the
     * result obtained so far (possibly null) is returned.
     */
    public HandleRelaionResult acceptFriendRequest(Bundle bundle, Activity currentActivity) {
        HandleRelaionResult res = null;
        BaseActivity baseActivity = null;
        BaseFragmentActivity baseFragmentActivity = null;
        // Toast strings come from this bundle's own resources, looked up by bundle name, not from
        // the activity's resources.
        final Resources rs = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialcontactsdk");

        if(bundle != null) {
            String userId = bundle.getString("userId");
            String account = bundle.getString("account");
            String scene = bundle.getString("scene");

            if (userId != null && account != null) {

                // A BaseActivity match takes precedence in every UI branch below. The
                // fragment-activity reference is used only when the first cast did not apply.
                if(currentActivity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) currentActivity;
                }


                if(currentActivity instanceof BaseFragmentActivity) {
                    baseFragmentActivity = (BaseFragmentActivity) currentActivity;
                }


                RpcService rpcService = (RpcService) this.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());

                AlipayRelationManageService alipayRelationManageService = rpcService.getRpcProxy(AlipayRelationManageService.class);
                //本地数据库
                RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
                // Local recommendation row for the requester. It may be null and is passed to
                // AcceptFriendsRpcUtil to build the request.
                RecommendationFriend openfriend = recommendationFriendDaoOp.getRecommendationFriendById(userId);


                HandleRelationReq req = AcceptFriendsRpcUtil.createAcceptFriendRequest(userId, account, openfriend);

                try {
                    res = alipayRelationManageService.handleRelation(req);

                    // Code 100 logs the scene, marks the request read and stores the new friend.
                    // The stored account comes from the server's friendVO when present. Otherwise
                    // it comes from the local recommendation row, set to friend status 1 and
                    // followed by a local chat notice. Failing that, it comes from the caller's
                    // account_info extra, also set to status 1.
                    if (res != null && res.resultCode == 100) {

                        if (scene != null) {
                            LogAgentUtil.UC_HB_2016_47(scene);
                        }

                        recommendationFriendDaoOp.markRequestRead(userId);
                        ContactAccount cc = new ContactAccount();

                        if (res.friendVO != null) {
                            cc.initAliAccount(res.friendVO);

                        } else {

                            if (openfriend != null) {
                                openfriend.friendStatus = 1;
                                // 发送通知
                                sendFriendAddedMessage(userId, openfriend);
                            }

                            // cc is replaced by openfriend even when openfriend is null, which is
                            // why the account_info fallback below checks cc for null.
                            cc = openfriend;
                        }

                        if (cc == null) {
                            cc = (ContactAccount) bundle.getSerializable("account_info");
                            if (cc != null) {
                                cc.friendStatus = 1;
                            }
                        }

                        // With no account from any of the three sources, nothing is stored and no
                        // success toast appears, though the RPC result is still returned.
                        if (cc != null) {
                            // 存入数据库
                            UserIndependentCache.getCacheObj(AliAccountDaoOp.class).createOrUpdateAccountInfo(cc);
                            if (null != baseActivity) {
                                baseActivity.dismissProgressDialog();
                                baseActivity.toast(rs.getString(R.string.add_friend_sucess), 0);
                            } else if (null != baseFragmentActivity) {
                                baseFragmentActivity.dismissProgressDialog();
                                baseFragmentActivity.toast(rs.getString(R.string.add_friend_sucess), 0);
                            }
                        }
                    } else if (res != null && !(res.resultCode == 308 || res.resultCode == 344)) {

                        // Failures other than codes 308 and 344 show the server's resultDesc.
                        // Those two codes, and a null result, stay silent.
                        if (null !=  baseActivity) {
                            baseActivity.toast(res.resultDesc, 0);
                        } else if (null != baseFragmentActivity) {
                            baseFragmentActivity.toast(res.resultDesc, 0);
                        }
                    }

                } catch (RpcException rpcExcp) {
                    // RPC failures are rethrown to the caller; the finally block still dismisses
                    // the progress dialog first.
                    throw rpcExcp;

                } catch (Exception e) {
                    // 其他异常忽略, 返回当前结果
                } finally {
                    if(null != baseActivity) {
                        baseActivity.dismissProgressDialog();
                    } else if (null != baseFragmentActivity) {
                        baseFragmentActivity.dismissProgressDialog();
                    }
                }

            }
        }


        return res;

    }

    /**
     * Convenience form with no callback; it returns the same codes as the two-argument form.
     */
    public int addFriend(Bundle request) {
        return this.addFriend(request, (AddFriendVerifyCallBack)null);
    }

    /**
     * Sends an add-friend request on behalf of the current top activity and maps the server code
     * to a return value. It returns -1 for failure or unknown codes, 1 after code 342, 2 after
     * code 315 once a verify or transparent page is opened, and 3 after codes 306 and 100. The
     * callback gets a toast type and is then cleared, except on the 315 path, where it stays in
     * addFriendCallback. Without a live top activity, or with a null request, it returns -1 at
     * once.
     */
    public int addFriend(Bundle request, AddFriendVerifyCallBack addFriendCallBack) {
        int addFriendCode = -1;

        String errorMessage;
        int toastType;
        final Resources rs = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-socialcontactsdk");
        String textMessage = rs.getString(R.string.add_friend_request_fail);
        // The old callback is cleared before the new one is stored, so only the latest caller can
        // be reached through getAddFriendCallback.
        this.clearAddFriendCallback();
        this.addFriendCallback = addFriendCallBack;
        WeakReference<Activity> activityWeakReference = this.getMicroApplicationContext().getTopActivity();
        if (activityWeakReference != null && activityWeakReference.get() != null && request != null) {
            String targetUserId = request.getString("userId");
            String loginId = request.getString("loginId");
            // Despite its name, errorMessage holds the request's source. It is sent as the request
            // source and later set on the ContactAccount as sourceDec.
            errorMessage = request.getString("source");
            String bizType = "8";
            String requestForm = request.getString("fromPage");
            String sourceBizType = request.getString("source_biz_type");
            boolean toProfile = request.getBoolean("toProfile");
            // A serialized ContactAccount under aliaccount overrides userId and loginId, and
            // supplies the source only when the bundle had none.
            if (request.getSerializable("aliaccount") != null) {
                ContactAccount contactAccount = (ContactAccount) request.getSerializable("aliaccount");
                targetUserId = contactAccount.userId;
                loginId = contactAccount.account;
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = contactAccount.sourceDec;
                }
            }

            Activity targetActivity = activityWeakReference.get();
            final DialogHelper dialogHelper = new DialogHelper(targetActivity);
            // With hideTips set, no progress dialog, toast or alert is shown, and RPC exceptions
            // are swallowed instead of rethrown.
            if (!request.getBoolean("hideTips")) {
                dialogHelper.showProgressDialog((String) null);
            }

            MobileRelationManagePBService manageService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(MobileRelationManagePBService.class);
            AddFriendReqPB addFriendRequest = new AddFriendReqPB();
            this.logger.error("SocialSdk_Sdk", "添加好友来源 --- " + errorMessage);
            // An empty source falls back to by_search. bizType is fixed at "8", and showRealName
            // is set to true.
            addFriendRequest.source = TextUtils.isEmpty(errorMessage) ? "by_search" : errorMessage;
            addFriendRequest.message = "";
            addFriendRequest.bizType = bizType;
            addFriendRequest.targetUserId = targetUserId;
            addFriendRequest.alipayAccount = loginId;
            addFriendRequest.reqFrom = requestForm;
            addFriendRequest.showRealName = true;
            addFriendRequest.sourceBizType = sourceBizType;
            AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            // An existing local remark name for the target is sent along with the request.
            ContactAccount existingAccount = aliAccountDaoOp.getAccountById(targetUserId);
            if (existingAccount != null) {
                addFriendRequest.remarkName = existingAccount.remarkName;
            }

            HandleRelaionResultPB res;
            ContactAccount tmpAccount;
            try {
                res = manageService.addFriendRequest(addFriendRequest);
                // The progress dialog is closed as soon as the call returns, before any page is
                // opened or feedback is shown.
                dialogHelper.dismissProgressDialog();
                // Code 315: toastType 1 opens FriendVerifyActivity_ for a result (request code 1),
                // passing the request bundle plus addReqSetShowRealName. Any other toastType opens
                // TransparentActivity in display type 3 with the request under add_friend. Either
                // way the method returns 2 at once, with no callback, toast or state change.
                if (res.resultCode == 315) {
                    Application context;
                    Intent intent;
                    if (res.toastType == 1) {
                        context = this.getMicroApplicationContext().getApplicationContext();
                        intent = new Intent(context, FriendVerifyActivity_.class);
                        request.putString("addReqSetShowRealName", res.addReqSetShowRealName);
                        intent.putExtras(request);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.getMicroApplicationContext().startActivityForResult(this.getMicroApplicationContext().findTopRunningApp(), intent, 1);
                    } else {
                        context = this.getMicroApplicationContext().getApplicationContext();
                        intent = new Intent(context, TransparentActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("displayType", 3);
                        intent.putExtra("search_input_remind", false);
                        intent.putExtra("add_friend", request);
                        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
                    }

                    return 2;
                }

                // Code 306: the server's friendVO, or a stub holding only userId and loginId, is
                // used for the profile page. The local friend status is updated by id, and the
                // return code becomes 3.
                if (res.resultCode == 306) {
                    //返回好友数据了
                    if (res.friendVO != null) {
                        tmpAccount = new ContactAccount(res.friendVO);
                    } else {
                        //构建一个假用户
                        tmpAccount = new ContactAccount();
                        tmpAccount.userId = targetUserId;
                        tmpAccount.account = loginId;
                    }

                    aliAccountDaoOp.updateFriendStatusById(targetUserId);
                    Bundle bundle = new Bundle();
                    tmpAccount.sourceDec = errorMessage;
                    bundle.putSerializable("key_aliaccount", tmpAccount);
                    if (toProfile) {
                        this.openPersonalProfilePage(bundle);
                    }

                    addFriendCode = 3;
                } else if (res.resultCode == 342) {
                    // Code 342 maps to 1. The feedback stage then records the send state (when
                    // record_add_status is set) and removes the recommendation.
                    addFriendCode = 1;
                } else if (res.resultCode == 100) {
                    // Code 100: the returned account is stored and its recommendation row is
                    // updated, but only when ContactDataManager exists. The profile app is started
                    // when toProfile is set. Any other code leaves addFriendCode at -1.
                    tmpAccount = new ContactAccount(res.friendVO);
                    if (ContactDataManager.getInstance() == null) {
                        this.logger.error("SocialSdk_Sdk", "updateNewContactData:未初始化");
                    } else {
                        aliAccountDaoOp.createOrUpdateAccountInfo(tmpAccount);
                        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
                        recommendationFriendDaoOp.updataRecommendationFriend(tmpAccount.userId);
                    }

                    if (toProfile) {
                        Bundle pageRequest = new Bundle();
                        pageRequest.putString("actionType", "profile");
                        pageRequest.putString("userId", targetUserId);
                        pageRequest.putString("source", errorMessage);
                        pageRequest.putString("loginId", loginId);
                        this.getMicroApplicationContext().startApp((String) null, "20000186", pageRequest);
                    }

                    addFriendCode = 3;
                }
            } catch (RpcException rpcException) {
                // RPC failure before the result was handled: the callback gets toast type 3 with
                // the generic failure text, and the send state is cleared if requested. The
                // exception is rethrown unless hideTips is set; in that case the code reached so
                // far is returned.
                LogAgentUtil.onFriendRequestFailed(rpcException.getClass().getSimpleName(), (String) null);
                if (addFriendCallBack != null) {
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("errorMessage", textMessage);
                    addFriendCallBack.addFriendButtonCallBack(targetUserId, 3, callbackBundle);
                    this.clearAddFriendCallback();
                }

                if (request.getBoolean("clear_add_status_when_over")) {
                    ContactDataManager dataManager = ContactDataManager.getInstance();
                    dataManager.clearRequestSendState(targetUserId);
                }

                dialogHelper.dismissProgressDialog();
                this.logger.error("SocialSdk_Sdk", "addFriend rpc异常", rpcException);
                if (!request.getBoolean("hideTips")) {
                    throw rpcException;
                }

                return addFriendCode;
            } catch (Exception exception) {
                // Any other exception is handled like the RPC case but is not rethrown.
                LogAgentUtil.onFriendRequestFailed(exception.getClass().getSimpleName(), (String) null);
                if (addFriendCallBack != null) {
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("errorMessage", textMessage);
                    addFriendCallBack.addFriendButtonCallBack(targetUserId, 3, callbackBundle);
                    this.clearAddFriendCallback();
                }

                if (request.getBoolean("clear_add_status_when_over")) {
                    ContactDataManager dataManager = ContactDataManager.getInstance();
                    dataManager.clearRequestSendState(targetUserId);
                }

                dialogHelper.dismissProgressDialog();
                this.logger.error("SocialSdk_Sdk", exception);
                return addFriendCode;
            }

            String showMessage;
            // The server's description is preferred as the callback's error text; the localized
            // failure string is the fallback.
            if (!TextUtils.isEmpty(res.resultDesc)) {
                showMessage = res.resultDesc;
            } else {
                showMessage = textMessage;
            }

            try {
                Bundle callbackBundle = new Bundle();
                ContactDataManager dataManager;
                // Maps the return code to a callback toast type. -1 gives 3, with errorMessage in
                // the bundle and a failure log; 1 gives 2; 3 gives 5. Example: code 342 gives
                // addFriendCode 1 and toastType 2; the send state is recorded when
                // record_add_status is true, and the recommendation is removed. For -1 and 3, the
                // send state is cleared when clear_add_status_when_over is set.
                if (addFriendCode == -1) {
                    toastType = 3;
                    callbackBundle.putString("errorMessage", showMessage);
                    if (request.getBoolean("clear_add_status_when_over")) {
                        dataManager = ContactDataManager.getInstance();
                        dataManager.clearRequestSendState(targetUserId);
                    }

                    LogAgentUtil.onFriendRequestFailed("" + res.resultCode, res.resultDesc);
                } else if (addFriendCode == 1) {
                    toastType = 2;
                    if (request.getBoolean("record_add_status")) {
                        dataManager = ContactDataManager.getInstance();
                        dataManager.onRequestSend(targetUserId);
                    }

                    removeRecommendation(targetUserId);
                } else {
                    toastType = 5;
                    if (request.getBoolean("clear_add_status_when_over")) {
                        dataManager = ContactDataManager.getInstance();
                        dataManager.clearRequestSendState(targetUserId);
                    }

                    removeRecommendation(targetUserId);
                }

                if (addFriendCallBack != null) {
                    addFriendCallBack.addFriendButtonCallBack(targetUserId, toastType, callbackBundle);
                    this.clearAddFriendCallback();
                }

                // UI feedback after the callback: a non-empty description is shown as a toast,
                // except with code 324, where it appears in an alert with a confirm button. An
                // empty description shows the add-success string only for code 100.
                if (!request.getBoolean("hideTips")) {
                    if (!TextUtils.isEmpty(res.resultDesc) && res.resultCode.intValue() != 324) {
                        dialogHelper.toast(res.resultDesc, 0);
                    } else if (!TextUtils.isEmpty(res.resultDesc) && res.resultCode.intValue() == 324) {
                        dialogHelper.alert(null, res.resultDesc, rs.getString(R.string.confirm), null, null, null);
                    } else if (res.resultCode == 100) {
                        dialogHelper.toast(rs.getString(R.string.addSuccess), 0);
                    }
                }
            } catch (RpcException rpcException) {
                // Failures in the feedback stage mirror the earlier handlers but use showMessage
                // as the callback text. When not rethrown, they fall through and return the code
                // already computed.
                LogAgentUtil.onFriendRequestFailed(rpcException.getClass().getSimpleName(), (String) null);
                if (addFriendCallBack != null) {
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("errorMessage", showMessage);
                    addFriendCallBack.addFriendButtonCallBack(targetUserId, 3, callbackBundle);
                    this.clearAddFriendCallback();
                }

                if (request.getBoolean("clear_add_status_when_over")) {
                    ContactDataManager dataManager = ContactDataManager.getInstance();
                    dataManager.clearRequestSendState(targetUserId);
                }

                dialogHelper.dismissProgressDialog();
                this.logger.error("SocialSdk_Sdk", "addFriend rpc异常", rpcException);
                if (!request.getBoolean("hideTips")) {
                    throw rpcException;
                }
            } catch (Exception exception) {
                LogAgentUtil.onFriendRequestFailed(exception.getClass().getSimpleName(), (String) null);
                if (addFriendCallBack != null) {
                    Bundle callbackBundle = new Bundle();
                    callbackBundle.putString("errorMessage", showMessage);
                    addFriendCallBack.addFriendButtonCallBack(targetUserId, 3, callbackBundle);
                    this.clearAddFriendCallback();
                }

                if (request.getBoolean("clear_add_status_when_over")) {
                    ContactDataManager dataManager = ContactDataManager.getInstance();
                    dataManager.clearRequestSendState(targetUserId);
                }

                dialogHelper.dismissProgressDialog();
                this.logger.error("SocialSdk_Sdk", exception);
            }
        } else {
            // Missing top activity or request: the stored callback is dropped without being
            // invoked.
            this.clearAddFriendCallback();
            addFriendCode = -1;
        }

        return addFriendCode;
    }

    /**
     * Runs AddFriendRunnable on BackgroundExecutor with the params and callback, and returns at
     * once.
     */
    public void addFriendDialog(Bundle params, AddFriendVerifyCallBack addFriendCallBack) {
        BackgroundExecutor.execute(new AddFriendRunnable(this, params, addFriendCallBack));
    }

    /**
     * Stores the callback and opens AddFriendDialogActivity_ in batch mode with the title,
     * subtitle and friends map. The map is cast to Serializable, so a map type that does not
     * implement it fails with ClassCastException.
     */
    public void addFriendDialogBatch(String title, String msg, String friends, Map friendsMap, AddFriendVerifyCallBack addFriendCallBack) {
        this.addFriendCallback = addFriendCallBack;
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), AddFriendDialogActivity_.class);
        bundle.putString("title", title);
        bundle.putString("subtitle", msg);
        bundle.putBoolean("addBatch", true);
        bundle.putSerializable("batchFriends", (Serializable) friendsMap);
        intent.putExtras(bundle);
        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().getTopApplication(), intent);
    }

    /**
     * Mirrors an accept done elsewhere. The local recommendation row for userId is marked friend
     * status 1, stored as an account, and followed by the local chat notice. Nothing happens when
     * a DAO or the row is missing; a failure while sending the notice is only logged.
     */
    public void afterAcceptFriendRequest(String from, String userId) {
        RecommendationFriendDaoOp dao = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        if (dao != null) {
            RecommendationFriend friend = dao.getRecommendationFriendById(userId);
            if (friend != null) {
                friend.friendStatus = 1;
                AliAccountDaoOp aliDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                if (aliDao != null) {
                    this.logger.debug("SocialSdk_Sdk", "业务" + from + "调用了接受好友" + userId);
                    aliDao.createOrUpdateAccountInfo(friend);

                    try {
                        this.sendFriendAddedMessage(userId, friend);
                    } catch (Exception e) {
                        this.logger.error("SocialSdk_Sdk", e);
                    }
                }
            }
        }

    }

    /**
     * Under the static lock, the first call after construction or refreshContactModule only sets
     * uploadStarted. Later calls start an append-mode, forced, non-full-sync upload that reports
     * to ContactUploadResultCallback. Example: loadMoreModule calls this once per load, so the
     * first load after a refresh uploads nothing from here.
     */
    public void beginUpload() {
        synchronized (sLock) {
            if (this.uploadStarted) {
                ContactsUploaderStrategy strategy = new ContactsUploaderStrategy();
                strategy.setAppend(true);
                ContactsUploaderDetailCallback callback = new ContactUploadResultCallback(this);
                this.uploadSystemContactsAsync(strategy, callback, true, false);
            } else {
                this.uploadStarted = true;
            }

        }
    }

    public void checkMobileContactPermission(FragmentActivity activity, String tabKey, Handler handler) {
        // The tab key goes into a static field of ContactPermissionFragment, so it is shared
        // across that fragment's instances and the last caller wins.
        ContactPermissionFragment.tabKey = tabKey;
        this.callbackHandler = handler;
        // 加载权限检查页布局
        LayoutInflater.from(activity).inflate(R.layout.permission_fragment, null);
    }

    public void clearAddFriendCallback() {
        this.addFriendCallback = null;
    }

    public void clearCallback() {
        this.nextOperationCallback = null;
        this.nextOpActionCallback = null;
    }

    public void clearCallbackHandler() {
        this.callbackHandler = null;
    }

    public void clearContactPickerCallback() {
        this.contactPickerCallback = null;
    }

    public void clearContactPickerCallbackOp() {
        this.contactPickerCallbackOp = null;
    }

    /**
     * Requires an existing ContactDataManager; returns false in every case.
     */
    public boolean clearFriendRequestState(String userId) {
        ContactDataManager.getInstance().clearRequestSendState(userId);
        return false;
    }

    public void clearProfileSimplePickerCallbackOp() {
        this.profileSimplePickerCallbackOp = null;
    }

    public void forceRefreshMyFriends() {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager != null) {
            this.logger.debug("SocialSdk_Sdk", "强制拉取好友列表");
            dataManager.forceRefreshFriendList();
        }

    }

    public AddFriendVerifyCallBack getAddFriendCallback() {
        return this.addFriendCallback;
    }

    /**
     * Null when the account DAO is unavailable; otherwise the DAO's getAllFriendsWithoutMe list.
     */
    public List<ContactAccount> getAllFriends() {
        AliAccountDaoOp aliDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        List<ContactAccount> result = null;
        if (aliDao != null) {
            result = aliDao.getAllFriendsWithoutMe();
        }

        return result;
    }

    public Handler getCallbackHandler() {
        return this.callbackHandler;
    }

    public ContactPickerCallback getContactPickerCallback() {
        return this.contactPickerCallback;
    }

    public ContactPickerCallbackOp getContactPickerCallbackOp() {
        return this.contactPickerCallbackOp;
    }

    public MyAccountInfoModel getMyAccountBasicInfoModelByRpc(String fromPage) {
        return MyAccountInfoUtil.getMyprofileV2OnlyBasicInfo(fromPage);
    }

    /**
     * Reads the cached profile JSON that setMyAccountInfoModel stored under myaccountinfo_ plus
     * the current user id. Any lookup or parse failure yields null.
     */
    public MyAccountInfoModel getMyAccountInfoModelByLocal() {
        try {
            String userId = BaseHelperUtil.obtainUserId();
            String profileString = SocialPreferenceManager.getString(1, "myaccountinfo_" + userId, "");
            return JSON.parseObject(profileString, MyAccountInfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public MyAccountInfoModel getMyAccountInfoModelByRpc() {
        return MyAccountInfoUtil.getMyProfileV2();
    }

    /**
     * Same read, keyed by the given user id instead of the current one.
     */
    public MyAccountInfoModel getMyAccountInfoModelByUserId(String userId) {
        try {
            String profileString = SocialPreferenceManager.getString(1, "myaccountinfo_" + userId, "");
            return JSON.parseObject(profileString, MyAccountInfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public SelfInfoCallback getMyInfoChangedListener() {
        return this.myInfoListener;
    }

    /**
     * Returns a ContactAccount even when the RPC fails. The failure is logged, and the object
     * keeps whatever fields were set before the error.
     */
    public ContactAccount getMyselfInfoByRpc() {
        ContactAccount contactAccount = new ContactAccount();

        try {
            MyAccountInfoUtil.getMyProfileV2(contactAccount);
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", e);
        }

        return contactAccount;
    }

    public NextOpWithActionCallback getNextOpActionCallback() {
        return this.nextOpActionCallback;
    }

    public NextOperationCallback getNextOperationCallback() {
        return this.nextOperationCallback;
    }

    public ProfileSimplePickerCallbackOp getProfileSimplePickerCallbackOp() {
        return this.profileSimplePickerCallbackOp;
    }

    /**
     * Local-only read: an empty string when no cached profile exists. A cached profile without a
     * signature returns that field as it is.
     */
    public String getSignature() {
        MyAccountInfoModel model = this.getMyAccountInfoModelByLocal();
        return model == null ? "" : model.signature;
    }

    /**
     * On result code 100, the signature is cached through setSignature before being returned. Any
     * other outcome, including an exception, returns an empty string and leaves the cache
     * unchanged.
     */
    public String getSignatureNet() {
        RpcService rpcService = (RpcService) this.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        AlipaySocilaInfoService relationService = rpcService.getRpcProxy(AlipaySocilaInfoService.class);

        try {
            SingleValueResult res = relationService.getSignature();
            if (res != null && res.resultCode == 100) {
                setSignature(res.signature);
                return res.signature;
            }
        } catch (Exception e) {
            this.logger.error("SocialSdk_Sdk", "getSignatureNet 获取个性签名失败");
        }

        return "";
    }

    public HashMap getSocialBaseInfoByIds(List userIds) {
        RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        return dataOp.queryBaseInfobyIds(userIds);
    }

    /**
     * Returns four values in fixed order: isApplyFriend (Boolean), hasChecked (Boolean), loginId
     * and sourceDec (Strings). An existing friend gives false, false, "", "". Otherwise, a
     * recommendation row with requestType 1 and creator set makes isApplyFriend true, and
     * hasChecked follows the friend_request_checked config. Without a row, the defaults false,
     * true, "", "" are returned.
     */
    public Object[] hasAddFriendRequest(String userId) {
        boolean isApplyFriend = false;
        String loginId = "";
        String sourceDec = "";
        ContactAccount openfriend;

        boolean hasChecked = true;


        //  查看是否已是好友
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);

        if (null != aliAccountDaoOp &&
                (openfriend = aliAccountDaoOp.getAccountById(userId)) != null &&
                openfriend.isMyFriend()) {
            //已是好友
            hasChecked = false;

        } else {
        //不是好友
            RecommendationFriendDaoOp recomDaoOp =
                    UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
            RecommendationFriend friend;

            if (null != recomDaoOp) {
                friend = recomDaoOp.getRecommendationFriendById(userId);
                if (null != friend) {

                    if (friend.requestType == 1 && friend.creator) {
                        isApplyFriend = true;
                    }

                    loginId = friend.getLoginId();
                    String isChecked = SocialConfigManager.getInstance().getString("friend_request_checked", "");
                    SocialLogger.info("SocialSdk_Sdk_SCM", "friend_request_checked = " + isChecked);
                    // Example: config "0" gives hasChecked false, while an empty config or "1"
                    // gives true.
                    hasChecked = TextUtils.isEmpty(isChecked) || "1".equals(isChecked);
                    sourceDec = friend.sourceDec;
                }
            }
        }


        Object[] ret = new Object[]{isApplyFriend, hasChecked, loginId,sourceDec };

        return ret;
    }

    //本地是否有好友
    public boolean hasAnyFriends() {
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        return aliAccountDaoOp.hasAnyFriends();
    }


    //是否存在最近聊天会话
    public boolean hasRecentChatSession() {
        RecentSessionDaoOp dao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        // Reads a flag held on the DAO instead of running a query; false when the DAO is
        // unavailable.
        return dao != null ? dao.mHasRecentChatSession : false;
    }

    //是否所有的通讯录都已经下载完成
    public boolean isAllMobileListLoaded() {
        // Without a data manager this returns false and logs a debug line.
        boolean isLoaded = false;
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager != null) {
            isLoaded = dataManager.isAllMobileListLoaded();
        } else {
            this.logger.debug("SocialSdk_Sdk", "isAllMobileListLoaded:通讯录真的没有全部下载过");
        }

        return isLoaded;
    }

    /**
     * True only when a data manager exists and was built for exactly this user id.
     */
    public boolean isContactDataManagerGood(String userId) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        return dataManager != null && TextUtils.equals(userId, dataManager.mCurrentUserId);
    }

    /**
     * Per-user permission flag set by permitContactsUpload; false until then.
     */
    public boolean isContactsUploadPermitted(String userId) {
        return SocialPreferenceManager.getBoolean("read_contacts_permissionv2" + userId, false);
    }

    public boolean isCurUidRequested(String userId) {
        return ContactDataManager.getInstance() != null && ContactDataManager.getInstance().isCurUidRequested(userId);
    }

    public boolean isFriendListLoaded() {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        return dataManager != null ? dataManager.isFriendDataLoaded() : false;
    }

    public boolean isLocalMobileEmpty() {
        String userId = BaseHelperUtil.obtainUserId();
        // Per-user flag written by setLocalMobileEmpty for the current user id.
        return SocialPreferenceManager.getBoolean("local_mobile_empty" + userId, false);
    }

    public boolean isMobileListLoaded() {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        boolean isLoaded = false;
        if (dataManager != null) {
            isLoaded = dataManager.isMobileListLoaded();
            this.logger.debug("SocialSdk_Sdk", "isMobileListLoaded:" + (isLoaded ? "通讯录已经下载" : "通讯录没有成功下载过"));
        } else {
            this.logger.debug("SocialSdk_Sdk", "isMobileListLoaded:通讯录没有成功下载过");
        }

        return isLoaded;
    }

    public boolean isModuleLoaded() {
        return moduleLoaded;
    }

    public boolean isNewFriendTab() {
        return ConfigUtil.isNewFriendTab();
    }

    /**
     * Skips reinitialization only when the module is marked loaded and the current
     * ContactDataManager belongs to the same user. Any other case, including a user switch, runs
     * initContactModule, which replaces the manager.
     */
    public void loadContactModule(String userId) {
        this.logger.debug("SocialSdk_Sdk", "loadContactModule:start");
        ContactDataManager dataManager;
        if (moduleLoaded) {
            dataManager = ContactDataManager.getInstance();
            if (dataManager != null && TextUtils.equals(dataManager.mCurrentUserId, userId)) {
                this.logger.error("SocialSdk_Sdk", "loadContactModule:已经初始化");
                return;
            }
        }

        this.initContactModule(userId);
    }

    public void loadLargeIcon(MultimediaImageService multiMediaImageService, String avatarUrl, ImageView imageView, Drawable defaultDrawable) {
        this.loadLargeIconWithUserId(multiMediaImageService, avatarUrl, imageView, defaultDrawable, (String) null);
    }

    /**
     * Shows a larger avatar. An empty URL goes straight to loadImage with the default drawable.
     * Otherwise, the URL's _160X160 token is swapped for _300X300, and a memory-cached bitmap of
     * the original URL, if any, becomes the loading placeholder. The large image then loads with
     * the user id as alias path and IconCacheWorkerPlugin as processor.
     */
    public void loadLargeIconWithUserId(MultimediaImageService multiMediaImageService, String avatarUrl, ImageView imageView, Drawable defaultDrawable, String userId) {
        if (TextUtils.isEmpty(avatarUrl)) {
            multiMediaImageService.loadImage(avatarUrl, imageView, defaultDrawable, MultiCleanTag.ID_ICON);
        } else {
            // Example: a URL ending a_160X160.jpg becomes a_300X300.jpg; URLs without that token
            // are loaded unchanged.
            String newAvatarURL = avatarUrl.replaceAll("_160X160", "_300X300");
            APCacheBitmapReq ct = new APCacheBitmapReq(avatarUrl);
            // The disk cache is skipped for the placeholder lookup, so only an in-memory bitmap
            // can be reused.
            ct.loadFromDiskCache = false;
            Bitmap bitmap = multiMediaImageService.loadCacheBitmap(ct);
            if (bitmap != null) {
                defaultDrawable = new BitmapDrawable(bitmap);
            }

            IconCacheWorkerPlugin iconCacheWorkerPlugin = new IconCacheWorkerPlugin(this, multiMediaImageService, userId, avatarUrl);
            DisplayImageOptions option = (new DisplayImageOptions.Builder()).showImageOnLoading(defaultDrawable).aliasPath(userId).setProcessor(iconCacheWorkerPlugin).build();
            multiMediaImageService.loadImage(newAvatarURL, imageView, option, null, MultiCleanTag.ID_ICON);
        }

    }

    /**
     * Second stage of module loading, run under this instance's monitor. It notifies the friend
     * entry, applies the exposed-login-id switch, prepares the discussion recent session, and
     * permits uploads. It then registers the UCHAT-CONTACT sync callback, triggers an upload and
     * list refreshes, and schedules recommendations. It needs a ContactDataManager instance, so
     * initContactModule must have run first.
     */
    public void loadMoreModule(String userId) {
        synchronized (this) {
            this.logger.debug("SocialSdk_Sdk", "loadMoreModule:Contact加载流程");
            ContactDataManager dataManager = ContactDataManager.getInstance();
            dataManager.sendFriendEntryNotification(false);
            // The switch defaults to Y. Stored flag Y with switch N deletes the
            // exposedAlipayAccount values and stores N. Stored N with switch Y stores Y. A stored
            // value other than N, including none, takes the switch value, and stored N with switch
            // N stays N. Example: a first run with switch N stores N without deleting, so deletion
            // happens only when a stored Y meets switch N.
            String switchInfo = SocialConfigManager.getInstance().getString("SOCIAL_PROFILE_ACCOUNT_SECURITY", "delete_exposed_account_column", "Y");
            SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_PROFILE_ACCOUNT_SECURITY = " + switchInfo);
            String exposedSwitch = "EXPOSED_LOGIN_ID_SWITCH_PREFIX_" + BaseHelperUtil.obtainUserId();
            String localExposedFlag = SocialPreferenceManager.getString(1, exposedSwitch, (String) null);
            if (!TextUtils.equals(switchInfo, "N") || !TextUtils.equals(localExposedFlag, "Y")) {
                if (TextUtils.equals(switchInfo, "Y") && TextUtils.equals(localExposedFlag, "N")) {
                    SocialPreferenceManager.putString(1, exposedSwitch, switchInfo);
                } else if (!TextUtils.equals(localExposedFlag, "N")) {
                    SocialPreferenceManager.putString(1, exposedSwitch, switchInfo);
                }
            } else {
                AliAccountDaoOp cacheObj = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                if (cacheObj != null) {
                    cacheObj.deleteExposedLoginId("exposedAlipayAccount", "");
                }

                SocialPreferenceManager.putString(1, exposedSwitch, "N");
            }

            // The database check uses the current user id, while the DAO below uses the userId
            // argument. When no recent session of type 104 exists, a change notification is sent
            // for discussion_recent_session in discussioncontactdb.
            boolean mobileExists = BaseHelperUtil.isDbCreated("discussioncontactdb" + BaseHelperUtil.obtainUserId());
            if (mobileExists) {
                RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(userId, RecentSessionDaoOp.class);
                if (dataOp.queryRecentSessionByType("104").isEmpty()) {
                    MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                    DataSetNotificationService notification = (DataSetNotificationService) context.findServiceByInterface(DataSetNotificationService.class.getName());
                    notification.notifyChange("discussioncontactdb", "discussion_recent_session", null, null, 0, null);
                    SocialLogger.info("SocialSdk_Sdk", "合成Ta盒子");
                }
            }

            // Uploads are marked permitted for this user before beginUpload runs.
            this.permitContactsUpload(userId);
            if (sSyncService == null) {
                this.logger.error("SocialSdk_Sdk", "registerMobileCallback:syncService为空");
            } else {
                sSyncService.registerBiz("UCHAT-CONTACT");
                if (sMobileCallback == null) {
                    sMobileCallback = new MobileDataSyncCallback();
                }

                sSyncService.registerBizCallback("UCHAT-CONTACT", sMobileCallback);
                this.logger.debug("SocialSdk_Sdk", "registerMobileCallback:注册通讯录sync结束");
            }

            this.beginUpload();
            dataManager.tryToRefreshFriendList();
            dataManager.tryToPullMobileList();
            // A new Timer is created on each call and runs RecommendFriendsTask once, after 4
            // seconds, on the timer's own thread.
            Timer timer = new Timer();
            long delay = 4000L;
            timer.schedule(new RecommendFriendsTask(this, userId), delay);

        }
    }

    public void logAcceptFriendRequest(String bizType) {
        LogAgentUtil.UC_HB_2016_47(bizType);
    }

    /**
     * Null without a data manager; otherwise the manager's result.
     */
    public String markFriendOrGroupTop(int type, String id, boolean isMarkTop) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            return null;
        } else {
            return dataManager.markFriendOrGroupTop(type, id, isMarkTop);
        }
    }

    /**
     * Records a request-sent state for the user without sending anything; requires an existing
     * data manager.
     */
    public void mockFriendRequestState(String userId) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        dataManager.recordRequestSendState(userId);
    }

    /**
     * Acquires the urgent executor used by module loading and deferred selects. The methods that
     * use it depend on this having run.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.executor = ((TaskScheduleService) this.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.URGENT);
    }

    /**
     * Adds actionType profile and appClearTop false to the caller's own bundle, so the caller's
     * object is modified, and starts the profile app with it.
     */
    public void openPersonalProfilePage(Bundle request) {
        request.putString("actionType", "profile");
        request.putString("appClearTop", "false");
        this.getMicroApplicationContext().startApp((String) null, "20000283", request);
    }

    /**
     * Shows a simple profile popup anchored to the view, chosen by the opType extra: discussion,
     * liveGroup, privateMsg or campus. A null activity or bundle, or an empty opType, only logs.
     * The SDK is loaded first when the module is not marked loaded, and the callback is stored
     * before the popup opens.
     */
    public void openProfileSimple(Activity activity, Bundle bundle, ProfileSimplePickerCallbackOp callbackOp, View anchorView) {
        if (activity != null && bundle != null) {
            String opType = bundle.getString("opType");
            if (TextUtils.isEmpty(opType)) {
                this.logger.info("SocialSdk_Sdk", "简版proifile type 参数错误");
                return;
            }

            if (!this.isModuleLoaded()) {
                SocialSdkLoadService.getService().loadSdk(false, false, null);
            }

            this.clearProfileSimplePickerCallbackOp();
            this.profileSimplePickerCallbackOp = callbackOp;
            if ("discussion".equals(opType)) {
                (new PerSimpleDiscussionView(activity, bundle, anchorView)).showPopup();
                return;
            }

            if ("liveGroup".equals(opType)) {
                (new PerSimpleLiveView(activity, bundle, anchorView)).showPopup();
                return;
            }

            if ("privateMsg".equals(opType)) {
                (new PerSimplePrivateMsgView(activity, bundle, anchorView)).showPopup();
                return;
            }

            if ("campus".equals(opType)) {
                (new PerSimpleCampusView(activity, bundle, anchorView)).showPopup();
                return;
            }

            // No popup matched, so the callback just stored is cleared again instead of staying
            // attached to nothing.
            this.clearProfileSimplePickerCallbackOp();
            this.logger.info("SocialSdk_Sdk", "简版proifile 账户信息参数错误");
        } else {
            this.logger.info("SocialSdk_Sdk", "简版proifile 参数错误");
        }

    }

    public void openSignaturePage() {
        Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), SignaturePageActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
    }

    public void permitContactsUpload(String userId) {
        SocialPreferenceManager.putBoolean("read_contacts_permissionv2" + userId, true);
    }

    public void pickFromContactsList() {
        Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), TransparentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
    }

    public ContactAccount queryAccountById(String userId) {
        AliAccountDaoOp aliDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        return aliDao != null ? aliDao.getAccountById(userId) : null;
    }

    /**
     * Converts a combined mobile-record row into a ContactAccount; null when the user is not in
     * the combined list.
     */
    public ContactAccount queryAccountFromCombinedList(String userId) {
        CombinedMobileRecordDaoOp combinedDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        MobileRecordAccount mra = combinedDaoOp.queryAccountById(userId);
        ContactAccount cc = null;
        if (mra != null) {
            cc = new ContactAccount();
            cc.initByMobile(mra);
        }

        return cc;
    }

    /**
     * Returns the stored account with groupNickName filled from the relation's data3 when a group
     * nickname relation exists. The field is set on the object the DAO returned.
     */
    public ContactAccount queryAccountInGroup(String groupId, String userId) {
        AliAccountDaoOp aliDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        ContactAccount account = aliDao.getAccountById(userId);
        if (account != null) {
            ContactDataRelationDaoOp dataRelDaoOp = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
            DataRelation relation = dataRelDaoOp.queryGroupNick(groupId, userId);
            if (relation != null) {
                account.groupNickName = relation.data3;
            }
        }

        return account;
    }

    /**
     * The arguments reach the DAO in reverse order: the account flag first, then the type.
     */
    public List queryAllCombinedAccount(int type, boolean account) {
        CombinedMobileRecordDaoOp combinedDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        return combinedDaoOp.queryAllCombinedAccount(account, type);
    }

    /**
     * Copies the group's member accounts into a new list of matching size; null when the group or
     * its member list is missing.
     */
    public List queryAllMembersByGroupId(String groupId, String messageId) {
        GroupInfoDaoOp groupDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        GroupInfo groupInfo = groupDaoOp.getGroupInfoWithAccount(groupId, messageId);
        List list = null;
        if (groupInfo != null && groupInfo.memberAccounts != null) {
            list = new ArrayList(groupInfo.memberAccounts.size());
            Iterator iterator = groupInfo.memberAccounts.iterator();

            while (iterator.hasNext()) {
                ContactAccount cc = (ContactAccount) iterator.next();
                list.add(cc);
            }
        }

        return list;
    }

    /**
     * Groups the stored label rows by label name into SocialLabelInfo entries, keeping first-seen
     * order. Rows without a target user only create the label. Rows whose target is among the
     * existing accounts add a member. With showEmpty false, labels with no members are left out.
     * An empty list, not null, comes back when there are no label rows.
     */
    public List queryAllUserLabelInfos(boolean showEmpty) {
        List list = new ArrayList();
        UserLabelDaoOp labelDaoOp = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);
        AliAccountDaoOp accountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        List<UserLabel> labels = labelDaoOp.getAllUserLabels();
        if (labels != null && !labels.isEmpty()) {
            ArrayList userIdList = new ArrayList();
            Iterator userIdIterator = labels.iterator();

            while (userIdIterator.hasNext()) {
                UserLabel label = (UserLabel) userIdIterator.next();
                if (!TextUtils.isEmpty(label.targetUserId)) {
                    userIdList.add(label.targetUserId);
                }
            }

            LinkedHashMap labelInfoMap = new LinkedHashMap();
            // Accounts for all labelled users are fetched in one DAO call; users missing from the
            // result are not counted as members.
            HashMap accountMap = accountDaoOp.queryExistingAccounts(userIdList, true, true);
            Iterator labelIterator = labels.iterator();

            while (true) {
                while (true) {
                    UserLabel userLabel;
                    String labelName;
                    String targetUserId;
                    SocialLabelInfo localLabelInfo;
                    do {
                        // Loop exit: once the rows are used up, the grouped labels are copied into
                        // the result list and returned from inside the loop.
                        if (!labelIterator.hasNext()) {
                            if (showEmpty) {
                                Iterator keyIterator = labelInfoMap.keySet().iterator();

                                while (keyIterator.hasNext()) {
                                    String key = (String) keyIterator.next();
                                    list.add(labelInfoMap.get(key));
                                }
                            } else {
                                Iterator keyIterator = labelInfoMap.keySet().iterator();

                                while (keyIterator.hasNext()) {
                                    String key = (String) keyIterator.next();
                                    localLabelInfo = (SocialLabelInfo) labelInfoMap.get(key);
                                    if (localLabelInfo != null && localLabelInfo.memberSize > 0) {
                                        list.add(localLabelInfo);
                                    }
                                }
                            }

                            this.logger.info("SocialSdk_label", "查询本地标签数量:" + list.size() + ", 是否所有标签:" + showEmpty);
                            return list;
                        }

                        userLabel = (UserLabel) labelIterator.next();
                        labelName = userLabel.labelName;
                        targetUserId = userLabel.targetUserId;
                        localLabelInfo = (SocialLabelInfo) labelInfoMap.get(labelName);
                        // A label entry is created on the first row with that name and takes that
                        // row's labelId. Later rows with the same name join this entry even if
                        // their id differs.
                        if (localLabelInfo == null) {
                            localLabelInfo = new SocialLabelInfo();
                            localLabelInfo.labelName = labelName;
                            localLabelInfo.memberSize = 0;
                            localLabelInfo.labelId = userLabel.labelId;
                            labelInfoMap.put(userLabel.labelName, localLabelInfo);
                        }
                    } while (TextUtils.isEmpty(targetUserId));

                    // The do-while skips rows with an empty target once their label is registered.
                    // Only targets found in the account map are counted.
                    if (accountMap.get(targetUserId) != null) {
                        ContactAccount account = (ContactAccount) accountMap.get(targetUserId);
                        ++localLabelInfo.memberSize;
                        localLabelInfo.memberUserIds.add(targetUserId);
                        localLabelInfo.members.add(account);
                        String name = account.getDisplayName();
                        // The preview bizMemo grows as a comma-joined list while the joined text
                        // stays under 40 characters and no earlier name was skipped (name count
                        // equals memberSize minus one). Example: Ann then Bob gives "Ann,Bob".
                        // Once a long name is skipped, the count falls behind memberSize and no
                        // further names are appended, though memberSize keeps rising.
                        if (TextUtils.isEmpty(localLabelInfo.bizMemo) || localLabelInfo.bizMemo.length() + name.length() < 40 && localLabelInfo.bizMemo.split(",").length + 1 == localLabelInfo.memberSize) {
                            if (localLabelInfo.memberSize == 1) {
                                localLabelInfo.bizMemo = name;
                            } else {
                                localLabelInfo.bizMemo = localLabelInfo.bizMemo + "," + name;
                            }
                        }
                    }
                }
            }
        } else {
            this.logger.info("SocialSdk_label", "没有查询到本地标签数据");
            return list;
        }
    }

    /**
     * Returns an empty map, not null, when no data manager exists.
     */
    @Override
    public HashMap queryAndLoadAccountBriefInfoForTl(List userids) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryAndLoadStrangerProfile:未初始化");
            return new HashMap();
        } else {
            return dataManager.queryAndLoadAccountBriefForTl(userids);
        }
    }

    /**
     * Delegates to the group service, looked up on each call.
     */
    public List queryAndLoadDiscussionInfo(List groupIds, boolean isActive) {
        SocialSdkGroupService groupService = (SocialSdkGroupService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
        return groupService.queryAndLoadDiscussionInfo(groupIds, isActive);
    }

    public List queryAndLoadGroupProfile(List groupIds, boolean isActive) {
        SocialSdkGroupService groupService = (SocialSdkGroupService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
        return groupService.queryAndLoadGroupProfile(groupIds, isActive);
    }

    /**
     * Null when no data manager exists; otherwise the manager's result for the id array.
     */
    public DiscussionAccount queryAndLoadStrangerDiscussionProfile(String[] newScorcegroupIdLoginIdArray) {
        DiscussionAccount discussionAccount = null;
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryAndLoadStrangerDiscussionProfile:ContactDataManager 未初始化");

        } else {

            discussionAccount = dataManager.queryAndLoadStrangerDiscussionProfile(newScorcegroupIdLoginIdArray);
        }
        return discussionAccount;
    }

    @Override
    public HashMap queryAndLoadStrangerProfile(List ids) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryAndLoadStrangerProfile:未初始化");
            return new HashMap();
        } else {
            return dataManager.queryAndLoadStrangerProfile(ids);
        }
    }

    public void queryAndLoadStrangerSimpleProfile(HashMap infoMaps) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryAndLoadStrangerSimpleProfile:未初始化");
        } else {
            dataManager.queryAndLoadStrangerSimpleProfile(infoMaps);
        }

    }

    public Bundle queryAndRefreshSimpleProfileByRpc(String source, String userId, String loginId) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        Bundle bundle = null;
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryAndRefreshSimpleProfileByRpc:未初始化");
        } else {
            bundle = dataManager.queryAndRefreshSimpleProfileByRpc(source, userId, loginId);
        }

        return bundle;
    }

    /**
     * Returns null when no user is logged in or the account DAO is missing, and loads the SDK
     * first if the module is not marked loaded. When the requested ids include the current user
     * but the DAO returned no row for them, an entry with friend status 1 is built from the login
     * UserInfo and added.
     */
    @Override
    public HashMap queryExistingAccounts(HashSet chatOrCommentSet, boolean showHidden) {
        HashMap map = null;
        if (BaseHelperUtil.obtainUserId() == null) {
            this.logger.error("SocialSdk_label", "queryExistingAccounts: userid=null");
        } else {
            if (!this.isModuleLoaded()) {
                SocialSdkLoadService.getService().loadSdk(false, false, null);
            }

            AliAccountDaoOp aliDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            if (aliDao == null) {
                return null;
            }

            map = aliDao.queryExistingAccounts(chatOrCommentSet, showHidden);
            String me = BaseHelperUtil.obtainUserId();
            if (map != null && chatOrCommentSet.contains(me) && !map.containsKey(me)) {
                ContactAccount account = new ContactAccount();
                UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                account.userId = userInfo.getUserId();
                account.account = userInfo.getLogonId();
                account.headImageUrl = userInfo.getUserAvatar();
                account.name = userInfo.getUserName();
                account.nickName = userInfo.getNick();
                account.friendStatus = 1;
                // Real-name status is Y when isCertified is Y or realNamed is REALNAMED, otherwise
                // N.
                account.realNameStatus = !TextUtils.equals("Y", userInfo.getIsCertified()) && !TextUtils.equals("REALNAMED", userInfo.getRealNamed()) ? "N" : "Y";
                map.put(me, account);
            }
        }
        return map;
    }

    @Override
    public HashMap queryFriendStatus(List userIds) {
        HashMap friendStatuses = null;
        AliAccountDaoOp accountOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        if (accountOp != null) {
            friendStatuses = accountOp.queryFriendStatus(userIds);
        }

        return friendStatuses;
    }

    public HashMap queryMobileRecordAccounts(List userIds) {
        MobileRecordDaoOp daoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        return daoOp.queryMobileAccount(userIds, false);
    }

    /**
     * Decides whether a social push is shown and fills in its title and avatar. bizType 7 is
     * always shown; other types need the social notify switch on and are suppressed while their
     * chat page is open. Types 1, 5 and 7 read the account DAO, type 2 reads the group DAO, and
     * other types get no title. The SDK, extra SDKs included, is loaded first.
     */
    public SocialPushInfo queryPushInfoForSocial(String bizType, String userId) {
        SocialSdkLoadService.getService().enableExtraSdk();
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        SocialPushInfo socialPushInfo = new SocialPushInfo();
        NotifyBellService notifyBellService = (NotifyBellService) this.getMicroApplicationContext().findServiceByInterface(NotifyBellService.class.getName());

        socialPushInfo.showPush = TextUtils.equals(bizType, "7") || notifyBellService.isSocialNotifyOpen();

        if (socialPushInfo.showPush) {

            if (!TextUtils.equals(bizType, "7")) {

                //组装成 session ID
                String curItemId = userId;
                // Session id for the open-page check: the user id itself, or "5_" plus the user id
                // for bizType 5. For example, bizType 5 with user u1 is compared against 5_u1.
                if (TextUtils.equals(bizType, "5")) {
                    curItemId = bizType + "_" + userId;
                }
                SocialSdkChatService chatService = (SocialSdkChatService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
                if(chatService!= null && TextUtils.equals(curItemId, chatService.getCurrentChatPage())) {
                    //正在聊天页面显示的对象
                    socialPushInfo.showPush = false;
                    return socialPushInfo;
                }
            }



            if ( "1".equals(bizType) || TextUtils.equals(bizType, "7") || TextUtils.equals(bizType, "5")) {

                ContactAccount contactAccount = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(userId);
                if (contactAccount != null) {
                    String name = contactAccount.getDisplayName();
                    this.logger.debug("SocialSdk_Sdk", "queryPushInfoForSocial:" + userId + "结果" + name + ",类型:" + bizType);
                    socialPushInfo.titleName = name;
                    socialPushInfo.headUrl = contactAccount.headImageUrl;
                    // Avatar size is 43 dp converted to pixels for the current display.
                    socialPushInfo.headSize = DensityUtil.dip2px(AlipayApplication.getInstance().getApplicationContext(), 43.0F);
                } else {
                    this.logger.debug("SocialSdk_Sdk", "queryPushInfoForSocial:" + userId + "结果空,类型:" + bizType);
                }
            } else if ("2".equals(bizType)) {

                //群组
                GroupInfo groupInfo = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryGroupById(userId);
                // A missing group is queued for a profile fetch on the ordered executor under the
                // pushquery key, and this call returns without a title.
                if (groupInfo != null) {
                    String title = groupInfo.getDisplayName();
                    this.logger.debug("SocialSdk_Sdk", "queryPushInfoForSocial:" + userId + "结果" + title);
                    socialPushInfo.titleName = title;
                    socialPushInfo.headUrl = groupInfo.groupImg;
                    socialPushInfo.headSize = DensityUtil.dip2px(AlipayApplication.getInstance().getApplicationContext(), 43.0F);
                } else {
                    ((TaskScheduleService) this.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireOrderedExecutor().submit("pushquery", new QueryGroupProfileRunnable(this, userId));
                    this.logger.debug("SocialSdk_Sdk", "queryPushInfoForSocial:" + userId + "结果空");
                }
            }
        }

        return socialPushInfo;
    }

    public List queryRecentFriends() {
        return this.queryRecentFriends(3);
    }

    /**
     * Loads the SDK, then asks the DAO to fill a new list with up to maxNum recent friends. The
     * no-argument form passes 3.
     */
    public List queryRecentFriends(int maxNum) {
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        ArrayList result = new ArrayList();
        dataOp.loadRecentFriendsByCount(result, maxNum);
        return result;
    }

    /**
     * Returns one bundle per stored recent session of the type, built by buildSessionBundle. The
     * list is empty when no user is logged in, the DAO is missing or the query returns null.
     */
    public List queryRecentStatusByTypeExternal(String typeId) {
        ArrayList result = new ArrayList();
        if (BaseHelperUtil.obtainUserId() == null) {
            this.logger.error("SocialSdk_label", "queryRecentStatusByTypeExternal: userid=null");
            return result;
        } else {
            SocialSdkLoadService.getService().loadSdk(false, false, null);
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (dataOp == null) {
                return result;
            } else {
                List sessions = dataOp.queryRecentSessionByType(typeId);
                if (sessions != null) {
                    Iterator sessionIterator = sessions.iterator();

                    while (sessionIterator.hasNext()) {
                        RecentSession session = (RecentSession) sessionIterator.next();
                        Bundle bundle = buildSessionBundle(session);
                        result.add(bundle);
                    }
                }

                return result;
            }
        }
    }

    /**
     * Looks up one recent session of the current user and returns it as a bundle with
     * bizMemoColor. Returns null when there is no user, no DAO or no matching session.
     */
    public Bundle queryRecentStatusExternal(String itemType, String itemId) {
        if (BaseHelperUtil.obtainUserId() == null) {
            this.logger.error("SocialSdk_label", "queryRecentStatusExternal: userid=null");
            return null;
        } else {
            SocialSdkLoadService.getService().loadSdk(false, false, null);
            String sessionId = BaseHelperUtil.composeId(RecentSession.getItemType(itemType) + "", itemId);
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (dataOp == null) {
                return null;
            } else {
                int color = 0;
                try {
                    APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(1);
                    // Colors are stored as one JSON object per user under the user id followed by
                    // _BizRmeindColor. The key inside is itemType, an underscore, then the
                    // composed session id. A missing object, a missing key or a parse error leaves
                    // the color at 0.
                    String bizRmeindColor = preferences.getString(BaseHelperUtil.obtainUserId() + "_BizRmeindColor", (String) null);
                    JSONObject jsonObject = null;
                    if (bizRmeindColor != null) {
                        jsonObject = JSON.parseObject(bizRmeindColor);
                    }

                    if (jsonObject != null && !jsonObject.isEmpty() && jsonObject.containsKey(itemType + "_" + sessionId)) {
                        color = jsonObject.getIntValue(itemType + "_" + sessionId);
                    }
                } catch (Exception e) {
                    SocialLogger.error("SocialSdk_Sdk", e);
                }

                return buildSessionBundleWithColor(dataOp.getRecentSessionBySessionId(sessionId), color);
            }
        }
    }

    /**
     * Variant for a given user id. It uses that user's DAO and color entry, does not load the SDK,
     * and returns null for an empty user id.
     */
    public Bundle queryRecentStatusInner(String userId, String itemType, String itemId) {
        if (TextUtils.isEmpty(userId)) {
            this.logger.error("SocialSdk_label", "queryRecentStatusInner: userid=null");
            return null;
        } else {
            String sessionId = BaseHelperUtil.composeId(RecentSession.getItemType(itemType) + "", itemId);
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(userId, RecentSessionDaoOp.class);
            if (dataOp == null) {
                return null;
            } else {
                int color = 0;
                try {
                    APSharedPreferences preferences = SocialPreferenceManager.getSocialSharedPreferences(1);
                    String bizRmeindColor = preferences.getString(userId + "_BizRmeindColor", (String) null);
                    JSONObject jsonObject = null;
                    if (bizRmeindColor != null) {
                        jsonObject = JSON.parseObject(bizRmeindColor);
                    }

                    if (jsonObject != null && !jsonObject.isEmpty() && jsonObject.containsKey(itemType + "_" + sessionId)) {
                        color = jsonObject.getIntValue(itemType + "_" + sessionId);
                    }
                } catch (Exception e) {
                    SocialLogger.error("SocialSdk_Sdk", e);
                }

                return buildSessionBundleWithColor(dataOp.getRecentSessionBySessionId(sessionId), color);
            }
        }
    }

    public void queryThenLoadGroup(List groupIds) {
        SocialSdkGroupService groupService = (SocialSdkGroupService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
        groupService.queryThenLoadGroup(groupIds);
    }

    public void queryThenLoadStranger(List ids) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryThenLoadStranger:未初始化");
        } else {
            dataManager.queryThenLoadStranger(ids);
        }
    }

    public void queryThenLoadStrangerSimpleProfile(HashMap infoMaps) {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager == null) {
            this.logger.error("SocialSdk_Sdk", "queryThenLoadStrangerSimpleProfile:未初始化");
        } else {
            dataManager.queryThenLoadStrangerSimpleProfile(infoMaps);
        }

    }

    /**
     * Forces a full restart for the user. uploadStarted is reset, so the next beginUpload only
     * re-arms, and initContactModule runs even when the same user is already loaded.
     */
    public void refreshContactModule(String userId) {
        this.logger.debug("SocialSdk_Sdk", "refreshContactModule:start");
        this.uploadStarted = false;
        this.initContactModule(userId);
    }

    /**
     * Removes sessions by item id for the current user after loading the SDK. Nothing is removed
     * without a user or a DAO.
     */
    public void removeRecentListExternal(List itemIds) {

        if (BaseHelperUtil.obtainUserId() == null) {
            this.logger.error("SocialSdk_label", "removeRecentListExternal: userid=null");
        } else {
            SocialSdkLoadService.getService().loadSdk(false, false, null);
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (dataOp != null) {
                dataOp.removeRecentSessionsFromExternal(itemIds);
            }

        }
    }

    /**
     * Lets other modules feed sync data in. Only the UCHAT-MRF classification is forwarded, and
     * only once the recommendation callback exists; other classifications are ignored.
     */
    public void responseSyncFromOther(String userId, String classification, List detailedData) {
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        if ("UCHAT-MRF".equals(classification) && sRecommendationCallback != null) {
            sRecommendationCallback.onReceiveMessage(userId, detailedData);
        }

    }

    /**
     * Stores recommended persons only from cards whose templateId is socialFriendRecommend,
     * passing the card's templateData to the DAO. The bundle must be non-null.
     */
    public void saveRecommendPersons(Bundle bundle) {
        BaseCard baseCard = (BaseCard) bundle.getSerializable("baseCard");
        if (baseCard != null && TextUtils.equals(baseCard.templateId, "socialFriendRecommend")) {
            String content = baseCard.templateData;
            RecommendPersonDaoOp recommendDaoOp = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
            recommendDaoOp.addRecommendFromMainPage(content);
        }

    }

    /**
     * Logs each key and value of data, so data must not be null. When the module is not marked
     * loaded, the request goes to SdkLoadThenOpRunnable on the urgent executor instead of opening
     * the page directly.
     */
    public void selectCombinedMultiOrGroup(Bundle data, NextOpWithActionCallback callback) {
        LogCatLog.i("SocialSdk_Sdk", "selectCombinedMultiOrGroup");
        LogCatLog.i("SocialSdk_Sdk", "===============参数start==============");
        Iterator keyIterator = data.keySet().iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            LogCatLog.i("SocialSdk_Sdk", key + "----" + data.get(key));
        }

        LogCatLog.i("SocialSdk_Sdk", "===============参数 end ==============");
        if (moduleLoaded) {
            this.startMultiCombinedSelect(data, callback);
        } else {
            this.executor.execute(new SdkLoadThenOpRunnable(this, data, callback));
        }

    }

    public void selectCombinedSingle(Bundle data, NextOpWithActionCallback callback) {
        if (moduleLoaded) {
            this.startSingleCombinedSelect(data, callback);
        } else {
            this.executor.execute(new SdkLoadThenOpAltRunnable(this, data, callback));
        }

    }

    /**
     * Calls made before loading are queued as SelectContactCommonTask on the executor; after
     * loading they go straight to SelectEntryHelper by biz type.
     */
    public void selectContactCommon(String selectBizType, Bundle data, SelectCallback callback) {
        SocialLogger.info("select", "调用选人组件selectBizType：" + selectBizType);
        if (!moduleLoaded) {
            this.executor.execute(new SelectContactCommonTask(this, selectBizType, data, callback));
        } else {
            SelectEntryHelper.startSelectByType(selectBizType, data, callback);
        }

    }

    /**
     * Once loaded, it loads the extra SDKs. It then hands off to
     * SelectEntryHelper.startGroupChatSelect when action 3 returns true. Otherwise it answers
     * pending pickers and opens ContactSelectPageActivity_ in friend_and_group_member mode.
     */
    public void selectFriendAndGroupMember(Bundle data, NextOperationCallback callback) {
        SocialLogger.info("cm", "selectFriendAndGroupMember , isSdkLoaded " + moduleLoaded);
        if (!moduleLoaded) {
            this.executor.execute(new SelectFriendAndGroupMemberTask(this, data, callback));
        } else {
            SocialSdkLoadService.getService().enableExtraSdk();
            SocialSdkLoadService.getService().loadSdk(false, true, null);
            if (isForbiddenNewContacts(3)) {
                SelectEntryHelper.startGroupChatSelect(data, callback);
            } else {
                this.cancelPendingCallbacks();
                this.nextOperationCallback = callback;
                Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
                if (data != null) {
                    intent.putExtras(data);
                }

                intent.putExtra("type", "friend_and_group_member");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
            }

        }
    }

    /**
     * Opens the multi-select page after answering pending pickers. The page type starts as multi,
     * becomes multi_add_group when data's type says so, and becomes multi_combined when
     * combined_data is true. The last check wins, so combined_data overrides multi_add_group.
     */
    public void selectMultiAccount(Bundle data, NextOperationCallback callback) {
        if (isForbiddenNewContacts(4)) {
            SelectEntryHelper.startMultiAddSelect(data, callback);
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            String startType = "multi";
            if (data != null) {
                intent.putExtras(data);
                if (TextUtils.equals("multi_add_group", data.getString("type"))) {
                    startType = "multi_add_group";
                }

                if (data.getBoolean("combined_data", false)) {
                    startType = "multi_combined";
                }
            }

            intent.putExtra("type", startType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Defers to SelectWithActionTask on the executor until the module is marked loaded.
     */
    public void selectMultiCombinedWithRecent(Bundle data, NextOpWithActionCallback callback) {
        if (moduleLoaded) {
            this.startMultiCombinedWithRecent(data, callback);
        } else {
            this.executor.execute(new SelectWithActionTask(this, data, callback));
        }

    }

    /**
     * with_index is read from the intent after the caller's extras are copied into it, and chooses
     * group_multi_indexed over group_multi.
     */
    public void selectMultiMemberFromGroup(Bundle data, NextOperationCallback callback) {
        if (isForbiddenNewContacts(2)) {
            SelectEntryHelper.startGroupMemberSelect(data, callback);
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            if (data != null) {
                intent.putExtras(data);
            }

            if (intent.getBooleanExtra("with_index", false)) {
                intent.putExtra("type", "group_multi_indexed");
            } else {
                intent.putExtra("type", "group_multi");
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Single-account picker. Before loading, it queues SelectSingleAccountTask. When action 8
     * returns true, it cancels all SelectSession instances and hands off to SelectEntryHelper.
     * Otherwise it answers pending pickers and opens the single page.
     */
    public void selectSingleAccount(Bundle data, NextOperationCallback callback) {
        boolean popupDialog = false;
        SocialLogger.info("cm", "selectSingleAccount , isSdkLoaded " + moduleLoaded);
        if (!moduleLoaded) {
            this.executor.execute(new SelectSingleAccountTask(this, data, callback));
        } else if (isForbiddenNewContacts(8)) {
            SelectSession.cancelAll();
            SelectEntryHelper.startContactSelectActivity(data, callback);
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            int flags = 0;
            if (data != null) {
                intent.putExtras(data);
                flags = data.getInt("activity_flag");
            }

            intent.putExtra("type", "single");
            // 67108864 equals Intent.FLAG_ACTIVITY_CLEAR_TOP; the caller's activity_flag bits are
            // ORed onto it.
            intent.setFlags(flags | 67108864);
            SocialLogger.info("cm", "selectSingleAccount startActivity begin");
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
            if (data != null) {
                popupDialog = data.getBoolean("modal", false);
            }

            if (popupDialog) {
                Activity currentActivity = this.getMicroApplicationContext().getTopActivity().get();
                if (currentActivity != null) {
                    // With modal set, the next transition uses push_up_in and dismiss_out, looked
                    // up by name in the host app package named here. A name that is not found
                    // resolves to 0.
                    currentActivity.overridePendingTransition(currentActivity.getResources().getIdentifier("push_up_in", "anim", "com.eg.android.AlipayGphone"), currentActivity.getResources().getIdentifier("dismiss_out", "anim", "com.eg.android.AlipayGphone"));
                }
            }
        }

    }

    /**
     * Single-choice version of selectMultiMemberFromGroup. Action 1 decides the hand-off, and
     * with_index picks group_single_indexed over group_single.
     */
    public void selectSingleMemberFromGroup(Bundle data, NextOperationCallback callback) {
        if (isForbiddenNewContacts(1)) {
            SelectEntryHelper.startGroupMemberSelectWithOptions(data, callback);
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            if (data != null) {
                intent.putExtras(data);
            }

            if (intent.getBooleanExtra("with_index", false)) {
                intent.putExtra("type", "group_single_indexed");
            } else {
                intent.putExtra("type", "group_single");
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Phone-book picker, not gated by the forbid config. Before loading it queues
     * SelectSingleMobileRecordTask; otherwise it opens the phone_book page with the caller's flags
     * and an optional modal transition.
     */
    public void selectSingleMobileRecord(Bundle data, NextOperationCallback callback) {
        boolean popupDialog = false;
        SocialLogger.info("cm", "selectSingleMobileRecord , isSdkLoaded " + moduleLoaded);
        if (!moduleLoaded) {
            this.executor.execute(new SelectSingleMobileRecordTask(this, data, callback));
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            int flags = 0;
            if (data != null) {
                intent.putExtras(data);
                flags = data.getInt("activity_flag");
                popupDialog = data.getBoolean("modal", false);
            }

            intent.putExtra("type", "phone_book");
            intent.setFlags(flags | 67108864);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
            if (popupDialog) {
                Activity currentActivity = this.getMicroApplicationContext().getTopActivity().get();
                if (currentActivity != null) {
                    currentActivity.overridePendingTransition(currentActivity.getResources().getIdentifier("push_up_in", "anim", "com.eg.android.AlipayGphone"), currentActivity.getResources().getIdentifier("dismiss_out", "anim", "com.eg.android.AlipayGphone"));
                }
            }
        }

    }

    /**
     * Recent-account picker. Type single is used only when data is present and recent is false; a
     * null bundle or recent=true opens single_recent. Example: data with recent=false gives
     * single, and null data gives single_recent.
     */
    public void selectSingleRecentAccount(Bundle data, NextOperationCallback callback) {
        boolean popupDialog = false;
        boolean recent = false;
        if (isForbiddenNewContacts(9)) {
            SelectSession.cancelAll();
            SelectEntryHelper.startRecentContactSelect(data, callback);
        } else {
            this.cancelPendingCallbacks();
            this.nextOperationCallback = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ContactSelectPageActivity_.class);
            int flags = 0;
            if (data != null) {
                intent.putExtras(data);
                flags = data.getInt("activity_flag");
                popupDialog = data.getBoolean("modal", false);
            }

            if (data != null) {
                recent = data.getBoolean("recent", false);
            }

            if (data != null && !recent) {
                intent.putExtra("type", "single");
            } else {
                intent.putExtra("type", "single_recent");
            }

            intent.setFlags(flags | 67108864);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
            if (popupDialog) {
                Activity currentActivity = this.getMicroApplicationContext().getTopActivity().get();
                if (currentActivity != null) {
                    currentActivity.overridePendingTransition(currentActivity.getResources().getIdentifier("push_up_in", "anim", "com.eg.android.AlipayGphone"), currentActivity.getResources().getIdentifier("dismiss_out", "anim", "com.eg.android.AlipayGphone"));
                }
            }
        }

    }

    /**
     * Does nothing until the module is marked loaded; after that, FriendEntryNotificationRunnable
     * runs on the executor.
     */
    @Override
    public void sendQueryFriendEntryRequestAsync(boolean sendMore) {
        if (moduleLoaded) {
            this.executor.execute(new FriendEntryNotificationRunnable(this, sendMore));
        }

    }

    public void setLocalMobileEmpty(boolean isEmpty) {
        String userId = BaseHelperUtil.obtainUserId();
        SocialPreferenceManager.putBoolean("local_mobile_empty" + userId, isEmpty);
    }

    /**
     * Caches the profile as JSON under myaccountinfo_ plus the model's own userId, updates contact
     * info from it, and notifies my_setting/privacy listeners. A null model or an empty userId is
     * only logged. A failure in any step is logged and skips the remaining steps.
     */
    public void setMyAccountInfoModel(MyAccountInfoModel myAccountInfoModel) {
        if (myAccountInfoModel != null && !TextUtils.isEmpty(myAccountInfoModel.userId)) {
            try {
                String jsonString = JSONObject.toJSONString(myAccountInfoModel);
                SocialLogger.info("SocialSdk_Sdk", myAccountInfoModel.userId + "setMyAccountInfoModel设置MyAccountInfoModel：" + jsonString);
                SocialPreferenceManager.putString(1, "myaccountinfo_" + myAccountInfoModel.userId, jsonString);
                MyAccountInfoUtil.updateContactInfoByAccountModel(myAccountInfoModel);
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                DataSetNotificationService notification = (DataSetNotificationService) context.findServiceByInterface(DataSetNotificationService.class.getName());
                notification.notifyChange("my_setting", "privacy", null, null, 0, null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        } else {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", "setMyAccountInfoModel 输入为null");
        }

    }

    public void setMyInfoChangedListener(SelfInfoCallback selfInfoCallback) {
        this.myInfoListener = selfInfoCallback;
    }

    /**
     * Read-modify-write of the cached profile: only the signature is replaced, and other cached
     * fields are written back as they were. When nothing is cached, a fresh model is used, and
     * setMyAccountInfoModel stores it only if it has a userId.
     */
    public void setSignature(String signature) {
        MyAccountInfoModel localModel = this.getMyAccountInfoModelByLocal();
        if (localModel == null) {
            localModel = new MyAccountInfoModel();
        }

        localModel.signature = signature;
        this.setMyAccountInfoModel(localModel);
    }

    /**
     * Does not answer an earlier pending picker; the new callback simply replaces
     * nextOperationCallback before ChatRoomSelectPeopleActivity_ opens.
     */
    public void setUpNewChatRoom(Bundle data, NextOperationCallback nextOperationCallback) {
        if (isForbiddenNewContacts(7)) {
            SelectEntryHelper.startCreateGroupSelect(data, nextOperationCallback);
        } else {
            this.nextOperationCallback = nextOperationCallback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), ChatRoomSelectPeopleActivity_.class);
            if (data != null) {
                intent.putExtras(data);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Group creation from the combined picker. Before loading, it queues
     * SdkLoadThenChatRoomRunnable. The SelectEntryHelper batch path is taken only when action 6
     * returns true and dataType is onlyFriend.
     */
    public void setupChatRoomFromCombined(Bundle data, NextOpWithActionCallback nextOperationCallback) {
        if (!moduleLoaded) {
            this.executor.execute(new SdkLoadThenChatRoomRunnable(this, data, nextOperationCallback));
        } else if (isForbiddenNewContacts(6) && data != null && TextUtils.equals(data.getString("dataType"), "onlyFriend")) {
            SelectEntryHelper.startGroupBatchSelect(data, nextOperationCallback);
        } else {
            if (data == null) {
                data = new Bundle();
            }

            // Sets select_type 4, drawer_type 273 and caller_source by_group_batch, overwriting
            // any caller values, then reuses selectCombinedMultiOrGroup.
            data.putInt("select_type", 4);
            data.putInt("drawer_type", 273);
            data.putString("caller_source", "by_group_batch");
            this.selectCombinedMultiOrGroup(data, nextOperationCallback);
        }

    }

    /**
     * A null request answers the callback with null at once, so the callback must be non-null in
     * that case. Otherwise the previous picker is answered with null, the new callback is stored,
     * and TransparentActivity opens in display type 1 with the raw input and scheme, with
     * reminding on.
     */
    public void startQuery(Bundle request, ContactPickerCallback contactPickerCallback) {
        if (request == null) {
            contactPickerCallback.onAccountReturned((ContactAccount) null);
        } else {
            this.cancelContactPicker();
            this.contactPickerCallback = contactPickerCallback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), TransparentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("displayType", 1);
            intent.putExtra("search_input", request.getString("rawInput"));
            intent.putExtra("search_input_remind", true);
            intent.putExtra("search_input_scheme", request.getString("scheme"));
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    /**
     * Same as the Bundle form, with the account as search input and no scheme extra.
     */
    public void startQuery(String account, ContactPickerCallback contactPickerCallback) {
        this.cancelContactPicker();
        this.contactPickerCallback = contactPickerCallback;
        Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), TransparentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("displayType", 1);
        intent.putExtra("search_input", account);
        intent.putExtra("search_input_remind", true);
        this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
    }

    /**
     * A null bundle does nothing, and the callback is not called. The remind extra comes from the
     * caller instead of being forced on.
     */
    public void startQueryNoRemind(Bundle data, ContactPickerCallbackOp callback) {
        if (data != null) {
            if (this.contactPickerCallbackOp != null) {
                this.contactPickerCallbackOp.onAccountReturned((ContactAccount) null, false);
                this.contactPickerCallbackOp = null;
            }

            this.contactPickerCallbackOp = callback;
            Intent intent = new Intent(this.getMicroApplicationContext().getApplicationContext(), TransparentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("displayType", 1);
            intent.putExtra("search_input", data.getString("rawInput"));
            intent.putExtra("search_input_scheme", data.getString("scheme"));
            intent.putExtra("search_input_remind", data.getBoolean("remind"));
            this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().findTopRunningApp(), intent);
        }

    }

    public void tryToRefreshJoinedGroup() {
        SocialSdkGroupService groupService = (SocialSdkGroupService) this.getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
        groupService.tryToRefreshJoinedGroup();
    }

    public void tryToRefreshMyFriends() {
        ContactDataManager dataManager = ContactDataManager.getInstance();
        if (dataManager != null) {
            this.logger.debug("SocialSdk_Sdk", "尝试首次补偿好友列表");
            dataManager.tryToRefreshFriendListIfNotExisting();
        }

    }

    /**
     * Fetches a profile by login id and user id, and returns a ContactAccount with pinyin
     * initialized. A null response, a code other than 100, or an RpcException from the query
     * returns null.
     */
    public ContactAccount updataAliAccountByRpc(String loginId, String userId) {
        ContactAccount account = null;
        try {
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            AlipayRelationQueryService relationService = rpcService.getRpcProxy(AlipayRelationQueryService.class);
            SimpleCommonReq relationReq = new SimpleCommonReq();
            relationReq.alipayAccount = loginId;
            relationReq.targetUserId = userId;
            SingleQueryResult relationRes = relationService.getProfile(relationReq);
            if (relationRes == null) return null;

            if (relationRes.resultCode != 100) return null;

            account = new ContactAccount(relationRes.friendVO);
        } catch (RpcException e) {
            this.logger.error("SocialSdk_Sdk", e);
            return account;
        }

        // The pinyin library is loaded, applied to this account and released within this call.
        try {
            PinyinSearchService pinyinSearchService = (PinyinSearchService) this.getMicroApplicationContext().findServiceByInterface(PinyinSearchService.class.getName());
            pinyinSearchService.loadPinyinLib();
            account.initPinyin(pinyinSearchService);
            pinyinSearchService.releasePinyinLib();
        } catch (RpcException e) {
            this.logger.error("SocialSdk_Sdk", e);
        }

        return account;

    }

    /**
     * Limits search-index rebuilding to once per 20 minutes (1,200,000 ms) per service instance.
     * Math.abs makes a clock moved backward count as recent too; a call 5 minutes before the
     * stored time is skipped. The timestamp is stored before the task runs, so a failed rebuild
     * still blocks retries for 20 minutes.
     */
    public void updateAccountSearchIndexAsync() {
        long nowTime = System.currentTimeMillis();
        if (Math.abs(this.lastSearchIndexUpdate - nowTime) > 1200000L) {
            this.lastSearchIndexUpdate = nowTime;
            TaskScheduleService scheduleService = (TaskScheduleService) this.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            // A local IO-priority executor is used here, separate from the urgent executor field
            // of the same name.
            ThreadPoolExecutor executor = scheduleService.acquireExecutor(ScheduleType.IO);
            executor.execute(new AccountSearchIndexRunnable(this));
        }

    }

    /**
     * Replaces all local labels with the server's tag groups. Each property becomes one label row
     * keyed by its id, plus one row per target user keyed targetUserId-labelId. When the RPC fails
     * or returns a code other than 100, the stored last-update time for labels is removed.
     */
    public void updateLocalLabelByRpc(int labelType) {
        boolean success = false;
        UserLabelDaoOp labelDaoOp = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);

        try {
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            TagGroupInfoService taggroupService = rpcService.getBgRpcProxy(TagGroupInfoService.class);
            TagGroupInfoRequest tagRequest = new TagGroupInfoRequest();
            tagRequest.userId = BaseHelperUtil.obtainUserId();
            TagGroupInfoResult tagResult = taggroupService.queryTags(tagRequest);
            if (tagResult != null && tagResult.resultCode.intValue() == 100) {
                success = true;
                List propertys = tagResult.propertys;
                List labels = new ArrayList();
                List keys = new ArrayList();
                if (propertys != null && !propertys.isEmpty()) {
                    Iterator propertyIterator = propertys.iterator();

                    label53:
                    while (true) {
                        while (true) {
                            if (!propertyIterator.hasNext()) {
                                break label53;
                            }

                            Property property = (Property) propertyIterator.next();
                            String labelId = property.propertyId;
                            String labelName = property.property;
                            UserLabel userLabel = new UserLabel();
                            userLabel.labelId = labelId;
                            userLabel.labelName = labelName;
                            // Example: property L1 with targets u1 and u2 yields keys L1, u1-L1
                            // and u2-L1. The log then reports 1 label and 3 − 1 = 2 people.
                            userLabel.userLabelId = labelId;
                            labels.add(userLabel);
                            keys.add(labelId);
                            if (property.targetUserIds != null && !property.targetUserIds.isEmpty()) {
                                Iterator targetUserIterator = property.targetUserIds.iterator();

                                while (targetUserIterator.hasNext()) {
                                    String targetUserId = (String) targetUserIterator.next();
                                    UserLabel friendLabel = new UserLabel();
                                    friendLabel.labelId = labelId;
                                    friendLabel.labelName = labelName;
                                    friendLabel.userLabelId = targetUserId + "-" + labelId;
                                    friendLabel.targetUserId = targetUserId;
                                    labels.add(friendLabel);
                                    keys.add(targetUserId + "-" + labelId);
                                }
                            }
                        }
                    }
                }

                // The local store is updated even when the server returned no properties, in which
                // case both lists are empty.
                labelDaoOp.updateLocalAllLabel(labels, keys);
                int labelCount = propertys != null ? propertys.size() : 0;
                LoggerFactory.getTraceLogger().info("SocialSdk_label", labelType + ":获取标签总数为 = " + labelCount + ",对应人数为：" + (labels.size() - labelCount));
            } else {
                this.logger.info("SocialSdk_label", labelType + ":RPC更新标签失败,desc = " + (tagResult == null ? "null" : tagResult.resultDesc));
            }
        } catch (RpcException e) {
        }

        // 更新失败时清除上次更新时间
        if (!success) {
            // An RpcException is swallowed above and leaves success false, so it also ends up
            // here.
            SocialPreferenceManager.remove(1, "label_update_lastTime_" + BaseHelperUtil.obtainUserId());
        }

    }

    //把外边的更新到本地
    public void updateRecentListExternal(List recentSessionBundles) {


        // Merges sessions supplied by other modules into the current user's recent list and logs
        // them. Without a user, or with a null or empty list, only an error is logged; a missing
        // DAO skips the update silently.
        if (BaseHelperUtil.obtainUserId() == null) {
            this.logger.error("SocialSdk_label", "updateRecentListExternal: userid=null");
        } else if (recentSessionBundles != null && !recentSessionBundles.isEmpty()) {
            SocialSdkLoadService.getService().loadSdk(false, false, null);
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            if (dataOp != null) {
                dataOp.updateRecentSessionsFromExternal(recentSessionBundles);
                RecentSessionExternalMsgLog.getInstance().addInserMsgLog(recentSessionBundles);
            }
        } else {
            this.logger.error("SocialSdk_Sdk", "updateRecentListExternal:空列表数据");
        }

    }

    /**
     * Variant for a given user id, without SDK loading; an empty id or list only logs.
     */
    public void updateRecentListInner(String userId, List recentSessionBundles) {
        if (recentSessionBundles != null && !recentSessionBundles.isEmpty() && !TextUtils.isEmpty(userId)) {
            RecentSessionDaoOp dataOp = UserIndependentCache.getCacheObj(userId, RecentSessionDaoOp.class);
            if (dataOp != null) {
                dataOp.updateRecentSessionsFromExternal(recentSessionBundles);
                RecentSessionExternalMsgLog.getInstance().addInserMsgLog(recentSessionBundles);
            }
        } else {
            this.logger.error("SocialSdk_Sdk", "updateRecentListExternal:空列表数据，或者userId为空");
        }

    }

    /**
     * Uploads the phone's contacts, throttled per user. On the main thread it only queues
     * SystemContactsUploadRunnable with the same arguments. Otherwise it picks a minimum interval,
     * forces a full sync on certain stored flags, skips the upload when the last one is too
     * recent, and starts MobileContactUploader. Callback codes here: (false,3,false) for no user
     * or a start failure, and (true,5,true) when skipped by the interval.
     */
    public void uploadSystemContactsAsync(ContactsUploaderStrategy contactsUploaderStrategy, ContactsUploaderDetailCallback contactsUploaderCallback, boolean needForce, boolean needFullSync) {
        boolean isInMainThread = Looper.getMainLooper() == Looper.myLooper() ? true : false;
        if (isInMainThread) {
            this.executor.execute(new SystemContactsUploadRunnable(this, contactsUploaderStrategy, contactsUploaderCallback, needForce, needFullSync));
        } else {
            // Interval: 30 minutes (1,800,000 ms) by default and on a good network, 2 hours
            // (7,200,000 ms) with a null strategy. It drops to 2 seconds when the last upload
            // failed, which overrides both.
            long duration = 1800000L;
            if (contactsUploaderStrategy == null) {
                duration = 7200000L;
            } else if (BaseHelperUtil.isGoodNetwork()) {
                duration = 1800000L;
            }

            String userId = BaseHelperUtil.obtainUserId();
            // Without a logged-in user, flag clearing is sent to the background and the callback
            // gets a failure; nothing is uploaded.
            if (TextUtils.isEmpty(userId)) {
                this.clearMiuiPermissionFlag(true);
                if (contactsUploaderCallback != null) {
                    contactsUploaderCallback.uploadResult(false, 3, false);
                }

            } else {
                boolean uploadFailed = SocialPreferenceManager.getBoolean(1, "upload_fail" + userId, false);
                if (uploadFailed) {
                    duration = 2000L;
                }

                // system_mo_changed is consumed: it is reset to false as soon as it forces a full
                // sync. need_upload_all is only read here and stays set.
                if (SocialPreferenceManager.getBoolean(1, "system_mo_changed" + userId, false)) {
                    SocialPreferenceManager.putBoolean(1, "system_mo_changed" + userId, false);
                    this.logger.debug("SocialSdk_Sdk", "uploadSystemContactsAsync:监测到变更强制上传");
                    needFullSync = true;
                }

                if (SocialPreferenceManager.getBoolean(1, "need_upload_all" + userId, false)) {
                    this.logger.debug("SocialSdk_Sdk", "uploadSystemContactsAsync:服务器通知强制上传");
                    needFullSync = true;
                }

                DeviceInfo deviceInfo = DeviceInfo.getInstance();
                String mDid = deviceInfo.getmDid();
                String lastDid = SocialPreferenceManager.getString(1, "upload_device_id" + userId, "");
                // A device id change forces a full sync only when an earlier id was stored; the
                // first run, with no stored id, does not.
                if (!TextUtils.equals(mDid, lastDid) && !TextUtils.isEmpty(lastDid)) {
                    this.logger.debug("SocialSdk_Sdk", "uploadSystemContactsAsync:deviceid变更强制上传");
                    needFullSync = true;
                }

                long uploadTime = SocialPreferenceManager.getLong("mobile_upload_timestampv2" + userId, 0L);
                this.neverUploaded = uploadTime == 0L;
                long timestamp = System.currentTimeMillis();
                boolean skipUpload = false;
                // Within the interval and without a full-sync reason, the upload is skipped unless
                // the last upload record was cleared and the system has contacts. Example: with
                // the 30-minute interval, a last upload 20 minutes ago is skipped and one 40
                // minutes ago uploads. A skip with a callback answers (true,5,true) and returns
                // before the final flag clearing; without a callback it falls through to it.
                if (Math.abs(timestamp - uploadTime) <= duration && !needFullSync) {
                    boolean canReupload = MobileContactUploader.hadClearLastUpload(userId) && MobileRecordDaoOp.getSystemContactCount() > 0;
                    this.logger.debug("SocialSdk_Sdk", "开启权限重新上传通讯录:" + canReupload);
                    if (!canReupload) {
                        this.logger.debug("SocialSdk_Sdk", "uploadSystemContactsAsync:无需上传, 时间间隔未到");
                        if (contactsUploaderCallback != null) {
                            this.clearMiuiPermissionFlag(true);
                            contactsUploaderCallback.uploadResult(true, 5, true);
                            return;
                        }

                        skipUpload = true;
                    }
                }

                if (!skipUpload) {
                    try {
                        if (!this.isModuleLoaded()) {
                            SocialSdkLoadService.getService().loadSdk(false, false, null);
                        }

                        MobileContactUploader uploader = new MobileContactUploader(needForce);
                        this.logger.debug("SocialSdk_Sdk", "uploadSystemContactsAsync:开始上传系统通讯录" + uploadFailed);
                        // Data is moved between databases once per user. After an earlier upload
                        // it is transferred and the flag set; on the first upload the flag is set
                        // with no transfer.
                        boolean dbTransfer = SocialPreferenceManager.getBoolean("mobile_db_transfer" + userId, false);
                        if (uploadTime != 0L && !dbTransfer) {
                            uploader.transferDataBetweenDb();
                            SocialPreferenceManager.putBoolean("mobile_db_transfer" + userId, true);
                        } else if (uploadTime == 0L) {
                            SocialPreferenceManager.putBoolean("mobile_db_transfer" + userId, true);
                        }

                        // Counts as a first upload when no upload was recorded, or when the last
                        // one was cleared and the uploader's order is 0.
                        boolean isFirstUpload = uploadTime == 0L || MobileContactUploader.hadClearLastUpload(userId) && uploader.getUploadOrder() == 0;
                        uploader.updateContactsAsync(contactsUploaderCallback, isFirstUpload);
                        // The timestamp is saved right after updateContactsAsync is called, so it
                        // marks the start of the upload, not its completion. It is not written if
                        // that call throws.
                        SocialPreferenceManager.putLong("mobile_upload_timestampv2" + userId, timestamp);
                    } catch (Exception e) {
                        this.logger.error("SocialSdk_Sdk", e);
                        // A start failure with a callback reports failure and returns. Without a
                        // callback, only the log remains and the method goes on to clear the flag.
                        if (contactsUploaderCallback != null) {
                            this.clearMiuiPermissionFlag(true);
                            contactsUploaderCallback.uploadResult(false, 3, false);
                            return;
                        }
                    }
                }

                // Runs on this non-main thread, so it can block for one second when the
                // miui_permission_crash flag is set.
                this.clearMiuiPermissionFlag(false);
            }
        }
    }
}
