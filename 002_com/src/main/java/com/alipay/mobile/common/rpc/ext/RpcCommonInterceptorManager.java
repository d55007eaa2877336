/*
 * Keeps a process-wide registry of RpcInterceptor instances and runs each one, in registration
 * order, for the pre-handle, post-handle and exception phases of an RPC call. Registration changes
 * a list under a write lock and publishes a fresh array snapshot, which the phase methods read
 * without locking. Each phase wraps every interceptor in a callable and hands it to
 * invokeInterceptMethod. That method runs it inline for the direct-invoke names, or on the phase's
 * single-thread executor while the caller waits up to five seconds. An RpcException stops the loop
 * and propagates; other failures and timeouts are logged and the loop continues.
 */
package com.alipay.mobile.common.rpc.ext;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.transport.monitor.TransportPerformance;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RpcCommonInterceptorManager {
    private static RpcCommonInterceptorManager instance;
    // Interceptors that run on the calling thread instead of the executor
    private static final String[] directInvokeNames = new String[] {
        "com.alipay.mobile.base.rpc.impl.GlobalLoginInterceptor"
    };
    /**
     * Each phase has its own one-thread pool with an unbounded queue, so calls of the same phase
     * run one at a time in submission order.
     */
    private ThreadPoolExecutor preHandleExecutor;
    private ThreadPoolExecutor postHandleExecutor;
    private ThreadPoolExecutor exceptionHandleExecutor;
    /**
     * The authoritative registration list, changed only while writeLock is held. Duplicates are
     * rejected by equals.
     */
    private List interceptors;
    private ReentrantReadWriteLock rwLock;
    /**
     * Only the write side of the lock is ever taken; readers use the interceptorArray snapshot
     * instead.
     */
    private ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * A copy of interceptors, rebuilt after every add or remove, and null until the first one.
     * Phase methods copy this reference into a local first, so a concurrent change cannot alter
     * the array they iterate.
     */
    private RpcInterceptor[] interceptorArray;

    /**
     * Matches the fully qualified class name exactly, so a subclass of a listed class does not
     * match. A null name never matches, and empty entries are skipped.
     */
    static boolean isDirectInvoke(String interceptorName) {
        if (interceptorName != null) {
            String[] names = directInvokeNames;
            int count = names.length;

            for(int index = 0; index < count; ++index) {
                String string = names[index];
                if (!TextUtils.isEmpty(string) && string.equals(interceptorName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Lazy singleton. Synchronizing on the class makes competing first calls create only one
     * manager.
     */
    public static RpcCommonInterceptorManager getInstance() {
        synchronized(RpcCommonInterceptorManager.class) {
            if (instance == null) {
                instance = new RpcCommonInterceptorManager();
            }

            return instance;
        }
    }

    private RpcCommonInterceptorManager() {
        // A keep-alive of 6 seconds, together with allowCoreThreadTimeOut below, lets the single
        // worker exit when idle. The factory recreates it on the next submit.
        this.preHandleExecutor = new ThreadPoolExecutor(1, 1, 6L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new Thread(r, "ExtPreInterThread");
            }
        });
        this.postHandleExecutor = new ThreadPoolExecutor(1, 1, 6L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new Thread(r, "ExtPostInterThread");
            }
        });
        this.exceptionHandleExecutor = new ThreadPoolExecutor(1, 1, 6L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new Thread(r, "ExtExcepInterThread");
            }
        });
        this.interceptors = new ArrayList();
        this.rwLock = new ReentrantReadWriteLock();
        this.writeLock = this.rwLock.writeLock();

        // If enabling the core timeout fails, the failure is only logged and construction still
        // completes, with worker threads that never time out.
        try {
            this.postHandleExecutor.allowCoreThreadTimeOut(true);
            this.preHandleExecutor.allowCoreThreadTimeOut(true);
            this.exceptionHandleExecutor.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            LogCatLog.e("RpcCommonInterceptorManager", "allowCoreThreadTimeOut exception", e);
        }

    }

    public void addInterceptor(RpcInterceptor interceptor) {
        if (interceptor != null) {
            this.writeLock.lock();

            try {
                // Returning inside try still runs the finally, so the lock is released and the
                // array is left unchanged. The log line after the block is skipped for duplicates.
                if (this.interceptors.contains(interceptor)) {
                    return;
                }
                this.interceptors.add(interceptor);
                // A new array is built instead of changing the old one, so a phase loop already
                // holding the previous snapshot finishes over the old set.
                this.interceptorArray = (RpcInterceptor[])this.interceptors.toArray(new RpcInterceptor[this.interceptors.size()]);
            } finally {
                this.writeLock.unlock();
            }

            LogCatLog.i("RpcCommonInterceptorManager", "addInterceptor finish, interceptor is " + interceptor.getClass().getName());
        }

    }

    /**
     * Compares exact runtime classes with ==, so an instance of a subclass of clazz does not
     * count. It reads the snapshot, so it sees the set as of the last add or remove.
     */
    public boolean contains(Class clazz) {
        RpcInterceptor[] current = this.interceptorArray;
        if (current != null && current.length > 0) {
            int count = current.length;

            for(int index = 0; index < count; ++index) {
                RpcInterceptor interceptor = current[index];
                if (interceptor != null && clazz == interceptor.getClass()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs one interceptor's exceptionHandle and is called by ExceptionHandleCallable. Only
     * RpcException is rethrown; anything else is logged here, so the callable completes normally
     * and the loop moves on to the next interceptor.
     */
    protected void exceptionHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final RpcException exception, final Annotation operationType, final RpcInterceptor interceptor) {
        try {
            LogCatLog.i("RpcCommonInterceptorManager", "Start execute exceptionHandle: " + interceptor.getClass().getName());
            interceptor.exceptionHandle(target, local, requestBytes, requestClass, method, args, exception, operationType);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            LogCatLog.e("RpcCommonInterceptorManager", "exceptionHandle error: " + interceptor.getClass().getName(), e);
        } finally {
            LogCatLog.i("RpcCommonInterceptorManager", "End execute exceptionHandle: " + interceptor.getClass().getName());
        }

    }

    /**
     * Returns true unless an RpcException propagates, which also skips every interceptor after the
     * one that threw. A null or empty snapshot only logs a warning.
     */
    public boolean exceptionHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final RpcException exception, final Annotation operationType) {
        boolean result = true;
        RpcInterceptor[] current = this.interceptorArray;
        if (current != null && current.length > 0) {
            try {
                int count = current.length;

                for(int index = 0; index < count; ++index) {
                    RpcInterceptor interceptor = current[index];
                    this.invokeInterceptMethod(interceptor.getClass().getName(), "exceptionHandle",
                            new RpcCommonInterceptorManager$ExceptionHandleCallable(this, target, local, requestBytes, requestClass, method, args, exception, operationType, interceptor),
                            this.exceptionHandleExecutor);
                }

                return result;
            } catch (RpcException e) {
                throw e;
            } catch (Throwable e) {
                LogCatLog.e("RpcCommonInterceptorManager", "exceptionHandle error", e);
            }
        } else {
            LogCatLog.w("RpcCommonInterceptorManager", "exceptionHandle. No exists interceptor");
        }

        return result;
    }

    /**
     * Returns a fixed-size list view over the current snapshot, or the shared immutable empty list
     * when nothing is registered. Later adds or removes replace the array, so a view already
     * returned does not change.
     */
    public List getInterceptors() {
        return this.interceptorArray != null && this.interceptorArray.length > 0 ? Arrays.asList(this.interceptorArray) : Collections.EMPTY_LIST;
    }

    /**
     * Blocks the caller in both modes: direct calls run inline, and other calls wait up to 5000 ms
     * on the given executor. A task that fails on the executor arrives as ExecutionException and
     * is unwrapped by processExecutionException. An inline RpcException lands in the Throwable
     * branch and is rethrown. printMonitor always runs, but receives a non-null exception only
     * from that branch.
     */
    protected void invokeInterceptMethod(String interceptorName, String methodType, Callable callable, ThreadPoolExecutor executor) {
        Throwable exception = null;
        LogCatLog.i("RpcCommonInterceptorManager", "invokeInterceptMethod. Start " + methodType + ": " + interceptorName);
        long time = System.currentTimeMillis();

        try {
            if (isDirectInvoke(interceptorName)) {
                callable.call();
            } else {
                executor.submit(callable).get(5000L, TimeUnit.MILLISECONDS);
            }
        } catch (ExecutionException e) {
            this.processExecutionException(e);
        } catch (Throwable e) {
            if (e instanceof RpcException) {
                throw (RpcException) e;
            }
            exception = e;
            LogCatLog.e("RpcCommonInterceptorManager", methodType + " exception. ", e);
        } finally {
            long cost = System.currentTimeMillis() - time;
            this.printMonitor(cost, interceptorName, methodType, exception);
        }
    }

    /**
     * The per-interceptor post-phase step called by PostHandleCallable. It follows the same rule:
     * rethrow RpcException and log everything else.
     */
    protected void postHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final Annotation operationType, final RpcInterceptor interceptor) {
        try {
            LogCatLog.i("RpcCommonInterceptorManager", "Start execute postHandle: " + interceptor.getClass().getName());
            interceptor.postHandle(target, local, requestBytes, requestClass, method, args, operationType);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            LogCatLog.e("RpcCommonInterceptorManager", "postHandle error: " + interceptor.getClass().getName(), e);
        } finally {
            LogCatLog.i("RpcCommonInterceptorManager", "End execute postHandle: " + interceptor.getClass().getName());
        }

    }

    /**
     * Returns true on every path that does not throw, including when no interceptors exist. A
     * caller learns of a failure only through a thrown RpcException.
     */
    public boolean postHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final Annotation operationType) {
        RpcInterceptor[] current = this.interceptorArray;
        if (current != null && current.length > 0) {
            try {
                int count = current.length;

                for(int index = 0; index < count; ++index) {
                    RpcInterceptor interceptor = current[index];
                    this.invokeInterceptMethod(interceptor.getClass().getName(), "postHandle",
                            new RpcCommonInterceptorManager$PostHandleCallable(this, target, local, requestBytes, requestClass, method, args, operationType, interceptor),
                            this.postHandleExecutor);
                }

                return true;
            } catch (RpcException e) {
                throw e;
            } catch (Throwable e) {
                LogCatLog.e("RpcCommonInterceptorManager", "postHandle error", e);
            }
        } else {
            LogCatLog.w("RpcCommonInterceptorManager", "postHandle. No exists interceptor");
        }

        return true;
    }

    /**
     * The per-interceptor pre-phase step called by PreHandleCallable. calltype reaches the
     * interceptor as its last argument.
     */
    protected void preHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final Annotation operationType, final ThreadLocal calltype, final RpcInterceptor interceptor) {
        try {
            LogCatLog.i("RpcCommonInterceptorManager", "Start execute preHandle: " + interceptor.getClass().getName());
            interceptor.preHandle(target, local, requestBytes, requestClass, method, args, operationType, calltype);
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            LogCatLog.e("RpcCommonInterceptorManager", "preHandle error: " + interceptor.getClass().getName(), e);
        } finally {
            LogCatLog.i("RpcCommonInterceptorManager", "End execute preHandle: " + interceptor.getClass().getName());
        }

    }

    /**
     * Each interceptor is awaited before the next one starts. For example, with three interceptors
     * where the second throws RpcException, the first has finished, the third never runs, and the
     * exception reaches the caller.
     */
    public boolean preHandle(final Object target, final ThreadLocal local, final byte[] requestBytes, final Class requestClass, final Method method, final Object[] args, final Annotation operationType, final ThreadLocal calltype) {
        boolean result = true;
        RpcInterceptor[] current = this.interceptorArray;
        if (current != null && current.length > 0) {
            try {
                int count = current.length;

                for(int index = 0; index < count; ++index) {
                    RpcInterceptor interceptor = current[index];
                    this.invokeInterceptMethod(interceptor.getClass().getName(), "preHandle",
                            new RpcCommonInterceptorManager$PreHandleCallable(this, target, local, requestBytes, requestClass, method, args, operationType, calltype, interceptor),
                            this.preHandleExecutor);
                }

                return result;
            } catch (RpcException e) {
                throw e;
            } catch (Throwable e) {
                LogCatLog.e("RpcCommonInterceptorManager", "preHandle error", e);
            }
        } else {
            LogCatLog.w("RpcCommonInterceptorManager", "preHandle. No exists interceptor");
        }

        return result;
    }

    /**
     * Reports only timeouts of at least one second. Because the wait limit is 5000 ms, a timeout
     * measured at 5002 ms yields a RPCINTER warning with all_time "5002", the class name and the
     * phase. Slow calls that finish in time, and failures unwrapped from ExecutionException,
     * produce no record.
     */
    protected void printMonitor(long costtime, String className, String op, Throwable e) {
        if (costtime >= 1000L && e != null && e instanceof TimeoutException) {
            try {
                Performance perform = new TransportPerformance();
                perform.setSubType("RPCINTER");
                perform.setParam1("RPCINTER");
                perform.setParam2("WARN");
                perform.setParam3("INTERCOST");
                perform.getExtPramas().put("all_time", String.valueOf(costtime));
                perform.getExtPramas().put("className", className);
                perform.getExtPramas().put("interMethod", op);
                LogCatLog.i("RPCINTER_PERF", perform.toString());
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, perform);
            } catch (Throwable error) {
                LogCatLog.e("RpcCommonInterceptorManager", "printMonitor error", error);
            }
        }

    }

    /**
     * A cause that is an RpcException is rethrown unwrapped, so the caller sees the interceptor's
     * own exception. Other causes, or a missing cause, are only logged.
     */
    protected void processExecutionException(ExecutionException exception) {
        Throwable cause = exception.getCause();
        if (cause == null) {
            LogCatLog.e("RpcCommonInterceptorManager", "processException.  ", exception);
        } else {
            if (cause != null && cause instanceof RpcException) {
                throw (RpcException) cause;
            }

            LogCatLog.e("RpcCommonInterceptorManager", "processException. other exception: ", cause);
        }

    }

    /**
     * Removing an interceptor that is not registered leaves the list unchanged, but the array is
     * still rebuilt and the log line is still written.
     */
    public void removeInterceptor(RpcInterceptor interceptor) {
        if (interceptor != null) {
            this.writeLock.lock();

            try {
                this.interceptors.remove(interceptor);
                this.interceptorArray = (RpcInterceptor[])this.interceptors.toArray(new RpcInterceptor[this.interceptors.size()]);
            } finally {
                this.writeLock.unlock();
            }

            LogCatLog.w("RpcCommonInterceptorManager", "removeInterceptor finish, interceptor: " + interceptor.getClass().getName());
        }

    }
}
