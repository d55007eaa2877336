/*
 * Builds and sends one "VoiceBroadcast" behavior event. of() creates a fresh builder for a seed
 * id, and addParam and setVerboseLevel chain extra settings onto it. send() fills in device
 * fields, writes a readable trace line, then hands the event to the behavior logger.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.Map;

public final class VoiceBehaviorLogger {
	private String seedId;
	private Behavor behavor;

	private VoiceBehaviorLogger(String seedId) {
		this.seedId = seedId;
		this.behavor = new Behavor();
		behavor.setBehaviourPro("VoiceBroadcast");
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static VoiceBehaviorLogger of(String seedId) {
		return new VoiceBehaviorLogger(seedId);
	}

	public final VoiceBehaviorLogger setVerboseLevel() {
		this.behavor.setLoggerLevel(1);
		return this;
	}

	public final VoiceBehaviorLogger addParam(String key, String value) {
		// Null or empty values are stored as "", so the value passed on is never null.
		this.behavor.addExtParam(key, TextUtils.isEmpty(value) ? "" : value);
		return this;
	}

	public final void send() {
		this.behavor.setSeedID(seedId);
		this.behavor.setParam1(Build.BRAND.toLowerCase());
		this.behavor.setUserCaseID("GuideAliveLogger");
		this.behavor.setParam2(LoggerFactory.getDeviceProperty().getRomVersion());

		TraceLogger tracer = LoggerFactory.getTraceLogger();
		// Example: seed "S", brand "Xyz" and one extra param a=1 give the trace line "param1: xyz,
		// a: 1, type: S".
		StringBuilder content = new StringBuilder();
		content.append("param1: ").append(behavor.getParam1()).append(", ");
		for (Map.Entry<String, String> entry : behavor.getExtParams().entrySet()) {
			content.append(entry.getKey()).append(": ").append(entry.getValue()).append(", ");
		}
		content.append("type: ").append(seedId);
		tracer.info(seedId, content.toString());
		LoggerFactory.getBehavorLogger().event(null, behavor);
	}
}
