/*
 * Keeps one process-wide registry of APDU processors keyed by AID and a map of session Bundles.
 * Session ids are the AID itself, so the id returned by createSession also finds the processor
 * registered under that AID, and calling createSession again for the same AID replaces that
 * session's Bundle. Both maps are ConcurrentHashMap, so each single put, get or remove is
 * thread-safe.
 */
package com.alipay.mobile.nfc.apdu.processor;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCApduProcessorManager {

    private static NFCApduProcessorManager sInstance;

    private final Map apduProcessorMap = new ConcurrentHashMap();

    private final Map aidSessoinMap = new ConcurrentHashMap();

    private NFCApduProcessorManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private String genSessionId(String aid) {
        return aid;
    }

    /**
     * Synchronized, so concurrent first calls still create only one manager.
     */
    public static synchronized NFCApduProcessorManager getInstance() {
        if (sInstance == null) {
            sInstance = new NFCApduProcessorManager();
        }
        return sInstance;
    }

    /**
     * A null aid or processor makes ConcurrentHashMap throw NullPointerException; registering the
     * same aid twice keeps the newer processor.
     */
    public void registerApduProcessor(String aid, NFCApduProcessor apduProcessor) {
        apduProcessorMap.put(aid, apduProcessor);
    }

    public void unregisterApduProcessor(String aid) {
        apduProcessorMap.remove(aid);
    }

    public String createSession(String aid) {
        return createSession(aid, null);
    }

    /**
     * A null sessionData is stored as a new empty Bundle, because ConcurrentHashMap rejects null
     * values; a null aid throws NullPointerException.
     */
    public String createSession(String aid, Bundle sessionData) {
        String sessionId = genSessionId(aid);

        aidSessoinMap.put(sessionId, sessionData == null ? new Bundle()
                : sessionData);
        return sessionId;
    }

    /**
     * Looks the session id up in the processor map, which works because ids equal AIDs; returns
     * null if none is registered.
     */
    public NFCApduProcessor getApduProcessor(String sessionId) {
        return (NFCApduProcessor) apduProcessorMap.get(sessionId);
    }

    /**
     * Returns null for an id that createSession never produced.
     */
    public Bundle getSessionParam(String sessionId) {
        return (Bundle) aidSessoinMap.get(sessionId);
    }
}
