/*
 * Returns the collected shops page as one raw list of blocks on the response base.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class CollectShopPageResponse extends BaseRpcResponse implements Serializable{
	
	public List    blockList;
}
