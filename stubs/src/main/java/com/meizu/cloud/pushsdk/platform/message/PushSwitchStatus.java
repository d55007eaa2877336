/*
 * Stand-in for a status result of a phone maker's push SDK (outside SDK; its push server is not
 * reached here). Only the members the project uses.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
