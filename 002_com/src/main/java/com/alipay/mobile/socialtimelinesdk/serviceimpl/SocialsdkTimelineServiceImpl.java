/*
 * Implements the timeline service. It initialises the per-user TimelineDataManager, registers
 * handlers for long-link sync pushes, and forwards feed-session queries and updates to that
 * manager. Module state is static, so it is shared by every instance. That state is the cached
 * sync service, the three sync callbacks and the moduleLoaded flag. loadTimeLineModule and
 * refreshTimeLineModule have to run first. Until then, the manager-backed methods only log and
 * return, or hand back their input.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.personalbase.share.inner.RedEnvelopObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;
import com.alipay.mobile.socialtimelinesdk.processer.FeedHelper;
import com.alipay.mobile.socialtimelinesdk.processer.SocialFeedDeleteCallback;
import com.alipay.mobile.socialtimelinesdk.processer.SocialFriendPublishCallback;
import com.alipay.mobile.socialtimelinesdk.processer.SocialOptionSyncDownCallback;
import com.alipay.mobiledataprod.biz.vo.SceneVOPB;
import com.alipay.mobiledataprod.biz.zhome.rpc.ZHomeSettingRPCService;
import com.alipay.mobiledataprod.biz.zhome.rpc.vo.req.BaseReqPB;
import com.alipay.mobiledataprod.biz.zhome.rpc.vo.resp.FetchIgnoreSceCodeListRespPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialsdkTimelineServiceImpl extends SocialSdkTimeLineService {
    /**
     * The current delete biz type. Both it and the older one below are registered with the same
     * delete callback, so pushes under either type are handled alike.
     */
    public static final String SOCIAL_SYNC_BIZTYPE_DELETEFEED = "UCHAT-LCO";
    public static final String SOCIAL_SYNC_BIZTYPE_DELETEFEED_OLD = "UCHAT-LCM";
    /**
     * Declared volatile and written only inside the class-level lock in getSyncService.
     * registerSyncCallbacks reads the field directly, but only after getSyncService has returned
     * non-null.
     */
    private static volatile LongLinkSyncService syncService = null;
    /**
     * The three callbacks are created lazily, once each, and reused every time registration runs
     * again.
     */
    private static SocialOptionSyncDownCallback optionSyncDownCallback = null;
    private static SocialFeedDeleteCallback feedDeleteCallback = null;
    private static SocialFriendPublishCallback friendPublishCallback = null;
    /**
     * Set to false at the start of initialisation and to true at the end. It becomes true even
     * when the sync service could not be found.
     */
    private static boolean moduleLoaded = false;

    // Looks up the long-link sync service once and caches it.
    private static LongLinkSyncService getSyncService() {
        // The lock covers both the null check and the lookup, so concurrent first calls do one
        // lookup. A null result is not cached, and the next call looks it up again.
        synchronized (SocialsdkTimelineServiceImpl.class) {
            if (syncService == null) {
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                Class<LongLinkSyncService> cls = LongLinkSyncService.class;
                syncService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(cls.getName());
            }
            return syncService;
        }
    }

    /**
     * Initialisation carries on even without a sync service. The data manager is still rebuilt for
     * user str, and callback registration just logs and returns early.
     */
    private static void initTimeLineModule(String str) {
        moduleLoaded = false;
        if (getSyncService() == null) {
            SocialLogger.info("tm", "initTimeLineModuleForLoggin:syncService初始化失败");
        }
        TimelineDataManager.refreshInstance(str);
        registerSyncCallbacks();
        moduleLoaded = true;
    }

    /**
     * Each biz type is registered before its callback is attached. Four biz types are used: option
     * sync, the new and old feed delete, and friend publish.
     */
    private static void registerSyncCallbacks() {
        if (getSyncService() == null) {
            SocialLogger.info("tm", "registerSyncCallback:syncService初始化失败");
            return;
        }
        syncService.registerBiz("UCF-COR");
        if (optionSyncDownCallback == null) {
            optionSyncDownCallback = new SocialOptionSyncDownCallback();
        }
        syncService.registerBizCallback("UCF-COR", optionSyncDownCallback);
        syncService.registerBiz("UCHAT-LCO");
        if (feedDeleteCallback == null) {
            feedDeleteCallback = new SocialFeedDeleteCallback();
        }
        syncService.registerBizCallback("UCHAT-LCO", feedDeleteCallback);
        syncService.registerBiz("UCHAT-LCM");
        syncService.registerBizCallback("UCHAT-LCM", feedDeleteCallback);
        syncService.registerBiz("UCF-MLFN");
        if (friendPublishCallback == null) {
            friendPublishCallback = new SocialFriendPublishCallback();
        }
        syncService.registerBizCallback("UCF-MLFN", friendPublishCallback);
        SocialLogger.info("tm", "registerSyncCallback:注册生活圈sync结束");
    }

    @Override
    public void clearFeedSessionMsgMark(int i2) {
        // When no data manager exists yet, the call is logged and dropped, and nothing is cleared.
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm", "timelinedatamanager is null return");
            return;
        }
        TimelineDataManager.getInstance().clearFeedSessionMsgMark(i2);
    }

    @Override
    public void deletePersonalFeedByClientId(String str) {
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm", "timelinedatamanager is null return");
        } else {
            TimelineDataManager.getInstance().deletePersonalFeedByClientId(str);
        }
    }

    @Override // com.alipay.mobile.personalbase.service.SocialSdkTimeLineService
    public boolean deleteUsersHomeFeed(List list) {
        SocialLogger.error("tm", "pd 新需求，不需要删除本地动态了");
        return true;
    }

    // Maps each biz type to 1 if the server lists it as ignored, otherwise 0.
    @Override
    public HashMap getMomentsStatusByBizType(ArrayList arrayList) {
        // A null list gives null. A non-null list gives a map, which stays empty if the RPC status
        // is not "RETURN_OK" or an RpcException is thrown.
        if (arrayList == null) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        HashMap map = new HashMap(arrayList.size());
        try {
            Class<RpcService> cls = RpcService.class;
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(cls.getName());
            Class<ZHomeSettingRPCService> cls3 = ZHomeSettingRPCService.class;
            ZHomeSettingRPCService zHomeSettingRPCService = rpcService.getRpcProxy(cls3);
            BaseReqPB baseReqPB = new BaseReqPB();
            baseReqPB.channel = "";
            baseReqPB.userId = "";
            baseReqPB.source = "";
            // The request carries empty channel, userId and source strings.
            FetchIgnoreSceCodeListRespPB fetchIgnoreSceCodeListRespPBFetchIgonreSceCodeList = zHomeSettingRPCService.fetchIgonreSceCodeList(baseReqPB);
            if (fetchIgnoreSceCodeListRespPBFetchIgonreSceCodeList != null && TextUtils.equals(fetchIgnoreSceCodeListRespPBFetchIgonreSceCodeList.resultStatus, "RETURN_OK")) {
                for (int i2 = 0; i2 < fetchIgnoreSceCodeListRespPBFetchIgonreSceCodeList.ignoreScencList.size(); i2++) {
                    arrayList2.add(fetchIgnoreSceCodeListRespPBFetchIgonreSceCodeList.ignoreScencList.get(i2).bizType);
                }
                // Example: for input [A, B] with a server ignore list naming only B, the map
                // becomes {A=0, B=1}. Duplicate inputs collapse into one key.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    if (arrayList2.contains(arrayList.get(i3))) {
                        map.put(arrayList.get(i3), 1);
                    } else {
                        map.put(arrayList.get(i3), 0);
                    }
                }
            }
        } catch (RpcException e) {
            SocialLogger.error("tm", "获取动态信息列表RPC 异常");
        }
        return map;
    }

    @Override
    public boolean isModuleLoaded() {
        // Reads the static flag, so the answer is the same for every instance.
        return moduleLoaded;
    }

    @Override
    public void loadMoreModule(String str) {
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm", "timelinedatamanager is null, loadMoreModule return false");
            return;
        }
        SocialLogger.info("tm", "loadMoreModule!");
        // These four manager steps always run in this order, and only when the manager exists.
        TimelineDataManager.getInstance().updateSending2Fail();
        TimelineDataManager.getInstance().fixOldFeedSessionId();
        TimelineDataManager.getInstance().mockFriendPubSession();
        TimelineDataManager.getInstance().refreshFeedSeesionUnreadMsg(false);
    }

    @Override
    public void loadTimeLineModule(String str) {
        SocialLogger.info("tm", "loadTimeLineModule:start");
        // A full re-initialisation happens when the module was never loaded, when there is no
        // manager, or when the manager belongs to a different user id. When the same user is
        // already loaded, only the sync callbacks are registered again.
        if (!moduleLoaded || TimelineDataManager.getInstance() == null || !TextUtils.equals(TimelineDataManager.getInstance().mCurrentUserId, str)) {
            initTimeLineModule(str);
        } else {
            SocialLogger.info("tm", "loadTimeLineModule:已经初始化");
            registerSyncCallbacks();
        }
    }

    @Override // com.alipay.mobile.personalbase.service.SocialSdkTimeLineService
    public String mediaMessage2String(SocialMediaMessage socialMediaMessage) {
        // Delegates with a null bundle.
        return mediaMessage2String(socialMediaMessage, null);
    }

    @Override
    public String mediaMessage2String(SocialMediaMessage socialMediaMessage, Bundle bundle) {
        // Returns only the templateData of the card that FeedHelper builds from the message.
        return FeedHelper.convertBaseCard(socialMediaMessage, bundle).templateData;
    }

    @Override
    public int queryFeedSessionMsgMark(int i2) {
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm", "timelinedatamanager is null return");
            // With no manager, the requested value i2 is returned unchanged.
            return i2;
        }
        return TimelineDataManager.getInstance().queryFeedSessionMsgMark(i2);
    }

    @Override
    public void refreshTimeLineModule(String str) {
        SocialLogger.info("tm", "refreshTimeLineModule:start");
        // Always re-initialises, even for the user already loaded.
        initTimeLineModule(str);
    }

    @Override
    public void shareMessageDirect(ShareModel shareModel) {
        SocialLogger.info("tm", "ChatService 直接分享一条生活圈消息");
        SocialMediaMessage socialMediaMessage = new SocialMediaMessage();
        socialMediaMessage.title = shareModel.getText();
        RedEnvelopObject redEnvelopObject = new RedEnvelopObject();
        redEnvelopObject.linkUrl = shareModel.getUrl();
        redEnvelopObject.image = shareModel.getBigImage();
        redEnvelopObject.width = shareModel.getImageWidth();
        redEnvelopObject.height = shareModel.getImageHeight();
        // The iOS fields come from the extend map. Any exception, such as a missing width key
        // failing to unbox or the map being null, resets all three to the main image and its size.
        // For example, if iOSImage is present but iOSImageWidth is missing, iOSImage is still
        // replaced by the big image.
        try {
            redEnvelopObject.iOSImage = (String) shareModel.getExtendMaps().get("iOSImage");
            redEnvelopObject.iOSWidth = ((Integer) shareModel.getExtendMaps().get("iOSImageWidth")).intValue();
            redEnvelopObject.iOSHeight = ((Integer) shareModel.getExtendMaps().get("iOSImageHeight")).intValue();
        } catch (Exception e) {
            redEnvelopObject.iOSImage = shareModel.getBigImage();
            redEnvelopObject.iOSWidth = shareModel.getImageWidth();
            redEnvelopObject.iOSHeight = shareModel.getImageHeight();
            SocialLogger.error("tm", "shareTimeline parse error", e);
        }
        socialMediaMessage.mediaObject = redEnvelopObject;
        // The share service is looked up on every call. The message is passed with true as the
        // second argument and null as the third.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        Class<SocialSdkShareService> cls = SocialSdkShareService.class;
        ((SocialSdkShareService) microApplicationContext.findServiceByInterface(cls.getName())).shareFeedMessage(socialMediaMessage, true, null);
    }

    @Override
    public void updateSharedFeedSessionMsg(long j2) {
        // With no manager, the update is logged and skipped.
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm", "timelinedatamanager is null return");
            return;
        }
        TimelineDataManager.getInstance().updateSharedFeedSessionMsg(j2);
    }
}
