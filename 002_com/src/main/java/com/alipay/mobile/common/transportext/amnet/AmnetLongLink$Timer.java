package com.alipay.mobile.common.transportext.amnet;

/**
 * Base for the long-link timers. On a start failure it either logs or raises a panic on the given
 * link.
 */
abstract class AmnetLongLink$Timer extends AmnetObj$Timer {
    final AmnetLongLink outer;

    public AmnetLongLink$Timer(AmnetLongLink link, String name) {
        super(name);
        this.outer = link;
    }

    public boolean begin(long delayMs, AmnetLongLink$Link link) {
        boolean opened = false;
        boolean result;
        String message;
        String suffix;
        if(!this.doBegin(delayMs)) {
            result = opened;
            message = "Can not open the " + this.self + "-timer.";
            // With no link there is nothing to panic on, so the failure is logged at level 3 with
            // its cause.
            if(link == null) {
                StringBuilder builder = (new StringBuilder()).append(message);
                if(this.errMem) {
                    suffix = " (memory)";
                } else {
                    suffix = " (system)";
                }

                message = builder.append(suffix).toString();
                this.outer.owner.record(3, "-AMNET-TMR", message);
            } else {
                // Panic codes follow the linkage table: 4 is SYSTEM and 5 is MEMORY, as chosen by
                // errMem.
                byte errorCode = 4;
                if(this.errMem) {
                    errorCode = 5;
                }

                this.outer.panic(link, errorCode, message);
            }
        } else {
            AmnetObj owner = this.outer.owner;
            message = "The " + this.self + "-timer is started. (" + delayMs + "ms)";
            owner.record(0, "-AMNET-TMR", message);
            result = true;
        }

        return result;
    }

    /**
     * A failed close is only logged at level 2. It never panics, even with a link.
     */
    public void end() {
        String message;
        if(this.doEnd()) {
            this.outer.owner.record(0, "-AMNET-TMR", "The " + this.self + "-timer is stopped.");
        } else {
            message = "Can not close the " + this.self + "-timer.";
            if(this.errMem) {
                message = message + " (memory)";
            }

            if(this.errSys) {
                message = message + " (system)";
            }

            this.outer.owner.record(2, "-AMNET-TMR", message);
        }

    }
}
