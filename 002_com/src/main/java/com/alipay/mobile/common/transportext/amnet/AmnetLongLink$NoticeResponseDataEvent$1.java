/*
 * Runnable that cancels one captured link through the response event's outer object, so the data
 * event can post the cancellation to the owner's handler instead of cancelling inline.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeResponseDataEvent$1 implements Runnable {
    final AmnetLongLink.Link link;
    final AmnetLongLink$NoticeResponseDataEvent event;

    AmnetLongLink$NoticeResponseDataEvent$1(final AmnetLongLink$NoticeResponseDataEvent event, final AmnetLongLink.Link link) {
        this.event = event;
        this.link = link;
    }

    public void run() {
        this.event.outer.cancel(this.link);
    }
}
