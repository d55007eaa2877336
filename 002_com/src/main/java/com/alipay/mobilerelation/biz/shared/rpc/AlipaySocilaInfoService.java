/*
 * Service interface for client profile settings: setters for signature, area and social switch
 * info, and getters for signature and area. Setters take one request object, and getters take
 * none. setArea returns SetAreaResult from rpc.response, while getArea returns the resp model
 * GetAreaResult.
 */
package com.alipay.mobilerelation.biz.shared.rpc;

import com.alipay.mobilerelation.biz.shared.req.SetAreaReq;
import com.alipay.mobilerelation.biz.shared.req.SetSignatureReq;
import com.alipay.mobilerelation.biz.shared.req.SetSocialMetaInfoReq;
import com.alipay.mobilerelation.biz.shared.resp.GetAreaResult;
import com.alipay.mobilerelation.biz.shared.resp.SingleValueResult;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.response.SetAreaResult;

/**
 * 客户端动态和相关的资料设置接口
 *
 */
public interface AlipaySocilaInfoService {
	
	/**
	 * 设置个性签名
	 * @param setSignatureParam
	 * @return
	 */
	public BaseResult setSignature(SetSignatureReq setSignatureParam);
    
	/**
	 * 设置地区信息
	 * @param setAreaParam
	 * @return
	 */
	public  SetAreaResult setArea(SetAreaReq setAreaParam);
	/**
	 * 设置社交信息
	 * @param setSocialSwitchInfoParam
	 * @return
	 */
	public  BaseResult setSocialSwitchInfo(SetSocialMetaInfoReq setSocialSwitchInfoParam);
	
	/**
	 * 获取个性签名
	 * @return
	 */
	public SingleValueResult getSignature();
	
	/**
	 * Returns the stored country, province and area strings in one GetAreaResult.
	 */
	public GetAreaResult getArea();
	
}
