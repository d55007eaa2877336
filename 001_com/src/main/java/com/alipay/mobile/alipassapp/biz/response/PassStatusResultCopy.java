/*
 * Serializable-declared PassStatusResult subtype filled from an existing status result.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;

import java.io.Serializable;

public final class PassStatusResultCopy extends PassStatusResult implements Serializable {

	/**
	 * Copies the five common status fields plus relationId, status and canApply by plain
	 * assignment, so reference fields stay shared; a null result throws NullPointerException.
	 */
	public PassStatusResultCopy(PassStatusResult result) {
		success = result.success;
		resultCode = result.resultCode;
		resultDesc = result.resultDesc;
		resultView = result.resultView;
		weavingList = result.weavingList;
		relationId = result.relationId;
		status = result.status;
		canApply = result.canApply;
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

}
