/*
 * Pairs a file path with a selection flag that starts unset.
 */
package com.alipay.android.phone.businesscommon.clean;

final class CleanTarget {
    // 表示是否选中
    boolean selected;
    // 文件路径
    String path;

    public CleanTarget(String path) {
        this.path = path;
    }
}
