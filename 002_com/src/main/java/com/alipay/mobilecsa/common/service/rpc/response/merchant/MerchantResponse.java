/*
 * Full merchant page payload: shop info, nearby promotions, a recommended item, comment brief,
 * payment info, an extension map and raw lists of apps, feedback, protocols and marketing.
 * Templates, public menu and tracking data arrive as JSON strings next to their ids, so the
 * receiver parses them itself.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.model.NearbyPromoInfo;
import com.alipay.mobilecsa.common.service.rpc.model.PayInfo;
import com.alipay.mobilecsa.common.service.rpc.model.ShareChannelInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.EveryoneShopDetail;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantCommentBrief;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.MerchantShopInfo;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.RecommendItem;
import com.alipay.mobilecsa.common.service.rpc.model.merchant.ShowWindow;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MerchantResponse extends BaseRpcResponse implements Serializable{
	
    public MerchantShopInfo  shopInfo;
    public NearbyPromoInfo         nearbyPromoInfo;
	public RecommendItem     recommendItem;
	public MerchantCommentBrief     commentBrief;
	public EveryoneShopDetail   everyoneShopDetail;
	public PayInfo           payInfo;
	public Map               ext;
	public List              appList;
	/**
	 * Count of friend comments; zero when unset, with friendCommentSchema holding the link string
	 * for them.
	 */
	public int               friendComments;
	public String            friendCommentSchema;
	public List              feedbackList;
	public String templateJson;
	public String templateId;
	public String appTemplateJson;
	public String publicMenuJson;
	public String appTemplateId;
	public String buryPointJsonString;
	public Date 			 currentDate;  		//当前服务器日期
	public ShowWindow       showWindow;
	/**
	 * Raw list, so entries are not type-checked; the note says it holds the signing and terms
	 * protocols.
	 */
	public List 			protocolInfoList;   //返回签约、TNC协议
	public List             marketingList;
    public ShareChannelInfo shareChannelInfo;

}
