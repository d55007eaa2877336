/*
 * Holds one scenario's front-end experiments keyed by experiment id, tracks which of them are
 * triggered, and keeps error and dimension maps that are encoded with them into one trackInfo
 * string. getExperimentParams picks the experiments matching the app name, the entrance and the
 * current time, collects their distinct params, marks them TRIGGERED through putExperiment, and
 * logs a behaviour event for the hits. Each mutator rebuilds trackInfo through updateResult, which
 * raises the DarwinMonitor flag for counterKey. No method is synchronized.
 */
package com.alipay.android.phone.mobilesdk.abtest.meta;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.manager.dump.DarwinMonitor;
import com.alipay.android.phone.mobilesdk.abtest.model.DiversionType;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentItem;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentStatusType;
import com.alipay.android.phone.mobilesdk.abtest.util.SpmUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FrontEndScenarioConfigMeta {
    private final static String TAG = "darwin_FrontEndScenarioConfigMeta";

    private Long              scenarioId;
    private String            scenarioEntrance;
    private final DiversionType type;

    private Map experimentItemMap = new HashMap(); // exp_id -> ExperimentItem
    private Set triggeredExpVerIds = new HashSet();
    private Map error = new HashMap();
    private Map dimension = new HashMap();
    private final String counterKey;
    private String trackInfo = "";

    public FrontEndScenarioConfigMeta(Long scenarioId, String scenarioEntrance, String counterKey, DiversionType type) {
        this.scenarioId = scenarioId;
        this.scenarioEntrance = scenarioEntrance;
        this.counterKey = counterKey;
        this.type = type;
    }

    /**
     * 根据已触发的实验、错误和维度重新生成trackInfo
     */
    private void updateResult(){
        if(triggeredExpVerIds.isEmpty()){
            trackInfo = "";
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("sid:" + scenarioId);
        sb.append("&");
        sb.append("evid:");
        sb.append(TextUtils.join("+", triggeredExpVerIds));
        sb.append("~");

        int ppstart = 0;
        // Keys and values are cast to String, so a map holding other types throws
        // ClassCastException here.
        for (Object o : error.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            if (ppstart > 0) {
                sb.append("&");
            }
            sb.append((String) pairs.getKey());
            sb.append(":");
            sb.append((String) pairs.getValue());
            ppstart++;
        }
        sb.append("~");
        int pmstart = 0;
        for (Object o : dimension.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            if (pmstart > 0) {
                sb.append("&");
            }
            sb.append((String) pairs.getKey());
            sb.append(":");
            sb.append((String) pairs.getValue());
            pmstart++;
        }
        trackInfo = sb.toString();
        DarwinMonitor.triggerChange(counterKey);
    }

    /**
     * The rebuild keeps the sid and evid head with empty segments, for example "sid:7&evid:e1~~".
     */
    public void clearTrack() {
        error.clear();
        dimension.clear();
        updateResult();
    }

    public Map getDimension() {
        // This is a read-only view of the live map, so later trackDimension calls show through it.
        return Collections.unmodifiableMap(dimension);
    }

    public Map getError() {
        return Collections.unmodifiableMap(error);
    }

    public Map getExperimentItemMap() {
        // The live map is returned, and changes made through it skip updateResult.
        return experimentItemMap;
    }

    public List getExperimentParams(String appName, String scenarioEntrance) {
        // Errors and dimensions are wiped on every query, before triggers are recomputed.
        clearTrack();
        if (experimentItemMap == null) {
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams frontExpMap null");
            return new ArrayList();
        }

        long time = System.currentTimeMillis();
        List<ExperimentParam> list = new ArrayList<ExperimentParam>();
        String hitExps = "";
        for (Object o : experimentItemMap.entrySet()) {
            Map.Entry pairs = (Map.Entry) o;
            ExperimentItem item = (ExperimentItem) pairs.getValue();
            LoggerFactory.getTraceLogger().debug(TAG, "getExperimentParams while loop item ==> " + item);
            // The scenarioEntrance argument shadows the field and is what gets matched. Both time
            // bounds are inclusive and are compared with currentTimeMillis. A null appName or
            // entrance throws.
            if (item != null && appName.equals(item.getAppName()) && scenarioEntrance.equals(item.getScenarioEntrance()) && Long.valueOf(item.getStartTime()) <= time && Long.valueOf(item.getEndTime()) >= time) {

                if (item.getParams() != null) {
                    for (ExperimentParam param : (List<ExperimentParam>) item.getParams()) {
                        // Uses ExperimentParam.equals, so a param shared by several hit
                        // experiments is returned once.
                        if (param != null && !list.contains(param)) {
                            list.add(param);
                        }
                    }
                }
                if (item.getExperimentId() != null) {
                    // Builds "|e1|e2", and the leading bar is trimmed below to give "e1|e2".
                    hitExps = hitExps + "|" + item.getExperimentId();
                }
                item.setExperimentStatusType(ExperimentStatusType.TRIGGERED);
                // Re-putting the same item adds its id to the triggered set and rebuilds trackInfo
                // only the first time it triggers.
                putExperiment(item);
            }
        }

        if (!TextUtils.isEmpty(hitExps)) {
            if (hitExps.startsWith("|")) {
                hitExps = hitExps.substring(1);
            }

            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams getFrontExpMap hitExps: " + hitExps);

            // The event is logged only when at least one hit experiment had an id.
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("darwin");
            behavor.setUserCaseID("diversion");
            behavor.setAbTestInfo(hitExps);
            behavor.addExtParam("appName", appName);
            behavor.addExtParam("scenarioEntrance", scenarioEntrance);
            behavor.addExtParam("expParams", TextUtils.join("&", list));
            behavor.setParam2(type.toString());
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }

        LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams app_name=" + appName + "|entrance=" + scenarioEntrance + "|paramList=" + list.toString());
        return list;
    }

    public String getScenarioEntrance() {
        return scenarioEntrance;
    }

    public Set getSpmSet() {
        Set spmKeys = new HashSet();
        for (Object o : experimentItemMap.values()) {
            List<String> spmList = ((ExperimentItem) o).getSpmList();
            if (spmList != null) {
                for (String spm : spmList) {
                    // Each spm is normalized, so the keys match the SpmUtil form used by the
                    // managers.
                    spm = SpmUtil.generateSpmKey(spm);
                    spmKeys.add(spm);
                }
            }
        }
        return spmKeys;
    }

    public String getTrackInfo() {
        return trackInfo;
    }

    public Set getTriggeredExpVerIds(){
        // The live set is returned, and it holds experiment ids.
        return triggeredExpVerIds;
    }

    public void putExperiment(ExperimentItem experimentItem) {
        if(experimentItem == null){
            return;
        }

        String key = experimentItem.getExperimentId();
        if(TextUtils.isEmpty(key)){
            return;
        }

        // An item with the same id replaces the previous one.
        experimentItemMap.put(key, experimentItem);
        if(experimentItem.getExperimentStatusType() == ExperimentStatusType.TRIGGERED && !triggeredExpVerIds.contains(key)){
            triggeredExpVerIds.add(key);
            updateResult();
            return;
        }

        // INIT clears an earlier trigger, while other statuses, or no change in triggered state,
        // leave the set and trackInfo as they are.
        if(experimentItem.getExperimentStatusType() == ExperimentStatusType.INIT && triggeredExpVerIds.contains(key)){
            triggeredExpVerIds.remove(key);
            updateResult();
            return;
        }
    }

    public void setDimension(Map dimension) {
        // The caller's map is adopted itself, not copied.
        this.dimension = dimension;
        updateResult();
    }

    public void setError(Map error) {
        this.error = error;
        updateResult();
    }

    public void trackDimension(String key, String value) {
        // Writes into whichever map setDimension last installed.
        this.dimension.put(key, value);
        updateResult();
    }

    public void trackError(String key, String value) {
        this.error.put(key, value);
        updateResult();
    }
}
