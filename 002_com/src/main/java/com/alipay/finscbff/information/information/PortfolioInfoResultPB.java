/*
 * Wire protobuf response message that query returns. It holds a success flag with a result code,
 * description and view, an integer show type, a list of PortfolioInfoPB entries, a hasMore flag, a
 * nextPageStart string like the request's, and a navigation bar title and schema. The list is the
 * only nested field: the copy constructor passes it through copyOf and fillTagValue through
 * immutableCopyOf. equals and hashCode run over all ten fields in tag order.
 */
package com.alipay.finscbff.information.information;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioInfoResultPB extends Message {
	public static final Boolean DEFAULT_SUCCESS = false;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";
	public static final Integer DEFAULT_SHOWTYPE = 0;
	public static final List<PortfolioInfoPB> DEFAULT_PORTFOLIOINFOLIST = Collections
			.emptyList();
	public static final Boolean DEFAULT_HASMORE = false;
	public static final String DEFAULT_NEXTPAGESTART = "";
	public static final String DEFAULT_NAVIBARITEMTITLE = "";
	public static final String DEFAULT_NAVIBARITEMSCHEMA = "";

	public Boolean success;
	public String resultCode;
	public String resultDesc;
	public String resultView;
	public Integer showType;
	public List<PortfolioInfoPB> portfolioInfoList;
	public Boolean hasMore;
	public String nextPageStart;
	public String navibarItemTitle;
	public String navibarItemSchema;

	/**
	 * Tags 1 to 10 follow the field declaration order, which equals and hashCode also use.
	 */
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_SHOWTYPE = 5;
	public static final int TAG_PORTFOLIOINFOLIST = 6;
	public static final int TAG_HASMORE = 7;
	public static final int TAG_NEXTPAGESTART = 8;
	public static final int TAG_NAVIBARITEMTITLE = 9;
	public static final int TAG_NAVIBARITEMSCHEMA = 10;

	public PortfolioInfoResultPB() {
	}

	/**
	 * Boxed values and strings are shared by reference, and only the list goes through copyOf. A
	 * null source leaves all fields null.
	 */
	public PortfolioInfoResultPB(PortfolioInfoResultPB parbundle) {
		super();
		if (parbundle != null) {
			this.success = parbundle.success;
			this.resultCode = parbundle.resultCode;
			this.resultDesc = parbundle.resultDesc;
			this.resultView = parbundle.resultView;
			this.showType = parbundle.showType;
			this.portfolioInfoList = copyOf(parbundle.portfolioInfoList);
			this.hasMore = parbundle.hasMore;
			this.nextPageStart = parbundle.nextPageStart;
			this.navibarItemTitle = parbundle.navibarItemTitle;
			this.navibarItemSchema = parbundle.navibarItemSchema;
		}
	}

	/**
	 * Casts obj to the type of the tagged field, so a value of the wrong type throws
	 * ClassCastException. Tag 10 is the last case and needs no break, and tags outside 1 to 10
	 * leave the message unchanged.
	 */
	public final PortfolioInfoResultPB fillTagValue(int tag, Object obj) {
		switch (tag) {
			case 1:
				this.success = (Boolean) obj;
				break;
			case 2:
				this.resultCode = (String) obj;
				break;
			case 3:
				this.resultDesc = (String) obj;
				break;
			case 4:
				this.resultView = (String) obj;
				break;
			case 5:
				this.showType = (Integer) obj;
				break;
			case 6:
				this.portfolioInfoList = immutableCopyOf((List) obj);
				break;
			case 7:
				this.hasMore = (Boolean) obj;
				break;
			case 8:
				this.nextPageStart = (String) obj;
				break;
			case 9:
				this.navibarItemTitle = (String) obj;
				break;
			case 10:
				this.navibarItemSchema = (String) obj;
		}
		return this;
	}

	public final boolean equals(Object arg0) {
		boolean localboolean = true;
		if (arg0 == this) {
			return true;
		}
		if (!(arg0 instanceof PortfolioInfoResultPB)) {
			localboolean = false;
		} else {
			PortfolioInfoResultPB local = (PortfolioInfoResultPB) arg0;
			// Short-circuits on the first unequal field, checked in tag order.
			if ((!(equals(this.success, local.success)))
					|| (!(equals(this.resultCode, local.resultCode)))
					|| (!(equals(this.resultDesc, local.resultDesc)))
					|| (!(equals(this.resultView, local.resultView)))
					|| (!(equals(this.showType, local.showType)))
					|| (!(equals(this.portfolioInfoList, local.portfolioInfoList)))
					|| (!(equals(this.hasMore, local.hasMore)))
					|| (!(equals(this.nextPageStart, local.nextPageStart)))
					|| (!(equals(this.navibarItemTitle, local.navibarItemTitle)))
					|| (!(equals(this.navibarItemSchema, local.navibarItemSchema)))) {
				localboolean = false;
			}
		}
		return localboolean;
	}

	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			// Null scalars add 0 but a null list adds 1, so a result with every field null hashes
			// to 1 * 37^4 = 1874161, one multiplication for each of the four fields after the
			// list. Because that value is not 0, it stays cached.
			int j = (this.success != null) ? this.success.hashCode() : 0;
			j *= 37;
			String str = this.resultCode;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.resultDesc;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.resultView;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			j += ((this.showType != null) ? this.showType.hashCode() : 0);
			j *= 37;
			// The list hash comes from List.hashCode, which folds in each PortfolioInfoPB's own
			// hashCode, so the first computation walks every entry and its items.
			j += ((this.portfolioInfoList != null) ? this.portfolioInfoList
					.hashCode() : 1);
			j *= 37;
			j += ((this.hasMore != null) ? this.hasMore.hashCode() : 0);
			j *= 37;
			str = this.nextPageStart;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.navibarItemTitle;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.navibarItemSchema;
			j += ((str != null) ? str.hashCode() : 0);
			this.hashCode = j;
			i = j;
		}
		return i;
	}
}
