/*
 * Counts how often each method id is recorded and writes those counts to files. record() sends
 * hits made on the main looper to a ConcurrentHashMap of MutableLong counters and hits from other
 * threads to an AtomicLongMap. When either runtime map reaches the auto-dump threshold, a non-main
 * caller swaps in a fresh map and queues the full one on a single-thread executor. dump() instead
 * exchanges each runtime map with its spare dump map under both swap locks and writes the
 * swapped-out pair at once. innerDump serializes every entry as an (id, count) pair of longs into
 * a temp file, moves all temp files to the dump path, and clears the maps it was given.
 */
package com.alipay.cube.core;

import android.content.Context;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Cube dump data
 * 
 */
public class CubeAgent {
    /**
     * Defaults used by enable(Context); the four-argument enable overwrites them, and maps created
     * during auto-dumps reuse them.
     */
    private static float LOAD_FACTOR = 0.99f;
    private static int INITIAL_CAPACITY = 5500;
    /**
     * Compared with >=, so a runtime map holding 5000 distinct ids is handed off on the next
     * non-main record().
     */
    private static int AUTO_DUMP_THRESHOLD = 5000;

    /**
     * Gates both record() and innerDump(); stays false until enable() has created the maps.
     */
    private static AtomicBoolean DUMP_ENABLED = new AtomicBoolean(false);
    /**
     * Final destination directory; innerDump() logs and skips writing when this is set to null.
     */
    private static final AtomicReference DUMP_PATH = new AtomicReference("/sdcard/cube");
    private static Context context;
    private static Looper mainLooper;
    private static String PROCESS_NAME = null;
    private static ILogger logger = new Logger();
    /**
     * False while innerDump() is writing, and record() starts no auto-dump during that time.
     */
    private static final AtomicBoolean DUMP_FREE = new AtomicBoolean(true);
    /**
     * Incremented once per written file so names stay distinct within a process even when other
     * parts repeat.
     */
    private static final AtomicInteger DUMP_COUNTER = new AtomicInteger(0);
    /**
     * One worker thread, so queued dumps run one after another in submission order.
     */
    private static final ExecutorService asyncDumpTask = Executors.newSingleThreadExecutor();
    private static final String suffix = ".apda";

    // runtime
    private static ConcurrentHashMap COVERAGE_DATA_MAIN_RUNTIME;
    private static AtomicLongMap COVERAGE_DATA_OTHER_RUNTIME;

    // dump
    private static ConcurrentHashMap COVERAGE_DATA_MAIN_DUMP;
    /**
     * Spares that dump() exchanges with the runtime pair; innerDump() clears them after writing,
     * so the next swap gives record() an empty map.
     */
    private static AtomicLongMap COVERAGE_DATA_OTHER_DUMP;

    /**
     * Guard the swaps of the runtime maps; in record() tryLock lets at most one thread swap while
     * other non-main threads keep counting without blocking.
     */
    private static final ReentrantLock swap1Lock = new ReentrantLock();
    private static final ReentrantLock swap2Lock = new ReentrantLock();
    /**
     * Serializes dump() callers, so a second swap cannot bring back a map that is still being
     * written.
     */
    private static final ReentrantLock dumpLock = new ReentrantLock();

    /**
     * Clear the cache listening data
     */
    public static void clearDumpCacheData() {
        logger.debug("call clearDumpCacheData");
        // The maps exist only after enable(), hence the null checks; cleared counts are dropped
        // without being written.
        if (COVERAGE_DATA_MAIN_RUNTIME != null) {
            COVERAGE_DATA_MAIN_RUNTIME.clear();
        }
        if (COVERAGE_DATA_OTHER_RUNTIME != null) {
            COVERAGE_DATA_OTHER_RUNTIME.clear();
        }
    }

    /**
     * Only logs the call; there is no LRU cache to clear.
     */
    public static void clearLruCacheData() {
        logger.debug("call clearLruCacheData");
    }

    /**
     * Disables recording and dumping
     */
    public synchronized static void disable() {
        // After this, record() stops counting and innerDump() returns early without clearing, so
        // maps already queued for writing keep their counts.
        logger.debug("call disable");
        DUMP_ENABLED.set(false);
    }

