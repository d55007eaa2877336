/*
 * Static registry of change flags, keyed by random 8-character keys, plus two counters. A client
 * calls register to get a key, producers call triggerChange with that key, and the client polls
 * isChanged and calls reset once it has handled the change. Every method ignores keys it does not
 * know. The two dump counters are incremented separately, and the getters read and zero them
 * atomically, so each increment is reported once.
 */
package com.alipay.android.phone.mobilesdk.abtest.manager.dump;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 监控darwin的活动.<br>
 * 外面去主动注册，主动上报，内部不做异步处理，由外部异步处理<br>
 */
public class DarwinMonitor {
    private static ConcurrentMap dataIsChangedMap = new ConcurrentHashMap();
    private static AtomicLong oldDumpTime = new AtomicLong(0);

    private static AtomicLong newDumpTime = new AtomicLong(0);

    public static boolean isChanged(String key) {
        // Keys are never removed, so the get after containsKey cannot return null.
        return dataIsChangedMap.containsKey(key) && ((AtomicBoolean) dataIsChangedMap.get(key)).get();
    }

    public static long getOldDumpAndReset() {
        // getAndSet returns the count since the last read and zeroes it in one step, so an
        // increment that races with the read is not lost.
        return oldDumpTime.getAndSet(0);
    }

    public static long getNewDumpAndReset() {
        return newDumpTime.getAndSet(0);
    }

    public static void oldDumpIncrement() {
        oldDumpTime.incrementAndGet();
    }

    public static void newDumpIncrement() {
        newDumpTime.incrementAndGet();
    }

    public static String register() {
        //同步去产生key
        synchronized (DarwinMonitor.class) {
            String key = generateKey();
            //产生的key已经存在的话
            while (dataIsChangedMap.containsKey(key)) {
                key = generateKey();
            }

            //注册产生的key
            dataIsChangedMap.put(key, new AtomicBoolean(false));
            return key;
        }
    }

    public static void reset(String key) {
        if (dataIsChangedMap.containsKey(key)) {
            ((AtomicBoolean) dataIsChangedMap.get(key)).set(false);
        }
    }

    public static void triggerChange(String key) {
        if (dataIsChangedMap.containsKey(key)) {
            ((AtomicBoolean) dataIsChangedMap.get(key)).set(true);
        }

    }

    private static String generateKey() {
        // There are 36 symbols in 8 positions, about 2.8 trillion keys, so the retry loop in
        // register seldom runs.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 8; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
