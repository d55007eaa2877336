/*
 * Keeps per-reader state that all sessions share: which owner holds each reader's lock, the last
 * cached SELECT response, and one SESession per reader and owner pair. Every method synchronizes
 * on the registry, so each check and update happens atomically. clear empties all three maps at
 * once, as SEConnectionManager.releaseService does.
 */
package com.calnelio.tsm.secureElementLayer.manager;

import com.calnelio.tsm.secureElementLayer.protocol.SEConcurrentException;

import java.util.HashMap;
import java.util.Map;

final class ConnectionRegistry {
	
	private static final String TAG = ConnectionRegistry.class.getName();
	private final Map locks;
	private final Map cachedResponses;
	private final Map sessions;
	
	ConnectionRegistry() {
		locks = new HashMap();
		cachedResponses = new HashMap();
		sessions = new HashMap();
	}
	
	static ConnectionRegistry getInstance() {
		return RegistryHolder.INSTANCE;
	}
	
	final String getLock(String readerName) {
		synchronized (this) {
			return (String) locks.get(readerName);
		}
	}
	
	final void lock(String readerName, String ownerId) {
		synchronized (this) {
			// The same owner may lock again without error. A different owner gets
			// SEConcurrentException, which names the current holder.
			if (locks.containsKey(readerName)) {
				if (!((String) locks.get(readerName)).equals(ownerId)) {
					throw new SEConcurrentException(
							"Connection is currently locked by another module", (String) locks.get(readerName));
				}
			}
			locks.put(readerName, ownerId);
		}
	}

	final void cacheResponse(String readerName,	String commandHex, byte[] data) {
		synchronized (this) {
			// A null command removes the reader's cache entry, which SESession does after closing
			// a connection.
			if (commandHex == null) {
				cachedResponses.remove(readerName);
			} else {
				CachedResponse cachedResponse = 
						new CachedResponse(commandHex, data);
				cachedResponses.put(readerName, cachedResponse);
			}
		}
	}

	final CachedResponse getCachedResponse(String readerName) {
		synchronized (this) {
			return (CachedResponse) cachedResponses.get(readerName);
		}
	}

	final void clear() {
		synchronized (this) {
			locks.clear();
			cachedResponses.clear();
			sessions.clear();
		}
	}

	final void unlock(String readerName, String ownerId) {
		synchronized (this) {
			// Unlocking a reader that has no lock does nothing. Only the holder may remove an
			// existing lock.
			String l = (String) locks.get(readerName);
			if (l != null) {
				if (!l.equals(ownerId)) {
					throw new SEConcurrentException(
							"Connection is currently locked by another module", l);
				}
			}
			locks.remove(readerName);
		}
	}

	final boolean isLockedByOther(String readerName, String ownerId) {
		synchronized (this) {
			// getLock re-enters the monitor this thread already holds, which Java allows.
			String l = getLock(readerName);
			return l != null && !l.equals(ownerId);
		}
	}

	final SESession getSession(String readerName, String ownerId) {
		synchronized (this) {
			SESession session = null;
			// A one-entry map serves as a composite key, since maps compare by their entries. Two
			// calls with reader A and owner W build equal keys and share one session.
			Map key = new HashMap();
			key.put(readerName, ownerId);
			if (sessions.containsKey(key)) {
				session = (SESession) sessions.get(key);
			}
			if (session == null) {
				session = new SESession(readerName, ownerId);
				sessions.put(key, session);
			}
			return session;
		}
	}
}
