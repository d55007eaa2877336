/*
 * Produces a Serializable-declared PassInfoResult subtype filled from an existing PassInfoResult.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

import java.io.Serializable;

public final class PassInfoResultCopy extends PassInfoResult implements Serializable {

	/**
	 * Copies seven fields, the five common status fields plus passInfo and passList, by plain
	 * assignment, so reference fields stay shared; a null result throws NullPointerException.
	 */
	public PassInfoResultCopy(PassInfoResult result) {
		success = result.success;
		resultCode = result.resultCode;
		resultDesc = result.resultDesc;
		resultView = result.resultView;
		weavingList = result.weavingList;
		passInfo = result.passInfo;
		passList = result.passList;
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
