package com.taobao.android.dexposed.callbacks;

import java.io.Serializable;

/**
 * A serializable wrapper holding an arbitrary object.
 */
final class SerializableHolder implements Serializable {
	/**
	 * Serializing the holder throws NotSerializableException unless this is null or itself
	 * serializable.
	 */
	Object wrapped;

	public SerializableHolder(Object wrapped) {
		this.wrapped = wrapped;
	}
}
