package com.calnelio.tsm.secureElementLayer.manager;

import android.text.TextUtils;

import com.calnelio.tsm.common.utils.FormatException;
import com.calnelio.tsm.common.utils.HexaUtils;
import com.calnelio.tsm.secureElementLayer.protocol.ISEConnection;
import com.calnelio.tsm.secureElementLayer.protocol.SEConcurrentException;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionException;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionStatus;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;

/**
 * Represents a session on an SE connection, held by an owner.
 * The session can lock the connection for its owner.
 *  
 */
public final class SESession {

	/**
	 * ID_TYPE_CPLC and ID_TYPE_CUD are the only idType values getUniqueId(int) accepts.
	 */
	public static final int ID_TYPE_CPLC = 0;
	public static final int ID_TYPE_CUD = 1;
	
	/**
	 * ISO 7816-4 SELECT by DF name: CLA, INS, P1 = 04, P2.
	 */
	private static final byte[] SELECT_HEADER = {0x00,
		(byte) 0xA4,
		(byte) 0x04,
		0x00
	};
	
	private static final String TAG = SESession.class.getName();

	private ISEConnection connection;
	private String readerName;
	private ConnectionRegistry registry;
	private String ownerId;

	/**
	 * The connection is bound once, here. The constructor throws IllegalStateException when none
	 * was added for readerName.
	 */
	SESession(String readerName, String ownerId) {
		try {
			connection = SEConnectionManager.getInstance().getConnection(
					readerName);
		} catch (SEException e) {
			throw new IllegalStateException(
					"SE Connection is null or has not been added to the SE Connection Manager: "
							+ e.getMessage());
		}
		registry = ConnectionRegistry.getInstance();
		this.ownerId = ownerId;
		this.readerName = readerName;
	}

	/**
	 * Busy is checked before lock ownership. The owner holding the lock passes.
	 */
	private void checkAvailability() {
		if (getStatus() == SEConnectionStatus.STATUS_BUSY) {
			throw new SEConnectionException(
					"Secure Element is currently exchanging data");
		}
		if (registry.isLockedByOther(readerName, ownerId)) {
			throw new SEConcurrentException(
					"SE Connection is currently being used by another module",
					registry.getLock(readerName));
		}
	}

	/**
	 * Lock the connection represented by the session in a transactional mode.
	 * In this mode, the connection cannot be used by another associated
	 * session. Otherwise the SESession throws a SEConcurrentException.
	 * Therefore, the user should acquire a lock only if necessary. Then, this
	 * lock needs to be released after using the connection by
	 * SESession.releaseLock().
	 * 
	 * @throws SEConcurrentException
	 *             - the connection is in transactional mode.
	 * @throws SEConnectionException
	 *             - the connection status is busy
	 */
	public synchronized void acquireLock() {
		// synchronized covers this session only. Exclusion across sessions comes from
		// registry.lock, which rechecks under the registry's monitor. The same owner may lock
		// again.
		checkAvailability();
		registry.lock(readerName, ownerId);
	}

	/**
	 * Closes the SE connection. Resources are released.
	 * 
	 * @throws SEException
	 */

	public void closeConnection() {
		// Closing an already closed connection is a no-op. The cached SELECT reply is dropped
		// because a new channel must select again.
		if (getStatus() != SEConnectionStatus.STATUS_CLOSE) {
			checkAvailability();
			connection.close();
			if (registry.getCachedResponse(readerName) != null) {
				registry.cacheResponse(readerName, null, null);
			}
		}
	}

