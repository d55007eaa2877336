/*
 * Copies a MsgPassInfoResult into a serializable subclass: the seven common result and pass
 * fields, plus the from and to user ids and names.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.result;

import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;

import java.io.Serializable;

public class AlipassMsgPassInfoResult extends MsgPassInfoResult implements Serializable {
    public AlipassMsgPassInfoResult(MsgPassInfoResult result) {
        this.success = result.success;
        this.resultCode = result.resultCode;
        this.resultDesc = result.resultDesc;
        this.resultView = result.resultView;
        this.weavingList = result.weavingList;
        this.passInfo = result.passInfo;
        this.passList = result.passList;
        // These four fields are the only ones beyond the common pass-result fields. Every
        // assignment shares the source's reference rather than cloning it.
        this.fromUserId = result.fromUserId;
        this.toUserId = result.toUserId;
        this.fromUserName = result.fromUserName;
        this.toUserName = result.toUserName;
    }
}
