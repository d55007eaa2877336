/*
 * Builds secure element connections and returns them through the ISEConnection interface.
 */
package com.calnelio.tsm.secureElementLayer.connection;

import android.content.Context;

import com.calnelio.tsm.secureElementLayer.protocol.ISEConnection;
import com.calnelio.tsm.secureElementLayer.protocol.SEConfiguration;
import com.calnelio.tsm.secureElementLayer.protocol.SEException;

public final class SecureElementConnectionFactory {
    public static ISEConnection create(final String seName, final SEConfiguration configuration, final Context context) {
        // A configuration type of -1 is rejected before any connection is made. Any other value
        // yields a new connection in STATUS_CLOSE.
        if (configuration.getType() == -1) {
            throw new SEException("Impossible to instantiate the secure element connection. Type unknown or unavailable.");
        }
        return new SecureElementConnection(seName, configuration, context);
    }
}
