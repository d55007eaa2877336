/*
 * Wire message for one sensor sample: optional x, y and z floats and a long timestamp t under tags
 * 1 to 4. fillTagValue sets a field by tag, and equals and hashCode cover all four fields.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.squareup.wire.Message;

public final class SensorItem extends Message {

	public static final int TAG_X = 1;
	public static final int TAG_Y = 2;
	public static final int TAG_Z = 3;
	public static final int TAG_T = 4;

	public static final Float DEFAULT_X = 0F;
	public static final Float DEFAULT_Y = 0F;
	public static final Float DEFAULT_Z = 0F;
	public static final Long DEFAULT_T = 0L;

	public Float x;

	public Float y;

	public Float z;

	public Long t;

	public SensorItem() {
	}

	/**
	 * A null source leaves all fields null; otherwise the four boxed values are assigned by
	 * reference.
	 */
	public SensorItem(SensorItem message) {
		super();
		if (message == null) {
			return;
		}
		this.x = message.x;
		this.y = message.y;
		this.z = message.z;
		this.t = message.t;
	}

	public final SensorItem fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_X:
			this.x = (Float) value;
			break;
		case TAG_Y:
			this.y = (Float) value;
			break;
		case TAG_Z:
			this.z = (Float) value;
			break;
		case TAG_T:
			this.t = (Long) value;
			break;
		}
		return this;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SensorItem)) {
			return false;
		}
		SensorItem o = (SensorItem) obj;
		return equals(x, o.x) && equals(y, o.y) && equals(z, o.z)
				&& equals(t, o.t);
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited field and recomputed only while it is 0. Every null field
		// contributes 0, so an all-null item hashes to 0 and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = x != null ? x.hashCode() : 0;
			result = result * 37 + (y != null ? y.hashCode() : 0);
			result = result * 37 + (z != null ? z.hashCode() : 0);
			result = result * 37 + (t != null ? t.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
