package com.alipay.android.phone.mobilesdk.abtest.manager;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.abtest.manager.dump.DarwinMonitor;
import com.alipay.android.phone.mobilesdk.abtest.meta.FrontEndScenarioConfigMeta;
import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentItem;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentStatusType;
import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.android.phone.mobilesdk.abtest.util.ABTestConfigRequestBuilder;
import com.alipay.android.phone.mobilesdk.abtest.util.ABTestFileUtil;
import com.alipay.android.phone.mobilesdk.abtest.util.CommonUtil;
import com.alipay.android.phone.mobilesdk.abtest.util.DarwinConstants;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileapp.biz.rpc.abtest.ABTestConfigFacade;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigResponse;
import com.alipay.mobileapp.biz.rpc.abtest.vo.Experiment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Front-end experiments of one diversion type, grouped by scenario entrance, one
 * FrontEndScenarioConfigMeta a scenario. They are kept per unique id (user id or "non-login")
 * under the LocalStore keys of DarwinConstants and refreshed from the ABTestConfigFacade RPC.
 * Every meta shares this manager's DarwinMonitor key, so a dump writes only after a change.
 */
public class FrontEndExpInfoManager {
    private static final String TAG = "darwin_FrontEndExpInfoManager";

    private final DiversionType type;
    private final String counterKey;
    private volatile Map<String, FrontEndScenarioConfigMeta> scenarioMap = new ConcurrentHashMap<String, FrontEndScenarioConfigMeta>();

    public FrontEndExpInfoManager(DiversionType type) {
        this.type = type;
        this.counterKey = DarwinMonitor.register();
    }

    /**
     * Items without a scenario entrance or an experiment id are dropped.
     */
    private void putItem(Map<String, FrontEndScenarioConfigMeta> map, ExperimentItem item) {
        if (item == null || TextUtils.isEmpty(item.getScenarioEntrance())) {
            return;
        }
        FrontEndScenarioConfigMeta meta = map.get(item.getScenarioEntrance());
        if (meta == null) {
            meta = new FrontEndScenarioConfigMeta(item.getScenarioId(), item.getScenarioEntrance(), counterKey, type);
            map.put(item.getScenarioEntrance(), meta);
        }
        meta.putExperiment(item);
    }

    private ExperimentItem findItem(String experimentId) {
        if (TextUtils.isEmpty(experimentId)) {
            return null;
        }
        for (FrontEndScenarioConfigMeta meta : scenarioMap.values()) {
            Object item = meta.getExperimentItemMap().get(experimentId);
            if (item != null) {
                return (ExperimentItem) item;
            }
        }
        return null;
    }

