package com.garletra.android.framework.agent.api;

/**
 * Gson and name() use these constant names, so renaming changes the text.
 */
public enum AgentAPI$OpType {
  OSTP,
  MFAC,
  NotifyResult,
  Cancel
}
