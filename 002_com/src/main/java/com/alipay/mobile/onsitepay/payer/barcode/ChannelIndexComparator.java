/*
 * Orders OspPayChannelMode items by ascending index, which is the order the selector lists its
 * rows.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.Comparator;

final class ChannelIndexComparator implements Comparator {
	
	final ChannelSelectorActivity activity;
	
	ChannelIndexComparator(ChannelSelectorActivity activity){
		this.activity = activity;
	}
	
    public final int compare(Object v1, Object v2) {
        OspPayChannelMode m1 = (OspPayChannelMode) v1;
        OspPayChannelMode m2 = (OspPayChannelMode) v2;
        // Subtracts the unboxed indices: indices 3 and 1 give 2, so the second item sorts first. A
        // null index throws on unboxing.
        return m1.index.intValue() - m2.index.intValue();
    }
}
