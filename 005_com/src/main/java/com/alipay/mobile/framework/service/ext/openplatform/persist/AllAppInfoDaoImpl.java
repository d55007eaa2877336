/*
 * Static catalog of preinstalled apps and the app order for each stage, built once when the class
 * initializes. The second static block aliases each field to a list held by
 * StaticAppInfoDataSource, and the getters return those references unchanged. addRank and
 * addEntity append a newly built object to whatever list they are given. addEntity first applies
 * the download-path and version overrides in LOCAL_PACKAGE_APP_IDS, then marks any entity whose
 * download URL does not start with "http" as a local package.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppRank;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 舞台排布详细目录，静态数据
 */
public class AllAppInfoDaoImpl {

	private static List<AppEntity> sAppEntities;
	private static List<AppRank> sHomeAppRanks;
	private static List<AppRank> sMoreAppRanks;
	private static List<AppRank> sContactAppRanks;
	private static List<AppRank> sGroupHomeAppRanks;
	private static List<AppRank> sUser1AppRanks;
	private static List<AppRank> sUser2AppRanks;
	private static List<AppRank> sUser3AppRanks;
    /**
     * These five lists are public and non-final, so code outside this class can read or reassign
     * them; AllAppInfoDao reads two of them directly.
     */
    public static List<AppRank> sUserConfig1AppRanks;
    public static List<AppRank> sUserConfig2AppRanks;
    public static List<AppRank> sTopAppRanks;
    public static List<AppRank> sContactBRanks;
    public static List<AppRank> sSelectPanelAppRanks;
	/**
	 * Static initializers run in source order, so this map is created and then filled by the next
	 * block before the second block touches StaticAppInfoDataSource. addEntity reads this map, so
	 * it must be populated before any entity is built.
	 */
	public final static Map<String, String> LOCAL_PACKAGE_APP_IDS = new HashMap<String, String>();
	
    static {
        // 值格式：下载地址|版本号
        LOCAL_PACKAGE_APP_IDS.put("20000046", "20000046.jar|1.3.3.1509251355");
        LOCAL_PACKAGE_APP_IDS.put("2013062600000474", "2013062600000474.jar|1.3.3.1509291645");
    }
    
	static {
	    // Assigning the field stores a reference to the data source's list, not a copy. The first
	    // access here also initializes the StaticAppInfoDataSource nested classes.
	    sAppEntities = StaticAppInfoDataSource.Entity.sEntitys;
	    sHomeAppRanks = StaticAppInfoDataSource.firstScreen._firstScreen;
        sMoreAppRanks = StaticAppInfoDataSource.secondScreen._secondScreen;
        sContactAppRanks = StaticAppInfoDataSource.contactA._contactA;
        sGroupHomeAppRanks = StaticAppInfoDataSource.groupHome._groupHome;       
        sUser1AppRanks = StaticAppInfoDataSource.userInfo1._userInfo1;
        sUser2AppRanks = StaticAppInfoDataSource.userInfo2._userInfo2;
        sUser3AppRanks = StaticAppInfoDataSource.userInfo3._userInfo3;
        sUserConfig1AppRanks = StaticAppInfoDataSource.userConfig1._userConfig1; 
        sUserConfig2AppRanks = StaticAppInfoDataSource.userConfig2._userConfig2;
        sTopAppRanks = StaticAppInfoDataSource.topAppSubStage1._topAppSubStage1;
        sContactBRanks = StaticAppInfoDataSource.contactB._contactB;
        sSelectPanelAppRanks = StaticAppInfoDataSource.SelectPanel._SelectPanel;
	}

	/**
	 * Appends at the end of the list, so rank order equals the order of the calls.
	 */
	public static void addRank(List<AppRank> appRanks,
			String appId, boolean display, boolean movable, String userId,
			String name, String stageCode, String language) {
		AppRank appRank = new AppRank();
		appRank.setAppId(appId);
		appRank.setDisplay(display);
		appRank.setMovable(movable);
		appRank.setName(name);
		appRank.setLanguage("zh-Hans");
		appRanks.add(appRank);
	}

