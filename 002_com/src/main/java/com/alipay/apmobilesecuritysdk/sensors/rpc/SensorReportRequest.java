/*
 * Wire message for one upload: OS type, app name, the apdid and apdid token strings, a list of
 * SensorData batches and an extension string, under tags 1 to 6. SensorDataUpload sends it through
 * SensorReportPBService. fillTagValue sets one field per tag, and equals and hashCode cover all
 * six fields.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SensorReportRequest extends Message {// SensorReportRequest

	public static final int TAG_OSTYPE = 1;
	public static final int TAG_APPNAME = 2;
	public static final int TAG_APDID = 3;
	public static final int TAG_APDIDTOKEN = 4;
	public static final int TAG_SENSORDATA = 5;
	public static final int TAG_EXTDATA = 6;

	/**
	 * Declared defaults for absent fields: ANDROID for the OS type, empty strings for text, and an
	 * empty list for sensor data.
	 */
	public static final OsType DEFAULT_OSTYPE = OsType.ANDROID;
	public static final String DEFAULT_APPNAME = "";
	public static final String DEFAULT_APDID = "";
	public static final String DEFAULT_APDIDTOKEN = "";
	public static final List<SensorData> DEFAULT_SENSORDATA = Collections
			.emptyList();
	public static final String DEFAULT_EXTDATA = "";

	public OsType osType;

	public String appName;

	public String apdid;

	public String apdidToken;

	public List<SensorData> sensorData;

	public String extData;

	public SensorReportRequest() {
	}

	/**
	 * A null source leaves every field null. Only sensorData goes through copyOf; the other fields
	 * are assigned by reference.
	 */
	public SensorReportRequest(SensorReportRequest message) {
		super();
		if (message == null) {
			return;
		}
		this.osType = message.osType;
		this.appName = message.appName;
		this.apdid = message.apdid;
		this.apdidToken = message.apdidToken;
		this.sensorData = copyOf(message.sensorData);
		this.extData = message.extData;
	}

	public final SensorReportRequest fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_OSTYPE:
			this.osType = (OsType) value;
			break;
		case TAG_APPNAME:
			this.appName = (String) value;
			break;
		case TAG_APDID:
			this.apdid = (String) value;
			break;
		case TAG_APDIDTOKEN:
			this.apdidToken = (String) value;
			break;
		case TAG_SENSORDATA:
			// The list is stored through immutableCopyOf. An unrecognized tag changes nothing and
			// still returns this.
			this.sensorData = immutableCopyOf((List<SensorData>) value);
			break;
		case TAG_EXTDATA:
			this.extData = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SensorReportRequest)) {
			return false;
		}
		SensorReportRequest o = (SensorReportRequest) obj;
		return equals(osType, o.osType) && equals(appName, o.appName)
				&& equals(apdid, o.apdid) && equals(apdidToken, o.apdidToken)
				&& equals(sensorData, o.sensorData)
				&& equals(extData, o.extData);
	}

	@Override
	public final int hashCode() {
		// Cached after the first nonzero computation. A null sensorData list contributes 1 and
		// every other null field contributes 0, so with all fields null the result is
		// (0*37+1)*37+0 = 37.
		int result = hashCode;
		if (result == 0) {
			result = osType != null ? osType.hashCode() : 0;
			result = result * 37 + (appName != null ? appName.hashCode() : 0);
			result = result * 37 + (apdid != null ? apdid.hashCode() : 0);
			result = result * 37 + (apdidToken != null ? apdidToken.hashCode() : 0);
			result = result * 37 + (sensorData != null ? sensorData.hashCode() : 1);
			result = result * 37 + (extData != null ? extData.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
