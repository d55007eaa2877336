/*
 * Returns a raw blockList that starts empty, so it is not null unless reassigned.
 */
package com.alipay.kbshopdetail.rpc.response;

import com.alipay.kbshopdetail.rpc.base.BaseRpcResponse;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailSubResponse extends BaseRpcResponse {
	public List blockList = new ArrayList();
}
