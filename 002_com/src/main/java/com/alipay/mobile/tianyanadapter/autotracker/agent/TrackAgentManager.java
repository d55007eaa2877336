package com.alipay.mobile.tianyanadapter.autotracker.agent;

import com.alipay.mobile.monitor.track.agent.TrackAgent;

/**
 * Holds the process's one TrackAgent, which the framework's track advice passes the pages' events
 * to and the auto tracker's holder hands out.
 */
public class TrackAgentManager {
    private static TrackAgentManager sInstance;

    private final TrackAgent mTrackAgent = new TrackAgent();

    public static synchronized TrackAgentManager getInstance() {
        if (sInstance == null) {
            sInstance = new TrackAgentManager();
        }
        return sInstance;
    }

    public TrackAgent getTrackAgent() {
        return mTrackAgent;
    }
}
