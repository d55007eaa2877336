package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteEnterReq;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteQueryReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupEnterResult;
import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;

/**
 *外部工程聚堆
 */
public interface OnsiteRpcService {
    /**
     * 定位
     * 
     * @param req 定位请求
     * @return 定位响应
     */
    @OperationType("alipay.mobilechat.biz.group.onsiteQueryService")
    @CheckLogin
    public OnsiteQueryResult query(OnsiteQueryReq req);

    /**
     * 加入群
     * 
     * @param req 加入群请求
     * @return 加入群结果
     */
    @OperationType("alipay.mobilechat.biz.group.onsiteEnterService")
    @CheckLogin
    public GroupEnterResult enter(OnsiteEnterReq req);
}
