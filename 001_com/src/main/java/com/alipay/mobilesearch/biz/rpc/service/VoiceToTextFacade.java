/*
 * Declares one remote call that turns a voice-to-text request into its RPC result.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.biz.vtt.request.VoiceToTextRequest;
import com.alipay.mobilesearch.biz.vtt.response.VoiceToTextRpcResult;

/**
 * <p>
 * 语音识别接口
 * </p>
 */

public interface VoiceToTextFacade {
	
	/**
	 * The OperationType string is the call's identifier, and the next two annotations mark it for
	 * sign and login checks.
	 */
	@OperationType("alipay.publicplatform.mobilesearch.voicetotext")
	@SignCheck
	@CheckLogin
	VoiceToTextRpcResult vtt(VoiceToTextRequest request);
	

}
