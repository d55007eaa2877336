/*
 * Answers H5IpcServer calls by looking up a service or provider (config, login, download manager,
 * scan, scheme, debug manager) and returning its answer. Most string getters turn null or empty
 * results into "", so callers get a non-null value even when the backing service has nothing.
 * Download results flow back asynchronously: downloadApp registers a callback that messages the
 * tiny process of the given appId when a download ends. The static configList names the keys that
 * getTinyProcessUseConfigList reads in bulk.
 */
package com.alipay.mobile.nebulabiz.process;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.appcenter.apphandler.H5DevAppList;
import com.alipay.mobile.nebula.appcenter.apphandler.H5PreferAppList;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.tiny.H5TinyFallBackData;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5IpcServerImpl implements H5IpcServer {
    private static final String TAG = "H5IpcServerImpl";
    /**
     * Config keys read by getTinyProcessUseConfigList, filled once in the static initialiser and
     * only read afterwards.
     */
    static List configList;

    public boolean containDevAppId(String appId) {
        H5Log.d(TAG, new StringBuilder("containDevAppId appId ").append(appId).toString());
        return H5DevAppList.getInstance().contains(appId);
    }

    public boolean containPreferAppId(String appId) {
        H5Log.d(TAG, new StringBuilder("containPreferAppId ").append(appId).toString());
        return H5PreferAppList.getInstance().contains(appId);
    }

    /**
     * A null or empty path from NebulaBiz becomes ""; encodeToLocalId, getAudioPathById,
     * getVideoPathById and getDevNbsv follow the same pattern.
     */
    public String decodeToPath(String localId) {
        String decodeToPath = NebulaBiz.decodeToPath(localId);
        if (TextUtils.isEmpty(decodeToPath)) {
            return "";
        }
        return decodeToPath;
    }

    /**
     * The title is used as description, file name and notification title, and a running
     * notification is shown. appId is captured by the callback and routes every result message
     * back to that app's tiny process.
     */
    public void downloadApp(String title, String downloadUrl, String appId) {
        DownloadRequest request = new DownloadRequest();
        request.setDescription(title);
        request.setDownloadUrl(downloadUrl);
        request.setFileName(title);
        request.setTitle(title);
        request.setShowRunningNotification(true);
        ((ExternalDownloadManager) H5Utils.findServiceByInterface(ExternalDownloadManager.class.getName())).addDownload(request, new DownloadCallback() {
            // Prepare and progress events are not forwarded; only cancel, fail and finish reach
            // the tiny process.
            public void onPrepare(DownloadRequest request) {
            }

            public void onProgress(DownloadRequest request, int progress) {
            }

            // Each forwarding callback skips a null request; otherwise it sends the download URL
            // in a Bundle tagged with a message type specific to the outcome, so the receiver can
            // tell cancel, finish and fail apart.
            public void onCancel(DownloadRequest request) {
                if (request != null) {
                    H5Log.d(H5IpcServerImpl.TAG, request.getDownloadUrl() + " onCancel");
                    Bundle extra = new Bundle();
                    extra.putString("downloadUrl", request.getDownloadUrl());
                    H5ProcessUtil.sendDataToTinyProcessWithMsgType(appId, extra, 200001961);
                }
            }

            // Failure also carries the manager's code and message, so the receiver can report why
            // the download stopped.
            public void onFailed(DownloadRequest request, int failedCode, String failedMsg) {
                if (request != null) {
                    H5Log.d(H5IpcServerImpl.TAG, request.getDownloadUrl() + " onFailed");
                    Bundle extra = new Bundle();
                    extra.putInt("downloadFailCode", failedCode);
                    extra.putString("downloadFailMsg", failedMsg);
                    extra.putString("downloadUrl", request.getDownloadUrl());
                    H5ProcessUtil.sendDataToTinyProcessWithMsgType(appId, extra, 200001963);
                }
            }

            // Finish adds the local file path next to the URL, so the receiver can locate the
            // downloaded file.
            public void onFinish(DownloadRequest request, String filePath) {
                if (request != null) {
                    H5Log.d(H5IpcServerImpl.TAG, request.getDownloadUrl() + " onFinish");
                    Bundle extra = new Bundle();
                    extra.putString("downloadUrl", request.getDownloadUrl());
                    extra.putString("downloadFilePath", filePath);
                    H5ProcessUtil.sendDataToTinyProcessWithMsgType(appId, extra, 200001962);
                }
            }
        });
    }

    public String encodeToLocalId(String path) {
        String encodeToLocalId = NebulaBiz.encodeToLocalId(path);
        if (TextUtils.isEmpty(encodeToLocalId)) {
            return "";
        }
        return encodeToLocalId;
    }

    public String getAudioPathById(String localId) {
        String path = NebulaBiz.getAudioPath(localId);
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path;
    }

    public boolean getBooleanConfig(String key, boolean defaultValue) {
        boolean result = H5DevConfig.getBooleanConfig(key, defaultValue);
        H5Log.d(TAG, new StringBuilder("getBooleanConfig key ").append(key).append(" value:").append(result).toString());
        return result;
    }

    /**
     * Unlike the other string getters, this returns null when no ConfigService is found; only a
     * found service's null or empty value is turned into "".
     */
    public String getConfig(String key) {
        ConfigService configService = (ConfigService) H5Utils.findServiceByInterface(ConfigService.class.getName());
        String config = null;
        if (configService != null) {
            config = configService.getConfig(key);
            H5Log.d(TAG, new StringBuilder("getConfig  ").append(key).append(" ").append(config).toString());
            if (TextUtils.isEmpty(config)) {
                config = "";
            }
        }
        return config;
    }

    public String getDevNbsv(String appId) {
        String devInfoNbsv = H5DevAppList.getInstance().getDevInfoNbsv(appId);
        if (TextUtils.isEmpty(devInfoNbsv)) {
            return "";
        }
        return devInfoNbsv;
    }

    /**
     * Starts as "", so a missing login provider also yields an empty token; the same holds for
     * getLoginId, getNick, getUserAvatar and getUserId, which unlike this method log the value
     * itself.
     */
    public String getExtern_token() {
        String extern_token = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            extern_token = h5LoginProvider.getExtern_token();
            // the token itself is never written to the log
            H5Log.d(TAG, new StringBuilder("getExtern_token empty:").append(TextUtils.isEmpty(extern_token)).toString());
            if (TextUtils.isEmpty(extern_token)) {
                extern_token = "";
            }
        }
        return extern_token;
    }

    public String getLoginId() {
        String loginId = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            loginId = h5LoginProvider.getLoginId();
            H5Log.d(TAG, new StringBuilder("getLoginId ").append(loginId).toString());
            if (TextUtils.isEmpty(loginId)) {
                loginId = "";
            }
        }
        return loginId;
    }

    public String getNick() {
        String nick = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            nick = h5LoginProvider.getNick();
            H5Log.d(TAG, new StringBuilder("getNick nick ").append(nick).toString());
            if (TextUtils.isEmpty(nick)) {
                nick = "";
            }
        }
        return nick;
    }

    /**
     * The value is normalised before logging, so the log shows an empty version rather than null.
     */
    public String getPreferVersion(String appId) {
        String preferVersion = H5PreferAppList.getInstance().getPreferVersion(appId);
        if (TextUtils.isEmpty(preferVersion)) {
            preferVersion = "";
        }
        H5Log.d(TAG, new StringBuilder("getPreferVersion ").append(preferVersion).toString());
        return preferVersion;
    }

    /**
     * The default applies inside H5DevConfig; if the stored value and the default are both null or
     * empty, the caller still gets "".
     */
    public String getStringConfig(String key, String defaultValue) {
        String stringConfig = H5DevConfig.getStringConfig(key, defaultValue);
        H5Log.d(TAG, new StringBuilder("getStringConfig key ").append(key).append(" value:").append(stringConfig).toString());
        if (TextUtils.isEmpty(stringConfig)) {
            stringConfig = "";
        }
        return stringConfig;
    }

    /**
     * Builds a new map on every call, with one entry per distinct key in configList holding that
     * key's current value. Without a ConfigService the map is returned empty rather than null.
     */
    public Map getTinyProcessUseConfigList() {
        String value;
        ConfigService configService = (ConfigService) H5Utils.findServiceByInterface(ConfigService.class.getName());
        ConcurrentHashMap map = new ConcurrentHashMap();
        if (configService != null) {
            for (String key : (List<String>) configList) {
                value = configService.getConfig(key);
                // ConcurrentHashMap rejects null values, so a missing config is stored as ""
                // instead of making put throw.
                if (value == null) {
                    value = "";
                }
                map.put(key, value);
            }
        }
        return map;
    }

    public String getUserAvatar() {
        String userAvatar = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            userAvatar = h5LoginProvider.getUserAvatar();
            H5Log.d(TAG, new StringBuilder("getUserAvatar ").append(userAvatar).toString());
            if (TextUtils.isEmpty(userAvatar)) {
                userAvatar = "";
            }
        }
        return userAvatar;
    }

    public String getUserId() {
        String userId = "";
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            userId = h5LoginProvider.getUserId();
            H5Log.d(TAG, new StringBuilder("getUserId ").append(userId).toString());
            if (TextUtils.isEmpty(userId)) {
                userId = "";
            }
        }
        return userId;
    }

    public String getVideoPathById(String localId) {
        String path = NebulaBiz.getVideoPath(localId);
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path;
    }

    /**
     * Returns false when either H5Service or its BugMe manager is absent; otherwise the manager
     * decides for this URL.
     */
    public boolean hasAccessToDebug(String url) {
        boolean hasAccessToDebug;
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        if (h5Service == null || h5Service.getBugMeManager() == null) {
            hasAccessToDebug = false;
        } else {
            hasAccessToDebug = h5Service.getBugMeManager().hasAccessToDebug(url);
        }
        return hasAccessToDebug;
    }

    /**
     * Returns false when no download manager is registered, so a missing service reads as "not
     * downloading".
     */
    public boolean isDownloading(String packageName) {
        boolean isDownloading;
        ExternalDownloadManager externalDownloadManager = (ExternalDownloadManager) H5Utils.findServiceByInterface(ExternalDownloadManager.class.getName());
        if (externalDownloadManager != null) {
            isDownloading = externalDownloadManager.isDownloading(packageName);
        } else {
            isDownloading = false;
        }
        return isDownloading;
    }

    /**
     * Returns false when no login provider is available.
     */
    public boolean isLogin() {
        boolean isLogin = false;
        H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
        if (h5LoginProvider != null) {
            isLogin = h5LoginProvider.isLogin();
            H5Log.d(TAG, new StringBuilder("isLogin ").append(isLogin).toString());
        }
        return isLogin;
    }

    public void killTinyOpenMainUrl(String appId, String appPageInfo) {
        LiteProcessApi.stopLiteProcessByAppIdInServer(appId);
        if (appPageInfo.startsWith("http")) {
            String LITE_PROCESS_MINIAPP_PREFIX = "alipays://platformapi/startapp?appId=20000067&url=";
            try {
                // If encoding throws, the error is logged and the unencoded URL is appended to the
                // prefix instead.
                appPageInfo = URLEncoder.encode(appPageInfo, "UTF-8");
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
            appPageInfo = LITE_PROCESS_MINIAPP_PREFIX + appPageInfo;
        }
        SchemeService schemeService = (SchemeService) H5Utils.findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            // Nothing is opened when no SchemeService is registered, even though the process has
            // already been stopped.
            schemeService.process(H5UrlHelper.parseUrl(appPageInfo));
        }
    }

    /**
     * Returns whatever status code goToSchemeService produces for the URI.
     */
    public int process(Uri url) {
        return NebulaBiz.goToSchemeService(url);
    }

    /**
     * The bytes from H5TinyFallBackData are decoded with the platform default charset, which is
     * UTF-8 on Android. Null bytes give "", while empty bytes give an empty string via the
     * constructor; removeAppConfigByte works the same way.
     */
    public String removeApiPermission(String packageName, String url) {
        byte[] permission = H5TinyFallBackData.removeApiPermission(packageName, url);
        if (permission != null) {
            String result = new String(permission);
            H5Log.d(TAG, new StringBuilder("getApiPermission ").append(packageName).append(" ").append(url).append(" ").append(result).toString());
            return result;
        }
        return "";
    }

    public String removeAppConfigByte(String appId, String key) {
        byte[] config = H5TinyFallBackData.removeAppConfigByte(appId, key);
        if (config != null) {
            String result = new String(config);
            H5Log.d(TAG, new StringBuilder("getAppConfigByte ").append(appId).append(" ").append(key).append(" ").append(result).toString());
            return result;
        }
        return "";
    }

    public void removeDevApp(String appId) {
        H5DevAppList.getInstance().remove(appId);
    }

    /**
     * The value is logged before it is written, so the log records the attempt even if the write
     * fails.
     */
    public void setStringConfig(String key, String value) {
        H5Log.d(TAG, new StringBuilder("setStringConfig key ").append(key).append(" value:").append(value).toString());
        H5DevConfig.setStringConfig(key, value);
    }

    public void startApp(String serviceId, String url, Bundle data) {
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(serviceId, url, data);
    }

    /**
     * Returns "" both when ScanService is missing and when the scan itself returns null.
     */
    public String syncScanBitmapFromPath(String filePath) {
        String result = "";
        ScanService service = (ScanService) NebulaBiz.findServiceByInterface(ScanService.class.getName());
        if (service != null) {
            result = service.syncScanBitmapFromPath(filePath);
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    static {
        // h5_webViewConfig and h5_enableShowLoadingView are added twice, so
        // getTinyProcessUseConfigList fetches them twice but keeps a single map entry for each.
        ArrayList arrayList = new ArrayList();
        configList = arrayList;
        arrayList.add("h5_bugmeConfig");
        configList.add("h5_useInstallVersion");
        configList.add("h5_needAnim");
        configList.add("h5_enableNebulaAppLoadingView");
        configList.add("h5_webViewConfig");
        configList.add("h5_setH5AndroidBug5497Workaround");
        configList.add("h5_api_permission_config");
        configList.add("h5_logNebulaTechEnable");
        configList.add("h5_stripLandingEnable");
        configList.add("h5_logWebAppWhitelist");
        configList.add("h5_enableStockLogSwitch");
        configList.add("h5_enableLoggerSwitch");
        configList.add("h5_autoLoggerSwitch");
        configList.add("h5_webViewConfig");
        configList.add("h5_enableFragmentTranslateAnimation");
        configList.add("h5_tabBarOptimizeConfig");
        configList.add("h5_useNewFragmentLifecycle");
        configList.add("h5_interceptCrashAnalyzerBizType");
        configList.add("h5_interceptCrashAnalyzer");
        configList.add("h5_getWebViewHeight");
        configList.add("h5_handle4ua");
        configList.add("h5_Whitespace");
        configList.add("h5_white_jsapiList");
        configList.add("h5_asyncConsoleMessage");
        configList.add("h5_asyncSendEvent");
        configList.add("h5_enableFallbackPiplineOpn");
        configList.add("h5_fallback_log");
        configList.add("webar_url_white_list");
        configList.add("h5_not_use_H5NumInputKeyboard");
        configList.add("h5_resRedirect");
        configList.add("h5_tryConcatOnlineHost");
        configList.add("h5_enableStartAppWithScheme");
        configList.add("h5_not_use_tiny_permission");
        configList.add("h5_competitiveList");
        configList.add("h5_useCustomKeyboardInH5");
        configList.add("h5_useCustomKeyboard");
        configList.add("h5_show_tiny_loading");
        configList.add("h5_enableShowLoadingView");
        configList.add("h5_CORSWhiteList");
        configList.add("h5_dsRules");
        configList.add("h5_loadDynamicJs_postDelayed");
        configList.add("h5_secJsApiCallConfig");
        configList.add("h5_enableShowLoadingView");
        configList.add("h5_syncJsApi");
        configList.add("H5_SWSYNCAPILIST");
        configList.add("h5_swDispatchPolicy");
        configList.add("H5_loadJs_V2");
        configList.add("h5HttpRequestUseSpdyOnAppId");
        configList.add("h5HttpRequestUseSpdyOnUrl");
        configList.add("h5_enable_encode_tinyHttp");
        configList.add("h5_preRenderConfig");
        configList.add("H5_clean_sw_cache");
        configList.add("h5_addTinyRes");
        configList.add("h5_enableAppCenterVer");
        configList.add("h5_use_copy_param_parse");
        configList.add("h5_shouldverifyapp");
        configList.add("h5_enableUseCacheInTiny");
        configList.add("h5_nbmergerpc");
        configList.add("h5_getFromIsNativeApp");
        configList.add("h5_setLastModified");
        configList.add("h5_degradeSysWebViewUrlRegexs");
        configList.add("h5_enableFragmentTranslateAnimationForVIP");
        configList.add("h5_enableNewAdjustInput");
        configList.add("h5_disableHWACByUCStyle");
        configList.add("tinyApLogLevel");
    }
}
