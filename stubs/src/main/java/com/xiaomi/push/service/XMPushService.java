// Stand-in for the push service of a phone maker's push SDK (outside SDK; its push server is not
// reached here, so no connection is ever made). Only the members the project calls.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xiaomi.smack.Connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XMPushService extends Service {
    /** The link to the push server: null, since no server is reached here. */
    public Connection k;
    /** The connection settings. */
    public com.xiaomi.smack.b d_3 = com.xiaomi.smack.b.b();

    private final ExecutorService jobs = Executors.newSingleThreadExecutor();

    /** A job of the service's queue; the type tells what kind of job it is. */
    public abstract static class h {
        public final int type;

        public h(int type) {
            this.type = type;
        }

        public abstract void a();

        public abstract String b();
    }

    /** A job of the service's queue; the type tells what kind of job it is. */
    public abstract static class Job {
        public final int type;

        public Job(int type) {
            this.type = type;
        }

        public abstract void run();

        public abstract String getDescription();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Whether the link to the push server is created. */
    public boolean f() {
        return this.k != null;
    }

    /** Sends a batch of messages on the link; fails when there is no link. */
    public void a(com.xiaomi.slim.b[] messages) throws com.xiaomi.smack.l {
        if (this.k == null) {
            throw new com.xiaomi.smack.l("the connection is not created");
        }
    }

    /** Drops the link for the given reason. */
    public void a(int reason, Exception e) {
        com.xiaomi.channel.commonutils.logger.b.a("disconnect, reason " + reason + ": " + e);
        if (this.k != null) {
            this.k.i();
            this.k = null;
        }
    }

    /** Takes a payload for the given topic; with no link it is only logged. */
    public void a(byte[] payload, String topic) {
        com.xiaomi.channel.commonutils.logger.b.a("payload for " + topic + ", " + (payload == null ? 0 : payload.length) + " bytes");
    }

    /** Runs the job on the service's job thread. */
    public void executeJob(final Job job) {
        this.jobs.execute(new Runnable() {
            @Override
            public void run() {
                job.run();
            }
        });
    }
}
