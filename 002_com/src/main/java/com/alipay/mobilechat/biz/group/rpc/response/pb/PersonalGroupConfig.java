/*
 * Holds one user's personal settings for a group as five nullable Boolean flags in a Wire message.
 * fillTagValue sets a flag by tag, 1 to 5, and the copy constructor duplicates all five. equals
 * and hashCode compare and hash the five flags in tag order. A null flag is not the same as false:
 * the constructors do not apply the DEFAULT_ values, and hashCode counts null as 0 but false as
 * 1237.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class PersonalGroupConfig extends Message {
	public static final Boolean DEFAULT_SAVEINCONTACTS = false;
	public static final Boolean DEFAULT_QUIET = false;
	public static final Boolean DEFAULT_SHOWGROUPNICKNAME = false;
	public static final Boolean DEFAULT_TOP = false;
	public static final Boolean DEFAULT_OPENINVSWITCH = false;
	public static final int TAG_SAVEINCONTACTS = 1;
	public static final int TAG_QUIET = 2;
	public static final int TAG_SHOWGROUPNICKNAME = 3;
	public static final int TAG_TOP = 4;
	public static final int TAG_OPENINVSWITCH = 5;

	public PersonalGroupConfig() {
	}

	public PersonalGroupConfig(PersonalGroupConfig r) {
		super();
		if (r == null)
			return;
		this.saveInContacts = r.saveInContacts;
		this.quiet = r.quiet;
		this.showGroupNickName = r.showGroupNickName;
		this.top = r.top;
		this.openInvSwitch = r.openInvSwitch;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PersonalGroupConfig))
			return false;
		PersonalGroupConfig r = (PersonalGroupConfig) obj;
		return equals(saveInContacts, r.saveInContacts) && equals(quiet, r.quiet)
				&& equals(showGroupNickName, r.showGroupNickName) && equals(top, r.top)
				&& equals(openInvSwitch, r.openInvSwitch);
	}

	/**
	 * Each value is cast to Boolean, so passing anything else throws ClassCastException. A tag
	 * outside 1 to 5 is ignored and this is returned unchanged.
	 */
	public final PersonalGroupConfig fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	saveInContacts = (Boolean) obj;
            break;
        case 2:
        	quiet = (Boolean) obj;
            break;
        case 3:
        	showGroupNickName = (Boolean) obj;
            break;
        case 4:
        	top = (Boolean) obj;
            break;
        case 5:
        	openInvSwitch = (Boolean) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Worked case: saveInContacts true and the other four flags null gives 1231 times 37
			// to the fourth power, which is 2307092191 and wraps to -1987875105 as an int.
			result = (saveInContacts != null ? saveInContacts.hashCode() : 0);
			result = result * 37 + (quiet != null ? quiet.hashCode() : 0);
			result = result * 37 + (showGroupNickName != null ? showGroupNickName.hashCode() : 0);
			result = result * 37 + (top != null ? top.hashCode() : 0);
			result = result * 37 + (openInvSwitch != null ? openInvSwitch.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public Boolean saveInContacts;

	public Boolean quiet;

	public Boolean showGroupNickName;

	public Boolean top;

	public Boolean openInvSwitch;
}
