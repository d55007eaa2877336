/*
 * Declares one call that turns a PublicTransRequest into a PublicTransResult; the details of the
 * exchange live in those two types.
 */
package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.common.service.facade.app.model.PublicTransRequest;
import com.alipay.publiccore.common.service.facade.app.model.PublicTransResult;

/**
 * PUBLIC SDK 服务接口
 * 用于第三方应用获取用户关联的publicId
 */
public interface PublicSDKFacade{
	
	
	public PublicTransResult transPublicInfo(PublicTransRequest request);

}
