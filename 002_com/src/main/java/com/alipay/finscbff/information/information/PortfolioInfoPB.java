/*
 * Wire protobuf message for one information entry: text content, an id, a media name, a timestamp,
 * an action URL and a list of PortfolioFOSItemPB items. The list is the only nested field and gets
 * its own handling. The copy constructor passes it through copyOf and fillTagValue passes it
 * through immutableCopyOf. equals and hashCode reach into the items through the list's own
 * equality and hashing.
 */
package com.alipay.finscbff.information.information;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PortfolioInfoPB extends Message {
	public static final List<PortfolioFOSItemPB> DEFAULT_PORTFOLIOFOSITEMLIST = Collections.emptyList();
	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_INFOID = "";
	public static final String DEFAULT_MEDIANAME = "";
	public static final String DEFAULT_TIMESTAMP = "";
	public static final String DEFAULT_ACTIONURL = "";

	public List<PortfolioFOSItemPB> portfolioFOSItemList;
	public String content;
	public String infoId;
	public String mediaName;
	public String timeStamp;
	public String actionUrl;

	public static final int TAG_PORTFOLIOFOSITEMLIST = 1;
	public static final int TAG_CONTENT = 2;
	public static final int TAG_INFOID = 3;
	public static final int TAG_MEDIANAME = 4;
	public static final int TAG_TIMESTAMP = 5;
	public static final int TAG_ACTIONURL = 6;

	public PortfolioInfoPB() {
	}

	public PortfolioInfoPB(PortfolioInfoPB parbundle) {
		super();
		if (parbundle != null) {
			this.portfolioFOSItemList = copyOf(parbundle.portfolioFOSItemList);
			this.content = parbundle.content;
			this.infoId = parbundle.infoId;
			this.mediaName = parbundle.mediaName;
			this.timeStamp = parbundle.timeStamp;
			this.actionUrl = parbundle.actionUrl;
		}
	}

	/**
	 * Tag 1 must carry a List, which is stored through immutableCopyOf. Tags 2 to 6 take Strings,
	 * and any other tag is ignored.
	 */
	public final PortfolioInfoPB fillTagValue(int tag, Object obj) {
		switch (tag) {
			case 1:
				this.portfolioFOSItemList = immutableCopyOf((List) obj);
				break;
			case 2:
				this.content = (String) obj;
				break;
			case 3:
				this.infoId = (String) obj;
				break;
			case 4:
				this.mediaName = (String) obj;
				break;
			case 5:
				this.timeStamp = (String) obj;
				break;
			case 6:
				this.actionUrl = (String) obj;
				break;
			default:
		}
		return this;
	}

	public final boolean equals(Object arg0) {
		boolean localboolean = true;
		if (arg0 == this) {
			return true;
		}
		if (!(arg0 instanceof PortfolioInfoPB)) {
			localboolean = false;
		} else {
			PortfolioInfoPB local = (PortfolioInfoPB) arg0;
			// Fields are compared in tag order, and the first mismatch ends the check.
			if ((!(equals(this.portfolioFOSItemList,
					local.portfolioFOSItemList)))
					|| (!(equals(this.content, local.content)))
					|| (!(equals(this.infoId, local.infoId)))
					|| (!(equals(this.mediaName, local.mediaName)))
					|| (!(equals(this.timeStamp, local.timeStamp)))
					|| (!(equals(this.actionUrl, local.actionUrl)))) {
				localboolean = false;
			}
		}
		return localboolean;
	}

	public final int hashCode() {
		int i = this.hashCode;
		if (i == 0) {
			// A null list contributes 1 rather than 0, so an entry with every field null hashes to
			// 37^5 = 69343957 instead of 0, and that value stays cached.
			int j = (this.portfolioFOSItemList != null) ? this.portfolioFOSItemList
					.hashCode()
					: 1;
			// Each later field is added after the running value is multiplied by 37, and int
			// overflow wraps silently.
			int k = 37 * j;
			String str = this.content;
			j = k + ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.infoId;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.mediaName;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.timeStamp;
			j += ((str != null) ? str.hashCode() : 0);
			j *= 37;
			str = this.actionUrl;
			j += ((str != null) ? str.hashCode() : 0);
			this.hashCode = j;
			i = j;
		}
		return i;
	}
}
