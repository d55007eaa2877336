/*
 * Serves preinstalled app data held in static lists of StaticAppInfoDataSource, and supplies
 * helpers that build one object from their arguments and append it to a given list.
 * getAppEntities, getHomeAppShows and the two by-parent-stage lookups return the shared lists
 * themselves, not copies. The lookups map a fixed set of case-sensitive parent stage codes to
 * their static entry, and return null for fastStage1 or any other code. Stage extra properties are
 * encrypted before they are stored, and apps listed in LOCAL_PACKAGE_APP_IDS take their download
 * path and version from that map.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 
 * 配置应用占位及阶段view的实现类
 */
public class AllAppInfoDaoImpl {
	
	/**
	 * Each value is a package file, a '|' and a version; addEntity splits on '|' to override the
	 * download URL and version of a matching appId. The map is filled once, in the static block.
	 */
	public static final Map<String, String> LOCAL_PACKAGE_APP_IDS = new HashMap<String, String>();
	static {
		//本地包app集合：appId -> 包路径|版本
		LOCAL_PACKAGE_APP_IDS.put("10000033", "10000033.amr|1.0.4.2");
		LOCAL_PACKAGE_APP_IDS.put("20000946", "20000946.amr|1.1.0.7");
		LOCAL_PACKAGE_APP_IDS.put("88880238", "88880238.amr|0.1.12");
	}
	
	/** app entities */
	private static List<AppEntity> sAppEntities = StaticAppInfoDataSource.Entity.sEntitys;
	/** home app shows (marketStage) */
	private static List<AppStageInfo> sHomeAppShows = StaticAppInfoDataSource.marketStage.appStageInfos;
	
	public AllAppInfoDaoImpl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * Returns "" for null or empty content without calling the encryptor; otherwise it needs the
	 * AlipayApplication instance to get a Context.
	 */
	private static final String getEncryptString(String content) {
		if (TextUtils.isEmpty(content))
			return "";
		String result = "";
		final String TAG = "AllAppInfoDaoImpl";
		try {
			Context context = AlipayApplication.getInstance().getApplicationContext();
			result = TaobaoSecurityEncryptor.dynamicEncrypt(context, content);
		} catch (Exception e) {
			// If the encryptor throws, the error is logged and the initial "" is returned, so
			// callers cannot tell a failed encryption from empty input.
			LoggerFactory.getTraceLogger().error(TAG, "for sercurity Encrypt error, "+e.toString());
		}
		return result;
	}
	
	
	/**
	 * Returns the shared static list, so any change a caller makes to it is seen by every later
	 * caller.
	 */
	public static List<AppEntity> getAppEntities() {
		return sAppEntities;
	}
	
