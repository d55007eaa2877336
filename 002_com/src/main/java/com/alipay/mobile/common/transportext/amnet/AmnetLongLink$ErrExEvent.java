/*
 * Handles a generic link error on the owner's handler. When the event's identification still
 * matches its link, it writes an amnet_link_error diagnosis with the code and text, then sets the
 * close reason. The current link is recorded under the subclass's key, reported through panic and
 * restarted through murder. A link of the atrophied group is erased, and any other link is
 * cancelled. Subclasses only choose the text, the code and the record key.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrExEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private int code;
    private String key;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrExEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, String text, int code, String key) {
        this.this$0 = this$0;
        super(link, identification, text);
        this.code = code;
        this.key = key;
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        // A stale event, whose link has since taken another identification, does nothing.
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate(String.valueOf(this.code));
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseFinal("amnet_link_error");
            // Codes 10 and 11 map to reason 11, and every other code maps to reason 3; for example
            // the link error's code 6 gives 3.
            this.this$0.reason = (11 == this.code || 10 == this.code) ? 11 : 3;
            if (link == this.this$0.current) {
                this.this$0.owner.record(3, this.key, errMsg);
                this.this$0.panic(link, this.code, errMsg);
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
