// Stand-in for the Open Mobile API's Reader (a secure element slot of the handset; not served by
// Maven Central). Only the members the project calls. The stand-in service hands out no readers,
// so none of these is reached on this handset.
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Reader {

    private final String name;

    Reader(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSecureElementPresent() {
        return false;
    }

    public Session openSession() throws IOException {
        throw new IOException("Secure Element is not present");
    }
}
