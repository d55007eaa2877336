/*
 * Gives the auto tracker the launcher's application context and the track agent held by the
 * TrackAgentManager singleton. FrameworkTrackAdvice passes an instance of this holder to
 * AutoTracker at launch.
 */
package com.alipay.mobile.tianyanadapter.autotracker;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.track.AutoTrackerHolder;
import com.alipay.mobile.monitor.track.agent.TrackAgent;
import com.alipay.mobile.tianyanadapter.autotracker.agent.TrackAgentManager;

public class AutoTrackerHolderImpl implements AutoTrackerHolder {
    @Override
    public Context getContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    @Override
    public TrackAgent getTrackAgent() {
        return TrackAgentManager.getInstance().getTrackAgent();
    }
}
