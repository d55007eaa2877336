/*
 * Wire message holding three string fields for an app, whose field numbers are given by the TAG_
 * constants. fillTagValue sets one field per tag number, or a second constructor copies all three
 * from another instance. equals and hashCode cover all three fields. hashCode caches its result in
 * the inherited hashCode field, so settle the fields before the object is first hashed.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

/**
 * app对象
 * 
 */
public final class AppInfo extends Message {

	public static final String DEFAULT_APPICON = "";
	public static final String DEFAULT_APPID = "";
	public static final String DEFAULT_APPNAME = "";

	/**
	 * These numbers must match the case labels in fillTagValue. Changing one here without changing
	 * the switch breaks the mapping.
	 */
	public static final int TAG_APPID = 1;
	public static final int TAG_APPNAME = 2;
	public static final int TAG_APPICON = 3;

	/** app id */
	public String appId;

	/** app 名称 */
	public String appName;

	/** app 图标 */
	public String appIcon;

	public AppInfo() {
	}

	/**
	 * A null builder gives an instance with every field null, the same as the no-arg constructor.
	 * Otherwise the three string references are assigned as they are.
	 */
	public AppInfo(AppInfo builder) {
		super();
		if (builder == null)
			return;
		this.appId = builder.appId;
		this.appName = builder.appName;
		this.appIcon = builder.appIcon;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof AppInfo)) {
			return false;
		}
		AppInfo o = (AppInfo) object;
		return (equals(this.appId, o.appId)) && (equals(this.appName, o.appName))
				&& (equals(this.appIcon, o.appIcon));
	}

	@Override
	public final int hashCode() {
		// Zero means the hash is not computed yet, so an all-null instance hashes to 0 and is
		// recomputed on every call. Example: appId "a", appName "b", appIcon null gives 97, then
		// 97*37+98=3687, then 3687*37+0=136419.
		int result = this.hashCode;
		if (result == 0) {
			result = this.appId != null ? this.appId.hashCode() : 0;
			result = result * 37 + (this.appName != null ? this.appName.hashCode() : 0);
			result = result * 37 + (this.appIcon != null ? this.appIcon.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Unknown tags fall through and leave the object unchanged, and a non-String value throws
	 * ClassCastException. Returns this so calls can be chained.
	 */
	public final AppInfo fillTagValue(int tag, Object object) {
		switch (tag) {
		case 1:
			this.appId = ((String) object);
			break;
		case 2:
			this.appName = ((String) object);
			break;
		case 3:
			this.appIcon = ((String) object);
			break;
		}
		return this;
	}
}
