/*
 * Holds a session id and counter. advance bumps the counter and rebuilds key, so for a session S,
 * key S_2 becomes S_3.
 */
package com.alipay.phone.scancode.e;

public final class MonitorState
{
  String key;
  String sessionId;
  int sequence;

  public final void advance()
  {
    this.sequence += 1;
    this.key = (this.sessionId + "_" + this.sequence);
  }
}
