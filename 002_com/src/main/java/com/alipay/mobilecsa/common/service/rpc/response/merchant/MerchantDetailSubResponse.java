/*
 * Carries one raw list of blocks for a merchant detail sub-section on the response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class MerchantDetailSubResponse extends BaseRpcResponse implements Serializable{
	
	public List	   blockList;
}
