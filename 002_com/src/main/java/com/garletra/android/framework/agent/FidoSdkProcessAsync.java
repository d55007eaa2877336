/*
 * Runs one SDK request in the background: it parses the agent JSON, stamps it with the origin from
 * the SDK's RequestParams, re-serializes it and passes it to Fido.processJson. Back on the main
 * thread, the reply goes to the JavaScript evaluator as a call to the named callback.
 */
package com.garletra.android.framework.agent;

import android.os.AsyncTask;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;

class FidoSdkProcessAsync extends AsyncTask<Object, Void, String>  {
    final FIDOSDK fidoSdk;
    private String calbackFunction = null;

    FidoSdkProcessAsync(FIDOSDK fidoSdk) {
        super();
        this.fidoSdk = fidoSdk;
    }

    @Override
    protected String doInBackground(Object... params) {
        String value = null;
        // Index 0 of the parameters is not read. Index 1 is the request JSON and index 2 the
        // callback name.
        String agentRequest = (String) params[1];
        calbackFunction = (String) params[2];
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        AgentAPI agent = gson.fromJson(agentRequest, AgentAPI.class);
        agent.Origin = fidoSdk.mRequest.getOrigin();
        agentRequest = gson.toJson(agent);
        value = fidoSdk.mFido.processJson(agentRequest);
        return value;
    }

    @Override
    protected void onPostExecute(String result) {
        if ((fidoSdk.mJSEvaulator != null) && (calbackFunction != null)) {
            // For example, callback cb with the reply a'b produces javascript:cb('a\'b').
            result = "javascript:" + calbackFunction + "('" + escapeJsString(result) + "')";
            fidoSdk.mJSEvaulator.evaluate(result);
        }
        super.onPostExecute(result);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '<': sb.append("\\u003C"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }
}
