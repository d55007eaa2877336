/*
 * Builds a fixed table of H5PluginConfig entries, once per process, during class initialization.
 * Each entry binds a bundle name, a fully qualified plugin class name and a scope value to a
 * '|'-joined list of action names. An anonymous ArrayList subclass fills the single public static
 * list from its instance initializer, appending entries in source order. Two branches make the
 * contents depend on the runtime: one entry is added only when H5Utils reports the main process,
 * and three only on API level 18 or higher. Both branches are evaluated only at that moment, so
 * the list reflects the process and device as they were when the class first loaded.
 */
package com.alipay.mobile.nebulaconfig.util;

import android.os.Build;

import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state or methods; it serves only as the holder whose loading builds the static
 * list below. Reading bizPluginList initializes the class and runs the whole initializer once,
 * under the JVM's class-initialization lock, so another thread reaching the field sees the
 * finished list rather than a partly filled one. If any constructor call or H5Utils.isMainProcess
 * throws during that run, class initialization fails and later accesses to the field fail as well,
 * with no retry.
 */
public class H5BizPluginList {

    /**
     * Uses the raw List and ArrayList types, so elements come out as Object and readers must cast
     * them to H5PluginConfig; the compiler will not stop another type from being added. The field
     * is public, static and not final, and the list is an ordinary mutable ArrayList, so any code
     * can add, remove or replace entries, or the whole list, after initialization. The braces
     * after new ArrayList() open an anonymous subclass whose initializer calls add on the list
     * being built; because it is created in a static context, it holds no enclosing instance.
     */
    public static List bizPluginList = new ArrayList() {
        {
            // Each entry passes four strings in the same order: a bundle name, a plugin class
            // name, a scope value and the action names joined by '|'. Here the last string holds
            // five names, setTinyLocalStorage through getTinyLocalStorageInfo. This first add puts
            // the entry at index 0, and every later index follows from the lines above it, shifted
            // by the conditional additions further down.
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.h5plugin.TinyAppStoragePlugin", "page", "setTinyLocalStorage|getTinyLocalStorage|removeTinyLocalStorage|clearTinyLocalStorage|getTinyLocalStorageInfo"));
            // Several entries share one bundle name, but the list keeps each as its own element
            // with no grouping by bundle. Adding another plugin from an existing bundle is just
            // another add call that repeats the bundle string verbatim.
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5WalletSystemInfoPlugin", "page", "getSystemInfo|watchShake"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5LocalLogPlugin", "page", "localLog"));
            // The third argument takes one of three values across this table: page, session or
            // service. This entry uses session while its neighbours from the same bundle use page,
            // so the value is set per plugin, not per bundle; a new entry should use one of these
            // spellings exactly.
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5WalletDebugPanelPlugin", "session", "shouldShowConsoleBtn|toggleDebugPanel|showToggleButton|clearStorage4Debug"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.embedview.H5WalletWebViewMessagePlugin", "page", "postWebViewMessage|getEmbedWebViewEnv"));
            // Action names are not unique across entries. pushWindow and onAppPerfEvent here
            // appear again in the H5PerformancePlugin entry, and pushWindow once more in
            // H5AdvicePlugin. The list neither merges nor rejects such repeats, so one name can
            // sit in several entries at once.
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "test.tinyapp.alipay.com.testlibrary.plugin.TestRouter", "session", "showPerformancePanel|hidePerformancePanel|pushWindow|onAppPerfEvent"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramOpenSettingPlugin", "page", "openSetting"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramGetSettingPlugin", "page", "getSetting"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.TinyAppHistoryInfoPlugin", "session", "removeHistoryInfo"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.TinyAppBackHomePlugin", "page", "showBackHome"));
            // The dotted prefix, as in H5OfflineCodePlugin.generateCode, is part of each name
            // inside the single '|'-joined string, not a separator. This argument therefore holds
            // five names, each beginning with H5OfflineCodePlugin.
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5OfflineCodePlugin", "page", "H5OfflineCodePlugin.generateCode|H5OfflineCodePlugin.queryNfcStatus|H5OfflineCodePlugin.queryNfcDeviceStatus|H5OfflineCodePlugin.openNfc|H5OfflineCodePlugin.closeNfc"));
            // Holds ten names: a sign-and-verify or digest-and-verify pair for each of five
            // algorithms, all under the crypto. prefix. No other entry in the table uses that
            // prefix, so renaming one of these touches only this string.
            add(new H5PluginConfig("android-phone-wallet-offlinepay", "com.alipay.android.phone.offlinepay.h5plugin.H5CryptoPlugin", "page", "crypto.sm2Sign|crypto.sm2Verify|crypto.ecdsaSign|crypto.ecdsaVerify|crypto.sm3Digest|crypto.sm3Verify|crypto.sha1Digest|crypto.sha1Verify|crypto.sha256Digest|crypto.sha256Verify"));
            add(new H5PluginConfig("android-phone-wallet-o2ocommon", "com.alipay.android.phone.o2o.o2ocommon.h5bridge.H5PluginRoute", "page", "h5PageError|rewardComment|uploadToDjango|getTitleAndStatusbarHeight|getKBLocation|openKBLocationSetting|controlKBLocationBar|openCitySelectPage|getRedDotSyncData|writeRedDotSyncData|getO2ODeviceToken|getKBCityInfo"));
            add(new H5PluginConfig("android-phone-wallet-o2omaya", "com.alipay.android.phone.o2o.maya.nebula.MayaPlugin", "page", "maya_display|maya_hide|maya_close|maya_embedded|maya_setModalThreshold|maya_operateViews|maya_syncOperateViews|maya_updateConfig|postO2ONotification"));
            // Three entries claim h5PageShouldLoadUrl: this one, H5ServicePlugin further down
            // (both service scope), and the session-scope H5AuthPlugin when it is added. Outside
            // the main process only the first two are present.
            add(new H5PluginConfig("android-phone-mobilesdk-router", "com.alipay.mobile.pagerouter.impl.PagerRouterH5Plugin", "service", "h5PageShouldLoadUrl"));
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5LocationPlugin", "page", "getLocation|startIndoorLocation|stopIndoorLocation|prefetchLocation|openLocation|chooseLocation|startContinuousLocation|stopContinuousLocation|getCurrentLocation|getResidentLocation"));
            add(new H5PluginConfig("com.alipay.android.phone.securitycommon", "com.alipay.mobile.security.zim.plugin.ZIMH5Plugin", "page", "zimIdentity"));
            // downloadApp appears both here, with service scope, and in the H5PkgInfoPlugin entry,
            // with page scope; the list stores both as written.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DownloadPlugin", "service", "h5PageDownload|downloadApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5TinyAppPlugin", "service", "restartTinyApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PhotoPlugin", "service", "photo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppPackagePlugin", "page", "installApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5NetworkRepairPlugin", "page", "startRepair|h5PageReload"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5UploadPlugin", "page", "upload|uploadFile"));
            // This entry and the main-process-only H5AuthPlugin entry are the two that pass a
            // fifth argument, false; all others use the four-argument form. Copying this line to
            // start a new entry carries that trailing false along with it.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PayPlugin", "page", "deposit|tradePay|specialCashPay", false));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SharePlugin", "page", "startShare|share|wechatShare|shareToChannel"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5RpcPlugin", "page", "rpc"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5OpenRpcPlugin", "page", "openRpc"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5MtopPlugin", "page", "mtop"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SyncPlugin", "page", "registerSync|unregisterSync|responseSyncNotify|refreshSyncSkey"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ContactPlugin", "page", "chooseContact|contact|alipayContact|contactSync"));
            // Lists ten service-scope names, including a bare getConfig. That string differs from
            // configService.getConfig in the ConfigPlugin entry, so the two are distinct names,
            // not a repeat.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ServicePlugin", "service", "login|checkApp|getSMSCode|getConfig|thirdPartyAuth|getThirdPartyAuthcode|keyboardBecomeVisible|h5PageJsCall|h5PageShouldLoadUrl|h5PageLoadUrl"));
            // Evaluated once, in whichever process first initializes this class. When the check
            // returns true, the auth entry lands between H5ServicePlugin and H5MainLinkPlugin.
            // Otherwise those two become adjacent and every later entry sits one index lower. If
            // the check's result changes later, the list is not rebuilt.
            if(H5Utils.isMainProcess()){
                // Adds the third claimant for h5PageShouldLoadUrl, this one with session scope,
                // and passes false as the fifth argument, as the pay entry does.
                add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.auth.H5AuthPlugin", "session", "h5PageShouldLoadUrl", false));
            }
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5MainLinkPlugin", "session", "h5MainLink"));
            // h5ToolbarMenuBt is named both here and by H5ReportPlugin on the next line, both with
            // page scope; the list keeps both.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5FavoritesPlugin", "page", "h5ToolbarMenuBt|h5PageScriptReady"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ReportPlugin", "page", "h5ToolbarMenuBt"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5BindTbPlugin", "page", "bindTB"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5LongClickOptionPlugin", "page", "h5PageLongClick"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5APDataStoragePlugin", "page", "setAPDataStorage|getAPDataStorage|removeAPDataStorage|clearAPDataStorage|switchControl|getSwitchControlStatus"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PkgInfoPlugin", "page", "getPackageInfo|isInstalledPkg|installPkg|isDownloadedPkg|installPP|downloadApp|isDownloadingPkg"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5UserInfoPlugin", "page", "getUserInfo|getLdcUserInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DeviceTokenPlugin", "page", "getAppToken"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AlertPlugin", "page", "limitAlert"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5SpeechPlugin", "page", "startSpeech|stopSpeech|isSpeechAvailable|cancelSpeech"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ClientInfoPlugin", "page", "getClientInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.auth.H5AliAutoLoginPlugin", "page", "aliAutoLogin"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ServerTimePlugin", "page", "getServerTime"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AppInfoPlugin", "service", "getAppInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5AllContactsPlugin", "page", "getAllContacts"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5ShortCutPlugin", "page", "setShortCut|removeShortCut|isSupportShortCut|haveShortCut"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5OpenAuthPlugin", "page", "getAuthCode|getAuthUserInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5QRCodePlugin", "page", "getQRCodeImage"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5DTSchemePlugin", "page", "getDTSchemeValue|setDTSchemeValue"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5PromptPlugin", "page", "prompt"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5FilePlugin", "page", "saveFile|downloadFile|h5PageClose|getSavedFileInfo|removeSavedFile|getSavedFileList|getFileInfo"));
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.H5WalletToastPlugin", "page", "hideToast|toast"));
            // Socket connect, close and send are split into three entries with one action each,
            // all with session scope, so each name is tied to its own class string.
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5WebSocketConnectPlugin", "session", "connectSocket"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5WebSocketClosePlugin", "session", "closeSocket"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5WebSocketSendMsgPlugin", "session", "sendSocketMessage"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5SendUdpMsgPlugin", "page", "sendUdpMessage|getSSID"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.H5AppPlugin", "service", "startApp|exitApp"));
            add(new H5PluginConfig("android-phone-wallet-nebulaappproxy", "com.alipay.mobile.nebulaappproxy.plugin.H5ScanPlugin", "service", "scan"));
            add(new H5PluginConfig("android-phone-wallet-nebulauc", "com.alipay.mobile.nebulauc.plugin.H5UCPlugin", "page", "setServiceWorkerID|clearServiceWorker|pushSWMessage|flushUcLog"));
            add(new H5PluginConfig("com-android-mobile-tradeplugin", "com.android.mobile.tradeplugin.h5plugin.VideoOpenAccountPlugin", "page", "videoRecordNative|stockPhotoNative|stockCodeCache|stockRemoteVideo|stockLimitPhoto"));
            add(new H5PluginConfig("android-phone-wallet-transferapp", "com.alipay.transfer.api.TFShareH5Plugin", "page", "TFShareWithCopyMgr|AlipayTransfer.validateName"));
            // Every name in the social entries carries the APSocialNebulaPlugin. prefix, although
            // the class names differ. The prefix is only text inside each name, so this entry and
            // the next share it while pointing at different classes.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.bizdata.plugin.SocialH5ContactPluginNew", "service", "APSocialNebulaPlugin.selectContactJSAPI|APSocialNebulaPlugin.queryGroupInfo|APSocialNebulaPlugin.saveSocialSettings|APSocialNebulaPlugin.queryGroupMemberCount|APSocialNebulaPlugin.queryGroupMembers"));
            // This single literal joins fourteen names. A missing '|' between two of them would
            // fuse them into one different name, and the compiler would not report it.
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ContactPlugin", "service", "APSocialNebulaPlugin.selectMultiContactJsApi|APSocialNebulaPlugin.shouldShowAcceptFriendWithUserId|APSocialNebulaPlugin.isMyFriend|APSocialNebulaPlugin.updateRecentListExternal|APSocialNebulaPlugin.removeRecentListExternal|APSocialNebulaPlugin.queryRecentStatusExternal|APSocialNebulaPlugin.queryExistingAccounts|APSocialNebulaPlugin.afterAcceptFriendRequest|APSocialNebulaPlugin.queryMobileContactAuthStatus|APSocialNebulaPlugin.queryFriendAndKnownMobileContactList|APSocialNebulaPlugin.addFriend|APSocialNebulaPlugin.queryMyGroups|APSocialNebulaPlugin.queryMyFriends|APSocialNebulaPlugin.queryAndSelectAccount"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5RewardPlugin", "page", "APSocialNebulaPlugin.rewardJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ReportPlugin", "page", "APSocialNebulaPlugin.reportChatMessages"));
            add(new H5PluginConfig("android-phone-wallet-socialfeedsmob", "com.alipay.android.phone.wallet.socialfeedsmob.plugin.SocialPublishFeedNebulaPlugin", "page", "SocialPublishFeedNebulaPlugin.publishFeedJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcommonsdk", "com.alipay.mobile.socialcommonsdk.api.plugin.SocialH5ChatPlugin", "page", "APSocialNebulaPlugin.shareMessageDirect|APSocialNebulaPlugin.socialChatScene|APSocialNebulaPlugin.mockChatMessage|APSocialNebulaPlugin.showShareDialog"));
            // The multimedia-jsbridge bundle adds a run of single-purpose page-scope entries here.
            // They are not all contiguous, because its H5ArtvcPlugin entry is appended near the
            // end of the list.
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5CompressImagePlugin", "page", "compressImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5DecodeApmlPathPlugin", "page", "decodeApmlPath"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.bundle.H5ModuleDownloadPlugin", "page", "loadDynamicModule"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5CompositeImagePlugin", "page", "compositeImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5PaintImageFilterPlugin", "page", "paintImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageColorPlugin", "page", "imageColor"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageComplexityPlugin", "page", "imageComplexity"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageBuildUrlPlugin", "page", "buildUrl"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5UploadImagePlugin", "page", "uploadImage|downloadImage"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceRecordPlugin", "page", "startAudioRecord|stopAudioRecord|cancelAudioRecord"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoicePlayPlugin", "page", "startPlayAudio|pauseAudioPlay|resumeAudioPlay|stopAudioPlay"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceUploadPlugin", "page", "uploadAudio"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoUploadPlugin", "page", "uploadVideo"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoCompressPlugin", "page", "compressVideo"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileUploadPlugin", "page", "uploadMFile"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileDownloadPlugin", "page", "downloadMFile|downloadMFileWithUrl|cancleDownloadFile|getStatusOfFile"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.cache.H5CachePlugin", "page", "queryMultimediaFileCache|queryMultimediaImageCache"));
            add(new H5PluginConfig("android-phone-wallet-globalsearch", "com.alibaba.android.babylon.search.H5ParamsPlugIn", "page", "setGlobalSearchArgs"));
            add(new H5PluginConfig("android-phone-wallet-onsitepay", "com.alipay.mobile.onsitepay9.payer.H5InterceptTouchEventPlugin", "page", "requestDisallowInterceptTouchEvent"));
            add(new H5PluginConfig("android-phone-wallet-roosteryear", "com.alipay.android.phone.wallet.roosteryear.card.data.CardReceiveH5Plugin", "service", "AlipayNewYearNebulaPlugin.showFuCard"));
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.android.phone.publicplatform.common.service.H5PublicPlatformPlugin", "page", "addFollow|removeFollow|getRecommendList|getPPFollowStatus"));
            add(new H5PluginConfig("android-phone-wallet-openplatformcommon", "com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatFormJsPlugin", "page", "recentUsedTinyApps|deleteRecentUsedTinyAppRecode|canAppAddToHomeStage|moveRecentUsedAppToTop|addAppToHomeStage|closeAddComponentAction|addToHomeWithComponent|shouldShowAddComponent"));
            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.ShareRouteH5Plugin", "page", "ShareRouteH5Plugin.shareJsApi"));
            add(new H5PluginConfig("android-phone-wallet-socialcardsdk", "com.alipay.mobile.socialcardsdk.api.plugin.QuerryRemindH5Plugin", "page", "queryUnreadRemindCount"));
            // This class's simple name, H5FavoritesPlugin, matches the nebulabiz entry above, but
            // the fully qualified class strings differ, so they are two distinct entries.
            add(new H5PluginConfig("android-phone-wallet-favorite", "com.alipay.android.phone.personalapp.favorite.jsapi.H5FavoritesPlugin", "page", "AlipayFavorite.addFavoriteItem|AlipayFavorite.isItemAdded|AlipayFavorite.deleteItem"));
            add(new H5PluginConfig("android-phone-wallet-ppchat", "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCommentPlugin", "page", "setupSocialComment|setupSocialCommentNOEmojiBtn|hiddenSocialComment|closeSocialComment|modifySocialCommentPlaceholder"));

            // Build.VERSION.SDK_INT is read once, during class initialization. On API level 18
            // (Android 4.3) or higher, where Android added its Bluetooth Low Energy APIs, the
            // three apble entries are appended here. On older devices they are absent and
            // everything after them moves up three places; for example, SDK_INT 17 skips the block
            // and 18 includes all three.
            if (Build.VERSION.SDK_INT >= 18) {
                // Holds nine service-scope names covering the device library's open, close,
                // configure and info calls, data sending, scan start and stop, and connect and
                // disconnect.
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.H5BlePlugin", "service", "openAPDeviceLib|closeAPDeviceLib|configAPDeviceLib|getAPDeviceInfos|sendDataToAPDevice|startScanAPDevice|stopScanAPDevice|connectAPDevice|disconnectAPDevice"));
                // The action list is split across two literals joined with +, which Java folds
                // into one constant at compile time. The second literal starts with '|', so the
                // join reads ...notifyBLECharacteristicValueChange|getBLEDeviceServices|... and
                // the combined string holds fourteen names. Without that leading pipe, the two
                // names at the seam would merge into one.
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.better.ble.H5BetterBlePlugin", "service", "openBluetoothAdapter|closeBluetoothAdapter|getBluetoothAdapterState|startBluetoothDevicesDiscovery|stopBluetoothDevicesDiscovery|getBluetoothDevices|getConnectedBluetoothDevices|connectBLEDevice|disconnectBLEDevice|writeBLECharacteristicValue|readBLECharacteristicValue|notifyBLECharacteristicValueChange" +
                        "|getBLEDeviceServices|getBLEDeviceCharacteristics"));
                add(new H5PluginConfig("android-phone-wallet-apble", "com.alipay.android.phone.bluetoothsdk.beacon.H5BeaconPlugin", "service", "startBeaconDiscovery|stopBeaconDiscovery|getBeacons"));
            }
            // Follows the version-gated block, so its index shifts with both branches. In the main
            // process on API 18 it sits four places later than in another process on API 17: one
            // place for the auth entry plus three for the apble entries.
            add(new H5PluginConfig("android-phone-wallet-o2ointlhome", "com.alipay.android.phone.wallet.o2ointl.h5.O2oIntlPerformanceH5Plugin", "page", "performanceMonitor"));
            // h5PageStarted, h5PageFinished, h5PageClosed and pushWindow here are also named by
            // H5AdvicePlugin, and h5PageStarted by H5LifePanelPlugin on the next line. A single
            // page event name is therefore spread across several entries.
            add(new H5PluginConfig("android-phone-mobilesdk-liteprocess", "com.alipay.mobile.liteprocess.perf.H5PerformancePlugin", "page", "h5PageStarted|h5PageFinished|h5PageRender|pushWindow|h5PageClosed|onAppPerfEvent"));
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.android.phone.publicplatform.common.service.H5LifePanelPlugin", "page", "h5PageStarted"));
            // Like crypto. and FortuneHome. elsewhere, the afw. prefix is text inside each of
            // these four names, not a separate argument.
            add(new H5PluginConfig("android-phone-wallet-nebulabiz", "com.alipay.mobile.nebulabiz.afw.AFWLaunchHelperPlugin", "page", "afw.checkDownload|afw.saveConfig|afw.stopSilentTask|afw.installApp"));
            add(new H5PluginConfig("android-phone-wallet-publicplatformcommon", "com.alipay.mobile.publicplatform.gray.GrayH5Plugin", "page", "callBackLifeContentStatus"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5FavoritePlugin", "page", "add2Favorite"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5ShowShareParamPlugin", "page", "setShowShareMenu|hideShareMenu"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5RequestTemplateDataPlugin", "page", "requestTemplateData"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.ApiDynamicPermissionPlugin", "page", "internalAPI"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5WifiInfoPlugin", "page", "getWifiInfo"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5IotCreateServicePlugin", "page", "iotCreateService"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5IotCheckServicePlugin", "page", "iotCheckService"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5LifestylePlugin", "page", "getLifestyleInfo"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5ImageInfoPlugin", "page", "getImageInfo"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5ShareImageUrlPlugin", "page", "getShareImageUrl"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramNavigationPlugin", "page", "navigateToMiniProgram|navigateBackMiniProgram"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MiniProgramCommonInfoPlugin", "page", "getAppType|getLoginToken"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5MySecurityPlugin", "page", "textRiskIdentification"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5OCRPlugin", "page", "ocr"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.tinyappcommon.h5plugin.H5Config4AppXPlugin", "page", "getConfig4Appx"));
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.logging.TinyLoggingConfigPlugin", "page", "trackerConfig"));
            // configService.getConfig and getClientConfig share one entry; the dotted name is a
            // different string from the bare getConfig in H5ServicePlugin.
            add(new H5PluginConfig("android-phone-wallet-tinyappcommon", "com.alipay.mobile.h5plugin.ConfigPlugin", "page", "configService.getConfig|getClientConfig"));
            add(new H5PluginConfig("android-phone-mobilecommon-falconrecmanager", "com.alipay.android.phone.falcon.aiinterface.FalconAIH5Plugin", "page", "FalconAIRec|FalconAIModify"));
            add(new H5PluginConfig("multimedia-xmedia", "com.ant.phone.xmedia.hybrid.H5XMediaPlugin", "page", "startXMedia|stopXMedia"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.capture.CapturePlugin", "page", "BEEPhotoCapture"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.capture.VideoSelectPlugin", "page", "BEEVideoCapture|chooseVideo"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.photo.ChooseImagePlugin", "page", "chooseImage"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.audio.AudioBackgroundPlayPlugin", "page", "playBackgroundAudio|pauseBackgroundAudio|stopBackgroundAudio|seekBackgroundAudio|getBackgroundAudioPlayerState|startMonitorBackgroundAudio|stopMonitorBackgroundAudio"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.finchannel.FinChannelIconPlugin", "page", "beehive.getChannelIcon"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.imageedit.ImageEditPlugin", "page", "editImage"));
            add(new H5PluginConfig("android-phone-wallet-beehive", "com.alipay.mobile.beehive.plugins.capture.CaptureForIndustryPlugin", "page", "CaptureForIndustry|UpdateCaptureUI|CaptureAction"));
            add(new H5PluginConfig("android-phone-wallet-ppchat", "com.alipay.mobile.pubsvc.life.view.webview.H5LifeCityPlugin", "page", "switchCity"));
            add(new H5PluginConfig("android-phone-wallet-apiexecutor", "com.alipay.mobile.apiexecutor.plugins.AntUILinkagePickerPlugin", "page", "antUIGetCascadePicker"));
            // The device-center entries join a prefix to each name with an underscore instead of a
            // dot; the underscore is likewise just part of each name.
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter", "com.aliyun.alink.business.devicecenter.extant.BoneDeviceWifiConfigurePlugin", "page", "BoneDeviceWifiConfigure_getCurrentSsid|BoneDeviceWifiConfigure_startConfigure|BoneDeviceWifiConfigure_stopConfigure"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter", "com.aliyun.alink.business.devicecenter.extant.BoneDeviceHotspotConfigurePlugin", "page", "BoneDeviceHotspotConfigure_isSupportedHotspot|BoneDeviceHotspotConfigure_autoSetupHotspot|BoneDeviceHotspotConfigure_closeHotspot|BoneDeviceHotspotConfigure_discoverDevices|BoneDeviceHotspotConfigure_stopDiscoverDevices|BoneDeviceHotspotConfigure_searchWifiList|BoneDeviceHotspotConfigure_stopSearchWifiList|BoneDeviceHotspotConfigure_switchToAccessPoint"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter", "com.aliyun.alink.business.devicecenter.extant.BoneDeviceDiscoveryPlugin", "page", "BoneDeviceDiscovery_discoverDevices|BoneDeviceDiscovery_stopDiscoverDevices"));
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter", "com.aliyun.alink.business.devicecenter.extant.BoneDeviceAuthPlugin", "page", "BoneDeviceAuth_authGetUuid|BoneDeviceAuth_authSetAuthToken"));
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.GuideAlivePlugin", "page", "showAuthGuide"));
            add(new H5PluginConfig("android-phone-wallet-accountauthbiz", "com.alipay.mobile.security.h5.plugin.LoginH5Plugin", "page", "launchWithLoginToken"));
            add(new H5PluginConfig("android-phone-wallet-tinyappservice", "com.alipay.mobile.tinyappservice.h5plugin.H5TmallGeniePlugin", "page", "genieForTaobaoStartLink|genieForTaobaoStopLink"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.fin.H5LastFinServicePlugin", "page", "FortuneHome.getLastServiceIds|FortuneHome.setServiceIds"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.mark.AssetMarkCachePlugin", "page", "FortuneHome.feedbackMarkInfo|FortuneHome.getAssetsMarks"));
            add(new H5PluginConfig("android-phone-wallet-fortunealertsdk", "com.alipay.android.fortune.service.asset.AssetUnityCachePlugin", "page", "FortuneHome.getAssetsCache"));
            add(new H5PluginConfig("android-phone-wallet-billhome", "com.alipay.mobile.bill.home.jsplugin.BillSelectionH5Plugin", "service", "billApp.chooseBill"));
            add(new H5PluginConfig("android-phone-wallet-securityapp", "com.alipay.mobile.rapidsurvey.plugin.RapidSurveyH5Plugin", "page", "questionaireJSAPI"));
            add(new H5PluginConfig("android-phone-wallet-goldword", "com.alipay.android.phone.wallet.goldword.api.BatchBitmapGenerator", "page", "gwGenerateBitmaps"));
            add(new H5PluginConfig("com-ali-money-shield-sdk-mssdkcleaner", "com.ali.money.shield.sdk.h5app.H5CleanerPlugin", "page", "qdclean.start|qdclean.stop|qdclean.clear|qdclean.getSdkInfo|qdclean.getScanData"));
            add(new H5PluginConfig("android-phone-thirdparty-infsword", "com.ali.money.shield.mssdk.api.MSSDKH5PluginForAlipay", "page", "mssdk.Security.checkDeviceRiskSync|mssdk.Security.isMoneyshieldInstalled|mssdk.Security.getInstalledMoneyshieldVersion|mssdk.Security.startMoneyshield|mssdk.Security.startMoneyshieldAntiVirus|mssdk.Security.getModuleState|mssdk.Security.setProtectState|mssdk.Security.getProtectState|mssdk.Security.unInstallVirus"));
            add(new H5PluginConfig("android-phone-wallet-o2ocommon", "com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.h5plugin.H5SemLoggerPlugin", "page", "semLog"));
            // page.bizReady is the only dotted name in this string, while the other five are
            // plain, so prefixes are set name by name, not per entry.
            add(new H5PluginConfig("android-phone-mobilesdk-monitor", "com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.H5AdvicePlugin", "page", "h5PageStarted|h5PageFinished|h5PageClosed|pushWindow|monitorH5Performance|page.bizReady"));
            add(new H5PluginConfig("android-phone-wallet-yunoswear", "com.alipay.android.phone.wear.SmartWearH5Plugin", "page", "smartWearSendMsg"));
            // Each of these eight names embeds the dotted com.aliyun.iot.breeze. prefix. Names in
            // this table are separated only by '|', so the dots stay inside each name.
            add(new H5PluginConfig("android-phone-thirdparty-devicecenter", "com.aliyun.iot.breeze.alipayplugin.BreezePlugin", "page", "com.aliyun.iot.breeze.startScan|com.aliyun.iot.breeze.stopScan|com.aliyun.iot.breeze.connect|com.aliyun.iot.breeze.disconnect|com.aliyun.iot.breeze.isReady|com.aliyun.iot.breeze.send|com.aliyun.iot.breeze.sendNoResponse|com.aliyun.iot.breeze.alipaySend"));
            add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.artvc.H5ArtvcPlugin", "page", "createToyMachineVC|connectToToyMachine|leaveToyMachine|switchToyMachineCamera|fetchLiveUrl"));
            // This last add ends the list whatever the two branches decided. Appending new plugins
            // below it leaves every existing index unchanged.
            add(new H5PluginConfig("android-phone-businesscommon-commonbiz", "com.alipay.mobile.h5plugin.H5VoicePlugin", "page", "startRealtimeASR|stopRealtimeASR|startTTS"));
        }
    };
}
