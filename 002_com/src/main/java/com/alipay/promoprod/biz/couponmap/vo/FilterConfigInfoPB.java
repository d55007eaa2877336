/*
 * Carries the search-mode configuration, a version number and a list of SearchModePB entries,
 * which are set by tag through fillTagValue and copied, compared and hashed like the other message
 * types.
 */
package com.alipay.promoprod.biz.couponmap.vo;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("serial")
public final class FilterConfigInfoPB extends Message {

	public static final Integer DEFAULT_SEARCHMODELVERSION = 0;
	public static final List<SearchModePB> DEFAULT_SEARCHMODES = Collections.emptyList();

	public static final int TAG_SEARCHMODELVERSION = 1;
	public static final int TAG_SEARCHMODES = 2;
	
	//当前版本
	public  Integer searchModelVersion;
	//搜索模式
	public  List<SearchModePB> searchModes;

	public FilterConfigInfoPB fillTagValue(int tag, Object val) {
		switch (tag) {
			case TAG_SEARCHMODELVERSION:
				searchModelVersion = (Integer)val;
				break;
			case TAG_SEARCHMODES:
				// Stores an immutable copy, so later changes to the caller's list do not reach
				// this message; the unchecked cast accepts any List.
				searchModes = immutableCopyOf((List<SearchModePB>)val);
				break;
		}
		return this;
	}

	public FilterConfigInfoPB() {
		super();
	}

	public FilterConfigInfoPB(FilterConfigInfoPB msg) {
		super();
		if (msg != null) {
			this.searchModelVersion = msg.searchModelVersion;
			this.searchModes = copyOf(msg.searchModes);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof FilterConfigInfoPB)) return false;
		FilterConfigInfoPB o = (FilterConfigInfoPB) obj;
		return equals(this.searchModelVersion, o.searchModelVersion) && equals(this.searchModes, o.searchModes);
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, which matches the List contract's hash of an empty list,
			// so null and empty searchModes hash alike while equals still tells them apart.
			result = (((this.searchModelVersion != null ? this.searchModelVersion.hashCode() : 0) * 37) + (this.searchModes != null ? this.searchModes.hashCode() : 1));
			hashCode = result;
		}
		return result;
	}


}
