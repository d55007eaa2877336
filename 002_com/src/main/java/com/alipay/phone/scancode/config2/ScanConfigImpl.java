/*
 * Supplies the scan page's configuration to the BaseScanConfig contract, switching behaviour on a
 * flag fixed at construction. Remote settings come from config services looked up by class name
 * through ServiceLocator. Text comes from the resources of the "android-phone-wallet-scan" bundle,
 * read with StringRes ids. Each getter handles an absent service by returning null or a built-in
 * fallback, so callers must accept null from getOtherConfigs, getBirdNestEngineVersion,
 * getExtentionConfigs, getReportScheme and getConfig.
 */
package com.alipay.phone.scancode.config2;

import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.util.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public final class ScanConfigImpl extends BaseScanConfig {
    /**
     * Set only by the constructor. When true, getOtherConfigs and getReportScheme return null and
     * the UI JSON leaves out the showMore key.
     */
    private boolean defaultConfig;

    @Override
    public final String getOtherConfigs() {
        String otherConfig = null;
        // In default mode no service is consulted and null is returned. In the other mode the
        // result is never null, because the fallback below fills in.
        if (!this.defaultConfig) {
            LowBlockingConfigService configService = (LowBlockingConfigService) ServiceLocator.getInstance().getService(LowBlockingConfigService.class.getName());
            if (configService != null) {
                Logger.d("ScanConfig", "getOtherConfigs()");
                otherConfig = configService.getConfig("android-phone-wallet-scan", "saoYiSaoConfig");
                Logger.d("ScanConfig", "getOtherConfigs(), config " + otherConfig);
            }
            // Only null triggers the fallback, so an empty string from the service is passed
            // through unchanged. The fallback JSON enables a single tab named AR.
            if (otherConfig == null) {
                otherConfig = "{\"notSelectTabIcon\":\"\",\"selectedTabIcon\":\"\",\"tabName\":\"AR\",\"tabSwitch\":1,\"ver\":1}";
            }
        }
        return otherConfig;
    }

    @Override
    public final String getUiConfigJson() {
        String json;
        // Both branches read the same tip string from dummy_qr_barcode_tip and place it in the
        // codeTips value. Only the non-default branch adds "showMore":"NO".
        if (this.defaultConfig) {
            String codeTips = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan").getString(StringRes.dummy_qr_barcode_tip);
            json = "{\"showPicture\":\"YES\",\"showTorch\":\"YES\", \"codeTips\":\"" + codeTips + "\"}";
        } else {
            String codeTips2 = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan").getString(StringRes.dummy_qr_barcode_tip);
            json = "{\"showMore\":\"NO\",\"showPicture\":\"YES\",\"showTorch\":\"YES\", \"codeTips\":\"" + codeTips2 + "\"}";
        }
        return json;
    }

    public ScanConfigImpl(boolean defaultConfig2) {
        this.defaultConfig = defaultConfig2;
    }

    public static String getConfig(String key) {
        String value = null;
        ConfigService configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());
        // Without a ConfigService every key reads as null.
        if (configService != null) {
            value = configService.getConfig(key);
        }
        return value;
    }

    @Override
    public final String getBirdNestEngineVersion() {
        String engineVersion = null;
        Logger.d("ScanConfig", "Start of getBirdNestEngineVersion");
        try {
            // Class.forName throws instead of returning null when the class is absent, so that
            // case reaches the catch block below and yields null.
            if (Class.forName("com.alipay.android.app.template.service.DynamicTemplateService") == null) {
                Logger.e("ScanConfig", "Found the template service class, but got none");
                Logger.d("ScanConfig", "Start of getBirdNestEngineVersion : null");
            } else {
                DynamicTemplateService dynamicTemplateService = (DynamicTemplateService) ServiceLocator.getInstance().getService(DynamicTemplateService.class.getName());
                if (dynamicTemplateService == null) {
                    Logger.e("ScanConfig", "Cannot find the template service in the wallet");
                    Logger.d("ScanConfig", "Start of getBirdNestEngineVersion : null");
                } else {
                    engineVersion = dynamicTemplateService.birdParams(null);
                    // An empty parameter string is turned into null, so callers see either null or
                    // a non-empty version.
                    if (TextUtils.isEmpty(engineVersion)) {
                        Logger.e("ScanConfig", "The engine env parameter is null");
                        Logger.d("ScanConfig", "Start of getBirdNestEngineVersion : null");
                        engineVersion = null;
                    } else {
                        Logger.d("ScanConfig", "Start of getBirdNestEngineVersion : " + engineVersion);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("ScanConfig", "Cannot find the template service: " + e.getMessage());
            engineVersion = null;
        }
        return engineVersion;
    }

    @Override
    public final Map getExtentionConfigs() {
        Map extentionConfig = null;
        Resources res = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan");
        // Without bundle resources the method returns null rather than an empty map. Otherwise the
        // map has two entries: the camera_open_error text and a fixed help link.
        if (res != null) {
            extentionConfig = new HashMap();
            extentionConfig.put("ext_help_message", res.getString(StringRes.camera_open_error));
            extentionConfig.put("ext_help_scheme", "https://support.example/detailSolution.htm?questionId=201602034299&token=YOUR_TOKEN&knowledgeType=1");
        }
        return extentionConfig;
    }

    @Override
    public final String getReportScheme() {
        Logger.d("ScanConfig", "defaultConfig is " + this.defaultConfig);
        // The default configuration offers no report link. The other mode always returns the same
        // fixed scheme string.
        if (this.defaultConfig) {
            return null;
        }
        return "examplescheme://platformapi/startapp?appId=YOUR_APP_ID&sceneId=FROM_SCAN_REPORT&feedBackTag=%23扫码反馈%23";
    }
}
