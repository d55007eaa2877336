/*
 * Performs the same seven-field copy of a PassInfoResult as PassInfoResultCopy and
 * PassInfoResultWrapper, yielding a separate Serializable subtype.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

import java.io.Serializable;

/**
 * 复制 PassInfoResult
 */
public final class PassInfoResultCopyAlt extends PassInfoResult implements Serializable {

    /**
     * Reference fields end up shared with result rather than cloned; passing null throws
     * NullPointerException at the first field read.
     */
    public PassInfoResultCopyAlt(PassInfoResult result) {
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
