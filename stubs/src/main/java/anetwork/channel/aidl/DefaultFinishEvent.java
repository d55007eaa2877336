// Stand-in for the network SDK's request-finished event (outside SDK, not served by any public
// registry). Only the members the project calls: it carries the result code, a description and the
// request's figures to the callback.
package anetwork.channel.aidl;

import anetwork.channel.statist.StatisticData;

public class DefaultFinishEvent {
    public final int code;
    public final String desc;
    public final StatisticData statisticData;

    public DefaultFinishEvent(int code, String desc, StatisticData statisticData) {
        this.code = code;
        this.desc = desc;
        this.statisticData = statisticData;
    }
}