	/**
	 * Every entity built here is flagged preinstalled, and iconUrl is stored as the local icon
	 * rather than as a remote URL.
	 */
	public static void addEntity(List<AppEntity> appEntities, String name,
			String appId, boolean isAlipayApp, String desc, boolean display,
			String downloadUrl, String extra, String iconUrl,
			String installerType, String packageName,
			String version) {
		AppEntity entity = new AppEntity();
		entity.setAppId(appId);
		entity.setAlipayApp(isAlipayApp);
		entity.setDesc(desc);
		entity.setDisplay(display);
		entity.setDownloadUrl(downloadUrl);
		entity.setExtra(extra);
		entity.setLocalIcon(iconUrl);
		entity.setInstallerType(installerType);
		entity.setName(name);
		entity.setLanguage("zh-Hans");
		entity.setPackageName(packageName);
		entity.setVersion(version);
		entity.setPreinstall(true);
		
		// 本地包应用：使用固定的下载地址和版本号
        if(LOCAL_PACKAGE_APP_IDS.containsKey(appId)) {
            LogCatLog.d("AllAppInfoDaoImpl", "LOCAL_PACKAGE_APP_IDS " + appId);
            // The regex "\\|" escapes the pipe, because a bare | would split between every
            // character. For example, "20000046.jar|1.3.3.1509251355" yields values[0]
            // "20000046.jar", which replaces the download URL, and values[1] "1.3.3.1509251355",
            // which replaces the version. String.split drops trailing empty parts, so "x.jar|"
            // gives length 1 and the caller's version is kept.
            String[] values = LOCAL_PACKAGE_APP_IDS.get(appId).split("\\|");
            entity.setDownloadUrl(values[0]);
            if(values.length > 1 && !TextUtils.isEmpty(values[1])) {
                entity.setVersion(values[1]);
            }
        }
        
        // This check runs after the override, so overridden entries are tested on their new path.
        // "20000046.jar" does not start with "http", so pkgPath becomes "20000046.jar", and both
        // pkgVersion and preinstallVersion take the entity's version. "https" URLs also start with
        // "http" and are skipped, as is a null URL.
        if(entity.getDownloadUrl() != null && !entity.getDownloadUrl().startsWith("http")) {
			entity.setPkgPath(entity.getDownloadUrl());
			entity.setPkgVersion(entity.getVersion());
			entity.setPreinstallVersion(entity.getVersion());
		}
		// Added only after every field and override is set, so readers of the list never see a
		// partly built entity.
		appEntities.add(entity);
	}

	/**
	 * 获取应用集
	 */
	public static List<AppEntity> getAppEntities() {
		return sAppEntities;
	}
	
	/**
	 * 获取首页展示
	 */
	public static List<AppRank> getHomeDisplayApps() {
		return sHomeAppRanks;
	}
	
	
	
	/**
	 * 获取第二页展示
	 */
	public static List<AppRank> getMoreDisplayApps() {
		return sMoreAppRanks;
	}
	
	/**
	 * 获取联系人页展示
	 */
	public static List<AppRank> getContactDisplayApps() {
		return sContactAppRanks;
	}

	
	public static List<AppRank> getGroupStagesHomeApps() {
		return sGroupHomeAppRanks;
	}

    public static List<AppRank> getUserStages1Apps() {        
        return sUser1AppRanks;
    }
    

    public static List<AppRank> getUserStages2Apps() {        
        return sUser2AppRanks;
    }

    
    public static List<AppRank> getUserStages3Apps() {       
        return sUser3AppRanks;
    }
    
    public static List<AppRank> getSelectPanelStageApps() {       
        return sSelectPanelAppRanks;
    }
    

    public static List<AppRank> getUserConfig1Apps() {        
        return sUserConfig1AppRanks;
    }

    public static List<AppRank> getUserConfig2Apps() {       
        return sUserConfig2AppRanks;
    }
}
