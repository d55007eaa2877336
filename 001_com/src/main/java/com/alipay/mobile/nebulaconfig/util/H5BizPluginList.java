/*
 * Holds one static list of H5PluginConfig entries that H5ConfigServiceImpl.onCreate passes to
 * H5Service.addH5PluginConfigList. Each entry pairs a grouping string and a plugin class name,
 * given as text, with a scope of "page", "service" or "session" and a '|'-separated string of
 * names. A few entries add a fifth argument, false. An instance initializer fills the list when
 * the class is first initialized, so its contents are fixed for the process, except for the one
 * entry gated on the Android SDK level.
 */
package com.alipay.mobile.nebulaconfig.util;

import android.os.Build;

import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no constructors or instance members of its own; the static list is its only member.
 */
public class H5BizPluginList {
    /**
     * Built as an anonymous ArrayList subclass whose instance initializer runs the add calls in
     * order, so the list order matches the source order below. Every reader of this field shares
     * the same list object, so adding or removing entries at runtime changes what any later reader
     * sees, including a later onCreate.
     */
    public static List<H5PluginConfig> bizPluginList = new ArrayList<H5PluginConfig>() {
        {
            // Argument order: grouping string, plugin class name as a string, scope, then names
            // joined by '|'. Because the class is given as text, the compiler does not check it,
            // and a renamed or moved plugin class still builds here. This entry carries five
            // names, each with the 'H5OfflineCodePlugin.' prefix written into the string itself.
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5OfflineCodePlugin", "page", "H5OfflineCodePlugin.generateCode|H5OfflineCodePlugin.queryNfcStatus|H5OfflineCodePlugin.queryNfcDeviceStatus|H5OfflineCodePlugin.openNfc|H5OfflineCodePlugin.closeNfc"));
            // Twelve names sit in one string here; keep the '|' separators with no spaces, as
            // every entry in the list does.
            add(new H5PluginConfig("android-phone-wallet-o2ocommon", "com.alipay.android.phone.o2o.o2ocommon.h5bridge.H5PluginRoute", "page", "h5PageError|rewardComment|uploadToDjango|getTitleAndStatusbarHeight|getKBLocation|openKBLocationSetting|controlKBLocationBar|openCitySelectPage|getRedDotSyncData|writeRedDotSyncData|getO2ODeviceToken|getKBCityInfo"));
            // Same grouping string as the entry above, with a different class; the first argument
            // repeats across many entries, so it does not identify an entry on its own.
            add(new H5PluginConfig("android-phone-wallet-o2ocommon", "com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.h5plugin.H5SemLoggerPlugin", "page", "semLog"));
            // 'h5PageShouldLoadUrl' is also listed by H5ServicePlugin and by H5AuthPlugin, the
            // latter under 'session', so three classes claim the same name. Renaming it here
            // leaves the other two entries untouched.
            add(new H5PluginConfig("android-phone-mobilesdk-router", "com.alipay.mobile.pagerouter.impl.PagerRouterH5Plugin", "service", "h5PageShouldLoadUrl"));
            // location plugin
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5LocationPlugin", "page", "getLocation|startIndoorLocation|stopIndoorLocation|prefetchLocation|openLocation|chooseLocation|startContinuousLocation|stopContinuousLocation"));
            // This grouping string uses a dotted form rather than the hyphenated form most entries
            // use.
            add(new H5PluginConfig("com.alipay.android.phone.securitycommon", "com.alipay.mobile.security.zim.plugin.ZIMH5Plugin", "page", "zimIdentity"));
            // First entry using the five-argument form with false; entries without a fifth
            // argument use the four-argument constructor instead.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DownloadPlugin", "service", "h5PageDownload|downloadApp", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppPlugin", "service", "startApp|exitApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5TinyAppPlugin", "service", "restartTinyApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ScanPlugin", "service", "scan"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PhotoPlugin", "service", "photo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5UploadPlugin", "page", "upload|uploadFile"));
            // Two classes with the simple name H5PayPlugin are registered, this one and the next
            // in a different package, so only the full class string tells them apart. This one
            // also passes false.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PayPlugin", "page", "deposit|tradePay|specialCashPay", false));
            add(new H5PluginConfig("android-phone-wallet-phonecashier", "com.alipay.mobile.phonecashier.H5PayPlugin", "page", "spsafepay.paywithbizreqdata|spsafepay.getdevinfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SharePlugin", "page", "startShare|share|wechatShare|shareToChannel"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5RpcPlugin", "page", "rpc"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5OpenRpcPlugin", "page", "openRpc"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5MtopPlugin", "page", "mtop"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SyncPlugin", "page", "registerSync|unregisterSync|responseSyncNotify|refreshSyncSkey"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ContactPlugin", "page", "chooseContact|contact|alipayContact|contactSync"));
            // Ten names under 'service' scope, mixing call-style names such as login with
            // h5Page-prefixed ones such as h5PageLoadUrl.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ServicePlugin", "service", "login|checkApp|getSMSCode|getConfig|thirdPartyAuth|getThirdPartyAuthcode|keyboardBecomeVisible|h5PageJsCall|h5PageShouldLoadUrl|h5PageLoadUrl"));
            // Uses the 'session' scope and false; its single name repeats one already given to
            // H5ServicePlugin and PagerRouterH5Plugin.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.auth.H5AuthPlugin", "session", "h5PageShouldLoadUrl", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5MainLinkPlugin", "session", "h5MainLink"));
            // 'h5ToolbarMenuBt' is given to both this entry and the H5ReportPlugin entry that
            // follows.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5FavoritesPlugin", "page", "h5ToolbarMenuBt|h5PageScriptReady"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ReportPlugin", "page", "h5ToolbarMenuBt"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5BindTbPlugin", "page", "bindTB"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5LongClickOptionPlugin", "page", "h5PageLongClick"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5APDataStoragePlugin", "page", "setAPDataStorage|getAPDataStorage|removeAPDataStorage|clearAPDataStorage|switchControl|getSwitchControlStatus"));
            // 'downloadApp' here repeats a name from the earlier H5DownloadPlugin entry, so both
            // classes are listed for it.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PkgInfoPlugin", "page", "getPackageInfo|isInstalledPkg|installPkg|isDownloadedPkg|installPP|downloadApp|isDownloadingPkg"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5UserInfoPlugin", "page", "getUserInfo|getLdcUserInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DeviceTokenPlugin", "page", "getAppToken"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AlertPlugin", "page", "limitAlert"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SpeechPlugin", "page", "startSpeech|stopSpeech|isSpeechAvailable|cancelSpeech"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ClientInfoPlugin", "page", "getClientInfo"));
            // Another 'session' entry passing false; together with H5AuthPlugin, these are the two
            // entries from the auth package.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.auth.H5AliAutoLoginPlugin", "session", "aliAutoLogin", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ServerTimePlugin", "page", "getServerTime"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppInfoPlugin", "service", "getAppInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AllContactsPlugin", "page", "getAllContacts"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ShortCutPlugin", "page", "setShortCut|removeShortCut|isSupportShortCut"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5OpenAuthPlugin", "page", "getAuthCode|getAuthUserInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5QRCodePlugin", "page", "getQRCodeImage"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DTSchemePlugin", "page", "getDTSchemeValue|setDTSchemeValue"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PromptPlugin", "page", "prompt"));
            // Mixes file operations with 'h5PageClose'. That string differs from 'h5PageClosed',
            // which the monitoring entries near the end use.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5FilePlugin", "page", "saveFile|downloadFile|h5PageClose|getSavedFileInfo|removeSavedFile|getSavedFileList"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5CompressImagePlugin", "page", "compressImage"));
            // Names carry an 'afw.' prefix, so 'afw.installApp' and the 'installApp' of the next
            // entry are different strings.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.afw.AFWLaunchHelperPlugin", "page", "afw.checkDownload|afw.saveConfig|afw.stopSilentTask|afw.installApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppPackagePlugin", "page", "installApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5NetworkRepairPlugin", "page", "startRepair|h5PageReload"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WalletToastPlugin", "page", "hideToast|toast"));
            // Each of the three socket entries starting here uses 'session' scope, has one name
            // and passes false.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WebSocketConnectPlugin", "session", "connectSocket", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WebSocketClosePlugin", "session", "closeSocket", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WebSocketSendMsgPlugin", "session", "sendSocketMessage", false));
            // An entry may wrap its name string onto a continuation line; it is still the fourth
            // argument.
            add(new H5PluginConfig("android-phone-wallet-nebulauc", "com.alipay.mobile.nebulauc.plugin.H5UCPlugin", "page",
                    "setServiceWorkerID|clearServiceWorker|pushSWMessage"));
            add(new H5PluginConfig("com-android-mobile-tradeplugin", "com.android.mobile.tradeplugin.h5plugin.VideoOpenAccountPlugin", "page",
                    "videoRecordNative|stockPhotoNative|stockCodeCache|stockRemoteVideo"));
            add(new H5PluginConfig("android-phone-wallet-transferapp", "com.alipay.transfer.api.TFShareH5Plugin", "page", "TFShareWithCopyMgr"));
            // Fourteen names, all prefixed 'APSocialNebulaPlugin.' although the class is
            // SocialH5ContactPlugin. The prefix is plain text in each name and is shared by the
            // three socialcommonsdk entries below and by SocialH5ContactPluginNew near the end.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ContactPlugin", "service",
                    "APSocialNebulaPlugin.selectMultiContactJsApi|APSocialNebulaPlugin.shouldShowAcceptFriendWithUserId|APSocialNebulaPlugin.isMyFriend|APSocialNebulaPlugin.updateRecentListExternal|APSocialNebulaPlugin.removeRecentListExternal|APSocialNebulaPlugin.queryRecentStatusExternal|APSocialNebulaPlugin.queryExistingAccounts|APSocialNebulaPlugin.afterAcceptFriendRequest|APSocialNebulaPlugin.queryMobileContactAuthStatus|APSocialNebulaPlugin.queryFriendAndKnownMobileContactList|APSocialNebulaPlugin.addFriend|APSocialNebulaPlugin.queryMyGroups|APSocialNebulaPlugin.queryMyFriends|APSocialNebulaPlugin.queryAndSelectAccount"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5RewardPlugin", "page",
                    "APSocialNebulaPlugin.rewardJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ReportPlugin", "page",
                    "APSocialNebulaPlugin.reportChatMessages"));
            // The prefix here is 'SocialPublishFeedNebulaPlugin.', which matches its own class's
            // simple name, unlike the 'APSocialNebulaPlugin.' group.
            add(new H5PluginConfig("android-phone-wallet-socialfeedsmob", "com.alipay.android.phone.wallet.socialfeedsmob.plugin.SocialPublishFeedNebulaPlugin", "page",
                    "SocialPublishFeedNebulaPlugin.publishFeedJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ChatPlugin", "page",
                    "APSocialNebulaPlugin.shareMessageDirect|APSocialNebulaPlugin.socialChatScene|APSocialNebulaPlugin.mockChatMessage|APSocialNebulaPlugin.showShareDialog"));
            // Thirteen consecutive multimedia-jsbridge entries start here. Each has one class and
            // 'page' scope, and they are grouped by image, voice, video and file packages.
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageProcessPlugin", "page",
                    "compositeImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5PaintImageFilterPlugin", "page",
                    "paintImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageColorPlugin", "page",
                    "imageColor"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageComplexityPlugin", "page",
                    "imageComplexity"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageBuildUrlPlugin", "page",
                    "buildUrl"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5UploadImagePlugin", "page",
                    "uploadImage|downloadImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceRecordPlugin", "page",
                    "startAudioRecord|stopAudioRecord|cancelAudioRecord"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoicePlayPlugin", "page",
                    "startPlayAudio|pauseAudioPlay|resumeAudioPlay|stopAudioPlay"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceUploadPlugin", "page",
                    "uploadAudio"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoUploadPlugin", "page",
                    "uploadVideo"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoCompressPlugin", "page",
                    "compressVideo"));
            // 'uploadMFile' and 'downloadMFile' are distinct from the 'uploadFile' and
            // 'downloadFile' names in the nebulabiz entries.
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileUploadPlugin", "page",
                    "uploadMFile"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileDownloadPlugin", "page",
                    "downloadMFile"));
            add(new H5PluginConfig("android-phone-wallet-globalsearch", "com.alibaba.android.babylon.search.H5ParamsPlugIn",
                    "page", "setGlobalSearchArgs"));
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.payer.H5InterceptTouchEventPlugin",
                    "page", "requestDisallowInterceptTouchEvent"));
            // A 'service' entry whose single name carries a dotted prefix.
            add(new H5PluginConfig("android-phone-wallet-roosteryear", "com.alipay.android.phone.wallet.roosteryear.card.data.CardReceiveH5Plugin",
                    "service", "AlipayNewYearNebulaPlugin.showFuCard"));
            // 公众服务插件
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.android.phone.publicplatform.common.service.H5PublicPlatformPlugin",
                    "page", "addFollow|removeFollow|getRecommendList|getPPFollowStatus"));
            // 'h5PageStarted' is also listed by H5AdvicePlugin and H5PerformancePlugin further
            // down, so three classes name it.
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.android.phone.publicplatform.common.service.H5LifePanelPlugin", "page", "h5PageStarted|h5_titlebar_transstate_change"));
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.mobile.publicplatform.gray.GrayH5Plugin", "page", "callBackLifeContentStatus"));
            // 小程序
            add(new H5PluginConfig("android-phone-wallet-openplatformcommon", "com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatFormJsPlugin",
                    "page", "recentUsedTinyApps|deleteRecentUsedTinyAppRecode|canAppAddToHomeStage|moveRecentUsedAppToTop|addAppToHomeStage|closeAddComponentAction|addToHomeWithComponent|shouldShowAddComponent"));
            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.ShareRouteH5Plugin",
                    "page", "ShareRouteH5Plugin.shareJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.QuerryRemindH5Plugin",
                    "page", "queryUnreadRemindCount"));
            // A second class with the simple name H5FavoritesPlugin, in a different package from
            // the nebulabiz one; its names use the 'AlipayFavorite.' prefix.
            add(new H5PluginConfig("android-phone-wallet-favorite", "com.alipay.android.phone.personalapp.favorite.jsapi.H5FavoritesPlugin",
                    "page", "AlipayFavorite.addFavoriteItem|AlipayFavorite.isItemAdded|AlipayFavorite.deleteItem"));
            add(new H5PluginConfig("android-phone-wallet-ppchat",  "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCommentPlugin",
                    "page", "setupSocialComment|setupSocialCommentNOEmojiBtn|hiddenSocialComment|closeSocialComment|modifySocialCommentPlaceholder"));
            //蓝牙
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Nine names, each containing 'APDevice'.
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.H5BlePlugin",
                        "page",
                        "openAPDeviceLib|closeAPDeviceLib|configAPDeviceLib|getAPDeviceInfos|sendDataToAPDevice|startScanAPDevice|stopScanAPDevice|connectAPDevice|disconnectAPDevice"));
            }

            // Its one name equals the class's simple name, APIPRichEditor.
            add(new H5PluginConfig("android-phone-wallet-event", "com.alipay.android.phone.event.h5plugin.APIPRichEditor",
                    "page", "APIPRichEditor"));
            //o2oIntlCommom
            add(new H5PluginConfig("android-phone-wallet-o2ointlcommon", "com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.O2oIntlPerformanceH5Plugin",
                    "page", "performanceMonitor"));
            // Five tinyappservice entries follow in a row, one name each; a sixth from the same
            // group, H5MiniProgramCommonInfoPlugin, is added further down.
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5LocalLogPlugin", "page", "localLog"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5LifestylePlugin", "page", "getLifestyleInfo"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MySecurityPlugin", "page", "textRiskIdentification"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramOpenSettingPlugin", "page", "openSetting"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramGetSettingPlugin", "page", "getSetting"));
            add(new H5PluginConfig("android-phone-wallet-accountauthbiz", "com.alipay.mobile.security.h5.plugin.LoginH5Plugin", "page", "launchWithLoginToken"));
            // Three fortunealertsdk entries start here, each with two names under the
            // 'FortuneHome.' prefix.
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.fin.H5LastFinServicePlugin", "page", "FortuneHome.getLastServiceIds|FortuneHome.setServiceIds"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.mark.AssetMarkCachePlugin", "page", "FortuneHome.feedbackMarkInfo|FortuneHome.getAssetsMarks"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.asset.AssetUnityCachePlugin", "page", "FortuneHome.getAssetsCache|FortuneHome.getAssetsHideStatus"));
            add(new H5PluginConfig("android-phone-wallet-securityapp", "com.alipay.mobile.rapidsurvey.plugin.RapidSurveyH5Plugin", "page", "questionaireJSAPI"));
            // Six names. 'h5PageStarted', 'h5PageFinished', 'h5PageClosed' and 'pushWindow' are
            // also listed by H5PerformancePlugin in the final entry, and 'page.bizReady' is the
            // only name here with a dot.
            add(new H5PluginConfig("android-phone-mobilesdk-monitor", "com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.H5AdvicePlugin", "page", "h5PageStarted|h5PageFinished|h5PageClosed|pushWindow|monitorH5Performance|page.bizReady"));
            // Ten 'crypto.'-prefixed names in sign/verify and digest/verify pairs, under the same
            // grouping string as the first entry in the list.
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5CryptoPlugin", "page", "crypto.sm2Sign|crypto.sm2Verify|crypto.ecdsaSign|crypto.ecdsaVerify|crypto.sm3Digest|crypto.sm3Verify|crypto.sha1Digest|crypto.sha1Verify|crypto.sha256Digest|crypto.sha256Verify"));
            // Nine names; eight share the 'maya_' prefix and postO2ONotification does not.
            add(new H5PluginConfig("android-phone-wallet-o2omaya", "com.alipay.android.phone.o2o.maya.nebula.MayaPlugin", "page", "maya_display|maya_hide|maya_close|maya_embedded|maya_setModalThreshold|maya_operateViews|maya_syncOperateViews|maya_updateConfig|postO2ONotification"));
            // A second socialcommonsdk 'service' entry with the 'APSocialNebulaPlugin.' prefix.
            // Its five names are distinct from the fourteen in the earlier SocialH5ContactPlugin
            // entry.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.bizdata.plugin.SocialH5ContactPluginNew", "service", "APSocialNebulaPlugin.selectContactJSAPI|APSocialNebulaPlugin.queryGroupInfo|APSocialNebulaPlugin.saveSocialSettings|APSocialNebulaPlugin.queryGroupMemberCount|APSocialNebulaPlugin.queryGroupMembers"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramCommonInfoPlugin", "page", "getAppType|getLoginToken"));
            add(new H5PluginConfig("android-phone-mobilecommon-falconrecmanager", "com.alipay.android.phone.falcon.aiinterface.FalconAIH5Plugin", "page", "FalconAIRec|FalconAIModify"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.imageedit.ImageEditPlugin", "page", "editImage"));
            add(new H5PluginConfig("android-phone-wallet-ppchat", "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCityPlugin", "page", "switchCity"));
            add(new H5PluginConfig("android-phone-wallet-apiexecutor", "com.alipay.mobile.apiexecutor.plugins.AntUILinkagePickerPlugin", "page", "antUIGetCascadePicker"));
            // One of the few 'service' entries outside nebulabiz; 'billApp.chooseBill' is one
            // name, with the dot as part of the string.
            add(new H5PluginConfig("android-phone-wallet-billhome", "com.alipay.mobile.bill.home.jsplugin.BillSelectionH5Plugin", "service", "billApp.chooseBill"));
            // Last entry. Its five names include four already claimed by H5AdvicePlugin, plus
            // 'h5PageRender', which appears nowhere else in the list.
            add(new H5PluginConfig("android-phone-mobilesdk-liteprocess", "com.alipay.mobile.liteprocess.perf.H5PerformancePlugin",
                    "page", "h5PageStarted|h5PageFinished|h5PageRender|pushWindow|h5PageClosed"));
        }
    };
}
