/*
 * Serves fixed app and stage data held in static lists of StaticAppInfoDataSource, and builds the
 * entities that fill such lists. getStageEntities and getStageApps map one stage code to two
 * different lists: the stage's app entries and its grouping entries. findStageView builds on
 * getStageApps, first turning a second-level code into its parent code through
 * OpenplatformConstants.stageAliases. The add helpers each build one object, tag it with the fixed
 * language "zh-Hans" and append it to a list the caller passes in. The static lists are handed out
 * as they are, so callers share and can change them.
 */
package com.alipay.mobile.openplatformadapter.constant;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.openplatformadapter.configs.OpenplatformConstants;
import com.alipay.mobile.openplatformadapter.configs.StageConstants;

import java.util.Iterator;
import java.util.List;

public class AllAppInfoDaoImpl {
    /**
     * Holds the same list object as StaticAppInfoDataSource.Entity.appInfoList, and getAllAppList
     * returns that object itself, so changes made through either reference show in both.
     */
    private static List allAppList = StaticAppInfoDataSource.Entity.appInfoList;

    /**
     * Returns null in three cases: the code has no alias entry, the parent stage has no list or an
     * empty one, or no entry's second stage code matches. For example, if the alias map sends "X"
     * to the market stage code, the method scans marketStage.stageGroups for the entity whose
     * second stage code is "X".
     */
    public static StageViewEntity findStageView(String stageCode) {
        if (OpenplatformConstants.stageAliases.containsKey(stageCode)) {
            List entities = getStageApps((String) OpenplatformConstants.stageAliases.get(stageCode));
            if (entities != null && entities.size() > 0) {
                Iterator it = entities.iterator();
                while (it.hasNext()) {
                    // The cast needs every element of the stage's grouping list to be a
                    // StageViewEntity; any other element type throws ClassCastException here.
                    StageViewEntity s = (StageViewEntity) it.next();
                    if (TextUtils.equals(s.getSecondStageCode(), stageCode)) {
                        return s;
                    }
                }
            }
        }
        return null;
    }

    public static List getAllAppList() {
        return allAppList;
    }

    /**
     * Builds one StageViewEntity and appends it to stageList, so the list must be non-null and
     * accept additions.
     */
    public static void addStageViewEntity(List stageList, String secondStageCode, String secondStageName, String parentStageCode, String appList, int stageRank) {
        StageViewEntity entity = new StageViewEntity();
        entity.setSecondStageCode(secondStageCode);
        entity.setSecondStageName(secondStageName);
        entity.setLanguage("zh-Hans");
        entity.setParentStageCode(parentStageCode);
        entity.setAppList(appList);
        entity.setStageRank(stageRank);
        stageList.add(entity);
    }

    public static void addAppEntity(List appEntityList, String appName, String appId, boolean isAlipayApp, String desc, boolean display, String status, String downloadUrl, String extra, String installerType, String packageName, String version, String cdnBaseUrl, String schemeUrl, String pageUrl, boolean isTinyApp) {
        AppEntity entity = new AppEntity();
        entity.setAppId(appId);
        entity.setAlipayApp(isAlipayApp);
        entity.setDesc(desc);
        entity.setDisplay(display);
        entity.setStatus(status);
        entity.setDownloadUrl(downloadUrl);
        entity.setExtra(extra);
        entity.setInstallerType(installerType);
        entity.setName(appName);
        entity.setLanguage("zh-Hans");
        entity.setPackageName(packageName);
        entity.setVersion(version);
        // Every entity built here is marked preinstalled, whatever the other arguments are.
        entity.setPreinstall(true);
        entity.setSchemeUri(schemeUrl);
        entity.setPageUrl(pageUrl);
        entity.setTinyApp(isTinyApp);
        if (OpenplatformConstants.miniAppVersions.containsKey(appId)) {
            LogCatLog.d("AllAppInfoDaoImpl", "LOCAL_PACKAGE_APP_IDS " + appId);
            // value format: "<pkgPath>|<version>"
            String[] preInstallInfo = ((String) OpenplatformConstants.miniAppVersions.get(appId)).split("\\|");
            // The package path is kept only if the stored version is present and equals the
            // version passed in. Example: a value "p|1.0" with version "1.0" sets pkgPath to "p"
            // and preinstallVersion to "1.0". With version "1.1" both fields stay unset. A value
            // "p|" also sets nothing, because split drops trailing empty strings and leaves an
            // array of length 1.
            if (preInstallInfo.length > 1 && !TextUtils.isEmpty(preInstallInfo[1]) && TextUtils.equals(version, preInstallInfo[1])) {
                entity.setPkgPath(preInstallInfo[0]);
                entity.setPreinstallVersion(version);
            }
        }
        entity.setH5AppCdnBaseUrl(cdnBaseUrl);
        appEntityList.add(entity);
    }

    public static void addAppStageInfo(List infoList, String appId, boolean display, boolean moveable, String name, String iconUrl, String slogan, String desc, String stageSchemaUri, String bundleExtra, String extra, String preIconName) {
        AppStageInfo info = new AppStageInfo();
        info.appId = appId;
        info.display = display;
        info.moveable = moveable;
        info.name = name;
        info.language = "zh-Hans";
        info.iconUrl = iconUrl;
        // preIconUrl reuses the normal icon URL, and it is set only when a preset icon name is
        // given. Otherwise both preset fields keep their defaults.
        if (!TextUtils.isEmpty(preIconName)) {
            info.preIconUrl = iconUrl;
            info.preIconName = preIconName;
        }
        info.slogan = slogan;
        info.desc = desc;
        info.stageSchemaUri = stageSchemaUri;
        info.bundleExtra = bundleExtra;
        // The extra property is stored in encrypted form. A null or empty input, or a failed
        // encryption, stores an empty string instead.
        info.stageExtProp = encryptExtraProp(extra);
        infoList.add(info);
    }

