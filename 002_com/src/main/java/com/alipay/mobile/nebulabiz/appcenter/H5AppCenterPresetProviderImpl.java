/*
 * Supplies the Nebula app center with preset package data: a fixed table of two bundled apps with
 * their versions and download locations, and the directory prefix where they are kept. It also
 * provides sets of common resource app ids and of apps allowed to degrade, plus a stream of
 * serialized preset info. The preset stream is gated by the config key h5_use_presetAppForMemory
 * and degrade support by h5_enabledegrade. Both are on unless set to "no".
 */
package com.alipay.mobile.nebulabiz.appcenter;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.nebula.appcenter.H5PresetInfo;
import com.alipay.mobile.nebula.appcenter.H5PresetPkg;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class H5AppCenterPresetProviderImpl implements H5AppCenterPresetProvider {
    /**
     * The trailing separator makes this a directory prefix, for example "nebulaPreset/" on
     * Android.
     */
    private static final String NEBULA_APPS_PRE_INSTALL = ("nebulaPreset" + File.separator);
    /**
     * Keyed by app id and filled once in the static initializer. The same map is handed to every
     * H5PresetPkg that getH5PresetPkg builds.
     */
    private static final Map<String, H5PresetInfo> NEBULA_LOCAL_PACKAGE_APP_IDS = new HashMap();
    private static final String OPERATION_APP = "20000202";
    private static final String RESOURCE_APP = "20000196";
    private static final String TAG = "H5AppCenterPresetProviderImpl";
    private static final String TINY_COMMON_APP = "66666692";

    static {
        H5PresetInfo h5PresetInfo = new H5PresetInfo();
        h5PresetInfo.appId = RESOURCE_APP;
        h5PresetInfo.version = "6.1.1803221928.36";
        h5PresetInfo.downloadUrl = "https://cdn.example/os/nebulamng/AP_20000196-sign/h01agaaict.amr";
        NEBULA_LOCAL_PACKAGE_APP_IDS.put(RESOURCE_APP, h5PresetInfo);
        h5PresetInfo = new H5PresetInfo();
        h5PresetInfo.appId = TINY_COMMON_APP;
        h5PresetInfo.version = "1.31.1804031201.18";
        h5PresetInfo.downloadUrl = "https://cdn.example/os/nebulamng/AP_66666692-sign/1jir36ifd6.amr";
        NEBULA_LOCAL_PACKAGE_APP_IDS.put(TINY_COMMON_APP, h5PresetInfo);
    }

    private boolean usePreset() {
        ConfigService configService = (ConfigService) H5Utils.findServiceByInterface(ConfigService.class.getName());
        // A missing ConfigService counts as enabled; only "no", in any letter case, turns presets
        // off. For example, "NO" gives false, while null or "yes" gives true.
        return configService == null || !"no".equalsIgnoreCase(configService.getConfig("h5_use_presetAppForMemory"));
    }

    public Set<String> getCommonResourceAppList() {
        // A new set is built on each call with three ids: the resource app, the operation app and
        // the tiny common app.
        Set<String> hashSet = new HashSet();
        hashSet.add(RESOURCE_APP);
        hashSet.add(OPERATION_APP);
        hashSet.add(getTinyCommonApp());
        return hashSet;
    }

    /**
     * Returns a set holding only the resource app when h5_enabledegrade is empty or anything other
     * than "no". When it is "no", the method returns null rather than an empty set.
     */
    public Set<String> getEnableDegradeApp() {
        Set<String> set = null;
        String configProvider = NebulaBiz.getConfigProvider("h5_enabledegrade");
        boolean enabled = TextUtils.isEmpty(configProvider) || !"no".equalsIgnoreCase(configProvider);
        if (enabled) {
            set = new HashSet();
            set.add(RESOURCE_APP);
        }
        return set;
    }

    public H5PresetPkg getH5PresetPkg() {
        H5PresetPkg h5PresetPkg = new H5PresetPkg();
        h5PresetPkg.setPreSetInfo(NEBULA_LOCAL_PACKAGE_APP_IDS);
        h5PresetPkg.setPresetPath(NEBULA_APPS_PRE_INSTALL);
        return h5PresetPkg;
    }

    /**
     * The plain preset info stream is not provided here, so callers always get null.
     */
    public InputStream getPresetAppInfo() {
        return null;
    }

    public InputStream getPresetAppInfoObject() {
        try {
            if (!usePreset()) {
                return null;
            }
            // Prefers the serialized file bundled in assets. Only FileNotFoundException moves on
            // to the cache copy; any other error is logged by the outer handler and gives null.
            try {
                return NebulaBiz.getResources().getAssets().open("nebulapresetinfo/nebulapreset.ser");
            } catch (FileNotFoundException e) {
                // Fall back to the copy in the app's private cache directory
                return new FileInputStream(new File(H5Utils.getContext().getCacheDir(), "nebulapreset.ser"));
            }
        } catch (Exception e) {
            H5Log.e(TAG, e);
            return null;
        }
    }

    public String getTinyCommonApp() {
        return TINY_COMMON_APP;
    }
}
