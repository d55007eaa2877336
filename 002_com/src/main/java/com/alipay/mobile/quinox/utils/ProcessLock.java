package com.alipay.mobile.quinox.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock shared by the app's processes through a lock file, and by the threads of this process
 * through an in-process lock (a file lock can be held only once per process).
 */
public class ProcessLock {
    private static final String TAG = "ProcessLock";
    private static final java.util.Map<String, ReentrantLock> sThreadLocks = new java.util.HashMap<String, ReentrantLock>();

    private final File mLockFile;
    private final ReentrantLock mThreadLock;
    private RandomAccessFile mFile;
    private FileChannel mChannel;
    private FileLock mFileLock;

    public ProcessLock(String lockFilePath) {
        this.mLockFile = new File(lockFilePath);
        synchronized (sThreadLocks) {
            ReentrantLock lock = sThreadLocks.get(lockFilePath);
            if (lock == null) {
                lock = new ReentrantLock();
                sThreadLocks.put(lockFilePath, lock);
            }
            this.mThreadLock = lock;
        }
    }

    /**
     * Blocks until this thread holds the lock.
     */
    public void lock() {
        mThreadLock.lock();
        try {
            File parent = mLockFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            mFile = new RandomAccessFile(mLockFile, "rw");
            mChannel = mFile.getChannel();
            mFileLock = mChannel.lock();
        } catch (IOException e) {
            TraceLogger.w(TAG, "lock " + mLockFile + " failed", e);
        }
    }

    public void unlock() {
        try {
            if (mFileLock != null) {
                mFileLock.release();
            }
        } catch (IOException e) {
            TraceLogger.w(TAG, "unlock " + mLockFile + " failed", e);
        } finally {
            mFileLock = null;
            StreamUtil.closeSafely(mChannel);
            StreamUtil.closeSafely(mFile);
            mChannel = null;
            mFile = null;
            if (mThreadLock.isHeldByCurrentThread()) {
                mThreadLock.unlock();
            }
        }
    }
}
