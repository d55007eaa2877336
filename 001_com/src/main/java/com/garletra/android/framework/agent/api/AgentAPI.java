/*
 * Message envelope for Gson: only @Expose fields are written, V defaults to "0.1", and In and Out
 * carry raw JSON payloads passed through unchanged.
 */
package com.garletra.android.framework.agent.api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

public class AgentAPI {
  @Expose public String V= "0.1";
  @Expose public String Origin;
  @Expose public String Op;
  @Expose public String ServerInfo;
  @Expose public String ChannelData;
  @Expose public JsonObject In;
  @Expose public JsonObject Out;
  @Expose public ResultType Result;

  public enum OpType {
    OSTP,
    MFAC,
    NotifyResult,
    Cancel
  }
}
