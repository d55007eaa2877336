/*
 * Preview request built from an existing PassPreviewReq by copying passType, clientVersion, appId,
 * partnerId and tempId; no other fields of the source are copied.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;

/**
 * 预览Pass请求
 */
public class AlipassPassPreviewDetailRequest extends PassPreviewReq {
    public AlipassPassPreviewDetailRequest(PassPreviewReq deatilReq){
        this.passType = deatilReq.passType;
        this.clientVersion = deatilReq.clientVersion;
        this.appId = deatilReq.appId;
        this.partnerId = deatilReq.partnerId;
        this.tempId = deatilReq.tempId;
    }
}
