/*
 * Turns app and stage data from the config RPC models into local entities: PBAppBaseInfo or
 * AppBaseInfo into AppEntity, PBChildStageInfo into StageViewEntity, and PBAppShowInfo lists into
 * AppStageInfo lists. Each converter replaces a blank language with "zh-Hans". Each one also
 * stamps its entity with the current time where it has a refresh time. Both app converters finish
 * with applyAppTypeSwitch, which can override the installer type from the app's extra map when a
 * config switch is on. Stage conversion reads its numeric and flag settings from a key/value list
 * through toConfigMap. Show-info conversion passes stageExtProp through encryptValue.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.util.OpplatformConfigServiceUtil;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBMap;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfo;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfo;
import com.alipay.mobileappconfig.core.model.v96.PBAppShowInfo;
import com.alipay.mobileappconfig.core.model.v96.PBChildStageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 转换器
 */
public class OpenplatformConvertor {

	/**
	 * AppBaseInfo转换AppEntity
	 */
	private static AppEntity toAppEntity(AppBaseInfo appBaseInfo, String language) {
		// A null input gives null rather than an empty entity, and toAppBaseEntityList relies on
		// this to skip such items.
		if (appBaseInfo == null) {
			LoggerFactory.getTraceLogger().warn("OpenplatformConvertor", "pbAppBaseInfo is null");
			return null;
		}

		// A null or empty language falls back to "zh-Hans", so the entity always carries a
		// language tag.
		if (TextUtils.isEmpty(language)) {
			language = "zh-Hans";
		}

		AppEntity appEntity = new AppEntity();
		appEntity.setAppId(appBaseInfo.appId);
		appEntity.setAlipayApp(appBaseInfo.alipayApp);
		appEntity.setAutoAuthorize(appBaseInfo.autoAuthorize);
		appEntity.setAutoStatus(appBaseInfo.autoStatus);
		appEntity.setDesc(appBaseInfo.appTag);
		appEntity.setDisplay(appBaseInfo.display);
		appEntity.setDownloadUrl(appBaseInfo.pkgUrlNew);
		appEntity.setExtra(appBaseInfo.extra);
		appEntity.setIconUrl(appBaseInfo.iconUrl);
		appEntity.setInstallerType(appBaseInfo.pkgType);
		appEntity.setMd5(appBaseInfo.md5);
		appEntity.setName(appBaseInfo.name);
		appEntity.setNeedAuthorize(appBaseInfo.needAuthorize);
		appEntity.setPackageName(appBaseInfo.thirdPkgName);
		appEntity.setPageUrl(appBaseInfo.pageUrl);
		appEntity.setRecommend(appBaseInfo.recommand);
		appEntity.setSchemeUri(appBaseInfo.schemaUri);
		appEntity.setSize(appBaseInfo.pkgSize);
		appEntity.setSlogan(appBaseInfo.slogan);
		appEntity.setStatus(appBaseInfo.status);
		appEntity.setVersion(appBaseInfo.version);
		appEntity.setIncrementPkgUrl(appBaseInfo.incrementPkgUrl);
		// Add for CDN
		appEntity.setH5AppCdnBaseUrl(appBaseInfo.h5AppCdnBaseUrl);
		appEntity.setAppSource(appBaseInfo.appSource);
		appEntity.setLanguage(language);
		appEntity.setDownloadScene(appBaseInfo.downloadScene);
		// An exception from any of these three setters is logged with the app id and swallowed.
		// The entity is still returned, and any field after the failing setter is left unset.
		try {
			appEntity.setTinyApp(appBaseInfo.tinyApp);
			appEntity.setUpdateFrequency(appBaseInfo.updateFrequency);
			// The entity stores the inverse flag: historyShow true gives historyHide false.
			appEntity.setHistoryHide(!appBaseInfo.historyShow);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("OpenplatformConvertor", "appBaseInfo.appId =" + appBaseInfo.appId);
		}

		// This must run after setExtra and setInstallerType, because it reads the extra map and
		// may replace the installer type set above.
		applyAppTypeSwitch(appEntity);

		appEntity.setLastRefreshTime(System.currentTimeMillis());
		return appEntity;
	}

