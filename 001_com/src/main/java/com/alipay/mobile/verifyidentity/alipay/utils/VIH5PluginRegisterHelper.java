/*
 * Builds two H5PluginConfig entries and adds them to the H5Service found through the launcher's
 * micro-application context. One is service-scoped and handles the "verifyIdentity" event; the
 * other is page-scoped and handles "Falcon.CardManager". Both are added to the same H5Service
 * instance. If no H5Service is found, neither config is added and only a warning is logged.
 */
package com.alipay.mobile.verifyidentity.alipay.utils;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class VIH5PluginRegisterHelper {

    public VIH5PluginRegisterHelper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 通过H5Service进行注册
     */
    public static void addVIPlugin(String logFlag) {
        String tagName = logFlag;
        // A null or empty tag falls back to this helper's simple class name, so every log line
        // still carries a tag.
        if (TextUtils.isEmpty(logFlag)) {
            // 设置TAG
            tagName = VIH5PluginRegisterHelper.class.getSimpleName();
        }

        // 添加H5 Plugin
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "android-phone-securitycommon-verifyidentitybiz";
        h5PluginConfig.className = "com.alipay.mobile.verifyidentity.alipay.H5Plugin.VerifyIdentityPlugin";
        h5PluginConfig.scope = "service";
        h5PluginConfig.setEvents("verifyIdentity");

        // 通过H5Service 接口来获取H5Service服务实例
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        // The logged value is null when the service lookup failed, which helps explain the warning
        // in the else branch.
        LoggerFactory.getTraceLogger().info(tagName, "h5service : " + h5Service);
        // 讲我们刚组装好的Plugin添加进来
        if (h5Service != null) {
            // The verify-identity config is added before the falcon config is built, so it is
            // registered first.
            h5Service.addPluginConfig(h5PluginConfig);
            // 添加falcon卡片管理的H5 Plugin
            H5PluginConfig falconH5PluginConfig = new H5PluginConfig();
            falconH5PluginConfig.bundleName = "android-phone-securitycommon-verifyidentitybiz";
            falconH5PluginConfig.className = "com.alipay.android.phone.falcon.cardmanager.FalconCardH5Plugin";
            falconH5PluginConfig.scope = "page";
            falconH5PluginConfig.setEvents("Falcon.CardManager");

            if (h5Service != null) {
                LoggerFactory.getTraceLogger().info("falcon", tagName + "h5Service addPluginConfig");
                h5Service.addPluginConfig(falconH5PluginConfig);
            }
        } else {
            LoggerFactory.getTraceLogger().warn(tagName, "Failed to add VI and falcon H5Plugin!!!");
        }
    }
}
