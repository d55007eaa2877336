package com.alipay.mobilecsa.common.service.rpc.response.craftsman;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 功能说明：工匠列表查询接口返回类
 */
public class CraftsmanListQueryResponse extends BaseRpcResponse implements Serializable {

	// 工匠列表
    public List craftsmanList;

}
