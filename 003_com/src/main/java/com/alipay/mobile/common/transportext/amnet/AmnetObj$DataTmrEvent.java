/*
 * Handles the firing of one data package's timer after Data.asyncTimeOut posts it through the
 * handler. It acts only when the epoch it was built with still equals data.identification(), so a
 * firing that no longer matches is ignored. A sent package still waiting for acknowledgement is
 * either re-armed (important) or dropped from commoner, and the long link is asked to retry. A
 * package that was never sent leaves pending and returns its header and body to its channel.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetObj$DataTmrEvent extends AmnetObj.Event implements Runnable {
    final AmnetObj owner;
    private AmnetObj.Data data;

    @SuppressWarnings("ConstantConditions")
    public AmnetObj$DataTmrEvent(AmnetObj owner, long epoch, AmnetObj.Data data) {
        super(epoch);
        this.owner = owner;
        this.data = data;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        long id = identification();
        long dataid = data.identification();
        if (id == dataid) {
            if (data.cfrm) {
                int[] phi = {0};
                // getResendCfg returns the next wait in seconds and writes a value into phi[0],
                // which is copied to the receipt's stamp as qoeCur.
                int wait = owner.lnkLong.getResendCfg(data.obj, phi);
                if (data.receipt >= 0) {
                    AmnetObj.Stamp stamp = owner.account.get(data.receipt);
                    if (stamp != null) {
                        stamp.qoeCur = phi[0];
                    }
                }
                owner.record(2, AmnetObj.TAG_TMR_DAT, "A data-package(No." + data.sequence + ") can not be confirmed in time. (" + wait  + "s)");

                if (data.important) {
                    data.begin(AmnetUtil.sToMs(wait));
                } else {
                    data.end();
                    owner.commoner.remove(data);
                }
                owner.lnkLong.retry();
            } else {
                owner.record(2, AmnetObj.TAG_TMR_DAT, "A data-package can not be sent in time." + "receipt=" + data.receipt + ", seq=" + data.sequence);
                owner.pending.remove(data);
                data.end();
                Channel ch = owner.service.get(data.channel);
                if (ch != null) {
                    ch.recycle(data.header, data.body);
                }
            }
        }
    }
}
