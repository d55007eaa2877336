package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.biz.translate.request.LanguageDetectRequest;
import com.alipay.mobilesearch.biz.translate.request.TranslateRequest;
import com.alipay.mobilesearch.biz.translate.response.LanguageDetectRpcResult;
import com.alipay.mobilesearch.biz.translate.response.TranslateRpcResult;

/**
 * 文本翻译
 */

public interface TranslateFacade {
	
	/**
	 * 语种检测
	 * @param request
	 * @return
	 */
	@OperationType("alipay.publicplatform.mobilesearch.languagedetect")
	@SignCheck
	@CheckLogin
	LanguageDetectRpcResult languageCheck(LanguageDetectRequest request);
	
	
	/**
	 * 文本翻译
	 * @param request
	 * @return
	 */
	@OperationType("alipay.publicplatform.mobilesearch.translate")
	@SignCheck
	@CheckLogin
	TranslateRpcResult translate(TranslateRequest request);

}
