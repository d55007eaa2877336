/*
 * Immutable-looking result of a service call, apart from setResponseParams. The status is kept as
 * given. The reply JSON is parsed as AgentAPI, and its Out section as OstpOut, to fill the
 * message, user lists, response parameters and registration id.
 */
package com.garletra.android.framework.agent;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.OstpOut;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FidoResponse {
    private ResultType mStatus = null;
    private String mResponseParams;
    /**
     * Starts empty, so a reply without Out leaves isRegistered false. A parsed Out can replace it
     * with null.
     */
    private List<String> mRegisteredUsers = new ArrayList<String>();
    private List<String> mSyncedRegTokens = new ArrayList<String>();
    private String mMessage =  "";
    private String mRegistrationID = null;

    /**
     * A null responseString, as when a request is canceled, leaves the defaults: an empty message,
     * empty lists and null ids.
     */
    FidoResponse(ResultType status,String responseString) {
        mStatus = status;
        try {
        Gson gson = JsonObjectAdapter.GsonBuilder().create();
        if (responseString!=null)
        {
            AgentAPI agentApi = gson.fromJson(responseString, AgentAPI.class);
            if (agentApi.Out !=null){
                OstpOut ostpOut = gson.fromJson(agentApi.Out, OstpOut.class);
                mMessage = ostpOut.response;
                mRegisteredUsers = ostpOut.registeredUsers;
                mSyncedRegTokens = ostpOut.syncedRegTokens;
                mResponseParams = ostpOut.responseParams;
                mRegistrationID = ostpOut.registrationID;
            }
        }
        }
        catch(Exception ex){
            ex.printStackTrace();
            throw new FidoServiceException("Failed to parse response");
        }

    }
    
    public String getRegistrationID(){
    	return mRegistrationID;
    }
    
    public String getResponseParams(){
    	return mResponseParams;
    }

    public boolean isRegistered() {
        // The null check covers replies whose Out section has no registeredUsers.
        return mRegisteredUsers != null && mRegisteredUsers.size() != 0;
    }

    public String message() {
        return mMessage;
    }
    
    public List<String> registeredUserList(){
        return mRegisteredUsers;
    } 
    
    /**
     * The only mutator. It overwrites the value parsed from the reply.
     */
    public void setResponseParams(String response) {
        mResponseParams = response;
    }
    
    public ResultType status() {
        return mStatus;
    }
    
    public List<String> syncedRegTokens() {
        return mSyncedRegTokens;
    }
}
