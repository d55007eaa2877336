/*
 * Converts the dictionary id bytes to a string and logs it. The string goes to the current link
 * through noticeSpannerDictId only when it is non-null and non-empty. A matching link that is
 * neither current nor atrophied is cancelled. An atrophied link, an empty or null id, or an event
 * whose identification no longer matches changes nothing.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeDictIdEvent extends AmnetLongLink.Event implements Runnable {
    private byte[] _dictId;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeDictIdEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id, byte[] bytes) {
        outer.super(l, id);
        this.outer = outer;
        _dictId = bytes;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            String str =AmnetUtil.convert(_dictId);
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeDictIdEvent");
            outer.owner.diagnoseUpdate(str);
            outer.owner.diagnoseFinal("amnet_event");

            if (l == outer.current) {
                if ((str != null) && !str.isEmpty()) {
                    l.noticeSpannerDictId(str);
                    return;
                }
            }
            else if (l.getGroup() != outer.atrophied) {
                outer.cancel(l);
                return;
            }

            return;
        }

        return;
    }
}
