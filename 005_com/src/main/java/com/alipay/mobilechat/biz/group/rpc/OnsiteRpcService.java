package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteEnterReq;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteQueryReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupEnterResult;
import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;

/**
 * 面对面进群rpc
 */
public interface OnsiteRpcService {
    
    /**
     * 查询同一个地点的面对面创建群
     */
    @OperationType("alipay.mobilechat.biz.group.onsiteQueryService")
    @CheckLogin
    OnsiteQueryResult query(OnsiteQueryReq request);
    
    /**
     * 面对面加群接口
     */
    @OperationType("alipay.mobilechat.biz.group.onsiteEnterService")
    @CheckLogin
    GroupEnterResult enter(OnsiteEnterReq request);

}
