package com.alipay.mobile.framework.service.ext.openplatform.service;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.ExtAppStatus;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;
import com.alipay.mobile.framework.service.ext.openplatform.ui.AddToHomeComponent;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.ClientAppReplaceResp;
import com.alipay.mobileappconfig.core.model.hybirdPB.PackInfoReq;

import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * The open platform's apps on the client: keeps the apps by id and the stages that show them
 * (home, market, recent, ...), syncs both with the server, launches an app (authorizing it first
 * where it must) and tells its observers when a stage's apps change.
 */
public abstract class AppManageService extends ExternalService {

    public abstract void addObserver(Observer observer);

    public abstract void addObserverForHome(Observer observer);

    public abstract void removeObserver(Observer observer);

    public abstract void initConfig();

    public abstract void initAndSyncApps(boolean isLogin);

    public abstract void requestUser(boolean isLogin);

    public abstract boolean handleSyncData(String msgData);

    public abstract App getAppById(String appId);

    public abstract App getAppFromServer(String appId);

    public abstract RpcAppModle getAppByRpc(String appId);

    public abstract App getStrategicApp();

    public abstract ExtAppStatus getAppStatusByStage(String appId, String stageCode);

    public abstract void authAndLaunch(String appId, String pkgName, boolean needAuthorize, Bundle params);

    public abstract void startFallBackApp(String sourceId, Bundle params);

    public abstract List<App> getRecentApps(boolean displayOnly);

    public abstract void addRecentApp(String appId);

    public abstract void addRecentAppForDebugMode(String appId, String nbsn, String nbsv, String name, String iconUrl, String slogan, String extra);

    public abstract void deleteRecentApp(String appId);

    public abstract Map<String, String> getAppDebugMode(String appId);

    public abstract Map getAppDebugModeAndVersion(String appId);

    public abstract List getHomeAppsFromLocal();

    public abstract Set<String> getAllAppsForHome();

    public abstract void getHomeUrgentAppsFromRemote();

    public abstract boolean isFetchingHomeUrgentApps();

    public abstract String getTimeLimitApp();

    public abstract Stage getStageFromLocal(String stageCode);

    public abstract Stage getStageFromLocalWithDisplay(String stageCode, boolean displayOnly);

    public abstract List<Stage> getStages(String parentStageCode);

    public abstract List<Stage> getStagesCheckDisplay(String parentStageCode, boolean displayOnly);

    public abstract List<Stage> getUserAppsFromLocal(String parentStageCode);

    public abstract List<Stage> getMarketStage(String spaceCode);

    public abstract void updateParentStages(String[] parentStageCodes);

    public abstract void getSearchStagesFromRemote();

    public abstract boolean getRpcForTool(String[] parentStageCodes);

    public abstract void cleanRefreshTime(String[] parentStageCodes);

    public abstract void changeStageLanguage();

    public abstract Set getAppInstallPath();

    public abstract List<GlobalSearchModel> getGlobalSearchModel(List appIds);

    public abstract Map hanleReplaceResp(ClientAppReplaceResp resp);

    public abstract Map queryNeburaApps();

    public abstract Map queryH5AppsVersion();

    public abstract void addAppToHomeStage(String appId);

    public abstract void deleteComponentLog(String appId);

    public abstract AddToHomeComponent getAddHomeComponent(String appId, Activity activity);

    public abstract JSONObject getSmallProgramList();

    public abstract JSONObject delSmallProgramLog(JSONObject param);

    public abstract JSONObject canAppAddToHomeStage(JSONObject param);

    public abstract JSONObject smallProgramMoveToTop(JSONObject param);

    public abstract JSONObject addAppToHomeStage(JSONObject param);

    public abstract JSONObject deleteComponentLog(JSONObject param);

    public abstract JSONObject addAppToHomeStageComponent(JSONObject param);

    public abstract JSONObject canAppAddToHomeStageComponent(JSONObject param);

    public abstract JSONObject existedTinyAppsInStage(JSONObject param);

    public abstract JSONObject addTinyAppToStage(JSONObject param);

    public abstract JSONObject launchTinyApp(JSONObject param);

    /** The ids of the apps the market shows; the home apps are chosen among them. */
    public abstract Set<String> getMarketApps();

    /**
     * Saves the user's home apps in the given order (null keeps the saved list); the second list
     * may be null; mode is how the caller changed them (0 edited, 1 added or replaced, 2 kept).
     */
    public abstract void saveMineApps(List<String> homeAppIds, List<String> otherAppIds, int mode);

    /** Forgets the time-limited app of the home stage (see getTimeLimitApp). */
    public abstract void clearTimeLimitApp();

    /**
     * Asks the app center in one call for the packages of packInfoReq and, unless mode is 0, for
     * the base info of the given product ids too. RPC exceptions reach the caller.
     */
    public abstract AppBaseInfoRes mergeRpcHandler(int mode, List<String> productIds, PackInfoReq packInfoReq);
}
