/*
 * Runnable event that handles a dictionary message received on one link. It drops itself if the
 * link's identification has changed, and writes the message fields as one diagnostic record. It
 * cancels a link that is neither current nor in the atrophied group. Otherwise it lowers the
 * pending-dictionary counters and saves the dictionary only if it is valid, matches the id this
 * link pulled, and is not already held.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

class AmnetLongLink$NoticeResponseDictEvent extends AmnetLongLink.Event implements Runnable {
    final AmnetLongLink longLink;
    private Initialization.DictMsg _dictMsg;
    public AmnetLongLink$NoticeResponseDictEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long identification, Initialization.DictMsg dictMsg) {
        super(link, identification);
        this.longLink = longLink;
        this._dictMsg = dictMsg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        AmnetObj amnetObj;
        AmnetLongLink.Link link;
        amnetObj = this.longLink.owner;
        link = whose();
        // The event keeps the identification the link had when the event was created, so a link
        // that has since been given a new identification makes this event stale, and it is ignored
        // before any diagnostics are written.
        if(identification() != link.identification()){
            return;
        }
        String cid = String.valueOf(link.getCid());
        amnetObj.diagnoseInit(cid, null);
        amnetObj.diagnoseUpdate("NoticeResponseDictEvent");
        amnetObj.diagnoseUpdate(String.valueOf(_dictMsg.zipType));
        amnetObj.diagnoseUpdate(_dictMsg.dictId);
        amnetObj.diagnoseUpdate(_dictMsg.serverTime);
        amnetObj.diagnoseUpdate(_dictMsg.expireTime);
        amnetObj.diagnoseUpdate(String.valueOf(_dictMsg.clientTime));
        amnetObj.diagnoseUpdate(_dictMsg.sha256);
        // The dictionary bytes may be null, so only their length, or the text "null", goes into
        // the record.
        amnetObj.diagnoseUpdate(_dictMsg.dictionary == null ? "null" : _dictMsg.dictionary.length + "");
        amnetObj.diagnoseFinal("amnet_event");
        // Such a link is cancelled before the counters below are touched, so only current or
        // atrophied links count a dictionary reply.
        if ((link != this.longLink.current) && (link.getGroup() != this.longLink.atrophied)) {
            this.longLink.cancel(link);
            return;
        }
        // decrement the counters kept on the long link and on this link
        --this.longLink.cntDownloadDict;
        --link.cntReqDict;
        // The counters have already been lowered at this point, so an invalid or unmatched reply
        // still counts as an answered request; an invalid one falls through to the "dict msg
        // invalid" record at the end.
        if (this.longLink.owner.isDictMsgValid(_dictMsg, true)) {
            String pullDictId = link.getPullDictId();
            // A null or empty pull id never matches, so a dictionary this link did not ask for is
            // logged and dropped.
            if (!TextUtils.isEmpty(pullDictId) && pullDictId.equals(_dictMsg.dictId)) {
                // A dictionary whose id is already held is not appended a second time.
                if (this.longLink.owner.hasDictMsg(_dictMsg.dictId)) {
                    this.longLink.owner.record(2, "-AMNET-ZIP", "dict msg already have");
                    return;
                }

                this.longLink.owner.record(1, "-AMNET-ZIP", "save dict");
                this.longLink.owner.appendZstdDictMsg(_dictMsg, true, false, true);
                return;
            } else {
                this.longLink.owner.record(2, "-AMNET-ZIP", "This dict is not my pull dict-id");
                return;
            }
        }
        this.longLink.owner.record(2, "-AMNET-ZIP", "dict msg invalid");
    }

}
