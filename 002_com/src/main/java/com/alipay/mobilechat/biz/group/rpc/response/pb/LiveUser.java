/*
 * Carries one live-stream user as a Wire message with three fields: an id, a name and a head image
 * URL. fillTagValue sets the fields by tag, and equals and hashCode use them in tag order, 1 to 3.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * 直播用户类
 */
public final class LiveUser extends Message {
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_HEADURL = "";
	public static final int TAG_USERID = 1;
	public static final int TAG_NAME = 2;
	public static final int TAG_HEADURL = 3;

	public LiveUser() {
	}

	/**
	 * Copies the three references from r; if r is null, all three fields stay null.
	 */
	public LiveUser(LiveUser r) {
		super();
		if (r == null)
			return;
		this.userId = r.userId;
		this.name = r.name;
		this.headUrl = r.headUrl;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof LiveUser))
			return false;
		LiveUser r = (LiveUser) obj;
		return equals(userId, r.userId) && equals(name, r.name) && equals(headUrl, r.headUrl);
	}

	/**
	 * Tags 1 to 3 map to userId, name and headUrl, and any other tag is ignored. A value that is
	 * not a String throws ClassCastException.
	 */
	public final LiveUser fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	userId = (String) obj;
            break;
        case 2:
        	name = (String) obj;
            break;
        case 3:
        	headUrl = (String) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		// The hash is cached after its first nonzero result. With all three fields null the hash
		// is 0, so it is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (headUrl != null ? headUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/** 用户ID */
	public String userId;

	/** 用户名称 */
	public String name;

	/** 用户头像 */
	public String headUrl;
}
