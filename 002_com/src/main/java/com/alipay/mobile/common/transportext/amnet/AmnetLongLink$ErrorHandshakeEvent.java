/*
 * Handles a handshake failure on a link whose identification still matches, writing an
 * amnet_ssl_failed diagnosis with code 7 and setting reason 8. For the current link it also clears
 * the saved session, records the error, reports panic 7, puts the certificate message on the
 * link's separating report, calls safety and restarts the link. An atrophied-group link is erased,
 * and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorHandshakeEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private String _certMsg;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorHandshakeEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String text, String certMsg) {
        this.this$0 = this$0;
        super(link, identification, text);
        this._certMsg = certMsg;
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("7");
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_ssl_failed");
            this.this$0.reason = 8;
            if (link == this.this$0.current) {
                // Stores null under the session key, which clears the saved session before the
                // link is restarted.
                this.this$0.owner.putByte(this.this$0.keySession(), null, false, true);
                this.this$0.owner.record(3, "-AMNET-ERR-SSL-INIT", errMsg);
                this.this$0.panic(link, 7, errMsg);
                // The certificate message is set on the report after panic has run and before
                // safety and murder.
                link.getSeparatingRpt().extMsg = this._certMsg;
                this.this$0.safety();
                this.this$0.actLink = "3";
                this.this$0.murder(this.this$0.necessary(), false);
                return;
            } else if (link.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(link);
                return;
            } else {
                this.this$0.cancel(link);
                return;
            }
        }
    }
}
