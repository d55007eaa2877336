// Stand-in for the Open Mobile API's Session (a session with one secure element; not served by
// Maven Central). Only the members the project calls.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Session {

    private boolean closed;

    public byte[] getATR() {
        return null;
    }

    public Channel openLogicalChannel(byte[] aid) throws IOException {
        throw new IOException("Secure Element is not present");
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }
}
