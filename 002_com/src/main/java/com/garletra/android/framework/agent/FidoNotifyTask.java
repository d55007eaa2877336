/*
 * Background task that sends a NotifyResult operation carrying a registration ID to the FIDO
 * service, then reports the outcome to an optional ProcessCallbacks on the main thread. It wraps a
 * NotifyResultIn as the AgentAPI In tree and serializes it into a one-element list. The list is
 * sent through the connection held by fido, and the reply written to index 1 is parsed into a
 * FidoResponse for its status.
 */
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

class FidoNotifyTask extends AsyncTask<Object, Void, ResultType> {
    ProcessCallbacks callBack = null;
    final Fido fido;

    FidoNotifyTask(Fido fido) {
        super();
        this.fido = fido;
    }

    @Override
    protected ResultType doInBackground(Object... params) {
        // Both parameters are optional. A missing ID stays null, and a missing callback means
        // nobody is told.
        String registrationID = null;
        if (params.length > 0)
            registrationID = (String) params[0];

        if (params.length > 1)
            callBack = (ProcessCallbacks) params[1];

        ResultType status = ResultType.FAILURE;
        try {
            Gson gson = JsonObjectAdapter.GsonBuilder().create();
            NotifyResultIn notifyIn = new NotifyResultIn();
            notifyIn.regId = registrationID;

            AgentAPI agentAPI = new AgentAPI();
            agentAPI.Op = AgentAPI.OpType.NotifyResult.name();
            agentAPI.In = (JsonObject) gson.toJsonTree(notifyIn);
            List list = new ArrayList();

            list.add(gson.toJson(agentAPI));
            status = fido.fido().sendXmlCommand(list);
            FidoResponse response = new FidoResponse(status, (String) list.get(1));
            status = response.status();
        } catch (Exception e) {
            status = ResultType.FAILURE;
        }
        return status;
    }

    @Override
    protected void onPostExecute(ResultType status) {
        if (callBack != null) {
            callBack.NotifyResponseCompleted(status);
        }
    }
}
