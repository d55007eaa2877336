/*
 * Integer codes for ScanTask.state: SCAN runs native table scans, CLEAR deletes the task's
 * documents.
 */
package com.alibaba.android.babylon.index;

public final class ScanState {

    public static final int SCAN = 1;

    public static final int CLEAR = 2;
}
