package com.alipay.mobile.common.transportext.amnet;

/**
 * Base for the events an explorer link posts to its handler. Each event carries the link it
 * belongs to, and the link's identification at the time it was posted.
 */
class AmnetExplorer$Event extends AmnetObj.Event {
    private AmnetExplorer$Link connection;

    public AmnetExplorer$Event(AmnetExplorer$Link connection, long identification) {
        super(identification);
        this.connection = connection;
    }

    public final AmnetExplorer$Link whose() {
        return this.connection;
    }
}
