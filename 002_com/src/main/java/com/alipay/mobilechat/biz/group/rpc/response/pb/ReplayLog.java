/*
 * Describes one replay log entry with eight string fields: a data type and its data, a creation
 * date, and a user's gender, nickname, image, login id and user id. Wire decoding sets the fields
 * by tag through fillTagValue. equals, hashCode and the copy constructor all handle the fields in
 * tag order, 1 to 8. The constructors do not apply the DEFAULT_ values, so each field stays null
 * until it is assigned.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class ReplayLog extends Message {
	public static final String DEFAULT_CREATEDATE = "";
	public static final String DEFAULT_LOGINID = "";
	public static final String DEFAULT_DATA = "";
	public static final String DEFAULT_USERIMG = "";
	public static final String DEFAULT_GENDER = "";
	public static final String DEFAULT_USERNICK = "";
	public static final String DEFAULT_DATATYPE = "";
	public static final String DEFAULT_USERID = "";
	/**
	 * The tags are declared out of numeric order: dataType is tag 1 and userId is tag 8. These
	 * numbers must match the cases in fillTagValue.
	 */
	public static final int TAG_CREATEDATE = 3;
	public static final int TAG_LOGINID = 7;
	public static final int TAG_DATA = 2;
	public static final int TAG_USERIMG = 6;
	public static final int TAG_GENDER = 4;
	public static final int TAG_USERNICK = 5;
	public static final int TAG_DATATYPE = 1;
	public static final int TAG_USERID = 8;

	public ReplayLog() {
	}

	/**
	 * Copies the eight references one for one; a null argument yields an entry with every field
	 * null.
	 */
	public ReplayLog(ReplayLog r) {
		super();
		if (r == null)
			return;
		this.dataType = r.dataType;
		this.data = r.data;
		this.createDate = r.createDate;
		this.gender = r.gender;
		this.userNick = r.userNick;
		this.userImg = r.userImg;
		this.loginId = r.loginId;
		this.userId = r.userId;
	}

    @Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ReplayLog))
			return false;
		ReplayLog r = (ReplayLog) obj;
		return equals(dataType, r.dataType) && equals(data, r.data)
				&& equals(createDate, r.createDate) && equals(gender, r.gender)
				&& equals(userNick, r.userNick) && equals(userImg, r.userImg)
				&& equals(loginId, r.loginId) && equals(userId, r.userId);
	}

	/**
	 * Every case casts to String, so a value of another type throws ClassCastException. An unknown
	 * tag hits default and changes nothing.
	 */
	public final ReplayLog fillTagValue(int i, Object obj) {
		switch (i) {
		default:
			break;
		case 1:
        	dataType = (String) obj;
            break;
        case 2:
        	data = (String) obj;
            break;
        case 3:
        	createDate = (String) obj;
            break;
        case 4:
        	gender = (String) obj;
            break;
        case 5:
        	userNick = (String) obj;
            break;
        case 6:
        	userImg = (String) obj;
            break;
        case 7:
        	loginId = (String) obj;
            break;
        case 8:
        	userId = (String) obj;
            break;
		}
		return this;
	}

    @Override
	public final int hashCode() {
		// The first nonzero hash is stored in the inherited field and returned on every later
		// call, so set all eight fields before the entry is hashed.
		int result = hashCode;
		if (result == 0) {
			result = (dataType != null ? dataType.hashCode() : 0);
			result = result * 37 + (data != null ? data.hashCode() : 0);
			result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
			result = result * 37 + (gender != null ? gender.hashCode() : 0);
			result = result * 37 + (userNick != null ? userNick.hashCode() : 0);
			result = result * 37 + (userImg != null ? userImg.hashCode() : 0);
			result = result * 37 + (loginId != null ? loginId.hashCode() : 0);
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public String dataType;

	public String data;

	public String createDate;

	public String gender;

	public String userNick;

	public String userImg;

	public String loginId;

	public String userId;
}
