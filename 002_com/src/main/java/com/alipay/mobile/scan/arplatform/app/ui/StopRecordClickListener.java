/*
 * Click handler that ends recording on the ShotAndRecordView through handleRecordEnd, the same
 * method RecordEndRunnable calls when posted.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class StopRecordClickListener implements OnClickListener {
    final ShotAndRecordView shotView;

    StopRecordClickListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onClick(View view) {
        this.shotView.handleRecordEnd();
    }
}
