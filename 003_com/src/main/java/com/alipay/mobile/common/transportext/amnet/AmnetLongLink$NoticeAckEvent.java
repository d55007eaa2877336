/*
 * Forwards an acknowledgement for sequence seq, with ack time tmAck, to the owner. The event must
 * still match the link's identification, and the link must be either the current link or in the
 * atrophied group; any other matching link is cancelled. Every handled event is written to the
 * diagnostics first.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeAckEvent extends AmnetLongLink.Event implements Runnable {
    private long seq;
    private long tmAck;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeAckEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id, long s, long a) {
        outer.super(l, id);
        this.outer = outer;
        seq = s;
        tmAck = a;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeAckEvent");
            outer.owner.diagnoseUpdate(String.valueOf(seq));
            outer.owner.diagnoseUpdate(String.valueOf(tmAck));
            outer.owner.diagnoseFinal("amnet_event");

            if ((l == outer.current) || (l.getGroup() == outer.atrophied)) {
                outer.owner.acknowledge(seq, tmAck, l);
            }
            else {
                outer.cancel(l);
            }

            return;
        }

        return;
    }

}
