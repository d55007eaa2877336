package com.alipay.mobile.monitor.track;

import android.content.Context;

import com.alipay.mobile.monitor.track.agent.TrackAgent;

/**
 * What the host gives the auto tracker when it launches it: the application's context and the
 * agent that the host passes its pages' events to.
 */
public interface AutoTrackerHolder {

    Context getContext();

    TrackAgent getTrackAgent();
}
