/*
 * Wraps a Behavor event in a builder. create fixes the seed ID and addParam adds extension params.
 * send stamps the lowercased device brand into param1 and the ROM version into param2, writes a
 * trace log line tagged with the seed ID, then hands the event to the behavior logger. Params
 * added after send are not reported.
 */
package com.alipay.mobile.rome.pushservice.merchant;

import android.os.Build;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

/**
 * 口碑埋点打印类
 */
public final class LorrezoBehavorTracker {

    private String seedId;
    private Behavor behavor;

    private LorrezoBehavorTracker(String seedId) {
        this.seedId = seedId;
        this.behavor = new Behavor();
        // Every event from this class carries the same behaviour pro value.
        behavor.setBehaviourPro("LorrezoVoiceGeneration");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static LorrezoBehavorTracker create(String seedId) {
        return new LorrezoBehavorTracker(seedId);
    }

    /**
     * Returns this so calls chain, as checkAppExist does.
     */
    public final LorrezoBehavorTracker addParam(String key, String value) {
        this.behavor.addExtParam(key, value);
        return this;
    }

    public final void send() {
        this.behavor.setSeedID(seedId);
        this.behavor.setParam1(Build.BRAND.toLowerCase());
        this.behavor.setParam2(LoggerFactory.getDeviceProperty().getRomVersion());

        // log
        StringBuilder sb = new StringBuilder();
        sb.append("param1: ").append(this.behavor.getParam1()).append(", ");
        Map<String, String> extParams = this.behavor.getExtParams();
        for (Map.Entry<String, String> entry : extParams.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append(", ");
        }
        sb.append("type: ").append(this.seedId);
        LoggerFactory.getTraceLogger().info(this.seedId, sb.toString());

        LoggerFactory.getBehavorLogger().event(null, this.behavor);
    }

}
