package com.alipay.mobile.common.transportext.amnet;

/**
 * Binds an event to the link it came from. whose() returns that link for the identification check.
 */
class AmnetLongLink$Event extends AmnetObj$Event {
    private AmnetLongLink$Link connection;

    public AmnetLongLink$Event(AmnetLongLink$Link connection, long identification) {
        super(identification);
        this.connection = connection;
    }

    public final AmnetLongLink$Link whose() {
        return this.connection;
    }
}
