// Stand-in for the channel region holder of a phone maker's push SDK (outside SDK). Only the
// members the project calls.
package com.xiaomi.push.service;

import android.content.Context;

import com.xiaomi.push.service.module.PushChannelRegion;

public class a_2 {
    /** The context the region is written for. */
    public final Context j;
    /** Lock that readers wait on until the region is written. */
    public final Object h = new Object();
    /** Whether the region is written. */
    public volatile boolean p;

    private PushChannelRegion region;

    public a_2(Context context) {
        this.j = context;
    }

    /** Writes the region. */
    public static void access$8800(a_2 holder, Context context, PushChannelRegion region) {
        holder.region = region;
    }
}
