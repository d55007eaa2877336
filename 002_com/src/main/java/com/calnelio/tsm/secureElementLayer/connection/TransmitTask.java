/*
 * Sends one APDU over the connection's current logical channel and returns the raw response. An
 * I/O failure becomes SEException.
 */
package com.calnelio.tsm.secureElementLayer.connection;

import com.calnelio.tsm.secureElementLayer.protocol.SEException;

import java.io.IOException;

final class TransmitTask extends ConnectionTask {
    final SecureElementConnection connection;
    final byte[] apdu;

    TransmitTask(final SecureElementConnection parent, final byte[] apdu) {
        this.connection = parent;
        this.apdu = apdu;
    }

    private byte[] transmitApdu() {
        try {
            // SecureElementConnection.transmit checks that the channel is open before queuing this
            // task.
            return this.connection.channel.transmit(this.apdu);
        } catch (IOException e) {
            throw new SEException(e);
        }
    }

    public final Object call() {
        return transmitApdu();
    }
}
