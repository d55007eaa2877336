/*
 * Receives events from the filter picker. Each selected filter id goes to the camera view as its
 * active filter. When the picker panel closes, the activity's control panel is shown again.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.modle.Filter;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.beehive.capture.views.FilterSelectView.FilterSelectListener;

final class FilterSelectCallback implements FilterSelectListener {
    final CaptureActivity activity;

    FilterSelectCallback(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onFilterSelectd(Filter select) {
        Logger.debug("CaptureFragment", "Selected filter id = " + select.filterId);
        // select must be non-null; only its filterId reaches the camera view.
        activity.cameraView.setSelectedFilter(select.filterId);
    }

    @Override
    public void onPanelGone() {
        activity.toggleControlPanel(true);
    }
}
