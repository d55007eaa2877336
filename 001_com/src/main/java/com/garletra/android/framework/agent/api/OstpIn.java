/*
 * Gson request payload with request text, its parameters, and two flags that default to false.
 */
package com.garletra.android.framework.agent.api;

import com.google.gson.annotations.Expose;

public class OstpIn {
  @Expose public String request;
  @Expose public String requestParams;
  @Expose public boolean checkPolicyOnly = false;
  @Expose public boolean deferredCommit = false;
}
