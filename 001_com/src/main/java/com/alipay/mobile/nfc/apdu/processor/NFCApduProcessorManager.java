/*
 * A shared registry maps application ids to APDU processors and keeps one parameter Bundle per
 * session. Both maps are concurrent, and the instance is created under a class lock.
 */
package com.alipay.mobile.nfc.apdu.processor;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NFCApduProcessorManager {
	
	/**
	 * Keyed by session id, which is the aid itself.
	 */
	private final Map<String, Bundle> aidSessoinMap = new ConcurrentHashMap<String, Bundle>();
    private final Map<String,NFCApduProcessor> apduProcessorMap = new ConcurrentHashMap<String,NFCApduProcessor>();
	
    private static NFCApduProcessorManager sInstance;
    
	/**
	 * The session id is the aid unchanged, so a second createSession for the same aid replaces the
	 * earlier Bundle.
	 */
	private String genSessionId(String aid) {
		StringBuffer sb = new StringBuffer(aid);
		return sb.toString();
	}
	
	public static NFCApduProcessorManager getInstance() {		
		synchronized(NFCApduProcessorManager.class){
			if (sInstance == null) sInstance = new NFCApduProcessorManager();
			return sInstance;			
		}
	}
	
	private NFCApduProcessorManager() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public String createSession(String aid){
		return this.createSession(aid, null);
	}
	
	public String createSession(String aid, Bundle session){
		String sid = this.genSessionId(aid);
		// A null session is stored as a new empty Bundle, because ConcurrentHashMap rejects null
		// values.
		this.aidSessoinMap.put(sid, session != null ? session : new Bundle());
		return sid;
	}
	
	public NFCApduProcessor getApduProcessor(String aid) {
		
		// Returns null when no processor is registered for this aid.
		return apduProcessorMap.get(aid);
	}
	
	public Bundle getSessionParam(String sessionId) {
		return aidSessoinMap.get(sessionId);
	}

	public void registerApduProcessor(String aid, NFCApduProcessor nfcApduProcessor) {
		// Registering again under the same aid replaces the previous processor. A null aid or
		// processor throws, since ConcurrentHashMap takes no nulls.
		apduProcessorMap.put(aid, nfcApduProcessor);		
		
	}

	public void unregisterApduProcessor(String aid) {
		apduProcessorMap.remove(aid);
	}

	
}
