/*
 * Present request that copies nine fields from a given PresentPassReq (relation, pass, channel,
 * receiver, password and its type, token, uuid and message) and adds a needRefreshList flag that
 * starts false.
 */
package com.alipay.mobile.alipassapp.biz.wrapper.request;

import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;

/**
 * 转赠请求
 */
public class AlipassPresentPassRequest extends PresentPassReq {

    public AlipassPresentPassRequest(PresentPassReq req){
        this.relationId = req.relationId;
        this.passId = req.passId;
        this.presentChannel = req.presentChannel;
        this.receiveUserId = req.receiveUserId;
        this.password = req.password;
        this.passwordType = req.passwordType;
        this.token = req.token;
        this.uuid = req.uuid;
        this.message = req.message;
    }

    public boolean needRefreshList = false;
}
