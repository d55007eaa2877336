/*
 * Declares order calls: a list query and a delete built on the pb.order types, plus a Nexus record
 * delete using the plain request package.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.pb.order.O2OMyLorrezoOrderDeleteRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.order.O2OMyLorrezoOrderDeleteResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.order.O2OMyLorrezoOrderQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.order.O2OMyLorrezoOrderQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.request.NexusOrderDeleteRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public interface OrderService {

	public O2OMyLorrezoOrderQueryResponse queryMyOrderList(
			O2OMyLorrezoOrderQueryRequest request);

	public O2OMyLorrezoOrderDeleteResponse deleteMyOrder(
			O2OMyLorrezoOrderDeleteRequest request);

	/**
	 * Returns the generic BaseRpcResponse rather than a dedicated response type, unlike the two
	 * calls above.
	 */
	public BaseRpcResponse deleteNexusRecord(NexusOrderDeleteRequest request);
}
