// Stand-in for the connection of a phone maker's push SDK (outside SDK; its push server is not
// reached here, so binding sends nothing). Only the members the project calls.
package com.xiaomi.smack;

import com.xiaomi.push.service.aq;

public class Connection {
    private final String host;

    public Connection(String host) {
        this.host = host;
    }

    public String getHost() {
        return this.host;
    }

    /** Asks the server to bind the client channel. */
    public void a(aq.b client) {
    }

    /** Closes the connection. */
    public void i() {
    }
}
