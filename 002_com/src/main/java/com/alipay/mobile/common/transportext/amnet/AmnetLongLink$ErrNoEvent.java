/*
 * Error event whose text joins the number and message, e.g. 104 and "reset" give "104 - reset".
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$ErrNoEvent extends AmnetLongLink$ErrEvent {
    public AmnetLongLink$ErrNoEvent(AmnetLongLink.Link link, long identification, int errNo, String error) {
        super(link, identification, errNo + " - " + error);
    }
}
