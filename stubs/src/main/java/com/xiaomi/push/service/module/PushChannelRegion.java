// Stand-in for the channel region of a phone maker's push SDK (outside SDK). The project only
// passes it along.
package com.xiaomi.push.service.module;

public class PushChannelRegion {
}
