/*
 * Turns one ScanStats record into a behaviour-log event, with the session ID and source as the
 * main parameters and the per-stage timings and frame counters as named extra parameters. It then
 * writes a debug trace line with the frame count, scan time and classic-frame value, so the same
 * numbers can be checked in the trace log.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.phone.scancode.route.ScanStats;

/**
 * 扫码各阶段耗时上报
 * 
 */
public final class ScanTimeReportTask implements Runnable {
    private final ScanStats scanStats;

    public ScanTimeReportTask(ScanStats scanStats) {
        this.scanStats = scanStats;
    }

    @Override
    public void run() {
        // The frame count is read once and reused for the extra parameter, the per-frame average
        // and the trace line, so all three report the same value.
        int frameCount = scanStats.frameCount;
        // 打行为日志
        Behavor pointBehor = new Behavor();
        pointBehor.setUserCaseID("android-scan-all-time");// userCaseId
        pointBehor.setSeedID("scan.asat");// seedId
        pointBehor.setAppID("10000007");
        pointBehor.setParam1(scanStats.sessionId);//SessionId
        pointBehor.setParam2(scanStats.source);//Source
        pointBehor.addExtParam("launch", String.valueOf(scanStats.launchTime));
        pointBehor.addExtParam("camera", String.valueOf(scanStats.cameraTime));
        pointBehor.addExtParam("preview", String.valueOf(scanStats.previewTime));
        pointBehor.addExtParam("scan", String.valueOf(scanStats.scanTime));
        pointBehor.addExtParam("rpc", String.valueOf(scanStats.rpcTime));
        pointBehor.addExtParam("rsBinarized", String.valueOf(scanStats.rsBinarized));
        pointBehor.addExtParam("frameCount", String.valueOf(frameCount));
        pointBehor.addExtParam("rsBinarizedCount", String.valueOf(scanStats.rsBinarizedCount));
        // Average scan time per frame. A frameCount of zero or less reports "0" instead of
        // dividing; scanTime 900 over 30 frames gives 30.
        pointBehor.addExtParam("frameTime", (frameCount > 0 ? String.valueOf(scanStats.scanTime / frameCount) : "0"));
        pointBehor.addExtParam("rsInit", String.valueOf(scanStats.rsInitTime));
        pointBehor.addExtParam("classicFrame", String.valueOf(scanStats.classicFrame));

        pointBehor.setBehaviourPro("Scan");//行为日志的类别
        LoggerFactory.getBehavorLogger().event("event", pointBehor);
        LoggerFactory.getTraceLogger().debug("ScanBehaviorRecorder", "behavor frameCount:" + frameCount + ",scanTime:" + scanStats.scanTime + ",classic:" + scanStats.classicFrame);
    }
}
