/*
 * Orders pay channels by ascending index for the selector list.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.Comparator;

final class ChannelIndexComparator implements Comparator {
    final ChannelSelectorActivity activity;

    ChannelIndexComparator(ChannelSelectorActivity channelSelectorActivity) {
        this.activity = channelSelectorActivity;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Subtracts the two indices, so index 2 against index 5 gives -3 and the first channel sorts
     * earlier. Both indices must be non-null, since intValue on null throws.
     */
    public final int compare(Object left, Object right) {
        return ((OspPayChannelMode) left).index.intValue() - ((OspPayChannelMode) right).index.intValue();
    }
}
