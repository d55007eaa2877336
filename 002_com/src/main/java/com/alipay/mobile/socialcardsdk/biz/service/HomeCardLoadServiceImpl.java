/*
 * Loads the social card module for a logged-in user: it registers the card templates, initialises
 * HomeCardDataManager for that user, and subscribes callbacks for six long-link sync business
 * types. loadSocialCardModule skips the full setup when the module is loaded and the data manager
 * already belongs to the same user, and then only re-registers the callbacks.
 * refreshSocialCardModule runs the full setup every time. All state is static: the cached sync
 * service, the six callback objects, and moduleLoaded. initModule clears that flag first and sets
 * it only after every step has finished, so an exception part way through leaves it false.
 */
package com.alipay.mobile.socialcardsdk.biz.service;

import android.text.TextUtils;

import com.alipay.mobile.cardbiz.bridge.CardBridgeController;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;
import com.alipay.mobile.socialcardsdk.biz.sync.CardNewMsgSyncCallback;
import com.alipay.mobile.socialcardsdk.biz.sync.CardRemindSyncCallback;
import com.alipay.mobile.socialcardsdk.biz.sync.CardRevokeSyncCallback;
import com.alipay.mobile.socialcardsdk.biz.sync.CardUpdateDeleteSyncCallback;
import com.alipay.mobile.socialcardsdk.biz.sync.FeedCardSyncCallback;
import com.alipay.mobile.socialcardsdk.biz.sync.SyncReceiver;
import com.alipay.mobile.socialcardwidget.businesscard.FeedDetailTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.HomeTemplateConfigure;
import com.alipay.mobile.socialcardwidget.businesscard.MistTemplateManager;
import com.alipay.mobile.socialcardwidget.businesscard.PersonalProfileTemplateConfig;
import com.alipay.mobile.socialcardwidget.businesscard.TimelineTemplateConfig;
import com.alipay.mobile.socialcardwidget.service.HomeCardLoadService;

/**
 * Social Card模块内部功能提供服务
 */
public class HomeCardLoadServiceImpl extends HomeCardLoadService {

    /**
     * Read by isModuleLoaded and by loadSocialCardModule to decide between a full initModule and a
     * plain callback re-registration.
     */
    private static boolean moduleLoaded = false;

    /**
     * 卡片已经删除
     */
    public static final String SOCIALCARD_SYNC_BIZTYPE_GLOBAL_REVOKE = "UCF-DEL-G";

    /**
     * 普生卡片有更新 - biztype
     */
    public static final String SOCIALCARD_SYNC_BIZTYPE_NORMALCARD_UPDATE = "UCF-HCCO";

    /**
     * 被点赞
     */
    public static final String FU_CARD_SYNC_DOWN = "FC-PRAISE";

    /**
     * Looked up lazily by getSyncService and then cached for the life of the process.
     */
    private static volatile LongLinkSyncService syncService = null;
    /**
     * Each callback is created on the first registration and kept in a static field, so later
     * registrations pass the same instance instead of a new one.
     */
    private static CardNewMsgSyncCallback homeCallback;
    private static CardUpdateDeleteSyncCallback cardDetailCallback;
    private static CardRevokeSyncCallback deleteGlobalCallback;
    private static CardRemindSyncCallback commentCallback;
    private static SyncReceiver normalCardUpdateCallback;
    private static FeedCardSyncCallback praiseCallback;

    /**
     * The lookup happens under the class lock, so concurrent first callers do a single lookup. If
     * the framework returns null, the field stays null and the next call tries again.
     */
    private static LongLinkSyncService getSyncService() {
        synchronized (HomeCardLoadServiceImpl.class) {
            if (syncService == null) {
                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                        .getMicroApplicationContext();
                syncService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
            }
            return syncService;
        }
    }

    /**
     * 初始化调用
     */
    private static void initModule(String loginUserId) {
        // Cleared first so isModuleLoaded reports false while a refresh or user switch is
        // re-initialising.
        moduleLoaded = false;
        LongLinkSyncService longLinkSyncService = getSyncService();
        // A missing sync service is only logged; templates and the data manager are still set up,
        // and registerSyncCallbacks logs again and registers nothing.
        if (longLinkSyncService == null) {
            SocialLogger.info("casd", "initSocialCardModuleForLoggin:syncService初始化失败");
        }

        // 注册模板
        HomeTemplateConfigure.checkToRegisterAllTemplate(null);
        PersonalProfileTemplateConfig.checkToRegisterAllTemplate(null);
        FeedDetailTemplateConfig.checkToRegisterAllTemplate(null);
        TimelineTemplateConfig.checkToRegisterAllTemplate(null);
        CardBridgeController.registerExtCardConfig();
        
        // Stores loginUserId in the data manager; loadSocialCardModule later compares its userId
        // with the login id to decide whether setup can be skipped.
        HomeCardDataManager.init(loginUserId);

        // Callbacks are registered only after the data manager is initialised for the user.
        registerSyncCallbacks();

        // The return value is unused; the call only obtains the template manager instance before
        // the module is marked loaded.
        MistTemplateManager.getInstance();
        moduleLoaded = true;
    }

