package com.alipay.mobile.group.util;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A cache of one value per key in files of a directory, bounded in total size. The least
 * recently used entries are dropped once the size is over the bound. A journal file records
 * every edit (DIRTY), finished value (CLEAN key length), removal (REMOVE) and read (READ), so
 * the entries and their order survive a restart; it is rewritten when it holds too many
 * redundant lines.
 */
public final class DiskLruCache implements Closeable {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TMP = "journal.tmp";
    static final String MAGIC = "group.util.DiskLruCache";
    static final String VERSION = "1";
    // Total bytes of values kept before the least recently used entries are dropped.
    static final long MAX_SIZE = 10L * 1024 * 1024;
    private static final String CLEAN = "CLEAN";
    private static final String DIRTY = "DIRTY";
    private static final String REMOVE = "REMOVE";
    private static final String READ = "READ";
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    final File directory;
    private final File journalFile;
    private final File journalFileTmp;
    private long size = 0;
    private Writer journalWriter;
    // Access order: iteration starts at the least recently used entry.
    private final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<String, Entry>(0, 0.75f, true);
    private int redundantOpCount;
    private final ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Callable<Void> cleanupCallable = new Callable<Void>() {
        @Override
        public Void call() throws Exception {
            synchronized (DiskLruCache.this) {
                if (journalWriter == null) {
                    return null;
                }
                trimToSize();
                if (journalRebuildRequired()) {
                    rebuildJournal();
                    redundantOpCount = 0;
                }
            }
            return null;
        }
    };

