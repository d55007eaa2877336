/*
 * Two display styles whose wire numbers, 1 and 2, getValue returns for protobuf encoding.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.ProtoEnum;

public enum ShowStyle implements ProtoEnum {
	SIMPLE(1), //简单展示
	COMPLEX(2); //复杂展示
	private final int value;

	private ShowStyle(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}
}
