/*
 * Records why a user is not in one group, as a group id and a reason string in a Wire message.
 * Values arrive by tag through fillTagValue, and equality and hashing cover both fields.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class NotInGroupReason extends Message {
	public static final String DEFAULT_GROUPID = "";
	public static final String DEFAULT_REASON = "";
	public static final int TAG_GROUPID = 1;
	public static final int TAG_REASON = 2;

	public NotInGroupReason() {
	}

	/**
	 * Makes a shallow copy; a null argument gives an instance with both fields null.
	 */
	public NotInGroupReason(NotInGroupReason r) {
		super();
		if (r == null)
			return;
		this.groupId = r.groupId;
		this.reason = r.reason;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof NotInGroupReason))
			return false;
		NotInGroupReason r = (NotInGroupReason) obj;
		return equals(groupId, r.groupId) && equals(reason, r.reason);
	}

	public final NotInGroupReason fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	groupId = (String) obj;
            break;
        case 2:
        	reason = (String) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		// The cached hash is reused only when it is nonzero. Once cached, it is not refreshed if
		// groupId or reason is reassigned later.
		int result = hashCode;
		if (result == 0) {
			result = (groupId != null ? groupId.hashCode() : 0);
			result = result * 37 + (reason != null ? reason.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public String groupId;

	public String reason;
}
