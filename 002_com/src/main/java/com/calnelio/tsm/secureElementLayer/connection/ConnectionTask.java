/*
 * Base for the connection's blocking secure element steps. Each subclass is a Callable, and
 * execute wraps it in a FutureTask, hands it to the given executor and waits on the caller's
 * thread for its result. On timeout, interruption or an exception inside the task, the future is
 * cancelled and the failure is raised as an SE exception.
 */
package com.calnelio.tsm.secureElementLayer.connection;

import com.calnelio.tsm.secureElementLayer.protocol.SENotPresentException;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionException;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionTimeoutException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;
import com.calnelio.tsm.secureElementLayer.protocol.SESecurityException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

abstract class ConnectionTask implements Callable {
    private static final String tag = ConnectionTask.class.getName();

    public static Object execute(final ConnectionTask task, final ExecutorService executor, final int timeout) {
        FutureTask futureTask = new FutureTask(task);
        executor.execute(futureTask);
        try {
            // A timeout of zero or less waits with no limit. For example, 5000 waits at most five
            // seconds and then throws SEConnectionTimeoutException.
            if (timeout > 0) {
                return futureTask.get((long) timeout, TimeUnit.MILLISECONDS);
            }
            return futureTask.get();
        } catch (TimeoutException e) {
            futureTask.cancel(true);
            throw new SEConnectionTimeoutException();
        } catch (InterruptedException e2) {
            futureTask.cancel(true);
            throw new SEException(e2);
        } catch (ExecutionException e3) {
            futureTask.cancel(true);
            // Not-present, security and connection exceptions thrown by the task are rethrown
            // unchanged. Any other cause, or a missing cause, is wrapped in SEException.
            if (e3.getCause() != null) {
                if (e3.getCause() instanceof SENotPresentException) {
                    throw ((SENotPresentException) e3.getCause());
                }
                if (e3.getCause() instanceof SESecurityException) {
                    throw ((SESecurityException) e3.getCause());
                }
                if (e3.getCause() instanceof SEConnectionException) {
                    throw ((SEConnectionException) e3.getCause());
                }
            }
            throw new SEException(e3);
        }
    }
}
