package com.alipay.dexpatch.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

/**
 * An exclusive lock on a file, shared by every process of the app; close releases it.
 */
public class DPFileLock implements Closeable {
    private final FileOutputStream outputStream;
    private final FileLock fileLock;

    private DPFileLock(File lockFile) throws IOException {
        outputStream = new FileOutputStream(lockFile);
        FileLock lock = null;
        try {
            lock = outputStream.getChannel().lock();
        } finally {
            if (lock == null) {
                outputStream.close();
            }
        }
        fileLock = lock;
    }

    /**
     * Blocks until the lock is held.
     */
    public static DPFileLock getFileLock(File lockFile) throws IOException {
        return new DPFileLock(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            fileLock.release();
        } finally {
            outputStream.close();
        }
    }
}
