/*
 * Route reply as a Wire message with five nullable fields, each paired with a tag number. Values
 * are set by tag through fillTagValue; equals compares all five fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.alipay.mobilecodec.service.coderoute;

import com.squareup.wire.Message;

/**
 * 路由信息返回的类
 */
public final class RoutePbRepPB extends Message {

	/**
	 * Neither constructor assigns these defaults, so fields stay null until set.
	 */
	public static final Boolean DEFAULT_SUCCESS    = Boolean.valueOf(false);

	public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(10004);

	public static final String  DEFAULT_MEMO       = "人气太旺啦，稍后再试试";

	public static final String  DEFAULT_ROUTEINFOS = "";

	public static final String  DEFAULT_BIZTYPE    = "";

	/**
	 * Tag numbers, matching the cases in fillTagValue.
	 */
	public static final int     TAG_SUCCESS        = 1;
	public static final int     TAG_RESULTCODE     = 2;
	public static final int     TAG_MEMO           = 3;
	public static final int     TAG_ROUTEINFOS     = 4;
	public static final int     TAG_BIZTYPE        = 5;

	public Boolean              success;
	public Integer              resultCode;
	public String               memo;
	public String               routeInfos;
	public String               bizType;

	public RoutePbRepPB() {
	}

	/**
	 * Copies the five field references from the argument; a null argument leaves every field null.
	 */
	public RoutePbRepPB(RoutePbRepPB builder) {
		super();

		if (builder != null) {
			success = builder.success;
			resultCode = builder.resultCode;
			memo = builder.memo;
			routeInfos = builder.routeInfos;
			bizType = builder.bizType;
		}
	}

	/**
	 * Compares the five fields pairwise with the inherited equals helper; an object of any other
	 * type gives false.
	 */
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RoutePbRepPB)) {
			return false;
		} else {
			RoutePbRepPB other = (RoutePbRepPB) obj;
			return equals(success, other.success) && equals(resultCode, other.resultCode)
					&& equals(memo, other.memo) && equals(routeInfos, other.routeInfos)
					&& equals(bizType, other.bizType);
		}
	}

	/**
	 * Stores the computed value in the inherited hashCode field, and later calls return it without
	 * re-reading the fields unless it was 0. A null field adds 0, so with only bizType set the
	 * result is bizType.hashCode().
	 */
	public final int hashCode() {
		int result = hashCode;
		int hashCodeTemp;
		if (result == 0) {
			hashCodeTemp = success == null ? 0 : success.hashCode();
			result = ((hashCodeTemp * 37 + (resultCode == null ? 0 : resultCode.hashCode()))
					* 37 + (memo == null ? 0 : memo.hashCode())) * 37
					+ (routeInfos == null ? 0 : routeInfos.hashCode());
			result = result * 37 + (bizType == null ? 0 : bizType.hashCode());
			hashCode = result;
		}
		return result;
	}

	/**
	 * Casts value to the type of the field for tag 1 to 5, so a value of the wrong type throws
	 * ClassCastException; any other tag is ignored. Returns this.
	 */
	public final RoutePbRepPB fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			success = (Boolean) value;
			break;
		case TAG_RESULTCODE:
			resultCode = (Integer) value;
			break;
		case TAG_MEMO:
			memo = (String) value;
			break;
		case TAG_ROUTEINFOS:
			routeInfos = (String) value;
			break;
		case TAG_BIZTYPE:
			bizType = (String) value;
			break;
		}
		return this;
	}

}
