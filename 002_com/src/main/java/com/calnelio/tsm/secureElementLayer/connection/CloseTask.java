/*
 * Closes the connection's logical channel and then its session, each only when it exists and is
 * still open. It runs on the connection's executor like the other tasks and returns null.
 */
package com.calnelio.tsm.secureElementLayer.connection;

final class CloseTask extends ConnectionTask {
    final SecureElementConnection connection;

    CloseTask(final SecureElementConnection parent) {
        this.connection = parent;
    }

    public final Object call() {
        if(this.connection.channel != null && !this.connection.channel.isClosed()) {
            this.connection.channel.close();
        }
        if(this.connection.session != null && !this.connection.session.isClosed()) {
            this.connection.session.close();
        }
        return null;
    }
}
