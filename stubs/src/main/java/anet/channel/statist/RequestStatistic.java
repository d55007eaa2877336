// Stand-in for the network SDK's per-request statistics record (outside SDK, not served by any
// public registry). Only the members the project calls: result, status, message and timings.
package anet.channel.statist;

public class RequestStatistic extends StatObject {
    public int ret;
    public int statusCode;
    public String msg;
    public long start = System.currentTimeMillis();
    public long oneWayTime;

    @Override
    public String toString() {
        return "RequestStatistic[ret=" + ret + ", statusCode=" + statusCode + ", msg=" + msg + ", oneWayTime="
                + oneWayTime + "]";
    }
}
