/*
 * Turns JSON sync payloads into app-store model objects (stage codes, app ids, stage views, app
 * entities, stage show info) and merges them into caller-supplied collections. Apart from
 * parseStageCodes and parseHashSeconds, each method adds to the list, map or set it is given and
 * returns that same object, so callers can keep one collection and feed many payloads through it.
 * Stage-code and app-id payloads carry an endTime and are applied only while that time has not
 * passed. Every method catches exceptions and logs them, so a malformed payload leaves the
 * collection unchanged or, in the two list methods, holding whatever was added before the failure.
 */
package com.alipay.mobile.appstoreapp.util;

import android.text.TextUtils;

import com.alipay.mobile.appstoreapp.manager.ConfigServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.apps.OpenplatformConvertor;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobileappconfig.core.model.v96.PBStageCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncDataHelper {
    /**
     * Builds a new list of PBStageCode from a payload holding endTime and a stageCodes array. An
     * expired payload, or one where either time comes back as -1, yields an empty list. An
     * exception partway through the loop returns the stages parsed so far, because stageList is
     * returned after the catch.
     */
    public static List<PBStageCode> parseStageCodes(String appJson){
        List<PBStageCode> stageList = new ArrayList<>();
        try {
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" , "convertPbStageCodes start ,sycn typeNOTIFY_RPC_STAGE_SYNC stageJson:"+appJson);
            JSONObject stageJson = new JSONObject(appJson);
            String endTime = stageJson.getString("endTime");
            long endTimeLong = ConfigServiceUtil.parseTimeMillis(endTime);
            long currentTime = ConfigServiceUtil.getCurrentTime();
            // Applies the payload only while endTimeLong is at or after currentTime and neither is
            // -1. For example, endTimeLong 1000 with currentTime 900 is processed, while
            // currentTime 1100 skips it and returns the empty list.
            if(endTimeLong != -1 && currentTime != -1 && endTimeLong >= currentTime ){
                // The stageCodes value is read in its string form and parsed again as a JSON
                // array.
                JSONArray stageCodeJsonArray = new JSONArray(stageJson.getString("stageCodes"));
                if(stageCodeJsonArray.length() <= 0){
                    return stageList;
                }
                // A fresh PBStageCode is created for each accepted entry, so the list entries
                // never share one instance even though the variable lives outside the loop.
                PBStageCode pbStageCode = null;
                for (int i = 0; i < stageCodeJsonArray.length(); i++) {
                    JSONObject stageCodeJson = stageCodeJsonArray.getJSONObject(i);
                    // getString throws when an entry has no parentStage, which abandons the
                    // remaining entries through the outer catch. An entry whose parentStage is
                    // present but empty is only skipped.
                    String parentStage = stageCodeJson.getString("parentStage");
                    if(!TextUtils.isEmpty(parentStage)){
                        pbStageCode = new PBStageCode();
                        pbStageCode.parentStage = parentStage;
                        ArrayList<String> childStageList = new ArrayList<>();
                        // childStages is optional: without it the stage gets an empty list rather
                        // than null. Empty child names are dropped.
                        if(stageCodeJson.has("childStages")){
                            JSONArray childStageArray = new JSONArray(stageCodeJson.getString("childStages"));
                            if(childStageArray.length() > 0){
                                for (int j=0;j<childStageArray.length();j++){
                                    if(!TextUtils.isEmpty(childStageArray.getString(j))){
                                        childStageList.add(childStageArray.getString(j));
                                    }
                                }
                            }
                        }
                        pbStageCode.childStages = childStageList;
                        stageList.add(pbStageCode);
                    }
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertPbStageCodes error ");
        }
        return stageList;
    }

    /**
     * Adds the payload's appIds to the caller's list in place and returns that same list. The
     * contains check keeps ids unique, so an id repeated in the payload or already in the list is
     * added once. An expired or empty payload leaves the list untouched. A failure midway keeps
     * the ids added before it.
     */
    public static List mergeAppIds(String appJson,List appIdList){
        try{
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" , "convertAppIds start ,sycn typeNOTIFY_RPC_APP_SYNC appJson:"+appJson);
            JSONObject appJsonObject = new JSONObject(appJson);
            String endTime = appJsonObject.getString("endTime");
            long endTimeLong = ConfigServiceUtil.parseTimeMillis(endTime);
            long currentTime = ConfigServiceUtil.getCurrentTime();
            if(endTimeLong != -1 && currentTime != -1 && endTimeLong >= currentTime ){
                JSONArray appIdJsonArray = new JSONArray(appJsonObject.getString("appIds"));
                // An empty appIds array returns the caller's list unchanged.
                if(appIdJsonArray.length() <= 0){
                    return appIdList;
                }

                for(int i=0;i<appIdJsonArray.length();i++){
                    if(!appIdList.contains(appIdJsonArray.getString(i))){
                        appIdList.add(appIdJsonArray.getString(i));
                    }
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertAppIds error ");
        }
        return appIdList;
    }

    /**
     * Builds one StageViewEntity from a stage config payload and stores it in the caller's map
     * under its childStage, replacing any entry with the same key. childStage, parentStage,
     * childStageName, locale and configMap are required: if any is missing the outer catch skips
     * the put. Each configMap setting is parsed in its own try, so one bad number only leaves that
     * field unset.
     */
    public static Map parseStageViewEntity(String userId,String stageViewJson,Map stageViewMap){
        try {
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" , "convertStageViewEntity start ,sycn type:STAGE_CONFIG_SYNC, stageViewJson:"+stageViewJson);
            JSONObject jsonObject = new JSONObject(stageViewJson);
            StageViewEntity stageViewEntity = new StageViewEntity();
            stageViewEntity.setUserId(userId);
            stageViewEntity.setSecondStageCode(jsonObject.getString("childStage"));
            stageViewEntity.setParentStageCode(jsonObject.getString("parentStage"));
            stageViewEntity.setSecondStageName(jsonObject.getString("childStageName"));
            stageViewEntity.setLanguage(jsonObject.getString("locale"));
            JSONObject configMapJson = new JSONObject(jsonObject.getString("configMap"));
            if(configMapJson.has("reportSec")){
                try {
                    stageViewEntity.setReportInterval(Long.parseLong(configMapJson.getString("reportSec")));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","configMap reportSec error ");
                }
            }
            if(configMapJson.has("refreshSec")){
                try {
                    stageViewEntity.setRefreshInterval(Long.parseLong(configMapJson.getString("refreshSec")));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","configMap refreshSec error ");
                }
            }
            if(configMapJson.has("appNumLimit")){
                try {
                    stageViewEntity.setMaxAppNum(Integer.parseInt(configMapJson.getString("appNumLimit")));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","configMap appNumLimit error ");
                }
            }
            if(configMapJson.has("appShowLimit")){
                try {
                    stageViewEntity.setMaxShowAppNum(Integer.parseInt(configMapJson.getString("appShowLimit")));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","configMap appShowLimit error ");
                }
            }
            // A missing stageRank defaults to 99. A present but non-numeric stageRank skips the
            // setter, so the entity keeps its own default instead of 99.
            if(!configMapJson.has("stageRank")){
                stageViewEntity.setStageRank(99);
            }else{
                try {
                    stageViewEntity.setStageRank(Integer.parseInt(configMapJson.getString("stageRank")));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","configMap stageRank error ");
                }
            }
            // needHide is set only when the value is exactly "true". Any other value leaves the
            // flag as the entity initialises it.
            if(configMapJson.has("needHide")){
                try {
                    String needHide = configMapJson.getString("needHide");
                    if(TextUtils.equals(needHide,"true")){
                        stageViewEntity.setNeedHide(true);
                    }
                }catch(Exception e){
                    LoggerFactory.getTraceLogger().error("SyncDataHelper","needHide Exception: "+ e.toString());
                }
            }
            // appIds is stored as its raw string. When the key is absent, the entity is marked to
            // ignore order instead.
            if(jsonObject.has("appIds")){
                stageViewEntity.setAppList(jsonObject.getString("appIds"));
            }else{
                stageViewEntity.setIgnoreOrder(true);
            }
            // The map key is childStage, the same value passed to setSecondStageCode, so a later
            // payload for the same child stage overwrites the earlier one.
            stageViewMap.put(jsonObject.getString("childStage"),stageViewEntity);
            LoggerFactory.getTraceLogger().debug("SyncDataHelper","convertStageViewEntity end ");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertStageViewEntity error ");
        }
        return stageViewMap;
    }

    /**
     * Builds an AppEntity from a payload with locale, isGray and a nested baseInfo object, and
     * stores it in the caller's map under its appId. The fields read with plain getters up to
     * pageUrl, plus status and version, are required: a missing one aborts before the put.
     * downloadScene, schemaUri, tinyApp, updateFrequency and historyShow are optional, each
     * guarded by its own try.
     */
    public static Map parseAppMap(String appBaseJson,Map appMap) {
        try {
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" ,"convertAppMap sycn type:APP_INFO_SYNC,appBaseJson:"+appBaseJson);
            JSONObject appJson = new JSONObject(appBaseJson);
            String locale = appJson.getString("locale");
            boolean isGray = appJson.getBoolean("isGray");
            JSONObject baseInfoJson =  new JSONObject(appJson.getString("baseInfo"));
            AppEntity appModel = new AppEntity();
            appModel.setAppId(baseInfoJson.getString("appId"));
            appModel.setAlipayApp(baseInfoJson.getBoolean("alipayApp"));
            appModel.setAppSource(baseInfoJson.getString("appSource"));
            appModel.setAutoAuthorize(baseInfoJson.getBoolean("autoAuthorize"));
            appModel.setAutoStatus(baseInfoJson.getBoolean("autoStatus"));
            appModel.setDesc(baseInfoJson.getString("appTag"));
            appModel.setDisplay(baseInfoJson.getBoolean("display"));
            appModel.setDownloadUrl(baseInfoJson.getString("pkgUrlNew"));
            appModel.setExtra(baseInfoJson.getString("extra"));
            appModel.setH5AppCdnBaseUrl(baseInfoJson.getString("h5AppCdnBaseUrl"));
            appModel.setIconUrl(baseInfoJson.getString("icoUrl"));
            // The incremental package URL is always set to an empty string and is never read from
            // the payload.
            appModel.setIncrementPkgUrl("");
            appModel.setInstallerType(baseInfoJson.getString("pkgType"));
            appModel.setMd5(baseInfoJson.getString("md5"));
            appModel.setName(baseInfoJson.getString("name"));
            appModel.setNeedAuthorize(baseInfoJson.getBoolean("needAuthorize"));
            appModel.setPackageName(baseInfoJson.getString("thirdPkgName"));
            appModel.setPageUrl(baseInfoJson.getString("pageUrl"));
            try {
                appModel.setDownloadScene(baseInfoJson.getString("downloadScene"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","downloadScene error");
            }
            try {
                // On failure the scheme URI is set to an empty string. The other optional fields
                // are simply left unset when they fail.
                appModel.setSchemeUri(baseInfoJson.getString("schemaUri"));
            } catch (Exception e) {
                appModel.setSchemeUri("");
                LoggerFactory.getTraceLogger().error("SyncDataHelper","schemaUri error");
            }
            appModel.setStatus(baseInfoJson.getString("status"));
            appModel.setVersion(baseInfoJson.getString("version"));
            appModel.setLanguage(locale);
            appModel.setGray(isGray);
            try {
                appModel.setTinyApp(baseInfoJson.getBoolean("tinyApp"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","tinyApp error");
            }
            try {
                appModel.setUpdateFrequency(baseInfoJson.getInt("updateFrequency"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","updateFrequency error");
            }
            try {
                // historyHide is the negation of historyShow: historyShow false gives historyHide
                // true. A missing key leaves the field untouched.
                appModel.setHistoryHide(!baseInfoJson.getBoolean("historyShow"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","historyShow error");
            }
            // Runs after every field is filled and before the entity is stored, so the stored
            // entity already reflects the app-type switch.
            OpenplatformConvertor.applyAppTypeSwitch(appModel);
            // Keyed by appId, so a later payload for the same app replaces the earlier entity.
            appMap.put(baseInfoJson.getString("appId"), appModel);
            LoggerFactory.getTraceLogger().debug("SyncDataHelper","convertAppMap appid:"+baseInfoJson.getString("appId"));
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertAppMap error "+ex.toString());
        }
        return appMap;
    }

    /**
     * Adds the payload's non-empty parentStage to the caller's set and returns it. Set semantics
     * drop duplicates. A missing key is logged and the set is returned unchanged.
     */
    public static Set<String> parseParentStage(String appBaseJson,Set parentStageSet) {
        try {
            JSONObject appJson = new JSONObject(appBaseJson);
            String parentStage = appJson.getString("parentStage");
            if(!TextUtils.isEmpty(parentStage)){
                parentStageSet.add(parentStage);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertParentStage error ");
        }
        return parentStageSet;
    }

    /**
     * Returns 0 when the payload lacks hashSeconds or cannot be parsed. Callers therefore cannot
     * tell a failure from an explicit 0.
     */
    public static int parseHashSeconds(String hashSecondsJson) {
        int hashSeconds = 0;
        try {
            JSONObject hashJson = new JSONObject(hashSecondsJson);
            hashSeconds = hashJson.getInt("hashSeconds");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","getHashTime error ");
        }
        return hashSeconds;
    }


    /**
     * 灰度接口下发的应用信息，灰度标记固定为 true
     */
    public static Map parseGrayAppMap(String appBaseJson,Map appMap) {
        // Mirrors parseAppMap field for field, except that isGray is not read, so a payload
        // without it is still accepted, and the gray flag is forced to true. The two methods must
        // be changed together to stay consistent.
        try {
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" ,"convertAppMap sycn type:APP_INFO_SYNC,appBaseJson:"+appBaseJson);
            JSONObject appJson = new JSONObject(appBaseJson);
            String locale = appJson.getString("locale");
            JSONObject baseInfoJson =  new JSONObject(appJson.getString("baseInfo"));
            AppEntity appModel = new AppEntity();
            appModel.setAppId(baseInfoJson.getString("appId"));
            appModel.setAlipayApp(baseInfoJson.getBoolean("alipayApp"));
            appModel.setAppSource(baseInfoJson.getString("appSource"));
            appModel.setAutoAuthorize(baseInfoJson.getBoolean("autoAuthorize"));
            appModel.setAutoStatus(baseInfoJson.getBoolean("autoStatus"));
            appModel.setDesc(baseInfoJson.getString("appTag"));
            appModel.setDisplay(baseInfoJson.getBoolean("display"));
            appModel.setDownloadUrl(baseInfoJson.getString("pkgUrlNew"));
            appModel.setExtra(baseInfoJson.getString("extra"));
            appModel.setH5AppCdnBaseUrl(baseInfoJson.getString("h5AppCdnBaseUrl"));
            appModel.setIconUrl(baseInfoJson.getString("icoUrl"));
            appModel.setIncrementPkgUrl("");
            appModel.setInstallerType(baseInfoJson.getString("pkgType"));
            appModel.setMd5(baseInfoJson.getString("md5"));
            appModel.setName(baseInfoJson.getString("name"));
            appModel.setNeedAuthorize(baseInfoJson.getBoolean("needAuthorize"));
            appModel.setPackageName(baseInfoJson.getString("thirdPkgName"));
            appModel.setPageUrl(baseInfoJson.getString("pageUrl"));
            try {
                appModel.setDownloadScene(baseInfoJson.getString("downloadScene"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","downloadScene error");
            }
            try {
                appModel.setSchemeUri(baseInfoJson.getString("schemaUri"));
            } catch (Exception e) {
                appModel.setSchemeUri("");
                LoggerFactory.getTraceLogger().error("SyncDataHelper","schemaUri error");
            }
            appModel.setStatus(baseInfoJson.getString("status"));
            appModel.setVersion(baseInfoJson.getString("version"));
            appModel.setLanguage(locale);
            appModel.setGray(true); //灰度接口来的肯定是灰度了
            try {
                appModel.setTinyApp(baseInfoJson.getBoolean("tinyApp"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","tinyApp error");
            }

            try {
                appModel.setUpdateFrequency(baseInfoJson.getInt("updateFrequency"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","updateFrequency error");
            }

            try {
                appModel.setHistoryHide(!baseInfoJson.getBoolean("historyShow"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SyncDataHelper","historyShow error");
            }
            OpenplatformConvertor.applyAppTypeSwitch(appModel);
            appMap.put(baseInfoJson.getString("appId"), appModel);
            LoggerFactory.getTraceLogger().debug("SyncDataHelper","convertAppMap appid:"+baseInfoJson.getString("appId"));
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertAppMap error "+ex.toString());
        }
        return appMap;
    }


    /**
     * Stores show info in a two-level map: parentStage maps to an inner map of appId to
     * AppStageInfo. Each call adds or replaces one app under one parent stage. locale,
     * parentStage, isGray and every showInfo field read here are required, so a missing one skips
     * the insert.
     */
    public static Map parseAppShowInfo(String appShowJson,Map appshowMap) {
        try {
            LoggerFactory.getTraceLogger().debug("SyncDataHelper" ,"convertAppShow sycn type:APP_INFO_SYNC,appShowJson:"+appShowJson);
            JSONObject appshow = new JSONObject(appShowJson);
            String locale = appshow.getString("locale");
            String parentStage = appshow.getString("parentStage");
            boolean isGray = appshow.getBoolean("isGray");
            JSONObject showInfoJson =  new JSONObject(appshow.getString("showInfo"));
            AppStageInfo appStageInfo = new AppStageInfo();
            appStageInfo.appId = showInfoJson.getString("appId");
            appStageInfo.bundleExtra = showInfoJson.getString("bundleExtra");
            // desc is always empty here and is not read from the payload.
            appStageInfo.desc = "";
            appStageInfo.display = showInfoJson.getBoolean("display");
            appStageInfo.iconUrl = showInfoJson.getString("icoUrl");
            // The JSON key is "movable", while the field is moveable.
            appStageInfo.moveable = showInfoJson.getBoolean("movable");
            appStageInfo.name = showInfoJson.getString("name");
            appStageInfo.slogan = showInfoJson.getString("slogan");
            appStageInfo.stageExtProp = showInfoJson.getString("stageExtProp");
            appStageInfo.stageSchemaUri = showInfoJson.getString("stageSchemaUri");
            appStageInfo.language = locale;
            appStageInfo.isGray = isGray;
            // When the parent stage already exists, its inner map is reused so earlier apps are
            // kept. For example, with parent P holding app A, a payload for app B under P leaves P
            // with A and B. The fresh HashMap is used only for a new parent.
            Map stageShowInfoMap = new HashMap<String, AppStageInfo>();
            if(appshowMap.containsKey(parentStage)){
                stageShowInfoMap =(Map) appshowMap.get(parentStage);
            }
            stageShowInfoMap.put(appStageInfo.appId,appStageInfo);
            // Needed to register a newly created inner map. For an existing parent it puts back
            // the same map.
            appshowMap.put(parentStage,stageShowInfoMap);
            LoggerFactory.getTraceLogger().debug("SyncDataHelper","convertAppMap appid:"+appStageInfo.appId);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("SyncDataHelper","convertAppShow error ");
        }
        return appshowMap;
    }
}
