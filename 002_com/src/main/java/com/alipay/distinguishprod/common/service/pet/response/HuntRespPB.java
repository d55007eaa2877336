/*
 * Wire message that carries only the six common status fields: success, three result texts,
 * showType and extras. fillTagValue sets one field per tag and returns the same instance. equals
 * compares all six fields, and hashCode caches a 37-based polynomial of them in the inherited
 * hashCode field. The copy constructor shares the extras map rather than duplicating it.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import com.alipay.distinguishprod.common.service.pet.request.MapStringString;
import com.squareup.wire.Message;

/**
 * 探索返回
 */
public final class HuntRespPB extends Message {

	/**
	 * Defaults for the matching fields; the fields themselves start null and never take these
	 * values automatically.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;

	/** 是否成功 */
	public Boolean success;

	/** 响应码 */
	public String resultCode;

	/** 响应码描述 */
	public String resultDesc;

	/** 响应码展示 */
	public String resultView;

	/** 展示类型 */
	public Integer showType;

	/** 扩展信息 */
	public MapStringString extraInfo;

	public static final int TAG_SUCCESS = 6;
	public static final int TAG_RESULTCODE = 7;
	public static final int TAG_RESULTDESC = 8;
	public static final int TAG_RESULTVIEW = 9;
	public static final int TAG_SHOWTYPE = 10;
	public static final int TAG_EXTRAINFO = 11;

	public HuntRespPB() {
	}

	/**
	 * Shallow copy of the six fields; a null source yields an all-null message.
	 */
	public HuntRespPB(HuntRespPB other) {
		super();
		if (other == null) {
			return;
		}
		this.success = other.success;
		this.resultCode = other.resultCode;
		this.resultDesc = other.resultDesc;
		this.resultView = other.resultView;
		this.showType = other.showType;
		this.extraInfo = other.extraInfo;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof HuntRespPB))
			return false;
		HuntRespPB other = (HuntRespPB) o;
		return equals(success, other.success)
				&& equals(resultCode, other.resultCode)
				&& equals(resultDesc, other.resultDesc)
				&& equals(resultView, other.resultView)
				&& equals(showType, other.showType)
				&& equals(extraInfo, other.extraInfo);
	}

	/**
	 * Folds fields in declaration order, with null as 0. For example, success = true alone gives
	 * 1231, then multiplies by 37 five times. A result of 0 is recomputed on every call, and later
	 * field changes do not refresh the cache.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (success != null ? success.hashCode() : 0);
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (showType != null ? showType.hashCode() : 0);
			result = result * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * An unmatched tag is ignored, and a value of the wrong type throws ClassCastException.
	 */
	public final HuntRespPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case TAG_SUCCESS: {
				success = (Boolean) value;
				break;
			}
			case TAG_RESULTCODE: {
				resultCode = (String) value;
				break;
			}
			case TAG_RESULTDESC: {
				resultDesc = (String) value;
				break;
			}
			case TAG_RESULTVIEW: {
				resultView = (String) value;
				break;
			}
			case TAG_SHOWTYPE: {
				showType = (Integer) value;
				break;
			}
			case TAG_EXTRAINFO: {
				extraInfo = (MapStringString) value;
				break;
			}
		}
		return this;
	}
}