    /**
     * Swaps the runtime and dump maps and writes out the swapped-out data
     */
    public static void dump() {
        dumpLock.lock();
        try {
            ConcurrentHashMap tempMainMap;
            AtomicLongMap tempOtherMap;
            // Holding both locks stops the main-thread counting path and either auto-dump swap
            // from touching the runtime references during the exchange.
            swap1Lock.lock();
            swap2Lock.lock();
            try {
                tempMainMap = COVERAGE_DATA_MAIN_RUNTIME;
                COVERAGE_DATA_MAIN_RUNTIME = COVERAGE_DATA_MAIN_DUMP;
                COVERAGE_DATA_MAIN_DUMP = tempMainMap;

                tempOtherMap = COVERAGE_DATA_OTHER_RUNTIME;
                COVERAGE_DATA_OTHER_RUNTIME = COVERAGE_DATA_OTHER_DUMP;
                COVERAGE_DATA_OTHER_DUMP = tempOtherMap;
            } finally {
                swap2Lock.unlock();
                swap1Lock.unlock();
            }

            // Writing happens outside the swap locks so recording continues at once into the
            // exchanged map; innerDump() is synchronized, so this waits for any queued dump
            // already writing.
            innerDump(tempMainMap, tempOtherMap.getMap());
        } finally {
            dumpLock.unlock();
        }
    }

    /**
     * asynchronous way to save the data
     */
    public static void dumpAsync() {
        // Runs on the same executor as auto-dumps, so it starts only after those already queued.
        asyncDumpTask.execute(new Runnable() {
            @Override
            public void run() {
                CubeAgent.dump();
            }
        });
    }

    /**
     * The method of starting up the cache system
     */
    public static void enable(Context context) {
        enable(context, INITIAL_CAPACITY, LOAD_FACTOR, AUTO_DUMP_THRESHOLD);
    }

    /**
     * The method of starting up the cache system; you can customize the initial capacity, the load factor and the auto-dump threshold of the maps
     * 
     */
    public synchronized static void enable(Context context, int initialCapacity, float loadFactor, int autoDumpThreshold) {
        // Replaces all four maps, discarding any counts they held. The enabled flag is set last,
        // so record() cannot pass its check while a map is still null.
        logger.debug("call enable initialCapacity:" + initialCapacity + " loadFactor:" + loadFactor + " autoDumpThreshold:" + autoDumpThreshold);
        CubeAgent.context = context;
        CubeAgent.INITIAL_CAPACITY = initialCapacity;
        CubeAgent.LOAD_FACTOR = loadFactor;
        CubeAgent.AUTO_DUMP_THRESHOLD = autoDumpThreshold;
        COVERAGE_DATA_MAIN_RUNTIME = new ConcurrentHashMap(INITIAL_CAPACITY, LOAD_FACTOR);
        COVERAGE_DATA_OTHER_RUNTIME = AtomicLongMap.create(INITIAL_CAPACITY, LOAD_FACTOR);
        COVERAGE_DATA_MAIN_DUMP = new ConcurrentHashMap(INITIAL_CAPACITY, LOAD_FACTOR);
        COVERAGE_DATA_OTHER_DUMP = AtomicLongMap.create(INITIAL_CAPACITY, LOAD_FACTOR);
        DUMP_ENABLED.set(true);
    }

    /**
     * Number of entries currently held in the runtime maps
     * 
     */
    public static long getDumpCacheSize() {
        // Counts distinct ids, not hits: three ids on the main map and two in the other map give
        // 5, even if an id appears in both. Returns 0 before enable().
        int result = 0;
        if (COVERAGE_DATA_MAIN_RUNTIME != null) {
            result = result + COVERAGE_DATA_MAIN_RUNTIME.size();
        }
        if (COVERAGE_DATA_OTHER_RUNTIME != null) {
            result = result + COVERAGE_DATA_OTHER_RUNTIME.size();
        }
        return result;
    }