    /**
     * Compares the code against each stage constant in turn, and the first match wins. It returns
     * that stage's app list directly. The fast stage and any code that matches no constant give
     * null, so callers must check for null.
     */
    public static List getStageEntities(String stageCode) {
        if (TextUtils.equals(stageCode, StageConstants.fastStage)) {
            return null;
        }
        if (TextUtils.equals(stageCode, StageConstants.marketStage)) {
            return StaticAppInfoDataSource.marketStage.marketStageApps;
        }
        if (TextUtils.equals(stageCode, StageConstants.contactStage)) {
            return StaticAppInfoDataSource.contactStage.contactStageAppInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.groupStage)) {
            return StaticAppInfoDataSource.groupStage.groupStageAppInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.contactGroup)) {
            return StaticAppInfoDataSource.contactGroup.appList;
        }
        if (TextUtils.equals(stageCode, StageConstants.userConfig)) {
            return StaticAppInfoDataSource.userConfig.appInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.publicPlatform)) {
            return StaticAppInfoDataSource.PublicPlatform.appList;
        }
        if (TextUtils.equals(stageCode, StageConstants.publicStage)) {
            return StaticAppInfoDataSource.publicStage.appInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.chatRoomGroup)) {
            return StaticAppInfoDataSource.chatRoomGroup.appList;
        }
        if (TextUtils.equals(stageCode, StageConstants.socialContact)) {
            return StaticAppInfoDataSource.socialContact.appInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.wealthHome)) {
            return StaticAppInfoDataSource.WealthHome.appList;
        }
        if (TextUtils.equals(stageCode, StageConstants.securityCenterMain)) {
            return StaticAppInfoDataSource.security_center_main.appInfos;
        }
        if (TextUtils.equals(stageCode, StageConstants.personalCenter)) {
            return StaticAppInfoDataSource.PersonalCenter.appList;
        }
        if (TextUtils.equals(stageCode, StageConstants.h5Stage)) {
            return StaticAppInfoDataSource.h5Stage.h5StageAppInfos;
        }
        return null;
    }

    /**
     * Uses the same codes and order as getStageEntities but returns the stage's grouping list.
     * findStageView relies on this list to resolve second-level stage codes.
     */
    public static List getStageApps(String stageCode) {
        if (TextUtils.equals(stageCode, StageConstants.fastStage)) {
            return null;
        }
        if (TextUtils.equals(stageCode, StageConstants.marketStage)) {
            return StaticAppInfoDataSource.marketStage.stageGroups;
        }
        if (TextUtils.equals(stageCode, StageConstants.contactStage)) {
            return StaticAppInfoDataSource.contactStage.contactStageStages;
        }
        if (TextUtils.equals(stageCode, StageConstants.groupStage)) {
            return StaticAppInfoDataSource.groupStage.groupStageStages;
        }
        if (TextUtils.equals(stageCode, StageConstants.contactGroup)) {
            return StaticAppInfoDataSource.contactGroup.sectionList;
        }
        if (TextUtils.equals(stageCode, StageConstants.userConfig)) {
            return StaticAppInfoDataSource.userConfig.appGroups;
        }
        if (TextUtils.equals(stageCode, StageConstants.publicPlatform)) {
            return StaticAppInfoDataSource.PublicPlatform.sectionList;
        }
        if (TextUtils.equals(stageCode, StageConstants.publicStage)) {
            return StaticAppInfoDataSource.publicStage.stages;
        }
        if (TextUtils.equals(stageCode, StageConstants.chatRoomGroup)) {
            return StaticAppInfoDataSource.chatRoomGroup.sectionList;
        }
        if (TextUtils.equals(stageCode, StageConstants.socialContact)) {
            return StaticAppInfoDataSource.socialContact.appGroups;
        }
        if (TextUtils.equals(stageCode, StageConstants.wealthHome)) {
            return StaticAppInfoDataSource.WealthHome.sectionList;
        }
        if (TextUtils.equals(stageCode, StageConstants.securityCenterMain)) {
            return StaticAppInfoDataSource.security_center_main.appGroups;
        }
        if (TextUtils.equals(stageCode, StageConstants.personalCenter)) {
            return StaticAppInfoDataSource.PersonalCenter.sectionList;
        }
        if (TextUtils.equals(stageCode, StageConstants.h5Stage)) {
            return StaticAppInfoDataSource.h5Stage.h5StageStages;
        }
        return null;
    }

    /**
     * Encrypts with the application context from AlipayApplication. Any exception is logged and
     * swallowed, and the empty string is returned, so a caller cannot tell a failure apart from
     * empty input.
     */
    private static final String encryptExtraProp(String extra) {
        String channel = "";
        if (TextUtils.isEmpty(extra)) {
            return channel;
        }
        try {
            return TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), extra);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AllAppInfoDaoImpl", "for sercurity Encrypt error, " + e.toString());
            return channel;
        }
    }
}