	/**
	 * Exchanges APDUs over the SE session.
	 * 
	 * @param command
	 *            - the command APDU
	 * @return the response APDU
	 */
	public byte[] exchangeData(byte[] command) {
		boolean requestedOverEse;
		byte[] response = null;
		CachedResponse cachedResponse = null;
		// Serializes exchanges on this session only. Other sessions on the same reader are held
		// off by the lock and busy checks.
		synchronized (this) {
			boolean toSend = true;
			checkAvailability();
			String commandHex = "";
			// only SELECT by name commands are cached
			requestedOverEse = command != null && command.length > 4
					&& command[1] == (byte) 0xA4 && command[2] == 0x4;
			// try to get cached data
			if (requestedOverEse) {
				// Lc is read unsigned. For example, 00 A4 04 00 02 11 22 00 gives commandHex
				// "1122". A command shorter than 5 + Lc bytes makes arraycopy throw.
				byte[] commandData = new byte[command[4] & 0xFF];
				System.arraycopy(command, 5, commandData, 0, commandData.length);
				commandHex = HexaUtils.byteArrayToHexaStr(commandData, "");
				cachedResponse = registry.getCachedResponse(readerName);
				if (cachedResponse != null) {
					String cmdHex = cachedResponse.getCommandHex();
					// The cache is keyed per reader, not per owner, so sessions of different
					// owners share one entry.
					if (cmdHex != null && cmdHex.equals(commandHex)) {
						// if cached data matches the command, don't send
						toSend = false;
						if (cachedResponse.getResponseData() != null) {
							// Returns a copy, so callers cannot alter the cached bytes.
							response = new byte[cachedResponse
									.getResponseData().length];
							System.arraycopy(cachedResponse.getResponseData(),
									0, response, 0, cachedResponse
											.getResponseData().length);
						}
					} else {
						// otherwise clear the cache
						// it will be updated in the next step
						if (getStatus() != SEConnectionStatus.STATUS_CLOSE) {
							// A different AID closes the channel, which also clears the cache, so
							// the new SELECT runs on a freshly opened channel.
							closeConnection();
						}
					}
				}
			}
			// re-open the connection
			if (getStatus() == SEConnectionStatus.STATUS_CLOSE) {
				openConnection();
			}
			if (toSend) {
				// send data
				response = connection.exchangeData(command);
				// if all is success and the data needs caching
				if (requestedOverEse && ResponseValidator.isSuccess(response)) {
					registry.cacheResponse(readerName, commandHex, response);
				}
			}
		}
		return response;
	}

	/**
	 * Returns the data of the last exchange between the session and the
	 * connection, as reported by the connection.
	 * 
	 * @return String[2] [0]: SENT Data <br/>
	 *         [1]: RECEIVED Data
	 */
	public String[] getLastExchangedData() {
		return connection.getLastExchangedData();
	}

	/**
	 * @return the reader name associated with the session.
	 */
	public String getReaderName() {
		return readerName;
	}

	/**
	 * Get the connection status.
	 * 
	 * @return the SEConnectionStatus.
	 */
	public SEConnectionStatus getStatus() {
		SEConnectionStatus status = connection.getStatus();
		// A null status is treated as closed.
		return (status == null) ? SEConnectionStatus.STATUS_CLOSE : status;
	}

	/**
	 * Retrieves the default unique ID of the secure element.
	 * 
	 * @return the unique ID
	 * @throws SEException
	 */
	public String getUniqueId() {
		return getUniqueIdInternal(true, -1);
	}

	/**
	 * Retrieves the unique ID depending on the one wanted by the user (CPLC
	 * or CUID).
	 * 
	 * @param idType
	 *            - the idType wanted by the user
	 * @return the Unique Id
	 */
	public String getUniqueId(int idType) {
		return getUniqueIdInternal(false, idType);
	}

	/**
	 * Retrieves the unique ID depending on the one wanted by the user (CPLC
	 * or CUID).
	 * 
	 * @param idType
	 *            - the idType wanted by the user
	 * @param length
	 *            - length wanted for the unique ID
	 * @return the UniqueId depending on the length wanted
	 */
	public String getUniqueId(int idType, int length) {
		String uid = getUniqueId(idType);
		// length counts bytes, two hex characters each. For example, "0102030405" with length 2
		// gives "0102". If length is too large, the whole id is returned. A negative length makes
		// substring throw.
		if (uid != null && length * 2 <= uid.length()) {
			uid = uid.substring(0, length * 2);
		}
		return uid;
	}

