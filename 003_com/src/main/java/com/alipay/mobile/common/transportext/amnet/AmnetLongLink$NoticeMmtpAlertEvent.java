/*
 * Turns a compression alert from a link into a compression downgrade and a link reset. A matching
 * link that is neither current nor atrophied is cancelled. For the other links, the errno and zip
 * type are mapped to a failure code and text, and unknown combinations are ignored. Compression is
 * then downgraded for the zip type. The current link is reported and killed with reason 14, and an
 * atrophied link is erased.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$NoticeMmtpAlertEvent extends AmnetLongLink.Event implements Runnable {
    private int _errno;
    private long _errSeq;
    private int _zipType;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeMmtpAlertEvent(AmnetLongLink outer, AmnetLongLink.Link l, long io, int en, long s, int zt) {
        outer.super(l, io);
        this.outer = outer;
        _errno = en;
        _errSeq = s;
        _zipType = zt;
    }

    @Override
    public void run() {
        AmnetLongLink.Link l = whose();
        if (identification() == l.identification()) {
            outer.owner.diagnoseInit(String.valueOf(l.getCid()), null);
            outer.owner.diagnoseUpdate("NoticeMmtpAlertEvent");
            outer.owner.diagnoseUpdate(String.valueOf(_errno));
            outer.owner.diagnoseUpdate(String.valueOf(_errSeq));
            outer.owner.diagnoseUpdate(String.valueOf(_zipType));
            outer.owner.diagnoseFinal("amnet_event");

            if ((l == outer.current) || (l.getGroup() == outer.atrophied)) {
                int ern = 0;
                String enr = null;

                // errno 2 gives 74 and errno 3 gives 73. errno 1 gives 75 for zip type 4 and 76
                // for zip type 1. Any other errno, or errno 1 with any other zip type, returns
                // before downgradeCompression is called.
                switch (_errno) {
                    case 2:
                        ern = 74;
                        enr = "spanner unknown zip type";
                        break;
                    case 1:
                        if (4 == _zipType) {
                            ern = 75;
                            enr = "spanner zstd decompress error";
                        }
                        else if (1 == _zipType) {
                            ern = 76;
                            enr = "spanner gzip decompress error";
                        }
                        else {
                            return;
                        }
                        break;
                    case 3:
                        ern = 73;
                        enr = "spanner zstd unknown dictionary";
                        break;
                    default:
                        return;
                }

                outer.downgradeCompression(_zipType);

                if (l == outer.current) {
                    outer.reason = 14;
                    outer.panic(l, ern, enr);
                    outer.actLink = "3";
                    outer.murder(true, false);
                }
                else if (l.getGroup() == outer.atrophied) {
                    outer.erase(l);
                }

                return;
            }

            outer.cancel(l);
            return;
        }

        return;
    }

}
