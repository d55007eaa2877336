/*
 * Declares one call that turns a PageTemplateRequest into a PageTemplateResponse; the interface
 * keeps no state.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.template.PageTemplateRequest;
import com.alipay.mobilecsa.common.service.rpc.response.template.PageTemplateResponse;

public interface PageTemplateService {

	public PageTemplateResponse queryPageTemplateData(PageTemplateRequest request);
	
}
