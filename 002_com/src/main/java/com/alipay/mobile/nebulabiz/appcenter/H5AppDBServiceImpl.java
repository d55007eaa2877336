package com.alipay.mobile.nebulabiz.appcenter;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app center's store of H5 apps, kept on what the framework's app table holds: an app's row
 * there is its info at the row's version. Beside it the app center keeps the preset apps (from the
 * preset list, each at its versions) in memory. The app table is the app manager's and is never
 * cleared here.
 */
public class H5AppDBServiceImpl implements H5AppDBService {
    private static final String TAG = "H5AppDBServiceImpl";

    /**
     * appId to version to the preset app's info.
     */
    private final Map<String, Map<String, AppInfo>> presetApps = new ConcurrentHashMap<String, Map<String, AppInfo>>();

    /**
     * The app table's row, else a preset app, whose version matches: an empty version matches
     * every one, one with "*" each that begins with the text before the "*", any other only
     * itself. Of several the highest version wins, the app table's row on a tie.
     */
    @Override
    public AppInfo getAppInfo(String appId, String version) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        List<AppInfo> candidates = new ArrayList<AppInfo>();
        AppInfo stored = toAppInfo(AppDao.getDao().getAppByAppId(appId));
        if (stored != null) {
            candidates.add(stored);
        }
        Map<String, AppInfo> presets = presetApps.get(appId);
        if (presets != null) {
            candidates.addAll(presets.values());
        }
        AppInfo found = null;
        for (AppInfo candidate : candidates) {
            if (matchVersion(version, candidate.version)
                    && (found == null || H5AppUtil.compareVersion(candidate.version, found.version) > 0)) {
                found = candidate;
            }
        }
        return found;
    }

    /**
     * The highest version known of the app; null when none is.
     */
    @Override
    public String getHighestAppVersion(String appId) {
        AppInfo appInfo = getAppInfo(appId, null);
        return appInfo == null ? null : appInfo.version;
    }

    @Override
    public void updateUnavailableReason(String appId, String version, String reason) {
        H5Log.d(TAG, "updateUnavailableReason " + appId + " " + version + " reason:" + reason);
    }

    /**
     * Empties the preset apps.
     */
    @Override
    public void clearAllTable(String exceptTable) {
        presetApps.clear();
    }

    /**
     * Nothing here is kept per account: the app table follows the app manager's user, and the
     * callers clear the preset apps next.
     */
    @Override
    public void onSwitchAccount() {
        H5Log.d(TAG, "onSwitchAccount");
    }

    /**
     * Keeps a preset app at its version, over an earlier one of the same version. One without an
     * id or a version is not kept.
     */
    void savePresetApp(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.app_id) || TextUtils.isEmpty(appInfo.version)) {
            return;
        }
        Map<String, AppInfo> versions = presetApps.get(appInfo.app_id);
        if (versions == null) {
            versions = new ConcurrentHashMap<String, AppInfo>();
            presetApps.put(appInfo.app_id, versions);
        }
        versions.put(appInfo.version, appInfo);
    }

    private static boolean matchVersion(String version, String candidate) {
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        int star = version.indexOf('*');
        if (star < 0) {
            return TextUtils.equals(version, candidate);
        }
        return candidate != null && candidate.startsWith(version.substring(0, star));
    }

    /**
     * The app table's row as the app center's info: its version is the package's, else the
     * app's; sub_url and third_platform are read from the extra as the app provider reads them
     * for an open-platform app; vhost, package_nick and nbAppType are the extra's values of those
     * names.
     */
    private static AppInfo toAppInfo(AppEntity entity) {
        if (entity == null) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.app_id = entity.getAppId();
        appInfo.version = TextUtils.isEmpty(entity.getPkgVersion()) ? entity.getVersion() : entity.getPkgVersion();
        appInfo.name = entity.getName();
        appInfo.app_dsec = entity.getDesc();
        appInfo.icon_url = entity.getIconUrl();
        appInfo.fallback_base_url = entity.getH5AppCdnBaseUrl();
        appInfo.size = entity.getSize();
        appInfo.extend_info = entity.getExtra();
        appInfo.extend_info_jo = entity.getExtraRaw();
        Map<String, String> extra = appInfo.extend_info;
        if (extra != null) {
            appInfo.sub_url = extra.get("sub_url");
            if (TextUtils.isEmpty(appInfo.sub_url)) {
                appInfo.sub_url = extra.get("su");
            }
            if (extra.containsKey("third_platform")) {
                appInfo.third_platform = extra.get("third_platform");
            } else {
                appInfo.third_platform = H5Utils.getString(H5Utils.parseObject(extra.get("launchParams")), "third_platform");
            }
            appInfo.vhost = extra.get("vhost");
            appInfo.package_nick = extra.get("package_nick");
            appInfo.nbAppType = extra.get("nbAppType");
        }
        return appInfo;
    }
}
