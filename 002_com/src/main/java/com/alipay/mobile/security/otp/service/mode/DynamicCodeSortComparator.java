/*
 * Supplies the order that UpdateChannelCodesTask imposes on a channel's code list before storing
 * it.
 */
package com.alipay.mobile.security.otp.service.mode;

import com.alipay.mobilecodec.service.facepay.model.pb.BatchDynamicCode;

import java.util.Comparator;

// Orders dynamic codes by ascending sort value.
final class DynamicCodeSortComparator implements Comparator {
    final com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner;

    DynamicCodeSortComparator(com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner) {
        this.owner = owner;
    }

    public int compare(Object first, Object second) {
        BatchDynamicCode firstCode = (BatchDynamicCode)first;
        BatchDynamicCode secondCode = (BatchDynamicCode)second;
        // Uses explicit comparisons instead of subtraction, so large sort values cannot overflow;
        // sort 2 against 7 gives -1, and equal values give 0.
        return firstCode.sort > secondCode.sort?1:(firstCode.sort < secondCode.sort?-1:0);
    }
}
