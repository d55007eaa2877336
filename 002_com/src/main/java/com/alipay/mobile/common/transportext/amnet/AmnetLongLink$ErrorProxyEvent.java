/*
 * Handles a proxy that cannot reach the server, using a fixed message. When the identification
 * still matches, it writes an amnet_link_error diagnosis with code 11 and sets reason 3. The
 * current link is recorded under the proxy key, reported with panic 11 and restarted. A link of
 * the atrophied group is erased, and any other link is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorProxyEvent extends AmnetLongLink$ErrEvent implements Runnable {
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorProxyEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification) {
        this.this$0 = this$0;
        super(link, identification, "The proxy can not connect the server.");
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("11");
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_link_error");
            this.this$0.reason = 3;
            if (link == this.this$0.current) {
                this.this$0.owner.record(3, "-AMNET-ERR-PROXY", errMsg);
                this.this$0.panic(link, 11, errMsg);
                this.this$0.actLink = "3";
                this.this$0.murder(this.this$0.necessary(), false);
            } else if (link.getGroup() == this.this$0.atrophied) {
                this.this$0.erase(link);
            } else {
                this.this$0.cancel(link);
            }
        }
    }
}
