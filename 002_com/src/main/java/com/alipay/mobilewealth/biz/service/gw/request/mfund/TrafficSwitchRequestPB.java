/*
 * Wire message with experimentId under tag 6 and a MapStringString extraData under tag 7;
 * fillTagValue sets either by tag, equals compares both, and hashCode mixes both and caches the
 * result.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.squareup.wire.Message;

public final class TrafficSwitchRequestPB extends Message {

    public static final String DEFAULT_EXPERIMENTID = "";

    public static final int TAG_EXPERIMENTID = 6;

    public static final int TAG_EXTRADATA = 7;

    public String experimentId;

    public MapStringString extraData;

    public TrafficSwitchRequestPB() {
    }

    /**
     * Assigns references, so the copy shares the source's extraData; a null source leaves both
     * fields null.
     */
    public TrafficSwitchRequestPB(TrafficSwitchRequestPB message) {
        super();
        if (message != null) {
            experimentId = message.experimentId;
            extraData = message.extraData;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrafficSwitchRequestPB)) {
            return false;
        }
        TrafficSwitchRequestPB that = (TrafficSwitchRequestPB) other;
        return equals(experimentId, that.experimentId) && equals(extraData, that.extraData);
    }

    /**
     * A value of the wrong type throws ClassCastException; unknown tags are ignored and this is
     * returned.
     */
    public final TrafficSwitchRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_EXPERIMENTID:
                experimentId = (String) value;
                break;
            case TAG_EXTRADATA:
                extraData = (MapStringString) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // cached in Message.hashCode; 0 means not yet computed
        int result = this.hashCode;
        if (result == 0) {
            int experimentIdHash = experimentId != null ? experimentId.hashCode() : 0;
            int extraDataHash = extraData != null ? extraData.hashCode() : 0;
            // E.g. hashes 2 and 5 give 2*37+5 = 79; with both fields null the result is 0, never
            // cached, so it is recomputed each call.
            result = experimentIdHash * 37 + extraDataHash;
            this.hashCode = result;
        }
        return result;
    }
}
