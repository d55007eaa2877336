package com.alipay.mobilecsa.common.service.rpc.response.craftsman;

import com.alipay.mobilecsa.common.service.rpc.model.craftsman.CraftsmanInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;

/**
 * 功能说明：工匠查询接口返回类
 */
public class CraftsmanQueryResponse extends BaseRpcResponse implements Serializable {

	// 工匠实体信息
	public CraftsmanInfo craftsmanInfo;
    
}
