/*
 * Gson payload reporting a supported version range as two exposed strings.
 */
package com.garletra.android.framework.agent.api;

import com.google.gson.annotations.Expose;

public class MfacOut {
  @Expose public String VersionHighRange;
  @Expose public String VersionLowRange;
}
