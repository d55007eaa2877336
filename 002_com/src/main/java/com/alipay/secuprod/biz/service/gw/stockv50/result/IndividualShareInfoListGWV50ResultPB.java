/*
 * Carries one page of an individual-share info list. It has the shared status fields, the item
 * list under tag 11, and paging and display fields under tags 12 to 18: infoType, two Long
 * timestamps, hasNextPage, showRedPoint, and a view-more name and URL. Fields are set directly or
 * through fillTagValue. The copy constructor passes the list through copyOf and shares every other
 * reference. equals and hashCode cover all thirteen fields in declaration order, and the hash is
 * cached in the inherited Message field once it is nonzero.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndividualShareInfoListGWV50ResultPB extends Message {
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_EXTERNALDATA = 5;
	public static final int TAG_INDIVIDUALSHAREINFOLIST = 11;
	public static final int TAG_INFOTYPE = 12;
	public static final int TAG_TIMESTAMP = 13;
	public static final int TAG_RESPONSETIMESTAMP = 14;
	public static final int TAG_HASNEXTPAGE = 15;
	public static final int TAG_SHOWREDPOINT = 16;
	public static final int TAG_VIEWMORENAME = 17;
	public static final int TAG_VIEWMOREURL = 18;

	/**
	 * The constructors never apply these defaults, so a new instance has hasNextPage and
	 * showRedPoint null, not false, and the timestamps null, not 0. Readers must handle null apart
	 * from the default value.
	 */
	public static final Boolean DEFAULT_SUCCESS = true;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final String DEFAULT_INFOTYPE = "";
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final Long DEFAULT_RESPONSETIMESTAMP = 0L;
	public static final Boolean DEFAULT_HASNEXTPAGE = false;
	public static final Boolean DEFAULT_SHOWREDPOINT = false;
	public static final String DEFAULT_VIEWMORENAME = "";
	public static final String DEFAULT_VIEWMOREURL = "";

	public Boolean success;

	public String resultCode;

	public String resultDesc;

	public String resultView;

	public MapStringString externalData;

	public List individualShareInfoList;

	public String infoType;

	public Long timestamp;

	public Long responseTimestamp;

	public Boolean hasNextPage;

	public Boolean showRedPoint;

	public String viewMoreName;

	public String viewMoreUrl;

	public static final List DEFAULT_INDIVIDUALSHAREINFOLIST = Collections.emptyList();

	public IndividualShareInfoListGWV50ResultPB() {
	}


	/**
	 * A null original gives an instance with every field null. Only individualShareInfoList goes
	 * through copyOf; the rest, including externalData, are assigned by reference.
	 */
	public IndividualShareInfoListGWV50ResultPB(IndividualShareInfoListGWV50ResultPB original) {
		super();
		if (original == null) {
			return;
		}
		this.success = original.success;
		this.resultCode = original.resultCode;
		this.resultDesc = original.resultDesc;
		this.resultView = original.resultView;
		this.externalData = original.externalData;
		this.individualShareInfoList = copyOf(original.individualShareInfoList);
		this.infoType = original.infoType;
		this.timestamp = original.timestamp;
		this.responseTimestamp = original.responseTimestamp;
		this.hasNextPage = original.hasNextPage;
		this.showRedPoint = original.showRedPoint;
		this.viewMoreName = original.viewMoreName;
		this.viewMoreUrl = original.viewMoreUrl;
	}


	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof IndividualShareInfoListGWV50ResultPB)) {
			return false;
		}
		IndividualShareInfoListGWV50ResultPB other = (IndividualShareInfoListGWV50ResultPB) o;

		// Two results are equal only if all thirteen fields match. Results that differ only in
		// timestamp or responseTimestamp therefore compare unequal.
		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.externalData, other.externalData)
				&& equals(this.individualShareInfoList, other.individualShareInfoList)
				&& equals(this.infoType, other.infoType)
				&& equals(this.timestamp, other.timestamp)
				&& equals(this.responseTimestamp, other.responseTimestamp)
				&& equals(this.hasNextPage, other.hasNextPage)
				&& equals(this.showRedPoint, other.showRedPoint)
				&& equals(this.viewMoreName, other.viewMoreName)
				&& equals(this.viewMoreUrl, other.viewMoreUrl);
	}


	@Override
	public final int hashCode() {
		// Zero means not yet computed. After a nonzero hash is stored, changing a field does not
		// update it, so all fields should be filled before the object is hashed or used as a map
		// key.
		int result = hashCode;
		if (result == 0) {
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (externalData != null ? externalData.hashCode() : 0);
			// A null list adds 1, while other null fields add 0. With only success set to true
			// (hash 1231), the result is 1231*37^5 plus 1 times 37^7 from the null list, not
			// 1231*37^12, and it wraps on int overflow.
			result = result * 37 + (individualShareInfoList != null ? individualShareInfoList.hashCode() : 1);
			result = result * 37 + (infoType != null ? infoType.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			result = result * 37 + (responseTimestamp != null ? responseTimestamp.hashCode() : 0);
			result = result * 37 + (hasNextPage != null ? hasNextPage.hashCode() : 0);
			result = result * 37 + (showRedPoint != null ? showRedPoint.hashCode() : 0);
			result = result * 37 + (viewMoreName != null ? viewMoreName.hashCode() : 0);
			result = result * 37 + (viewMoreUrl != null ? viewMoreUrl.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}


	/**
	 * Casts value to the field type for the tag and returns this. Tags 13 and 14 need Long values:
	 * an Integer throws ClassCastException there, because a cast does not widen boxed types.
	 * Unknown tags are ignored, and a null value clears the field.
	 */
	public final IndividualShareInfoListGWV50ResultPB fillTagValue(int tag, Object value) {
		switch (tag) {
			case 1: {
				success = (Boolean) value;
				break;
			}
			case 2: {
				resultCode = (String) value;
				break;
			}
			case 3: {
				resultDesc = (String) value;
				break;
			}
			case 4: {
				resultView = (String) value;
				break;
			}
			case 5: {
				externalData = (MapStringString) value;
				break;
			}
			case 11: {
				individualShareInfoList = immutableCopyOf((List) value);
				break;
			}
			case 12: {
				infoType = (String) value;
				break;
			}
			case 13: {
				timestamp = (Long) value;
				break;
			}
			case 14: {
				responseTimestamp = (Long) value;
				break;
			}
			case 15: {
				hasNextPage = (Boolean) value;
				break;
			}
			case 16: {
				showRedPoint = (Boolean) value;
				break;
			}
			case 17: {
				viewMoreName = (String) value;
				break;
			}
			case 18: {
				viewMoreUrl = (String) value;
				break;
			}
		}
		return this;
	}
}
