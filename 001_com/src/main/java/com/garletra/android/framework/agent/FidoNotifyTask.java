package com.garletra.android.framework.agent;

import android.os.AsyncTask;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.NotifyResultIn;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Background task that tells the service a request's result has been handled. It sends a
 * NotifyResult command carrying the request id through the shared connection, then passes the
 * service status to the optional callback on the UI thread.
 */
class FidoNotifyTask extends AsyncTask<Object, Void, ResultType> {
    final Fido fido;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs after doInBackground
     * finishes.
     */
    ProcessCallbacks callBack = null;

    FidoNotifyTask(Fido fido) {
        this.fido = fido;
    }

    @Override
    protected ResultType doInBackground(Object... arg0) {
        String requestId = null;
        // Both arguments are optional. A missing id is sent as a null regId, and a missing
        // callback means no one is notified.
        if (arg0.length > 0) {
            requestId = (String) arg0[0];
        }
        if (arg0.length > 1) {
            callBack = (ProcessCallbacks) arg0[1];
        }
        try {
            Gson gson = JsonObjectAdapter.GsonBuilder().create();

            NotifyResultIn notifyIn = new NotifyResultIn();
            notifyIn.regId = requestId;

            AgentAPI api = new AgentAPI();
            api.Op = AgentAPI.OpType.NotifyResult.name();
            api.In = (JsonObject) gson.toJsonTree(notifyIn);

            List<String> list = new ArrayList<String>();
            list.add(gson.toJson(api));
            ResultType status = fido.fido().sendXmlCommand(list);
            // The reply is parsed so that a malformed reply ends up as FAILURE. Only the status
            // passed in is returned.
            return new FidoResponse(status, list.get(1)).status();
        } catch (Exception e) {
            return ResultType.FAILURE;
        }
    }

    protected void onPostExecute(ResultType status) {
        if (callBack != null)
            callBack.NotifyResponseCompleted(status);
    }

}
