/*
 * Clears a per-link flag after the native side reports that it has stopped working. A non-current
 * link has the flag cleared if it is atrophied and is cancelled otherwise. For the current link,
 * the flag is cleared only while outer.sendable and outer.allowed are set and the flag is still
 * on; beatHeart is then called. If beatHeart returns false, the link is killed with reason 10.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeHuaweiOffEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeHuaweiOffEvent(AmnetLongLink outer, AmnetLongLink.Link l, long id) {
        outer.super(l, id);
        this.outer = outer;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeHuaweiOffEvent");
            outer.owner.diagnoseFinal("amnet_event");

            if (l != outer.current) {
                if (l.getGroup() == outer.atrophied) {
                    l.putHuawei(false);
                }
                else {
                    outer.cancel(l);
                }

                return;
            }
            else if (outer.sendable && outer.allowed && l.getHuawei()) {
                outer.owner.record(2, "-AMNET-LINK", "The huawei-bastet loses effectiveness.");

                l.putHuawei(false);

                if (!outer.beatHeart()) {
                    outer.actLink = "2";
                    outer.reason = 10;
                    outer.murder(true, false);
                }
            }

            return;
        }

        return;
    }

}
