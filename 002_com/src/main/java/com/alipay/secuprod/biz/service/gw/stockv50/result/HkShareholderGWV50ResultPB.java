/*
 * Carries a shareholder-list result: the same five status fields as the other results in this
 * package, plus a raw List under tag 11. Only the list is routed through base-class helpers:
 * copyOf in the copy constructor and immutableCopyOf in fillTagValue. The other fields are shared
 * by reference. equals and hashCode cover all six fields, and the hash is cached in the inherited
 * Message field after the first nonzero computation.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HkShareholderGWV50ResultPB extends Message {
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_RESULTCODE = 2;
	public static final int TAG_RESULTDESC = 3;
	public static final int TAG_RESULTVIEW = 4;
	public static final int TAG_EXTERNALDATA = 5;
	public static final int TAG_SHAREHOLDERINFOLIST = 11;

	/**
	 * These defaults are not applied by the constructors; every field starts as null.
	 */
	public static final Boolean DEFAULT_SUCCESS = true;
	public static final String DEFAULT_RESULTCODE = "";
	public static final String DEFAULT_RESULTDESC = "";
	public static final String DEFAULT_RESULTVIEW = "";

	public Boolean success;

	public String resultCode;

	public String resultDesc;

	public String resultView;

	public MapStringString externalData;

	public List shareholderInfoList;

	public static final List DEFAULT_SHAREHOLDERINFOLIST = Collections.emptyList();

	public HkShareholderGWV50ResultPB() {
	}


	/**
	 * A null original leaves every field null. The list goes through copyOf, while the status
	 * fields and externalData keep the source's references.
	 */
	public HkShareholderGWV50ResultPB(HkShareholderGWV50ResultPB original) {
		super();
		if (original == null) {
			return;
		}
		this.success = original.success;
		this.resultCode = original.resultCode;
		this.resultDesc = original.resultDesc;
		this.resultView = original.resultView;
		this.externalData = original.externalData;
		this.shareholderInfoList = copyOf(original.shareholderInfoList);
	}


	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof HkShareholderGWV50ResultPB)) {
			return false;
		}
		HkShareholderGWV50ResultPB other = (HkShareholderGWV50ResultPB) o;

		// The list is compared with the same helper as the scalar fields, so the two lists must be
		// equal in order and content.
		return equals(this.success, other.success)
				&& equals(this.resultCode, other.resultCode)
				&& equals(this.resultDesc, other.resultDesc)
				&& equals(this.resultView, other.resultView)
				&& equals(this.externalData, other.externalData)
				&& equals(this.shareholderInfoList, other.shareholderInfoList);
	}


	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is cached only when it is nonzero. A zero result is recomputed on each
			// call.
			result = success != null ? success.hashCode() : 0;
			result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
			result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
			result = result * 37 + (externalData != null ? externalData.hashCode() : 0);
			// A null list contributes 1 instead of 0. For an instance with every field null, the
			// first five steps leave 0, then 0*37+1 gives 1, which is nonzero and gets cached.
			result = result * 37 + (shareholderInfoList != null ? shareholderInfoList.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}


	/**
	 * Unknown tags are ignored, and a value of the wrong type throws ClassCastException. Tag 11
	 * takes a raw List whose element type is not checked here.
	 */
	public final HkShareholderGWV50ResultPB fillTagValue(int tag, Object value) {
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
				shareholderInfoList = immutableCopyOf((List) value);
				break;
			}
		}
		return this;
	}
}
