package com.alipay.mobile.common.transportext.amnet;

/**
 * Keeps the missile order the link server last gave: extra links to the listed addresses, sending
 * static or random data at a set rate for a while, to measure the server side under load. One order
 * is armed at a time; a later one replaces it, and an order with on false withdraws the order with
 * its id. Firing the links needs a native missile link, which this client does not carry, so an
 * armed order is only kept and logged.
 */
class AmnetFlood {
    private static final String TAG = "-AMNET-MISSILE";

    final AmnetObj owner;
    private long id = -1;
    private Configuration$Missile cfg = null;
    private byte[] session = null;
    private byte[] cache = null;
    private boolean armed = false;

    AmnetFlood(AmnetObj owner) {
        this.owner = owner;
    }

    /**
     * fromServer is true for an order that came over the long link; session and cache are the
     * saved MTLS ticket and cache the missile links would resume with, null when none is saved.
     */
    public void execute(long id, boolean on, boolean fromServer, byte[] session, byte[] cache, Configuration$Missile cfg) {
        if (!on) {
            if (this.armed && this.id == id) {
                disarm();
                this.owner.record(1, TAG, "The missile " + id + " is withdrawn.");
            } else {
                this.owner.record(1, TAG, "No missile " + id + " to withdraw.");
            }
            return;
        }
        if (cfg == null || cfg.address == null || cfg.address.isEmpty()) {
            this.owner.record(2, TAG, "The missile " + id + " names no target, so it is ignored.");
            return;
        }
        if (cfg.wifi && this.owner.network.typeOfNet() != Configuration.NW_WIFI) {
            this.owner.record(1, TAG, "The missile " + id + " is for WIFI only, so it is ignored.");
            return;
        }
        if (this.armed && this.id != id) {
            this.owner.record(1, TAG, "The missile " + this.id + " is replaced by " + id + ".");
        }
        this.id = id;
        this.cfg = cfg;
        this.session = session;
        this.cache = cache;
        this.armed = true;
        this.owner.record(1, TAG, "The missile " + id + " is armed" + (fromServer ? " by the server" : "")
                + ": targets=" + cfg.address.size()
                + ", links=" + cfg.link
                + ", tps=" + cfg.tps
                + ", delay=" + cfg.delay
                + ", duration=" + cfg.duration
                + ", static=" + (cfg.static_data == null ? 0 : cfg.static_data.size())
                + ", dynamic=" + cfg.dynamic_min + "-" + cfg.dynamic_max
                + ", ticket=" + (session != null) + ".");
    }

    private void disarm() {
        this.armed = false;
        this.id = -1;
        this.cfg = null;
        this.session = null;
        this.cache = null;
    }
}
