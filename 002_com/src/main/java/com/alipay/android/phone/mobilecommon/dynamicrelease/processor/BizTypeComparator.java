/*
 * Orders DynamicResourceInfo items by the numeric value of their bizType, in ascending order. A
 * null item or a null bizType on either side compares as equal (0), so such items keep their
 * relative position in a stable sort.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;

import java.util.Comparator;

final class BizTypeComparator implements Comparator {
    final DynamicReleaseCenterOperator operator;

    BizTypeComparator(DynamicReleaseCenterOperator operator) {
        this.operator = operator;
    }

    public final int compare(Object left, Object right) {
        DynamicResourceInfo first = (DynamicResourceInfo)left;
        DynamicResourceInfo second = (DynamicResourceInfo)right;
        // Example: bizType values 3 and 1 give 3 - 1 = 2, a positive result, so the first item
        // sorts after the second.
        return first != null && first.bizType != null && second != null && second.bizType != null ?first.bizType.getValue() - second.bizType.getValue():0;
    }
}