    /**
     * Reads the experiments, then the errors and dimensions of each scenario, stored for uniqueId.
     * What cannot be parsed is logged and left out.
     */
    public void load(String uniqueId) {
        ABTestFileUtil fileUtil = ABTestFileUtil.getInstance();
        Map<String, FrontEndScenarioConfigMeta> loaded = new ConcurrentHashMap<String, FrontEndScenarioConfigMeta>();
        String expJson = fileUtil.getString(uniqueId, DarwinConstants.KEY_LOCALSTORE_FRONT_EXP_CONF, "");
        if (!TextUtils.isEmpty(expJson)) {
            try {
                JSONArray array = JSON.parseArray(expJson);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object == null) {
                        continue;
                    }
                    ExperimentItem item = object.toJavaObject(ExperimentItem.class);
                    // params come back as JSON objects, so they are read again as ExperimentParam.
                    JSONArray params = object.getJSONArray("params");
                    item.setParams(params == null ? new ArrayList() : params.toJavaList(ExperimentParam.class));
                    putItem(loaded, item);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "load front exps error", e);
            }
        }
        restoreTrack(loaded, fileUtil.getString(uniqueId, DarwinConstants.KEY_LOCALSTORE_TRACKERROR, ""), true);
        restoreTrack(loaded, fileUtil.getString(uniqueId, DarwinConstants.KEY_LOCALSTORE_TRACKDIMENSION, ""), false);
        scenarioMap = loaded;
        DarwinMonitor.reset(counterKey);
        LoggerFactory.getTraceLogger().info(TAG, "load " + type + " scenarios=" + loaded.keySet() + ", uniqueId=" + uniqueId);
    }

    private void restoreTrack(Map<String, FrontEndScenarioConfigMeta> map, String json, boolean error) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject byScenario = JSON.parseObject(json);
            for (String scenarioEntrance : byScenario.keySet()) {
                FrontEndScenarioConfigMeta meta = map.get(scenarioEntrance);
                JSONObject values = byScenario.getJSONObject(scenarioEntrance);
                if (meta == null || values == null) {
                    continue;
                }
                Map track = new HashMap();
                for (String key : values.keySet()) {
                    track.put(key, values.getString(key));
                }
                if (error) {
                    meta.setError(track);
                } else {
                    meta.setDimension(track);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "load track error", e);
        }
    }

    /**
     * A fresh config (newConfig) is always written; otherwise only when a meta changed since the
     * last load or dump.
     */
    public void dump(String uniqueId, boolean newConfig) {
        if (!newConfig && !DarwinMonitor.isChanged(counterKey)) {
            LoggerFactory.getTraceLogger().info(TAG, "dump skipped, nothing changed, uniqueId=" + uniqueId);
            return;
        }
        List items = new ArrayList();
        Map errors = new HashMap();
        Map dimensions = new HashMap();
        for (FrontEndScenarioConfigMeta meta : scenarioMap.values()) {
            items.addAll(meta.getExperimentItemMap().values());
            if (!meta.getError().isEmpty()) {
                errors.put(meta.getScenarioEntrance(), meta.getError());
            }
            if (!meta.getDimension().isEmpty()) {
                dimensions.put(meta.getScenarioEntrance(), meta.getDimension());
            }
        }
        ABTestFileUtil fileUtil = ABTestFileUtil.getInstance();
        fileUtil.putString(uniqueId, DarwinConstants.KEY_LOCALSTORE_FRONT_EXP_CONF, JSON.toJSONString(items));
        fileUtil.putString(uniqueId, DarwinConstants.KEY_LOCALSTORE_TRACKERROR, JSON.toJSONString(errors));
        fileUtil.putString(uniqueId, DarwinConstants.KEY_LOCALSTORE_TRACKDIMENSION, JSON.toJSONString(dimensions));
        DarwinMonitor.reset(counterKey);
        if (newConfig) {
            DarwinMonitor.newDumpIncrement();
        } else {
            DarwinMonitor.oldDumpIncrement();
        }
        LoggerFactory.getTraceLogger().info(TAG, "dump " + items.size() + " exps, uniqueId=" + uniqueId);
    }

    /**
     * trackInfo of every scenario with a triggered experiment on this spm key, joined by "|".
     */
    public String getExtInfo(String spm) {
        StringBuilder sb = new StringBuilder();
        for (FrontEndScenarioConfigMeta meta : scenarioMap.values()) {
            String trackInfo = meta.getTrackInfo();
            if (!TextUtils.isEmpty(trackInfo) && meta.getSpmSet().contains(spm)) {
                if (sb.length() > 0) {
                    sb.append(DarwinConstants.INTERNAL_SEPERATOR);
                }
                sb.append(trackInfo);
            }
        }
        return sb.toString();
    }

    public List getExperimentParams(String appName, String scenarioEntrance) {
        FrontEndScenarioConfigMeta meta = scenarioMap.get(scenarioEntrance);
        if (meta == null) {
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams no scenario " + scenarioEntrance);
            return new ArrayList();
        }
        return meta.getExperimentParams(appName, scenarioEntrance);
    }

    /**
     * Triggered experiment ids of the scenarios that list this spm key.
     */
    public Set getFrontExpsBySpm(String spmKey) {
        Set exps = new HashSet();
        for (FrontEndScenarioConfigMeta meta : scenarioMap.values()) {
            if (meta.getSpmSet().contains(spmKey)) {
                exps.addAll(meta.getTriggeredExpVerIds());
            }
        }
        return exps;
    }

    private FrontEndScenarioConfigMeta getTrackedMeta(String expVerId, String scenarioEntrance) {
        FrontEndScenarioConfigMeta meta = scenarioMap.get(scenarioEntrance);
        if (meta == null) {
            LoggerFactory.getTraceLogger().info(TAG, "track quit, no scenario " + scenarioEntrance);
            return null;
        }
        // Only an experiment already triggered in the scenario is tracked.
        if (!TextUtils.isEmpty(expVerId) && !meta.getTriggeredExpVerIds().contains(expVerId)) {
            LoggerFactory.getTraceLogger().info(TAG, "track quit, " + expVerId + " not triggered in " + scenarioEntrance);
            return null;
        }
        return meta;
    }

    public void trackDimension(String key, String value, String expVerId, String scenarioEntrance) {
        FrontEndScenarioConfigMeta meta = getTrackedMeta(expVerId, scenarioEntrance);
        if (meta != null) {
            meta.trackDimension(key, value);
        }
    }

    public void trackError(String key, String value, String expVerId, String scenarioEntrance) {
        FrontEndScenarioConfigMeta meta = getTrackedMeta(expVerId, scenarioEntrance);
        if (meta != null) {
            meta.trackError(key, value);
        }
    }

    /**
     * Asks the server for the experiments of uniqueId and replaces the kept ones with them. An
     * experiment that comes back unchanged keeps its status, so a triggered one stays triggered;
     * the others start as INIT. Without an answer the kept experiments stay as they are.
     */
    public void updateExpConfFromCloud(RefreshActionType refreshActionType, String uniqueId) {
        ContextWrapper context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        String clientId = LoggerFactory.getLogContext().getClientId();
        ABTestConfigRequest request = ABTestConfigRequestBuilder.buildRequest(uniqueId, clientId, context, refreshActionType);
        if (request == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "updateExpConfFromCloud no request");
            return;
        }
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        if (rpcService == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "updateExpConfFromCloud RpcService null");
            return;
        }
        long start = System.currentTimeMillis();
        ABTestConfigResponse response = null;
        try {
            response = rpcService.getRpcProxy(ABTestConfigFacade.class).getABTestConfig(request);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "updateExpConfFromCloud rpc error", e);
        }
        long requestCloudTime = System.currentTimeMillis() - start;

        Map<String, FrontEndScenarioConfigMeta> fresh = new ConcurrentHashMap<String, FrontEndScenarioConfigMeta>();
        List preserved = new ArrayList();
        if (response != null && response.experiment_list != null) {
            for (Experiment experiment : response.experiment_list) {
                ExperimentItem item = CommonUtil.convertExperimentToExperimentItem(experiment);
                if (item == null) {
                    continue;
                }
                ExperimentItem kept = findItem(item.getExperimentId());
                if (kept != null && kept.equals(item) && kept.getExperimentStatusType() == ExperimentStatusType.TRIGGERED) {
                    item.setExperimentStatusType(ExperimentStatusType.TRIGGERED);
                    preserved.add(item);
                } else {
                    item.setExperimentStatusType(ExperimentStatusType.INIT);
                }
                putItem(fresh, item);
            }
        }

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(DarwinConstants.LOGKEY_BIZTYPE);
        behavor.setUserCaseID(DarwinConstants.LOGKEY_USERCASE_UPCONF);
        behavor.setParam1(CommonUtil.buildRequestLogMessage(request, response, requestCloudTime, refreshActionType, preserved));
        behavor.setParam2(type.toString());
        LoggerFactory.getBehavorLogger().event("event", behavor);

        if (response == null || response.experiment_list == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "updateExpConfFromCloud no experiments, keep the old ones");
            return;
        }
        scenarioMap = fresh;
        DarwinMonitor.triggerChange(counterKey);
        ABTestFileUtil.getInstance().putString(uniqueId, DarwinConstants.KEY_LAST_LOAD_TIME, String.valueOf(System.currentTimeMillis()));
        LoggerFactory.getTraceLogger().info(TAG, "updateExpConfFromCloud " + type + " scenarios=" + fresh.keySet() + ", uniqueId=" + uniqueId);
    }
}
