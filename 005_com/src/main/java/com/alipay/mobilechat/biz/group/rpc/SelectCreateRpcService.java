package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.SelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

/**
 * 手选好友创建群
 */
public interface SelectCreateRpcService {

    /**
     *  手选好友创建群
     */
    @OperationType("alipay.mobilechat.group.selectCreate")
    @CheckLogin
    GroupCreateResult create(SelectCreateReq selectCreateReq);
}
