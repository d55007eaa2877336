/*
 * Selects an applet by closing any open channel and opening a new logical channel for the given
 * AID, then returns the select response.
 */
package com.calnelio.tsm.secureElementLayer.connection;

final class SelectAidTask extends ConnectionTask {
    final SecureElementConnection connection;
    final String aid;

    SelectAidTask(final SecureElementConnection parent, final String aid) {
        this.connection = parent;
        this.aid = aid;
    }

    public final Object call() {
        if (this.connection.channel != null && !this.connection.channel.isClosed()) {
            this.connection.channel.close();
            // Clearing the field means that if openChannel swallows an error, for example an AID
            // that is not found, the check below sees null.
            this.connection.channel = null;
        }
        this.connection.openChannel(this.aid);
        byte[] SELECT_RESULT = this.connection.getSelectResponse();
        // No usable channel: report the selection failure as status word AAAA
        if (this.connection.channel == null || this.connection.channel.isClosed()) {
            SELECT_RESULT = new byte[]{(byte)0xAA, (byte)0xAA};
        }
        return SELECT_RESULT;
    }
}
