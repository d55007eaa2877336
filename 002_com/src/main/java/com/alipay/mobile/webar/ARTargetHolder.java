/*
 * Holds a Falcon AR target and a list of targets for a MarkerDetectorImpl; both start null until
 * set.
 */
package com.alipay.mobile.webar;

import com.alipay.android.phone.falcon.arplatform.FalconARTarget;

import java.util.List;

final class ARTargetHolder {
    List arTargets;
    FalconARTarget target;
    final MarkerDetectorImpl detector;

    ARTargetHolder(MarkerDetectorImpl markerdetectorimpl) {
        this.detector = markerdetectorimpl;
        this.target = null;
        this.arTargets = null;
    }
}
