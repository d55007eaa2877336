/*
 * Declares one call, vtt, that maps a VoiceToTextRequest to a VoiceToTextRpcResult.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.biz.vtt.request.VoiceToTextRequest;
import com.alipay.mobilesearch.biz.vtt.response.VoiceToTextRpcResult;

public interface VoiceToTextFacade {

    VoiceToTextRpcResult vtt(VoiceToTextRequest voiceToTextRequest);

}
