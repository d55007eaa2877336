/*
 * Three group-creation calls from a selection; create returns the response-package
 * GroupCreateResult, and the other two return the pb type of the same name.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.biz.group.rpc.request.SelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupMSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.MultiSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

/**
 * select创建群
 */
public interface SelectCreateRpcService {
    GroupCreateResult create(SelectCreateReq request);

    /**
     * The return type is fully qualified because GroupCreateResult is already imported from the
     * response package.
     */
    com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult multiCreate(MultiSelectCreateReq request);

    com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult mCreate(GroupMSelectCreateReq selectCreateReq);
}
