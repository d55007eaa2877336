/*
 * Wire protobuf response for a shop map query. It carries a success flag and error details, a list
 * of shop entries, the more, refresh, timestamp and pageNumber values, a scan model string, an
 * extInfo string map and filter configuration. Instances are filled one tag at a time through
 * fillTagValue or copied from another instance. equals and hashCode walk the eleven fields in the
 * same order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.couponmap.response;

import com.alipay.promoprod.biz.couponmap.vo.FilterConfigInfoPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopMapRespPB extends Message {
	public static final String DEFAULT_ERRORCODE = "";

	public static final String DEFAULT_ERRORMSG = "";

	public static final Boolean DEFAULT_MORE = Boolean.valueOf(false);

	public static final Integer DEFAULT_PAGENUMBER = Integer.valueOf(0);

	public static final Boolean DEFAULT_REFRESH = Boolean.valueOf(false);

	public static final String DEFAULT_SCANMODEL = "";

	/**
	 * The constructors do not apply the DEFAULT_ constants, so an unset field stays null.
	 */
	public static final List DEFAULT_SHOPINFOLIST = Collections.emptyList();

	public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

	public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);

	public static final int TAG_ERRORCODE = 2;

	public static final int TAG_ERRORMSG = 3;

	/**
	 * TAG_EXTINFO and TAG_FILTERCONFIGINFO have no DEFAULT_ counterpart. The tags run from 1 to 11
	 * and are the values fillTagValue switches on.
	 */
	public static final int TAG_EXTINFO = 6;

	public static final int TAG_FILTERCONFIGINFO = 11;

	public static final int TAG_MORE = 5;

	public static final int TAG_PAGENUMBER = 10;

	public static final int TAG_REFRESH = 7;

	public static final int TAG_SCANMODEL = 8;

	public static final int TAG_SHOPINFOLIST = 4;

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_TIMESTAMP = 9;
	public String errorCode;
	public String errorMsg;
	public MapStringString extInfo;

	public FilterConfigInfoPB filterConfigInfo;

	public Boolean more;

	public Integer pageNumber;

	public Boolean refresh;

	public String scanModel;

	/**
	 * This is a raw List. fillTagValue casts the value to List without checking element types, so
	 * the element types depend on whoever fills tag 4.
	 */
	public List shopInfoList;

	public Boolean success;

	public Long timestamp;

	public ShopMapRespPB() {
	}

	/**
	 * Copies every field. shopInfoList goes through copyOf, while extInfo and filterConfigInfo are
	 * assigned by reference, so both instances share those nested messages. A null message leaves
	 * all fields null.
	 */
	public ShopMapRespPB(ShopMapRespPB message) {
		super();
		if (message != null) {
			this.success = message.success;
			this.errorCode = message.errorCode;
			this.errorMsg = message.errorMsg;
			this.shopInfoList = copyOf(message.shopInfoList);
			this.more = message.more;
			this.extInfo = message.extInfo;
			this.refresh = message.refresh;
			this.scanModel = message.scanModel;
			this.timestamp = message.timestamp;
			this.pageNumber = message.pageNumber;
			this.filterConfigInfo = message.filterConfigInfo;
		}
	}

	/**
	 * Compares the fields in tag order with the inherited null-safe equals and stops at the first
	 * mismatch.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean bool = true;
		if (other != this) {
			if (!(other instanceof ShopMapRespPB))
				bool = false;
			else {
				ShopMapRespPB that = (ShopMapRespPB) other;
				if (!equals(this.success, that.success))
					bool = false;
				else if (!equals(this.errorCode, that.errorCode))
					bool = false;
				else if (!equals(this.errorMsg, that.errorMsg))
					bool = false;
				else if (!equals(this.shopInfoList, that.shopInfoList))
					bool = false;
				else if (!equals(this.more, that.more))
					bool = false;
				else if (!equals(this.extInfo, that.extInfo))
					bool = false;
				else if (!equals(this.refresh, that.refresh))
					bool = false;
				else if (!equals(this.scanModel, that.scanModel))
					bool = false;
				else if (!equals(this.timestamp, that.timestamp))
					bool = false;
				else if (!equals(this.pageNumber, that.pageNumber))
					bool = false;
				else if (!equals(this.filterConfigInfo, that.filterConfigInfo)) bool = false;
			}
		}
		return bool;
	}

	/**
	 * Tag 4 stores the list through immutableCopyOf, and tags 6 and 11 expect nested messages.
	 * Unknown tags are ignored, and a value of the wrong type throws ClassCastException.
	 */
	public final ShopMapRespPB fillTagValue(int tag, Object fieldValue) {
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
			this.shopInfoList = immutableCopyOf((List) fieldValue);
			break;
		case 5:
			this.more = ((Boolean) fieldValue);
			break;
		case 6:
			this.extInfo = ((MapStringString) fieldValue);
			break;
		case 7:
			this.refresh = ((Boolean) fieldValue);
			break;
		case 8:
			this.scanModel = ((String) fieldValue);
			break;
		case 9:
			this.timestamp = ((Long) fieldValue);
			break;
		case 10:
			this.pageNumber = ((Integer) fieldValue);
			break;
		case 11:
			this.filterConfigInfo = ((FilterConfigInfoPB) fieldValue);
		}

		return this;
	}

	/**
	 * A stored 0 means the hash has not been computed yet. Fields changed after the first call are
	 * not reflected in the cached value.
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
			// A null shopInfoList contributes 1 instead of 0, the same rule MapStringString uses
			// for a null list.
			if (this.shopInfoList != null) m = this.shopInfoList.hashCode();
			else m = 1;
			k = (k + m) * 37;
			if (this.more != null) m = this.more.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.extInfo != null) m = this.extInfo.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.refresh != null) m = this.refresh.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.scanModel != null) m = this.scanModel.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.timestamp != null) m = this.timestamp.hashCode();
			else m = 0;
			k = (k + m) * 37;
			if (this.pageNumber != null) m = this.pageNumber.hashCode();
			else m = 0;
			k = (k + m) * 37;
			// The last field is added to k with no trailing multiply by 37.
			if (this.filterConfigInfo != null) i = this.filterConfigInfo.hashCode();
			k += i;
			this.hashCode = k;
		}
		return k;
	}
}