	/**
	 * PBAppBaseInfo转换APPEntity
	 */
	public static final AppEntity toAppEntityFromPb(PBAppBaseInfo pbAppBaseInfo, String language) {
		// Same mapping as toAppEntity, but several source fields here are typed values rather than
		// plain strings and ints.
		if (pbAppBaseInfo == null) {
			LoggerFactory.getTraceLogger().warn("OpenplatformConvertor", "pbAppBaseInfo is null");
			return null;
		}

		if (TextUtils.isEmpty(language)) {
			language = "zh-Hans";
		}

		AppEntity appEntity = new AppEntity();
		appEntity.setAppId(pbAppBaseInfo.appId);
		appEntity.setAlipayApp(pbAppBaseInfo.alipayApp);
		appEntity.setAutoAuthorize(pbAppBaseInfo.autoAuthorize);
		appEntity.setAutoStatus(pbAppBaseInfo.autoStatus);
		appEntity.setDesc(pbAppBaseInfo.appTag);
		appEntity.setDisplay(pbAppBaseInfo.display);
		appEntity.setDownloadUrl(pbAppBaseInfo.pkgUrlNew);
		appEntity.setExtra(pbAppBaseInfo.extra);
		appEntity.setIconUrl(pbAppBaseInfo.icoUrl);
		// pkgType, status, appSource and downloadScene are stored as their constant names via
		// name(). pkgSize is narrowed to an int via intValue().
		appEntity.setInstallerType(pbAppBaseInfo.pkgType.name());
		appEntity.setMd5(pbAppBaseInfo.md5);
		appEntity.setName(pbAppBaseInfo.name);
		appEntity.setNeedAuthorize(pbAppBaseInfo.needAuthorize);
		appEntity.setPackageName(pbAppBaseInfo.thirdPkgName);
		appEntity.setPageUrl(pbAppBaseInfo.pageUrl);
		appEntity.setRecommend(pbAppBaseInfo.recommand);
		appEntity.setSchemeUri(pbAppBaseInfo.schemaUri);
		appEntity.setSize(pbAppBaseInfo.pkgSize.intValue());
		appEntity.setSlogan(pbAppBaseInfo.slogan);
		appEntity.setStatus(pbAppBaseInfo.status.name());
		appEntity.setVersion(pbAppBaseInfo.version);
		appEntity.setIncrementPkgUrl(pbAppBaseInfo.incrementPkgUrl);
		// Add for CDN
		appEntity.setH5AppCdnBaseUrl(pbAppBaseInfo.h5AppCdnBaseUrl);
		appEntity.setAppSource(pbAppBaseInfo.appSource.name());
		appEntity.setLanguage(language);
		appEntity.setDownloadScene(pbAppBaseInfo.downloadScene.name());
		try {
			appEntity.setTinyApp(pbAppBaseInfo.tinyApp);
			appEntity.setUpdateFrequency(pbAppBaseInfo.updateFrequency);
			appEntity.setHistoryHide(!pbAppBaseInfo.historyShow);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("OpenplatformConvertor", "pbAppBaseInfo.appId =" + pbAppBaseInfo.appId);
		}

		// This comes after the installer type is set from pkgType, so a configured appTypeSwitch
		// in extra wins over it.
		applyAppTypeSwitch(appEntity);

		appEntity.setLastRefreshTime(System.currentTimeMillis());
		return appEntity;
	}

