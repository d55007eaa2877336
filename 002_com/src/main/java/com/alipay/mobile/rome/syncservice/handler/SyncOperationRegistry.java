package com.alipay.mobile.rome.syncservice.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The downstream handlers created so far, by opcode as text ("2001"), so each opcode keeps one
 * handler.
 */
public final class SyncOperationRegistry {

    private static volatile SyncOperationRegistry instance;

    public final Map operations = new ConcurrentHashMap();

    private SyncOperationRegistry() {
    }

    public static SyncOperationRegistry getInstance() {
        if (instance == null) {
            synchronized (SyncOperationRegistry.class) {
                if (instance == null) {
                    instance = new SyncOperationRegistry();
                }
            }
        }
        return instance;
    }
}
