/*
 * Copies a PresentMsgResult into a serializable subclass field by field: the five common result
 * fields plus relationId, needPass, protocolContent, passwordType, presentInfoList and newPresent.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.manager.present.result.PresentMsgResult;

import java.io.Serializable;

public class AlipassPresentMsgResult extends PresentMsgResult implements Serializable {
    public AlipassPresentMsgResult(PresentMsgResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        // The fields from here on belong to PresentMsgResult itself; each reference is shared with
        // the source rather than cloned.
        this.relationId = result.relationId;
        this.needPass = result.needPass;
        this.protocolContent = result.protocolContent;
        this.passwordType = result.passwordType;
        this.presentInfoList = result.presentInfoList;
        this.newPresent = result.newPresent;
    }
}