	private String getUniqueIdInternal(boolean isDefaultCall, int idType) {
		checkAvailability();
		String uniqueId = "";
		// Opens directly. Availability was already checked above.
		if (getStatus() == SEConnectionStatus.STATUS_CLOSE) {
			connection.open();
		}
		boolean lockTaken = false;
		// lock only if nobody holds the lock yet; a concurrent lock is not an error here
		try {
			if (registry.getLock(readerName) == null) {
				acquireLock();
				lockTaken = true;
			}
		} catch (SEConcurrentException e) {
			lockTaken = false;
		}
		// An invalid idType throws only after the connection is open; the finally block still
		// closes it and releases a lock this call took.
		try {
			if (isDefaultCall) {
				uniqueId = connection.getUniqueID();
			} else {
				if (idType == ID_TYPE_CPLC
						|| idType == ID_TYPE_CUD) {
					uniqueId = connection.getUniqueID(idType);
				} else {
					throw new SEException("Invalid idType entered");
				}
			}
		} finally {
			try {
				// The connection is closed even if it was open before the call, and the cached
				// SELECT reply goes with it.
				connection.close();
				if (registry.getCachedResponse(readerName) != null) {
					registry.cacheResponse(readerName, null, null);
				}
			} catch (SEException e) {
				// a failure while closing does not hide the result
			} finally {
				// A lock the owner already held before the call is kept.
				if (lockTaken) {
					releaseLock();
				}
			}
		}
		return uniqueId;
	}

	/**
	 * Retrieve various informations (name, version, ...) from the Secure
	 * Element.
	 * 
	 * @return a string containing all informations.
	 */
	public String getVersions() {
		return connection.getVersions();
	}

	/**
	 * Opens the SE connection to be used.
	 * 
	 * @throws SEException
	 */
	public final void openConnection() {
		// No-op when the connection is already open.
		if (getStatus() == SEConnectionStatus.STATUS_CLOSE) {
			checkAvailability();
			connection.open();
		}
	}

	/**
	 * Releases the lock taken by the SESession.
	 * 
	 */
	public synchronized void releaseLock() {
		// Throws SEConcurrentException when another owner holds the lock; a no-op when no lock is
		// held.
		registry.unlock(readerName, ownerId);
	}

	/**
	 * Select the applet specified by an AID.
	 * 
	 * @param aid
	 *            - the AID of the targeted application on the secure element
	 * @return the select command response APDU
	 */
	public byte[] select(final String aid) {
		byte[] response = null;
		// create command buffer
		byte[] aidBin = null;
		// Header plus the trailing Le byte. The Lc byte and the AID are added below.
		int len = SELECT_HEADER.length + 1;
		if (TextUtils.isEmpty(aid)) {
			throw new IllegalArgumentException("Invalid AID");
		}
		if (aid != null) {
			// Odd-length strings are rejected. Non-hex characters are rejected through
			// FormatException.
			if (aid.length() % 2 != 0) {
				throw new IllegalArgumentException("Invalid AID");
			}
			try {
				aidBin = HexaUtils.hexaStrToByteArray(aid);
				len += aidBin.length + 1;
			} catch (FormatException e) {
				throw new IllegalArgumentException("Invalid AID");
			}
		}
		byte[] data = new byte[len];
		System.arraycopy(SELECT_HEADER, 0, data, 0, SELECT_HEADER.length);
		if (aid != null) {
			data[4] = (byte) aidBin.length;
			// For example, aid "1122": len = 4 + 1 + 2 + 1 = 8, giving 00 A4 04 00 02 11 22 00.
			System.arraycopy(aidBin, 0, data, 5, aidBin.length);
		}
		// Le = 00 is the last byte.
		data[data.length - 1] = 0;
		response = exchangeData(data);
		return response;
	}

	@Override
	public String toString() {
		return "[SESession]" + readerName + " >> " + ownerId;
	}
}
