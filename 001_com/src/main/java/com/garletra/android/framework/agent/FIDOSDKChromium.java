/*
 * Wraps a FIDOSDK for a Chromium web view, exposing only process to JavaScript.
 */
package com.garletra.android.framework.agent;

import android.content.Context;

import org.chromium.content.browser.JavascriptInterface;

public class FIDOSDKChromium{
	
	private FIDOSDK fidosdk;
	
	public FIDOSDKChromium(Context context, RequestParams request)
	{
		fidosdk = new FIDOSDK(context, request);
	}
	
	@JavascriptInterface
	public void process(String requestId, String jsonRequest, String callbackMethod)
	{
		fidosdk.process(requestId, jsonRequest, callbackMethod);
	}
		
    /**
     * Not annotated for JavaScript. A null evaluator is ignored, so any evaluator set earlier
     * stays in place.
     */
    public void setJSEvaulator(IJSEvaluator evaulator) {
        
        if (evaulator != null)
        {
        	fidosdk.setJSEvaluator(evaulator);
        }
        
    }
    
}
