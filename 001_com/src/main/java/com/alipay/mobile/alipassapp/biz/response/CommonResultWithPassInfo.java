/*
 * Turns an existing KabaoCommonResult into a subtype that can also hold a pass result.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

/**
 * 复制 KabaoCommonResult，并附带一个 PassInfoResult
 */
public final class CommonResultWithPassInfo extends KabaoCommonResult {
    /**
     * Left null by the constructor, so it stays null until assigned after construction.
     */
    public PassInfoResult passInfo;

    public CommonResultWithPassInfo(KabaoCommonResult result) {
        success = result.success;
        resultCode = result.resultCode;
        resultDesc = result.resultDesc;
        resultView = result.resultView;
        weavingList = result.weavingList;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


}
