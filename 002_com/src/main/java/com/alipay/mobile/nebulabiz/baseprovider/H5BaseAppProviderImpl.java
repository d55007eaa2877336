/*
 * Answers app metadata and lifecycle queries for the web container by consulting two sources: the
 * local Nebula package database held in the inherited h5AppDBService, and open-platform App
 * objects looked up through NebulaBiz. Most per-app methods call queryNebulaApp first. When it
 * finds an AppInfo they load it into an H5BaseApp from h5AppCenterService and delegate to it;
 * otherwise they fall back to the open-platform App, and do nothing or return a default when
 * neither source knows the id. isNebulaApp decides which path applies, and getVersion chains
 * several version sources together. setReq stamps the bundle id, channel and environment onto
 * outgoing requests.
 */
package com.alipay.mobile.nebulabiz.baseprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.appcenter.H5BaseApp;
import com.alipay.mobile.nebula.appcenter.apphandler.H5DevAppList;
import com.alipay.mobile.nebula.appcenter.apphandler.H5PreferAppList;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.baseprovider.H5BaseAppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5BaseAppProviderImpl extends H5BaseAppProvider{
    /**
     * Set to a fixed id by the constructor, replaceable through setBundleid, and copied into every
     * AppReq that setReq fills.
     */
    private String bundleid;
    /**
     * Caches isResourceApp answers per appId, holding false as well as true, so the database is
     * read at most once per id until clearResourceAppCache runs. isResourceApp returns early on
     * empty ids, so a null key, which ConcurrentHashMap rejects, never reaches this map.
     */
    private Map resAppIdListCache = new ConcurrentHashMap();
    
    public H5BaseAppProviderImpl() {
        setBundleid("com.alipay.alipaywallet");
    }
    
    /**
     * Switch that is true unless the process-cached value is "no" in any letter case. A missing
     * provider, a null value or any other text keeps it enabled. The two switches below follow the
     * same rule for their own keys.
     */
    private boolean enableAppCenterVer() {
        boolean enable = true;
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            String config = configProvider.getConfigWithProcessCache("h5_enableAppCenterVer");
            if ("no".equalsIgnoreCase(config)) {
                enable = false;
            }
        }
        return enable;
    }
    
    private boolean enableMergeRpc() {
        boolean enable = true;
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            String config = configProvider.getConfigWithProcessCache("h5_nbmergerpc");
            if ("no".equalsIgnoreCase(config)) {
                enable = false;
            }
        }
        return enable;
    }
    
    private boolean enableNbResMode() {
        boolean enable = true;
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            String config = configProvider.getConfigWithProcessCache("h5_nbresmode");
            if ("no".equalsIgnoreCase(config)) {
                enable = false;
            }
        }
        return enable;
    }
    
    /**
     * The one lookup that every open-platform fallback in this class goes through; callers treat a
     * null result as an unknown app.
     */
    public static App getInternalApp(String appId) {
        return NebulaBiz.getOpenPlatApp(appId);
    }
    
    /**
     * Returns null for any id that isNebulaApp rejects, whatever the version, which sends callers
     * to their open-platform branch. An empty version is resolved through getVersion, which may
     * itself yield null, and that result is passed to the database unchanged.
     */
    private AppInfo queryNebulaApp(String appId, String version) {
        AppInfo appInfo = null;
        if (isNebulaApp(appId)) {
            if (TextUtils.isEmpty(version))
                version = getVersion(appId);
            
            if (h5AppDBService != null)
                appInfo = h5AppDBService.getAppInfo(appId, version);
        }
        return appInfo;
    }
    
    @Override
    public void clearResourceAppCache() {
        // Empties the cache, so the next isResourceApp call for each id reads the database again.
        resAppIdListCache.clear();
    }
    
    @Override
    public void downloadApp(String appId, String version) {
        AppInfo appInfo = queryNebulaApp(appId, version);
        // The Nebula record takes priority. setAppInfo must run before downloadApp so that the
        // H5BaseApp acts on this record.
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            app.downloadApp();
        } else {
            App app = getInternalApp(appId);
            // An id unknown to both sources is ignored without any signal to the caller.
            if (app != null)
                app.downloadApp();
        }
        
    }
    
    @Override
    public void downloadApp(String appId, String version, H5DownloadCallback callback) {
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            app.downloadApp(callback);
        } else {
            App app = getInternalApp(appId);
            if (app != null) {
                // The caller's callback is wrapped in AppCenterCallback before it is handed to the
                // open-platform download. When no App exists, the callback is never invoked.
                app.downloadApp(new AppCenterCallback(callback));
            }
        }
        
    }
    
    @Override
    public String getAppDesc(String id) {
        String desc = null;
        App app = getInternalApp(id);
        // Reads only the open-platform App and returns null when it is absent; getWalletAppDesc
        // below does exactly the same.
        if (app != null) {
            desc = app.getDesc("");
        }
        return desc;
    }
    
    @Override
    public void getAppFromServerWhenAppIsEmpty(final String appId) {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (configProvider != null) {
            // Unlike the switches above, this reads the configuration through getConfig rather
            // than the process-cached variant. A value of "no" turns the whole fetch off.
            String config = configProvider.getConfig("h5_getAppFromServer");
            if ("no".equalsIgnoreCase(config)) {
                return;
            }
        }
        
        // Empty ids and native app ids are skipped. The fetch runs on the "RPC" executor, so the
        // caller never waits on the network.
        if (!TextUtils.isEmpty(appId) && !H5AppUtil.isNativeApp(appId))
            H5Utils.getExecutor("RPC").execute(new Runnable() {
                @Override
                public void run() {
                    App app = getInternalApp(appId);
                    // Checked again on the worker thread. Only an app that is still unknown gets
                    // logged and fetched from AppManageService, and here the fetched App is only
                    // written to the debug log.
                    if (app == null) {
                        H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
                        if (null != logProvider) {
                            logProvider.log("h5_getAppFromServer", appId, null, null, null);
                        }
                        
                        AppManageService service = (AppManageService) H5Utils.findServiceByInterface(AppManageService.class.getName());
                        if (service != null) {
                            App appFromServer = service.getAppFromServer(appId);
                            H5Log.d("H5BaseAppProvider", "getAppFromOpenPlatServer " + appId + " " + appFromServer);
                        }
                    } else {
                        H5Log.d("H5BaseAppProvider", "app " + app + " is not null not to req");
                    }
                    
                }
            });
    }
    
    @Override
    public AppInfo getAppInfo(String appId, String version) {
        AppInfo appInfo = queryNebulaApp(appId, version);
        // Returns only the Nebula database record; there is no open-platform fallback here, unlike
        // most getters.
        if (null == appInfo) {
            return null;
        }
        
        return appInfo;
    }
    
    @Override
    public String getAppName(String id) {
        String name = null;
        App app = getInternalApp(id);
        if (app != null) {
            name = app.getName("");
        }
        return name;
    }
    
    @Override
    public String getAppName(String id, String version) {
        // The version is ignored; names come only from the open-platform App.
        return getAppName(id);
    }
    
    public String getBundleId() {
        return bundleid;
    }
    
    @Override
    public Map getExtra(String appId, String version) {
        Map extra = null;
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            // Nebula apps supply extend_info, while open-platform apps supply the AppEntity extra
            // map; null when neither is found.
            extra = appInfo.extend_info;
        } else {
            App app = getInternalApp(appId);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null) {
                extra = appEntity.getExtra();
            }
        }
        return extra;
    }
    
    @Override
    public String getExtraJo(String appId, String version) {
        String extra = null;
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            // Same source choice as getExtra, but this returns the raw string form rather than the
            // map.
            extra = appInfo.extend_info_jo;
        } else {
            App app = getInternalApp(appId);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null) {
                extra = appEntity.getExtraRaw();
            }
        }
        return extra;
    }
    
    @Override
    public String getH5AppCdnBaseUrl(String appId, String version) {
        String ret = null;
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5Log.d("H5BaseAppProvider", "nebula AppInfo " + appInfo.toString());
            // For Nebula records, fallback_base_url serves as the CDN base URL.
            ret = appInfo.fallback_base_url;
        } else {
            App app = getInternalApp(appId);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null) {
                ret = appEntity.getH5AppCdnBaseUrl();
            }
        }
        return ret;
    }
    
    @Override
    public String getIconUrl(String id) {
        String iconUrl = null;
        App app = getInternalApp(id);
        if (app != null) {
            iconUrl = app.getIconUrl("");
        }
        return iconUrl;
    }
    
    @Override
    public String getIconUrl(String appId, String version) {
        // The version is ignored; the icon always comes from the open-platform App.
        return getIconUrl(appId);
    }
    
    @Override
    public String getInstallPath(String id, String version) {
        String installPath = null;
        AppInfo appInfo = queryNebulaApp(id, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            // The install path is computed by the H5BaseApp for the record just set on it.
            installPath = app.getInstalledPath();
        } else {
            App app = getInternalApp(id);
            if (app != null)
                installPath = app.getInstalledPath();
        }
        return installPath;
    }
    
    @Override
    public long getPackageSize(String appId, String version) {
        AppInfo appInfo = queryNebulaApp(appId, version);
        // Stays 0 when neither source knows the app.
        long size = 0;
        if (appInfo != null) {
            size = appInfo.size;
        } else {
            App app = getInternalApp(appId);
            if (app != null)
                size = app.getSize();
        }
        return size;
    }
    
    @Override
    public String getSlogan(String appId, String version) {
        String slogan = null;
        // Reads only the open-platform App; the version argument is unused.
        App app = getInternalApp(appId);
        if (app != null) {
            slogan = app.getSlogan("");
        }
        return slogan;
    }
    
    @Override
    public String getSubUrl(String appId, String version) {
        String sub_url = null;
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            sub_url = appInfo.sub_url;
        } else {
            App app = getInternalApp(appId);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null && appEntity.getExtra() != null) {
                // The long key "sub_url" is tried first and the short key "su" only when that is
                // empty. For example, extra {"su": "/index.html"} yields "/index.html".
                sub_url = appEntity.getExtra().get("sub_url");
                if (TextUtils.isEmpty(sub_url)) {
                    sub_url = appEntity.getExtra().get("su");
                }
            }
        }
        return sub_url;
    }
    
    @Override
    public String getThirdPlatform(String appId, String version) {
        String platform = null;
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            platform = appInfo.third_platform;
        } else {
            App app = getInternalApp(appId);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null && appEntity.getExtra() != null) {
                Map extra = appEntity.getExtra();
                // Presence of the key wins even if its value is null. Otherwise the "launchParams"
                // string is parsed as JSON and its third_platform field is read. For example,
                // launchParams "{\"third_platform\":\"x\"}" gives "x".
                if (extra.containsKey("third_platform")) {
                    platform = (String) extra.get("third_platform");
                } else {
                    platform = H5Utils.getString(H5Utils.parseObject((String) extra.get("launchParams")),
                            "third_platform");
                }
            }
        }
        return platform;
    }
    
    @Override
    public String getVersion(String appId) {
        if (isNebulaApp(appId)) {
            // A non-empty preferred version overrides every other source; an empty one falls
            // through to the checks below.
            if (H5PreferAppList.getInstance().contains(appId)) {
                String version = H5PreferAppList.getInstance().getPreferVersion(appId);
                H5Log.d("H5BaseAppProvider", "appId: " + appId + "prefer version : " + version);
                if (!TextUtils.isEmpty(version)) {
                    return version;
                }
            }
            // For dev-list apps, the dev info nbsv is used, or else the highest version in the
            // database. That value is returned even when null, so these apps never reach
            // getWalletVersion.
            if (H5DevAppList.getInstance().contains(appId) && h5AppDBService != null) {
                String version = H5DevAppList.getInstance().getDevInfoNbsv(appId);
                if (TextUtils.isEmpty(version)) {
                    version = h5AppDBService.getHighestAppVersion(appId);
                    H5Log.d("H5BaseAppProvider", "appId:" + appId + " H5DevAppList contanin " + " getHighestAppVersion "
                            + version);
                }
                return version;
            } else {
                String extra = getWalletConfigNebulaVersion(appId);
                // A configured version that is empty or contains "*" is resolved through the
                // database. An empty one is first replaced by the highest stored version. The
                // lookup then receives the value itself, and a found record's concrete version
                // replaces it; for example "*" with a stored record at 1.2.0 gives "1.2.0". A
                // concrete configured version is returned without any database check.
                if ((!TextUtils.isEmpty(extra) && extra.contains("*")) || TextUtils.isEmpty(extra)) {
                    if (h5AppDBService != null) {
                        if (TextUtils.isEmpty(extra))
                            extra = h5AppDBService.getHighestAppVersion(appId);
                        AppInfo appInfo = h5AppDBService.getAppInfo(appId, extra);
                        if (appInfo != null) {
                            extra = appInfo.version;
                        }
                    }
                }
                H5Log.d("H5BaseAppProvider", "getVersion from nebula db : appId:" + appId + " version:" + extra);
                if (!TextUtils.isEmpty(extra)) {
                    return extra;
                }
            }
        }
        // Reached by non-Nebula ids and by Nebula ids whose resolution produced nothing; it falls
        // back to the open-platform version.
        return getWalletVersion(appId);
    }
    
    @Override
    public String getVhost(String appId, String version) {
        String vhost = null;
        // Reads the database directly without the isNebulaApp check, and uses the version exactly
        // as passed, empty included.
        if (h5AppDBService == null) {
            H5Log.d("H5BaseAppProvider", "h5AppDBService init fail.");
        } else {
            AppInfo appInfo = h5AppDBService.getAppInfo(appId, version);
            if (appInfo != null) {
                vhost = appInfo.vhost;
            }
        }
        return vhost;
    }
    
    @Override
    public String getWalletAppDesc(String appId) {
        String desc = null;
        App app = getInternalApp(appId);
        if (app != null) {
            desc = app.getDesc("");
        }
        return desc;
    }
    
    @Override
    public String getWalletAppName(String id) {
        String name = null;
        App app = getInternalApp(id);
        if (app != null) {
            name = app.getName("");
        }
        return name;
    }
    
    @Override
    public String getWalletConfigNebulaVersion(String id) {
        String configVersion = null;
        App app = getInternalApp(id);
        // An existing app that is not a small program, with both switches on, always gets "*". In
        // every other case, including a null App, the version comes from the AppEntity extra.
        if (app == null || app.isSmallProgram() || !enableAppCenterVer() || !enableMergeRpc()) {
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null && appEntity.getExtra() != null) {
                // Only apps whose launchMode is "NebulaApp" get a value: their NebulaVersion, or
                // "*" when that is empty. Any other launchMode leaves null.
                if (TextUtils.equals(appEntity.getExtra().get("launchMode"), "NebulaApp")) {
                    configVersion = appEntity.getExtra().get("NebulaVersion");
                    H5Log.d("H5BaseAppProvider", "getWalletConfigNebulaVersion " + configVersion + " " + id);
                    if (TextUtils.isEmpty(configVersion)) {
                        configVersion = "*";
                    }
                }
            }
        } else {
            configVersion = "*";
            H5Log.d("H5BaseAppProvider", "getWalletConfigNebulaVersion  * " + id);
        }
        return configVersion;
    }
    
    @Override
    public String getWalletIconUrl(String id) {
        String iconUrl = null;
        App app = getInternalApp(id);
        if (app != null) {
            iconUrl = app.getIconUrl("");
        }
        return iconUrl;
    }
    
    @Override
    public String getWalletVersion(String appId) {
        String version = null;
        // Empty ids return null without a lookup.
        if (!TextUtils.isEmpty(appId)) {
            App app = getInternalApp(appId);
            if (app != null)
                version = app.getAppVersion();
        }
        return version;
    }
    
    @Override
    public boolean hasPackage(String id, String version) {
        boolean result = false;
        // A Nebula id with no database record returns false without consulting the open-platform
        // App.
        if (isNebulaApp(id)) {
            AppInfo appInfo = queryNebulaApp(id, version);
            if (appInfo != null) {
                H5BaseApp app = h5AppCenterService.getH5App();
                app.setAppInfo(appInfo);
                Uri uri = H5UrlHelper.parseUrl(app.getDownloadUrl());
                String scheme = null;
                if (uri != null) {
                    scheme = uri.getScheme();
                }
                // A package counts as present only when the download URL parses with an http or
                // https scheme; an unparsable URL or any other scheme gives false.
                result = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            }
        } else {
            App app = getInternalApp(id);
            Uri uri = null;
            if (app != null)
                uri = H5UrlHelper.parseUrl(app.getDownloadUrl());
            String scheme = null;
            if (uri != null) {
                scheme = uri.getScheme();
            }
            // A missing App leaves uri null, so the scheme test below yields false.
            result = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
        return result;
    }
    
    @Override
    public void installApp(String appId, String version) {
        AppInfo appInfo = queryNebulaApp(appId, version);
        // Same dispatch as downloadApp: the Nebula record first, then the open-platform App;
        // unknown ids are ignored.
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            app.installApp();
        } else {
            App app = getInternalApp(appId);
            if (app != null)
                app.installApp();
        }
    }
    
    @Override
    public boolean isAutoInstall(String appId, String version) {
        // The version goes to the database as given, without getVersion resolution. The record is
        // fetched twice, and auto_install must equal exactly 1.
        return h5AppDBService != null && h5AppDBService.getAppInfo(appId, version) != null
                && h5AppDBService.getAppInfo(appId, version).auto_install == 1;
    }
    
    @Override
    public boolean isAvailable(String appId, String version) {
        boolean avaliable = false;
        AppInfo appInfo = queryNebulaApp(appId, version);
        // Nebula apps delegate to H5BaseApp.isAvailable; otherwise an unknown App counts as
        // unavailable.
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            avaliable = app.isAvailable();
        } else {
            App app = getInternalApp(appId);
            if (app != null && app.isAvailable()) {
                avaliable = true;
            }
        }
        return avaliable;
    }
    
    @Override
    public boolean isH5App(String id) {
        boolean h5app = true;
        // Ids on the dev list count as H5 apps without any lookup. All other ids need an App whose
        // installer type is H5App.
        if (!H5DevAppList.getInstance().contains(id)) {
            App app = getInternalApp(id);
            if (app == null || app.getInstallerType() != AppInstallerTypeEnum.H5App) {
                h5app = false;
            }
        }
        return h5app;
    }
    
    @Override
    public boolean isInstalled(String appId, String version) {
        boolean isInstalled = false;
        // Follows the same dispatch as isAvailable, with unknown apps counting as not installed.
        AppInfo appInfo = queryNebulaApp(appId, version);
        if (appInfo != null) {
            H5BaseApp app = h5AppCenterService.getH5App();
            app.setAppInfo(appInfo);
            isInstalled = app.isInstalled();
        } else {
            App app = getInternalApp(appId);
            if (app != null && app.isInstalled()) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }
    
    @Override
    public boolean isNebulaApp(String id) {
        boolean nebulaApp = false;
        // Checks run in order: the prefer list, then the dev list, then launchMode "NebulaApp" in
        // the App extra, and last the resource-app test. The resource-app test applies only when
        // h5_nbresmode is not "no".
        if (H5PreferAppList.getInstance().contains(id)) {
            H5Log.d("H5BaseAppProvider", "appId:" + id + " H5PreferAppList contains, is nebulapp");
            nebulaApp = true;
        } else if (H5DevAppList.getInstance().contains(id)) {
            H5Log.d("H5BaseAppProvider", "appId:" + id + " H5DevAppList contanin " + " is nebulapp");
            nebulaApp = true;
        } else {
            App app = getInternalApp(id);
            AppEntity appEntity = null;
            if (app != null)
                appEntity = app.getAppInfo();
            if (appEntity != null && appEntity.getExtra() != null) {
                if (TextUtils.equals(appEntity.getExtra().get("launchMode"), "NebulaApp")) {
                    nebulaApp = true;
                }
            }
            if (!nebulaApp) {
                if (enableNbResMode()) {
                    if (isResourceApp(id)) {
                        nebulaApp = true;
                    }
                }
            }
        }
        return nebulaApp;
    }
    
    @Override
    public boolean isOffline(String appId) {
        // An app unknown to the open platform is reported as not offline.
        App app = getInternalApp(appId);
        if (app != null) {
            return app.isOffline();
        } else {
            return false;
        }
    }
    
    @Override
    public boolean isResourceApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        Boolean resApp = (Boolean) resAppIdListCache.get(appId);
        if (resApp == null) {
            if (h5AppDBService == null) {
                return false;
            }
            // The lookup passes a null version, and nbAppType must equal "res" ignoring case.
            // Either outcome is cached, but an early return on a missing database service caches
            // nothing.
            AppInfo appInfo = h5AppDBService.getAppInfo(appId, null);
            if (appInfo != null && !TextUtils.isEmpty(appInfo.nbAppType)
                    && "res".equalsIgnoreCase(appInfo.nbAppType)) {
                H5Log.d("H5BaseAppProvider", "nbAppType : " + appInfo.nbAppType);
                resAppIdListCache.put(appId, true);
                return true;
            } else {
                resAppIdListCache.put(appId, false);
                return false;
            }
        } else {
            H5Log.d("H5BaseAppProvider", "appId : " + appId + " isResApp : " + resApp);
            return resApp;
        }
    }
    
    @Override
    public boolean isSmallProgramFromOpenPlat(String appId) {
        App app = getInternalApp(appId);
        if (app != null && app.isSmallProgram()) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void offlineFromOpenPlat(final String appId) {
        // Runs on the "RPC" executor, and the App comes from the same lookup as everywhere else;
        // unknown ids only produce a debug log.
        H5Utils.getExecutor("RPC").execute(new Runnable() {
            @Override
            public void run() {
                App appFromServer = getInternalApp(appId);
                
                if (appFromServer != null) {
                    appFromServer.offline();
                } else {
                    H5Log.d("H5BaseAppProvider", appId + " offlineFromOpenPlat app info is null");
                }
            }
        });
        
    }
    
    @Override
    public Map queryAllH5AppVersionFromAppCenter() {
        AppManageService service = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class
                .getName());
        // Returns null when AppManageService cannot be found, so callers must handle null.
        return (service != null) ? service.queryH5AppsVersion() : null;
    }
    
    public void setBundleid(String bundleid) {
        this.bundleid = bundleid;
    }
    
    @Override
    public AppReq setReq(AppReq req) {
        // Mutates the given request and returns the same object. The channel is "rc" only when the
        // release type equals "rc" exactly; a null log context or any other type gives "offical",
        // spelled as the code has it.
        req.bundleid = bundleid;
        if (LoggerFactory.getLogContext() == null)
            req.channel = "offical";
        else if (TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "rc"))
            req.channel = "rc";
        else
            req.channel = "offical";
        
        // Only debuggable builds inspect the gateway URL. There env is always overwritten:
        // "prepub" when the URL contains "pregateway.example", otherwise "production".
        if (H5Utils.isDebuggable(H5Utils.getContext())) {
            Context context = H5Utils.getContext();
            String gwfurl = ReadSettingServerUrl.getInstance().getGWFURL(context);
            if (gwfurl != null && gwfurl.contains("pregateway.example")) {
                req.env = "prepub";
            } else {
                req.env = "production";
            }
        }
        // In non-debuggable builds an env already set on the request is kept; only an empty one
        // defaults to "production".
        if (TextUtils.isEmpty(req.env)) {
            req.env = "production";
        }
        
        return req;
    }
    
    @Override
    public void showOfflinePage(String sourceId, Bundle bundle) {
        // The base behaviour runs first, then AppManageService starts its fallback app with the
        // same sourceId and bundle, if that service exists.
        super.showOfflinePage(sourceId, bundle);
        AppManageService service = (AppManageService) H5Utils.findServiceByInterface(AppManageService.class.getName());
        if (service != null) {
            service.startFallBackApp(sourceId, bundle);
        }
    }
    
    @Override
    public Map syncAppManage() {
        AppManageService service = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class
                .getName());
        // Returns the service's Nebula app map, or null when AppManageService is missing.
        return (null != service) ? service.queryNeburaApps() : null;
    }
}
