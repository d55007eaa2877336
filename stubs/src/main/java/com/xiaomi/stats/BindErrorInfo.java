// Stand-in for the bind error of a phone maker's push SDK's stats (outside SDK). Only the members
// the project calls.
package com.xiaomi.stats;

import com.xiaomi.push.thrift.StatsEventType;

public class BindErrorInfo {
    public StatsEventType type;
    public String detail;
}
