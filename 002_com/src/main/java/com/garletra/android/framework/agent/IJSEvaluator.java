/*
 * Receives the javascript: string built by FidoSdkProcessAsync that delivers an SDK reply to the
 * page.
 */
package com.garletra.android.framework.agent;

public interface IJSEvaluator 
{
	public void evaluate(String resultPage);
}
