/*
 * Stand-in for a message of a phone maker's push SDK (outside SDK; its push server is not
 * reached here). Only the members the project uses.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
