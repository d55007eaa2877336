/*
 * Runnable task whose getId keys it in JobScheduler's future map.
 */
package com.xiaomi.channel.commonutils.misc;

public abstract class JobTask implements Runnable {
    public abstract int getId();
}
