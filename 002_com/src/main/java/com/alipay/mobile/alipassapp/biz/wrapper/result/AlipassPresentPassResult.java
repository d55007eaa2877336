/*
 * Copies the five common fields of a KabaoCommonResult into a subclass that adds a detailCache
 * slot.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

public class AlipassPresentPassResult extends KabaoCommonResult {
    /**
     * Not set by the constructor, so it is null until a caller assigns it.
     */
    public PassInfoResult detailCache;

    public AlipassPresentPassResult(KabaoCommonResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
    }
}