	public static List<AppStageInfo> getAppShowByParentStage(String parentStageCode) {
		List<AppStageInfo> stageInfos = null;
		// TextUtils.equals accepts null, so a null code falls through every branch and the method
		// returns null, as it does for fastStage1 and for unknown codes.
		if (TextUtils.equals(parentStageCode, "fastStage1")) {
			// fastStage1 没有静态配置
		} else if (TextUtils.equals(parentStageCode, "marketStage")) {
			stageInfos = StaticAppInfoDataSource.marketStage.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "contactStage")) {
			stageInfos = StaticAppInfoDataSource.contactStage.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "groupStage")) { 
			stageInfos = StaticAppInfoDataSource.groupStage.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "contactGroup")) { 
			stageInfos = StaticAppInfoDataSource.contactGroup.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "userConfig")) { 
			stageInfos = StaticAppInfoDataSource.userConfig.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "PublicPlatform")) {
			stageInfos = StaticAppInfoDataSource.PublicPlatform.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "publicStage")) {
			stageInfos = StaticAppInfoDataSource.publicStage.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "chatRoomGroup")) { 
			stageInfos = StaticAppInfoDataSource.chatRoomGroup.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "socialContact")) { 
			stageInfos = StaticAppInfoDataSource.socialContact.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "WealthHome")) { 
			stageInfos = StaticAppInfoDataSource.WealthHome.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "security_center_main")) { 
			stageInfos = StaticAppInfoDataSource.security_center_main.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "security_application")) { 
			stageInfos = StaticAppInfoDataSource.security_application.appStageInfos;
		} else if (TextUtils.equals(parentStageCode, "PersonalCenter")) { 
			stageInfos = StaticAppInfoDataSource.PersonalCenter.appStageInfos;
		} 
		return stageInfos;
	}
	
	/**
	 * Returns the marketStage list as it was referenced when this class loaded.
	 */
	public static List<AppStageInfo> getHomeAppShows() {
		return sHomeAppShows;
	}

	/**
	 * Uses the same code-to-entry mapping as getAppShowByParentStage, and returns either the
	 * shared stageViewEntities list of the matching entry or null.
	 */
	public static List<StageViewEntity> getStageViewsByParentStage(String userId, String parentStageCode) {
		List<StageViewEntity> stageViewEntities = null;
		if (TextUtils.equals(parentStageCode, "fastStage1")) {
			// fastStage1 没有静态配置
		} else if (TextUtils.equals(parentStageCode, "marketStage")) {
			stageViewEntities = StaticAppInfoDataSource.marketStage.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "contactStage")) {
			stageViewEntities = StaticAppInfoDataSource.contactStage.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "groupStage")) { 
			stageViewEntities = StaticAppInfoDataSource.groupStage.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "contactGroup")) { 
			stageViewEntities = StaticAppInfoDataSource.contactGroup.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "userConfig")) { 
			stageViewEntities = StaticAppInfoDataSource.userConfig.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "PublicPlatform")) {
			stageViewEntities = StaticAppInfoDataSource.PublicPlatform.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "publicStage")) {
			stageViewEntities = StaticAppInfoDataSource.publicStage.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "chatRoomGroup")) { 
			stageViewEntities = StaticAppInfoDataSource.chatRoomGroup.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "socialContact")) { 
			stageViewEntities = StaticAppInfoDataSource.socialContact.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "WealthHome")) { 
			stageViewEntities = StaticAppInfoDataSource.WealthHome.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "security_center_main")) { 
			stageViewEntities = StaticAppInfoDataSource.security_center_main.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "security_application")) { 
			stageViewEntities = StaticAppInfoDataSource.security_application.stageViewEntities;
		} else if (TextUtils.equals(parentStageCode, "PersonalCenter")) { 
			stageViewEntities = StaticAppInfoDataSource.PersonalCenter.stageViewEntities;
		} 
		return stageViewEntities;
	}
	
	public static void addAppStageInfo(List<AppStageInfo> stageInfoes, String id, boolean display, boolean removable, String title,
			String language, String url, String slogan, String desc, String schemeUrl, String stageExtData, String stageExtProp, String preIconUrl) {
		// The new AppStageInfo stores removable as moveable and gets the fixed language "zh-Hans".
		// stageInfoes must not be null, since the object is appended to it.
		AppStageInfo mAppStageInfo = new AppStageInfo();
		mAppStageInfo.appId = id;
		mAppStageInfo.display = display;
		mAppStageInfo.moveable = removable;
		mAppStageInfo.name = title;
		mAppStageInfo.language = "zh-Hans";
		mAppStageInfo.iconUrl = url;
		if (!TextUtils.isEmpty(preIconUrl)) {
			mAppStageInfo.preIconUrl = url;
		}
		mAppStageInfo.slogan = slogan;
		mAppStageInfo.desc = desc;
		mAppStageInfo.stageSchemaUri = schemeUrl;
		mAppStageInfo.bundleExtra = stageExtData;
		// stageExtProp is stored encrypted; null or empty input, or a failed encryption, leaves ""
		// here.
		mAppStageInfo.stageExtProp = getEncryptString(stageExtProp);
		stageInfoes.add(mAppStageInfo);
	}

	public static void addEntity(List<AppEntity> entitys, String name, String appId, boolean isDeletable, String content, boolean isInstall, String installKey, String downloadUrl, String extra, String installerType, String packageName, String version, String cdnBaseUrl) {
		// Every entity built here is marked preinstalled with language "zh-Hans"; isDeletable goes
		// to setAlipayApp, isInstall to setDisplay and installKey to setStatus.
		AppEntity mAppEntity = new AppEntity();
		mAppEntity.setAppId(appId);
		mAppEntity.setAlipayApp(isDeletable);
		mAppEntity.setDesc(content);
		mAppEntity.setDisplay(isInstall);
		mAppEntity.setStatus(installKey);
		mAppEntity.setDownloadUrl(downloadUrl);
		mAppEntity.setExtra(extra);
		mAppEntity.setInstallerType(installerType);
		mAppEntity.setName(name);
		mAppEntity.setLanguage("zh-Hans");
		mAppEntity.setPackageName(packageName);
		mAppEntity.setVersion(version);
		mAppEntity.setPreinstall(true);
		//本地包app，用配置覆盖downloadUrl及version信息
		if (LOCAL_PACKAGE_APP_IDS.containsKey(appId)) {
			LogCatLog.d("AllAppInfoDaoImpl", "LOCAL_PACKAGE_APP_IDS "+appId);
			String packageNameVersion = LOCAL_PACKAGE_APP_IDS.get(appId);
			// split takes a regex, so '|' must be escaped; a bare | is an empty alternation and
			// would split between every character.
			String[] pairs = packageNameVersion.split("\\|");
			mAppEntity.setDownloadUrl(pairs[0]);
			// split drops trailing empty strings, so a value like "x.amr|" yields one part and the
			// version argument is kept.
			if (pairs.length > 1 &&  !TextUtils.isEmpty(pairs[1])) {
				mAppEntity.setVersion(pairs[1]);
			}
		}
		
		// Any non-null download URL that does not start with "http", such as the override
		// "10000033.amr", is treated as a packaged file: it becomes pkgPath, and the current
		// version becomes preinstallVersion.
		if (mAppEntity.getDownloadUrl() != null && !mAppEntity.getDownloadUrl().startsWith("http")) {
			mAppEntity.setPkgPath(mAppEntity.getDownloadUrl());
			mAppEntity.setPreinstallVersion(mAppEntity.getVersion());
		}
		mAppEntity.setH5AppCdnBaseUrl(cdnBaseUrl);
		entitys.add(mAppEntity);
	}
	
	public static void addStageView(List<StageViewEntity> stageViewEntitys, String singleAppId, String id, String stageName, String iconUrl, int title) {
		// Arguments map by position, not by name: singleAppId becomes secondStageCode, id becomes
		// secondStageName, stageName becomes parentStageCode, iconUrl becomes appList and title
		// becomes stageRank. userId stays null here; AllAppInfoDao.getStageViewEntitys sets it
		// when the views are read.
		StageViewEntity mStageViewEntity = new StageViewEntity();
		mStageViewEntity.setSecondStageCode(singleAppId);
		mStageViewEntity.setSecondStageName(id);
		mStageViewEntity.setLanguage("zh-Hans");
		mStageViewEntity.setParentStageCode(stageName);
		mStageViewEntity.setAppList(iconUrl);
		mStageViewEntity.setStageRank(title);
		stageViewEntitys.add(mStageViewEntity);
	}
	
	
	
}
