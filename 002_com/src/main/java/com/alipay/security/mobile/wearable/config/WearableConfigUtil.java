/*
 * Keeps one process-wide parsed copy of the wearable device list and answers lookups by Bluetooth
 * MAC address. getConfig creates the instance on first use and again once the last parse is 24
 * hours old. Construction parses the server value when it is not blank, and re-parses the preset
 * when that fails. convertData fills per-category lists of MAC prefixes; each query method scans
 * one list and succeeds on the first entry that is a case-insensitive prefix of the given address,
 * and a blank address yields false or null.
 */
package com.alipay.security.mobile.wearable.config;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed wearable config; devices are matched by MAC address prefix.
 */
public class WearableConfigUtil {
    
    /**
     * Shared instance, read and replaced only inside getConfig's class lock.
     */
    private static WearableConfigUtil config;
    private Map                       modelMap                    = new HashMap();
    /**
     * Models in array order; getModelByMacAddress returns the first one whose prefix matches.
     */
    private List                      models                      = new ArrayList();
    private List                      braceletMacs;
    private List                      watchMacs;
    /** MAC prefixes of devices that support passwordless */
    private List                      supportPasswordlesstMacs;
    /** MAC prefixes of devices that support QR code */
    private List                      supportQRCodeMacs;
    /** time of the last parse, used to expire the cached config */
    private static long               convertTimestamp;
    
    
    /**
     * The lists must exist before convertData runs, because convertData clears some of them and
     * appends to all of them.
     */
    private WearableConfigUtil() {
        braceletMacs = new ArrayList();
        watchMacs = new ArrayList();
        supportPasswordlesstMacs = new ArrayList();
        supportQRCodeMacs = new ArrayList();
        
        boolean success = false;
        String wearableConfig = PresetConfig.WEARABLE_CONFIG;
        // prefer the server config when there is one
        String serviceConfig = WalletConfig.getWalletWearableConfig();
        if (!CommonUtils.isBlank(serviceConfig)) {
            wearableConfig = serviceConfig;
        }
        // An empty array, invalid JSON or a non-array value makes convertData return false and
        // triggers the preset fallback.
        success = convertData(wearableConfig);
        // fall back to the built-in config when parsing fails
        if (!success) {
            AuthenticatorLOG.error("TAG", "\u89e3\u6790\u670d\u52a1\u7aef\u914d\u7f6e\u9519\u8bef\uff0c\u964d\u7ea7\u4e3a\u5185\u7f6e\u7b56\u7565");
            // The preset's result is not checked, so the instance is kept even if this parse also
            // fails.
            convertData(PresetConfig.WEARABLE_CONFIG);
        }
    }
    
    
    /**
     * Returns true once every array element has been visited; elements that are not objects are
     * skipped and still count toward success.
     */
    private boolean convertData(String walletConfig) {
        boolean success = false;
        int models_num = 0;
        modelMap.clear();
        braceletMacs.clear();
        watchMacs.clear();
        // Stamped before parsing, so a failed parse also starts a new 24-hour window for
        // isConfigValid.
        convertTimestamp = System.currentTimeMillis();
        try {
            JSONArray jsonArray = new JSONArray(walletConfig);
            models_num = jsonArray.length();
            if (models_num == 0) {
                return false;
            }
            JSONObject jsonObject = null;
            WearableConfigModel wearableConfigModel = null;
            // An entry that is not an object is skipped.
            for (int i = 0; i < models_num; i++) {
                jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                wearableConfigModel = new WearableConfigModel(jsonObject);
                models.add(wearableConfigModel);
                // A later entry with the same MAC prefix replaces the earlier one in modelMap, but
                // both entries stay in models.
                modelMap.put(wearableConfigModel.getMacAddress(), wearableConfigModel);
                
                if (wearableConfigModel.getWearableType() == WearableConfigModel.WEARABLETYPE_BARCELET) {
                    braceletMacs.add(wearableConfigModel.getMacAddress());
                }
                else if (wearableConfigModel.getWearableType() == WearableConfigModel.WEARABLETYPE_WATCH) {
                    watchMacs.add(wearableConfigModel.getMacAddress());
                }
                else if (wearableConfigModel.getWearableType() == WearableConfigModel.WEARABLETYPE_ALL) {
                    braceletMacs.add(wearableConfigModel.getMacAddress());
                    watchMacs.add(wearableConfigModel.getMacAddress());
                }
                if (wearableConfigModel.isSupportPasswordless()) {
                    supportPasswordlesstMacs.add(wearableConfigModel.getMacAddress());
                }
                if (wearableConfigModel.isSupportQRCode()) {
                    supportQRCodeMacs.add(wearableConfigModel.getMacAddress());
                }
            }
            success = true;
        } catch (Throwable e) {
            AuthenticatorLOG.error(e);
            success = false;
        }
        return success;
    }
    
    
    /**
     * Locks on the class so concurrent callers share one rebuild; a caller still holding an older
     * instance keeps using it after a rebuild.
     */
    public final static WearableConfigUtil getConfig() {
        synchronized (WearableConfigUtil.class) {
            if (config == null || !isConfigValid()) {
                config = new WearableConfigUtil();
            }
            return config;
        }
    }
    
    
    /**
     * The parsed config is valid for 24 hours.
     */
    private static boolean isConfigValid() {
        try {
            // Math.abs makes a clock set backwards count as elapsed time too. For example, a stamp
            // 25 hours in the future gives 90,000,000 ms and forces a rebuild.
            long costMillis = Math.abs(System.currentTimeMillis() - convertTimestamp);
            // 1000*60*60*24 is 86,400,000 ms, which fits in an int without overflow.
            if (costMillis < 1000 * 60 * 60 * 24) {
                return true;
            }
            else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }
    
    
    public WearableConfigModel getModelByMacAddress(String macAddress) {
        if (!CommonUtils.isBlank(macAddress)) {
            Iterator iterator = models.iterator();
            WearableConfigModel wearableConfigModel = null;
            while (iterator.hasNext()) {
                wearableConfigModel = (WearableConfigModel) iterator.next();
                // Case-insensitive prefix test: "88:0f:10:aa:bb:cc" upper-cases to
                // "88:0F:10:AA:BB:CC", which starts with the preset prefix "88:0F:10".
                if (macAddress.toUpperCase().startsWith(wearableConfigModel.getMacAddress().toUpperCase())) {
                    return wearableConfigModel;
                }
            }
        }
        return null;
    }
    
    
    /**
     * Scans braceletMacs, which also holds type-0 prefixes, so one address can count as both a
     * bracelet and a watch.
     */
    public boolean isBracelet(String macAddress) {
        boolean isBracelet = false;
        if (!CommonUtils.isBlank(macAddress)) {
            Iterator iterator = braceletMacs.iterator();
            while (iterator.hasNext()) {
                String mac = (String) iterator.next();
                if (macAddress.toUpperCase().startsWith(mac.toUpperCase())) {
                    isBracelet = true;
                    break;
                }
            }
        }
        return isBracelet;
    }
    
    
    /**
     * Uses the prefixes of entries whose "pass" value was "1".
     */
    public boolean isSupportPasswordless(String macAddress) {
        boolean support = false;
        if (!CommonUtils.isBlank(macAddress)) {
            Iterator iterator = supportPasswordlesstMacs.iterator();
            while (iterator.hasNext()) {
                String mac = (String) iterator.next();
                if (macAddress.toUpperCase().startsWith(mac.toUpperCase())) {
                    support = true;
                    break;
                }
            }
        }
        return support;
    }
    
    
    /**
     * Uses the prefixes of entries whose "qr" value was "1"; in the preset these are only the two
     * watch entries that carry a qrbl option.
     */
    public boolean isSupportQRCode(String macAddress) {
        boolean support = false;
        if (!CommonUtils.isBlank(macAddress)) {
            Iterator iterator = supportQRCodeMacs.iterator();
            while (iterator.hasNext()) {
                String mac = (String) iterator.next();
                if (macAddress.toUpperCase().startsWith(mac.toUpperCase())) {
                    support = true;
                    break;
                }
            }
        }
        return support;
    }
    
    
    /**
     * Scans watchMacs, which holds both type-2 and type-0 prefixes.
     */
    public boolean isWatch(String macAddress) {
        boolean isWatch = false;
        if (!CommonUtils.isBlank(macAddress)) {
            Iterator iterator = watchMacs.iterator();
            while (iterator.hasNext()) {
                String mac = (String) iterator.next();
                if (macAddress.toUpperCase().startsWith(mac.toUpperCase())) {
                    isWatch = true;
                    break;
                }
            }
        }
        return isWatch;
    }
    
}
