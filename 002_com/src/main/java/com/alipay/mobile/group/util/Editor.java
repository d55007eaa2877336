package com.alipay.mobile.group.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the value of one DiskLruCache entry. The value goes to a dirty file and replaces the
 * entry's value only on commit; abort drops it.
 */
public final class Editor {
    final DiskLruCache cache;
    final DiskLruCache.Entry entry;
    boolean hasErrors;

    Editor(DiskLruCache cache, DiskLruCache.Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /**
     * A stream onto the dirty file. Write errors are not thrown: they mark the edit, and commit
     * then removes the entry instead of keeping a broken value.
     */
    public final OutputStream newOutputStream() throws IOException {
        synchronized (cache) {
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            File dirtyFile = entry.getDirtyFile();
            FileOutputStream out;
            try {
                out = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException e) {
                // The directory may have been removed under the cache: make it again once.
                cache.directory.mkdirs();
                out = new FileOutputStream(dirtyFile);
            }
            return new ErrorMarkingOutputStream(out);
        }
    }

    public final void commit() throws IOException {
        if (hasErrors) {
            cache.completeEdit(this, false);
            cache.remove(entry.key);
        } else {
            cache.completeEdit(this, true);
        }
    }

    public final void abort() throws IOException {
        cache.completeEdit(this, false);
    }

    private final class ErrorMarkingOutputStream extends FilterOutputStream {
        ErrorMarkingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(int oneByte) {
            try {
                out.write(oneByte);
            } catch (IOException e) {
                hasErrors = true;
            }
        }

        @Override
        public void write(byte[] buffer, int offset, int length) {
            try {
                out.write(buffer, offset, length);
            } catch (IOException e) {
                hasErrors = true;
            }
        }

        @Override
        public void close() {
            try {
                out.close();
            } catch (IOException e) {
                hasErrors = true;
            }
        }

        @Override
        public void flush() {
            try {
                out.flush();
            } catch (IOException e) {
                hasErrors = true;
            }
        }
    }
}
