/*
 * Wire protobuf response for a single shop query. It carries a success flag, an error code and
 * message, one shop's info and an extInfo string map. Instances are filled one tag at a time
 * through fillTagValue or copied from another instance. equals and hashCode walk the five fields
 * in tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.couponmap.response;

import com.alipay.promoprod.biz.couponmap.vo.ShopInfoPB;
import com.squareup.wire.Message;

public final class ShopQueryRespPB extends Message {
	public static final String DEFAULT_ERRORCODE = "";

	public static final String DEFAULT_ERRORMSG = "";

	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

	public static final int TAG_ERRORCODE = 2;

	public static final int TAG_ERRORMSG = 3;

	public static final int TAG_EXTINFO = 5;

	public static final int TAG_SHOPINFO = 4;

	public static final int TAG_SUCCESS = 1;

	public String errorCode;
	public String errorMsg;
	public MapStringString extInfo;

	public ShopInfoPB shopInfo;

	public Boolean success;

	public ShopQueryRespPB() {
	}

	/**
	 * Copies the field references, so shopInfo and extInfo are shared with message. A null message
	 * leaves all fields null.
	 */
	public ShopQueryRespPB(ShopQueryRespPB message) {
		super();
		if (message != null) {
			this.success = message.success;
			this.errorCode = message.errorCode;
			this.errorMsg = message.errorMsg;
			this.shopInfo = message.shopInfo;
			this.extInfo = message.extInfo;
		}
	}

	@Override
	public final boolean equals(Object other) {
		boolean bool = true;
		if (other != this) {
			if (!(other instanceof ShopQueryRespPB))
				bool = false;
			else {
				ShopQueryRespPB that = (ShopQueryRespPB) other;
				if (!equals(this.success, that.success))
					bool = false;
				else if (!equals(this.errorCode, that.errorCode))
					bool = false;
				else if (!equals(this.errorMsg, that.errorMsg))
					bool = false;
				else if (!equals(this.shopInfo, that.shopInfo))
					bool = false;
				else if (!equals(this.extInfo, that.extInfo)) bool = false;
			}
		}
		return bool;
	}

	/**
	 * Tag 4 expects a ShopInfoPB and tag 5 a MapStringString. Unknown tags are ignored, and a
	 * value of the wrong type throws ClassCastException.
	 */
	public final ShopQueryRespPB fillTagValue(int tag, Object fieldValue) {
		switch (tag) {
		default:
			break;
		case 1:
			this.success = ((Boolean) fieldValue);
			break;
		case 2:
			this.errorCode = ((String) fieldValue);
			break;
		case 3:
			this.errorMsg = ((String) fieldValue);
			break;
		case 4:
			this.shopInfo = ((ShopInfoPB) fieldValue);
			break;
		case 5:
			this.extInfo = ((MapStringString) fieldValue);
		}

		return this;
	}

	/**
	 * Computes k = (k + fieldHash) * 37 for each field, with null counted as 0, and adds the last
	 * field without the multiply. If every field is null the result is 0, which stays uncached and
	 * is recomputed on each call.
	 */
	@Override
	public final int hashCode() {
		int i = 0;
		int k = this.hashCode;
		if (k == 0) {
			int m;
			if (this.success != null) m = this.success.hashCode();
			else m = 0;
			k = m * 37;
			if (this.errorCode != null) m = this.errorCode.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.errorMsg != null) m = this.errorMsg.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.shopInfo != null) m = this.shopInfo.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.extInfo != null) i = this.extInfo.hashCode();
			k += i;
			this.hashCode = k;
		}
		return k;
	}
}
