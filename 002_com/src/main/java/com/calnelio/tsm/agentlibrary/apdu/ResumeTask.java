/*
 * Timer task scheduled by computeDelay: when it fires, it sets the owning session's timerExpired
 * flag, which processScript checks between commands, and interrupts the shared connection.
 */
package com.calnelio.tsm.agentlibrary.apdu;

import com.calnelio.tsm.agentlibrary.connection.ConnectionManager;

import java.util.TimerTask;

/**
 * Marks the session's timer as expired and interrupts the connection.
 */
final class ResumeTask extends TimerTask
{
    final AbstractOtaSession owner;

    final long delayMillis;

    ResumeTask(AbstractOtaSession session, long time)
    {
        owner = session;
        delayMillis = time;
    }

    @Override
    public final void run()
    {
        owner.timerExpired = true;
        ConnectionManager.getInstance().interrupt();
    }
}
