/*
 * Runnable form of handleRecordEnd, so the end of a recording can be posted;
 * StopRecordClickListener calls the same method directly.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class RecordEndRunnable implements Runnable {
    final ShotAndRecordView shotView;

    RecordEndRunnable(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void run() {
        this.shotView.handleRecordEnd();
    }
}
