/*
 * Moves Android's pending SharedPreferences work off the blocking path on versions below Android 8
 * by swapping two static fields of android.app.QueuedWork through reflection. fixLag installs
 * SpRunnableProxy as the finisher queue and wraps the single-thread executor in SpThreadPoolProxy.
 * SpThreadPoolProxy's execute routes each task through SpWriteToDiskRunnableProxy, which runs the
 * task on a small side pool and, after sTaskTimeOut seconds, marks its commit result as failed.
 * timeWait and waitToFinish drain the proxied queue on the caller's thread, so fixLag must have
 * installed the proxy first.
 */
package com.alipay.mobile.quinox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SharedPrefLagFix {

    private static final String TAG = "SharedPrefLagFix";

    /**
     * Default cap on writes pending on the side pool at once, which is also the side pool's
     * maximum thread count; "quinox_fix_lag_max_thread" can override it.
     */
    private static final int MAX_ALLOW_FAIL_COUNT = 3;


    /**
     * Seconds, because run passes it to future.get with TimeUnit.SECONDS.
     */
    private static final int DEFAULT_TASK_WAIT_TIME = 4;

    /**
     * Milliseconds, compared against a System.currentTimeMillis difference in timeWait.
     */
    private static final long DEFAULT_SINGLE_TASK_TIME_OUT = 200;

    /**
     * Becomes the value of QueuedWork.sPendingWorkFinishers, and its being non-null is what makes
     * fixLag do its work only once.
     */
    private static SpRunnableProxy sRunnableProxy;

    /**
     * Package-private so SpWriteToDiskRunnableProxy reads it both to size its pool and to cap the
     * number of pending side-pool writes.
     */
    static int sAllowFailCount = MAX_ALLOW_FAIL_COUNT;
    /**
     * Whole seconds, despite the long type; parsed from preferences as an int.
     */
    static long sTaskTimeOut = DEFAULT_TASK_WAIT_TIME;



    /**
     * Returns without changing anything on SDK 26 or later, or when QueuedWork cannot be loaded.
     * The finisher queue is replaced first, and the executor is replaced only once that succeeds.
     * Any exception in the queue step is logged and ends the call.
     */
    public static void fixLag(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //only fix lt android 8
            Class queueWorkClass ;
            try {
                queueWorkClass = Class.forName("android.app.QueuedWork");
            } catch (ClassNotFoundException e) {
                logError(TAG, "can not found class: android.app.QueueWork, do not fixLag");
                return;
            }

            // sRunnableProxy is assigned before the reflective steps, so a second call skips
            // everything below.
            if (sRunnableProxy == null) {

                sRunnableProxy = new SpRunnableProxy();

                String filedName = "sPendingWorkFinishers";
                try {
                    //第一步，先替换runnable
                    Field targetField = queueWorkClass.getDeclaredField(filedName);
                    targetField.setAccessible(true);

                    // Finishers already queued are copied into the proxy before the field swap so
                    // that work queued before the fix is kept.
                    ConcurrentLinkedQueue<Runnable> queue = (ConcurrentLinkedQueue<Runnable>) targetField.get(null);
                    for (Runnable runnable : queue) {
                        boolean result = sRunnableProxy.add(runnable);
                        if (!result) {
                            logError(TAG, "add runnable:" + runnable + " failed, do not replace the QueuedWork's Runnable");
                            return;
                        }
                    }


                    // From here on, QueuedWork adds and polls finishers through the proxy.
                    targetField.set(null, sRunnableProxy);
                    SharedPreferences sharedPreferences = SharedPreferenceUtil.
                            getInstance().getDefaultSharedPreference(context);
                    // The value is parsed as whole seconds, so "2" makes each write wait at most 2
                    // s. Text that is not a number falls back to 4.
                    String timeOutStr = sharedPreferences.getString("quinox_fix_lag_wait_time", null);
                    if (timeOutStr != null ) {
                        try {
                            sTaskTimeOut = Integer.parseInt(timeOutStr);
                        } catch (Throwable t) {
                            sTaskTimeOut = DEFAULT_TASK_WAIT_TIME;
                        }
                    }

                    // For example, "5" lets up to five writes be pending on the side pool and
                    // sizes the pool to five threads. It must be read before the first
                    // SpWriteToDiskRunnableProxy is built, because the pool size is fixed at
                    // creation.
                    String allowFailCountStr = SharedPreferenceUtil.
                            getInstance().getDefaultSharedPreference(context).getString("quinox_fix_lag_max_thread", null);
                    if (allowFailCountStr != null ) {
                        try {
                            sAllowFailCount = Integer.parseInt(allowFailCountStr);
                        } catch (Throwable t) {
                            sAllowFailCount = MAX_ALLOW_FAIL_COUNT;
                        }
                    }

                    logInfo(TAG, "sAllowFailCount :" + sAllowFailCount + ", sTaskTimeOut: " + sTaskTimeOut);

                    //第二步，替换 QueuedWork 的 sSingleThreadExecutor
                    if (sExecutorProxy == null) {
                        String executeMethodName = "singleThreadExecutor";
                        Method executorMethod = null;
                        String targetExecutorFiledName = "sSingleThreadExecutor";

                        try {
                            executorMethod = queueWorkClass.getDeclaredMethod(executeMethodName);
                            // The executor returned by the static accessor becomes the delegate.
                            // Every ExecutorService call except execute is passed straight to it.
                            ExecutorService originExecutor = (ExecutorService) executorMethod.invoke(null);
                            logInfo(TAG, "originExecutor:" + originExecutor);
                            Field targetFieldSingleThreadExecutor = queueWorkClass.getDeclaredField(targetExecutorFiledName);
                            targetFieldSingleThreadExecutor.setAccessible(true);
                            sExecutorProxy = new SpThreadPoolProxy(originExecutor);
                            // The field is written while the QueuedWork class monitor is held,
                            // which is the same lock a static synchronized method of that class
                            // takes.
                            synchronized (queueWorkClass) {
                                targetFieldSingleThreadExecutor.set(null, sExecutorProxy);
                            }
                            // Calling the accessor again logs which executor QueuedWork now hands
                            // out.
                            logInfo(TAG, "executor:" + executorMethod.invoke(null));
                        } catch (Throwable t) {
                            logError(TAG, "replace the executor failed.", t);
                        }

                        logInfo(TAG, "fix sp lag success!!");
                    }

                } catch (Exception e) {
                    logError(TAG, "replace the runnable failed", e);
                    return;
                }


            }


        }
    }

    /**
     * Holds the installed executor wrapper; once it is non-null, the executor swap is skipped.
     */
    private static ExecutorService sExecutorProxy;

    static void logInfo(String tag, String msg) {
        TraceLogger.i(tag, msg);
    }

    private static void logError(String tag, String msg) {
        TraceLogger.e(tag, msg);
    }

    static void logError(String tag, String msg, Throwable tr) {
        TraceLogger.e(tag, msg, tr);
    }

    /**
     * Call this only after fixLag has installed the proxy, because sRunnableProxy is null before
     * that. Finishers are run through realPoll until the queue is empty or 200 ms have passed.
     * Time is checked after each task, so one slow task can overrun. With 150 ms tasks, two run,
     * the loop stops at 300 ms, and the log says "completed tasks: 2".
     */
    public static void timeWait() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        long start = System.currentTimeMillis();
        int hasRun = 0;
        while (true) {
            Runnable poll = sRunnableProxy.realPoll();
            if (poll == null) {
                break;
            }
            poll.run();

            long now  = System.currentTimeMillis();
            long timeout = now - start;
            hasRun ++;
            if (timeout > DEFAULT_SINGLE_TASK_TIME_OUT) {
                logInfo(TAG, "timeWait, cost:" + timeout + " remaining tasks:" + sRunnableProxy.size() + " completed tasks:" + hasRun);
                break;
            }
        }
    }

    /**
     * Runs every queued finisher on the caller's thread with no time limit. It uses realPoll, so
     * the handleSleeping stack check in poll is bypassed. It needs sRunnableProxy to be installed,
     * and logs the total time and the number of tasks run.
     */
    public static void waitToFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        long start = System.currentTimeMillis();
        int hasRun = 0;
        while (true) {
            Runnable poll = sRunnableProxy.realPoll();
            if (poll == null) {
                break;
            }
            poll.run();
            hasRun ++;
        }
        long now  = System.currentTimeMillis();
        long timeout = now - start;
        logInfo(TAG, "waitToFinish, cost:" + timeout  + " completed tasks:" + hasRun);
    }


    /**
     * Keeps the original executor's lifecycle and submit/invoke behaviour unchanged. Only commands
     * given to execute are wrapped, so tasks sent through submit or invokeAll get no timeout
     * handling.
     */
    static class SpThreadPoolProxy implements ExecutorService {

        private final ExecutorService mOriginPool;

        SpThreadPoolProxy(ExecutorService originExecutor) {
            mOriginPool = originExecutor;
        }

        @Override
        public void shutdown() {
            mOriginPool.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return mOriginPool.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return mOriginPool.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return mOriginPool.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return mOriginPool.awaitTermination(timeout, unit);
        }

        @Override
        public Future submit(Runnable task) {
            return mOriginPool.submit(task);
        }

        @Override
        public Future submit(Runnable task, Object result) {
            return mOriginPool.submit(task, result);
        }

        @Override
        public Future submit(Callable task) {
            return mOriginPool.submit(task);
        }

        @Override
        public List invokeAll(Collection tasks) throws InterruptedException {
            return mOriginPool.invokeAll(tasks);
        }

        @Override
        public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
            return mOriginPool.invokeAll(tasks, timeout, unit);
        }

        @Override
        public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
            return mOriginPool.invokeAny(tasks);
        }

        @Override
        public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return mOriginPool.invokeAny(tasks, timeout, unit);
        }

        @Override
        public void execute(Runnable command) {
            mOriginPool.execute(new SpWriteToDiskRunnableProxy(command));
        }
    }


    /**
     * Wraps one task handed to the original executor. The reflection handles, the side pool and
     * the pending counter are static and shared by every instance.
     */
    static class SpWriteToDiskRunnableProxy implements Runnable {

        final Runnable mOriginRunnable;

        /**
         * Null until the first instance is constructed. It becomes true only when the field
         * lookup, the method lookup and the pool creation all succeed.
         */
        volatile static AtomicBoolean reflectResult;

        static ThreadPoolExecutor sRealExecutor;

        /**
         * Number of wrapped tasks submitted to sRealExecutor that have not yet finished running.
         */
        static AtomicInteger sCount = new AtomicInteger(0);

        volatile static Field mMemoryCommitResultField;

        volatile static Method setDiskWriteResultMethod;

        /**
         * Reflection is done only for the first wrapped runnable's class, guarded by a double
         * check under the class lock. If no declared field has type
         * SharedPreferencesImpl$MemoryCommitResult, reflectResult stays false and every later task
         * runs inline.
         */
        SpWriteToDiskRunnableProxy(Runnable runnable) {
            mOriginRunnable = runnable;
            if (reflectResult == null) {
                synchronized (SpWriteToDiskRunnableProxy.class) {
                    if (reflectResult != null) {
                        return;
                    }
                    reflectResult = new AtomicBoolean(false);
                    //反射获取字段,只反射一次
                    Field[] declaredFields = mOriginRunnable.getClass().getDeclaredFields();
                    for (Field field : declaredFields) {
                        Class<?> type = field.getType();
                        logInfo(TAG, "fieldName:" + field.getName() + ", type:" + type);

                        if (type.getName().equals("android.app.SharedPreferencesImpl$MemoryCommitResult")) {
                            try {
                                mMemoryCommitResultField = field;
                                mMemoryCommitResultField.setAccessible(true);


                                Method md = type.getDeclaredMethod("setDiskWriteResult", boolean.class);
                                setDiskWriteResultMethod = md;
                                setDiskWriteResultMethod.setAccessible(true);


                                // The pool has 1 core thread, at most sAllowFailCount threads and
                                // a 5 s idle timeout. A SynchronousQueue holds nothing, so each
                                // submit goes to an idle thread or a new thread up to the maximum.
                                // Beyond that, the rejection handler runs the task on the
                                // submitting thread.
                                sRealExecutor = new ThreadPoolExecutor(1, sAllowFailCount, 5, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadFactory() {
                                    AtomicInteger threadNumber = new AtomicInteger(0);
                                    @Override
                                    public Thread newThread(Runnable r) {
                                        Thread thread = new Thread(r, "sp-write-" + threadNumber.getAndIncrement());
                                        if (thread.isDaemon()) {
                                            thread.setDaemon(false); //设置为非守护线程
                                        }
                                        if (thread.getPriority() != Thread.NORM_PRIORITY) {
                                            thread.setPriority(Thread.NORM_PRIORITY);
                                        }
                                        return thread;
                                    }
                                }, new ThreadPoolExecutor.DiscardPolicy() {
                                    @Override
                                    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                                        super.rejectedExecution(r, e);
                                        // DiscardPolicy's rejectedExecution does nothing, so the
                                        // super call has no effect and the task runs inline on the
                                        // original executor's thread.
                                        r.run();
                                    }
                                });
                                // Lets the single core thread exit after 5 s idle as well, so the
                                // pool can shrink to zero threads.
                                sRealExecutor.allowCoreThreadTimeOut(true);

                                reflectResult.compareAndSet(false, true);
                            } catch (Throwable t) {
                                reflectResult.set(false);
                            }
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Reads the MemoryCommitResult from the wrapped runnable and calls setDiskWriteResult on
         * it. It returns false if either reflective step throws; run ignores the result.
         */
        private static boolean notifyCountDownLatch(Runnable runnable, boolean writeResult) {
            boolean result = true;
            try {
                Object memoryCommitObj = mMemoryCommitResultField.get(runnable);
                setDiskWriteResultMethod.invoke(memoryCommitObj, writeResult);
                logInfo(TAG, "notifyCountDownLatch:" + writeResult);
            } catch (IllegalAccessException e) {
                logError(TAG, "reflect failed.", e);
                result = false;
            } catch (Throwable t) {
                logError(TAG, "reflect failed.", t);
                result = false;
            }
            return result;
        }


        @Override
        public void run() {
            // The constructor has always set reflectResult by the time run executes.
            if (!reflectResult.get()) {
                // 反射失败，直接运行
                logInfo(TAG, "reflect result is false, fallback");
                mOriginRunnable.run();
            } else {
                final int count = sCount.get();
                // When sAllowFailCount writes are still pending, for example three stuck writes
                // with the default, new tasks run inline on the original executor's thread instead
                // of adding to the pool.
                if (count >= sAllowFailCount) {
                    logInfo(TAG, "count:" + count);
                    mOriginRunnable.run();
                } else {
                    Future<?> future = sRealExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            mOriginRunnable.run();
                            sCount.decrementAndGet();
                        }
                    });
                    // The counter goes up after submit and down only when the worker finishes, so
                    // a timed-out write keeps counting until it really completes.
                    sCount.incrementAndGet();
                    try {
                        long start = SystemClock.elapsedRealtime();
                        // With the default of 4, the original executor's thread blocks for at most
                        // 4 s per task. If it is interrupted or the task throws, no result is
                        // reported.
                        future.get(sTaskTimeOut, TimeUnit.SECONDS); //指定时间内拿到写入结果
                        long cost = SystemClock.elapsedRealtime() - start;
                        logInfo(TAG, "write cost:" + cost);
                    } catch (InterruptedException e) {

                    } catch (ExecutionException e) {

                    } catch (TimeoutException e) {
                        // 超时后直接通知写入结果为失败
                        logInfo(TAG, "wait time out, notify directly");
                        // The write keeps running on the side pool; only its commit result is
                        // marked failed through setDiskWriteResult(false).
                        notifyCountDownLatch(mOriginRunnable, false);
                    }
                }

            }
        }
    }




    /**
     * Replaces QueuedWork's finisher queue. poll hands out items only when
     * ActivityThread.handleSleeping is on the call stack, or while a drain started there
     * continues. Every other caller sees an empty queue, so items stay until handleSleeping,
     * timeWait or waitToFinish takes them.
     */
    static class SpRunnableProxy extends ConcurrentLinkedQueue<Runnable> {

        /**
         * Set when a poll from handleSleeping returns an item, so later polls in the same drain
         * skip the stack walk. It is cleared once the queue comes up empty.
         */
        volatile boolean isHandleSleeping = false;

        /**
         * Skips the caller check; used by timeWait and waitToFinish.
         */
        Runnable realPoll() {
            return super.poll();
        }

        @Override
        public Runnable poll() {
            Runnable poll = null;
            if (isHandleSleeping) {
                poll = realPoll();
                if (poll == null) {
                    isHandleSleeping = false;
                }
            } else {
                try {
                    // The stack walk runs only on the first poll of each drain, because
                    // isHandleSleeping short-circuits later polls.
                    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                    boolean isHanderSleeping = false;
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        if ("handleSleeping".equals(stackTraceElement.getMethodName()) &&
                                "android.app.ActivityThread".equals(stackTraceElement.getClassName())) {
                            isHanderSleeping = true;
                            break;
                        }
                    }
                    if (isHanderSleeping) {
                        poll = realPoll();
                        if (poll != null) {
                            isHandleSleeping = true;
                        }
                    } else {
                        // A poll from any other code returns null and leaves all items queued.
                        isHandleSleeping = false;
                    }
                } catch(Throwable t) {
                    // If the stack trace cannot be read, the caller is treated as not being
                    // handleSleeping, and poll returns null.
                    isHandleSleeping = false;
                }
            }
            return poll;
        }


    }


}
