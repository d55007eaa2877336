package com.calnelio.tsm.agentlibrary.apdu;

import android.text.TextUtils;

import com.calnelio.tsm.secureElementLayer.manager.SEConnectionManager;
import com.calnelio.tsm.secureElementLayer.manager.SESession;
import com.calnelio.tsm.secureElementLayer.protocol.SEConcurrentException;
import com.calnelio.tsm.secureElementLayer.protocol.SEConnectionException;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;

import java.util.Arrays;

/**
 * The SecureElementConnection allows the acquisition and release of the Secure Element connection
 * 
 */
final class SecureElementConnection
{

	private static final String TAG = SecureElementConnection.class.getName();

	private String mReaderName;
	private SESession session;

	/**
	 * Creates a new SecureElementConnection
	 */
	private SecureElementConnection()
	{
		super();
	}

	SecureElementConnection(byte unused)
	{
		this();
	}

	/**
	 * Returns the singleton instance of the SecureElementConnection
	 * 
	 * @return an instance of SecureElementConnection
	 */
	public static SecureElementConnection getInstance()
    {
		return SecureElementConnectionHolder.instance;
	}

	/**
	 * Connects to a secure element
	 * 
	 * @param readerName
	 *            name of the reader to connect to
	 */
	final void connect(String readerName)
    {
		// The reader name must match an active connection exactly. The reuse check below ignores
		// case.
		if (!Arrays.asList(SEConnectionManager.getInstance().getAllConnections()).contains(readerName))
		{
			throw new SEConnectionException("Reader is not connected");
		}
		else
		{
			// The session is reused for the same reader name, ignoring case. Otherwise a new one
			// is requested under the client name "ProvisioningProxy".
			if ((session == null) || !readerName.equalsIgnoreCase(mReaderName))
			{
				session = SEConnectionManager.getInstance().getSESession(readerName, "ProvisioningProxy");
				mReaderName = readerName;
			}
			// The connection is opened on every call, including when the session is reused.
			session.openConnection();
		}
	}

	/**
	 * Exchanges data with the secure element
	 * 
	 * @param request
	 *            the bytes to exchange with the secure element
	 * @return a byte array representing the secure element response
	 */
	final byte[] exchange(byte[] request)
    {
		// session stays null until connect succeeds, so exchange, openSession and acquireLock need
		// a prior connect.
		return session.exchangeData(request);
	}

	final void openSession()
    {
		session.openConnection();
	}

	final void releaseLock()
    {
		// Without a session this does nothing. Lock release failures are swallowed.
		if (session != null)
        {
			try
            {
				session.releaseLock();
			}
            catch (SEConcurrentException e)
            {
			}
		}
	}

	final void acquireLock() throws SEConcurrentException, SEConnectionException
    {
		session.acquireLock();
	}

	final void closeSession()
    {
		if (session != null)
		{
			try
            {
				session.closeConnection();
			}
            catch (SEException e)
            {
			}
		}
	}

	/**
	     * Returns the unique ID of the secure element and closes the connection
	     */
	    final String getUniqueId()
	    {
	        // Returns an empty string when the ID cannot be read.
	        String UUID = "";

	        try
	        {
	            UUID = session.getUniqueId();

	            // Is this an embedded?
	            if ((session.getReaderName().startsWith("eSE")) && (!TextUtils.isEmpty(UUID)) && (UUID.length() > 36))
	            {
	                // Keep only the first 36 characters
	                UUID = UUID.substring(0, 36);
	            }
	        }
	        catch (SEException e)
	        {
	            new StringBuilder("Unable to retrieve unique ID: ").append(e.getMessage());
	        }
	        finally
	        {
	        	// The connection is closed even on success, so a later exchange needs openSession
	        	// or connect first.
	        	closeSession();
	        }
	        return UUID;

	    }

}
