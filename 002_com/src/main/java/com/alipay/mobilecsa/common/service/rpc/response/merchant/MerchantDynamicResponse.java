/*
 * Merchant dynamic page data: payment info both as a Block and as a structured DetailPayInfo, raw
 * lists of blocks, feedback, protocols, templates and rankings, plus shop info, share data and
 * sign status. MerchantDynamicMainResponse inherits every field here.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.facade.model.Block;
import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantShopInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.dynamic.DetailPayInfo;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MerchantDynamicResponse extends BaseRpcResponse implements Serializable{

	public Block        payInfoBlock;
    public DetailPayInfo     payInfo;
    public Map          ext;
    public List         blockList;
	public List         feedbackList;
	public MerchantShopInfo	         merchantShopInfo;
	public List 		protocolInfoList;
	public ShareChannelInfo shareChannelInfo;
    public String       lorrezoUserProtocol;
    public List         templateInfoList;
    /**
     * Reads false unless the producer sets it, since a boolean field defaults to false.
     */
    public boolean      signStatus;		//是否签约
    public List         trendList;      // 排行榜

}
