/*
 * Supplies an A/B-test service with its inputs from the running app: config strings fetched by key
 * from the ConfigService, the signed-in user id from AuthService, and the device manufacturer,
 * model, SDK level and app version name. getConfigs checks a global switch key before handing off
 * to the parent class. The parse methods turn one key's stored string into a map of weakly held
 * BizConfig entries using bizConfigFactory, tagged "easy-ab", "easy-pt" or "easy-rb". The patch
 * and rollback passes then merge their entries into a map that was already built. Each service is
 * looked up again on every call, and a missing service yields null rather than an error.
 */
package com.alipay.android.phone.easyab;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.easyab.core.AbTestService;
import com.alipay.android.phone.easyab.core.config.BizConfig;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class AbTestServiceImpl extends AbTestService {
    public static final String ALL_NORMAL_BIZ_CONFIG_REGISTER = "all_normal_biz_config_register";
    public static final String ALL_PATCH_BIZ_CONFIG_REGISTER = "all_patch_biz_config_register";
    public static final String ALL_ROLLBACK_BIZ_CONFIG_REGISTER = "all_rollback_biz_config_register";
    public static final String SCAN_EASY_AB_CHIEF_SWITCH = "scan_easy_ab_chief_switch";
    public static final String TAG = "AbTestServiceImpl";

    /**
     * Reads the raw config value for a business key, or null when the ConfigService is not
     * registered. The patch and rollback readers below do the same lookup, so all three kinds of
     * config come from one store keyed by the caller's key.
     */
    private String getBizConfigString(String str) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(str);
    }

    private String getBizPatchConfigString(String str) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(str);
    }

    private String getBizRollbackConfigString(String str) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(str);
    }

    /**
     * Callers always see a Boolean here: a missing entry, or an entry of any other type, comes
     * back as Boolean.TRUE, so an uncached key reads as true.
     */
    public Object getCache(String str) {
        Object cache = super.getCache(str);
        return (cache == null || !(cache instanceof Boolean)) ? Boolean.TRUE : cache;
    }

    public Map getConfigs(String str, String str2) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            return null;
        }
        // The match is exact and case-sensitive. Only the value "OFF" stops the lookup; a null,
        // empty or "off" value lets the call through to the parent.
        String config = configService.getConfig(SCAN_EASY_AB_CHIEF_SWITCH);
        Logger.d(TAG, "The chief switch : " + config);
        if (TextUtils.equals(config, "OFF")) {
            return null;
        }
        return super.getConfigs(str, str2);
    }

    /**
     * Only str2 picks the stored string. An empty key or an empty stored value gives null, not an
     * empty map.
     */
    protected Map parseConfigs(String str, String str2) {
        Map parseConfigs;
        if (!TextUtils.isEmpty(str2)) {
            String bizConfigString = getBizConfigString(str2);
            if (!TextUtils.isEmpty(bizConfigString)) {
                Logger.d(TAG, "The biz config value is " + bizConfigString);
                return this.bizConfigFactory.parseConfigs(bizConfigString, "easy-ab");
            }
        }
        parseConfigs = null;
        return parseConfigs;
    }

    protected Map parsePatchConfigs(Map map, String str, String str2) {
        // A patch changes only the entries already in map. A null map is returned as null.
        if (!TextUtils.isEmpty(str2)) {
            String bizPatchConfigString = getBizPatchConfigString(str2);
            if (!TextUtils.isEmpty(bizPatchConfigString)) {
                Logger.d(TAG, "The biz patch value is " + bizPatchConfigString);
                Map parseConfigs = this.bizConfigFactory.parseConfigs(bizPatchConfigString, "easy-pt");
                // Nothing is merged when the base map is missing or the patch parses to nothing.
                // Keys that appear only in the patch are ignored.
                if (!(map == null || parseConfigs == null || parseConfigs.isEmpty())) {
                    for (String str3 : (Set<String>) parseConfigs.keySet()) {
                        WeakReference weakReference = (WeakReference) parseConfigs.get(str3);
                        WeakReference weakReference2 = (WeakReference) map.get(str3);
                        // Either weak reference may already have been cleared by the garbage
                        // collector. Then get returns null and that key is skipped, and a null str
                        // also skips every merge.
                        if (!(weakReference2 == null || weakReference == null)) {
                            BizConfig bizConfig = (BizConfig) weakReference.get();
                            BizConfig bizConfig2 = (BizConfig) weakReference2.get();
                            if (!(bizConfig2 == null || bizConfig == null || str == null)) {
                                bizConfig2.mergeConfig(bizConfig);
                                // The merged object is the base entry changed in place; it is
                                // wrapped in a fresh WeakReference and stored under the same key.
                                map.put(str3, new WeakReference(bizConfig2));
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Same pass as the patch step, but it reads the rollback key and parses with the "easy-rb"
     * tag. Only keys present in both maps, with both referents still alive and str non-null, are
     * merged.
     */
    protected Map parseRollbackConfigs(Map map, String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            String bizRollbackConfigString = getBizRollbackConfigString(str2);
            if (!TextUtils.isEmpty(bizRollbackConfigString)) {
                Logger.d(TAG, "The biz rollback value is " + bizRollbackConfigString);
                Map parseConfigs = this.bizConfigFactory.parseConfigs(bizRollbackConfigString, "easy-rb");
                if (!(map == null || parseConfigs == null || parseConfigs.isEmpty())) {
                    for (String str3 : (Set<String>) parseConfigs.keySet()) {
                        WeakReference weakReference = (WeakReference) parseConfigs.get(str3);
                        WeakReference weakReference2 = (WeakReference) map.get(str3);
                        if (!(weakReference2 == null || weakReference == null)) {
                            BizConfig bizConfig = (BizConfig) weakReference.get();
                            BizConfig bizConfig2 = (BizConfig) weakReference2.get();
                            if (!(bizConfig == null || str == null || bizConfig2 == null)) {
                                bizConfig2.mergeConfig(bizConfig);
                                map.put(str3, new WeakReference(bizConfig2));
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Returns the register of all normal business config keys as one raw, unparsed string; the
     * next two methods do the same for the patch and rollback registers.
     */
    protected String readAllBizRegister() {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(ALL_NORMAL_BIZ_CONFIG_REGISTER);
    }

    protected String readAllPatchRegister() {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(ALL_PATCH_BIZ_CONFIG_REGISTER);
    }

    protected String readAllRollbackRegister() {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(ALL_ROLLBACK_BIZ_CONFIG_REGISTER);
    }

    /**
     * Null when no AuthService is found or no user info is available. getUserInfo is queried
     * twice, so the id comes from whatever user info exists at the second call.
     */
    protected String readCurUserId() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        String str = null;
        if (authService != null) {
            if (authService.getUserInfo() != null) {
                str = authService.getUserInfo().getUserId();
            }
        }
        return str;
    }

    protected String readDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    protected String readDeviceModel() {
        return Build.MODEL;
    }

    protected int readOsLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Looks up this app's own package with no extra flags. The version name stays null if there is
     * no PackageManager, the package info is null, or the lookup throws; a thrown error is logged,
     * not passed on.
     */
    protected String readWalletVersion() {
        String str = null;
        PackageManager packageManager = AlipayApplication.getInstance().getPackageManager();
        if (packageManager != null) {
            try {
                String packageName = AlipayApplication.getInstance().getPackageName();
                String str2 = null;
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                str = packageInfo != null ? packageInfo.versionName : str2;
            } catch (Exception e) {
                Logger.e(TAG, "Cannot find the packageName: " + e.getMessage());
            }
        }
        return str;
    }
}
