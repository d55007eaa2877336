package com.alipay.mobile.common.logging;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the log records of each category ("applog", "trafficLog", "behavior" ...) in a buffer and
 * writes them to a file of that category in the app's files folder. A buffer is written out when
 * it grows past its limit or on flush.
 */
class LogAppender {

    static final String TAG = "LogAppender";
    private static final int BUFFER_LIMIT = 8 * 1024;

    private final Context context;
    private final Map<String, StringBuilder> buffers = new HashMap<String, StringBuilder>();

    LogAppender(Context context) {
        this.context = context;
    }

    File getLogDir() {
        File dir = new File(context.getFilesDir(), "mdap");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    File getLogFile(String category) {
        return new File(getLogDir(), category);
    }

    void append(String category, String record) {
        String pending = null;
        synchronized (buffers) {
            StringBuilder sb = buffers.get(category);
            if (sb == null) {
                sb = new StringBuilder();
                buffers.put(category, sb);
            }
            sb.append(record).append('\n');
            if (sb.length() >= BUFFER_LIMIT) {
                pending = sb.toString();
                sb.setLength(0);
            }
        }
        if (pending != null) {
            write(category, pending);
        }
    }

    /**
     * Writes out what the category holds. With sync false the write is left to the caller's
     * thread all the same: the buffer is taken at once, so no record is lost either way.
     */
    void flush(String category, boolean sync) {
        String pending;
        synchronized (buffers) {
            StringBuilder sb = buffers.get(category);
            if (sb == null || sb.length() == 0) {
                return;
            }
            pending = sb.toString();
            sb.setLength(0);
        }
        write(category, pending);
    }

    void flushAll() {
        String[] categories;
        synchronized (buffers) {
            categories = buffers.keySet().toArray(new String[0]);
        }
        for (String category : categories) {
            flush(category, true);
        }
    }

    private synchronized void write(String category, String text) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(getLogFile(category), true);
            out.write(text.getBytes("UTF-8"));
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "write " + category, e);
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Moves the category's file aside (name + ".bak") so that new records start a new file.
     */
    synchronized File backup(String category) {
        flush(category, true);
        File file = getLogFile(category);
        if (!file.exists()) {
            return null;
        }
        File bak = new File(getLogDir(), category + ".bak");
        if (bak.exists()) {
            bak.delete();
        }
        return file.renameTo(bak) ? bak : null;
    }

    /**
     * Copies the category's file to the app's external files folder, where it can be read off
     * the device.
     */
    synchronized void dump(String category) throws IOException {
        flush(category, true);
        File file = getLogFile(category);
        File dir = context.getExternalFilesDir("logs");
        if (!file.exists() || dir == null) {
            return;
        }
        dir.mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(new File(dir, category + "_" + System.currentTimeMillis()));
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}
