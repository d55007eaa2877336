/*
 * Wire message for the server's reply to a sensor report: a success flag, a result code and result
 * data under tags 1 to 3. fillTagValue fills a field by tag, and equals and hashCode cover all
 * three fields.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.squareup.wire.Message;

public final class SensorReportResult extends Message {// SensorReportResult

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDATA = 3;

	/**
	 * Declared defaults: false for success and empty strings for the code and the data.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDATA = "";

	public Boolean success;

	public String resultCode;

	public String resultData;

	public SensorReportResult() {
	}

	/**
	 * A null source leaves every field null; otherwise the fields are assigned by reference.
	 */
	public SensorReportResult(SensorReportResult message) {
		super();
		if (message == null) {
			return;
		}
		this.success = message.success;
		this.resultCode = message.resultCode;
		this.resultData = message.resultData;
	}

	public final SensorReportResult fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = (Boolean) value;
			break;
		case TAG_RESULTCODE:
			this.resultCode = (String) value;
			break;
		case TAG_RESULTDATA:
			this.resultData = (String) value;
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SensorReportResult)) {
			return false;
		}
		SensorReportResult o = (SensorReportResult) obj;
		return equals(success, o.success) && equals(resultCode, o.resultCode)
				&& equals(resultData, o.resultData);
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited field and recomputed while it is 0, so an all-null result is
		// recomputed on each call. For example, success true with null strings gives
		// Boolean.TRUE's 1231 * 37 * 37 = 1685239.
		int result = hashCode;
		if (result == 0) {
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultData != null ? resultData.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
