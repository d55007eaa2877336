// Stand-in for the network SDK's statistics monitor (outside SDK, not served by any public
// registry). Only the members the project calls. No statistics server is reached: a committed
// record is written to the log.
package anet.channel.appmonitor;

import android.util.Log;

import anet.channel.statist.StatObject;

public class AppMonitor {
    private static final AppMonitor instance = new AppMonitor();

    public static AppMonitor getInstance() {
        return instance;
    }

    public void commitStat(StatObject stat) {
        Log.d("anet.AppMonitor", String.valueOf(stat));
    }
}
