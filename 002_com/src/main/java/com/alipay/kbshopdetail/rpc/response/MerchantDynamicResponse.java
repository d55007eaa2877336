/*
 * Dynamic merchant page data: shop info, a raw block list that starts empty, pay info and its
 * Block, lorrezoUserProtocol, and a sign status that defaults to false.
 */
package com.alipay.kbshopdetail.rpc.response;

import com.alipay.kbshopdetail.facade.model.Block;
import com.alipay.kbshopdetail.rpc.base.BaseRpcResponse;
import com.alipay.kbshopdetail.rpc.model.pay.DetailPayInfo;
import com.alipay.kbshopdetail.rpc.model.shop.MerchantShopInfo;

import java.util.ArrayList;
import java.util.List;

public class MerchantDynamicResponse extends BaseRpcResponse {
	public MerchantShopInfo merchantShopInfo;
	public List blockList = new ArrayList();
	public DetailPayInfo payInfo;
	public Block payInfoBlock;
	public String lorrezoUserProtocol;
	public boolean signStatus = false;
}
