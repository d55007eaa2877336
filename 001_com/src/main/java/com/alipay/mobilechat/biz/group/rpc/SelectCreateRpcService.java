/*
 * Declares three login-checked group-creation calls, each bound to its own group.* operation name
 * and request type.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.SelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupMSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.MultiSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

public interface SelectCreateRpcService {
    @CheckLogin
    @OperationType("alipay.mobilechat.group.selectCreate")
    public GroupCreateResult create(SelectCreateReq req);
    
    /**
     * Two GroupCreateResult types share a simple name. The response-package one is imported for
     * create, so multiCreate and mCreate spell out the pb one in full.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.multiSelectCreate")
    public com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult multiCreate(MultiSelectCreateReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.mSelectCreate")
    public com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult mCreate(GroupMSelectCreateReq req);

}
