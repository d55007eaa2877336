/*
 * Handles a compression error on a link whose identification still matches. It first writes a
 * diagnosis with the zip type, error code, text and close flag. With close set, that compression
 * type is downgraded, and then the current link is restarted with reason 14 or an atrophied-group
 * link is erased. Without close, only the current link gets a panic on the owner's linkage and
 * stays up. Any link that is neither current nor in the atrophied group is cancelled.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrorCompressionEvent extends AmnetLongLink$ErrEvent implements Runnable {
    private boolean _close;
    private int _errCode;
    private int _zipType;
    final AmnetLongLink this$0;

    public AmnetLongLink$ErrorCompressionEvent(AmnetLongLink this$0, AmnetLongLink.Link link, long identification, int zipType, int errCode, String text, boolean close) {
        this.this$0 = this$0;
        super(link, identification, text);
        this._zipType = -1;
        this._close = false;
        this._zipType = zipType;
        this._errCode = errCode;
        this._close = close;
    }

    public void run() {
        AmnetLongLink.Link link = whose();
        if (identification() == link.identification()) {
            String errMsg = information();
            this.this$0.owner.diagnoseInit(String.valueOf(link.getCid()), null);
            this.this$0.owner.diagnoseUpdate("ErrorCompressionEvent");
            this.this$0.owner.diagnoseUpdate(String.valueOf(this._zipType));
            this.this$0.owner.diagnoseUpdate(String.valueOf(this._errCode));
            this.this$0.owner.diagnoseUpdate(errMsg);
            this.this$0.owner.diagnoseUpdate(String.valueOf(this._close));
            this.this$0.owner.diagnoseFinal("amnet_event");
            // Only the current link or an atrophied-group link is handled inside this block, and
            // each of its branches returns; every other link reaches cancel below.
            if (link == this.this$0.current || link.getGroup() == this.this$0.atrophied) {
                if (this._close) {
                    // The downgrade runs before teardown, for both the current and the atrophied
                    // case.
                    this.this$0.downgradeCompression(this._zipType);
                    if (link == this.this$0.current) {
                        this.this$0.reason = 14;
                        this.this$0.panic(link, this._errCode, errMsg);
                        this.this$0.actLink = "3";
                        // Unlike most handlers here, murder gets true as its first argument
                        // instead of necessary().
                        this.this$0.murder(true, false);
                        return;
                    } else if (link.getGroup() == this.this$0.atrophied) {
                        this.this$0.erase(link);
                        return;
                    } else {
                        return;
                    }
                } else if (link == this.this$0.current) {
                    // Without close, the error is reported through the owner's linkage and the
                    // current link is not torn down; an atrophied link is left untouched.
                    this.this$0.owner.linkage.panic(this._errCode, errMsg);
                    return;
                } else {
                    return;
                }
            }
            this.this$0.cancel(link);
        }
    }
}
