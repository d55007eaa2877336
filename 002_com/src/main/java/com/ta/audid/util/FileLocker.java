/*
 * Manages two cross-process file locks at paths from StoragePaths. The instance lock is tried
 * without waiting; the other lock waits until it is granted. All state lives in static fields
 * guarded by the class monitor. Files and channels are created lazily and stay open until the
 * matching release method closes them, so each acquire should be paired with its release.
 */
package com.ta.audid.util;

import com.ta.audid.storage.StoragePaths;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLocker {

    private static File lockFile = null;
    private static File instanceFile = null;
    private static FileChannel lockChannel;
    private static FileChannel instanceChannel;
    private static FileLock fileLock;
    private static FileLock instanceLock;

    /**
     * 获取到这个实例lock
     */
    public static boolean acquireInstanceLock() {
        synchronized (FileLocker.class) {
            Logger.d();
            boolean acquired = false;
            // The File object is built once and reused, so later calls do not go back to
            // StoragePaths.
            if (instanceFile == null) {
                instanceFile = new File(StoragePaths.getInstanceLockPath());
            }
            if (!instanceFile.exists()) {
                try {
                    instanceFile.createNewFile();
                } catch (Exception ex) {
                    return false;
                }
            }
            if (instanceChannel == null) {
                try {
                    instanceChannel = new RandomAccessFile(instanceFile, "rw").getChannel();
                } catch (Exception ex) {
                    return false;
                }
            }
            try {
                // tryLock returns null when another process holds the lock. If this JVM already
                // holds it, tryLock throws instead, which is caught and also reported as false.
                FileLock lock = instanceChannel.tryLock();
                if (lock != null) {
                    instanceLock = lock;
                    return true;
                } else {
                    return false;
                }
            } catch (Throwable e) {
            }
            // Reached only when tryLock throws, so the result here is always false.
            return acquired;
        }
    }

    /**
     * 加锁
     */
    public static void acquireLock() {
        synchronized (FileLocker.class) {
            Logger.d();
            if (lockFile == null) {
                lockFile = new File(StoragePaths.getLockPath());
            }
            if (!lockFile.exists()) {
                try {
                    lockFile.createNewFile();
                } catch (Exception ex) {
                    return;
                }
            }
            if (lockChannel == null) {
                try {
                    lockChannel = new RandomAccessFile(lockFile, "rw").getChannel();
                } catch (Exception ex) {
                    return;
                }
            }
            try {
                // Blocks until another process releases the file. Because it waits while holding
                // the class monitor, every other FileLocker call in this process waits as well.
                // Failures are swallowed, so callers cannot tell whether the lock was taken.
                fileLock = lockChannel.lock();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 释放锁
     */
    public static void releaseLock() {
        synchronized (FileLocker.class) {
            Logger.d();
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Exception ex) {

                } finally {
                    // Cleared in finally, even if release throws, so a later acquire does not
                    // reuse a stale lock.
                    fileLock = null;
                }
            }
            if (lockChannel != null) {
                try {
                    lockChannel.close();
                } catch (Exception ex) {

                } finally {
                    // Nulling the closed channel makes the next acquireLock open a fresh channel
                    // on the same file.
                    lockChannel = null;
                }
            }
        }
    }

    /**
     * 释放实例锁
     */
    public static void releaseInstanceLock() {
        synchronized (FileLocker.class) {
            Logger.d();
            if (instanceLock != null) {
                try {
                    instanceLock.release();
                } catch (Exception ex) {

                } finally {
                    // Cleared in finally, even if release throws, so later calls do not see a
                    // stale instance lock.
                    instanceLock = null;
                }
            }
            if (instanceChannel != null) {
                try {
                    instanceChannel.close();
                } catch (Exception ex) {

                } finally {
                    // Nulling the closed channel makes the next acquireInstanceLock open a new
                    // channel.
                    instanceChannel = null;
                }
            }
        }
    }

}
