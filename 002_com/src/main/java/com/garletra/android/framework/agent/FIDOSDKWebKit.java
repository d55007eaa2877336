/*
 * Thin wrapper that owns one FIDOSDK and passes process calls straight through. A null evaluator
 * is ignored, leaving any earlier one active.
 */
package com.garletra.android.framework.agent;

import android.content.Context;

public class FIDOSDKWebKit 
{
	private FIDOSDK fidosdk;
    
    public FIDOSDKWebKit(Context context, RequestParams params) {
        fidosdk = new FIDOSDK(context, params);
    }

    public void process(String agentRequest, String fingerprintObjects, String tag)
    {
        fidosdk.process(agentRequest, fingerprintObjects, tag);
    }

    public void setJSEvaulator(IJSEvaluator jsEvaluator)
    {
        if (jsEvaluator != null)
        {
            fidosdk.setJSEvaluator(jsEvaluator);
        }
    }
}
