/*
 * Parses the service's JSON reply into a status plus fields taken from the AgentAPI Out element,
 * which is decoded as OstpOut. A null reply or a null Out keeps the defaults: empty message, empty
 * user and token lists, and null params and registration ID. Getters return the lists directly,
 * and only the response params can be changed afterwards.
 */
package com.garletra.android.framework.agent;

import com.garletra.android.framework.agent.api.AgentAPI;
import com.garletra.android.framework.agent.api.OstpOut;
import com.garletra.android.framework.agent.api.ResultType;
import com.garletra.android.framework.types.JsonObjectAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FidoResponse
{
	private ResultType mStatus;
	private String mMessage = "";
	private List mRegisteredUsers = new ArrayList();
	private List mSyncedRegTokens = new ArrayList();
	private String mResponseParams;
	private String mRegistrationID = null;
	
    FidoResponse(ResultType status, String xml) throws FidoServiceException
    {
        mStatus = status;
        Gson gson;
        
        try
        {
        	// Failures in both Gson creation and parsing are rethrown as a FidoServiceException
        	// with the same text.
        	gson = JsonObjectAdapter.GsonBuilder().create();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new FidoServiceException("Failed to parse response");
        }

        if (xml == null) {
            return;
        }
        
        try
        {
            AgentAPI agentResponse = gson.fromJson(xml, AgentAPI.class);
            if (agentResponse.Out == null) {
                return;
            }

            OstpOut ostpOut = gson.fromJson(agentResponse.Out, OstpOut.class);
            mMessage = ostpOut.response;
            // These can replace the empty defaults with null when the reply omits them.
            // isRegistered treats a null list as not registered.
            mRegisteredUsers = ostpOut.registeredUsers;
            mSyncedRegTokens = ostpOut.syncedRegTokens;
            mResponseParams = ostpOut.responseParams;
            mRegistrationID = ostpOut.registrationID;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new FidoServiceException("Failed to parse response");
        }
	}
    
    public String getRegistrationID() {
        return mRegistrationID;
    }

    public String getResponseParams() {
        return mResponseParams;
    }
    
    public boolean isRegistered()
    {
        return mRegisteredUsers == null || mRegisteredUsers.size() == 0 ? false : true;
    }

    public String message()
    {
        return mMessage;
    }

    public List registeredUserList()
    {
        return mRegisteredUsers;
    }

    public void setResponseParams(String responseParams)
    {
        mResponseParams = responseParams;
    }

    public ResultType status()
    {
        return mStatus;
    }
    
    public List syncedRegTokens() {
        return mSyncedRegTokens;
    }
    
}
