/*
 * Pairs each request message with its response type: InstOpenResquest with InstOpenQueryResponse,
 * and ContractResquest with ContractQueryResponse.
 */
package com.alipay.wealthbffweb.stock.openContract;

public interface StockOpenContract {

	/**
	 * 查询是否可开通
	 *
	 * @return InstOpenQueryResponse
	 * */
	InstOpenQueryResponse openable(InstOpenResquest request);

	/**
	 * 创建签约
	 *
	 * @return ContractQueryResponse
	 * */
	ContractQueryResponse createContract(ContractResquest request);
}