    /**
     * Each failed precondition only logs and returns without clearing the maps. Varargs lets an
     * auto-dump pass one map and dump() pass both.
     */
    static synchronized void innerDump(ConcurrentHashMap... dataStore) {
        if (!DUMP_ENABLED.get()) {
            logger.debug("DUMP_ENABLED is false");
        } else if (DUMP_PATH.get() == null) {
            logger.debug("DUMP_PATH is null");
        } else if (dataStore == null) {
            logger.debug("dataStore is null");
        } else if (context == null) {
            logger.debug("context is null");
        } else {
            DUMP_FREE.set(false);
            // A null name is only logged; it then appears as the text "null" in the temp directory
            // and file names.
            if (PROCESS_NAME == null) {
                logger.debug("PROCESS_NAME is null");
            }
            FileOutputStream fosChannel = null;
            try {

                // All records are built in memory first, then written to the file in one go.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                long allSize = 0;
                // Each entry becomes 16 bytes, id then count, as big-endian longs: id 42 hit 3
                // times writes 42 followed by 3.
                for (ConcurrentHashMap map : dataStore) {
                    allSize = allSize + map.size();
                    Iterator<Map.Entry> iterable = map.entrySet().iterator();
                    while (iterable.hasNext()) {
                        Map.Entry entry = iterable.next();
                        Long key = (Long) entry.getKey();
                        // Used when the value is null or of another type, so such an entry is
                        // written with a count of 1.
                        Long value = 1L;
                        Object dest = entry.getValue();
                        if (dest != null) {
                            if (dest instanceof AtomicLong) {
                                AtomicLong atomicLong = (AtomicLong) dest;
                                value = atomicLong.get();
                            } else if (dest instanceof MutableLong) {
                                MutableLong mutableLong = (MutableLong) dest;
                                value = mutableLong.get();
                            }
                        }
                        dos.writeLong(key);
                        dos.writeLong(value);
                    }
                }

                //目标dump目录
                File realDumpDir = new File((String) DUMP_PATH.get());
                // The mkdirs result is not checked; a missing directory makes the later copies
                // fail and leaves the files in the temp directory.
                if (!realDumpDir.exists()) {
                    logger.debug("create dumpDir - " + realDumpDir.toString());
                    realDumpDir.mkdirs();
                }
                //写入临时目录
                File dataDir = new File(context.getApplicationContext().getApplicationInfo().dataDir + File.separator + "cube-method-tmp" + File.separator + PROCESS_NAME);
                if (!dataDir.exists()) {
                    logger.debug("create tmpDir - " + dataDir.toString());
                    dataDir.mkdirs();
                }
                // For process "main", counter 3 and 120 entries this gives
                // "main-3-120-<millis>.apda"; the entry count comes from sizes read before
                // iteration.
                File tmpDumpFile = new File(dataDir, PROCESS_NAME + "-" + DUMP_COUNTER.incrementAndGet() + "-" + allSize + "-" + System.currentTimeMillis() + suffix);
                logger.debug("write tmpFile " + tmpDumpFile.toString());
                fosChannel = new FileOutputStream(tmpDumpFile, true);
                try {
                    baos.writeTo(fosChannel);
                    fosChannel.flush();
                } finally {
                    fosChannel.close();
                }

                // Every file in the temp directory is moved, so a file whose copy failed on an
                // earlier dump is tried again now; only copied files are deleted.
                File[] files = dataDir.listFiles();
                for (File file : files) {
                    if (file.exists()) {
                        File realDumpFile = new File(realDumpDir, file.getName());
                        if (Utils.safeCopyToFile(file, realDumpFile)) {
                            logger.debug("success copy to  " + realDumpFile.toString() + " dataSize:" + file.length());
                            Utils.deleteFile(file);
                        } else {
                            logger.error("failed copy to  " + realDumpFile.toString() + " dataSize:" + file.length());
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure while writing or copying ends up here, and the clearing below still
                // runs, so this batch's counts are dropped.
                logger.error("innerDump error", e);
            }
            // For dump() this empties the spare maps, which the next swap hands back to record().
            for (ConcurrentHashMap map : dataStore) {
                if (map != null) {
                    map.clear();
                }
            }
            logger.debug("dump finish ");
            DUMP_FREE.set(true);
        }
    }

    private static void innerDumpAsync(final ConcurrentHashMap... dataStore) {
        asyncDumpTask.execute(new Runnable() {
            @Override
            public void run() {
                innerDump(dataStore);
            }
        });
    }


    /**
     * Calls are ignored until enable(); the main looper is looked up once and cached.
     */
    public static void record(long methodId) {
        if (DUMP_ENABLED.get()) {
            Long key = methodId;

            if (mainLooper == null) {
                mainLooper = Looper.getMainLooper();
            }
            // Main-thread hits use plain MutableLong counters, guarded by swap1Lock against swaps;
            // only the main thread writes this map. Other threads go to the atomic map.
            if (mainLooper != null && mainLooper == Looper.myLooper()) {
                swap1Lock.lock();
                try {
                    MutableLong value = (MutableLong) COVERAGE_DATA_MAIN_RUNTIME.get(key);
                    // A new counter starts at 1, so the call that creates it is already counted.
                    if (value == null) {
                        value = new MutableLong();
                        COVERAGE_DATA_MAIN_RUNTIME.put(key, value);
                    } else {
                        value.increment();
                    }
                } finally {
                    swap1Lock.unlock();
                }
            } else {
                // The main-thread path never checks the threshold, so only non-main callers
                // trigger an auto-dump of the main map.
                if (COVERAGE_DATA_MAIN_RUNTIME.size() >= AUTO_DUMP_THRESHOLD && DUMP_FREE.get()) {
                    try {
                        // tryLock keeps counting threads from waiting; the condition is checked
                        // again because another thread may have just swapped the map.
                        if (swap1Lock.tryLock()) {
                            if (COVERAGE_DATA_MAIN_RUNTIME.size() >= AUTO_DUMP_THRESHOLD && DUMP_FREE.get()) {
                                ConcurrentHashMap temp = COVERAGE_DATA_MAIN_RUNTIME;
                                // Only the runtime reference is replaced; the dump pair used by
                                // dump() is left as it is.
                                COVERAGE_DATA_MAIN_RUNTIME = new ConcurrentHashMap(INITIAL_CAPACITY, LOAD_FACTOR);
                                innerDumpAsync(temp);
                            }
                        }
                    } catch (Exception e) {
                        logger.error("dump COVERAGE_DATA_MAIN_RUNTIME error", e);
                    } finally {
                        // The lock is held only if tryLock succeeded, and unlocking a lock this
                        // thread does not hold would throw IllegalMonitorStateException.
                        if (swap1Lock.isHeldByCurrentThread()) {
                            swap1Lock.unlock();
                        }
                    }
                }


                // The hit is counted before the threshold check, so the hit that reaches the
                // threshold lands in the map being handed off.
                COVERAGE_DATA_OTHER_RUNTIME.incrementAndGet(key);
                if (COVERAGE_DATA_OTHER_RUNTIME.size() >= AUTO_DUMP_THRESHOLD && DUMP_FREE.get()) {
                    try {
                        if (swap2Lock.tryLock()) {
                            if (COVERAGE_DATA_OTHER_RUNTIME.size() >= AUTO_DUMP_THRESHOLD && DUMP_FREE.get()) {
                                AtomicLongMap temp = COVERAGE_DATA_OTHER_RUNTIME;
                                COVERAGE_DATA_OTHER_RUNTIME = AtomicLongMap.create(INITIAL_CAPACITY, LOAD_FACTOR);
                                innerDumpAsync(temp.getMap());
                            }
                        }
                    } catch (Exception e) {
                        logger.error("dump COVERAGE_DATA_OTHER_RUNTIME error", e);
                    } finally {
                        if (swap2Lock.isHeldByCurrentThread()) {
                            swap2Lock.unlock();
                        }
                    }
                }
            }

        }
    }


    /**
     * Set up the cached file path
     * 
     * @param dumpPath
     */
    public static void setDumpPath(String dumpPath) {
        logger.debug("call setDumpPath " + dumpPath);
        // Read at the start of each innerDump(), so the change applies from the next write.
        DUMP_PATH.set(dumpPath);
    }

    /**
     * Sets the logger used for output
     * 
     */
    public static void setLogger(ILogger logger) {
        // All later log calls from the agent go to this logger.
        CubeAgent.logger = logger;
        CubeAgent.logger.debug("call setLogger");
    }

    /**
     * Process name
     * 
     */
    public static void setProcessName(String processName) {
        logger.debug("call setProcessName " + processName);
        // Used in the temp directory and file names at each innerDump().
        CubeAgent.PROCESS_NAME = processName;
    }
}
