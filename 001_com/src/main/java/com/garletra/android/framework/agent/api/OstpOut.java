/*
 * Gson response payload holding response text and parameters, a registrationID and two string
 * lists; unset fields stay null.
 */
package com.garletra.android.framework.agent.api;

import com.google.gson.annotations.Expose;

import java.util.List;

public class OstpOut {
  @Expose public String response;
  @Expose public String responseParams;
  @Expose public String registrationID;
  @Expose public List<String> syncedRegTokens;
  @Expose public List<String> registeredUsers;
}
