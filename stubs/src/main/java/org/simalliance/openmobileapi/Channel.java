// Stand-in for the Open Mobile API's Channel (a logical channel to an applet of the secure
// element; not served by Maven Central). Only the members the project calls.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Channel {

    private boolean closed;

    public byte[] transmit(byte[] command) throws IOException {
        throw new IOException("Channel is closed");
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
