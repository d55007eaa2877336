/*
 * For a given upgrade response, posts an announcement through the advertisement service whose link
 * carries the download URL, fullMd5 and upgrade version, and then records a behaviour event. A
 * config value of "NO" for "upgradeUseCdp" turns the call off. The singleton holds no state, and
 * every failure inside the method is caught and logged, so callers never see an exception.
 */
package com.alipay.mobile.about.service;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.net.URLEncoder;

public class UpdateCdpHelper {

    private static UpdateCdpHelper instance;

    /**
     * 构造函数
     */
    private UpdateCdpHelper() {
    }

    /**
     * 单例
     */
    public static UpdateCdpHelper getInstance(){
        // Double-checked lazy singleton; the instance holds no fields, so sharing it carries no
        // state.
        if(instance == null){
            synchronized (UpdateCdpHelper.class){
                if(instance == null)
                    instance = new UpdateCdpHelper();
            }
        }
        return instance;
    }
    
    public void showCdpAdvertisement(ClientUpgradeRes clientUpgradeRes) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class
                    .getName());
            String upgradeUseCdp = configService.getConfig("upgradeUseCdp");
            // Only the exact value "NO" disables the announcement; a null or any other value goes
            // ahead.
            if ("NO".equals(upgradeUseCdp)) {
                LoggerFactory.getTraceLogger().debug("UpdateCdpHelper", "开关配置为NO，不调用公告接口");
                return;
            }

            // 通过cdp展示公告
            AdvertisementService advertisementService = (AdvertisementService) microApplicationContext.findServiceByInterface(AdvertisementService.class
                    .getName());
            advertisementService.addAnnouncement(null, ResourcesUtil.getString(R.string.upgrade_cdp_default_tip),
                    "alipays://platformapi/startApp?appId=20000561&downloadUrl=" + URLEncoder.encode(clientUpgradeRes.downloadURL, "UTF-8") + "&fullMd5="
                            + clientUpgradeRes.fullMd5 + "&forceExitApp=false&upgradeVersion=" + clientUpgradeRes.upgradeVersion, true,
                    "ALIPAY_HOME_NOTICE");

            // 埋点记录
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.EVENT, "cancel-use-cdp", "UPGRADE-CANCEL-USE-CDP-170116", "", "newversion",
                    clientUpgradeRes.upgradeVersion);
            LoggerFactory.getTraceLogger().debug("UpdateCdpHelper", "升级点击取消，调用本地公告");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UpdateCdpHelper", "升级-用户点击取消后，调用公告异常", e);
        }
    }
}