    private DiskLruCache(File directory) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TMP);
    }

    /**
     * Opens the cache in the directory, reading its journal when there is one. A journal that
     * can't be read is taken as a broken cache: the directory is emptied and a new cache begins.
     */
    public static DiskLruCache open(File directory) throws IOException {
        DiskLruCache cache = new DiskLruCache(directory);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                cache.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(cache.journalFile, true), MiscUtil.ASCII_CHARSET));
                return cache;
            } catch (IOException e) {
                cache.delete();
            }
        }
        directory.mkdirs();
        cache = new DiskLruCache(directory);
        cache.rebuildJournal();
        return cache;
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readString(InputStream in) throws IOException {
        return MiscUtil.readText(new InputStreamReader(in, MiscUtil.UTF8_CHARSET));
    }

    private void readJournal() throws IOException {
        LineReader reader = new LineReader(new FileInputStream(journalFile), MiscUtil.ASCII_CHARSET);
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String valueCount = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic) || !VERSION.equals(version) || !"1".equals(valueCount) || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", " + valueCount + ", " + blank + "]");
            }
            int lineCount = 0;
            while (true) {
                try {
                    readJournalLine(reader.readLine());
                    lineCount++;
                } catch (EOFException endOfJournal) {
                    break;
                }
            }
            redundantOpCount = lineCount - lruEntries.size();
        } finally {
            MiscUtil.closeQuietly(reader);
        }
    }

    private void readJournalLine(String line) throws IOException {
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("unexpected journal line: " + line);
        }
        String op = parts[0];
        String key = parts[1];
        if (REMOVE.equals(op) && parts.length == 2) {
            lruEntries.remove(key);
            return;
        }
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        }
        if (CLEAN.equals(op) && parts.length == 3) {
            entry.readable = true;
            entry.currentEditor = null;
            try {
                entry.length = Long.parseLong(parts[2]);
            } catch (NumberFormatException e) {
                throw new IOException("unexpected journal line: " + line);
            }
        } else if (DIRTY.equals(op) && parts.length == 2) {
            entry.currentEditor = new Editor(this, entry);
        } else if (!(READ.equals(op) && parts.length == 2)) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    /**
     * Counts the size of the finished entries. An entry still marked DIRTY was being written when
     * the cache went down: its files are deleted and the entry dropped.
     */
    private void processJournal() throws IOException {
        deleteIfExists(journalFileTmp);
        for (Iterator<Entry> i = lruEntries.values().iterator(); i.hasNext(); ) {
            Entry entry = i.next();
            if (entry.currentEditor == null) {
                size += entry.length;
            } else {
                entry.currentEditor = null;
                deleteIfExists(entry.getCleanFile());
                deleteIfExists(entry.getDirtyFile());
                i.remove();
            }
        }
    }

    /** Writes a journal with one line per entry, replacing the current one. */
    private synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), MiscUtil.ASCII_CHARSET));
        try {
            writer.write(MAGIC + "\n" + VERSION + "\n" + "1" + "\n" + "\n");
            for (Entry entry : lruEntries.values()) {
                if (entry.currentEditor != null) {
                    writer.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    writer.write(CLEAN + ' ' + entry.key + ' ' + entry.length + '\n');
                }
            }
        } finally {
            writer.close();
        }
        if (!journalFileTmp.renameTo(journalFile)) {
            throw new IOException("could not replace the journal of " + directory);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), MiscUtil.ASCII_CHARSET));
    }

    private static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("could not delete " + file);
        }
    }

    /** The value of the entry, or null when there is none or it is not finished yet. */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        InputStream in;
        try {
            in = new FileInputStream(entry.getCleanFile());
        } catch (FileNotFoundException e) {
            // The file was removed under the cache.
            return null;
        }
        redundantOpCount++;
        journalWriter.append(READ + ' ' + key + '\n');
        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
        return new Snapshot(key, new InputStream[]{in});
    }

    /** An editor for the entry, or null while another edit of it is open. */
    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(this, entry);
        entry.currentEditor = editor;
        // The DIRTY line goes out at once, so a crash before commit leaves a mark to clean up.
        journalWriter.write(DIRTY + ' ' + key + '\n');
        journalWriter.flush();
        return editor;
    }

    synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        File dirty = entry.getDirtyFile();
        if (success && dirty.exists()) {
            File clean = entry.getCleanFile();
            deleteIfExists(clean);
            dirty.renameTo(clean);
            long oldLength = entry.length;
            entry.length = clean.length();
            size = size - oldLength + entry.length;
        } else {
            deleteIfExists(dirty);
            // Committing without having written a value keeps the old value, if any.
            success = success && entry.readable;
        }
        redundantOpCount++;
        entry.currentEditor = null;
        if (entry.readable || success) {
            entry.readable = true;
            journalWriter.write(CLEAN + ' ' + entry.key + ' ' + entry.length + '\n');
        } else {
            lruEntries.remove(entry.key);
            journalWriter.write(REMOVE + ' ' + entry.key + '\n');
        }
        journalWriter.flush();
        if (size > MAX_SIZE || journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
    }

    private boolean journalRebuildRequired() {
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= lruEntries.size();
    }

    /** Drops the entry and its value; false when there is none or it is being edited. */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        validateKey(key);
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        deleteIfExists(entry.getCleanFile());
        size -= entry.length;
        entry.length = 0;
        redundantOpCount++;
        journalWriter.append(REMOVE + ' ' + key + '\n');
        lruEntries.remove(key);
        if (journalRebuildRequired()) {
            executorService.submit(cleanupCallable);
        }
        return true;
    }

    public synchronized boolean isClosed() {
        return journalWriter == null;
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    /** Aborts the open edits, trims the cache to its size bound and closes the journal. */
    @Override
    public synchronized void close() throws IOException {
        if (journalWriter == null) {
            return;
        }
        for (Entry entry : new ArrayList<Entry>(lruEntries.values())) {
            if (entry.currentEditor != null) {
                entry.currentEditor.abort();
            }
        }
        trimToSize();
        journalWriter.close();
        journalWriter = null;
    }

    private void trimToSize() throws IOException {
        while (size > MAX_SIZE) {
            Map.Entry<String, Entry> eldest = lruEntries.entrySet().iterator().next();
            remove(eldest.getKey());
        }
    }

    /** Closes the cache and deletes everything in its directory. */
    private void delete() throws IOException {
        close();
        MiscUtil.deleteRecursively(directory);
    }

    private static void validateKey(String key) {
        if (key.contains(" ") || key.contains("\n") || key.contains("\r")) {
            throw new IllegalArgumentException("keys must not contain spaces or newlines: \"" + key + "\"");
        }
    }

    /** The bookkeeping of one key: its value's length and whether a finished value exists. */
    final class Entry {
        final String key;
        long length;
        boolean readable;
        Editor currentEditor;

        Entry(String key) {
            this.key = key;
        }

        File getCleanFile() {
            return new File(directory, key + ".0");
        }

        File getDirtyFile() {
            return new File(directory, key + ".0.tmp");
        }
    }
}