	/**
	 * PBChildStageInfo转换StageViewEntity
	 * 
	 * @param childStageInfo 分组配置
	 */
	public static final StageViewEntity toStageViewEntity(String userId, String parentStageCode, String language,
			PBChildStageInfo childStageInfo) {
		// A null stage gives null. Otherwise one StageViewEntity is built for this child stage
		// under parentStageCode.
		if (childStageInfo == null) {
			return null;
		}

		if (TextUtils.isEmpty(language)) {
			language = "zh-Hans";
		}

		StageViewEntity stageViewEntity = new StageViewEntity();
		stageViewEntity.setUserId(userId);
		stageViewEntity.setSecondStageCode(childStageInfo.stageCode);
		stageViewEntity.setSecondStageName(childStageInfo.stageName);
		stageViewEntity.setParentStageCode(parentStageCode);
		// The app id list is stored as a JSON array string, so a missing list becomes "[]" rather
		// than null.
		if (childStageInfo.appIds == null) {
			stageViewEntity.setAppList(JSONArray.toJSONString(new ArrayList()));
		} else {
			stageViewEntity.setAppList(JSONArray.toJSONString(childStageInfo.appIds));
		}
		// Only a true isRuleDegrade sets ignoreOrder. A false value leaves the entity's default
		// untouched.
		if (childStageInfo.isRuleDegrade) {
			stageViewEntity.setIgnoreOrder(true);
		}
		stageViewEntity.setDataVersion(childStageInfo.dataversion);
		stageViewEntity.setLanguage(language);
		stageViewEntity.setLastRefreshTime(System.currentTimeMillis());

		// parse configMap
		Map configMap = toConfigMap(childStageInfo.configMap);
		// Each numeric setting is parsed from its string value and set only if parsing succeeds.
		// For example, "reportSec" = "30" gives a report interval of 30, while "abc" raises
		// NumberFormatException, which is logged, and the interval stays unset.
		if (configMap.containsKey("reportSec")) {
			try {
				stageViewEntity.setReportInterval(Long.parseLong((String) configMap.get("reportSec")));
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
						"reportSec-parseLong Exception: " + e.toString());
			}
		}
		if (configMap.containsKey("refreshSec")) {
			try {
				stageViewEntity.setRefreshInterval(Long.parseLong((String) configMap.get("refreshSec")));
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
						"refreshSec-parseLong Exception: " + e.toString());
			}
		}
		if (configMap.containsKey("appNumLimit")) {
			try {
				stageViewEntity.setMaxAppNum(Integer.parseInt((String) configMap.get("appNumLimit")));
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
						"appNumLimit-parseInt Exception: " + e.toString());
			}
		}
		if (configMap.containsKey("appShowLimit")) {
			try {
				stageViewEntity.setMaxShowAppNum(Integer.parseInt((String) configMap.get("appShowLimit")));
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
						"appShowLimit-parseInt Exception: " + e.toString());
			}
		}
		// When the key is absent, stageRank is 99. When the key is present but cannot be parsed,
		// no rank is set at all.
		if (configMap.containsKey("stageRank")) {
			try {
				stageViewEntity.setStageRank(Integer.parseInt((String) configMap.get("stageRank")));
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor", "stageRank Exception: " + e.toString());
			}
		} else {
			stageViewEntity.setStageRank(99);
		}

		if (configMap.containsKey("needHide")) {
			try {
				String needHidePara = (String)configMap.get("needHide");
				// The comparison is exact and case-sensitive: only "true" sets needHide, and
				// "TRUE" or "1" leave it unset.
				if (TextUtils.equals(needHidePara,"true")) {
					stageViewEntity.setNeedHide(true);
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor", "needHide Exception: " + e.toString());
			}
		}

		try {
			// Shades are stored as a JSON array string only when the list has entries. Otherwise
			// the field is not touched.
			if (childStageInfo.shades != null && !childStageInfo.shades.isEmpty()) {
				stageViewEntity.setShades(JSONArray.toJSONString(childStageInfo.shades));
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("OpenplatformConvertor", "shades Exception: " + e.toString());
		}
		// timeLimit
		if (configMap.containsKey("timeLimitApp")) {
			try {
				String timeLimitApp = (String) configMap.get("timeLimitApp");
				LoggerFactory.getTraceLogger().info("OpenplatformConvertor", "timeLimitApp: " + timeLimitApp);
				// An empty timeLimitApp value never reaches here, because toConfigMap drops empty
				// values. The check still guards the setter.
				if (!TextUtils.isEmpty(timeLimitApp)) {
					stageViewEntity.setTimeLimitApp(timeLimitApp);
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
						"stageViewEntity Exception: " + e.toString());
			}
		}
		return stageViewEntity;
	}

	/**
	 * 加密
	 */
	private static final String encryptValue(String input) {
		// Null or empty input returns "" without calling the encryptor.
		if (TextUtils.isEmpty(input)) {
			return "";
		}

		// 加密
		String extEnc = "";
		// An encryption failure is logged and yields "", so the caller always receives a non-null
		// string.
		try {
			extEnc = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), input);
		} catch (Exception e) {
			extEnc = "";
			LoggerFactory.getTraceLogger().error("OpenplatformConvertor",
					"for sercurity Encrypt error, " + e.toString());
		}
		return extEnc;
	}

	/**
	 * 转换PBAppBaseInfo列表为AppEntity列表
	 * 
	 * @param pbAppList
	 * @param language
	 * @return 列表为空时返回null
	 */
	public static List toPbAppEntityList(List pbAppList, String language) {

		// Null or empty input returns null, not an empty list, so callers must null-check the
		// result.
		if (pbAppList == null || pbAppList.isEmpty()) {
			return null;
		}

		List appList = new ArrayList();
		for (Iterator iterator = pbAppList.iterator(); iterator.hasNext();) {
			PBAppBaseInfo pbAppBaseInfo = (PBAppBaseInfo) iterator.next();
			AppEntity appInfo = toAppEntityFromPb(pbAppBaseInfo, language);
			// Items that convert to null are dropped, so the result can be shorter than the input.
			if (appInfo != null) {
				appList.add(appInfo);
			}
		}

		return appList;
	}

	/**
	 * 把pb类转换成普通集合
	 */
	private static Map toConfigMap(List pbMap) {
		// The result is never null. With a null or empty input it is simply an empty map.
		Map configMap = new HashMap();

		if (pbMap != null && !pbMap.isEmpty()) {

			for (Iterator iterator = pbMap.iterator(); iterator.hasNext();) {
				PBMap pbMapEntity = (PBMap) iterator.next();

				// Entries with an empty key or value are skipped. When a key repeats, the later
				// value overwrites the earlier one. For example, [("a","1"),("a","2"),("b","")]
				// becomes {a=2}.
				if (!TextUtils.isEmpty(pbMapEntity.key) && !TextUtils.isEmpty(pbMapEntity.value)) {
					configMap.put(pbMapEntity.key, pbMapEntity.value);
				}
			}

		}

		return configMap;
	}

	/*
	 * 开关打开且extra中含有appTypeSwitch时, 用其值替换appEntity的installerType
	 */
	public static void applyAppTypeSwitch(AppEntity appEntity) {

		// Nothing changes unless the NEED_APP_TYPE_SWITCH_TO_TINY_APP switch reads as on.
		if (!OpplatformConfigServiceUtil.isSwitchOn("NEED_APP_TYPE_SWITCH_TO_TINY_APP")) {
			return;
		}

		try {

			// A null or empty extra map, or one without "appTypeSwitch", leaves the installer type
			// as it was.
			Map extraMap = appEntity.getExtra();

			if (extraMap == null || extraMap.isEmpty()) {
				return;
			}

			if (!extraMap.containsKey("appTypeSwitch")) {
				return;
			}

			LoggerFactory.getTraceLogger().info("modifyAppType",
					"appId:" + appEntity.getAppId() + "appType:" + appEntity.getInstallerType() + ":extraMap"
							+ extraMap.toString());
			// The value is cast to String. A non-string value throws ClassCastException, which the
			// catch below logs, and the installer type stays unchanged.
			appEntity.setInstallerType((String) extraMap.get("appTypeSwitch"));
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("modifyAppType", "error:" + e.toString());
		}
	}

	/**
	 * 转换AppBaseInfo列表为AppEntity列表
	 * 
	 * @param pbAppList
	 * @param language
	 * @return 列表为空时返回null
	 */
	public static List toAppBaseEntityList(List pbAppList, String language) {

		// Same contract as toPbAppEntityList, applied to AppBaseInfo items through toAppEntity.
		if (pbAppList == null || pbAppList.isEmpty()) {
			return null;
		}

		List appList = new ArrayList();
		for (Iterator iterator = pbAppList.iterator(); iterator.hasNext();) {
			AppBaseInfo pbAppBaseInfo = (AppBaseInfo) iterator.next();
			AppEntity appInfo = toAppEntity(pbAppBaseInfo, language);
			if (appInfo != null) {
				appList.add(appInfo);
			}
		}

		return appList;
	}

	/**
	 * 转换AppStageInfoList
	 * 
	 * @param pbShowInfos
	 * @param language
	 * @return
	 */
	public static final List toAppStageInfoList(List pbShowInfos, String language) {
		// An empty list returns null, the same as a null list.
		if (pbShowInfos == null || pbShowInfos.size() == 0) {
			LoggerFactory.getTraceLogger().warn("OpenplatformConvertor", "pbShowInfos is null");
			return null;
		}
		// The defaulted language is copied onto every AppStageInfo built below.
		if (TextUtils.isEmpty(language)) {
			language = "zh-Hans";
		}

		List stageAppShowInfoList = new ArrayList();

		for (Iterator iterator = pbShowInfos.iterator(); iterator.hasNext();) {
			PBAppShowInfo pbAppShowInfo = (PBAppShowInfo) iterator.next();
			AppStageInfo appStageInfo = new AppStageInfo();
			appStageInfo.appId = pbAppShowInfo.appId;
			appStageInfo.bundleExtra = pbAppShowInfo.bundleExtra;
			appStageInfo.desc = pbAppShowInfo.desc;
			appStageInfo.display = pbAppShowInfo.display;
			appStageInfo.moveable = pbAppShowInfo.movable;
			appStageInfo.iconUrl = pbAppShowInfo.icoUrl;
			appStageInfo.name = pbAppShowInfo.name;
			appStageInfo.slogan = pbAppShowInfo.slogan;
			// stageExtProp is kept only in encrypted form. An empty value or an encryption failure
			// stores "".
			appStageInfo.stageExtProp = encryptValue(pbAppShowInfo.stageExtProp);
			appStageInfo.stageSchemaUri = pbAppShowInfo.stageSchemaUri;
			appStageInfo.language = language;
			stageAppShowInfoList.add(appStageInfo);
		}

		return stageAppShowInfoList;
	}
}
