/*
 * Background task for one page request. It parses the page's JSON, stamps it with the origin held
 * in the SDK's request parameters, sends it to the Fido service, and on the UI thread calls the
 * named JavaScript callback with the response text.
 */
package com.garletra.android.framework.agent;

import android.os.AsyncTask;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;

class FIDOSDKProcessAsync extends AsyncTask<Object, Void, String> 
{
	final FIDOSDK sdk;
	private String calbackFunction = null;
	
	FIDOSDKProcessAsync(FIDOSDK sdkIn)
	{
		super();
		sdk = sdkIn;
	}

    @Override
    protected String doInBackground(Object... params) 
    {
		String payload = (String) params[1];
		calbackFunction = (String) params[2];	
		String response = null;
		Gson gson = JsonObjectAdapter.GsonBuilder().create();
		AgentAPI api = gson.fromJson(payload, AgentAPI.class);
		// The origin always comes from the SDK's request parameters, replacing any Origin in the
		// page's JSON.
		api.Origin = sdk.mRequest.getOrigin();
		String request = gson.toJson(api);
		response = sdk.mFido.processJson(request);
		return response;
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		// With no evaluator or no callback name, the result is dropped.
		if (sdk.mJSEvaulator!=null && calbackFunction !=null)
		{
			// keep the result inside its single-quoted JavaScript string
			String escaped = (result == null) ? null : result.replace("\\", "\\\\").replace("'", "\\'");
			// A null result becomes the literal text null. For example, a result of it's becomes
			// cb('it\'s').
			String javaScript = "javascript:" + calbackFunction + "('" + escaped + "')";
			// Every double quote in the whole URL, including the callback name, is
			// backslash-escaped.
			javaScript = javaScript.replace("\"", "\\\"");
			sdk.mJSEvaulator.evaluate(javaScript);
		}	
		super.onPostExecute(result);
	}
}
