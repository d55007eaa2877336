/*
 * Holds one response: a success flag, resultCode, resultDesc and resultView, two lists, an
 * updateFlag, a traceId and a nested PromoInfo. Values arrive by tag through fillTagValue or
 * through the copy constructor. equals and hashCode treat two results as equal when all nine
 * fields match. List fields pass through copyOf in the copy constructor and immutableCopyOf in
 * fillTagValue, while promoInfo is assigned as is. hashCode caches into the inherited hashCode
 * field, so finish filling before its first call.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupPassInfoResult extends Message {

	/**
	 * Autoboxed Boolean; the success field itself starts null, not false.
	 */
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final List DEFAULT_GUIDEITEMLIST = Collections.emptyList();
	public static final List DEFAULT_GROUPPASSITEMLIST = Collections
			.emptyList();
	public static final String DEFAULT_UPDATEFLAG = "";
	public static final String DEFAULT_TRACEID = "";

	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_GUIDEITEMLIST = 5;
	public static final int TAG_GROUPPASSITEMLIST = 6;
	public static final int TAG_UPDATEFLAG = 7;
	public static final int TAG_TRACEID = 8;
	public static final int TAG_PROMOINFO = 9;

	public Boolean success;

	public String resultCode;

	public String resultDesc;

	public String resultView;

	public List guideItemList;

	public List groupPassItemList;

	public String updateFlag;

	public String traceId;

	public PromoInfo promoInfo;

	public GroupPassInfoResult() {
		super();
	}

	public GroupPassInfoResult(GroupPassInfoResult orig) {
		super();
		if (orig != null) {
			this.success = orig.success;
			this.resultCode = orig.resultCode;
			this.resultDesc = orig.resultDesc;
			this.resultView = orig.resultView;
			this.guideItemList = copyOf(orig.guideItemList);
			this.groupPassItemList = copyOf(orig.groupPassItemList);
			this.updateFlag = orig.updateFlag;
			this.traceId = orig.traceId;
			// Both results now reference the same PromoInfo instance.
			this.promoInfo = orig.promoInfo;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GroupPassInfoResult)) {
			return false;
		}
		GroupPassInfoResult o = (GroupPassInfoResult) obj;
		// Comparison runs in tag order and stops at the first mismatch. Lists are compared as
		// whole values through the inherited two-argument equals.
		return equals(success, o.success)
				&& equals(resultCode, o.resultCode)
				&& equals(resultDesc, o.resultDesc)
				&& equals(resultView, o.resultView)
				&& equals(guideItemList, o.guideItemList)
				&& equals(groupPassItemList, o.groupPassItemList)
				&& equals(updateFlag, o.updateFlag)
				&& equals(traceId, o.traceId)
				&& equals(promoInfo, o.promoInfo);
	}

	public final GroupPassInfoResult fillTagValue(int tag, Object value) {
		switch (tag) {
		case 1:
			success = (Boolean) value;
			break;
		case 2:
			resultCode = (String) value;
			break;
		case 3:
			resultDesc = (String) value;
			break;
		case 4:
			resultView = (String) value;
			break;
		case 5:
			// Lists pass through immutableCopyOf before they are stored. A value that is not a
			// List throws ClassCastException, and unknown tags are ignored.
			guideItemList = immutableCopyOf((List) value);
			break;
		case 6:
			groupPassItemList = immutableCopyOf((List) value);
			break;
		case 7:
			updateFlag = (String) value;
			break;
		case 8:
			traceId = (String) value;
			break;
		case 9:
			promoInfo = (PromoInfo) value;
			break;
		}
		return this;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = ((success != null) ? success.hashCode() : 0);
			result = result * 37
					+ ((resultCode != null) ? resultCode.hashCode() : 0);
			result = result * 37
					+ ((resultDesc != null) ? resultDesc.hashCode() : 0);
			result = result * 37
					+ ((resultView != null) ? resultView.hashCode() : 0);
			// A null list adds 1, the same as an empty list, whose List.hashCode is 1, so null and
			// empty lists hash alike. The scalar fields add 0 for null.
			result = result
					* 37
					+ ((guideItemList != null) ? guideItemList.hashCode() : 1);
			result = result
					* 37
					+ ((groupPassItemList != null) ? groupPassItemList
							.hashCode() : 1);
			result = result * 37
					+ ((updateFlag != null) ? updateFlag.hashCode() : 0);
			result = result * 37
					+ ((traceId != null) ? traceId.hashCode() : 0);
			result = result * 37
					+ ((promoInfo != null) ? promoInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