    /**
     * 注册callback
     */
    private static void registerSyncCallbacks() {
        LongLinkSyncService longLinkSyncService = getSyncService();
        if (longLinkSyncService == null) {
            SocialLogger.info("casd", "registerSyncCallback:syncService初始化失败");
        } else {
            // 注册首页的通知
            String socialcard_sync_biztype = "UCF-HCNO";
            // Each business type follows the same two steps: registerBiz first, then
            // registerBizCallback with the lazily created callback for that type.
            syncService.registerBiz(socialcard_sync_biztype);
            if (homeCallback == null) {
                homeCallback = new CardNewMsgSyncCallback();
            }
            syncService.registerBizCallback(socialcard_sync_biztype, homeCallback);

            // 注册卡片详情的通知
            socialcard_sync_biztype = "UCF-HCDO";
            syncService.registerBiz(socialcard_sync_biztype);
            if (cardDetailCallback == null) {
                cardDetailCallback = new CardUpdateDeleteSyncCallback();
            }
            syncService.registerBizCallback(socialcard_sync_biztype, cardDetailCallback);
            
            // 注册卡片彻底删除的通知
            socialcard_sync_biztype = SOCIALCARD_SYNC_BIZTYPE_GLOBAL_REVOKE;
            syncService.registerBiz(socialcard_sync_biztype);
            if (deleteGlobalCallback == null) {
                deleteGlobalCallback = new CardRevokeSyncCallback();
            }
            syncService.registerBizCallback(socialcard_sync_biztype, deleteGlobalCallback);
            
            // 注册评论提醒的通知
            socialcard_sync_biztype = "UCF-COMS";
            syncService.registerBiz(socialcard_sync_biztype);
            if (commentCallback == null) {
                commentCallback = new CardRemindSyncCallback();
            }
            // Reset on every registration, including the repeat calls made by loadSocialCardModule
            // when the user is unchanged.
            HomeCardDataManager.getInstance().avatarView = false;
            syncService.registerBizCallback(socialcard_sync_biztype, commentCallback);

            //注冊首页信息卡通知
            socialcard_sync_biztype=SOCIALCARD_SYNC_BIZTYPE_NORMALCARD_UPDATE;
            syncService.registerBiz(socialcard_sync_biztype);
            if (normalCardUpdateCallback==null){
                normalCardUpdateCallback = new SyncReceiver();
            }
            syncService.registerBizCallback(socialcard_sync_biztype,normalCardUpdateCallback);

            //注册feed流点赞通知
            socialcard_sync_biztype = FU_CARD_SYNC_DOWN;
            syncService.registerBiz(socialcard_sync_biztype);
            if(praiseCallback == null){
                praiseCallback = new FeedCardSyncCallback();
            }
            syncService.registerBizCallback(socialcard_sync_biztype, praiseCallback);

            SocialLogger.info("casd", "registerSyncCallback:注册socialcard sync结束");
        }

    }

    @Override
    public void loadSocialCardModule(String loginUserId) {
        /**
         * 模块已加载且用户未变时，不再重新初始化，只重新注册sync回调。
         */
    	if(moduleLoaded){
    		HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
    		// TextUtils.equals treats two nulls as equal, so a null stored userId and a null
    		// loginUserId count as the same user. Example: stored "A" and login "B" fall through
    		// to initModule.
    		if (homeCardDataManager != null&&TextUtils.equals(homeCardDataManager.userId, loginUserId)) {
    			SocialLogger.info("casd", "loadSocialCardModule:已经初始化");
    			// Same user: the callbacks are re-registered with the existing instances and no
    			// templates are reloaded.
    			registerSyncCallbacks();
    			return ;
    		}
    	}
        initModule(loginUserId);
    }

    @Override
    public boolean isModuleLoaded() {
        return moduleLoaded;
    }

    @Override
    public void refreshSocialCardModule(String loginUserId) {
        SocialLogger.info("casd", "refreshHomeCardModule:start");
        // Runs the full setup regardless of moduleLoaded or the current user.
        initModule(loginUserId);
    }

    @Override
    public void loadMoreModule(String s) {
    }

}
