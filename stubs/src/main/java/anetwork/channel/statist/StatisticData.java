// Stand-in for the network SDK's per-request figures (outside SDK, not served by any public
// registry). Only the members the project calls: the host and the result code.
package anetwork.channel.statist;

public class StatisticData {
    public String host;
    public int resultCode;
}
