/*
 * Abstract base that puts one front-end and one back-end experiment store behind a single
 * identifier, for queries, persistence and refresh. Subclass constructors fill the two store
 * fields. The query, load, dump and update methods first check uniqueId: when it is empty they
 * return an empty result or return early, so setUniqueId must be called before they do any work.
 * load and dump work on both stores while holding the instance lock. update refreshes only the
 * front store from the cloud and then dumps it under that same lock.
 */
package com.alipay.android.phone.mobilesdk.abtest.manager;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.android.phone.mobilesdk.abtest.util.SpmUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseExpConfigManager {

    /**
     * Assigned only by subclass constructors, and every method here uses it without a null check.
     */
    FrontEndExpInfoManager frontEndExpInfoManager;
    BackEndExpInfoManager  backEndExpInfoManager;
    /**
     * An empty value means no identity, and the guards use TextUtils.isEmpty, which treats null
     * the same way.
     */
    String                 uniqueId = "";
    /**
     * Subclass constructors overwrite this, so log lines carry the subclass tag.
     */
    String                 TAG      = "darwin_BaseExpConfigService";

    public void dump() {
        // The instance lock is shared with load and with the dump step of update, so these never
        // interleave on the same stores.
        synchronized (this) {
            if (TextUtils.isEmpty(this.uniqueId)) {
                LoggerFactory.getTraceLogger().info(TAG, "dump quit, uniqueId is empty");
                return;
            }

            // The update path dumps the front store with true here instead of false.
            frontEndExpInfoManager.dump(this.uniqueId, false);
            backEndExpInfoManager.dump(this.uniqueId);
        }
    }

    /**
     * Normalizes the spm key, then joins the non-empty front and back infos with "|": front "a"
     * and back "b" give "a|b", only back "b" gives "b", and both empty give "". It takes no lock.
     */
    public String getExpInfo(String spm) {
        if (TextUtils.isEmpty(uniqueId)) {
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams uniqueId is empty");
            return "";
        }
        spm = SpmUtil.generateSpmKey(spm);
        StringBuilder sb = new StringBuilder();
        String front = frontEndExpInfoManager.getExtInfo(spm);
        String back = backEndExpInfoManager.getExtInfo(spm);
        if (!TextUtils.isEmpty(front)) {
            sb.append(front);
        }
        if (!TextUtils.isEmpty(back)) {
            // The separator is added only when the front part was appended, so the result never
            // starts with "|".
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(back);
        }

        return sb.toString();
    }

    /**
     * get experiment config param.get param from front-end experiment configuration
     *
     * @param appName          app name
     * @param scenarioEntrance page name or scenario entrance
     */
    public List getExperimentParams(String appName, String scenarioEntrance) {
        if (TextUtils.isEmpty(uniqueId)) {
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams uniqueId is empty");
            return new ArrayList();
        }
        return frontEndExpInfoManager.getExperimentParams(appName, scenarioEntrance);
    }

    /**
     * 根据spmID获取当前生效的前端和后端实验
     */
    public Set getLogForSpmID(String spmKey) {
        if (TextUtils.isEmpty(uniqueId)) {
            LoggerFactory.getTraceLogger().info(TAG, "getLogForSpmID, uniqueId is empty");
            return new HashSet();
        }
        // The union goes into a set, so an experiment reported by both stores appears once.
        Set hitExps = new HashSet();
        Set front = frontEndExpInfoManager.getFrontExpsBySpm(spmKey);
        Set back =  backEndExpInfoManager.getBackExpsBySpm(spmKey);
        hitExps.addAll(front);
        hitExps.addAll(back);
        LoggerFactory.getTraceLogger().info(TAG, "getLogForSpmID, spmKey: " + spmKey + ", hitExps ==> " + String.valueOf(hitExps.toString()) + ", uniqueId = " + uniqueId);
        return hitExps;
    }

    /**
     * 获取当前有效的唯一标识(userId/did)
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Hook for refreshing back-end experiments for an spm, returning whether a refresh took place.
     */
    abstract public boolean updateBackExpsForSpmRpc(String expVerId, String spmId);

    public void load() {
        synchronized (this) {
            if (TextUtils.isEmpty(this.uniqueId)) {
                LoggerFactory.getTraceLogger().info(TAG, "load quit, uniqueId is empty");
                return;
            }
            frontEndExpInfoManager.load(this.uniqueId);
            backEndExpInfoManager.load(this.uniqueId);
            LoggerFactory.getTraceLogger().info(TAG, "load expInfo for uniqueId:" + this.uniqueId);

        }
    }

    /**
     * No validation happens here, and a null or empty value switches off every guarded method.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Unlike the query methods, tracking does no uniqueId check and goes to the front store only.
     */
    public void trackDimension(String key, String value, String expVerId, String scenarioEntrance) {
        this.frontEndExpInfoManager.trackDimension(key, value, expVerId, scenarioEntrance);
    }

    public void trackError(String key, String value, String expVerId, String scenarioEntrance) {
        this.frontEndExpInfoManager.trackError(key, value, expVerId, scenarioEntrance);
    }

    public void update(RefreshActionType refreshActionType) {
        if (TextUtils.isEmpty(this.uniqueId)) {
            LoggerFactory.getTraceLogger().info(TAG, "update quit, uniqueId is empty");
            return;
        }

        // The cloud refresh runs outside the lock, so load and dump callers are not blocked by it,
        // and only the dump below takes the lock.
        frontEndExpInfoManager.updateExpConfFromCloud(refreshActionType, uniqueId);
        synchronized (this) {
            frontEndExpInfoManager.dump(uniqueId, true);
        }
    }
}
