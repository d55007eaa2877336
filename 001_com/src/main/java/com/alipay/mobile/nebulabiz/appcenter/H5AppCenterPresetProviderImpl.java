/*
 * Supplies the H5 container's preset app settings: the app IDs that may degrade, the shared
 * resource app IDs, and the bundled preset package map with its asset folder. The static block
 * fills the package map once, when the class loads. getH5PresetPkg then hands that same map
 * instance to each H5PresetPkg it builds, together with the folder path "nebulaPreset" plus the
 * platform file separator.
 */
package com.alipay.mobile.nebulabiz.appcenter;

import android.text.TextUtils;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class H5AppCenterPresetProviderImpl implements H5AppCenterPresetProvider {
    public static final Map<String, String> NEBULA_LOCAL_PACKAGE_APP_IDS;
    public static final String OPERATION_APP = "20000202";
    public static final String RESOURCE_APP = "20000196";
    private static final String NEBULA_APPS_PRE_INSTALL = ("nebulaPreset" + File.separator);

    /**
     * Degrade is on unless config "h5_enabledegrade" equals "no" in any case; a missing or empty
     * value also turns it on. For example, "NO" returns null, while "yes" returns a new set
     * holding only the RESOURCE_APP ID.
     */
    public Set<String> getEnableDegradeApp() {
        boolean isEnable;
        String enableDegrade = NebulaBiz.getConfig("h5_enabledegrade");
        if (TextUtils.isEmpty(enableDegrade) || !"no".equalsIgnoreCase(enableDegrade)) {
            isEnable = true;
        } else {
            isEnable = false;
        }
        if (!isEnable) {
            return null;
        }
        Set<String> appIds = new HashSet<>();
        appIds.add("20000196");
        return appIds;
    }

    /**
     * Builds a fresh set on each call, so callers may change it without affecting later calls.
     */
    public Set<String> getCommonResourceAppList() {
        Set<String> commonResourceAppIds = new HashSet<>();
        commonResourceAppIds.add("20000196");
        commonResourceAppIds.add("20000202");
        return commonResourceAppIds;
    }

    public H5PresetPkg getH5PresetPkg() {
        H5PresetPkg h5PresetPkg = new H5PresetPkg();
        h5PresetPkg.setPreSetInfo(NEBULA_LOCAL_PACKAGE_APP_IDS);
        h5PresetPkg.setPresetPath(NEBULA_APPS_PRE_INSTALL);
        return h5PresetPkg;
    }

    static {
        Map<String, String> packageAppIds = new HashMap<>();
        // The field is assigned before the put, so the final field refers to the map that the next
        // line fills.
        NEBULA_LOCAL_PACKAGE_APP_IDS = packageAppIds;
        // The value joins the app ID and a package version with "|", giving the ID, then "|", then
        // the version.
        packageAppIds.put("20000196", RESOURCE_APP + "|2.1.1704061509.52");
    }
}
