/*
 * Wraps a FIDOSDK for an Android WebView, exposing only process to JavaScript.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class FIDOSDKWebKit {
	
	private FIDOSDK fidosdk;
	
	public FIDOSDKWebKit(Context context, RequestParams request)
	{
		fidosdk = new FIDOSDK(context, request);
	}
	
	@JavascriptInterface
	public void process(String requestId, String jsonRequest, String callbackMethod)
	{
		fidosdk.process(requestId, jsonRequest, callbackMethod);
	}
		
    /**
     * Not annotated, so pages cannot call it. A null evaluator leaves the current one in place.
     */
    public void setJSEvaulator(IJSEvaluator evaulator) {
        
        if (evaulator != null)
        {
        	fidosdk.setJSEvaluator(evaulator);
        }
        
    }
}
