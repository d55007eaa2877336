/*
 * Gson payload with one exposed string field, regId, for result notification.
 */
package com.garletra.android.framework.agent.api;

import com.google.gson.annotations.Expose;

public class NotifyResultIn {
  @Expose public String regId;
}
