/*
 * Builds one behaviour-log record and sends it to the logging framework's behaviour logger when
 * commit is called. Both main constructors preset the same fixed fields: product "AliLogin",
 * logger level 1, user case id, seed id, and app id and version from AppInfo. Chained setters then
 * fill params and ext params. logStart and logEnd time a span with elapsedRealtime and write the
 * duration into param2 and the "timespan" ext param. Nothing is sent before commit.
 */
package com.ali.user.mobile.log;

import android.content.Context;
import android.os.SystemClock;

import com.ali.user.mobile.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;

public class TimeConsumingLogAgent {
    private final String eventName;
    private final Behavor behavor;
    private long startTime;
    private long duration;

    /**
     * Uses the fixed event name "event"; the three-argument constructor lets the caller choose it.
     */
    public TimeConsumingLogAgent(String dataId, String uid) {
        this.eventName = "event";
        this.behavor = new Behavor();
        this.behavor.setBehaviourPro("AliLogin");
        this.behavor.setLoggerLevel(1);
        this.behavor.setUserCaseID(dataId);
        this.behavor.setSeedID(uid);
        this.behavor.setAppID(AppInfo.getInstance().getSdkId());
        this.behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
    }

    public TimeConsumingLogAgent(String eventName, String dataId, String uid) {
        this.eventName = eventName;
        this.behavor = new Behavor();
        this.behavor.setBehaviourPro("AliLogin");
        this.behavor.setLoggerLevel(1);
        this.behavor.setUserCaseID(dataId);
        this.behavor.setSeedID(uid);
        this.behavor.setAppID(AppInfo.getInstance().getSdkId());
        this.behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
    }

    /**
     * Logs under the behaviour's own id as the event name (e.g. "doCheck"). The context is not
     * kept.
     */
    public TimeConsumingLogAgent(Context context, BehaviourIdEnum behaviourId, String dataId) {
        // The seed id starts as null here; use logSeedID to set it later.
        this(behaviourId.getDes(), dataId, null);
    }

    /**
     * Marks param3 as "netException" and records the exception's code and message as ext params;
     * neither argument may be null.
     */
    public static void logRpcException(TimeConsumingLogAgent log, RpcException ex) {
        log.addParam3("netException").addExtParam("code", String.valueOf(ex.getCode()))
                .addExtParam("msg", ex.getMsg());
    }

    public TimeConsumingLogAgent addExtParam(String key, String value) {
        this.behavor.addExtParam(key, value);
        return this;
    }

    public TimeConsumingLogAgent addParam1(String param1) {
        this.behavor.setParam1(param1);
        return this;
    }

    public TimeConsumingLogAgent addParam2(String param2) {
        this.behavor.setParam2(param2);
        return this;
    }

    public TimeConsumingLogAgent addParam3(String param3) {
        this.behavor.setParam3(param3);
        return this;
    }

    public void commit() {
        // The record stays in this object after sending, so values already set are still present
        // if further setters and another commit follow.
        LoggerFactory.getBehavorLogger().event(this.eventName, this.behavor);
    }

    public long getDuration() {
        return this.duration;
    }

    public TimeConsumingLogAgent logEnd() {
        long endTime = SystemClock.elapsedRealtime();
        // If logStart was never called, startTime is still 0 and the duration becomes the whole
        // time since boot. Example: start 1000 and end 1450 give 450 ms.
        this.duration = endTime - this.startTime;
        // Overwrites any earlier addParam2 value, and a later addParam2 call would replace the
        // duration in turn.
        this.behavor.setParam2(String.valueOf(this.duration));
        this.behavor.addExtParam("timespan", String.valueOf(this.duration));
        return this;
    }

    public TimeConsumingLogAgent logFacade(String externalParam) {
        this.behavor.addExtParam("facade", externalParam);
        return this;
    }

    public TimeConsumingLogAgent logSeedID(String seedID) {
        this.behavor.setSeedID(seedID);
        return this;
    }

    public TimeConsumingLogAgent logStart() {
        this.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    /** "Y" for a call that went through, "N" otherwise. */
    public TimeConsumingLogAgent logStatus(String status) {
        this.behavor.addExtParam("status", status);
        return this;
    }

    public TimeConsumingLogAgent logStatusMsg(String statusMsg) {
        this.behavor.addExtParam("statusMsg", statusMsg);
        return this;
    }

    public TimeConsumingLogAgent logToken(String token) {
        this.behavor.addExtParam("token", token);
        return this;
    }

    public TimeConsumingLogAgent setAppId(String appId) {
        this.behavor.setAppID(appId);
        return this;
    }
}
