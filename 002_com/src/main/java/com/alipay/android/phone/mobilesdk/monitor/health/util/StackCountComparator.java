package com.alipay.android.phone.mobilesdk.monitor.health.util;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator for java stack hits.
 */
final class StackCountComparator implements Comparator {

    /**
     * Java stacks hit map.
     */
    final Map counts;

    /**
     * Temporary variable used for compare result.
     */
    private Integer leftCount;

    /**
     * Temporary variable used for compare result.
     */
    private Integer rightCount;

    StackCountComparator(Map counts) {
        this.counts = counts;
    }

    /**
     * Orders by hit count descending, then stacks whose top frame is not native,
     * then longer stacks first.
     */
    @Override
    public final int compare(Object leftOperand, Object rightOperand) {
        StackTraceElement[] left = (StackTraceElement[]) leftOperand;
        StackTraceElement[] right = (StackTraceElement[]) rightOperand;

        if (left == null || right == null) {
            return 0;
        }

        // Every non-null stack being sorted needs an entry in counts; otherwise equals on a null
        // count throws. These fields make one instance unfit for concurrent sorts.
        this.leftCount = (Integer) this.counts.get(left);
        this.rightCount = (Integer) this.counts.get(right);

        if (!this.leftCount.equals(this.rightCount)) {
            if (this.leftCount > this.rightCount) {
                return -1;
            } else {
                return 1;
            }
        }

        // Stacks must be non-empty, because only the top frame decides the native tie-break.
        if (!left[0].isNativeMethod() && right[0].isNativeMethod()) { // 右边是Native方法
            return -1;
        }

        if (left[0].isNativeMethod() && !right[0].isNativeMethod()) { // 左边是Native方法
            return 1;
        } else if (left.length > right.length) { // 长方法优先
            return -1;
        } else if (left.length == right.length) {
            return 0;
        }

        // Left is shorter here, so it sorts after right.
        return 1;
    }
}
