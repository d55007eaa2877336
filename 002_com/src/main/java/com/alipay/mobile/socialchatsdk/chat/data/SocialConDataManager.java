package com.alipay.mobile.socialchatsdk.chat.data;

import java.util.HashMap;

/**
 * Chat data manager of the social chat SDK. Hands out the local ids of new messages: one
 * incremental counter per key (a context type such as "1"/"5", or a receiving user's id), and one
 * shared counter for callers that give no key.
 */
public class SocialConDataManager {
    private static final String DEFAULT_ID_KEY = "";
    private static final HashMap<String, Long> incrementalIds = new HashMap<>();

    public static long getIncrementalMessageId() {
        return getIncrementalMessageId(DEFAULT_ID_KEY);
    }

    /**
     * Each counter starts at the current time in milliseconds and then rises by one per call, so
     * ids drawn after a restart stay above the saved ones unless more than one id a millisecond
     * was drawn before. A null key uses the shared counter.
     */
    public static synchronized long getIncrementalMessageId(String key) {
        if (key == null) {
            key = DEFAULT_ID_KEY;
        }
        Long last = incrementalIds.get(key);
        long id = last == null ? System.currentTimeMillis() : last.longValue() + 1;
        incrementalIds.put(key, Long.valueOf(id));
        return id;
    }
}
