/*
 * Wire message carrying one sample batch: lists of acceleration and gyroscope SensorItems plus
 * single pressure and light readings, keyed by field tags 1 to 4. fillTagValue sets a field by
 * tag. equals and hashCode compare and hash all four fields.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SensorData extends Message {

	public static final int TAG_ACCELERATION = 1;
	public static final int TAG_GYROSCOPE = 2;
	public static final int TAG_PRESSURE = 3;
	public static final int TAG_LIGHT = 4;

	public static final List<SensorItem> DEFAULT_ACCELERATION = Collections
			.emptyList();
	public static final List<SensorItem> DEFAULT_GYROSCOPE = Collections
			.emptyList();
	public static final Float DEFAULT_PRESSURE = 0F;
	public static final Float DEFAULT_LIGHT = 0F;

	public List<SensorItem> acceleration;

	public List<SensorItem> gyroscope;

	public Float pressure;

	public Float light;

	public SensorData() {
	}

	/**
	 * A null source leaves every field null. The lists go through the base class's copyOf, while
	 * the Float fields are assigned by reference.
	 */
	public SensorData(SensorData message) {
		super();
		if (message == null) {
			return;
		}
		this.acceleration = copyOf(message.acceleration);
		this.gyroscope = copyOf(message.gyroscope);
		this.pressure = message.pressure;
		this.light = message.light;
	}

	public final SensorData fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_ACCELERATION:
			// The list is stored through immutableCopyOf. Unknown tags fall through the switch,
			// change nothing, and still return this.
			this.acceleration = immutableCopyOf((List<SensorItem>) value);
			break;
		case TAG_GYROSCOPE:
			this.gyroscope = immutableCopyOf((List<SensorItem>) value);
			break;
		case TAG_PRESSURE:
			this.pressure = (Float) value;
			break;
		case TAG_LIGHT:
			this.light = (Float) value;
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SensorData)) {
			return false;
		}
		SensorData o = (SensorData) obj;
		return equals(acceleration, o.acceleration)
				&& equals(gyroscope, o.gyroscope)
				&& equals(pressure, o.pressure) && equals(light, o.light);
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not yet computed, so an object
		// hashing to 0 is recomputed on every call. Null lists contribute 1 and null Floats
		// contribute 0. For example, all fields null gives ((1*37+1)*37+0)*37+0 = 52022.
		int result = hashCode;
		if (result == 0) {
			result = acceleration != null ? acceleration.hashCode() : 1;
			result = result * 37 + (gyroscope != null ? gyroscope.hashCode() : 1);
			result = result * 37 + (pressure != null ? pressure.hashCode() : 0);
			result = result * 37 + (light != null ? light.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
