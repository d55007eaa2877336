/*
 * Declares the single RPC call whose protobuf request and result WireLiteWrapper converts to and
 * from wrapper models.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceRequest;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;

public interface UnionResourceFacade {

	/**
	 * 获取服务器动态资源下发信息
	 */
	UnionResourceResult getUnionResource(UnionResourceRequest request);
	
}
