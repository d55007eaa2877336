/*
 * Makes sure the connection manager has a secure element connection for a reader name and returns
 * the name callers should use.
 */
package com.alipay.android.phone.seauthenticator.iotauth.tsm;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.calnelio.tsm.secureElementLayer.manager.SEConnectionManager;
import com.calnelio.tsm.secureElementLayer.protocol.SEConfiguration;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;

import java.util.Arrays;
import java.util.List;

public class TSMUtil {
	/**
	 * Holds the same value that addESEConnection passes literally to setIDManagerAID.
	 */
	public static final String CARD_MANAGER_AID = "A00000000353504200080815";

	public static String addESEConnection(SEConnectionManager manager, String readerName,
			String uniqueId) {
		String connectionName = readerName;
		// Matching uses equals between the reader name and the manager's connection names.
		List connections = Arrays.asList(manager.getAllConnections());
		try {
			// If the name is already present, no connection is added and the given reader name is
			// returned unchanged.
			if (!connections.contains(connectionName)) {
				SEConfiguration configuration = new SEConfiguration();
				configuration.setType(2);
				configuration.setIDManagerAID("A00000000353504200080815");
				configuration.setUniqueID(uniqueId);
				// The connection timeout is 120000 ms, that is, two minutes.
				configuration.setSeConnectionTimeout(120000);
				// The manager chooses the new connection's name, which replaces readerName as the
				// return value.
				connectionName = manager.addSEConnection(configuration);

				StringBuilder message = new StringBuilder("type: ");
				message.append(configuration.getType());
				message.append("");
				AuthenticatorLOG.fpInfo(message.toString());

				message = new StringBuilder("Proxy Reader name: ");
				message.append(connectionName);
				message.append("");
				AuthenticatorLOG.fpInfo(message.toString());
			}
		} catch (SEException e) {
			// When adding fails, the error is logged and the original reader name is still
			// returned.
			StringBuilder message = new StringBuilder("Unable to add Connection: ");
			message.append(e.getMessage());
			AuthenticatorLOG.error(message.toString());
		}

		return connectionName;
	}
}
