/*
 * Keeps one lock object per thread id in a static map. forThreadId creates the object on first
 * request, and nothing ever removes it. Because the factory is static synchronized, lookup and
 * insert happen atomically, so two callers passing the same id always get the same instance.
 */
package com.alipay.mobile.quinox.classloader;

import java.util.HashMap;

/**
 * 管理相同线程的lock对象
 */
public class ThreadRelatedLock {

    /**
     * 所有线程的锁，按线程id缓存
     */
    private static HashMap instances = new HashMap();
    /**
     * 所有的锁都持有 线程id
     */
    final long threadId;

    /**
     * 构造方法
     * @param threadId 线程id
     */
    private ThreadRelatedLock(long threadId) {
        this.threadId = threadId;
    }

    /**
     * 为了获取所需属于此线程mThreadId的 ThreadRelatedLock对象
     * @param threadId 线程id
     */
    public static synchronized ThreadRelatedLock forThreadId(long threadId) {
        ThreadRelatedLock lock = (ThreadRelatedLock) instances.get(threadId);
        if (lock == null) { // 如果此 id 对应的 锁为空
            lock = new ThreadRelatedLock(threadId);
            instances.put(threadId, lock);
        }

        return lock;
    }

    /**
     * 重写toString
     */
    @Override
    public String toString() {
        return "ThreadRelatedLock{" +
                "mThreadId=" + this.threadId +
                '}';
    }
}
