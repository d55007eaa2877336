/*
 * Handles a dictionary message that has arrived for a link. The event only acts while the
 * identification it was created with still equals its link's identification. It first logs every
 * dictionary field through the owner's diagnoseInit, diagnoseUpdate and diagnoseFinal sequence. It
 * then cancels links that are neither current nor atrophied, and otherwise lowers both pending
 * counters. The dictionary is appended only if it passes validation, matches the id this link
 * asked to pull, and is not already held.
 */
package com.alipay.mobile.common.transportext.amnet;

import android.text.TextUtils;

class AmnetLongLink$NoticeResponseDictEvent extends AmnetLongLink.Event implements Runnable {
    private Initialization.DictMsg _dictMsg;
    final AmnetLongLink outer;

    public AmnetLongLink$NoticeResponseDictEvent(AmnetLongLink longLink, AmnetLongLink.Link link, long id, Initialization.DictMsg dictMsg) {
        super(link, id);
        this.outer = longLink;
        this._dictMsg = dictMsg;
    }

    public void run() {
        AmnetLongLink.Link whose = whose();
        if (identification() == whose.identification()) {
            this.outer.owner.diagnoseInit(String.valueOf(whose.getCid()), null);
            this.outer.owner.diagnoseUpdate("NoticeResponseDictEvent");
            this.outer.owner.diagnoseUpdate(String.valueOf(this._dictMsg.zipType));
            this.outer.owner.diagnoseUpdate(this._dictMsg.dictId);
            this.outer.owner.diagnoseUpdate(this._dictMsg.serverTime);
            this.outer.owner.diagnoseUpdate(this._dictMsg.expireTime);
            this.outer.owner.diagnoseUpdate(String.valueOf(this._dictMsg.clientTime));
            this.outer.owner.diagnoseUpdate(this._dictMsg.sha256);
            AmnetObj amnetObj = this.outer.owner;
            // Logs the dictionary length, or the text "null" when the payload array is absent, so
            // a missing dictionary never causes a null dereference here.
            Object dictSize = this._dictMsg.dictionary == null ? "null" : Integer.valueOf(this._dictMsg.dictionary.length);
            amnetObj.diagnoseUpdate(String.valueOf(dictSize));
            this.outer.owner.diagnoseFinal("amnet_event");
            // A link that is neither current nor in the atrophied group is cancelled, and the
            // dictionary is dropped before any pending counter changes.
            if (whose != this.outer.current && whose.getGroup() != this.outer.atrophied) {
                this.outer.cancel(whose);
                return;
            }
            // Both counters drop before validation, so an invalid or unrequested dictionary still
            // counts as answered.
            AmnetLongLink.decrementPending(this.outer);
            AmnetLongLink.Link.decrementPending(whose);
            if (!this.outer.owner.isDictMsgValid(this._dictMsg, true)) {
                this.outer.owner.record(2, "-AMNET-ZIP", "dict msg invalid");
                return;
            }
            boolean isPullDict;
            String pullDictId = whose.getPullDictId();
            // A null or empty pull id, or one that differs from the message's dictId, means this
            // link did not ask for the dictionary. For example, pull id "a" with dictId "b" gives
            // false.
            if (TextUtils.isEmpty(pullDictId) || !pullDictId.equals(this._dictMsg.dictId)) {
                isPullDict = false;
            } else {
                isPullDict = true;
            }
            if (!isPullDict) {
                this.outer.owner.record(2, "-AMNET-ZIP", "This dict is not my pull dict-id");
            } else if (this.outer.owner.hasDictMsg(this._dictMsg.dictId)) {
                this.outer.owner.record(2, "-AMNET-ZIP", "dict msg already have");
            } else {
                this.outer.owner.record(1, "-AMNET-ZIP", "save dict");
                // Reached only when the message is valid, was requested by this link, and is not
                // yet stored.
                this.outer.owner.appendZstdDictMsg(this._dictMsg, true, false, true);
            }
        }
    }
}
