/*
 * Click handler holding a ShotAndRecordView; both views are set to GONE, so they also give up
 * their layout space until they are set visible again.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the guide overlay and its close button together.
 */
final class GuideDismissListener implements OnClickListener {
    final ShotAndRecordView shotView;

    GuideDismissListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onClick(View view) {
        this.shotView.shotAndRecordGuide.setVisibility(View.GONE);
        this.shotView.closeBtn.setVisibility(View.GONE);
    }
}
