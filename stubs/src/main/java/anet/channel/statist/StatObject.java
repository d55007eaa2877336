// Stand-in for the base of the network SDK's statistics records (outside SDK, not served by any
// public registry): what the monitor commits.
package anet.channel.statist;

public abstract class StatObject {
}
