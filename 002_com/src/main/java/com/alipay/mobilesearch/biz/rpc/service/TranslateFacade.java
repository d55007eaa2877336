/*
 * Declares two calls, each with its own request and result types. translate maps a
 * TranslateRequest to a TranslateRpcResult, and languageCheck maps a LanguageDetectRequest to a
 * LanguageDetectRpcResult.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.biz.translate.request.LanguageDetectRequest;
import com.alipay.mobilesearch.biz.translate.request.TranslateRequest;
import com.alipay.mobilesearch.biz.translate.response.LanguageDetectRpcResult;
import com.alipay.mobilesearch.biz.translate.response.TranslateRpcResult;

public interface TranslateFacade {

    TranslateRpcResult translate(TranslateRequest translateRequest);

    LanguageDetectRpcResult languageCheck(LanguageDetectRequest languageCheckRequest);

}
